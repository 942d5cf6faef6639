/*
 * Writes and reads setup records in SETUPINFO_TABLE1, using the table and column names defined as
 * constants on SetupInfoOpenHelper. Each call opens a fresh connection. insertDetails copies
 * Setup_Model getters into one transaction, and queryName looks up a record's details by cid_no.
 * Query methods return an open cursor, and the caller must close it and call Close(); insert and
 * delete close the connection themselves.
 */
package com.crystal.nmc_data_collection.SetupInfo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class SetupInfoAdapter {
    Context context;
    SetupInfoOpenHelper openHelper_ob;
    SQLiteDatabase database_ob;

    public SetupInfoAdapter(Context c) {
        context = c;
    }

    /**
     * The name and version come from SetupInfoOpenHelper, so a VERSION bump there triggers its
     * onUpgrade on the next open.
     */
    public SetupInfoAdapter opnToRead() {
        openHelper_ob= new SetupInfoOpenHelper(context,SetupInfoOpenHelper.DATABASE_NAME, null, SetupInfoOpenHelper.VERSION);
        database_ob = openHelper_ob.getReadableDatabase();
        return this;
    }

    public SetupInfoAdapter opnToWrite() {
        openHelper_ob= new SetupInfoOpenHelper(context,SetupInfoOpenHelper.DATABASE_NAME, null, SetupInfoOpenHelper.VERSION);
        database_ob = openHelper_ob.getWritableDatabase();
        return this;
    }

    /**
     * Precondition: an open method must have run, or database_ob is null.
     */
    public void Close() {
        database_ob.close();
    }
    public void insertDetails(ArrayList<Setup_Model> Details){
        opnToWrite();
        try{
            database_ob.beginTransaction();
            // Every column is not null in the schema, so a model with a null getter value makes
            // that row's insert fail instead of storing it.
            ContentValues contentValues=new ContentValues();
            for(Setup_Model setup : Details){
                contentValues.put(openHelper_ob.CID_NO,setup.getCid_no());
                contentValues.put(openHelper_ob.NAME,setup.getName());
                contentValues.put(openHelper_ob.SADASYA_NO,setup.getSadasya_no());
                contentValues.put(openHelper_ob.DATE,setup.getDate());
                contentValues.put(openHelper_ob.DOB,setup.getDob());
                database_ob.insert(openHelper_ob.TABLE_NAME,null,contentValues);
            }
            // Skipped if anything in the loop throws, and then endTransaction rolls back every row
            // of the batch.
            database_ob.setTransactionSuccessful();
        } finally {
            database_ob.endTransaction();
        }
        Close();
    }

    public Cursor queryAll() {
        // These column names are static fields read through openHelper_ob; Java resolves them by
        // type, so this works even before opnToWrite assigns the field.
        String[] columns = new String[]{openHelper_ob.KEY_ID, openHelper_ob.CID_NO};
        opnToWrite();
        Cursor cursor = database_ob.query(openHelper_ob.TABLE_NAME, columns, null, null, null, null, null);
        return cursor;
    }

    /**
     * Returns name, sadasya_no, date and dob for rows whose cid_no equals the argument, in table
     * order; cid_no is not unique, so several rows can match.
     */
    public Cursor queryName(String cid_no) {
        String[] columns = new String[]{openHelper_ob.NAME, openHelper_ob.SADASYA_NO, openHelper_ob.DATE, openHelper_ob.DOB};
        opnToWrite();
        Cursor cursor = database_ob.query(openHelper_ob.TABLE_NAME,columns,openHelper_ob.CID_NO+"=?",
                new String[]{cid_no},null,null,null);
        return cursor;
    }

    public void deleteEntry() {
        opnToRead();
        // Null where clause clears the whole table.
        database_ob.delete(openHelper_ob.TABLE_NAME, null, null);
        Close();

    }

}
