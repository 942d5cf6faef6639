/*
 * Stores and reads satisfaction answers, a CID number with twelve text fields, in the SANTUSTI_NMC
 * database through SantustiOpenHelper. As with the other adapter, each call opens the database and
 * overwrites the shared openHelper_ob and database_ob fields, and Close closes whichever handle
 * was opened last. insertDetails and deleteEntry close the database before returning. queryCIDNo
 * returns a live Cursor over the still-open database, so the caller reads it and closes it before
 * calling Close.
 */
package com.crystal.nmc_data_collection.Santusti_Mapan;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class SantustiAdapter {

    Context context;
    SantustiOpenHelper openHelper_ob;
    /**
     * Replaced on every open; not safe to share between overlapping calls because a second open
     * overwrites the first handle.
     */
    SQLiteDatabase database_ob;

    // public constructor
    public SantustiAdapter(Context c){
        context = c;
    }

    //methods
    public SantustiAdapter opnToRead(){
        // Each call builds a fresh helper.
        openHelper_ob = new SantustiOpenHelper(context, SantustiOpenHelper.DATABASE_NAME, null, SantustiOpenHelper.VERSION);
        //reading data
        database_ob = openHelper_ob.getReadableDatabase();
        return this;
    }

    /**
     * Builds a new helper on every call; the schema is created on the first open if the file is
     * missing.
     */
    public SantustiAdapter opnToWrite(){
        openHelper_ob = new SantustiOpenHelper(context, SantustiOpenHelper.DATABASE_NAME, null, SantustiOpenHelper.VERSION);
        //writing data
        database_ob = openHelper_ob.getWritableDatabase();
        return this;
    }

    public void Close() {
        database_ob.close();
    }

    /**
     * Arguments map by position, nixep to NIXEP_YOJANA through sms to SMS_SEWA; since all are
     * Strings, swapping two compiles but stores answers in the wrong columns.
     */
    public void insertDetails(String cid_no, String nixep, String karja, String share, String karmachari, String samiti_byawahar,
                              String pravab, String bhautik, String counter, String samitiko_xyamata, String emandarita,
                              String sakriyata, String sms){
        opnToWrite();
        ContentValues value = new ContentValues();
        value.put(openHelper_ob.CID_NO, cid_no);
        value.put(openHelper_ob.NIXEP_YOJANA, nixep);
        value.put(openHelper_ob.KARJA_NITI, karja);
        value.put(openHelper_ob.SHARE_BITARAN, share);
        value.put(openHelper_ob.KARMACHARIKO_BYAWAHAR, karmachari);
        value.put(openHelper_ob.SAMITIKO_BYAWAHAR, samiti_byawahar);
        value.put(openHelper_ob.SANSTHAKO_PRAVAB, pravab);
        value.put(openHelper_ob.BHAUTIK_SUBIDHA, bhautik);
        value.put(openHelper_ob.COUNTER_SEWA, counter);
        value.put(openHelper_ob.SAMITIKO_XYAMATA, samitiko_xyamata);
        value.put(openHelper_ob.SAMITIKO_EMANDARITA, emandarita);
        value.put(openHelper_ob.SAMITIKO_SAKRIYATA, sakriyata);
        value.put(openHelper_ob.SMS_SEWA, sms);
        // All thirteen columns are not null, so one null argument makes the insert return -1 and
        // no row is stored.
        database_ob.insert(openHelper_ob.TABLE_NAME, null,value);
        Close();
    }

    public Cursor queryCIDNo(String cid_no) {
        // Column order matches the insert order, so on the Cursor index 0 is CID_NO and index 12
        // is SMS_SEWA.
        String cols[]={openHelper_ob.CID_NO,openHelper_ob.NIXEP_YOJANA,openHelper_ob.KARJA_NITI,
                openHelper_ob.SHARE_BITARAN,openHelper_ob.KARMACHARIKO_BYAWAHAR,openHelper_ob.SAMITIKO_BYAWAHAR,
                openHelper_ob.SANSTHAKO_PRAVAB,openHelper_ob.BHAUTIK_SUBIDHA,openHelper_ob.COUNTER_SEWA,
                openHelper_ob.SAMITIKO_XYAMATA,openHelper_ob.SAMITIKO_EMANDARITA,openHelper_ob.SAMITIKO_SAKRIYATA,
                openHelper_ob.SMS_SEWA};
        // The database is left open here because closing it would invalidate the returned Cursor.
        opnToWrite();
        Cursor c = database_ob.query(openHelper_ob.TABLE_NAME,cols,openHelper_ob.CID_NO +"=?", new String[]{cid_no},null,null,null);
        return c;
    }

    //delete entry
    public void deleteEntry(String row_cid){
        // Deleting through the readable handle works because it is normally the same writable
        // database.
        opnToRead();
        // Deletes every row with this CID_NO, since the column is not unique.
        database_ob.delete(openHelper_ob.TABLE_NAME, openHelper_ob.CID_NO+"=?", new String[]{row_cid});
        Close();
    }

}
