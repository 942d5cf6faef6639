/*
 * Declares IMAGE's two text columns, CID_NO and location, which TableOpenHelper creates after its
 * autoincrement _id key on first open.
 */
package com.crystal.nmc_data_collection.Photo;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.crystal.nmc_data_collection.TableOpenHelper;

/**
 * The IMAGE table that ImageAdapter reads and writes.
 */
public class ImageOpenHelper extends TableOpenHelper {
    public ImageOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version, "IMAGE", "CID_NO text, location text");
    }
}
