/*
 * Defines the STHAI database schema: one table with an autoincrement _id and six required text
 * columns, whose names SthaiAdapter reads from these constants. SQLiteOpenHelper runs onCreate
 * when the database file is first created and onUpgrade when VERSION is higher than the stored
 * version.
 */
package com.crystal.nmc_data_collection.Samanya_Bibaran;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SthaiOpenHelper extends SQLiteOpenHelper {
    //variables
    public static final String KEY_ID = "_id";
    /**
     * No unique constraint is set, so one CID can have many rows; queries and deletes match all of
     * them.
     */
    public static final String CID_NO = "CID_NO";
    public static final String SAWIK_GABISA = "SAWIK_GABISA";
    public static final String HALKO_NAGAR = "HALKO_NAGAR";
    public static final String HALKO_WARD = "HALKO_WARD";
    public static final String HALKO_TOLE = "HALKO_TOLE";
    public static final String HALKO_BATO = "HALKO_BATO";

    public static final String TABLE_NAME = "STHAI_TABLE";
    /**
     * Raising this makes onUpgrade run on the next open, which discards every stored row.
     */
    public static final int VERSION = 1;
    public static final String DATABASE_NAME = "STHAI";

    //create table script
    public static final String SCRIPT = "create table "+ TABLE_NAME +
            " (" + KEY_ID + " integer primary key autoincrement, "+
            CID_NO + " text not null, "+ SAWIK_GABISA + " text not null, "+
            HALKO_NAGAR + " text not null, "+ HALKO_WARD + " text not null, "+
            HALKO_TOLE + " text not null, "+ HALKO_BATO + " text not null);";

    //constructor
    public SthaiOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version){
        super(context, name, factory, version);
    }

    /**
     * Runs only once, when the database file does not exist yet.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        //defining onCreate method
        db.execSQL(SCRIPT);
    }

    /**
     * Drops and rebuilds the table whatever the old and new versions are, so stored data is not
     * carried over.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        String drop = "drop table "+TABLE_NAME;
        sqLiteDatabase.execSQL(drop);
        onCreate(sqLiteDatabase);
    }
}
