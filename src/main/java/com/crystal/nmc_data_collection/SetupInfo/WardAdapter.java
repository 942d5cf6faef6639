/*
 * Stores and reads ward rows, each a ward id, a name and the nagarpalika id it belongs to, in
 * WARD_TABLE of the local database named WARD. Each operation opens its own connection. insert and
 * delete close it themselves, while queryWard returns a cursor and leaves closing to the caller.
 */
package com.crystal.nmc_data_collection.SetupInfo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class WardAdapter {
    Context context;
    WardOpenHelper openHelper_ob;
    SQLiteDatabase database_ob;

    public WardAdapter(Context c) {
        context = c;
    }

    /**
     * Each open builds a new helper and overwrites database_ob, so Close() closes only the latest
     * connection.
     */
    public WardAdapter opnToRead() {
        openHelper_ob = new WardOpenHelper(context, "WARD", null, 1);
        database_ob = openHelper_ob.getReadableDatabase();
        return this;
    }

    public WardAdapter opnToWrite() {
        openHelper_ob = new WardOpenHelper(context, "WARD", null, 1);
        database_ob = openHelper_ob.getWritableDatabase();
        return this;
    }

    /**
     * Requires a prior open call, or database_ob is null.
     */
    public void Close() {
        database_ob.close();
    }

    public void insertDetails(ArrayList<Ward_Model> Details){
        opnToWrite();
        try{
            database_ob.beginTransaction();
            ContentValues contentValues=new ContentValues();
            // The one ContentValues has all three keys overwritten on each pass, so every row gets
            // only the current ward's values.
            for(Ward_Model ward : Details){
                contentValues.put("WARD_ID",ward.ward_id);
                contentValues.put("WARD_NAME",ward.ward_name);
                contentValues.put("NAGARPALIKA_ID",ward.nagarpalika_id);
                database_ob.insert("WARD_TABLE",null,contentValues);
            }
            // If the loop throws before this line, endTransaction discards the batch, so no
            // partial load is kept.
            database_ob.setTransactionSuccessful();
        } finally {
            database_ob.endTransaction();
        }
        Close();
    }

    /**
     * Returns WARD_ID and WARD_NAME for wards whose NAGARPALIKA_ID matches, with no ORDER BY,
     * unlike the tole and bato queries; the caller closes the cursor and the connection.
     */
    public Cursor queryWard(String nagarpalika_id) {
        String[] columns = new String[]{"WARD_ID", "WARD_NAME"};
        opnToWrite();
        Cursor cursor = database_ob.query("WARD_TABLE", columns,"NAGARPALIKA_ID"+"=?",
                new String[]{nagarpalika_id},null,null,null);
        return cursor;
    }


    public void deleteEntry() {
        opnToRead();
        // Null where clause removes all ward rows.
        database_ob.delete("WARD_TABLE", null, null);
        Close();
    }

}
