/*
 * Writes, reads and deletes survey records in table BYAKTIGAT1, matching them by CID_NO. Each
 * method opens a new helper and connection through opnToWrite or opnToRead. insertDetails and
 * deleteEntry close the connection when they finish. queryCIDNo returns an open cursor and leaves
 * the connection open for the caller to close. Values are stored and read back as strings under
 * column names that insertDetails and queryCIDNo spell identically.
 */
package com.crystal.nmc_data_collection.Byaktigat_Pariwarik;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class Byaktigat1Adapter {
    Context context;
    SQLiteDatabase database_ob;
    Byaktigat1OpenHelper openHelper_ob;

    public Byaktigat1Adapter(Context context) {
        this.context = context;
    }

    public Byaktigat1Adapter opnToRead() {
        // The name and version both come from constants on Byaktigat1OpenHelper, so both open
        // methods reach the same database file.
        openHelper_ob = new Byaktigat1OpenHelper(context, Byaktigat1OpenHelper.DATABASE_NAME, null, Byaktigat1OpenHelper.VERSION);
        database_ob = openHelper_ob.getReadableDatabase();
        return this;
    }

    public Byaktigat1Adapter opnToWrite() {
        openHelper_ob = new Byaktigat1OpenHelper(context, Byaktigat1OpenHelper.DATABASE_NAME, null, Byaktigat1OpenHelper.VERSION);
        database_ob = openHelper_ob.getWritableDatabase();
        return this;
    }

    /**
     * Requires an earlier open call, because database_ob is null until opnToRead or opnToWrite has
     * run.
     */
    public void Close() {
        database_ob.close();
    }

    /**
     * Every argument is a String and each is matched to a column purely by position. Two swapped
     * arguments still compile and silently land in each other's columns, so callers must follow
     * this exact order.
     */
    public void insertDetails(String cid_no, String sagol, String female, String male, String others, String apanga,
            String bywahik_awastha, String gharmuli, String qualification, String bisaya, String thau,
            String matribhasa, String bolnasakne, String dharma, String mukhya_chadparva, String jatigat_samuha,
            String mukhya_pesa, String bishes_sip, String jaggako_swamitwo, String chetrafal, String mulya,
            String gharko_swamitwo, String gharko_prakriti, String gharko_mulya, String sawarisadhan,
            String cycleko_mulya, String rickshawko_mulya, String cityrickshaw, String motorcycle, String charchake,
            String tracktor, String bus, String gender) {
        // The connection is opened before the values are built and closed right after the insert,
        // so each call does exactly one open/close.
        opnToWrite();
        ContentValues contentValues = new ContentValues();
        contentValues.put("CID_NO", cid_no);
        contentValues.put("SAGOL_TOTAL", sagol);
        contentValues.put("TOTAL_FEMALE", female);
        contentValues.put("TOTAL_MALE", male);
        contentValues.put("TOTAL_OTHERS", others);
        contentValues.put("TOTAL_APANGA", apanga);
        contentValues.put("BYWAHIK_AWASTHA", bywahik_awastha);
        contentValues.put("GHARMULI", gharmuli);
        contentValues.put("QUALIFICATION", qualification);
        contentValues.put("BISAYA", bisaya);
        contentValues.put("ADHYANGAREKO_THAU", thau);
        contentValues.put("MATRIBHASA", matribhasa);
        contentValues.put("BOLNASAKNE_BHASA", bolnasakne);
        contentValues.put("DHARMA", dharma);
        contentValues.put("MUKHYA_CHADPARVA", mukhya_chadparva);
        contentValues.put("JATIGAT_SAMUHA", jatigat_samuha);
        contentValues.put("MUKHYA_PESA", mukhya_pesa);
        contentValues.put("BISHES_SIP", bishes_sip);
        contentValues.put("JAGGAKO_SWAMITWA", jaggako_swamitwo);
        contentValues.put("JAGGAKO_CHETRAFAL", chetrafal);
        contentValues.put("JAGGAKO_MULYA", mulya);
        contentValues.put("GHARKO_SWAMITWA", gharko_swamitwo);
        contentValues.put("GHARKO_PRAKRITI", gharko_prakriti);
        contentValues.put("GHARKO_MULYA", gharko_mulya);
        contentValues.put("SAWARISADHAN", sawarisadhan);
        contentValues.put("CYCLEKO_MULYA", cycleko_mulya);
        contentValues.put("RICKSHAWKO_MULYA", rickshawko_mulya);
        contentValues.put("CITYRICKSHAWKO_MULYA", cityrickshaw);
        contentValues.put("MOTORCYCLEKO_MULYA", motorcycle);
        contentValues.put("CHARCHAKE_MULYA", charchake);
        contentValues.put("TRACKTOR_MULYA", tracktor);
        contentValues.put("BUS_MULYA", bus);
        contentValues.put("GENDER", gender);
        // Each call adds a new row. Nothing here replaces an earlier row with the same CID_NO, so
        // a CID_NO can be stored more than once unless the table's schema forbids it.
        database_ob.insert("BYAKTIGAT1", null, contentValues);
        Close();
    }



    /**
     * The projection lists the columns in the same order insertDetails writes them. Cursor index 0
     * is therefore CID_NO and index 32 is GENDER.
     */
    public Cursor queryCIDNo(String cid_no) {
        String[] columns = {"CID_NO", "SAGOL_TOTAL",
                "TOTAL_FEMALE",
                "TOTAL_MALE",
                "TOTAL_OTHERS",
                "TOTAL_APANGA",
                "BYWAHIK_AWASTHA",
                "GHARMULI",
                 "QUALIFICATION",
                "BISAYA",
                "ADHYANGAREKO_THAU",
                "MATRIBHASA",
                "BOLNASAKNE_BHASA",
                "DHARMA",
                "MUKHYA_CHADPARVA",
                "JATIGAT_SAMUHA",
                 "MUKHYA_PESA",
                "BISHES_SIP",
                "JAGGAKO_SWAMITWA",
                "JAGGAKO_CHETRAFAL",
                "JAGGAKO_MULYA",
                "GHARKO_SWAMITWA",
                "GHARKO_PRAKRITI",
                "GHARKO_MULYA",
                "SAWARISADHAN",

                "CYCLEKO_MULYA",
                "RICKSHAWKO_MULYA",
                "CITYRICKSHAWKO_MULYA",
                "MOTORCYCLEKO_MULYA",
                "CHARCHAKE_MULYA",
                "TRACKTOR_MULYA",
                "BUS_MULYA",
                 "GENDER"
               };

        // The connection stays open because the cursor reads through it; the caller closes the
        // cursor first and then calls Close().
        opnToWrite();
        // cid_no is bound to the "?" placeholder rather than joined into the SQL. Every row whose
        // CID_NO equals it is returned, and none if nothing matches.
        Cursor cursor = database_ob.query("BYAKTIGAT1", columns, "CID_NO" + "=?", new String[]{cid_no}, null, null, null);
        return cursor;
    }




    public void deleteEntry(String cid_no) {
        opnToRead();
        String where = "CID_NO" + "=?";
        // Removes every row with this CID_NO, using the same bound placeholder as queryCIDNo; if
        // no row matches, nothing is deleted.
        database_ob.delete("BYAKTIGAT1", where, new String[]{cid_no});
        Close();
    }
}
