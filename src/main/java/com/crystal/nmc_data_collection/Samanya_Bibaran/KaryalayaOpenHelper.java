package com.crystal.nmc_data_collection.Samanya_Bibaran;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the KARYALAYA_TABLE1 table that KaryalayaAdapter reads and writes.
 */
public class KaryalayaOpenHelper extends SQLiteOpenHelper {
    public static final String TABLE_NAME = "KARYALAYA_TABLE1";
    public static final String SCRIPT = "create table " + TABLE_NAME + " (_id integer primary key autoincrement, karyalaya_id text, name text);";

    public KaryalayaOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SCRIPT);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table " + TABLE_NAME);
        onCreate(db);
    }
}
