/*
 * Declares TOLE_TABLE with TOLE_ID, TOLE_NAME and WARD_ID text columns; TableOpenHelper adds the
 * _id key and empties the table whenever the version rises.
 */
package com.crystal.nmc_data_collection.SetupInfo;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.crystal.nmc_data_collection.TableOpenHelper;

/**
 * The TOLE_TABLE table that ToleAdapter reads and writes.
 */
public class ToleOpenHelper extends TableOpenHelper {
    public ToleOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version, "TOLE_TABLE", "TOLE_ID text, TOLE_NAME text, WARD_ID text");
    }
}
