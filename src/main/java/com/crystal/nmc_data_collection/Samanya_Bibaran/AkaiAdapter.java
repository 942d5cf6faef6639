/*
 * Copies akai rows into AKAI_TABLE1 of the AKAI_DB1 database and reads them back by karyalaya id.
 * Every operation first calls an opn method, which replaces the shared helper and database fields.
 * Inserts and deletes then close the handle, while queryName leaves it open for the cursor it
 * returns.
 */
package com.crystal.nmc_data_collection.Samanya_Bibaran;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class AkaiAdapter {
    Context context;
    AkaiOpenHelper openHelper_ob;
    SQLiteDatabase database_ob;

    public AkaiAdapter(Context context){
        this.context=context;
    }

    public AkaiAdapter opnToRead(){
        openHelper_ob=new AkaiOpenHelper(context, "AKAI_DB1",null, 1);
        database_ob=openHelper_ob.getReadableDatabase();
        return this;
    }

    public AkaiAdapter opnToWrite(){
        openHelper_ob=new AkaiOpenHelper(context, "AKAI_DB1",null, 1);
        database_ob=openHelper_ob.getWritableDatabase();
        return this;
    }

    public void Close(){

        database_ob.close();
    }

    public void insertDetails(ArrayList<Akai_Model> list){
        opnToWrite();
        {
            try {
                database_ob.beginTransaction();
                ContentValues cv = new ContentValues();

                // The single ContentValues is reused, and each pass overwrites the same three
                // keys. All inserts commit together, or all roll back if an exception escapes.
                for (Akai_Model akai : list) {

                    cv.put("KARYALAYA_ID", akai.getKaryalaya_id());
                    cv.put("AKAI_ID", akai.getAkai_id());
                    cv.put("name", akai.getAkai_name());

                    database_ob.insert("AKAI_TABLE1", null, cv);
                }
                database_ob.setTransactionSuccessful();
            }

            finally {
                database_ob.endTransaction();
            }
            Close();
        }
    }

    public Cursor queryName(String id){

        opnToWrite();
        // Returns AKAI_ID and name for rows whose KARYALAYA_ID equals id, and the cursor needs the
        // database to stay open.
        Cursor c= database_ob.query("AKAI_TABLE1",
                new String[]{"AKAI_ID", "name"},
                "KARYALAYA_ID" + "=?" ,
                new String[]{id},
                null,
                null,
                null);
        return c;

    }

    public void deleteEntry() {
        opnToRead();
        // A null where clause deletes every row.
        database_ob.delete("AKAI_TABLE1", null, null);
        Close();

    }


}
