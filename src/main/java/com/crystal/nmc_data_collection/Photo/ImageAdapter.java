/*
 * Wraps the IMAGE table of the IMAGE_DB_NMC database, whose rows pair a CID_NO with an image
 * location. Every operation reopens the database through a new ImageOpenHelper. Insert and both
 * deletes close it again before returning. The two query methods return a live cursor and leave
 * the database open, so the caller must close the cursor first and then call Close.
 */
package com.crystal.nmc_data_collection.Photo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class ImageAdapter
{
    SQLiteDatabase database_ob;
    ImageOpenHelper openHelper_ob;
    Context context;

    public ImageAdapter(Context context)
    {
        this.context=context;
    }

    /**
     * Replaces any earlier helper and database reference, so Close only closes the most recently
     * opened handle.
     */
    public ImageAdapter opnToRead()
    {
        openHelper_ob=new ImageOpenHelper(context,"IMAGE_DB_NMC",null,1);
        database_ob =openHelper_ob.getReadableDatabase();
        return this;
    }

    public ImageAdapter opnToWrite()
    {
        openHelper_ob=new ImageOpenHelper(context,"IMAGE_DB_NMC",null,1);
        database_ob =openHelper_ob.getWritableDatabase();
        return this;
    }

    public void Close()
    {
        database_ob.close();
    }

    /**
     * Returns the new row id, or -1 when the insert fails.
     */
    public long insertDetails(String CID_NO, String location)
    {
        ContentValues contentValues = new ContentValues();
        contentValues.put("CID_NO",CID_NO);
        contentValues.put("location",location);
        opnToWrite();
        long val = database_ob.insert("IMAGE",null,contentValues);
        Close();
        return val;
    }

    /**
     * The cursor stays bound to the open database; closing the database before the cursor is read
     * would make it unusable.
     */
    public Cursor queryGhardhuri(String CID_NO)
    {
        String[] columns = {"CID_NO","location"};
        opnToWrite();
        Cursor c=database_ob.query("IMAGE",columns, "CID_NO" +"=?", new String[]{CID_NO},null,null,null);
return c;
    }

    /**
     * Columns come back in the order of the array, CID_NO at index 0 and location at index 1,
     * which is what LoadImage relies on.
     */
    public Cursor queryRetrieve()
    {
        String[] columns = {"CID_NO","location"};
        opnToWrite();
        Cursor c=database_ob.query("IMAGE",columns, null, null,null,null,null);
        return c;
    }

    /**
     * Deletes every row whose location matches, so duplicate entries for the same file go
     * together.
     */
    public void deleteImage(String img_url)
    {
        opnToRead();
        database_ob.delete("IMAGE", "location" +"=?", new String[]{img_url});
        Close();
    }

    /**
     * Deletes all images recorded under one CID, whatever their locations.
     */
    public void deleteEntry(String CID_No)
    {
        opnToRead();
        database_ob.delete("IMAGE", "CID_NO" +"=?", new String[]{CID_No});
        Close();
    }

}
