/*
 * Reads and writes rows of the BYAKTIGAT2 table, keyed by a CID number, through
 * Byaktigat2OpenHelper. Each public operation opens the database by itself: insertDetails and
 * deleteEntry open it, make their change and close it. queryCIDNo leaves it open so that the
 * cursor it returns can still be read, and the caller then ends with Close. The helper and
 * database fields are shared state that each open call replaces, and Close acts on whichever
 * handle was opened last.
 */
package com.crystal.nmc_data_collection.Byaktigat_Pariwarik;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * The class contains the operations on the second database.
 */

public class Byaktigat2Adapter {
    /**
     * Kept only so that each open call can build a new helper.
     */
    Context context;
    Byaktigat2OpenHelper openHelper_ob;
    /**
     * Holds the handle from the most recent opnToRead or opnToWrite.
     */
    SQLiteDatabase database_ob;

    /**
     * Nothing is opened here, so the table is not created until the first read or write.
     */
    public Byaktigat2Adapter(Context context) {
        this.context = context;
    }

    // open database to access already saved data
    public Byaktigat2Adapter opnToRead() {
        openHelper_ob = new Byaktigat2OpenHelper(context, Byaktigat2OpenHelper.DATABASE_NAME, null, Byaktigat2OpenHelper.VERSION);
        // getReadableDatabase normally returns the same writable handle and opens it read-only
        // only when it cannot open it for writing.
        database_ob = openHelper_ob.getReadableDatabase();
        return this;
    }

    // open database to enter data
    public Byaktigat2Adapter opnToWrite() {
        openHelper_ob = new Byaktigat2OpenHelper(context, Byaktigat2OpenHelper.DATABASE_NAME, null, Byaktigat2OpenHelper.VERSION);
        // The first open on a device runs the helper's onCreate, which creates the table.
        database_ob = openHelper_ob.getWritableDatabase();
        return this;
    }

    // close database, after data-entry is done
    public void Close() {
        // An open method must run before this, or database_ob is still null and the call throws a
        // NullPointerException.
        database_ob.close();
    }

    // Insert the details to the table
    public void insertDetails(String cidNo, String byapar, String udhyog, String sapati, String bankShare, String bankNagad
            , String furniture, String gahanagitna, String anyafutkar, String bankriin, String sahuriin, String afantariin
            , String anyariin, String rojgaribata, String byaparbata, String baidesikbata, String krishibata
            , String gharbahalbata, String pensionbata, String bidibata, String khadyaanna, String latakapada, String saichik
            , String upachaar, String manoranjan, String chadparva, String bimabank, String gharbada, String utility
            , String bhaipari, String sanchayakos, String nmcbachat, String anyabachat, String jiwanbima) {
        // The method opens the database itself, so callers do not need to open it first.
        opnToWrite();
        ContentValues contentValues_ob = new ContentValues();
        // These literal keys must match the BYAKTIGAT2 column names exactly; SQLiteDatabase.insert
        // reports a key that is not a column by returning -1 and saving no row.
        contentValues_ob.put("CID_NO", cidNo);
        contentValues_ob.put("BYAPAR_BYAWASAYA", byapar);
        contentValues_ob.put("UDHYOG_DHANDA", udhyog);
        contentValues_ob.put("SAPATI", sapati);
        contentValues_ob.put("BANK_COMPANY_SHARE", bankShare);
        contentValues_ob.put("BANK_NAGAD", bankNagad);
        contentValues_ob.put("FURNITURE_UPAKARAN", furniture);
        contentValues_ob.put("GAHRGAHANA",gahanagitna);
        contentValues_ob.put("ANYA_FUTKAR",anyafutkar);
        contentValues_ob.put("BANK_RIN",bankriin);
        contentValues_ob.put("SAHU_RIN",sahuriin);
        contentValues_ob.put("AFANTA_RIN",afantariin);
        contentValues_ob.put("ANYA_RIN",anyariin);
        contentValues_ob.put("ROJGARIBATA", rojgaribata);
        contentValues_ob.put("BYAPARBATA",byaparbata);
        contentValues_ob.put("BAIDESIK_ROJGARIBATA",baidesikbata);
        contentValues_ob.put("KRISHIBATA",krishibata);
        contentValues_ob.put("GHARBAHALBATA", gharbahalbata);
        contentValues_ob.put("PENSIONBATA",pensionbata);
        contentValues_ob.put("BIDIDBATA",bidibata);
        contentValues_ob.put("KHADYANNA",khadyaanna);
        contentValues_ob.put("LATAKAPADA",latakapada);
        contentValues_ob.put("SAICHIK",saichik);
        contentValues_ob.put("UPACHAR",upachaar);
        contentValues_ob.put("MANORANJAN",manoranjan);
        contentValues_ob.put("CHADPARVA",chadparva);
        contentValues_ob.put("BIMA_BANK",bimabank);
        contentValues_ob.put("GHARVADA",gharbada);
        contentValues_ob.put("UTILITY",utility);
        contentValues_ob.put("BHAIPARI",bhaipari);
        contentValues_ob.put("SANCHAYAKOS",sanchayakos);
        contentValues_ob.put("NMC_BACHAT",nmcbachat);
        contentValues_ob.put("ANYA_BACHAT",anyabachat);
        contentValues_ob.put("JIWAN_BIMA",jiwanbima);
        // The row id, or -1 on failure, is ignored. Nothing here checks for an existing CID_NO, so
        // saving twice adds two rows, and deleteEntry later removes both.
        database_ob.insert("BYAKTIGAT2", null, contentValues_ob);
        Close();
    }

