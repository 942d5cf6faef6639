/*
 * Declares WARD_TABLE with WARD_ID, WARD_NAME and NAGARPALIKA_ID text columns; TableOpenHelper
 * adds the _id key and empties the table whenever the version rises.
 */
package com.crystal.nmc_data_collection.SetupInfo;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.crystal.nmc_data_collection.TableOpenHelper;

/**
 * The WARD_TABLE table that WardAdapter reads and writes.
 */
public class WardOpenHelper extends TableOpenHelper {
    public WardOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version, "WARD_TABLE", "WARD_ID text, WARD_NAME text, NAGARPALIKA_ID text");
    }
}
