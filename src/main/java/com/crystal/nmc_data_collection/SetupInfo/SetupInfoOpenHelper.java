/*
 * Defines the SETUPINFO_DB1 database and its single table, SETUPINFO_TABLE1, with an autoincrement
 * _id and five required text columns. The public name constants are shared with SetupInfoAdapter,
 * so the two classes must agree on every column. The framework runs onCreate when the database is
 * first opened, and runs onUpgrade when the version passed in is higher than the stored one.
 */
package com.crystal.nmc_data_collection.SetupInfo;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SetupInfoOpenHelper extends SQLiteOpenHelper {


    public static final String DATABASE_NAME = "SETUPINFO_DB1";
    public static final int VERSION = 1;

    public static final String TABLE_NAME = "SETUPINFO_TABLE1";
    public static final String KEY_ID = "_id";
    public static final String CID_NO = "cid_no";
    public static final String NAME = "name";
    public static final String SADASYA_NO = "sadasya_no";
    public static final String DATE = "date";
    public static final String DOB = "dob";


    /**
     * Example: an insert that omits dob, or sets it to null, fails the not null rule and stores
     * nothing for that row.
     */
    public static final String SCRIPT="create table " + TABLE_NAME+" ("+KEY_ID+" integer primary key autoincrement, "+
            CID_NO+" text not null, " +
            NAME+" text not null, " +
            SADASYA_NO+" text not null, " +
            DATE+" text not null, " +
            DOB+" text not null);";

    public SetupInfoOpenHelper(Context c,String DATABASE_name,SQLiteDatabase.CursorFactory factory,int VERSION) {
        super(c, DATABASE_name, factory, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Called once, the first time the database file is created, to build the table from
        // SCRIPT.
        db.execSQL(SCRIPT);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table and rebuilds it empty, so all stored rows are lost.
        db.execSQL("drop table " + TABLE_NAME);
        onCreate(db);
    }
}
