/*
 * Stores and reads tole rows, each an id, a name and a ward id, in TOLE_TABLE of the local
 * database named TOLE. Every operation opens a new helper and connection. insertDetails and
 * deleteEntry close the connection when done, while queryTole returns a cursor that needs the
 * connection to stay open.
 */
package com.crystal.nmc_data_collection.SetupInfo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class ToleAdapter {
    Context context;
    ToleOpenHelper openHelper_ob;
    SQLiteDatabase database_ob;

    public ToleAdapter(Context c) {
        context = c;
    }

    /**
     * Replaces both openHelper_ob and database_ob, so Close() acts on the connection from the
     * latest open call.
     */
    public ToleAdapter opnToRead() {
        openHelper_ob = new ToleOpenHelper(context, "TOLE", null, 1);
        database_ob = openHelper_ob.getReadableDatabase();
        return this;
    }

    public ToleAdapter opnToWrite() {
        openHelper_ob = new ToleOpenHelper(context, "TOLE", null, 1);
        database_ob = openHelper_ob.getWritableDatabase();
        return this;
    }

    /**
     * Throws if no open method has run yet, because database_ob is still null then.
     */
    public void Close() {
        database_ob.close();
    }

    public void insertDetails(ArrayList<Tole_Model> Details){
        opnToWrite();
        try{
            database_ob.beginTransaction();
            ContentValues contentValues=new ContentValues();
            // Refills a single ContentValues per row; since all three keys are overwritten, each
            // insert holds only the current tole's values.
            for(Tole_Model tole : Details){
                contentValues.put("TOLE_ID",tole.tole_id);
                contentValues.put("TOLE_NAME",tole.tole_name);
                contentValues.put("WARD_ID",tole.ward_id);
                database_ob.insert("TOLE_TABLE",null,contentValues);
            }
            // If the loop throws before this, endTransaction rolls the batch back and no rows are
            // kept.
            database_ob.setTransactionSuccessful();
        } finally {
            database_ob.endTransaction();
        }
        Close();
    }

    /**
     * Returns TOLE_ID and TOLE_NAME for rows whose WARD_ID matches, sorted by name; the caller
     * closes the cursor and then calls Close().
     */
    public Cursor queryTole(String ward_id) {
        String[] columns = new String[]{"TOLE_ID", "TOLE_NAME"};
        opnToWrite();
        Cursor cursor = database_ob.query("TOLE_TABLE", columns,"WARD_ID"+"=?",
                new String[]{ward_id},null,null,"TOLE_NAME");
        return cursor;
    }


    public void deleteEntry() {
        opnToRead();
        // No where clause, so every row is deleted.
        database_ob.delete("TOLE_TABLE", null, null);
        Close();

    }

}
