/*
 * Defines the schema of one SQLite table, an autoincrement integer key plus 36 text columns all
 * declared not null, and builds it through the SQLiteOpenHelper lifecycle callbacks. The
 * column-name constants serve both as the DDL in SCRIPT and as keys callers can use when filling
 * rows or writing queries. onCreate runs SCRIPT the first time the database file is opened, and
 * onUpgrade drops the table and recreates it empty, so stored rows do not survive a version
 * change. The constructor forwards its name and version arguments unchanged, so DATABASE_NAME and
 * VERSION only apply when a caller passes them in.
 */
package com.crystal.nmc_data_collection.Byaktigat_Pariwarik;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class Byaktigat3OpenHelper extends SQLiteOpenHelper
{
    /**
     * Schema version intended for the constructor's version argument; raising the number a caller
     * passes makes SQLiteOpenHelper call onUpgrade, which wipes this table.
     */
    public static final int VERSION=1;
    public static final String DATABASE_NAME="BYAKTIGAT3_NMC";
    public static final String TABLE_NAME="BYAKTIGAT3";


    /**
     * Named "_id" so the integer primary key matches the column name Android cursor adapters look
     * for.
     */
    public static final String KEY_ID = "_id";
    /**
     * Every column below holds text, including counts such as TOTAL_STUDENTS, so callers must turn
     * numbers into strings when storing and parse them when reading.
     */
    public static final String CID_NO="CID_NO";
    public static final String ANYABANK_KAROBAR="ANYABANK_KAROBAR";
    public static final String ANYABANK_KARJARAKAM="ANYABANK_KARJARAKAM";
    public static final String ANYAMA_JAMMARAKAM="ANYAMA_JAMMARAKAM";
    public static final String BITIYA_KAROBARKO_AWASTHA="BITIYA_KAROBARKO_AWASTHA";
    public static final String KARJA_KAROBAR_MAHASUS="KARJA_KAROBAR_MAHASUS";
    public static final String NMC_NAIKINA="NMC_NAIKINA";
    public static final String JIWANSTAR_SAMBANDHIT="JIWANSTAR_SAMBANDHIT";
    public static final String SADHARAN_SABHA="SADHARAN_SABHA";
    public static final String SADASYA_SHIKSHYA="SADASYA_SHIKSHYA";
    public static final String SADASYA_SHIKSHYA_KSTO="SADASYA_SHIKSHYA_KSTO";
    public static final String SUJHAV="SUJHAV";
    public static final String SAMAJIK_SANJAL="SAMAJIK_SANJAL";
    public static final String TELEVISION_CABLE="TELEVISION_CABLE";
    public static final String BIDHUTIYA_UPAKARAN="BIDHUTIYA_UPAKARAN";
    public static final String CHULOKO_PRAYOG="CHULOKO_PRAYOG";
    public static final String SAUCHALAYAKO_PRAYOG="SAUCHALAYAKO_PRAYOG";
    public static final String BIJULIKO_PRAYOG="BIJULIKO_PRAYOG";
    public static final String JIWANSAILI="JIWANSAILI";
    public static final String SWASTYA_AWASTHA="SWASTYA_AWASTHA";
    public static final String KUN_DIRGHAROG="KUN_DIRGHAROG";
    public static final String BYAKTIGAT_UPACHAR_KHARCHA="BYAKTIGAT_UPACHAR_KHARCHA";
    public static final String BATABARAN_PARYABARAN="BATABARAN_PARYABARAN";
    public static final String KHETIYOGYA_JAMIN="KHETIYOGYA_JAMIN";
    public static final String SINCHAIKO_MADHYAM="SINCHAIKO_MADHYAM";
    public static final String BAIDESIK_ROJGARIKO_AWASTHA="BAIDESIK_ROJGARIKO_AWASTHA";
    public static final String MASIK_RAKAM="MASIK_RAKAM";
    public static final String BHRAMAN_YATRA="BHRAMAN_YATRA";
    public static final String ANYA_SAHAKARI="ANYA_SAHAKARI";
    public static final String STUDENTS="STUDENTS";
    public static final String TOTAL_STUDENTS="TOTAL_STUDENTS";
    public static final String GOV_SCHOOL="GOV_SCHOOL";
    public static final String PRIVATE_SCHOOL="PRIVATE_SCHOOL";
    public static final String GOV_COLLEGE="GOV_COLLEGE";
    public static final String PRIVATE_COLLEGE="PRIVATE_COLLEGE";
    public static final String BIDESH="BIDESH";

    /**
     * Each column fragment ends in ", " except the last, which is followed directly by the closing
     * parenthesis. Because every data column is not null, an insert that omits any one of them
     * breaks the constraint, and SQLiteDatabase.insert then returns -1 instead of a row id.
     */
    public static final String SCRIPT="create table "+ TABLE_NAME+" ("+
                               KEY_ID +" integer primary key autoincrement, "+
                               CID_NO+" text not null, "+
                               ANYABANK_KAROBAR+" text not null, "+
                               ANYABANK_KARJARAKAM+" text not null, "+
                               ANYAMA_JAMMARAKAM+" text not null, "+
                               BITIYA_KAROBARKO_AWASTHA+" text not null, "+
                               KARJA_KAROBAR_MAHASUS+" text not null, "+
                               NMC_NAIKINA+" text not null, "+
                               JIWANSTAR_SAMBANDHIT+" text not null, "+
                               SADHARAN_SABHA+" text not null, "+
                               SADASYA_SHIKSHYA+" text not null, "+
                               SADASYA_SHIKSHYA_KSTO+" text not null, "+
                               SUJHAV+" text not null, "+
                               SAMAJIK_SANJAL+" text not null, "+
                               TELEVISION_CABLE+" text not null, "+
                               BIDHUTIYA_UPAKARAN+" text not null, "+
                               CHULOKO_PRAYOG+" text not null, "+
                               SAUCHALAYAKO_PRAYOG+" text not null, "+
                               BIJULIKO_PRAYOG+" text not null, "+
                               JIWANSAILI+" text not null, "+
                               SWASTYA_AWASTHA+" text not null, "+
                               KUN_DIRGHAROG+" text not null, "+
                               BYAKTIGAT_UPACHAR_KHARCHA+" text not null, "+
                               BATABARAN_PARYABARAN+" text not null, "+
                               KHETIYOGYA_JAMIN+" text not null, "+
                               SINCHAIKO_MADHYAM+" text not null, "+
                               BAIDESIK_ROJGARIKO_AWASTHA+" text not null, "+
                               MASIK_RAKAM+" text not null, "+
                               BHRAMAN_YATRA+" text not null, "+
                               ANYA_SAHAKARI+" text not null, "+
                               STUDENTS+" text not null, "+
                               TOTAL_STUDENTS+" text not null, "+
                               GOV_SCHOOL+" text not null, "+
                               PRIVATE_SCHOOL+" text not null, "+
                               GOV_COLLEGE+" text not null, "+
                               PRIVATE_COLLEGE+" text not null, "+
                               BIDESH+" text not null"+
                               ");";



    /**
     * Nothing here is fixed, so a caller passing a different name opens a separate database file,
     * and the version it passes decides whether onUpgrade runs.
     */
    public Byaktigat3OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Only runs when the database file is new, so changes to SCRIPT never reach an existing
        // file unless the version goes up and onUpgrade rebuilds the table.
        db.execSQL(SCRIPT);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // The drop has to come before onCreate, because creating a table that already exists
        // fails; the cost is that all collected rows are deleted rather than migrated.
        db.execSQL("drop table "+TABLE_NAME);
        onCreate(db);

    }

}
