/*
 * Declares KARYALAYA_TABLE1 with two text columns, karyalaya_id and name, placed after the
 * autoincrement _id key that TableOpenHelper creates on first open.
 */
package com.crystal.nmc_data_collection.Samanya_Bibaran;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.crystal.nmc_data_collection.TableOpenHelper;

/**
 * The KARYALAYA_TABLE1 table that KaryalayaAdapter reads and writes.
 */
public class KaryalayaOpenHelper extends TableOpenHelper {
    public KaryalayaOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version, "KARYALAYA_TABLE1", "karyalaya_id text, name text");
    }
}
