/*
 * Defines the schema of a single SQLite table, BYAKTIGAT1, and lets Android's SQLiteOpenHelper
 * create it the first time the database is opened. Every value in a row is stored as text, under
 * the column-name constants declared here, which other code can use as keys so they match the
 * table. onCreate runs the SCRIPT statement, and onUpgrade drops the table and rebuilds it through
 * onCreate, so a version change keeps the schema but none of the saved rows.
 */
package com.crystal.nmc_data_collection.Byaktigat_Pariwarik;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * This class contains the creation of database 1.
 */
public class Byaktigat1OpenHelper extends SQLiteOpenHelper {
    /**
     * These two values take effect only where a caller passes them to the constructor; opening an
     * existing database with a higher VERSION makes the framework call onUpgrade, which empties
     * the table.
     */
    public static final String DATABASE_NAME = "BYAKTIGAT1_NMC";// database name
    public static final int VERSION = 1;
    // Table name
    public static final String TABLE_NAME = "BYAKTIGAT1";
    // Table columns names. They are used in subsequent operations
    public static final String KEY_ID = "_id";
    /**
     * Each constant's value is exactly the column name used in SCRIPT, so code that builds queries
     * or ContentValues from these constants cannot drift from the schema.
     */
    public static final String CID_NO = "CID_NO";
    public static final String SAGOL_TOTAL = "SAGOL_TOTAL";
    public static final String TOTAL_FEMALE = "TOTAL_FEMALE";
    public static final String TOTAL_MALE = "TOTAL_MALE";
    public static final String TOTAL_OTHERS = "TOTAL_OTHERS";
    public static final String TOTAL_APANGA = "TOTAL_APANGA";
    public  static final String BYWAHIK_AWASTHA = "BYWAHIK_AWASTHA";
    public static final String GHARMULI = "GHARMULI";
    public static final String QUALIFICATION = "QUALIFICATION";
    public  static final String BISAYA = "BISAYA";
    public static final String ADHYANGAREKO_THAU = "ADHYANGAREKO_THAU";
    public static final  String MATRIBHASA = "MATRIBHASA";
    public  static final String BOLNASAKNE_BHASA = "BOLNASAKNE_BHASA";
    public static final String DHARMA = "DHARMA";
    public static final String MUKHYA_CHADPARVA = "MUKHYA_CHADPARVA";
    public static final String JATIGAT_SAMUHA = "JATIGAT_SAMUHA";
    public  static final String MUKHYA_PESA = "MUKHYA_PESA";
    public  static final String BISHES_SIP = "BISHES_SIP";
    public static final String JAGGAKO_SWAMITWA = "JAGGAKO_SWAMITWA";
    public static final String JAGGAKO_CHETRAFAL = "JAGGAKO_CHETRAFAL";
    public  static final String JAGGAKO_MULYA = "JAGGAKO_MULYA";
    public static final String GHARKO_SWAMITWA = "GHARKO_SWAMITWA";
    public static final String GHARKO_PRAKRITI = "GHARKO_PRAKRITI";
    public static final String GHARKO_MULYA = "GHARKO_MULYA";
    public static  final String SAWARISADHAN = "SAWARISADHAN";
    public static final String CYCLEKO_MULYA = "CYCLEKO_MULYA";
    public static final String RICKSHAWKO_MULYA = "RICKSHAWKO_MULYA";
    public final static String CITYRICKSHAWKO_MULYA = "CITYRICKSHAWKO_MULYA";
    public final static String MOTORCYCLEKO_MULYA = "MOTORCYCLEKO_MULYA";
    public final static String CHARCHAKE_MULYA = "CHARCHAKE_MULYA";
    public final static String TRACKTOR_MULYA = "TRACKTOR_MULYA";
    public final static String BUS_MULYA = "BUS_MULYA";
    /**
     * GENDER is the last column in SCRIPT, which is why it is followed by the closing bracket and
     * not by a comma.
     */
    public final static String GENDER = "GENDER";

    /* sql query to create a table. */
    public static final String SCRIPT = "create table " + TABLE_NAME + " (" + KEY_ID
            + " integer primary key autoincrement, " + CID_NO + " text not null, " +SAGOL_TOTAL + " text not null, " +
            TOTAL_FEMALE+ " text not null, " +TOTAL_MALE+ " text not null, "+TOTAL_OTHERS+" text not null, "+TOTAL_APANGA+" text not null, "
            +BYWAHIK_AWASTHA+ " text not null, "+GHARMULI+ " text not null, "+QUALIFICATION+ " text not null, "+
            BISAYA+ " text not null, " +ADHYANGAREKO_THAU + " text not null, "+MATRIBHASA+ " text not null, "
            +BOLNASAKNE_BHASA+ " text not null, "+DHARMA+" text not null, "+MUKHYA_CHADPARVA+" text not null, "
            +JATIGAT_SAMUHA+ " text not null, "+ MUKHYA_PESA + " text not null, " +BISHES_SIP+ " text not null, "
            +JAGGAKO_SWAMITWA+" text not null, "+ JAGGAKO_CHETRAFAL+" text not null, "+JAGGAKO_MULYA+ " text not null, " +GHARKO_SWAMITWA+" text not null, " +
            GHARKO_PRAKRITI+" text not null, "+GHARKO_MULYA+ " text not null, " +SAWARISADHAN+ " text not null, " +CYCLEKO_MULYA + " text not null, " +
            RICKSHAWKO_MULYA+" text not null, "+CITYRICKSHAWKO_MULYA+ " text not null, " +MOTORCYCLEKO_MULYA + " text not null, " +CHARCHAKE_MULYA +
            " text not null, " +TRACKTOR_MULYA + " text not null, "+BUS_MULYA + " text not null, "+GENDER + " text not null" + ");";

    /**
     * Database name, version and cursor factory all come from the caller; with a null factory the
     * framework returns its default cursors.
     */
    public Byaktigat1OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * The framework calls this only when the database file does not exist yet, on the first
     * getReadableDatabase or getWritableDatabase call.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase_ob) {
        // In SCRIPT every column except the autoincrement _id is text not null, so an insert that
        // leaves any of them out or gives one a null value is rejected, and numeric answers such
        // as land area are kept as strings.
        sqLiteDatabase_ob.execSQL(SCRIPT);
    }

    /**
     * Runs when the version passed to the constructor is higher than the stored one, for example 1
     * stored and 2 requested.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase_ob, int oldVersion, int newVersion) {
        // Dropping the table deletes all collected rows; after a move from version 1 to 2 the
        // table is empty.
        sqLiteDatabase_ob.execSQL("drop table " + TABLE_NAME);
        // Rebuilding through onCreate keeps the upgraded schema identical to a fresh install.
        onCreate(sqLiteDatabase_ob);
    }
}
