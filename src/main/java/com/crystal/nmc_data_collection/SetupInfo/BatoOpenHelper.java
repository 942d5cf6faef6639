/*
 * Declares BATO_TABLE with BATO_ID, BATO_NAME and WARD_ID text columns; TableOpenHelper adds the
 * _id key and empties the table whenever the version rises.
 */
package com.crystal.nmc_data_collection.SetupInfo;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.crystal.nmc_data_collection.TableOpenHelper;

/**
 * The BATO_TABLE table that BatoAdapter reads and writes.
 */
public class BatoOpenHelper extends TableOpenHelper {
    public BatoOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version, "BATO_TABLE", "BATO_ID text, BATO_NAME text, WARD_ID text");
    }
}
