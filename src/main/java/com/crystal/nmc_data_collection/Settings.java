/*
 * Downloads three sets of reference data from the server and stores them in local tables through
 * adapter classes: offices with their units, member setup records, and municipalities with their
 * wards, toles and bato. Each of the three text views works as a button. A click checks
 * connectivity, asks for confirmation, then runs an AsyncTask that fetches the reply on a
 * background thread and parses and stores it on the UI thread. onResume queries the local tables
 * and puts a tick beside each set that already has rows. After a successful store the activity
 * finishes and starts itself again, so onResume runs on a fresh screen and shows the new tick. The
 * adapters and the relative_loading overlay are fields shared by the listeners, onResume and all
 * three tasks.
 */
package com.crystal.nmc_data_collection;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.crystal.nmc_data_collection.Samanya_Bibaran.AkaiAdapter;
import com.crystal.nmc_data_collection.Samanya_Bibaran.Akai_Model;
import com.crystal.nmc_data_collection.Samanya_Bibaran.KaryalayaAdapter;
import com.crystal.nmc_data_collection.Samanya_Bibaran.Karyalaya_Model;
import com.crystal.nmc_data_collection.SetupInfo.BatoAdapter;
import com.crystal.nmc_data_collection.SetupInfo.Bato_Model;
import com.crystal.nmc_data_collection.SetupInfo.NagarpalikaAdapter;
import com.crystal.nmc_data_collection.SetupInfo.Nagarpalika_Model;
import com.crystal.nmc_data_collection.SetupInfo.SetupInfoAdapter;
import com.crystal.nmc_data_collection.SetupInfo.Setup_Model;
import com.crystal.nmc_data_collection.SetupInfo.ToleAdapter;
import com.crystal.nmc_data_collection.SetupInfo.Tole_Model;
import com.crystal.nmc_data_collection.SetupInfo.WardAdapter;
import com.crystal.nmc_data_collection.SetupInfo.Ward_Model;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The adapters are created once in onCreate and reused by the click listeners, by onResume and by
 * the inner tasks, which reach them through the enclosing instance.
 */
public class Settings extends AppCompatActivity {
    NagarpalikaAdapter nagarpalikaAdapter;
    WardAdapter wardAdapter;
    ToleAdapter toleAdapter;
    BatoAdapter batoAdapter;
    /**
     * Full-screen loading overlay. Each task shows it in onPreExecute and hides it on the success,
     * empty-data and JSONException branches of onPostExecute.
     */
    RelativeLayout relative_loading;
    /**
     * These views act as load buttons and also as status indicators; onResume sets a tick as their
     * right-hand compound drawable.
     */
    TextView karyalaya_load,anya_load,nagarpalika_load;
    KaryalayaAdapter karyalayaAdapter;
    AkaiAdapter akaiAdapter;
    /**
     * Cursor fields are only used inside onResume, from the query until the close right after the
     * count check.
     */
    Cursor karyalayaCursor;
    Cursor anyaCursor;
    Cursor nagarpalikaCursor;
    SetupInfoAdapter setupInfoAdapter;
    ConnectionDetector cd;
    /**
     * Overwritten on every click and read straight after, so it reflects connectivity at the
     * moment of the tap rather than at startup.
     */
    Boolean isInternetPresent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they find nothing.
        setContentView(R.layout.settings);
        //Activate Action Bar and show back option in the Action Bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Settings");
        //Get tick Drawable
        tick = getApplicationContext().getResources().getDrawable(R.drawable.tick);
        //Find Views
        karyalaya_load = (TextView)findViewById(R.id.karyalaya_load);
        anya_load = (TextView)findViewById(R.id.anya_load);
        nagarpalika_load = (TextView)findViewById(R.id.nagarpalika);
        relative_loading=(RelativeLayout) findViewById(R.id.relative_loading);
        // Hidden at start; it only becomes visible while a load task is running.
        relative_loading.setVisibility(View.GONE);
        //Adapters
        karyalayaAdapter = new KaryalayaAdapter(this);
        akaiAdapter = new AkaiAdapter(this);
        // The same detector is queried by all three click listeners.
        cd = new ConnectionDetector(this);
        setupInfoAdapter = new SetupInfoAdapter(this);
        nagarpalikaAdapter = new NagarpalikaAdapter(this);
        wardAdapter = new WardAdapter(this);
        toleAdapter = new ToleAdapter(this);
        batoAdapter = new BatoAdapter(this);
        //load karyalaya onClick
        karyalaya_load.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked again on each tap, so a connection lost after the screen
                // opened is still caught before any dialog or task starts.
                isInternetPresent = cd.isConnectingToInternet();

