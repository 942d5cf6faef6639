/*
 * Declares AKAI_TABLE1 with KARYALAYA_ID, AKAI_ID and name text columns; TableOpenHelper adds the
 * _id key and recreates the table empty on a version rise.
 */
package com.crystal.nmc_data_collection.Samanya_Bibaran;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.crystal.nmc_data_collection.TableOpenHelper;

/**
 * The AKAI_TABLE1 table that AkaiAdapter reads and writes.
 */
public class AkaiOpenHelper extends TableOpenHelper {
    public AkaiOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version, "AKAI_TABLE1", "KARYALAYA_ID text, AKAI_ID text, name text");
    }
}
