/*
 * Shows the six form sections of one record, keyed by the "cid_no" intent extra, and uploads that
 * record's stored rows to a web service. Each section that already has stored rows gets a tick and
 * is disabled. Section 1 is checked once in onCreate, sections 2–6 on every onResume, and sections
 * 3–6 also from the "section" extra returned by a sub-activity. The upload menu item checks
 * connectivity and that five sections have rows, then asks for confirmation and runs Upload.
 * Upload builds one JSON payload, posts it, and on a success flag of "1" deletes the record
 * through six adapters and returns to MainActivity.
 */
package com.crystal.nmc_data_collection;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.crystal.nmc_data_collection.Byaktigat_Pariwarik.Byaktigat1;
import com.crystal.nmc_data_collection.Byaktigat_Pariwarik.Byaktigat1Adapter;
import com.crystal.nmc_data_collection.Byaktigat_Pariwarik.Byaktigat2;
import com.crystal.nmc_data_collection.Byaktigat_Pariwarik.Byaktigat2Adapter;
import com.crystal.nmc_data_collection.Byaktigat_Pariwarik.Byaktigat3;
import com.crystal.nmc_data_collection.Byaktigat_Pariwarik.Byaktigat3Adapter;
import com.crystal.nmc_data_collection.Photo.ImageAdapter;
import com.crystal.nmc_data_collection.Photo.Photo_Activity;
import com.crystal.nmc_data_collection.Samanya_Bibaran.SamanyaAdapter;
import com.crystal.nmc_data_collection.Samanya_Bibaran.SthaiAdapter;
import com.crystal.nmc_data_collection.Santusti_Mapan.SantustiAdapter;
import com.crystal.nmc_data_collection.Santusti_Mapan.Santusti_Mapan;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity for the single record held in cid_no; every query, launch extra and delete below uses
 * that one value.
 */
public class Upload_Data extends AppCompatActivity {

    /**
     * The six section views, bound to R.id.section1 to section6; a section with a tick is also
     * disabled, so a saved section cannot be opened again from here.
     */
    TextView section1, section2, section3, section4, section5, section6;

    /**
     * Record key from the launching intent's "cid_no" extra, or null if that extra is absent;
     * passed unchanged to each sub-activity and to every adapter query and delete.
     */
    String cid_no;

    /**
     * One drawable instance, shared by all six views as their right-hand compound drawable.
     */
    Drawable tick;

    /**
     * Reused by onResume and the upload menu handler; each is closed right after its row count is
     * read, so none stays open between calls. Upload uses its own local cursors instead.
     */
    Cursor samanyaCursor, byaktigat1Cursor, byaktigat2Cursor, byaktigat3Cursor, imageCursor, santustiCursor;

    /**
     * Built once in onCreate and reused by the UI-thread checks and by Upload's background work.
     */
    ImageAdapter imageAdapter;
    SamanyaAdapter samanyaAdapter;
    Byaktigat1Adapter byaktigat1Adapter;
    Byaktigat2Adapter byaktigat2Adapter;
    Byaktigat3Adapter byaktigat3Adapter;
    SantustiAdapter santustiAdapter;
    SthaiAdapter sthaiAdapter;

	/**
	 * Starts true but is overwritten by the connectivity check on every upload tap before it is
	 * read.
	 */
	Boolean isInternetPresent = true;
	ConnectionDetector cd;

    /**
     * Creates the views and adapters before any query, since the tick logic needs both. Only
     * section 1 is checked here; it gets no click listener, so it is only ever displayed.
     */
    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.data_collection_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("सेक्सनहरू");

		cd = new ConnectionDetector(Upload_Data.this);
        imageAdapter = new ImageAdapter(Upload_Data.this);
        samanyaAdapter = new SamanyaAdapter(Upload_Data.this);
        byaktigat1Adapter = new Byaktigat1Adapter(Upload_Data.this);
        byaktigat2Adapter = new Byaktigat2Adapter(Upload_Data.this);
        byaktigat3Adapter = new Byaktigat3Adapter(Upload_Data.this);
        santustiAdapter = new SantustiAdapter(Upload_Data.this);
        sthaiAdapter = new SthaiAdapter(Upload_Data.this);

        section1 = (TextView) findViewById(R.id.section1);
        section2 = (TextView) findViewById(R.id.section2);
        section3 = (TextView) findViewById(R.id.section3);
        section4 = (TextView) findViewById(R.id.section4);
        section5 = (TextView) findViewById(R.id.section5);
        section6 = (TextView) findViewById(R.id.section6);

