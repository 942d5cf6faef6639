/*
 * Stores and reads bato rows, each an id, a name and a ward id, in BATO_TABLE of the local
 * database named BATO. Every operation first opens its own helper and connection. insertDetails
 * and deleteEntry close the connection themselves, while queryBato leaves it open so the returned
 * cursor stays readable.
 */
package com.crystal.nmc_data_collection.SetupInfo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class BatoAdapter {
    Context context;
    BatoOpenHelper openHelper_ob;
    SQLiteDatabase database_ob;

    public BatoAdapter(Context c) {
        context = c;
    }

    /**
     * Each call builds a fresh helper and replaces database_ob, so Close() acts on whichever
     * connection was opened last.
     */
    public BatoAdapter opnToRead() {
        openHelper_ob = new BatoOpenHelper(context, "BATO", null, 1);
        database_ob = openHelper_ob.getReadableDatabase();
        return this;
    }

    public BatoAdapter opnToWrite() {
        openHelper_ob = new BatoOpenHelper(context, "BATO", null, 1);
        database_ob = openHelper_ob.getWritableDatabase();
        return this;
    }

    /**
     * Precondition: opnToRead or opnToWrite must have run first, otherwise database_ob is still
     * null.
     */
    public void Close() {
        database_ob.close();
    }

    public void insertDetails(ArrayList<Bato_Model> Details){
        opnToWrite();
        try{
            database_ob.beginTransaction();
            ContentValues contentValues=new ContentValues();
            // One ContentValues is refilled on each pass; all three keys are overwritten, so each
            // row holds only the current model's values.
            for(Bato_Model bato : Details){
                contentValues.put("BATO_ID",bato.bato_id);
                contentValues.put("BATO_NAME",bato.bato_name);
                contentValues.put("WARD_ID",bato.ward_id);
                database_ob.insert("BATO_TABLE",null,contentValues);
            }
            // Without this mark, endTransaction rolls every insert back, so an exception inside
            // the loop leaves no partial batch behind.
            database_ob.setTransactionSuccessful();
        } finally {
            database_ob.endTransaction();
        }
        Close();
    }

    /**
     * Returns BATO_ID and BATO_NAME for rows whose WARD_ID equals ward_id, sorted by name; the
     * caller closes the cursor and then calls Close().
     */
    public Cursor queryBato(String ward_id) {
        String[] columns = new String[]{"BATO_ID", "BATO_NAME"};
        opnToWrite();
        Cursor cursor = database_ob.query("BATO_TABLE", columns,"WARD_ID"+"=?",
                new String[]{ward_id},null,null,"BATO_NAME");
        return cursor;
    }


    public void deleteEntry() {
        opnToRead();
        // A null where clause removes every row in the table.
        database_ob.delete("BATO_TABLE", null, null);
        Close();

    }

}
