package com.crystal.nmc_data_collection.Photo;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the IMAGE table that ImageAdapter reads and writes.
 */
public class ImageOpenHelper extends SQLiteOpenHelper {
    public static final String TABLE_NAME = "IMAGE";
    public static final String SCRIPT = "create table " + TABLE_NAME + " (_id integer primary key autoincrement, CID_NO text, location text);";

    public ImageOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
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
