/*
 * Gives USER_NMC three text columns (user_id, name and token) after the autoincrement _id key that
 * TableOpenHelper creates when the database is first opened.
 */
package com.crystal.nmc_data_collection.ACL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.crystal.nmc_data_collection.TableOpenHelper;

/**
 * The USER_NMC table that UserAdapter reads and writes.
 */
public class UserOpenHelper extends TableOpenHelper {
    public UserOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version, "USER_NMC", "user_id text, name text, token text");
    }
}
