package com.crystal.nmc_data_collection.SetupInfo;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the BATO_TABLE table that BatoAdapter reads and writes.
 */
public class BatoOpenHelper extends SQLiteOpenHelper {
    public static final String TABLE_NAME = "BATO_TABLE";
    public static final String SCRIPT = "create table " + TABLE_NAME + " (_id integer primary key autoincrement, BATO_ID text, BATO_NAME text, WARD_ID text);";

    public BatoOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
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
