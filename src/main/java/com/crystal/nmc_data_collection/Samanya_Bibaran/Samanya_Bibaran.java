/*
 * Collects one person's general record on a single Android form and saves it to the app's local
 * tables. Spinners are filled from local database adapters in chains, where municipality leads to
 * ward and ward leads to tole and bato. Each spinner's listener copies the chosen item's id into a
 * matching TextView, and validation and saving read those ids. Two buttons fill fields from a CID:
 * one copies name and dates from setup data, the other copies address fields from an already-saved
 * family member's record. Fused location keeps a "lat,lng" string current. The save menu item
 * checks the fields in a fixed order, writes two rows and returns the CID to the calling activity.
 */
package com.crystal.nmc_data_collection.Samanya_Bibaran;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.crystal.nmc_data_collection.ConnectionDetector;
import com.crystal.nmc_data_collection.Key_Value;
import com.crystal.nmc_data_collection.R;
import com.crystal.nmc_data_collection.SetupInfo.BatoAdapter;
import com.crystal.nmc_data_collection.SetupInfo.NagarpalikaAdapter;
import com.crystal.nmc_data_collection.SetupInfo.SetupInfoAdapter;
import com.crystal.nmc_data_collection.SetupInfo.ToleAdapter;
import com.crystal.nmc_data_collection.SetupInfo.WardAdapter;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * The activity itself is the connection callback, the failure listener and the LocationListener,
 * so `this` is what the client built in onCreate and requestLocationUpdates are given.
 */
public class Samanya_Bibaran extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {
    EditText name, dob, citizenship_no, voter_id, licence_no, passport_no, sadasya_no, cid_no,cid_again, sadasyabaneko_date;
    EditText contact_no, mobile_no, email;
    Spinner sawik_mun, sawik_ward, now_mun, now_ward, now_tole, now_bato;
    Spinner halko_mun, halko_ward, halko_bato, halko_tole, halko_jilla;
    Spinner now_jilla, akai;
    /**
     * Writes the main record in the save handler and answers CID lookups, both for the duplicate
     * check in load_others_info and for copying a family member's address in LoadFromCid.
     */
    SamanyaAdapter adapter;
    KaryalayaAdapter karyalayaAdapter;
    Spinner karyalaya;
    AkaiAdapter akaiAdapter;
    ConnectionDetector cd;
    /**
     * Cursor fields are reassigned and closed inside each loader or listener; none stays open
     * between calls.
     */
    Cursor cursor, karyalaya_cursor, nagarpalikaCursor, wardCursor, batoCursor, toleCursor, akai_cursor,
            setupCursor, samanyaCursor;
    /**
     * The now_* lists are fields because load_id clears and refills them, and LoadNowWard,
     * LoadNowTole and LoadNowBato append to them across separate calls.
     */
    ArrayList<Key_Value> karyalaya_arraylist, nagarpalika_arraylist, now_arraylist, halko_arraylist, now_ward_ar, now_tole_ar,
            now_bato_ar;

    SetupInfoAdapter setupInfoAdapter;

    NagarpalikaAdapter nagarpalikaAdapter;
    WardAdapter wardAdapter;
    ToleAdapter toleAdapter;
    BatoAdapter batoAdapter;
    TextView location_ans;
    /**
     * Its rows hold the spinner display text for the sawik and halko places of a saved CID;
     * LoadFromCid reads them back to show a family member's address as plain text.
     */
    SthaiAdapter sthaiAdapter;
    Cursor sthaiCursor;