        // Loaded once here and reused for every tick set later in this activity.
        tick = getApplicationContext().getResources().getDrawable(R.drawable.tick);

        cid_no = getIntent().getStringExtra("cid_no");

        // A row count above zero counts as "section saved". Section 1 is not checked again in
        // onResume because no sub-activity for it is launched from this screen.
        samanyaCursor = samanyaAdapter.queryCIDNo(cid_no);
        if (samanyaCursor != null && samanyaCursor.getCount() > 0) {
            section1.setCompoundDrawablesWithIntrinsicBounds(null, null, tick, null);
            section1.setEnabled(false);
        }
        samanyaCursor.close();

        // All five sections use request code 1 and pass cid_no on; onActivityResult tells them
        // apart only by the returned "section" extra, not by the request code.
        section2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(getApplicationContext(), Byaktigat1.class);
                i.putExtra("cid_no", cid_no);
                startActivityForResult(i, 1);
            }
        });

        section3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(getApplicationContext(), Byaktigat2.class);
                i.putExtra("cid_no", cid_no);
                startActivityForResult(i, 1);
            }
        });

        section4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(getApplicationContext(), Byaktigat3.class);
                i.putExtra("cid_no", cid_no);
                startActivityForResult(i, 1);
            }
        });


        section5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Section 5 is the photo section; its saved state comes from
                // imageAdapter.queryGhardhuri rather than a queryCIDNo call.
                Intent i = new Intent(getApplicationContext(), Photo_Activity.class);
                i.putExtra("cid_no", cid_no);
                startActivityForResult(i, 1);
            }
        });


        section6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(getApplicationContext(), Santusti_Mapan.class);
                i.putExtra("cid_no", cid_no);
                startActivityForResult(i, 1);
            }
        });


    }

    /**
     * Acts only on request code 1 with RESULT_OK. A "section" value of "3" to "6" ticks and
     * disables the matching view; for example "4" ticks section4. Any other value changes nothing
     * here, and section 2 relies on onResume, which Android runs after this callback anyway.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                String sec = data.getStringExtra("section");

                if (sec.equals("3")) {
                    section3.setCompoundDrawablesWithIntrinsicBounds(null, null, tick, null);
                    section3.setEnabled(false);
                }
                if (sec.equals("4")) {
                    section4.setCompoundDrawablesWithIntrinsicBounds(null, null, tick, null);
                    section4.setEnabled(false);
                }
                if (sec.equals("5")) {
                    section5.setCompoundDrawablesWithIntrinsicBounds(null, null, tick, null);
                    section5.setEnabled(false);
                }

                if (sec.equals("6")) {
                    section6.setCompoundDrawablesWithIntrinsicBounds(null, null, tick, null);
                    section6.setEnabled(false);
                }

            }
        }
    }

    /**
     * Supplies the R.id.upload action that onOptionsItemSelected handles.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_upload, menu);
        return true;
    }

    /**
     * Home goes through onBackPressed, upload runs the checks below, and any other item goes to
     * the superclass. Items handled here return true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;

            case R.id.upload:
				// Connectivity is checked on every tap, so a lost connection blocks the upload
				// before any query runs.
				isInternetPresent = cd.isConnectingToInternet();
				if (isInternetPresent) {

                    // Opens one cursor for each of the five required sections. Each must have at
                    // least one row. For example, zero satisfaction rows shows the "fill up" toast
                    // and no dialog.
                    byaktigat1Cursor = byaktigat1Adapter.queryCIDNo(cid_no);
                    byaktigat2Cursor = byaktigat2Adapter.queryCIDNo(cid_no);
                    byaktigat3Cursor = byaktigat3Adapter.queryCIDNo(cid_no);
                    imageCursor = imageAdapter.queryGhardhuri(cid_no);
                    santustiCursor = santustiAdapter.queryCIDNo(cid_no);

                    // Upload only once every section except the general one has been filled in
                    if ((byaktigat1Cursor != null && byaktigat1Cursor.getCount() > 0) &&
                            (byaktigat2Cursor != null && byaktigat2Cursor.getCount() > 0) &&
                            (byaktigat3Cursor != null && byaktigat3Cursor.getCount() > 0) &&
                            (santustiCursor != null && santustiCursor.getCount() > 0) &&
                            (imageCursor != null && imageCursor.getCount() > 0)) {


                        // The title is the app name wrapped in an HTML font colour. The dialog
                        // cannot be cancelled, so the user must choose YES or NO.
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Upload_Data.this);
                        alertDialog.setTitle(Html.fromHtml("<font color='#FF7F27'>" +
                                getApplicationContext().getResources().getString(R.string.app_name) + " !</font>"));


                        alertDialog.setMessage("Do you want Upload data ?");

                        alertDialog.setCancelable(false);
                        alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // A new Upload is created on each YES, because an AsyncTask
                                // instance can only be executed once.
                                new Upload().execute();

                            }
                        });

                        alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();

                            }
                        });
                        alertDialog.show();


                    } else {
                        Toast.makeText(getApplicationContext(), "Please Fill up the Form Properly !", Toast.LENGTH_LONG).show();
                    }
                    // Closed on both branches; the dialog callbacks do not read these cursors, and
                    // Upload reopens its own.
                    byaktigat1Cursor.close();
                    byaktigat2Cursor.close();
                    byaktigat3Cursor.close();
                    imageCursor.close();
                    santustiCursor.close();
                } else {
                    Toast.makeText(getApplicationContext(), "Internet Connection Required !", Toast.LENGTH_SHORT).show();
                }

                break;


            default:
                return super.onOptionsItemSelected(item);
        }
        // Both handled cases fall through to here and report the item as consumed.
        return true;
    }

    /**
     * The action-bar home item routes here, so it behaves the same as the system back button.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Re-checks sections 2–6 whenever the screen returns to the front, so a section saved in a
     * sub-activity is ticked even without a result extra. Ticks are only ever added, never
     * removed: a section with zero rows keeps its current state.
     */
    @Override
    public void onResume() {
        super.onResume();

        imageCursor = imageAdapter.queryGhardhuri(cid_no);
        if (imageCursor != null && imageCursor.getCount() > 0) {
            section5.setCompoundDrawablesWithIntrinsicBounds(null, null, tick, null);
            section5.setEnabled(false);
        }
        imageCursor.close();

        byaktigat1Cursor = byaktigat1Adapter.queryCIDNo(cid_no);
        if (byaktigat1Cursor != null && byaktigat1Cursor.getCount() > 0) {
            section2.setCompoundDrawablesWithIntrinsicBounds(null, null, tick, null);
            section2.setEnabled(false);
        }
        byaktigat1Cursor.close();

        byaktigat2Cursor = byaktigat2Adapter.queryCIDNo(cid_no);
        if (byaktigat2Cursor != null && byaktigat2Cursor.getCount() > 0) {
            section3.setCompoundDrawablesWithIntrinsicBounds(null, null, tick, null);
            section3.setEnabled(false);
        }
        byaktigat2Cursor.close();

        byaktigat3Cursor = byaktigat3Adapter.queryCIDNo(cid_no);
        if (byaktigat3Cursor != null && byaktigat3Cursor.getCount() > 0) {
            section4.setCompoundDrawablesWithIntrinsicBounds(null, null, tick, null);
            section4.setEnabled(false);
        }
        byaktigat3Cursor.close();

        santustiCursor = santustiAdapter.queryCIDNo(cid_no);
        if (santustiCursor != null && santustiCursor.getCount() > 0) {
            section6.setCompoundDrawablesWithIntrinsicBounds(null, null, tick, null);
            section6.setEnabled(false);
        }
        santustiCursor.close();


    }

    /**
     * Params and progress are unused. The result is the raw server response string, which
     * onPostExecute parses.
     */
    class Upload extends AsyncTask<String, String, String> {

        /**
         * Created with the task instance, on the UI thread, because Upload is constructed inside
         * the dialog's click handler.
         */
        ProgressDialog pdLoading = new ProgressDialog(Upload_Data.this);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            //this method will be running on UI thread
            pdLoading.setMessage("Uploading Data, Please Wait... !");
            // Cannot be cancelled, so the screen stays blocked until onPostExecute dismisses it.
            pdLoading.setCancelable(false);
            pdLoading.show();

        }

        /**
         * Reads every stored table for cid_no and turns each row into a JSON object, reading each
         * column by its index. Each key is tied to a column position, so if an adapter changed its
         * column order, values would go out under the wrong keys without any error.
         */
        @Override
        protected String doInBackground(String... params) {
            WebRequest webreq = new WebRequest(getApplicationContext());

            // param1 holds its one "data" entry only if the whole payload builds without a
            // JSONException; the post below runs in either case.
            String data = "";
            HashMap<String, String> param1 = new HashMap<String, String>();

            try {

                // sec_obj collects five arrays under fixed key names. These local arrays hide the
                // TextView fields of the same names inside this method.
                JSONObject sec_obj = new JSONObject();
                JSONArray section1 = new JSONArray();
                JSONArray section2 = new JSONArray();
                JSONArray section3 = new JSONArray();
                JSONArray section4 = new JSONArray();
                JSONArray section5 = new JSONArray();

                // Each matching row adds one object, so a table with no rows for cid_no produces
                // an empty array under its key.
                Cursor samanyaCursor = samanyaAdapter.queryCIDNo(cid_no);
                while (samanyaCursor.moveToNext()) {

                    JSONObject sec1 = new JSONObject();
                    // This table is read at columns 0 to 27, with cid_no at index 7; the other
                    // tables below hold cid_no at index 0.
                    sec1.put("name", samanyaCursor.getString(0));
                    sec1.put("dob", samanyaCursor.getString(1));
                    sec1.put("citizenship_no", samanyaCursor.getString(2));
                    sec1.put("voter_id", samanyaCursor.getString(3));
                    sec1.put("licence_no", samanyaCursor.getString(4));
                    sec1.put("passport_no", samanyaCursor.getString(5));
                    sec1.put("sadasya_no", samanyaCursor.getString(6));
                    sec1.put("cid_no", samanyaCursor.getString(7));
                    sec1.put("sagol_cid_no", samanyaCursor.getString(8));
                    sec1.put("ikai_id", samanyaCursor.getString(9));
                    sec1.put("sadasyabaneko_date", samanyaCursor.getString(10));
                    sec1.put("sawik_mun", samanyaCursor.getString(11));
                    sec1.put("sawik_ward", samanyaCursor.getString(12));
                    sec1.put("halko_mun", samanyaCursor.getString(13));
                    sec1.put("halko_ward", samanyaCursor.getString(14));
                    sec1.put("halko_tole", samanyaCursor.getString(15));
                    sec1.put("halko_bato", samanyaCursor.getString(16));
                    sec1.put("halko_jilla", samanyaCursor.getString(17));
                    sec1.put("now_mun", samanyaCursor.getString(18));
                    sec1.put("now_ward", samanyaCursor.getString(19));
                    sec1.put("now_tole", samanyaCursor.getString(20));
                    sec1.put("now_bato", samanyaCursor.getString(21));
                    sec1.put("now_jilla", samanyaCursor.getString(22));
                    sec1.put("contact_no", samanyaCursor.getString(23));
                    sec1.put("mobile_no", samanyaCursor.getString(24));
                    sec1.put("email", samanyaCursor.getString(25));
                    sec1.put("entry_date", samanyaCursor.getString(26));
                    sec1.put("location", samanyaCursor.getString(27));

                    section1.put(sec1);
                }
                samanyaCursor.close();

                sec_obj.put("general_detail", section1);

                // This table is read at columns 0 to 32 and sent under
                // "byaktigat_pariwarik_bibaran1".
                Cursor byaktigat1Cursor = byaktigat1Adapter.queryCIDNo(cid_no);
                while (byaktigat1Cursor.moveToNext()) {
                    JSONObject sec2 = new JSONObject();
                    sec2.put("cid_no", byaktigat1Cursor.getString(0));
                    sec2.put("total_sagol", byaktigat1Cursor.getString(1));
                    sec2.put("total_female", byaktigat1Cursor.getString(2));
                    sec2.put("total_male", byaktigat1Cursor.getString(3));
                    sec2.put("total_others", byaktigat1Cursor.getString(4));
                    sec2.put("total_apanga", byaktigat1Cursor.getString(5));
                    sec2.put("bywahik_awastha", byaktigat1Cursor.getString(6));
                    sec2.put("gharmuli", byaktigat1Cursor.getString(7));
                    sec2.put("qualification", byaktigat1Cursor.getString(8));
                    sec2.put("bisaya", byaktigat1Cursor.getString(9));
                    sec2.put("adhyan_gareko_thau", byaktigat1Cursor.getString(10));
                    sec2.put("matribhasa", byaktigat1Cursor.getString(11));
                    sec2.put("bolnasakne_bhasa", byaktigat1Cursor.getString(12));
                    sec2.put("dharma", byaktigat1Cursor.getString(13));
                    sec2.put("mukhya_chadparva", byaktigat1Cursor.getString(14));
                    sec2.put("jatigat_samuha", byaktigat1Cursor.getString(15));
                    sec2.put("mukhya_pesa", byaktigat1Cursor.getString(16));
                    sec2.put("bishes_sip", byaktigat1Cursor.getString(17));
                    sec2.put("jaggajaminko_swamitwa", byaktigat1Cursor.getString(18));
                    sec2.put("jaggako_chetrafal", byaktigat1Cursor.getString(19));
                    sec2.put("jaggako_mulya", byaktigat1Cursor.getString(20));
                    sec2.put("gharko_swamitwa", byaktigat1Cursor.getString(21));
                    sec2.put("gharko_prakriti", byaktigat1Cursor.getString(22));
                    sec2.put("gharko_mulya", byaktigat1Cursor.getString(23));
                    sec2.put("sawarisadhan", byaktigat1Cursor.getString(24));
                    sec2.put("cycleko_mulya", byaktigat1Cursor.getString(25));
                    sec2.put("rickshaw_thelako_mulya", byaktigat1Cursor.getString(26));
                    sec2.put("city_auto_rickshawko_mulya", byaktigat1Cursor.getString(27));
                    sec2.put("motorcycle_scooterko_mulya", byaktigat1Cursor.getString(28));
                    sec2.put("halka_charchakeko_mulya", byaktigat1Cursor.getString(29));
                    sec2.put("tracktorko_mulya", byaktigat1Cursor.getString(30));
                    sec2.put("bus_truckko_mulya", byaktigat1Cursor.getString(31));
                    sec2.put("gender", byaktigat1Cursor.getString(32));

                    section2.put(sec2);

                }
                byaktigat1Cursor.close();
                sec_obj.put("byaktigat_pariwarik_bibaran1", section2);

                // This table is read at columns 0 to 33 and sent under
                // "byaktigat_pariwarik_bibaran2".
                Cursor byaktigat2Cursor = byaktigat2Adapter.queryCIDNo(cid_no);
                while (byaktigat2Cursor.moveToNext()) {
                    JSONObject sec3 = new JSONObject();
                    sec3.put("cid_no", byaktigat2Cursor.getString(0));
                    sec3.put("byapar_byawasaya", byaktigat2Cursor.getString(1));
                    sec3.put("udhyog_dhanda", byaktigat2Cursor.getString(2));
                    sec3.put("sapati", byaktigat2Cursor.getString(3));
                    sec3.put("bank_share", byaktigat2Cursor.getString(4));
                    sec3.put("bank_nagad", byaktigat2Cursor.getString(5));
                    sec3.put("furniture_upakaran", byaktigat2Cursor.getString(6));
                    sec3.put("gargahana", byaktigat2Cursor.getString(7));
                    sec3.put("anya_futkar", byaktigat2Cursor.getString(8));
                    sec3.put("bank_rin", byaktigat2Cursor.getString(9));
                    sec3.put("sahu_rin", byaktigat2Cursor.getString(10));
                    sec3.put("afanta_rin", byaktigat2Cursor.getString(11));
                    sec3.put("anya_rin", byaktigat2Cursor.getString(12));
                    sec3.put("rojgaribata_amdani", byaktigat2Cursor.getString(13));
                    sec3.put("byaparbata_amdani", byaktigat2Cursor.getString(14));
                    sec3.put("baidesik_rojgaribata_amdani", byaktigat2Cursor.getString(15));
                    sec3.put("krishibata_amdani", byaktigat2Cursor.getString(16));
                    sec3.put("gharbahalbata_amdani", byaktigat2Cursor.getString(17));
                    sec3.put("pensionbata_amdani", byaktigat2Cursor.getString(18));
                    sec3.put("bibidbata_amdani", byaktigat2Cursor.getString(19));
                    sec3.put("khadyanaa_kharcha", byaktigat2Cursor.getString(20));
                    sec3.put("lattakapada_kharcha", byaktigat2Cursor.getString(21));
                    sec3.put("saichik_kharcha", byaktigat2Cursor.getString(22));
                    sec3.put("upachar_kharcha", byaktigat2Cursor.getString(23));
                    sec3.put("manoranjan_kharcha", byaktigat2Cursor.getString(24));
                    sec3.put("chadparva_kharcha", byaktigat2Cursor.getString(25));
                    sec3.put("bima_bank_kharcha", byaktigat2Cursor.getString(26));
                    sec3.put("gharvada_kharcha", byaktigat2Cursor.getString(27));
                    sec3.put("utility_kharcha", byaktigat2Cursor.getString(28));
                    sec3.put("bhaipari_kharcha", byaktigat2Cursor.getString(29));
                    sec3.put("sanchayakos", byaktigat2Cursor.getString(30));
                    sec3.put("nmcma_bachat", byaktigat2Cursor.getString(31));
                    sec3.put("anyama_bachat", byaktigat2Cursor.getString(32));
                    sec3.put("jiwanbima", byaktigat2Cursor.getString(33));

                    section3.put(sec3);

                }
                byaktigat2Cursor.close();

                sec_obj.put("byaktigat_pariwarik_bibaran2", section3);


                // This table is read at columns 0 to 35 and sent under
                // "byaktigat_pariwarik_bibaran3".
                Cursor byaktigat3Cursor = byaktigat3Adapter.queryCIDNo(cid_no);
                while (byaktigat3Cursor.moveToNext()) {
                    JSONObject sec4 = new JSONObject();
                    sec4.put("cid_no", byaktigat3Cursor.getString(0));
                    sec4.put("anyabank_karobar", byaktigat3Cursor.getString(1));
                    sec4.put("anyabank_karjarakam", byaktigat3Cursor.getString(2));
                    sec4.put("anyama_jamma_rakam", byaktigat3Cursor.getString(3));
                    sec4.put("bitiya_karobarko_awastha", byaktigat3Cursor.getString(4));
                    sec4.put("karja_karobar_mahasus", byaktigat3Cursor.getString(5));
                    sec4.put("nmcnai_kina", byaktigat3Cursor.getString(6));
                    sec4.put("jiwanstar_sambandhit", byaktigat3Cursor.getString(7));
                    sec4.put("sadharan_sabha", byaktigat3Cursor.getString(8));
                    sec4.put("sadasya_shikshya", byaktigat3Cursor.getString(9));
                    sec4.put("sadasya_shikshya_ksto", byaktigat3Cursor.getString(10));
                    sec4.put("sujhav", byaktigat3Cursor.getString(11));
                    sec4.put("samajik_sanjal", byaktigat3Cursor.getString(12));
                    sec4.put("television_cable", byaktigat3Cursor.getString(13));
                    sec4.put("bidhutiya_upakaran", byaktigat3Cursor.getString(14));
                    sec4.put("chuloko_prayog", byaktigat3Cursor.getString(15));
                    sec4.put("sauchalayako_prayog", byaktigat3Cursor.getString(16));
                    sec4.put("bijuliko_prayog", byaktigat3Cursor.getString(17));
                    sec4.put("jiwan_saili", byaktigat3Cursor.getString(18));
                    sec4.put("swastya_awastha", byaktigat3Cursor.getString(19));
                    sec4.put("kun_dirgharog", byaktigat3Cursor.getString(20));
                    sec4.put("byaktigat_upachar_kharcha", byaktigat3Cursor.getString(21));
                    sec4.put("batabaran_paryawaran", byaktigat3Cursor.getString(22));
                    sec4.put("khetiyogya_jamin", byaktigat3Cursor.getString(23));
                    sec4.put("sinchaiko_madhyam", byaktigat3Cursor.getString(24));
                    sec4.put("baidesik_rojgariko_awastha", byaktigat3Cursor.getString(25));
                    sec4.put("masik_rakam", byaktigat3Cursor.getString(26));
                    sec4.put("bhraman_yatra", byaktigat3Cursor.getString(27));
                    sec4.put("anya_sahakari", byaktigat3Cursor.getString(28));
                    sec4.put("students", byaktigat3Cursor.getString(29));
                    sec4.put("total_students", byaktigat3Cursor.getString(30));
                    sec4.put("gov_school", byaktigat3Cursor.getString(31));
                    sec4.put("private_school", byaktigat3Cursor.getString(32));
                    sec4.put("gov_college", byaktigat3Cursor.getString(33));
                    sec4.put("private_college", byaktigat3Cursor.getString(34));
                    sec4.put("foreign", byaktigat3Cursor.getString(35));

                    section4.put(sec4);

                }
                byaktigat3Cursor.close();

                sec_obj.put("byaktigat_pariwarik_bibaran3", section4);



                // This table is read at columns 0 to 12 and sent under "sadasysko_santusti_mapan".
                Cursor santustiCursor = santustiAdapter.queryCIDNo(cid_no);
                while (santustiCursor.moveToNext()) {

                    JSONObject sec5 = new JSONObject();
                    sec5.put("cid_no", santustiCursor.getString(0));
                    sec5.put("nikchep_yojana", santustiCursor.getString(1));
                    sec5.put("karja_niti", santustiCursor.getString(2));
                    sec5.put("share_lavansh", santustiCursor.getString(3));
                    sec5.put("karmachariko_bewahar", santustiCursor.getString(4));
                    sec5.put("samitiko_byawahar", santustiCursor.getString(5));
                    sec5.put("sansthako_prabav", santustiCursor.getString(6));
                    sec5.put("bhawtik_subidha", santustiCursor.getString(7));
                    sec5.put("counter_sewa", santustiCursor.getString(8));
                    sec5.put("samitiko_chyamata", santustiCursor.getString(9));
                    sec5.put("emandharita", santustiCursor.getString(10));
                    sec5.put("sakriyata", santustiCursor.getString(11));
                    sec5.put("mobile_banking", santustiCursor.getString(12));

                    section5.put(sec5);
                }
                santustiCursor.close();

                sec_obj.put("sadasysko_santusti_mapan", section5);
                // The final shape is {"data":[sec_obj]}, a one-element array holding the five
                // section arrays. Its string form becomes the single form parameter, also named
                // "data".
                JSONObject jsonObject = new JSONObject();
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(sec_obj);
                jsonObject.put("data", jsonArray);
                data = jsonObject.toString();
                param1.put("data", data);

            } catch (JSONException je) {
                Toast.makeText(getApplicationContext(), "No Items to Upload !", Toast.LENGTH_LONG).show();


            }

            // The endpoint is the R.string.url resource with "api/insert" appended directly, so
            // the resource must end with a path separator for the two to join.
            String url = getResources().getString(R.string.url) + "api/insert";

            // Sends a POST with param1 as the form parameters. The response string goes back
            // unchanged as the task result.
            String result = webreq.makeWebServiceCall(url, WebRequest.POST, param1);

            Log.d("Response: ", "> " + result);

            return result;
        }

        /**
         * Runs on the UI thread. The progress dialog is dismissed first, so it closes on every
         * outcome. Only a "success" value whose string form is "1" counts: {"success":"1"} and
         * {"success":1} both succeed, since getString turns numbers into text, while {"success":0}
         * fails. A missing key or a non-JSON response throws JSONException and shows the same
         * failure toast.
         */
        @Override
        protected void onPostExecute(String result) {

            pdLoading.dismiss();
            try {
                JSONObject js = new JSONObject(result);
                String data = js.getString("success");
                if(data.equals("1")){
                    // Cannot be cancelled, so the local rows are deleted only after the user taps
                    // OK.
                    android.support.v7.app.AlertDialog.Builder alert= new android.support.v7.app.AlertDialog.Builder(Upload_Data.this);
                    alert.setMessage("Data Successfully Uploaded !");
                    alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                            // The local rows for cid_no are removed only after the server has
                            // reported success, so a failed upload leaves the stored data in place
                            // for a retry.
                            samanyaAdapter.deleteEntry(cid_no);
                            byaktigat1Adapter.deleteEntry(cid_no);
                            byaktigat2Adapter.deleteEntry(cid_no);
                            byaktigat3Adapter.deleteEntry(cid_no);
                            santustiAdapter.deleteEntry(cid_no);
                            sthaiAdapter.deleteEntry(cid_no);

                            // Opens MainActivity and finishes this screen, so back does not return
                            // to a record whose rows have just been deleted.
                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                            startActivity(intent);
                            finish();

                        }
                    });
                    alert.setCancelable(false);
                    alert.show();
                }else {
                    Toast.makeText(getApplicationContext(), "Failed to Upload Data !", Toast.LENGTH_LONG).show();

                }
            } catch (JSONException e) {
                Toast.makeText(getApplicationContext(), "Failed to Upload Data !", Toast.LENGTH_LONG).show();
            }
        }

    }
}
