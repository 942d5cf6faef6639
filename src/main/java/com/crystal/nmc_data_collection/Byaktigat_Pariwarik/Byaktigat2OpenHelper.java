/*
 * Defines the SQLite schema for one table of text columns keyed by an autoincrement _id, and lets
 * Android's SQLiteOpenHelper create or replace it. The string constants serve as column names both
 * in the CREATE statement and for any code that builds ContentValues or queries against the table.
 * onCreate runs the statement once for a new database file. onUpgrade discards the table and
 * rebuilds it whenever the version passed to the constructor is higher than the one stored in the
 * file.
 */
package com.crystal.nmc_data_collection.Byaktigat_Pariwarik;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class Byaktigat2OpenHelper extends SQLiteOpenHelper{

    //Database name
    public static final String DATABASE_NAME = "BYAKTIGAT2_NMC1";

    //table name
    public static final String TABLE_NAME = "BYAKTIGAT2";

    //coloum name
    public static final String KEY_ID = "_id";
    /**
     * Each column from CID_NO to JIWAN_BIMA is created as text not null in SCRIPT, so an insert
     * must supply a non-null value for every one of them or SQLite rejects the row; _id is filled
     * in by SQLite.
     */
    public static final String CID_NO = "CID_NO";
    public static final String BYAPAR_BYAWASAYA = "BYAPAR_BYAWASAYA";
    public static final String UDHYOG_DHANDA = "UDHYOG_DHANDA";
    public static final String SAPATI = "SAPATI";
    public static final String BANK_COMPANY_SHARE = "BANK_COMPANY_SHARE";
    public static final String BANK_NAGAD = "BANK_NAGAD";
    public static final String FURNITURE_UPAKARAN = "FURNITURE_UPAKARAN";
    public static final String GAHRGAHANA = "GAHRGAHANA";
    public static final String ANYA_FUTKAR = "ANYA_FUTKAR";
    public static final String BANK_RIN = "BANK_RIN";
    public static final String SAHU_RIN = "SAHU_RIN";
    public static final String AFANTA_RIN = "AFANTA_RIN";
    public static final String ANYA_RIN = "ANYA_RIN";
    public static final String ROJGARIBATA = "ROJGARIBATA";
    public static final String BYAPARBATA = "BYAPARBATA";
    public static final String BAIDESIK_ROJGARIBATA = "BAIDESIK_ROJGARIBATA";
    public static final String KRISHIBATA = "KRISHIBATA";
    public static final String GHARBAHALBATA = "GHARBAHALBATA";
    public static final String PENSIONBATA = "PENSIONBATA";
    public static final String BIDIDBATA = "BIDIDBATA";
    public static final String KHADYANNA = "KHADYANNA";
    public static final String LATAKAPADA = "LATAKAPADA";
    public static final String SAICHIK = "SAICHIK";
    public static final String UPACHAR = "UPACHAR";
    public static final String MANORANJAN = "MANORANJAN";
    public static final String CHADPARVA = "CHADPARVA";
    public static final String BIMA_BANK = "BIMA_BANK";
    public static final String GHARVADA = "GHARVADA";
    public static final String UTILITY = "UTILITY";
    public static final String BHAIPARI = "BHAIPARI";
    public static final String SANCHAYAKOS = "SANCHAYAKOS";
    public static final String NMC_BACHAT = "NMC_BACHAT";
    public static final String ANYA_BACHAT = "ANYA_BACHAT";
    public static final String JIWAN_BIMA = "JIWAN_BIMA";

    //DB Version
    public static final int VERSION = 1;

    //Script
    public  static final String SCRIPT = "create table "
            +TABLE_NAME+" ("+KEY_ID+" integer primary key autoincrement, "
            +CID_NO+" text not null, "+BYAPAR_BYAWASAYA+" text not null, "+UDHYOG_DHANDA+" text not null, "+SAPATI+" text not null, "
            +BANK_COMPANY_SHARE+" text not null, "+BANK_NAGAD+" text not null, "+FURNITURE_UPAKARAN+" text not null, "+GAHRGAHANA+" text not null, "
            +ANYA_FUTKAR+" text not null, "+BANK_RIN+" text not null, "+SAHU_RIN+" text not null, "+AFANTA_RIN+" text not null, "+ANYA_RIN+" text not null, "
            +ROJGARIBATA+" text not null, "+BYAPARBATA+" text not null, "+BAIDESIK_ROJGARIBATA+" text not null, "+KRISHIBATA+" text not null, "
            +GHARBAHALBATA+" text not null, "+PENSIONBATA+" text not null, "+BIDIDBATA+" text not null, "+KHADYANNA+" text not null, "+LATAKAPADA+" text not null, "
            +SAICHIK+" text not null, "+UPACHAR+" text not null, "+MANORANJAN+" text not null, "+CHADPARVA+" text not null, "+BIMA_BANK+" text not null, "
            +GHARVADA+" text not null, "+UTILITY+" text not null, "+BHAIPARI+" text not null, "
            +SANCHAYAKOS+" text not null, "
            +NMC_BACHAT+" text not null, "+ANYA_BACHAT+" text not null, "+JIWAN_BIMA+" text not null);";


    /**
     * The name and version come from the caller, not from DATABASE_NAME and VERSION.
     * SQLiteOpenHelper compares that version with the one recorded in the database file to choose
     * between onCreate and onUpgrade. The database is only opened on the first getReadableDatabase
     * or getWritableDatabase call.
     */
    public Byaktigat2OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file has no schema yet, so later edits to SCRIPT do not
        // reach existing installs unless the version is raised.
        db.execSQL(SCRIPT);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version rise, for example from 1 to 2, deletes every stored row rather than
        // migrating the rows.
        db.execSQL("drop table "+TABLE_NAME);
        // Rebuilds the empty table from the current SCRIPT.
        onCreate(db);
    }

}
