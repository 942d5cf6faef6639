/*
 * Stores and reads nagarpalika rows, each an ID, a NAME and a STATUS, in NAGARPALIKA_TABLE of the
 * local database named NAGARPALIKA. insertDetails loads a batch in one transaction, and
 * deleteEntry clears the table. The three query methods open a connection and return a cursor
 * sorted by NAME, leaving the connection open for the caller to close. queryold and querynew
 * select rows by STATUS, and rows marked "both" appear in either list.
 */
package com.crystal.nmc_data_collection.SetupInfo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class NagarpalikaAdapter {
    Context context;
    NagarpalikaOpenHelper openHelper_ob;
    SQLiteDatabase database_ob;

    public NagarpalikaAdapter(Context c) {
        context = c;
    }

    /**
     * Each open makes a new helper and replaces database_ob, so Close() only closes the latest
     * connection.
     */
    public NagarpalikaAdapter opnToRead() {
        openHelper_ob= new NagarpalikaOpenHelper(context,"NAGARPALIKA", null, 1);
        database_ob = openHelper_ob.getReadableDatabase();
        return this;
    }

    public NagarpalikaAdapter opnToWrite() {
        openHelper_ob= new NagarpalikaOpenHelper(context,"NAGARPALIKA", null, 1);
        database_ob = openHelper_ob.getWritableDatabase();
        return this;
    }

    public void Close() {
        database_ob.close();
    }
    public void insertDetails(ArrayList<Nagarpalika_Model> Details){
        opnToWrite();
        try{
            database_ob.beginTransaction();
            // Reused across the loop; all three keys are overwritten on each pass, so no value
            // carries over between rows.
            ContentValues contentValues=new ContentValues();
            for(Nagarpalika_Model nagarpalika : Details){
                contentValues.put("ID",nagarpalika.id);
                contentValues.put("NAME",nagarpalika.name);
                contentValues.put("STATUS",nagarpalika.status);
                database_ob.insert("NAGARPALIKA_TABLE",null,contentValues);
            }
            // Reached only if the loop finishes; otherwise endTransaction discards the whole
            // batch.
            database_ob.setTransactionSuccessful();
        } finally {
            database_ob.endTransaction();
        }
        Close();
    }

    /**
     * Selects _id and ID for every row, ordered by NAME; the cursor needs the connection open, so
     * Close() is left to the caller.
     */
    public Cursor queryAll() {
        String[] columns = new String[]{"_id", "ID"};
        opnToWrite();
        Cursor cursor = database_ob.query("NAGARPALIKA_TABLE", columns, null, null, null, null, "NAME");
        return cursor;
    }

    /**
     * Example: for rows with STATUS "both", "old" and "new", only the first two are returned,
     * since the match is exact on either value.
     */
    public Cursor queryold() {
        String[] columns = new String[]{"ID", "NAME"};
        opnToWrite();
        Cursor cursor = database_ob.query("NAGARPALIKA_TABLE", columns,"STATUS"+"=? OR "+"STATUS"+"=?",
                new String[]{"both","old"},null,null,"NAME");
        return cursor;
    }

    /**
     * Mirrors queryold: it keeps STATUS "both" or "new", so a "both" row appears in both lists.
     */
    public Cursor querynew() {
        String[] columns = new String[]{"ID", "NAME"};
        opnToWrite();
        Cursor cursor = database_ob.query("NAGARPALIKA_TABLE", columns,"STATUS"+"=? OR "+"STATUS"+"=?",
                new String[]{"both","new"},null,null,"NAME");
        return cursor;
    }


    public void deleteEntry() {
        opnToRead();
        // Null where arguments delete all rows.
        database_ob.delete("NAGARPALIKA_TABLE", null, null);
        Close();

    }

}
