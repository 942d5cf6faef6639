/*
 * Saves, lists, looks up and deletes records in the SAMANYA table, taking the database name,
 * version and column names from SamanyaOpenHelper's constants. Each method opens the database
 * first, which replaces the shared helper and database fields. insertDetails and deleteEntry close
 * it before returning, while the two queries leave it open because their cursors read from it.
 * CID_NO is the key that the lookup and the delete match on, though the table does not make it
 * unique.
 */
package com.crystal.nmc_data_collection.Samanya_Bibaran;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class SamanyaAdapter {
    Context context;
    SamanyaOpenHelper openHelper_ob;
    SQLiteDatabase database_ob;

    public SamanyaAdapter(Context context){
        this.context=context;
    }

    /**
     * Uses SamanyaOpenHelper's name and version, so raising VERSION there makes the next open run
     * its onUpgrade.
     */
    public SamanyaAdapter opnToRead(){
        openHelper_ob=new SamanyaOpenHelper(context, SamanyaOpenHelper.DATABASE_NAME,null, SamanyaOpenHelper.VERSION);
        database_ob=openHelper_ob.getReadableDatabase();
        return this;
    }

    public SamanyaAdapter opnToWrite(){
        openHelper_ob=new SamanyaOpenHelper(context, SamanyaOpenHelper.DATABASE_NAME,null, SamanyaOpenHelper.VERSION);
        database_ob=openHelper_ob.getWritableDatabase();
        return this;
    }

    /**
     * Closes only the handle from the most recent opn call, and database_ob is null until one of
     * them has run.
     */
    public void Close(){

        database_ob.close();
    }

    /**
     * Writes one row from 28 strings, one per column of SAMANYA. Callers must pass them in the
     * order of the parameter list, because every value is a plain String and a swap still
     * compiles.
     */
    public void insertDetails(String name,String dob,String citizen_no,String voter_no,String licence_no,
                              String passport_no,String sadasya_no,String cid_no,String sagol_cid,String akai_no,
                              String sadasya_date,String sawik_mun,String sawik_ward,String halko_mun,String halko_ward,
                              String halko_tole,String halko_bato,String halko_jilla,String now_mun,String now_ward,String now_tole,
                              String now_bato,String now_jilla,String contact_no,String mobile_no,String email,String entry_date,String location) {
        opnToWrite();
        // Every column is declared not null, so passing null for any argument makes the insert
        // fail. insert then returns -1 instead of throwing, and the row is not saved.
        ContentValues cv = new ContentValues();

                    cv.put(openHelper_ob.NAME, name);
                    cv.put(openHelper_ob.DOB, dob);
                    cv.put(openHelper_ob.CITIZENSHIP_NO, citizen_no);
                    cv.put(openHelper_ob.VOTER_ID, voter_no);
                    cv.put(openHelper_ob.LICENCE_NO, licence_no);
                    cv.put(openHelper_ob.PASSPORT_NO, passport_no);
                    cv.put(openHelper_ob.SADASYA_NO, sadasya_no);
                    cv.put(openHelper_ob.CID_NO, cid_no);
                    cv.put(openHelper_ob.SAGOL_CID_NO, sagol_cid);
                    cv.put(openHelper_ob.AKAI_NO, akai_no);
                    cv.put(openHelper_ob.SADASYABANEKO_DATE, sadasya_date);
                    cv.put(openHelper_ob.SAWIK_MUN, sawik_mun);
                    cv.put(openHelper_ob.SAWIK_WARD, sawik_ward);
                    cv.put(openHelper_ob.HALKO_MUN, halko_mun);
                    cv.put(openHelper_ob.HALKO_WARD, halko_ward);
                    cv.put(openHelper_ob.HALKO_TOLE, halko_tole);
                    cv.put(openHelper_ob.HALKO_BATO, halko_bato);
                    cv.put(openHelper_ob.HALKO_JILLA, halko_jilla);
                    cv.put(openHelper_ob.NOW_MUN, now_mun);
                    cv.put(openHelper_ob.NOW_WARD, now_ward);
                    cv.put(openHelper_ob.NOW_TOLE, now_tole);
                    cv.put(openHelper_ob.NOW_BATO, now_bato);
                    cv.put(openHelper_ob.NOW_JILLA, now_jilla);
                    cv.put(openHelper_ob.CONTACT_NO, contact_no);
                    cv.put(openHelper_ob.MOBILE_NO, mobile_no);
                    cv.put(openHelper_ob.EMAIL, email);
                    cv.put(openHelper_ob.ENTRY_DATE, entry_date);
                    cv.put(openHelper_ob.LOCATION, location);


                    // No transaction is needed, because a single insert is atomic on its own.
                    database_ob.insert(openHelper_ob.TABLE_NAME, null, cv);

        Close();
    }

    public Cursor queryAll(){

        opnToWrite();
        // Lists CID_NO, NAME and SADASYA_NO for every row in no set order, and the cursor has no
        // _id column.
        Cursor c= database_ob.query(openHelper_ob.TABLE_NAME,
                new String[]{openHelper_ob.CID_NO, openHelper_ob.NAME, openHelper_ob.SADASYA_NO},
                        null,null,null,null,null);
        return c;


    }

    public Cursor queryCIDNo(String num){

        opnToWrite();
        // Fetches every column except _id for rows whose CID_NO equals num, in the same order as
        // insertDetails's parameters. Duplicate CID numbers give several rows, and an unknown one
        // gives an empty cursor.
        Cursor c= database_ob.query(openHelper_ob.TABLE_NAME,
                new String[]{openHelper_ob.NAME,openHelper_ob.DOB,openHelper_ob.CITIZENSHIP_NO,
                openHelper_ob.VOTER_ID,openHelper_ob.LICENCE_NO,openHelper_ob.PASSPORT_NO,openHelper_ob.SADASYA_NO,
                openHelper_ob.CID_NO,openHelper_ob.SAGOL_CID_NO,openHelper_ob.AKAI_NO,openHelper_ob.SADASYABANEKO_DATE,
                openHelper_ob.SAWIK_MUN,openHelper_ob.SAWIK_WARD,openHelper_ob.HALKO_MUN,openHelper_ob.HALKO_WARD,
                openHelper_ob.HALKO_TOLE,openHelper_ob.HALKO_BATO,openHelper_ob.HALKO_JILLA,openHelper_ob.NOW_MUN,
                openHelper_ob.NOW_WARD,openHelper_ob.NOW_TOLE,openHelper_ob.NOW_BATO,openHelper_ob.NOW_JILLA,
                openHelper_ob.CONTACT_NO,openHelper_ob.MOBILE_NO,openHelper_ob.EMAIL,openHelper_ob.ENTRY_DATE,
                openHelper_ob.LOCATION},
                openHelper_ob.CID_NO + "=?" ,
                new String[]{num},
                null,
                null,
                null);
        return c;

    }
    public void deleteEntry(String num) {
        opnToRead();
        // Removes every row whose CID_NO equals num, duplicates included, and a missing number
        // deletes nothing.
        database_ob.delete(openHelper_ob.TABLE_NAME, openHelper_ob.CID_NO+"=?" , new String[]{num});
        Close();


    }




}
