/*
 * Copies karyalaya rows into KARYALAYA_TABLE1 of the KARYALAYA_DB1 database and lists them back.
 * It follows the same pattern as the akai adapter. Each operation first opens through an opn
 * method that replaces the shared fields, inserts run in one transaction and then close, and
 * queryName leaves the database open behind its cursor.
 */
package com.crystal.nmc_data_collection.Samanya_Bibaran;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class KaryalayaAdapter {
    Context context;
    KaryalayaOpenHelper openHelper_ob;
    SQLiteDatabase database_ob;

    public KaryalayaAdapter(Context context){
        this.context=context;
    }

    public KaryalayaAdapter opnToRead(){
        openHelper_ob=new KaryalayaOpenHelper(context, "KARYALAYA_DB1",null, 1);
        database_ob=openHelper_ob.getReadableDatabase();
        return this;
    }

    public KaryalayaAdapter opnToWrite(){
        openHelper_ob=new KaryalayaOpenHelper(context, "KARYALAYA_DB1",null, 1);
        database_ob=openHelper_ob.getWritableDatabase();
        return this;
    }

    public void Close(){

        database_ob.close();
    }

    public void insertDetails(ArrayList<Karyalaya_Model> list){
        opnToWrite();
        {
            try {
                database_ob.beginTransaction();
                ContentValues cv = new ContentValues();

                // Both keys are rewritten on each pass, so reusing one ContentValues carries
                // nothing between rows, and an empty list commits nothing.
                for (Karyalaya_Model karyalaya : list) {

                    cv.put("karyalaya_id", karyalaya.getKaryalaya_id());
                    cv.put("name", karyalaya.getKaryalaya_name());


                    database_ob.insert("KARYALAYA_TABLE1", null, cv);
                }
                database_ob.setTransactionSuccessful();
            }

            finally {
                database_ob.endTransaction();
            }
            Close();
        }
    }


    public Cursor queryName(){

        opnToWrite();
        // Returns _id, karyalaya_id and name for every row, with no filter or order.
        Cursor c= database_ob.query("KARYALAYA_TABLE1",
                new String[]{"_id", "karyalaya_id", "name"},
              null,null,null,null,null);
        return c;


    }

    public void deleteEntry() {
        opnToRead();
        // With a null where clause, every row is removed.
        database_ob.delete("KARYALAYA_TABLE1", null, null);
        Close();

    }


}
