/*
 * Declares NAGARPALIKA_TABLE with three text columns, ID, NAME and STATUS, placed after the
 * autoincrement _id key that TableOpenHelper creates on first open.
 */
package com.crystal.nmc_data_collection.SetupInfo;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.crystal.nmc_data_collection.TableOpenHelper;

/**
 * The NAGARPALIKA_TABLE table that NagarpalikaAdapter reads and writes.
 */
public class NagarpalikaOpenHelper extends TableOpenHelper {
    public NagarpalikaOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version, "NAGARPALIKA_TABLE", "ID text, NAME text, STATUS text");
    }
}
