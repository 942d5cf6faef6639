/*
 * Stores and reads rows of a CID number plus five address text fields in the STHAI database
 * through SthaiOpenHelper. Each operation opens the database itself, replacing the shared helper
 * and database_ob fields, so Close always acts on the handle from the latest open. insertDetails
 * and deleteEntry open, act and close in one call. queryCIDNo leaves the database open because its
 * Cursor reads from it, so the caller must finish with the Cursor before calling Close.
 */
package com.crystal.nmc_data_collection.Samanya_Bibaran;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class SthaiAdapter {

    Context context;
    SthaiOpenHelper openHelper_ob;
    /**
     * Set only by opnToRead or opnToWrite; Close needs one of them to have run first.
     */
    SQLiteDatabase database_ob;

    // public constructor
    public SthaiAdapter(Context c){
        context = c;
    }

    //methods
    public SthaiAdapter opnToRead(){
        // Each call builds a fresh helper.
        openHelper_ob = new SthaiOpenHelper(context, SthaiOpenHelper.DATABASE_NAME, null, SthaiOpenHelper.VERSION);
        //reading data
        database_ob = openHelper_ob.getReadableDatabase();
        // Returns this so an open can be chained with a query.
        return this;
    }

    public SthaiAdapter opnToWrite(){
        openHelper_ob = new SthaiOpenHelper(context, SthaiOpenHelper.DATABASE_NAME, null, SthaiOpenHelper.VERSION);
        //writing data
        database_ob = openHelper_ob.getWritableDatabase();
        return this;
    }

    public void Close() {
        database_ob.close();
    }

    /**
     * Every column is declared not null, so a null argument fails the insert;
     * SQLiteDatabase.insert returns -1 instead of throwing, and this method returns nothing.
     */
    public void insertDetails(String cid_no, String sawik_gabisa, String halko_nagar,
                              String halko_ward, String halko_tole, String halko_bato){
        opnToWrite();
        ContentValues value = new ContentValues();
        value.put(openHelper_ob.CID_NO, cid_no);
        value.put(openHelper_ob.SAWIK_GABISA, sawik_gabisa);
        value.put(openHelper_ob.HALKO_NAGAR, halko_nagar);
        value.put(openHelper_ob.HALKO_WARD, halko_ward);
        value.put(openHelper_ob.HALKO_TOLE, halko_tole);
        value.put(openHelper_ob.HALKO_BATO, halko_bato);
        database_ob.insert(openHelper_ob.TABLE_NAME, null,value);
        Close();
    }

    /**
     * Matches CID_NO exactly and returns the six data columns without _id; an unknown CID gives an
     * empty Cursor, not null.
     */
    public Cursor queryCIDNo(String cid_no) {
        String cols[]={openHelper_ob.CID_NO,openHelper_ob.SAWIK_GABISA,openHelper_ob.HALKO_NAGAR,
                openHelper_ob.HALKO_WARD,openHelper_ob.HALKO_TOLE,openHelper_ob.HALKO_BATO};
        opnToWrite();
        Cursor c = database_ob.query(openHelper_ob.TABLE_NAME,cols,openHelper_ob.CID_NO +"=?", new String[]{cid_no},null,null,null);
        return c;
    }

    //delete entry
    public void deleteEntry(String row_cid){
        // getReadableDatabase normally returns the same writable database as getWritableDatabase,
        // so the delete goes through.
        opnToRead();
        // Deletes every row with this CID_NO.
        database_ob.delete(openHelper_ob.TABLE_NAME, openHelper_ob.CID_NO+"=?", new String[]{row_cid});
        Close();
    }

}
