/*
 * Keeps the logged-in user in table USER_NMC of the database USER_DB_NMC. Each method creates a
 * fresh helper and connection. insertDetails and deleteEntry close their connection themselves.
 * queryDetails leaves it open, so the caller must close the cursor and then call Close().
 */
package com.crystal.nmc_data_collection.ACL;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class UserAdapter {
    Context context;
    SQLiteDatabase database_ob;
    UserOpenHelper openHelper_ob;

    public UserAdapter(Context context) {
        this.context = context;
    }

    public UserAdapter opnToRead() {
        openHelper_ob = new UserOpenHelper(context, "USER_DB_NMC", null, 1);
        database_ob = openHelper_ob.getReadableDatabase();
        return this;
    }

    public UserAdapter opnToWrite() {
        openHelper_ob = new UserOpenHelper(context, "USER_DB_NMC", null, 1);
        database_ob = openHelper_ob.getWritableDatabase();
        return this;
    } public void Close() {
        database_ob.close();
    }
    public long insertDetails(String user_id, String name, String token) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("user_id", user_id);
        contentValues.put("name", name);
        contentValues.put("token", token);
        opnToWrite();
        // SQLiteDatabase.insert returns the new row ID, or -1 if the row could not be written.
        long val = database_ob.insert("USER_NMC", null, contentValues);
        Close();
        return val;
    }
    public Cursor queryDetails() {
        String[] columns = {"_id", "user_id", "token", "name"};
        opnToWrite();
        Cursor cursor = database_ob.query("USER_NMC", columns, null, null, null, null, null);
        return cursor;
    }
    public void deleteEntry() {
        opnToRead();
        // A null where clause deletes every row, so the table returns to its empty, logged-out
        // state.
        database_ob.delete("USER_NMC",null, null);
        Close();
    }   
}