    /**
     * Each of these holds the id of the current selection in its matching spinner, written by that
     * spinner's listener or by LoadFromCid; validation and saving read ids from here, not from the
     * spinners.
     */
    TextView txtAkai, txtSawik, txtHalko, txtHalkoWard, txtHalkoTole, txtHalkoBato, txtNow,
            txtNowWard, txtNowTole, txtNowBato;
    /**
     * jilla_selection carries the halko_jilla position across when load_id copies halko values
     * into the now spinners.
     */
    int ward_selection = 0, jilla_selection = 0;
    Button karyalaya_load, load_id, load_others_info, load_from_sagol,sagolcid_halnuhos;
    Boolean isInternetPresent = false;
    ImageView image_tick;
    /**
     * Set to 1 by load_id while it pushes single-entry lists into the now spinners, so the now_mun
     * and now_ward listeners skip their reloads; the now_ward listener puts it back to 0.
     */
    int status = 0;
    /**
     * These TextViews are shown in place of the hidden sawik and halko spinners once LoadFromCid
     * finds a family member's sthai record.
     */
    TextView sawikmun_txt,halkomun_txt,halkoward_txt,halkotole_txt,halkobato_txt,sagol_cid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.samanya_bibaran);
        android.support.v7.app.ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("सामान्य विवरण");

        adapter = new SamanyaAdapter(this);
        karyalayaAdapter = new KaryalayaAdapter(this);
        akaiAdapter = new AkaiAdapter(this);
        cd = new ConnectionDetector(this);

        setupInfoAdapter = new SetupInfoAdapter(this);

        nagarpalikaAdapter = new NagarpalikaAdapter(this);
        wardAdapter = new WardAdapter(this);
        toleAdapter = new ToleAdapter(this);
        batoAdapter = new BatoAdapter(this);

        sthaiAdapter = new SthaiAdapter(this);

        // The client is built here but connected in onStart. Location updates start in
        // onConnected, or in onRequestPermissionsResult when the permission comes later.
        mGoogleApiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).addApi(LocationServices.API).build();
        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Asks only for fine location, under request code 1, and only when neither fine nor coarse
        // is already granted; the answer arrives in onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(Samanya_Bibaran.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(Samanya_Bibaran.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(Samanya_Bibaran.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);

        }
        checkLocation(); //check whether location service is enabled or not

        name = (EditText) findViewById(R.id.name_ans);
        dob = (EditText) findViewById(R.id.dob_ans);
        citizenship_no = (EditText) findViewById(R.id.nagarikta_no_ans);
        voter_id = (EditText) findViewById(R.id.voter_id_ans);
        licence_no = (EditText) findViewById(R.id.licence_no_ans);
        passport_no = (EditText) findViewById(R.id.passport_no_ans);
        sadasya_no = (EditText) findViewById(R.id.sadasya_no_ans);
        cid_no = (EditText) findViewById(R.id.cid_no_ans);
        cid_again = (EditText) findViewById(R.id.cid_again_ans);
        sagol_cid = (TextView) findViewById(R.id.sagol_cid_ans);
        akai = (Spinner) findViewById(R.id.akai_no_ans);
        sadasyabaneko_date = (EditText) findViewById(R.id.sadasyabaneko_date_ans);
        sawik_mun = (Spinner) findViewById(R.id.sawik_mun_ans);
        sawik_ward = (Spinner) findViewById(R.id.sawik_ward_ans);
        halko_mun = (Spinner) findViewById(R.id.halko_mun_ans);
        halko_ward = (Spinner) findViewById(R.id.halko_ward_ans);
        halko_tole = (Spinner) findViewById(R.id.halko_tole_ans);
        halko_bato = (Spinner) findViewById(R.id.halko_bato_ans);
        halko_jilla = (Spinner) findViewById(R.id.halko_jilla_ans);
        now_mun = (Spinner) findViewById(R.id.now_mun_ans);
        now_ward = (Spinner) findViewById(R.id.now_ward_ans);
        now_tole = (Spinner) findViewById(R.id.now_tole_ans);
        now_bato = (Spinner) findViewById(R.id.now_bato_ans);
        now_jilla = (Spinner) findViewById(R.id.now_jilla_ans);
        contact_no = (EditText) findViewById(R.id.phone_no_ans);
        mobile_no = (EditText) findViewById(R.id.mobile_no_ans);
        email = (EditText) findViewById(R.id.email_ans);
        karyalaya = (Spinner) findViewById(R.id.karyalaya_ans);
        load_id = (Button) findViewById(R.id.load_it);

        txtAkai = (TextView) findViewById(R.id.txtAkai);

        karyalaya_arraylist = new ArrayList<Key_Value>();
        nagarpalika_arraylist = new ArrayList<Key_Value>();
        now_arraylist = new ArrayList<Key_Value>();
        halko_arraylist = new ArrayList<Key_Value>();
        now_ward_ar = new ArrayList<Key_Value>();
        now_tole_ar = new ArrayList<Key_Value>();
        now_bato_ar = new ArrayList<Key_Value>();
        sagolcid_halnuhos = (Button) findViewById(R.id.sagolcid_lekhnuhos);

        load_others_info = (Button) findViewById(R.id.load_name_others);
        txtSawik = (TextView) findViewById(R.id.txtSawik);
        txtHalko = (TextView) findViewById(R.id.txtHalko);
        txtNow = (TextView) findViewById(R.id.txtNow);
        txtHalkoWard = (TextView) findViewById(R.id.txtHalkoWard);
        txtHalkoTole = (TextView) findViewById(R.id.txtHalkoTole);
        txtHalkoBato = (TextView) findViewById(R.id.txtHalkoBato);
        txtNowWard = (TextView) findViewById(R.id.txtNowWard);
        txtNowTole = (TextView) findViewById(R.id.txtNowTole);
        txtNowBato = (TextView) findViewById(R.id.txtNowBato);

        location_ans = (TextView) findViewById(R.id.location_ans);
        load_from_sagol = (Button) findViewById(R.id.load_from_sagol);
        sawikmun_txt = (TextView) findViewById(R.id.sawik_mun_txt);
        halkomun_txt = (TextView) findViewById(R.id.halko_muntxt);
        halkoward_txt = (TextView) findViewById(R.id.halko_wardtxt);
        halkotole_txt = (TextView) findViewById(R.id.halko_toletxt);
        halkobato_txt = (TextView) findViewById(R.id.halko_batotxt);

        // Fills the spinners in order: karyalaya, then sawik and halko, each led by an entry with
        // id "0". The now list gets its "0" entry here because LoadNow only appends rows and
        // load_id puts a different first entry in that slot.
        LoadKaryalaya();
        LoadSawik();
        LoadHalko();
        now_arraylist.add(new Key_Value("0", "छनोट गर्नुहोस"));
        LoadNow();

        // Copies address fields from the first CID in the comma-separated list that has a saved
        // record.
        load_from_sagol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                LoadFromCid();
            }
        });
        // Tapping the CID list opens a dialog prefilled with the whole list, so entries can be
        // edited or removed.
        sagol_cid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                LayoutInflater li = LayoutInflater.from(Samanya_Bibaran.this);
                View promptsView = li.inflate(R.layout.custom_dialog1, null);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Samanya_Bibaran.this);
                alertDialogBuilder.setView(promptsView);
                alertDialogBuilder.setCancelable(false);
                final EditText sagol_cids = (EditText) promptsView.findViewById(R.id.cid_nos);

                sagol_cids.setText(sagol_cid.getText().toString());
                final AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.setTitle("सगोलमा रहेका परिवारको CID नं");
                alertDialog.setCancelable(false);

                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,
                        "OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {


                                // OK replaces the whole list with the dialog text; an emptied box
                                // leaves the list empty.
                                sagol_cid.setText(sagol_cids.getText().toString());

                            }
                        });
                alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                        "Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                alertDialog.dismiss();

                            }
                        });
                alertDialog.show();

            }
        });
        // This button adds one CID to the list instead of editing it.
        sagolcid_halnuhos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                LayoutInflater li = LayoutInflater.from(Samanya_Bibaran.this);
                View promptsView = li.inflate(R.layout.custom_dialog, null);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Samanya_Bibaran.this);
                alertDialogBuilder.setView(promptsView);
                alertDialogBuilder.setCancelable(false);
                final EditText sagol_cids = (EditText) promptsView.findViewById(R.id.cid_nos);

                final AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.setTitle("सगोलमा रहेका परिवारको CID नं");
                alertDialog.setCancelable(false);

                // Appends the entered CID to the comma separated list
                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE,
                        "OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String cids =sagol_cids.getText().toString();
                                String str = sagol_cid.getText().toString();
                                // A blank entry leaves the list unchanged. Otherwise, with an
                                // empty list, "" + "," + "101" gives ",101" and the leading comma
                                // is cut to "101"; with "101" already there, adding "205" gives
                                // "101,205".
                                if(!cids.equals("")){
                                    str =str+ ","+cids;
                                    // substring(0, 1) cannot fail here because str always contains
                                    // the comma that was just added.
                                    String t1 = str.substring(0, 1);
                                    if (t1.equals(",")) {
                                        String t2 = str.substring(1);
                                        sagol_cid.setText(t2);
                                    }else {
                                        sagol_cid.setText(str);

                                    }

                                }



                            }
                        });
                alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                        "Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                alertDialog.dismiss();

                            }
                        });
                alertDialog.show();

            }
        });


        // Choosing an office reloads the akai spinner with the rows for that office's id. Because
        // LoadKaryalaya adds no "0" entry, the first office is selected at start and this runs
        // once on its own.
        karyalaya.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {

                Key_Value selected_karyalaya = (Key_Value) karyalaya.getSelectedItem();
                akai_cursor = akaiAdapter.queryName(selected_karyalaya.getId());
                ArrayList<Key_Value> akai_list = new ArrayList<Key_Value>();
                // The "0" entry comes first, so txtAkai stays "0" until the user picks a real
                // akai; the save handler rejects "0".
                akai_list.add(new Key_Value("0", "छनोट गर्नुहोस"));
                while (akai_cursor.moveToNext()) {
                    akai_list.add(new Key_Value(akai_cursor.getString(0), akai_cursor.getString(1)));
                }
                akai_cursor.close();
                ArrayAdapter<Key_Value> adapters;
                adapters = new ArrayAdapter<Key_Value>(Samanya_Bibaran.this, R.layout.spinner_item, akai_list);
                // Set The Adapter
                akai.setAdapter(adapters);

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        akai.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {

                Key_Value selected_akai = (Key_Value) akai.getSelectedItem();
                // txtAkai receives the id of the chosen akai; the save handler stores this value.
                txtAkai.setText(selected_akai.getId());

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        sawik_mun.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {

                Key_Value selected_sawik = (Key_Value) sawik_mun.getSelectedItem();
                // Only the id goes to txtSawik; the spinner text itself is what the sthai row
                // stores on save.
                txtSawik.setText(selected_sawik.getId());

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        halko_mun.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {

                // A halko municipality choice records its id and rebuilds halko_ward from
                // wardAdapter, led by a "0" entry. That new adapter then fires halko_ward's
                // listener, which resets tole and bato.
                Key_Value selected_halko = (Key_Value) halko_mun.getSelectedItem();
                txtHalko.setText(selected_halko.getId());

                wardCursor = wardAdapter.queryWard(selected_halko.getId());

                ArrayList<Key_Value> ward = new ArrayList<Key_Value>();
                ward.add(new Key_Value("0", "छनोट गर्नुहोस"));
                while (wardCursor.moveToNext()) {
                    ward.add(new Key_Value(wardCursor.getString(0), wardCursor.getString(1)));
                }
                wardCursor.close();
                ArrayAdapter<Key_Value> adapters;
                adapters = new ArrayAdapter<Key_Value>(Samanya_Bibaran.this, R.layout.spinner_item, ward);

                // Set The Adapter
                halko_ward.setAdapter(adapters);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        halko_ward.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {

                Key_Value selected_halko_ward = (Key_Value) halko_ward.getSelectedItem();
                txtHalkoWard.setText(selected_halko_ward.getId());

                // Tole and bato both depend only on the chosen ward id, so both lists are rebuilt
                // here, each led by a "0" entry.
                toleCursor = toleAdapter.queryTole(selected_halko_ward.getId());

                ArrayList<Key_Value> tole = new ArrayList<Key_Value>();
                tole.add(new Key_Value("0", "छनोट गर्नुहोस"));
                while (toleCursor.moveToNext()) {
                    tole.add(new Key_Value(toleCursor.getString(0), toleCursor.getString(1)));
                }
                toleCursor.close();
                ArrayAdapter<Key_Value> adapters;
                adapters = new ArrayAdapter<Key_Value>(Samanya_Bibaran.this, R.layout.spinner_item, tole);

                // Set The Adapter
                halko_tole.setAdapter(adapters);

                batoCursor = batoAdapter.queryBato(selected_halko_ward.getId());

                ArrayList<Key_Value> bato = new ArrayList<Key_Value>();
                bato.add(new Key_Value("0", "छनोट गर्नुहोस"));
                while (batoCursor.moveToNext()) {
                    bato.add(new Key_Value(batoCursor.getString(0), batoCursor.getString(1)));
                }
                batoCursor.close();
                ArrayAdapter<Key_Value> bato_adapter;
                bato_adapter = new ArrayAdapter<Key_Value>(Samanya_Bibaran.this, R.layout.spinner_item, bato);

                // Set The Adapter
                halko_bato.setAdapter(bato_adapter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        halko_tole.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {

                Key_Value tole = (Key_Value) halko_tole.getSelectedItem();
                txtHalkoTole.setText(tole.getId());

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        halko_bato.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {

                Key_Value bato = (Key_Value) halko_bato.getSelectedItem();
                txtHalkoBato.setText(bato.getId());

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        now_mun.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {

                Key_Value selected_now = (Key_Value) now_mun.getSelectedItem();
                txtNow.setText(selected_now.getId());


                // While status is 1, the single entry that load_id placed in now_ward must
                // survive, so the ward reload is skipped.
                if (status == 0) {
                    LoadNowWard(selected_now.getId());
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        now_ward.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {

                Key_Value selected_now_ward = (Key_Value) now_ward.getSelectedItem();
                txtNowWard.setText(selected_now_ward.getId());

                // Both lists are cleared first because LoadNowTole and LoadNowBato only append to
                // them.
                if (status == 0) {
                    now_tole_ar.clear();
                    now_bato_ar.clear();
                    LoadNowTole(selected_now_ward.getId());
                    LoadNowBato(selected_now_ward.getId());
                }
                // Resetting here ends the load_id copy. Later user changes to now_mun or now_ward
                // reload the dependent lists again.
                status = 0;

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        now_tole.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {

                Key_Value tole = (Key_Value) now_tole.getSelectedItem();
                txtNowTole.setText(tole.getId());

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        now_bato.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {

                Key_Value bato = (Key_Value) now_bato.getSelectedItem();
                txtNowBato.setText(bato.getId());

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        // Unlocks the rest of the form from a CID. The CID must be non-empty, must equal the
        // repeated entry, and must not already have a main record; then matching setup data is
        // copied in.
        load_others_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cid = cid_no.getText().toString();
                String cid_ag = cid_again.getText().toString();

                // The lookup runs before the checks, so the same cursor serves the duplicate test
                // and is closed at the end of every branch.
                cursor = adapter.queryCIDNo(cid);
                if (cid.equals("")) {
                    Toast.makeText(getApplicationContext(), "CID नं लेख्नुहोस !", Toast.LENGTH_SHORT).show();

                } else if (!cid.equals(cid_ag)) {
                    Toast.makeText(getApplicationContext(), "CID नं मिलेन !", Toast.LENGTH_SHORT).show();

                } else if (cursor != null && cursor.getCount() > 0) {
                    Toast.makeText(getApplicationContext(), "अर्को CID नं हालनुहोस !", Toast.LENGTH_SHORT).show();

                } else {

                    setupCursor = setupInfoAdapter.queryName(cid);

                    if (setupCursor != null && setupCursor.getCount() > 0) {
                        String nm = "",sn = "", dt = "",db="";
                        // If several setup rows match, the loop leaves the last row's four values
                        // in place.
                        while (setupCursor.moveToNext()) {
                            nm = setupCursor.getString(0);
                            sn = setupCursor.getString(1);
                            dt = setupCursor.getString(2);
                            db = setupCursor.getString(3);


                        }

                        // Both CID fields are locked once data is found, so the autofilled values
                        // stay tied to this CID.
                        cid_no.setEnabled(false);
                        cid_again.setEnabled(false);

                        // Each value is copied and its field locked only when the setup column is
                        // non-empty; empty columns leave the field editable.
                        if (!nm.equals("")) {
                            name.setText(nm);
                            name.setEnabled(false);

                        }
                        if (!sn.equals("")) {
                            sadasya_no.setText(sn);
                            sadasya_no.setEnabled(false);

                        }if (!dt.equals("")) {
                            sadasyabaneko_date.setText(dt);
                            sadasyabaneko_date.setEnabled(false);

                        }if (!db.equals("")) {
                            dob.setText(db);
                            dob.setEnabled(false);

                        }
                    }
                    else{
                        Toast.makeText(getApplicationContext(), "यो CID नं अन्तर्गतको डाटा लोड गर्न सकिएन !",
                                Toast.LENGTH_SHORT).show();

                    }
                    setupCursor.close();

                }
                cursor.close();

            }
        });
        // Copies the halko address into the now spinners. Each now spinner gets its halko
        // selection as the first entry, so that entry is selected.
        load_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String halko_key = txtHalko.getText().toString();
                String halko_val = halko_mun.getSelectedItem().toString();

                String halko_ward_key = txtHalkoWard.getText().toString();
                String halko_ward_value = halko_ward.getSelectedItem().toString();

                String halko_tole_key = txtHalkoTole.getText().toString();
                String halko_tole_value = halko_tole.getSelectedItem().toString();

                String halko_bato_key = txtHalkoBato.getText().toString();
                String halko_bato_value = halko_bato.getSelectedItem().toString();


                // Every halko id must be other than "0" and a jilla must be chosen; otherwise
                // nothing is copied.
                if (halko_key.equals("0") || halko_ward_key.equals("0") || halko_tole_key.equals("0")
                        || halko_bato_key.equals("0")
                        || halko_jilla.getSelectedItem().toString().equals("छनोट गर्नुहोस")) {
                    Toast.makeText(getApplicationContext(), "डाटा लोड गर्न सकिएन  !", Toast.LENGTH_SHORT).show();
                } else {
                    status = 1;

                    // Without a family-member load, the labels come from the visible halko
                    // spinners. After LoadFromCid those spinners are hidden, so the else branch
                    // takes the labels from the read-only text views.
                    if(sagol_flag==0){
                        jilla_selection = halko_jilla.getSelectedItemPosition();
                        // now_arraylist is cleared and seeded with the halko municipality, then
                        // LoadNow appends every querynew row after it. If halko is id "12", the
                        // list becomes ("12", its label) followed by all rows, and position 0, the
                        // copied one, is selected.
                        now_arraylist.clear();
                        now_arraylist.add(new Key_Value(halko_key, halko_val));
                        now_ward_ar.clear();
                        now_ward_ar.add(new Key_Value(halko_ward_key, halko_ward_value));
                        now_tole_ar.clear();
                        now_tole_ar.add(new Key_Value(halko_tole_key, halko_tole_value));
                        now_bato_ar.clear();
                        now_bato_ar.add(new Key_Value(halko_bato_key, halko_bato_value));
                        LoadNow();
                        ArrayAdapter<Key_Value> adapter1;
                        adapter1 = new ArrayAdapter<Key_Value>(Samanya_Bibaran.this, R.layout.spinner_item,
                                now_ward_ar);
                        now_ward.setAdapter(adapter1);

                        ArrayAdapter<Key_Value> adapter2;
                        adapter2 = new ArrayAdapter<Key_Value>(Samanya_Bibaran.this, R.layout.spinner_item,
                                now_tole_ar);
                        now_tole.setAdapter(adapter2);

                        ArrayAdapter<Key_Value> adapter3;
                        adapter3 = new ArrayAdapter<Key_Value>(Samanya_Bibaran.this, R.layout.spinner_item,
                                now_bato_ar);
                        now_bato.setAdapter(adapter3);

                        // Copies the district by position, which matches only because both jilla
                        // spinners show the same entries in the same order.
                        now_jilla.setSelection(jilla_selection);

                    }else{
                        // Same copy as above, except the labels are the text the sthai row
                        // supplied to LoadFromCid, while the ids still come from the txt holders.
                        jilla_selection = halko_jilla.getSelectedItemPosition();
                        now_arraylist.clear();
                        now_arraylist.add(new Key_Value(halko_key, halkomun_txt.getText().toString()));
                        now_ward_ar.clear();
                        now_ward_ar.add(new Key_Value(halko_ward_key, halkoward_txt.getText().toString()));
                        now_tole_ar.clear();
                        now_tole_ar.add(new Key_Value(halko_tole_key, halkotole_txt.getText().toString()));
                        now_bato_ar.clear();
                        now_bato_ar.add(new Key_Value(halko_bato_key, halkobato_txt.getText().toString()));
                        LoadNow();
                        ArrayAdapter<Key_Value> adapter1;
                        adapter1 = new ArrayAdapter<Key_Value>(Samanya_Bibaran.this, R.layout.spinner_item,
                                now_ward_ar);
                        now_ward.setAdapter(adapter1);

                        ArrayAdapter<Key_Value> adapter2;
                        adapter2 = new ArrayAdapter<Key_Value>(Samanya_Bibaran.this, R.layout.spinner_item,
                                now_tole_ar);
                        now_tole.setAdapter(adapter2);

                        ArrayAdapter<Key_Value> adapter3;
                        adapter3 = new ArrayAdapter<Key_Value>(Samanya_Bibaran.this, R.layout.spinner_item,
                                now_bato_ar);
                        now_bato.setAdapter(adapter3);

                        now_jilla.setSelection(jilla_selection);

                    }


                }

            }
        });
        addDash(dob);
        addDash(sadasyabaneko_date);
    }

    /**
     * Inserts "-" after the fourth and seventh characters as the user types, giving a date-like
     * pattern such as 2075-08-15 in dob and sadasyabaneko_date.
     */
    public void addDash(final EditText editText){
        editText.addTextChangedListener(new TextWatcher() {
            // prevL records the length before each edit, so deletions can be told apart from
            // additions.
            int prevL = 0;

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                prevL = editText.getText().toString().length();

            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {


            }

            public void afterTextChanged(Editable s) {

                int length = s.length();

                // Only growing text gets a dash, so backspacing over a dash does not put it
                // straight back.
                if (prevL < length) { // only if longer

                    // Typing the fourth digit of "2075" turns it into "2075-" with the cursor at
                    // 5. Typing on to "2075-08", length 7, gives "2075-08-".
                    if (length == 4 || length == 7) {
                        String data = editText.getText().toString();
                        // setText re-enters this watcher. The new length is 5 or 8, neither 4 nor
                        // 7, so no second dash is added and the recursion stops.
                        editText.setText(data + "-");
                        editText.setSelection(length + 1);
                    }

                }
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    /**
     * The up arrow goes back; the save item validates and stores the form.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }else if (id == R.id.save) {
            String ans_name = name.getText().toString();
            String ans_dob = dob.getText().toString();
            String ans_citizenship_no = citizenship_no.getText().toString();
            String ans_voter_id = voter_id.getText().toString();
            String ans_licence_no = licence_no.getText().toString();
            String ans_passport_no = passport_no.getText().toString();
            String ans_sadasya_no = sadasya_no.getText().toString();
            String ans_cid_no = cid_no.getText().toString();
            String ans_cid_again = cid_again.getText().toString();
            String ans_sagol_cid = sagol_cid.getText().toString();
            String ans_akai = txtAkai.getText().toString();
            String ans_sadasyabaneko_date = sadasyabaneko_date.getText().toString();
            String ans_sawik_mun = txtSawik.getText().toString();
            // The sawik ward, halko jilla and now jilla are stored as spinner text, not as ids,
            // unlike the other place fields.
            String ans_sawik_ward = sawik_ward.getSelectedItem().toString();
            String ans_halko_mun = txtHalko.getText().toString();
            String ans_halko_ward = txtHalkoWard.getText().toString();
            String ans_halko_tole = txtHalkoTole.getText().toString();
            String ans_halko_bato = txtHalkoBato.getText().toString();
            String ans_halko_jilla = halko_jilla.getSelectedItem().toString();
            String ans_now_mun = txtNow.getText().toString();
            String ans_now_ward = txtNowWard.getText().toString();
            String ans_now_tole = txtNowTole.getText().toString();
            String ans_now_bato = txtNowBato.getText().toString();
            String ans_now_jilla = now_jilla.getSelectedItem().toString();
            String ans_contact_no = contact_no.getText().toString();
            String ans_mobile_no = mobile_no.getText().toString();
            String ans_email = email.getText().toString();
            String ans_location = location_ans.getText().toString();

            // These display texts of the sawik and halko spinners are what the sthai row stores
            // when no family member was loaded.
            String sawik_m = sawik_mun.getSelectedItem().toString();
            String halko_m = halko_mun.getSelectedItem().toString();
            String halko_w = halko_ward.getSelectedItem().toString();
            String halko_t = halko_tole.getSelectedItem().toString();
            String halko_b = halko_bato.getSelectedItem().toString();


            String ans_cid = cid_no.getText().toString();
            // The pattern gives a 24-hour timestamp, saved with the record as its time of entry.
            DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

//get current date time with Date()
            Date date = new Date();
            String date_time = dateFormat.format(date);
            // The akai check comes first. The chain below shows a toast for the first failing
            // field and stops there, so only one problem is reported per tap.
            if (ans_akai.equals("") || ans_akai.equals("0")) {
                Toast.makeText(this, "एकाई नं हालनुहोस !", Toast.LENGTH_SHORT).show();
            } else {

                if (ans_name.equals("")) {
                    Toast.makeText(this, "नाम लेख्नुहोस !", Toast.LENGTH_SHORT).show();
                } else if (ans_dob.equals("")) {
                    Toast.makeText(this, "जन्म मिति लेख्नुहोस !", Toast.LENGTH_SHORT).show();


                } else if (ans_citizenship_no.equals("")) {
                    Toast.makeText(this, "नारिकता नं लेख्नुहोस !", Toast.LENGTH_SHORT).show();


                } else if (ans_sadasya_no.equals("")) {
                    Toast.makeText(this, "सदस्य नं लेख्नुहोस !", Toast.LENGTH_SHORT).show();

                } else if (ans_cid_no.equals("")) {
                    Toast.makeText(this, "CID नं लेख्नुहोस !", Toast.LENGTH_SHORT).show();

                } else if (ans_sadasyabaneko_date.equals("")) {
                    Toast.makeText(this, "सदस्य बनेको मिति लेख्नुहोस !", Toast.LENGTH_SHORT).show();

                } else if (ans_sawik_mun.equals("") || ans_sawik_mun.equals("0")) {
                    Toast.makeText(this, "साविक नपा/गाविस छनोट गर्नुहोस !", Toast.LENGTH_SHORT).show();

                } else if (ans_sawik_ward.equals("छनोट गर्नुहोस")) {
                    Toast.makeText(this, "साविक वडा नं. छनोट गर्नुहोस !", Toast.LENGTH_SHORT).show();

                } else if (ans_halko_mun.equals("") || ans_halko_mun.equals("0")) {
                    Toast.makeText(this, "हालको नपा/गाविस लेख्नुहोस !", Toast.LENGTH_SHORT).show();
                } else if (ans_halko_ward.equals("0")) {
                    Toast.makeText(this, "हालको वडा नं. छनोट गर्नुहोस !", Toast.LENGTH_SHORT).show();
                } else if (ans_halko_tole.equals("0")) {
                    Toast.makeText(this, "हालको टोल लेख्नुहोस!", Toast.LENGTH_SHORT).show();
                } else if (ans_halko_bato.equals("0")) {
                    Toast.makeText(this, "हालको बाटोको नाम लेख्नुहोस!", Toast.LENGTH_SHORT).show();
                } else if (ans_halko_jilla.equals("छनोट गर्नुहोस")) {
                    Toast.makeText(this, "हालको जिल्ला छनोट गर्नुहोस !", Toast.LENGTH_SHORT).show();

                } else if (ans_now_mun.equals("") || ans_now_mun.equals("0")) {
                    Toast.makeText(this, "अस्थाई नपा/गाविस लेख्नुहोस !", Toast.LENGTH_SHORT).show();

                } else if (ans_now_ward.equals("0")) {
                    Toast.makeText(this, "अस्थाई वडा नं. छनोट गर्नुहोस !", Toast.LENGTH_SHORT).show();
                } else if (ans_now_tole.equals("0")) {
                    Toast.makeText(this, "अस्थाई टोल लेख्नुहोस!", Toast.LENGTH_SHORT).show();
                }else if (ans_now_bato.equals("0")) {
                    Toast.makeText(this, "अस्थाई बाटोको नाम लेख्नुहोस!", Toast.LENGTH_SHORT).show();
                }
                else if (ans_now_jilla.equals("छनोट गर्नुहोस")) {
                    Toast.makeText(this, "अस्थाई जिल्ला छनोट गर्नुहोस !", Toast.LENGTH_SHORT).show();

                } else if (ans_contact_no.equals("") && ans_mobile_no.equals("")) {
                    Toast.makeText(this, "सम्पर्क नं लेख्नुहोस !", Toast.LENGTH_SHORT).show();
                } else if (!ans_cid_no.equals(ans_cid_again)) {
                    Toast.makeText(this, "CID नं मिलेन !", Toast.LENGTH_SHORT).show();
                } else {
                    // Saving waits for a YES in a non-cancelable dialog, so nothing is written by
                    // accident.
                    android.support.v7.app.AlertDialog.Builder alertDialog = new android.support.v7.app.AlertDialog.Builder(
                            this);
                    // Setting Dialog Title
                    alertDialog.setTitle(Html
                            .fromHtml("<font color='#FF7F27'>"
                                    + getApplicationContext().getResources()
                                    .getString(R.string.app_name)
                                    + " !</font>"));
                    // Setting Dialog Message
                    alertDialog.setMessage("Do you want save data ?");
                    alertDialog.setCancelable(false);

                    alertDialog.setPositiveButton("YES",
                            new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, int which) {

                                    // The argument order fixes the column positions that
                                    // LoadFromCid reads back: indexes 11 to 17 here are the sawik
                                    // and halko values.
                                    adapter.insertDetails(ans_name, ans_dob, ans_citizenship_no, ans_voter_id,
                                            ans_licence_no, ans_passport_no, ans_sadasya_no, ans_cid_no, ans_sagol_cid,
                                            ans_akai, ans_sadasyabaneko_date, ans_sawik_mun, ans_sawik_ward, ans_halko_mun,
                                            ans_halko_ward, ans_halko_tole, ans_halko_bato, ans_halko_jilla, ans_now_mun,
                                            ans_now_ward, ans_now_tole, ans_now_bato, ans_now_jilla, ans_contact_no,
                                            ans_mobile_no, ans_email, date_time, ans_location);

                                    // The second row copies the displayed place names. After a
                                    // family-member load they come from the text views, because
                                    // the spinners are hidden then.
                                    if(sagol_flag==0){
                                        sthaiAdapter.insertDetails(ans_cid, sawik_m, halko_m, halko_w, halko_t,
                                                halko_b);
                                    }else{
                                        sthaiAdapter.insertDetails(ans_cid, sawikmun_txt.getText().toString(), halkomun_txt.getText().toString(),
                                                halkoward_txt.getText().toString(), halkotole_txt.getText().toString(),
                                                halkobato_txt.getText().toString());
                                    }

                                    // The caller receives section "1" and the saved CID, then the
                                    // activity closes.
                                    Intent returnIntent = new Intent();
                                    returnIntent.putExtra("section", "1");
                                    returnIntent.putExtra("cid_no", ans_cid_no);
                                    setResult(RESULT_OK, returnIntent);
                                    finish();

                                }
                            });
                    alertDialog.setNegativeButton("NO",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                    alertDialog.show();

                }
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Takes column 1 as the id and column 2 as the label of each office row. No "0" entry is
     * added, so an office is always selected.
     */
    public void LoadKaryalaya() {
        karyalaya_cursor = karyalayaAdapter.queryName();
        while (karyalaya_cursor.moveToNext()) {
            karyalaya_arraylist.add(new Key_Value(karyalaya_cursor.getString(1), karyalaya_cursor.getString(2)));
        }
        karyalaya_cursor.close();
        ArrayAdapter<Key_Value> adapter1;
        adapter1 = new ArrayAdapter<Key_Value>(Samanya_Bibaran.this, R.layout.spinner_item, karyalaya_arraylist);

        // Set The Adapter
        karyalaya.setAdapter(adapter1);

    }

    /**
     * Builds the sawik list from queryold, led by a "0" entry. It appends to a field list that
     * starts empty, so it is built once, from onCreate.
     */
    public void LoadSawik() {
        nagarpalikaCursor = nagarpalikaAdapter.queryold();
        nagarpalika_arraylist.add(new Key_Value("0", "छनोट गर्नुहोस"));

        while (nagarpalikaCursor.moveToNext()) {
            nagarpalika_arraylist.add(new Key_Value(nagarpalikaCursor.getString(0), nagarpalikaCursor.getString(1)));
        }
        nagarpalikaCursor.close();
        ArrayAdapter<Key_Value> adapter2;
        adapter2 = new ArrayAdapter<Key_Value>(Samanya_Bibaran.this, R.layout.spinner_item, nagarpalika_arraylist);

        // Set The Adapter
        sawik_mun.setAdapter(adapter2);

    }

    /**
     * Builds the halko list from querynew, led by a "0" entry, in the same way as LoadSawik.
     */
    public void LoadHalko() {
        nagarpalikaCursor = nagarpalikaAdapter.querynew();
        halko_arraylist.add(new Key_Value("0", "छनोट गर्नुहोस"));

        while (nagarpalikaCursor.moveToNext()) {
            halko_arraylist.add(new Key_Value(nagarpalikaCursor.getString(0), nagarpalikaCursor.getString(1)));
        }
        nagarpalikaCursor.close();
        ArrayAdapter<Key_Value> adapter3;
        adapter3 = new ArrayAdapter<Key_Value>(Samanya_Bibaran.this, R.layout.spinner_item, halko_arraylist);

        // Set The Adapter
        halko_mun.setAdapter(adapter3);
    }

    /**
     * Appends every querynew row to whatever now_arraylist already holds. The callers place the
     * first entry beforehand: the "0" entry in onCreate, or the copied halko municipality in
     * load_id.
     */
    public void LoadNow() {
        nagarpalikaCursor = nagarpalikaAdapter.querynew();

        while (nagarpalikaCursor.moveToNext()) {
            now_arraylist.add(new Key_Value(nagarpalikaCursor.getString(0), nagarpalikaCursor.getString(1)));
        }
        nagarpalikaCursor.close();
        ArrayAdapter<Key_Value> adapter4;
        adapter4 = new ArrayAdapter<Key_Value>(Samanya_Bibaran.this, R.layout.spinner_item, now_arraylist);
        // Set The Adapter
        now_mun.setAdapter(adapter4);

    }

    /**
     * Rebuilds now_ward from scratch for a municipality id. Choosing the "0" entry also appends
     * "0" entries to the tole and bato lists.
     */
    public void LoadNowWard(String nagarpalika) {
        wardCursor = wardAdapter.queryWard(nagarpalika);
        if (nagarpalika.equals("0")) {
            now_tole_ar.add(new Key_Value("0", "छनोट गर्नुहोस"));
            now_bato_ar.add(new Key_Value("0", "छनोट गर्नुहोस"));
        }
        // The ward list is cleared here, unlike the tole and bato lists, whose clearing is left to
        // the now_ward listener.
        now_ward_ar.clear();
        now_ward_ar.add(new Key_Value("0", "छनोट गर्नुहोस"));

        while (wardCursor.moveToNext()) {
            now_ward_ar.add(new Key_Value(wardCursor.getString(0), wardCursor.getString(1)));
        }
        wardCursor.close();
        ArrayAdapter<Key_Value> adapter5;
        adapter5 = new ArrayAdapter<Key_Value>(Samanya_Bibaran.this, R.layout.spinner_item, now_ward_ar);
        // Set The Adapter
        now_ward.setAdapter(adapter5);
    }

    public void LoadNowTole(String ward) {
        toleCursor = toleAdapter.queryTole(ward);
        // The "0" entry is appended, not inserted at 0, so the list must be cleared first or
        // entries pile up.
        now_tole_ar.add(new Key_Value("0", "छनोट गर्नुहोस"));
        while (toleCursor.moveToNext()) {
            now_tole_ar.add(new Key_Value(toleCursor.getString(0), toleCursor.getString(1)));
        }
        toleCursor.close();
        ArrayAdapter<Key_Value> adapter6;
        adapter6 = new ArrayAdapter<Key_Value>(Samanya_Bibaran.this, R.layout.spinner_item, now_tole_ar);
        // Set The Adapter
        now_tole.setAdapter(adapter6);
    }
    /**
     * Same as LoadNowTole for the bato list; the ward id picks which rows are loaded.
     */
    public void LoadNowBato(String ward) {
        batoCursor = batoAdapter.queryBato(ward);
        now_bato_ar.add(new Key_Value("0", "छनोट गर्नुहोस"));
        while (batoCursor.moveToNext()) {
            now_bato_ar.add(new Key_Value(batoCursor.getString(0), batoCursor.getString(1)));
        }
        batoCursor.close();
        ArrayAdapter<Key_Value> adapter7;
        adapter7 = new ArrayAdapter<Key_Value>(Samanya_Bibaran.this, R.layout.spinner_item, now_bato_ar);
        // Set The Adapter
        now_bato.setAdapter(adapter7);
    }


    /**
     * The client is connected in onStart and disconnected in onStop. mLocation holds only the last
     * known fix read in onConnected.
     */
    private GoogleApiClient mGoogleApiClient;
    private Location mLocation;
    private LocationManager mLocationManager;
    private LocationManager locationManager;
    private LocationRequest mLocationRequest;
    /**
     * Both intervals are in milliseconds, as LocationRequest expects, so updates are asked for
     * about every two seconds.
     */
    private long UPDATE_INTERVAL = 2000; /* 2 secs */
    private long FASTEST_INTERVAL = 2000; /* 2 sec */

    @Override
    public void onConnected(Bundle bundle) {
        // Runs only when fine or coarse location is granted. If neither is, nothing happens until
        // onRequestPermissionsResult calls this again.
        if (ActivityCompat.checkSelfPermission(Samanya_Bibaran.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(Samanya_Bibaran.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            startLocationUpdates();
            // getLastLocation can return null when the device has no cached fix. The toast below
            // then reports it, and later fixes still arrive through onLocationChanged.
            mLocation = LocationServices.FusedLocationApi
                    .getLastLocation(mGoogleApiClient);

            if (mLocation == null) {
                startLocationUpdates();
            }
            if (mLocation != null) {
                // The location is stored as "latitude,longitude" text, and the save handler takes
                // that text as is.
                location_ans.setText(String.valueOf(mLocation.getLatitude()) + "," + String.valueOf(mLocation.getLongitude()));


            } else {
                Toast.makeText(this, "Location not Detected", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Reconnecting brings another onConnected, which requests updates again.
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The bundle passed to onConnected below is null, which onConnected does not read.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // onConnected skipped the updates if it ran before the permission was granted.
        if (mGoogleApiClient.isConnected()) {
            onConnected(null);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Connecting here, not in onCreate, pairs each connect with the disconnect in onStop, so
        // updates stop while the activity is not visible.
        if (mGoogleApiClient != null) {

            mGoogleApiClient.connect();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }

    /**
     * Asks for high-accuracy fixes at the intervals above. The permission is checked again because
     * requestLocationUpdates needs it at the time of the call.
     */
    protected void startLocationUpdates() {

        // Create the location request
        mLocationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(UPDATE_INTERVAL)
                .setFastestInterval(FASTEST_INTERVAL);
        // Request location updates
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Passing this makes onLocationChanged receive each fix until the client disconnects
            // in onStop.
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
            Log.d("reque", "--->>>>");
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each new fix overwrites location_ans, so the saved value is the latest fix before YES is
        // tapped.
        location_ans.setText(String.valueOf(location.getLatitude()) + "," + String.valueOf(location.getLongitude()));
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
    }

    /**
     * Shows the settings prompt when both GPS and network providers are off. The returned value is
     * the provider state read after the dialog is shown.
     */
    private boolean checkLocation() {
        if (!isLocationEnabled())
            showAlert();
        return isLocationEnabled();
    }

    private void showAlert() {
        android.support.v7.app.AlertDialog.Builder dialog = new android.support.v7.app.AlertDialog.Builder(this);
        dialog.setCancelable(false);
        dialog.setTitle("Enable Location")
                .setMessage("Your Locations Settings is set to 'Off'.\nPlease Enable Location to use this app")
                .setPositiveButton("Location Settings", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                        // Opens the system location settings. The form itself stays open behind
                        // them.
                        Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(myIntent);
                    }
                })

                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
                    }
                });
        dialog.show();
    }

    /**
     * Location counts as enabled when either the GPS or the network provider is on.
     */
    private boolean isLocationEnabled() {

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
    /**
     * 0 until LoadFromCid finds a sthai row; from then on load_id and the save handler read the
     * sawik and halko labels from the text views. No code in this class sets it back.
     */
    int sagol_flag = 0;
    public void LoadFromCid() {
        String sagol = sagol_cid.getText().toString();
        if (!sagol.equals("")) {
            // Each comma-separated CID is tried in order. The first one with a main record is used
            // and the loop ends.
            String cid_list[] = sagol.split(",");
            for (int i = 0; i < cid_list.length; i++) {
                samanyaCursor = adapter.queryCIDNo(cid_list[i]);
                if (samanyaCursor != null && samanyaCursor.getCount() > 0) {
                    if (samanyaCursor.moveToNext()) {
                        // The indexes 11 to 17 line up with the sawik and halko arguments of
                        // adapter.insertDetails, so the values come back in the order they were
                        // saved.
                        String sawik_mn = samanyaCursor.getString(11);
                        String sawik_wd = samanyaCursor.getString(12);
                        String halko_mn = samanyaCursor.getString(13);
                        String halko_wd = samanyaCursor.getString(14);
                        String halko_tl = samanyaCursor.getString(15);
                        String halko_bt = samanyaCursor.getString(16);
                        String halko_ji = samanyaCursor.getString(17);

                        txtSawik.setText(sawik_mn);
                        txtHalko.setText(halko_mn);
                        txtHalkoWard.setText(halko_wd);
                        txtHalkoTole.setText(halko_tl);
                        txtHalkoBato.setText(halko_bt);
                        // The ward and jilla are stored as spinner text, so their positions are
                        // found by text in each spinner's adapter, and both spinners are then
                        // locked.
                        sawik_ward.setSelection(((ArrayAdapter<String>) sawik_ward.getAdapter()).getPosition(sawik_wd));
                        sawik_ward.setEnabled(false);
                        halko_jilla.setSelection(((ArrayAdapter<String>) halko_jilla.getAdapter()).getPosition(halko_ji));
                        halko_jilla.setEnabled(false);

                    }
                    // The sthai row of the same CID supplies the display names. Columns 1 to 5
                    // match the order of sthaiAdapter.insertDetails after the CID.
                    sthaiCursor = sthaiAdapter.queryCIDNo(cid_list[i]);
                    if (sthaiCursor.moveToNext()) {
                        String sawik_mn = sthaiCursor.getString(1);
                        String halko_mn = sthaiCursor.getString(2);
                        String halko_wd = sthaiCursor.getString(3);
                        String halko_tl = sthaiCursor.getString(4);
                        String halko_bt = sthaiCursor.getString(5);
                        // Each spinner is hidden and replaced by a greyed, disabled text view with
                        // the stored name. The txt holders above keep the ids for saving.
                        sawik_mun.setVisibility(View.INVISIBLE);
                        sawikmun_txt.setVisibility(View.VISIBLE);
                        sawikmun_txt.setText(sawik_mn);
                        sawikmun_txt.setEnabled(false);
                        sawikmun_txt.setTextColor(Color.parseColor("#ABB2B9"));

                        halko_mun.setVisibility(View.INVISIBLE);
                        halkomun_txt.setVisibility(View.VISIBLE);
                        halkomun_txt.setText(halko_mn);
                        halkomun_txt.setEnabled(false);
                        halkomun_txt.setTextColor(Color.parseColor("#ABB2B9"));

                        halko_ward.setVisibility(View.INVISIBLE);
                        halkoward_txt.setVisibility(View.VISIBLE);
                        halkoward_txt.setText(halko_wd);
                        halkoward_txt.setEnabled(false);
                        halkoward_txt.setTextColor(Color.parseColor("#ABB2B9"));

                        halko_tole.setVisibility(View.INVISIBLE);
                        halkotole_txt.setVisibility(View.VISIBLE);
                        halkotole_txt.setText(halko_tl);
                        halkotole_txt.setEnabled(false);
                        halkotole_txt.setTextColor(Color.parseColor("#ABB2B9"));

                        halko_bato.setVisibility(View.INVISIBLE);
                        halkobato_txt.setVisibility(View.VISIBLE);
                        halkobato_txt.setText(halko_bt);
                        halkobato_txt.setEnabled(false);
                        halkobato_txt.setTextColor(Color.parseColor("#ABB2B9"));

                        // Switches load_id and saving to the text-view labels set just above.
                        sagol_flag=1;

                    }

                    sthaiCursor.close();
                    samanyaCursor.close();
                    // Stops at the first CID that has a main record, even when it has no sthai
                    // row.
                    break;
                }
                // A CID without a main record has its cursor closed here, and the loop moves on to
                // the next CID.
                samanyaCursor.close();

            }

        } else {
            // With an empty CID list there is nothing to look up, so only a toast is shown.
            Toast.makeText(getApplicationContext(), "सगोलमा रहेका परिवारको CID नं हल्निहोस !",
                    Toast.LENGTH_SHORT).show();

        }

    }

}