    // This function queries the second database with the user-entered CID NO and
    // returns the cursor
    public Cursor queryCIDNo(String cIDNo) {
        // This order fixes the cursor indices: 0 is CID_NO, 1 is BYAPAR_BYAWASAYA and 33 is
        // JIWAN_BIMA, so code that reads by index depends on it; _id is not fetched.
        String columns[] = {"CID_NO", "BYAPAR_BYAWASAYA","UDHYOG_DHANDA", "SAPATI", "BANK_COMPANY_SHARE",
                "BANK_NAGAD", "FURNITURE_UPAKARAN", "GAHRGAHANA"
                , "ANYA_FUTKAR", "BANK_RIN", "SAHU_RIN", "AFANTA_RIN", "ANYA_RIN", "ROJGARIBATA",
                "BYAPARBATA", "BAIDESIK_ROJGARIBATA", "KRISHIBATA",
                "GHARBAHALBATA", "PENSIONBATA", "BIDIDBATA", "KHADYANNA",
                "LATAKAPADA", "SAICHIK", "UPACHAR", "MANORANJAN",
                "CHADPARVA", "BIMA_BANK","GHARVADA", "UTILITY",
                "BHAIPARI", "SANCHAYAKOS", "NMC_BACHAT",
                "ANYA_BACHAT", "JIWAN_BIMA"};

        // The database is left open because the returned cursor reads from it, and the caller
        // calls Close once it has finished with the cursor.
        opnToWrite();
        // cIDNo is bound to the ? placeholder and is not joined into the SQL text; an unknown
        // number gives a cursor with no rows, so moveToFirst returns false.
        Cursor cursor_ob = database_ob.query("BYAKTIGAT2", columns, "CID_NO" + "=?",
                new String[]{cIDNo}, null, null, null);
        return cursor_ob;
    }

    // delete the CID No. details from the database
    public void deleteEntry(String cid) {
        // Removes every row with this CID_NO, and a missing one deletes nothing.
        opnToRead();
        // The count of deleted rows is discarded, so callers cannot tell a removal from a CID
        // number that matched nothing.
        database_ob.delete("BYAKTIGAT2", "CID_NO" + "=?", new String[]{cid});
        Close();
    }
}
