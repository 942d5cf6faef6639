package com.crystal.nmc_data_collection;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens a database that holds one table with an _id key and the given columns. A higher version
 * drops the table and creates it empty.
 */
public class TableOpenHelper extends SQLiteOpenHelper {
    final String table, columns;

    public TableOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version,
                           String table, String columns) {
        super(context, name, factory, version);
        this.table = table;
        this.columns = columns;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table " + table + " (_id integer primary key autoincrement, " + columns + ");");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table " + table);
        onCreate(db);
    }
}
