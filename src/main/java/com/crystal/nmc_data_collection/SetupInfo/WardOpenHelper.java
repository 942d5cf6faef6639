package com.crystal.nmc_data_collection.SetupInfo;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the WARD_TABLE table that WardAdapter reads and writes.
 */
public class WardOpenHelper extends SQLiteOpenHelper {
    public static final String TABLE_NAME = "WARD_TABLE";
    public static final String SCRIPT = "create table " + TABLE_NAME + " (_id integer primary key autoincrement, WARD_ID text, WARD_NAME text, NAGARPALIKA_ID text);";

    public WardOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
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
