/*
 * Defines the SANTUSTI_NMC database schema: one table with an autoincrement _id and thirteen
 * required text columns, a CID number and twelve answers. SantustiAdapter takes every column and
 * table name from these constants, so renaming one here changes both the schema and the adapter's
 * queries. SQLiteOpenHelper calls onCreate when the file is first created and onUpgrade when
 * VERSION exceeds the stored version.
 */
package com.crystal.nmc_data_collection.Santusti_Mapan;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SantustiOpenHelper extends SQLiteOpenHelper {
    //variables
    public static final String KEY_ID = "_id";
    /**
     * Not unique, so repeated inserts for one CID add rows rather than replace them.
     */
    public static final String CID_NO = "CID_NO";
    public static final String NIXEP_YOJANA = "NIXEP_YOJANA";
    public static final String KARJA_NITI = "KARJA_NITI";
    public static final String SHARE_BITARAN = "SHARE_BITARAN";
    public static final String KARMACHARIKO_BYAWAHAR = "KARMACHARIKO_BYAWAHAR";
    public static final String SAMITIKO_BYAWAHAR = "SAMITIKO_BYAWAHAR";
    public static final String SANSTHAKO_PRAVAB = "SANSTHAKO_PRAVAB";
    public static final String BHAUTIK_SUBIDHA = "BHAUTIK_SUBIDHA";
    public static final String COUNTER_SEWA = "COUNTER_SEWA";
    public static final String SAMITIKO_XYAMATA = "SAMITIKO_XYAMATA";
    public static final String SAMITIKO_EMANDARITA = "SAMITIKO_EMANDARITA";
    public static final String SAMITIKO_SAKRIYATA = "SAMITIKO_SAKRIYATA";
    public static final String SMS_SEWA = "SMS_SEWA";

    /**
     * The table name is spelled differently from the database name; the adapter always uses this
     * constant, so the two stay consistent.
     */
    public static final String TABLE_NAME = "SANSTUSTI";
    /**
     * Bumping this value triggers onUpgrade, which deletes all saved answers.
     */
    public static final int VERSION = 1;
    public static final String DATABASE_NAME = "SANTUSTI_NMC";

    //create table script
    public static final String SCRIPT = "create table "+ TABLE_NAME +
            " (" + KEY_ID + " integer primary key autoincrement, "+
            CID_NO + " text not null, "+ NIXEP_YOJANA + " text not null, "+
            KARJA_NITI + " text not null, "+ SHARE_BITARAN + " text not null, "+
            KARMACHARIKO_BYAWAHAR + " text not null, "+ SAMITIKO_BYAWAHAR + " text not null, "+
            SANSTHAKO_PRAVAB + " text not null, "+ BHAUTIK_SUBIDHA + " text not null, "+
            COUNTER_SEWA + " text not null, "+ SAMITIKO_XYAMATA + " text not null, "+
            SAMITIKO_EMANDARITA + " text not null, "+ SAMITIKO_SAKRIYATA + " text not null, "+
            SMS_SEWA + " text not null);";

    //constructor
    public SantustiOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version){
        super(context, name, factory, version);
    }

    /**
     * Creates the table only when the database file is new; later schema changes need a VERSION
     * bump.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        //defining onCreate method
        db.execSQL(SCRIPT);
    }

    /**
     * Ignores oldVersion and newVersion and recreates the table empty, so any upgrade loses all
     * rows.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        String drop = "drop table "+TABLE_NAME;
        sqLiteDatabase.execSQL(drop);
        onCreate(sqLiteDatabase);
    }
}