                if (isInternetPresent)
                {
                    // The builder takes Settings.this rather than the application context because
                    // a dialog window needs an Activity.
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(Settings.this);
                    alertDialog.setTitle(Html.fromHtml("<font color='#FF7F27'>"+getApplicationContext().getResources().getString(R.string.app_name)+" !</font>"));
                    alertDialog.setMessage("Do you want Load Data ?");
                    // With cancel disabled, the back key or an outside touch cannot dismiss the
                    // prompt; only YES or NO closes it.
                    alertDialog.setCancelable(false);
                    alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // A new task object is created on each confirmation, because an
                            // AsyncTask instance can be executed only once.
                            new Load_Karyalaya_Akai().execute();
                        }
                    });
                    alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // NO only closes the prompt; nothing is loaded and the stored rows
                            // stay as they are.
                            dialog.cancel();
                        }
                    });
                    alertDialog.show();
                }else
                {
                    // When offline, no dialog and no task are started; only this toast appears.
                    Toast.makeText(getApplicationContext(), "No Internet Connection !", Toast.LENGTH_SHORT).show();
                }
            }
        });
        //load other informations onClick
        anya_load.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follows the same check, confirm and load sequence as the office listener, but
                // starts Load_Other.
                isInternetPresent = cd.isConnectingToInternet();

                if (isInternetPresent)
                {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(Settings.this);
                    alertDialog.setTitle(Html.fromHtml("<font color='#FF7F27'>"+getApplicationContext().getResources().getString(R.string.app_name)+" !</font>"));
                    alertDialog.setMessage("Do you want Load Data ?");
                    alertDialog.setCancelable(false);
                    alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            new Load_Other().execute();
                        }
                    });
                    alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    alertDialog.show();
                }else
                {
                    Toast.makeText(getApplicationContext(), "No Internet Connection !", Toast.LENGTH_SHORT).show();
                }
            }
        });
        //load Nagarpalika, Ward, tole and bato details onClick
        nagarpalika_load.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follows the same sequence again, starting Load_Nagarpalika, which fills four
                // tables from one reply.
                isInternetPresent = cd.isConnectingToInternet();

                if (isInternetPresent)
                {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(Settings.this);
                    alertDialog.setTitle(Html.fromHtml("<font color='#FF7F27'>"+getApplicationContext().getResources().getString(R.string.app_name)+" !</font>"));
                    alertDialog.setMessage("Do you want Load Data ?");
                    alertDialog.setCancelable(false);
                    alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            new Load_Nagarpalika().execute();
                        }
                    });
                    alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    alertDialog.show();
                }else
                {
                    Toast.makeText(getApplicationContext(), "No Internet Connection !", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action-bar up arrow enabled in onCreate arrives here and is handled like the
            // back key.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        //Check Karyalaya details fetched
        karyalayaCursor = karyalayaAdapter.queryName();
        // The tick is only ever added here, never removed, so it shows whether the office table
        // held any row when the screen resumed.
        if (karyalayaCursor != null && karyalayaCursor.getCount()>0) {
            karyalaya_load.setCompoundDrawablesWithIntrinsicBounds(null, null, tick, null);
        }
        // Closed right after the count is read; a new cursor is queried on every resume.
        karyalayaCursor.close();
        //Check Other details fetched
        anyaCursor = setupInfoAdapter.queryAll();
        // Any row in the setup table counts as loaded.
        if (anyaCursor != null && anyaCursor.getCount()>0) {
            anya_load.setCompoundDrawablesWithIntrinsicBounds(null, null, tick, null);
        }
        anyaCursor.close();
        //check Nagarpalika and Ward details fetched
        nagarpalikaCursor = nagarpalikaAdapter.queryAll();
        // Only the municipality table is checked; the ward, tole and bato tables are not queried
        // for this tick.
        if (nagarpalikaCursor != null && nagarpalikaCursor.getCount()>0) {
            nagarpalika_load.setCompoundDrawablesWithIntrinsicBounds(null, null, tick, null);
        }
        nagarpalikaCursor.close();
    }
    //Tick Drawable
    Drawable tick;
    //load karyalaya (branches) and akai (ikai) details from server
    private class Load_Karyalaya_Akai extends AsyncTask<String, String, String> {

        ProgressDialog pdLoading = new ProgressDialog(Settings.this);
        HttpURLConnection conn;
        URL url = null;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the UI thread before doInBackground starts, so the overlay is
            // up before the network call begins.
            relative_loading.setVisibility(View.VISIBLE);
        }
        @Override
        protected String doInBackground(String... args) {
            // Runs off the UI thread, so the blocking web call happens here and no views are
            // touched.
            WebRequest webreq=new WebRequest(getApplicationContext());
            // The endpoint is the base address from resources with the branch path appended; the
            // other tasks differ only in this suffix.
            String url=getResources().getString(R.string.url)+"api/branch";

            // Make call to the url
            String result = webreq.makeWebServiceCall(url,1);

            // The whole raw reply is logged before parsing.
            Log.d("Response: ", "> " + result);

            // The reply string is passed to onPostExecute, which runs back on the UI thread and
            // may update views.
            return result;
        }
        @Override
        protected void onPostExecute(String result) {
            // Offices and their units are first collected in two in-memory lists, so nothing is
            // written until parsing has finished.
            ArrayList<Karyalaya_Model> data = new ArrayList<>();
            ArrayList<Akai_Model> data1 = new ArrayList<>();
            try {
                // A reply that is not a JSON object, or that has no "data" array, throws
                // JSONException and ends in the catch block below.
                JSONObject jsonObj = new JSONObject(result);
                JSONArray offices = jsonObj.getJSONArray("data");
                //if the first array isn't null and its length isn't 0 then execute the query
                if (offices != null && offices.length() != 0) {
                    for (int i = 0; i < offices.length(); i++) {
                        JSONObject json_data = offices.getJSONObject(i);

                        Karyalaya_Model karyalaya_model = new Karyalaya_Model();
                        // The office id is held in a local so that each unit built in the inner
                        // loop can carry it. For example, office "5" with two ikais produces one
                        // office row and two unit rows, each with karyalaya_id "5".
                        String karyalaya_id = json_data.getString("id");
                        karyalaya_model.karyalaya_id = karyalaya_id;
                        karyalaya_model.karyalaya_name =json_data.getString("name");
                        data.add(karyalaya_model);

                        // Every office entry must contain an "ikais" array, even an empty one; a
                        // missing key throws and aborts the whole load.
                        JSONArray ikais = json_data.getJSONArray("ikais");

                        for (int j = 0; j < ikais.length(); j++) {
                            JSONObject ikai_data = ikais.getJSONObject(j);
                            Akai_Model akai_model = new Akai_Model();
                            akai_model.karyalaya_id = karyalaya_id;
                            akai_model.akai_id=ikai_data.getString("id");
                            akai_model.akai_name=ikai_data.getString("name");
                            data1.add(akai_model);
                        }
                    }
                    // Both tables are cleared and filled only after the whole reply has parsed. A
                    // malformed entry anywhere leaves the stored rows as they were.
                    karyalayaAdapter.deleteEntry();
                    akaiAdapter.deleteEntry();
                    karyalayaAdapter.insertDetails(data);
                    // Units are inserted after offices, with the same lists built above.
                    akaiAdapter.insertDetails(data1);
                    relative_loading.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "कार्यालय लोड भएको छ !", Toast.LENGTH_SHORT).show();
                    // Finishing and then restarting with the same intent rebuilds the screen, so
                    // onResume runs again and shows the tick for the new data.
                    finish();
                    startActivity(getIntent());
                }else{
                    // The overlay is hidden here too, and the activity is not restarted.
                    Toast.makeText(getApplicationContext(), "No Data to Load !", Toast.LENGTH_SHORT).show();
                    relative_loading.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                // Any JSONException, whether from a malformed body or a missing key, is reported
                // as a failure to connect.
                relative_loading.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "Couldn't Connect to Server !", Toast.LENGTH_SHORT).show();
            }
        }
    }
    //load Setup info details from server
    private class Load_Other extends AsyncTask<String, String, String> {

        ProgressDialog pdLoading = new ProgressDialog(Settings.this);
        HttpURLConnection conn;
        URL url = null;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            relative_loading.setVisibility(View.VISIBLE);
        }
        @Override
        protected String doInBackground(String... args) {
            WebRequest webreq=new WebRequest(getApplicationContext());
            // Member setup records come from the customer endpoint.
            String url=getResources().getString(R.string.url)+"api/customer";

            // Make call to the url
            String result = webreq.makeWebServiceCall(url,1);

            Log.d("Response: ", "> " + result);

            return result;
        }
        @Override
        protected void onPostExecute(String result) {
            // Records are collected in memory first and written only after the loop completes.
            ArrayList<Setup_Model> data = new ArrayList<>();
            try {
                JSONObject jsonObj = new JSONObject(result);
                // Here "data" must be an array of member objects; an object in its place throws
                // and is reported as a connection failure.
                JSONArray members = jsonObj.getJSONArray("data");
                //if the first array isn't null and its length isn't 0 then execute the query
                if (members != null && members.length() != 0) {
                    for (int i = 0; i < members.length(); i++) {
                        JSONObject json_data = members.getJSONObject(i);
                        Setup_Model setup_model = new Setup_Model();

                        // Every field is read with getString. An entry missing any of these five
                        // keys aborts the whole load before the table is cleared.
                        setup_model.cid_no = json_data.getString("cid_no");
                        setup_model.name=json_data.getString("name");
                        setup_model.sadasya_no=json_data.getString("sadasya_no");
                        // The server key join_date is stored in the model's date field.
                        setup_model.date=json_data.getString("join_date");
                        setup_model.dob=json_data.getString("dob");
                        data.add(setup_model);
                    }
                    // As with offices, the old setup rows are removed only once the reply parsed.
                    setupInfoAdapter.deleteEntry();
                    // Inserts the whole list built above in one call, after deleteEntry has
                    // emptied the table.
                    setupInfoAdapter.insertDetails(data);
                    relative_loading.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "अन्य आवस्यक विवरण लोड भएको छ !", Toast.LENGTH_SHORT).show();
                    // The restart makes onResume re-query the setup table and tick this view.
                    finish();
                    startActivity(getIntent());
                }else{
                    Toast.makeText(getApplicationContext(), "No Data to Load !", Toast.LENGTH_SHORT).show();
                    relative_loading.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                relative_loading.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "Couldn't Connect to Server !", Toast.LENGTH_SHORT).show();
            }
        }
    }
    //load Nagarpalika, ward, tole, bato details from server
    private class Load_Nagarpalika extends AsyncTask<String, String, String> {

        /**
         * No progress dialog is kept here; only the shared overlay shows progress.
         */
        HttpURLConnection conn;
        URL url = null;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            relative_loading.setVisibility(View.VISIBLE);
        }
        @Override
        protected String doInBackground(String... args) {
            WebRequest webreq=new WebRequest(getApplicationContext());
            // Municipality, ward, tole and bato data all arrive in this single reply.
            String url=getResources().getString(R.string.url)+"api/nagarpalika";

            // Make call to the url
            String result = webreq.makeWebServiceCall(url,1);

            Log.d("Response: ", "> " + result);

            return result;
        }
        @Override
        protected void onPostExecute(String result) {
            // Four lists are filled while the reply is walked and written only after all three
            // groups have parsed.
            ArrayList<Nagarpalika_Model> data = new ArrayList<>();
            ArrayList<Ward_Model> data_ward = new ArrayList<>();
            ArrayList<Tole_Model> data_tole = new ArrayList<>();
            ArrayList<Bato_Model> data_bato = new ArrayList<>();
            try {
                JSONObject jsonObj = new JSONObject(result);
                // "data" is an object holding three arrays: "new", "old" and "both". All three
                // keys must be present, or the load fails and the tables keep their rows.
                JSONObject alldata = jsonObj.getJSONObject("data");
                // Each "new" municipality carries a "wards" array, and each ward carries "toles"
                // and "bato" arrays.
                JSONArray new_data = alldata.getJSONArray("new");
                for (int i = 0; i < new_data.length(); i++) {
                    JSONObject json_data = new_data.getJSONObject(i);

                    Nagarpalika_Model nagarpalika_model = new Nagarpalika_Model();
                    nagarpalika_model.id =json_data.getString("id");
                    nagarpalika_model.name=json_data.getString("name");
                    // The status records which group the row came from: "new", "old" or "both".
                    nagarpalika_model.status="new";
                    data.add(nagarpalika_model);

                    //ward array
                    JSONArray ward = json_data.getJSONArray("wards");
                    if(ward != null || ward.length() != 0) {
                        // Each ward entry must contain both "toles" and "bato" arrays; if either
                        // key is missing, getJSONArray throws and the whole load aborts.
                        for (int j = 0; j < ward.length(); j++) {
                            JSONObject ward_data = ward.getJSONObject(j);
                            Ward_Model ward_model = new Ward_Model();
                            ward_model.ward_id = ward_data.getString("id");
                            ward_model.ward_name = ward_data.getString("name");
                            // Wards are linked to their parent through the municipality id just
                            // read.
                            ward_model.nagarpalika_id=nagarpalika_model.id;
                            data_ward.add(ward_model);

                            //tole array
                            JSONArray tole = ward_data.getJSONArray("toles");
                            if(tole != null || tole.length() != 0) {
                                for (int k = 0; k < tole.length(); k++) {
                                    JSONObject tole_data = tole.getJSONObject(k);
                                    Tole_Model tole_model = new Tole_Model();
                                    tole_model.tole_id = tole_data.getString("id");
                                    tole_model.tole_name = tole_data.getString("name");
                                    // Toles and bato rows are linked only to their ward id. For
                                    // example, municipality "10" with ward "3" holding two toles
                                    // and one bato gives one municipality row, one ward row with
                                    // nagarpalika_id "10", two tole rows and one bato row, each
                                    // with ward_id "3".
                                    tole_model.ward_id=ward_model.ward_id;
                                    data_tole.add(tole_model);
                                }
                            }
                            //Bato Array
                            JSONArray bato = ward_data.getJSONArray("bato");
                            if(bato != null || bato.length() != 0) {
                                for (int l = 0; l < bato.length(); l++) {
                                    JSONObject bato_data = bato.getJSONObject(l);
                                    Bato_Model bato_model = new Bato_Model();
                                    bato_model.bato_id = bato_data.getString("id");
                                    bato_model.bato_name = bato_data.getString("name");
                                    bato_model.ward_id=ward_model.ward_id;
                                    data_bato.add(bato_model);
                                }
                            }
                        }
                    }

                }
                // Entries in the "old" group are read for id and name only; any wards they might
                // carry are not parsed, so they add no ward, tole or bato rows.
                JSONArray old_data= alldata.getJSONArray("old");
                for (int i = 0; i < old_data.length(); i++) {
                    JSONObject json_data = old_data.getJSONObject(i);

                    Nagarpalika_Model nagarpalika_model = new Nagarpalika_Model();
                    nagarpalika_model.id =json_data.getString("id");
                    nagarpalika_model.name=json_data.getString("name");
                    nagarpalika_model.status="old";
                    data.add(nagarpalika_model);
                }
                // The "both" group is parsed exactly like "new", nested wards included, but is
                // tagged "both".
                JSONArray both_data= alldata.getJSONArray("both");
                for (int i = 0; i < both_data.length(); i++) {
                    JSONObject json_data = both_data.getJSONObject(i);

                    Nagarpalika_Model nagarpalika_model = new Nagarpalika_Model();
                    nagarpalika_model.id =json_data.getString("id");
                    nagarpalika_model.name=json_data.getString("name");
                    nagarpalika_model.status="both";
                    // The municipality list therefore holds the "new", "old" and "both" entries in
                    // that order.
                    data.add(nagarpalika_model);

                    //ward array
                    JSONArray ward = json_data.getJSONArray("wards");
                    if(ward != null || ward.length() != 0) {
                        for (int j = 0; j < ward.length(); j++) {
                            JSONObject ward_data = ward.getJSONObject(j);
                            Ward_Model ward_model = new Ward_Model();
                            ward_model.ward_id = ward_data.getString("id");
                            ward_model.ward_name = ward_data.getString("name");
                            ward_model.nagarpalika_id=nagarpalika_model.id;
                            data_ward.add(ward_model);

                            //tole array
                            JSONArray tole = ward_data.getJSONArray("toles");
                            if(tole != null || tole.length() != 0) {
                                for (int k = 0; k < tole.length(); k++) {
                                    JSONObject tole_data = tole.getJSONObject(k);
                                    Tole_Model tole_model = new Tole_Model();
                                    tole_model.tole_id = tole_data.getString("id");
                                    tole_model.tole_name = tole_data.getString("name");
                                    tole_model.ward_id=ward_model.ward_id;
                                    data_tole.add(tole_model);
                                }
                            }
                            //Bato Array
                            JSONArray bato = ward_data.getJSONArray("bato");
                            if(bato != null || bato.length() != 0) {
                                for (int l = 0; l < bato.length(); l++) {
                                    JSONObject bato_data = bato.getJSONObject(l);
                                    Bato_Model bato_model = new Bato_Model();
                                    bato_model.bato_id = bato_data.getString("id");
                                    bato_model.bato_name = bato_data.getString("name");
                                    bato_model.ward_id=ward_model.ward_id;
                                    data_bato.add(bato_model);
                                }
                            }
                        }
                    }
                }
                // All four tables are cleared together once the whole reply parsed.
                // Municipalities, wards, toles and bato therefore always come from the same
                // download. Unlike the other two loads, this one replaces the rows and reports
                // success even when all three arrays are empty.
                nagarpalikaAdapter.deleteEntry();
                // Ward, tole and bato tables are emptied in the same step as the municipality
                // table, so no child rows from an earlier download remain.
                wardAdapter.deleteEntry();
                toleAdapter.deleteEntry();
                batoAdapter.deleteEntry();
                // Inserts follow parent-to-child order: municipalities, then wards, then toles and
                // bato.
                nagarpalikaAdapter.insertDetails(data);
                wardAdapter.insertDetails(data_ward);
                toleAdapter.insertDetails(data_tole);
                batoAdapter.insertDetails(data_bato);
                relative_loading.setVisibility(View.GONE);
                // This task uses the long toast duration for both its success and failure
                // messages.
                Toast.makeText(getApplicationContext(), "नगरपालिका/गाउँपालिका लोड भएको छ !", Toast.LENGTH_LONG).show();
                // Restarting the screen makes onResume re-check the municipality table and show
                // its tick.
                finish();
                startActivity(getIntent());
            } catch (JSONException e) {
                // On failure all four tables keep their previous rows, because the JSONException
                // is thrown before any deleteEntry call.
                relative_loading.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "Couldn't Connect to Server !", Toast.LENGTH_LONG).show();
            }
        }
    }
}
