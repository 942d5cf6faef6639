package com.crystal.nmc_data_collection.ACL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the USER_NMC table that UserAdapter reads and writes.
 */
public class UserOpenHelper extends SQLiteOpenHelper {
    public static final String TABLE_NAME = "USER_NMC";
    public static final String SCRIPT = "create table " + TABLE_NAME + " (_id integer primary key autoincrement, user_id text, name text, token text);";

    public UserOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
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
