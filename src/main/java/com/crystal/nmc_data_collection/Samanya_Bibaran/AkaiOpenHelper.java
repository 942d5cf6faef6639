package com.crystal.nmc_data_collection.Samanya_Bibaran;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the AKAI_TABLE1 table that AkaiAdapter reads and writes.
 */
public class AkaiOpenHelper extends SQLiteOpenHelper {
    public static final String TABLE_NAME = "AKAI_TABLE1";
    public static final String SCRIPT = "create table " + TABLE_NAME + " (_id integer primary key autoincrement, KARYALAYA_ID text, AKAI_ID text, name text);";

    public AkaiOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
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
