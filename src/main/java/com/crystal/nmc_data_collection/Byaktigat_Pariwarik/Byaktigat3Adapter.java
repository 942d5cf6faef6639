/*
 * Wraps one SQLite table managed by Byaktigat3OpenHelper with calls to insert a full record, fetch
 * records by CID number and delete them. Each operation first opens the database through
 * opnToWrite or opnToRead. Those build a fresh helper and store both it and the opened handle in
 * fields that the other methods then use. insertDetails and deleteEntry close the handle
 * themselves once done. queryCIDNo leaves it open because the returned cursor reads through it.
 */
package com.crystal.nmc_data_collection.Byaktigat_Pariwarik;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class Byaktigat3Adapter {

    /**
     * Replaced by every opnToRead or opnToWrite call; used to open the database and to reach the
     * table and column name constants.
     */
    Byaktigat3OpenHelper openHelper_ob;
    Context context;
    /**
     * Handle from the latest open call; Close acts on it, so an open call must have run first.
     */
    SQLiteDatabase database_ob;

    public Byaktigat3Adapter(Context context){
        this.context = context;
    }

    /**
     * Returns this so a call can be chained; getReadableDatabase only falls back to a read-only
     * handle when the database cannot be opened for writing.
     */
    public Byaktigat3Adapter opnToRead(){
        openHelper_ob = new Byaktigat3OpenHelper(context, Byaktigat3OpenHelper.DATABASE_NAME, null, Byaktigat3OpenHelper.VERSION);
        database_ob = openHelper_ob.getReadableDatabase();
        return this;
    }

    public Byaktigat3Adapter opnToWrite(){
        openHelper_ob = new Byaktigat3OpenHelper(context, Byaktigat3OpenHelper.DATABASE_NAME, null, Byaktigat3OpenHelper.VERSION);
        database_ob = openHelper_ob.getWritableDatabase();
        return this;
    }

    /**
     * Closes only the current database handle; the helper object is left as is, and the next open
     * call makes a new one.
     */
    public void Close(){
        database_ob.close();
    }

    /**
     * Each parameter is put under a matching column constant, in the same order as the select list
     * in queryCIDNo. The database is opened and closed inside the call, so no prior open is
     * needed.
     */
    public void insertDetails(String cid_no,
                              String anyabank_karobar, String anyabank_karja, String anyama_jamma, String bitiya_karobar,
                              String karja_karobar, String nmcnai_kina, String jiwanstar, String sadharan,
                              String sadasya_shikshya, String kasto, String sujhav, String samajik_sanjal,
                              String television, String bidhutiya, String chulo, String sauchalaya, String bijuli, String jiwansaili,
                              String swastya_awastha, String dirgharog, String byaktigat_upachar, String batabaran, String khetiyogya,
                              String sinchai, String baidesik, String masik_rakam,String bhraman, String anya_sahakari,
                              String students, String total_students, String gov_school, String private_school,
                              String gov_college, String private_college, String bidesh){

        opnToWrite();

        ContentValues contentValues = new ContentValues();

        contentValues.put(openHelper_ob.CID_NO, cid_no);
        contentValues.put(openHelper_ob.ANYABANK_KAROBAR, anyabank_karobar);
        contentValues.put(openHelper_ob.ANYABANK_KARJARAKAM, anyabank_karja);
        contentValues.put(openHelper_ob.ANYAMA_JAMMARAKAM, anyama_jamma);
        contentValues.put(openHelper_ob.BITIYA_KAROBARKO_AWASTHA, bitiya_karobar);
        contentValues.put(openHelper_ob.KARJA_KAROBAR_MAHASUS, karja_karobar);
        contentValues.put(openHelper_ob.NMC_NAIKINA, nmcnai_kina);
        contentValues.put(openHelper_ob.JIWANSTAR_SAMBANDHIT, jiwanstar);
        contentValues.put(openHelper_ob.SADHARAN_SABHA, sadharan);
        contentValues.put(openHelper_ob.SADASYA_SHIKSHYA, sadasya_shikshya);
        contentValues.put(openHelper_ob.SADASYA_SHIKSHYA_KSTO, kasto);
        contentValues.put(openHelper_ob.SUJHAV, sujhav);
        contentValues.put(openHelper_ob.SAMAJIK_SANJAL, samajik_sanjal);
        contentValues.put(openHelper_ob.TELEVISION_CABLE, television);
        contentValues.put(openHelper_ob.BIDHUTIYA_UPAKARAN, bidhutiya);
        contentValues.put(openHelper_ob.CHULOKO_PRAYOG, chulo);
        contentValues.put(openHelper_ob.SAUCHALAYAKO_PRAYOG, sauchalaya);
        contentValues.put(openHelper_ob.BIJULIKO_PRAYOG, bijuli);
        contentValues.put(openHelper_ob.JIWANSAILI, jiwansaili);
        contentValues.put(openHelper_ob.SWASTYA_AWASTHA, swastya_awastha);
        contentValues.put(openHelper_ob.KUN_DIRGHAROG, dirgharog);
        contentValues.put(openHelper_ob.BYAKTIGAT_UPACHAR_KHARCHA, byaktigat_upachar);
        contentValues.put(openHelper_ob.BATABARAN_PARYABARAN, batabaran);
        contentValues.put(openHelper_ob.KHETIYOGYA_JAMIN, khetiyogya);
        contentValues.put(openHelper_ob.SINCHAIKO_MADHYAM, sinchai);
        contentValues.put(openHelper_ob.BAIDESIK_ROJGARIKO_AWASTHA, baidesik);
        contentValues.put(openHelper_ob.MASIK_RAKAM, masik_rakam);
        contentValues.put(openHelper_ob.BHRAMAN_YATRA, bhraman);
        contentValues.put(openHelper_ob.ANYA_SAHAKARI, anya_sahakari);
        contentValues.put(openHelper_ob.STUDENTS, students);
        contentValues.put(openHelper_ob.TOTAL_STUDENTS, total_students);
        contentValues.put(openHelper_ob.GOV_SCHOOL, gov_school);
        contentValues.put(openHelper_ob.PRIVATE_SCHOOL, private_school);
        contentValues.put(openHelper_ob.GOV_COLLEGE, gov_college);
        contentValues.put(openHelper_ob.PRIVATE_COLLEGE, private_college);
        contentValues.put(openHelper_ob.BIDESH, bidesh);

        // The row id that insert returns, or -1 when SQLite refuses the row, is not passed back to
        // the caller.
        database_ob.insert(openHelper_ob.TABLE_NAME, null, contentValues);

        Close();
    }

    /**
     * Returns every row whose CID_NO equals the argument, possibly none. Columns come in the same
     * order as insertDetails writes them, so cursor index 0 is CID_NO and index 35 is BIDESH. The
     * caller must finish reading the cursor and then call Close, since the database stays open for
     * it.
     */
    public Cursor queryCIDNo(String cid_no){

        String columns[] = {openHelper_ob.CID_NO, openHelper_ob.ANYABANK_KAROBAR, openHelper_ob.ANYABANK_KARJARAKAM, openHelper_ob.ANYAMA_JAMMARAKAM,
                openHelper_ob.BITIYA_KAROBARKO_AWASTHA, openHelper_ob.KARJA_KAROBAR_MAHASUS, openHelper_ob.NMC_NAIKINA, openHelper_ob.JIWANSTAR_SAMBANDHIT,
                openHelper_ob.SADHARAN_SABHA, openHelper_ob.SADASYA_SHIKSHYA, openHelper_ob.SADASYA_SHIKSHYA_KSTO, openHelper_ob.SUJHAV,
                openHelper_ob.SAMAJIK_SANJAL, openHelper_ob.TELEVISION_CABLE, openHelper_ob.BIDHUTIYA_UPAKARAN, openHelper_ob.CHULOKO_PRAYOG,
                openHelper_ob.SAUCHALAYAKO_PRAYOG, openHelper_ob.BIJULIKO_PRAYOG, openHelper_ob.JIWANSAILI, openHelper_ob.SWASTYA_AWASTHA,
                openHelper_ob.KUN_DIRGHAROG, openHelper_ob.BYAKTIGAT_UPACHAR_KHARCHA, openHelper_ob.BATABARAN_PARYABARAN, openHelper_ob.KHETIYOGYA_JAMIN,
                openHelper_ob.SINCHAIKO_MADHYAM, openHelper_ob.BAIDESIK_ROJGARIKO_AWASTHA, openHelper_ob.MASIK_RAKAM,openHelper_ob.BHRAMAN_YATRA,
                openHelper_ob.ANYA_SAHAKARI, openHelper_ob.STUDENTS, openHelper_ob.TOTAL_STUDENTS, openHelper_ob.GOV_SCHOOL,
                openHelper_ob.PRIVATE_SCHOOL, openHelper_ob.GOV_COLLEGE, openHelper_ob.PRIVATE_COLLEGE, openHelper_ob.BIDESH};

        // The database must be opened before the query because database_ob is read on the next
        // line; whatever handle was held before is replaced.
        opnToWrite();
        Cursor cursor = database_ob.query(openHelper_ob.TABLE_NAME, columns, openHelper_ob.CID_NO+"=?",
                new String[]{cid_no}, null, null, null);
        return cursor;
    }

    public void deleteEntry(String cid_no){

        opnToRead();

        // Deletes all matching rows; a CID_NO with no rows removes nothing and raises no error.
        database_ob.delete(openHelper_ob.TABLE_NAME, openHelper_ob.CID_NO+"=?", new String[]{cid_no});
        Close();
    }
}
