package com.crystal.nmc_data_collection.SetupInfo;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the TOLE_TABLE table that ToleAdapter reads and writes.
 */
public class ToleOpenHelper extends SQLiteOpenHelper {
    public static final String TABLE_NAME = "TOLE_TABLE";
    public static final String SCRIPT = "create table " + TABLE_NAME + " (_id integer primary key autoincrement, TOLE_ID text, TOLE_NAME text, WARD_ID text);";

    public ToleOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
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
