/*
 * Collects one household member's personal and family details in an Android form, checks them, and
 * saves them through Byaktigat1Adapter under the cid_no passed in the launching Intent. onCreate
 * binds the views and calls LoadFromCid, which copies household-level answers from an earlier
 * saved record of a linked CID into the form and locks them. It then wires listeners that show or
 * hide follow-up questions depending on spinner choices. Two multi-choice dialogs write their
 * joined selections into TextViews, and the vehicle dialog also reveals the value inputs for
 * chosen vehicles. The save menu item validates fields in a fixed order, checks that the member
 * counts add up, asks for confirmation, inserts the row and finishes with a result carrying
 * section "2".
 */
package com.crystal.nmc_data_collection.Byaktigat_Pariwarik;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.crystal.nmc_data_collection.R;
import com.crystal.nmc_data_collection.Samanya_Bibaran.SamanyaAdapter;

import java.util.ArrayList;

/**
 * Form state lives only in the bound views and the fields below; nothing reaches storage until the
 * user presses YES in the save confirmation dialog.
 */
public class Byaktigat1 extends AppCompatActivity {

    /**
     * Count inputs; at save time sagol_total must equal female + male + others. apanga is saved
     * but is not part of that sum.
     */
    EditText sagol_total, female, male, others, apanga;
    /**
     * Single-choice spinners whose selected text is stored as it is. Twelve of them are rejected
     * at save while they still show the placeholder "छनोट गर्नुहोस"; the other six are saved in
     * whatever state they are in.
     */
    Spinner gharmuli, bolnasakne_bhasa, dharma, mukhya_pesa, bywahik_awastha, bisaya, qualification, adhyangareko_thau, matribhasa, jatigat_samuha, bishes_sip, jaggako_swamitwo, jaggako_chetrafal, jaggako_mulya, gharko_swamitwo, gharko_prakriti, gharko_mulya, gender;
    /**
     * One value input per vehicle row of the vehicle dialog. Each is hidden until the matching
     * index 1–7 is chosen there, and each is saved as raw text, which may be empty.
     */
    EditText cycleko_mulya, rickshawko_mulya, cityrickshawko_mulya, motorcycleko_mulya, charchakke_mulya, tracktor_mulya, bus_mulya;
    /**
     * Question labels that are toggled together with their answer views; txt1 is the shared
     * heading, shown when any vehicle index other than 0 or 8 is picked.
     */
    TextView bisaya_que, kabata_que, jaggako_chetrafal_que, jagako_mulya_que, gharko_mulya_que, gharko_prakriti_que, cycle_que, rickshaw_que, city_que, motorcycle_que, charchake_que, tracktor_que, bus_que, txt1;
    /**
     * Clickable TextViews that open multi-choice dialogs. They hold the chosen item names joined
     * by "+", or the placeholder when nothing is chosen.
     */
    TextView mukhya_chadparva, sawari_sadhan;
    /**
     * adapter both stores and reads this page's rows; samanyaAdapter is only read, to find the
     * CIDs linked to the current record.
     */
    Byaktigat1Adapter adapter;
    SamanyaAdapter samanyaAdapter;

    /**
     * Record id taken from the launching Intent; it keys the insert at save time and the
     * linked-CID lookup in LoadFromCid.
     */
    String cid_no;
    /**
     * Both cursors are opened and closed inside LoadFromCid; the fields do not hold anything open
     * after it returns.
     */
    Cursor samanyaCursor, byaktigat1_cursor;
    /**
     * Kept in a field so the vehicle dialog's item listener can reach its ListView to uncheck
     * rows. It is assigned before the dialog is shown, so it is set by the time any click arrives.
     */
    AlertDialog multichoiceDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below, or every lookup would
        // return null.
        setContentView(R.layout.byaktigat1);

        // The up arrow is handled in onOptionsItemSelected as android.R.id.home and acts like
        // back.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("व्यक्तिगत एवम् पारिवारिक विवरण (1)");

        adapter = new Byaktigat1Adapter(this);
        samanyaAdapter = new SamanyaAdapter(this);


        //get data from intent  ......
        Intent i = getIntent();
        // Every lookup and the final insert key off this value, so the caller has to supply the
        // "cid_no" extra.
        cid_no = i.getStringExtra("cid_no");

        // Answer views use ids ending in _ans; the question labels further down use the same names
        // without the suffix.
        sagol_total = (EditText) findViewById(R.id.sagol_total_ans);
        female = (EditText) findViewById(R.id.total_female_ans);
        male = (EditText) findViewById(R.id.total_male_ans);
        others = (EditText) findViewById(R.id.total_others_ans);
        apanga = (EditText) findViewById(R.id.total_apanga_ans);

        bywahik_awastha = (Spinner) findViewById(R.id.bywahik_awastha_ans);
        gharmuli = (Spinner) findViewById(R.id.gharmuli_ans);
        qualification = (Spinner) findViewById(R.id.qualification_ans);
        bisaya = (Spinner) findViewById(R.id.bisaya_ans);
        adhyangareko_thau = (Spinner) findViewById(R.id.adhyangareko_thau_ans);
        matribhasa = (Spinner) findViewById(R.id.matribhasa_ans);
        bolnasakne_bhasa = (Spinner) findViewById(R.id.bolnasakne_bhasa_ans);
        dharma = (Spinner) findViewById(R.id.dharma_ans);
        jatigat_samuha = (Spinner) findViewById(R.id.jatigat_samuha_ans);
        mukhya_chadparva = (TextView) findViewById(R.id.mukhya_chadparva_ans);
        mukhya_pesa = (Spinner) findViewById(R.id.mukhya_pesa_ans);
        bishes_sip = (Spinner) findViewById(R.id.bishes_sip_ans);

        jaggako_swamitwo = (Spinner) findViewById(R.id.jaggako_swamitwo_ans);
        jaggako_chetrafal = (Spinner) findViewById(R.id.jaggako_chetrafal_ans);
        jaggako_mulya = (Spinner) findViewById(R.id.jaggako_mulya_ans);
        gharko_swamitwo = (Spinner) findViewById(R.id.gharko_swamitwo_ans);
        gharko_prakriti = (Spinner) findViewById(R.id.gharko_prakriti_ans);
        gharko_mulya = (Spinner) findViewById(R.id.gharko_mulya_ans);

        sawari_sadhan = (TextView) findViewById(R.id.sawari_sadhan_ans);

        cycleko_mulya = (EditText) findViewById(R.id.cycleko_mulya_ans);
        rickshawko_mulya = (EditText) findViewById(R.id.rickshawko_mulya_ans);
        cityrickshawko_mulya = (EditText) findViewById(R.id.cityrickshaw_mulya_ans);
        motorcycleko_mulya = (EditText) findViewById(R.id.motorcycle_mulya_ans);
        charchakke_mulya = (EditText) findViewById(R.id.charchakke_mulya_ans);
        tracktor_mulya = (EditText) findViewById(R.id.tracktor_mulya_ans);
        bus_mulya = (EditText) findViewById(R.id.bus_mulya_ans);

        //Textview .....
        bisaya_que = (TextView) findViewById(R.id.bisaya_que);
        kabata_que = (TextView) findViewById(R.id.adhyangareko_thau);
        jaggako_chetrafal_que = (TextView) findViewById(R.id.jaggako_chetrafal);
        jagako_mulya_que = (TextView) findViewById(R.id.jaggako_mulya);
        gharko_mulya_que = (TextView) findViewById(R.id.gharko_mulya);
        gharko_prakriti_que = (TextView) findViewById(R.id.gharko_prakriti);

        cycle_que = (TextView) findViewById(R.id.cycleko_mulya);
        rickshaw_que = (TextView) findViewById(R.id.rickshawko_mulya);
        city_que = (TextView) findViewById(R.id.cityrickshaw_mulya);
        motorcycle_que = (TextView) findViewById(R.id.motorcycle_mulya);
        charchake_que = (TextView) findViewById(R.id.charchakke_mulya);
        tracktor_que = (TextView) findViewById(R.id.tracktor_mulya);
        bus_que = (TextView) findViewById(R.id.bus_mulya);

        // gender is bound after the other views but is still validated at save, between gharmuli
        // and qualification.
        gender = (Spinner) findViewById(R.id.gender_ans);
        txt1 = (TextView) findViewById(R.id.txt1);

        // Must run after every view is bound, because it writes into them and disables them. It
        // also has to run before the user edits anything, since it overwrites whatever the fields
        // hold.
        LoadFromCid();

        //Sawari sadhan TextView lai click gareako bela ....
        sawari_sadhan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is built afresh on every click, so earlier choices are not
                // pre-checked; pressing OK replaces the TextView text entirely.
                CharSequence[] myitems = getResources().getStringArray(R.array.sawari_sadhan);
                Checkbox_Sawari(myitems, "सवारी साधन सम्बन्धी विवरण", sawari_sadhan);
            }
        });

        // Mukhya chadparva TextView lai click gareako bela ....
        mukhya_chadparva.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the vehicle chooser, but there are no dependent rows and no
                // exclusive item.
                CharSequence[] myitems = getResources().getStringArray(R.array.mukhya_chadparva);
                Checkboxes(myitems, "मूख्य चाडपर्व", mukhya_chadparva);
            }
        });

        //Qualification ko spinner lai select gareako bela ko option ......
        qualification.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                // Matches on the item text, not the position, so it depends on the exact strings
                // in the spinner's array. Only these three values reveal the subject and place
                // questions. A hidden spinner keeps its current selection, and that selection is
                // still saved.
                String selected_qualification = qualification.getSelectedItem().toString();
                if (selected_qualification.equals("स्नातक उत्तीर्ण") || selected_qualification.equals("स्नातकोत्तर उत्तीर्ण") || selected_qualification.equals("एमफिल/पिएचडी गरेको")) {
                    bisaya_que.setVisibility(View.VISIBLE);
                    bisaya.setVisibility(View.VISIBLE);
                    kabata_que.setVisibility(View.VISIBLE);
                    adhyangareko_thau.setVisibility(View.VISIBLE);
                } else {
                    bisaya_que.setVisibility(View.GONE);
                    bisaya.setVisibility(View.GONE);
                    kabata_que.setVisibility(View.GONE);
                    adhyangareko_thau.setVisibility(View.GONE);
                }
            }

            // No action; visibility stays as it was last set.
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

        //जग्गाको स्वामित्व le जग्गा छ वा छैन भन्ने छुट्ट्याउने
        jaggako_swamitwo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                // Only "भएको" reveals the area and value questions; the placeholder or any other
                // answer hides them.
                String selected_jaggako = jaggako_swamitwo.getSelectedItem().toString();
                if (selected_jaggako.equals("भएको")) {
                    jaggako_chetrafal_que.setVisibility(View.VISIBLE);
                    jaggako_chetrafal.setVisibility(View.VISIBLE);

                    jagako_mulya_que.setVisibility(View.VISIBLE);
                    jaggako_mulya.setVisibility(View.VISIBLE);
                } else {
                    jaggako_chetrafal_que.setVisibility(View.GONE);
                    jaggako_chetrafal.setVisibility(View.GONE);

                    jagako_mulya_que.setVisibility(View.GONE);
                    jaggako_mulya.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

        //घरको स्वामित्व le घर छ वा छैन भन्ने छुट्ट्याउने
        gharko_swamitwo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {


                // Only "निजी घर भएको" reveals the house-type and house-value questions; every
                // other choice hides them.
                String selected_gharko = gharko_swamitwo.getSelectedItem().toString();
                if (selected_gharko.equals("निजी घर भएको")) {
                    gharko_prakriti_que.setVisibility(View.VISIBLE);
                    gharko_prakriti.setVisibility(View.VISIBLE);

                    gharko_mulya_que.setVisibility(View.VISIBLE);
                    gharko_mulya.setVisibility(View.VISIBLE);
                } else {
                    gharko_prakriti_que.setVisibility(View.GONE);
                    gharko_prakriti.setVisibility(View.GONE);

                    gharko_mulya_que.setVisibility(View.GONE);
                    gharko_mulya.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
    }

    //Toolbar menu inflate gareko method ....
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Adds the save item whose id R.id.save is handled in onOptionsItemSelected; returning
        // true lets the menu be shown.
        inflater.inflate(R.menu.menu_save, menu);
        return true;
    }

    //Toolbar ko item lai click gareko bela .....
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Records whether the event was consumed. Home and save always set it to true, and other
        // items defer to the superclass.
        boolean value;
        //Takes respected action when user clicks tools bar or back arrow .....
        switch (item.getItemId()) {
            case android.R.id.home:
                value = true;
                // Going back closes the form without saving and without setting a result.
                onBackPressed();
                break;
            case R.id.save:
                // Every answer is read up front, including answers in hidden rows, and all of them
                // are passed to insertDetails.
                String total_sagol_ans = sagol_total.getText().toString();
                String female_ans = female.getText().toString();
                String male_ans = male.getText().toString();
                String others_ans = others.getText().toString();
                String apanga_ans = apanga.getText().toString();
                String bywahik_awastha_ans = bywahik_awastha.getSelectedItem().toString();
                String gharmuli_ans = gharmuli.getSelectedItem().toString();
                String qualification_ans = qualification.getSelectedItem().toString();
                String bisaya_ans = bisaya.getSelectedItem().toString();
                String adhyangareko_thau_ans = adhyangareko_thau.getSelectedItem().toString();

                String matribhasa_ans = matribhasa.getSelectedItem().toString();
                String bolnasakne_bhasa_ans = bolnasakne_bhasa.getSelectedItem().toString();
                String dharma_ans = dharma.getSelectedItem().toString();
                String jatigat_samuha_ans = jatigat_samuha.getSelectedItem().toString();

                // The chooser TextViews are trimmed. Their placeholder text is the same as the
                // spinner placeholder, so the same equality check rejects an empty choice.
                String mukhya_chadparva_ans = mukhya_chadparva.getText().toString().trim();
                String mukhya_pesa_ans = mukhya_pesa.getSelectedItem().toString();
                String bishes_sip_ans = bishes_sip.getSelectedItem().toString();

                String jaggako_swamitwo_ans = jaggako_swamitwo.getSelectedItem().toString();
                String jaggako_chetrafal_ans = jaggako_chetrafal.getSelectedItem().toString();
                String jaggako_mulya_ans = jaggako_mulya.getSelectedItem().toString();
                String gharko_swamitwo_ans = gharko_swamitwo.getSelectedItem().toString();
                String gharko_prakriti_ans = gharko_prakriti.getSelectedItem().toString();
                String gharko_mulya_ans = gharko_mulya.getSelectedItem().toString();
                String sawari_sadhan_ans = sawari_sadhan.getText().toString().trim();
                String cycleko_mulya_ans = cycleko_mulya.getText().toString();
                String rickshawko_mulya_ans = rickshawko_mulya.getText().toString();
                String cityrickshawko_mulya_ans = cityrickshawko_mulya.getText().toString();
                String motorcycleko_mulya_ans = motorcycleko_mulya.getText().toString();
                String charchakke_mulya_ans = charchakke_mulya.getText().toString();
                String tracktor_mulya_ans = tracktor_mulya.getText().toString();
                String bus_mulya_ans = bus_mulya.getText().toString();
                String gender_ans = gender.getSelectedItem().toString();

                // Checks run one after another and stop at the first failure, with a toast naming
                // that field. bisaya, adhyangareko_thau, the land and house detail spinners,
                // apanga and the vehicle values are never checked.
                if (total_sagol_ans.equals("")) {
                    Toast.makeText(this, "सगोलमा रहेको परिवार संख्या लेख्नुहोस !", Toast.LENGTH_SHORT).show();
                } else {
                    if (female_ans.equals("")) {
                        Toast.makeText(this, "जम्मा महिला संख्या लेख्नुहोस !", Toast.LENGTH_SHORT).show();
                    } else {
                        if (male_ans.equals("")) {
                            Toast.makeText(this, "जम्मा पुरुष संख्या लेख्नुहोस !", Toast.LENGTH_SHORT).show();
                        } else {
                            // "छनोट गर्नुहोस" is the unselected placeholder; comparing the text
                            // means the spinner arrays must contain exactly this string.
                            if (bywahik_awastha_ans.equals("छनोट गर्नुहोस")) {
                                Toast.makeText(this, "वैवाहिक अवस्था छनोट गर्नुहोस !", Toast.LENGTH_SHORT).show();
                            } else {
                                if (gharmuli_ans.equals("छनोट गर्नुहोस")) {
                                    Toast.makeText(this, "घरमुली छनोट गर्नुहोस !", Toast.LENGTH_SHORT).show();
                                } else {
                                    if (gender_ans.equals("छनोट गर्नुहोस")) {
                                        Toast.makeText(this, "सदस्यको लिङ्ग छनोट गर्नुहोस !", Toast.LENGTH_SHORT).show();
                                    } else {
                                        if (qualification_ans.equals("छनोट गर्नुहोस")) {
                                            Toast.makeText(this, "शैक्षिक योग्यता छनोट गर्नुहोस !", Toast.LENGTH_SHORT).show();
                                        } else {
                                            if (matribhasa_ans.equals("छनोट गर्नुहोस")) {
                                                Toast.makeText(this, "आफ्नो मातृभाषा छनोट गर्नुहोस !", Toast.LENGTH_SHORT).show();
                                            } else {
                                                if (bolnasakne_bhasa_ans.equals("छनोट गर्नुहोस")) {
                                                    Toast.makeText(this, "बोल्न र बुझ्न सक्ने भाषा छनोट गर्नुहोस !", Toast.LENGTH_SHORT).show();
                                                } else {
                                                    if (dharma_ans.equals("छनोट गर्नुहोस")) {
                                                        Toast.makeText(this, "धर्म छनोट गर्नुहोस !", Toast.LENGTH_SHORT).show();
                                                    } else {

                                                        // Compares the chooser text, which Checkboxes resets
                                                        // to the placeholder when nothing is ticked.
                                                        if (mukhya_chadparva_ans.equals("छनोट गर्नुहोस")) {
                                                            Toast.makeText(this, "मूख्य चाडपर्व छनोट गर्नुहोस !", Toast.LENGTH_SHORT).show();
                                                        } else {
                                                            if (jatigat_samuha_ans.equals("छनोट गर्नुहोस")) {
                                                                Toast.makeText(this, "जातिगत समूह छनोट गर्नुहोस !", Toast.LENGTH_SHORT).show();
                                                            } else {
                                                                if (mukhya_pesa_ans.equals("छनोट गर्नुहोस")) {
                                                                    Toast.makeText(this, "मुख्य पेसा छनोट गर्नुहोस !", Toast.LENGTH_SHORT).show();
                                                                } else {
                                                                    if (bishes_sip_ans.equals("छनोट गर्नुहोस")) {
                                                                        Toast.makeText(this, "विशेष सीप छनोट गर्नुहोस !", Toast.LENGTH_SHORT).show();
                                                                    } else {

                                                                        if (jaggako_swamitwo_ans.equals("छनोट गर्नुहोस")) {
                                                                            Toast.makeText(this, "स्वामित्वको आधारमा जग्गाजमिन सम्बन्धी विवरण छनोट गर्नुहोस !", Toast.LENGTH_SHORT).show();
                                                                        } else {
                                                                            if (gharko_swamitwo_ans.equals("छनोट गर्नुहोस")) {
                                                                                Toast.makeText(this, "स्वामित्वको आधारमा घरको विवरण छनोट गर्नुहोस !", Toast.LENGTH_SHORT).show();
                                                                            } else {
                                                                                // Same placeholder rule as the festival chooser;
                                                                                // Checkbox_Sawari writes the placeholder back when
                                                                                // nothing is selected.
                                                                                if (sawari_sadhan_ans.equals("छनोट गर्नुहोस")) {
                                                                                    Toast.makeText(this, "सवारी साधन सम्बन्धी विवरण छनोट गर्नुहोस !", Toast.LENGTH_SHORT).show();
                                                                                } else {
                                                                                    // These three values are non-empty by the checks
                                                                                    // above; Integer.parseInt still needs plain integer
                                                                                    // text in each.
                                                                                    int sg = Integer.parseInt(total_sagol_ans);
                                                                                    int f = Integer.parseInt(female_ans);
                                                                                    int m = Integer.parseInt(male_ans);

                                                                                    int o;

                                                                                    // others is optional, and a blank value counts as 0.
                                                                                    if (others_ans.equals("")) {
                                                                                        o = 0;
                                                                                    } else {
                                                                                        o = Integer.parseInt(others_ans);
                                                                                    }

                                                                                    // Example: total 5, female 2, male 2, others blank
                                                                                    // gives t = 4, so the mismatch toast shows. With
                                                                                    // others "1", t = 5 and the confirmation dialog
                                                                                    // opens.
                                                                                    int t = f + m + o;

                                                                                    if (sg != t) {
                                                                                        Toast.makeText(this, "सगोलमा रहेको परिवार संख्या मिलेन !", Toast.LENGTH_SHORT).show();
                                                                                    } else {

                                                                                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                                                                                        alertDialog.setTitle(Html.fromHtml("<font color='#FF7F27'>" + getApplicationContext().getResources().getString(R.string.app_name) + " !</font>"));
                                                                                        alertDialog.setMessage("Do you want save data ?");
                                                                                        // Not cancelable, so back and outside touches do
                                                                                        // nothing; only YES or NO close the dialog.
                                                                                        alertDialog.setCancelable(false);
                                                                                        alertDialog.setPositiveButton("YES",
                                                                                                new DialogInterface.OnClickListener() {
                                                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                                                        // The column indices read in LoadFromCid line up
                                                                                                        // with this argument order when cid_no is counted as
                                                                                                        // column 0 (total at 1 through bus value at 31).
                                                                                                        // Reordering the arguments here must be mirrored
                                                                                                        // there.
                                                                                                        adapter.insertDetails(cid_no, total_sagol_ans, female_ans, male_ans, others_ans, apanga_ans, bywahik_awastha_ans, gharmuli_ans,
                                                                                                                qualification_ans, bisaya_ans, adhyangareko_thau_ans, matribhasa_ans, bolnasakne_bhasa_ans,
                                                                                                                dharma_ans, mukhya_chadparva_ans, jatigat_samuha_ans, mukhya_pesa_ans, bishes_sip_ans,
                                                                                                                jaggako_swamitwo_ans, jaggako_chetrafal_ans, jaggako_mulya_ans, gharko_swamitwo_ans, gharko_prakriti_ans,
                                                                                                                gharko_mulya_ans, sawari_sadhan_ans, cycleko_mulya_ans, rickshawko_mulya_ans, cityrickshawko_mulya_ans,
                                                                                                                motorcycleko_mulya_ans, charchakke_mulya_ans, tracktor_mulya_ans, bus_mulya_ans, gender_ans);

                                                                                                        // The caller receives RESULT_OK with section "2"
                                                                                                        // only after a successful insert call; this activity
                                                                                                        // then closes.
                                                                                                        Intent returnIntent = new Intent();
                                                                                                        returnIntent.putExtra("section", "2");
                                                                                                        setResult(RESULT_OK, returnIntent);
                                                                                                        finish();
                                                                                                    }
                                                                                                });

                                                                                        alertDialog.setNegativeButton("NO",
                                                                                                new DialogInterface.OnClickListener() {
                                                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                                                        // Closes only the dialog; the form and all its
                                                                                                        // entries stay as they were.
                                                                                                        dialog.cancel();
                                                                                                    }
                                                                                                });

                                                                                        alertDialog.show();
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }


                // The save item consumes the event whether validation passed or not.
                value = true;
                break;

            default:
                // Items this class doesn't know are passed to the default handling.
                value = super.onOptionsItemSelected(item);
        }
        return value;
    }

    //मूख्य चाडपर्व TextView क्लिक गरेको बेलाको multi choice dialog .........
    public void Checkboxes(final CharSequence[] items, String title, final TextView textView) {
        // Raw list of boxed indices in the order the user ticked them; that order decides the
        // order of names in the result text.
        final ArrayList selectedItems = new ArrayList(); // Where we track the selected items
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setCancelable(false)
                // Specify the list array, the items to be selected by default (null for none),
                // and the listener through which to receive callbacks when items are selected
                .setMultiChoiceItems(items, null, new DialogInterface.OnMultiChoiceClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int indexSelected, boolean isChecked) {
                        // Unticking removes the entry by value through Integer.valueOf; calling
                        // remove with a plain int would remove by list position instead.
                        if (isChecked) {
                            // If the user checked the item, add it to the selected items
                            selectedItems.add(indexSelected);
                        } else if (selectedItems.contains(indexSelected)) {
                            // Else, if the item is already in the array, remove it
                            selectedItems.remove(Integer.valueOf(indexSelected));
                        }
                    }
                })
                // Set the action buttons
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Builds "+a+b" and recomputes selected1 without the leading "+" on each
                        // pass. For example, ticking item 2 and then item 0 gives
                        // items[2]+items[0]. If nothing is ticked, the loop doesn't run, selected1
                        // stays empty and the placeholder is restored.
                        String selected = "";
                        String selected1 = "";
                        for (int i = 0; i < selectedItems.size(); i++) {

                            // The list is raw, so each element comes back as Object and is turned
                            // into an int through its text.
                            int indx = Integer.parseInt(selectedItems.get(i).toString());
                            selected += "+" + items[indx];
                            selected1 = selected.substring(1);

                        }
                        if (selected1.equals("")) {
                            textView.setText("छनोट गर्नुहोस");
                        } else {
                            textView.setText(selected1);
                        }
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    // Cancel leaves the TextView and the earlier selection unchanged.
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                    }
                })
                .create();
        dialog.show();

    }

    //Sawari sadhan ko multi choice dialog ........

    public void Checkbox_Sawari(final CharSequence[] items, String title, final TextView textView) {
        // Same index tracking as Checkboxes, with extra rules that keep index 0 exclusive of all
        // others.
        final ArrayList selectedItems = new ArrayList(); // Where we track the selected items

        // The check state the dialog draws from; every entry starts false because the dialog is
        // rebuilt on each click. Entries are cleared here whenever a row is unchecked in code.
        final boolean[] checkedItems = new boolean[items.length];
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title)
                .setCancelable(false)
                .setMultiChoiceItems(items, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int indexSelected, boolean isChecked) {

                        if (isChecked) {
                            // If the user checked the item, add it to the selected items
                            if (indexSelected == 1 || indexSelected == 2 || indexSelected == 3 || indexSelected == 4 || indexSelected == 5 || indexSelected == 6 || indexSelected == 7 || indexSelected == 8) {

                                checkedItems[0] = false;
                                multichoiceDialog.getListView().setItemChecked(0, false);
                                selectedItems.remove(Integer.valueOf(0));

                            }

                            // Ticking 0 clears every other index, up to items.length. Example: [1,
                            // 4] becomes [0].
                            if (indexSelected == 0) {
                                for (int i = 1; i < items.length; i++) {


                                    checkedItems[i] = false;
                                    multichoiceDialog.getListView().setItemChecked(i, false);
                                    selectedItems.remove(Integer.valueOf(i));

                                }
                            }

                            // Added after the clearing steps, so the newly ticked index always
                            // stays in the list.
                            selectedItems.add(indexSelected);


                        } else if (selectedItems.contains(indexSelected)) {
                            // Else, if the item is already in the array, remove it
                            selectedItems.remove(Integer.valueOf(indexSelected));
                        }
                    }
                })

                // Set the action buttons
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        // Every value row is hidden first, then only the rows for the chosen
                        // indices are shown again, so rows of deselected vehicles disappear. Any
                        // text already typed in those hidden inputs remains and is still saved.
                        txt1.setVisibility(View.GONE);

                        cycle_que.setVisibility(View.GONE);
                        cycleko_mulya.setVisibility(View.GONE);

                        rickshaw_que.setVisibility(View.GONE);
                        rickshawko_mulya.setVisibility(View.GONE);

                        city_que.setVisibility(View.GONE);
                        cityrickshawko_mulya.setVisibility(View.GONE);

                        motorcycle_que.setVisibility(View.GONE);
                        motorcycleko_mulya.setVisibility(View.GONE);

                        charchake_que.setVisibility(View.GONE);
                        charchakke_mulya.setVisibility(View.GONE);

                        tracktor_que.setVisibility(View.GONE);
                        tracktor_mulya.setVisibility(View.GONE);

                        bus_que.setVisibility(View.GONE);
                        bus_mulya.setVisibility(View.GONE);


                        String selected = "";
                        String selected1 = "";
                        for (int i = 0; i < selectedItems.size(); i++) {


                            int indx = Integer.parseInt(selectedItems.get(i).toString());
                            selected += "+" + items[indx];
                            selected1 = selected.substring(1);

                            // txt1 appears for any index except 0 and 8. Example: [8] leaves txt1
                            // and every value row hidden, while [2, 8] shows txt1 and the
                            // rickshawko_mulya row.
                            if (indx != 0 && indx != 8) {
                                txt1.setVisibility(View.VISIBLE);
                            }

                            // Indices 1–7 map one-to-one to the seven value rows below, so the
                            // order of R.array.sawari_sadhan must match these checks.
                            if (indx == 1) {
                                cycle_que.setVisibility(View.VISIBLE);
                                cycleko_mulya.setVisibility(View.VISIBLE);
                            }

                            if (indx == 2) {
                                rickshaw_que.setVisibility(View.VISIBLE);
                                rickshawko_mulya.setVisibility(View.VISIBLE);
                            }

                            if (indx == 3) {
                                city_que.setVisibility(View.VISIBLE);
                                cityrickshawko_mulya.setVisibility(View.VISIBLE);
                            }

                            if (indx == 4) {
                                motorcycle_que.setVisibility(View.VISIBLE);
                                motorcycleko_mulya.setVisibility(View.VISIBLE);
                            }

                            if (indx == 5) {
                                charchake_que.setVisibility(View.VISIBLE);
                                charchakke_mulya.setVisibility(View.VISIBLE);
                            }

                            if (indx == 6) {
                                tracktor_que.setVisibility(View.VISIBLE);
                                tracktor_mulya.setVisibility(View.VISIBLE);
                            }

                            if (indx == 7) {
                                bus_que.setVisibility(View.VISIBLE);
                                bus_mulya.setVisibility(View.VISIBLE);
                            }
                        }
                        // With nothing selected, the placeholder comes back, and the save check
                        // rejects it.
                        if (selected1.equals("")) {
                            textView.setText("छनोट गर्नुहोस");
                        } else {
                            textView.setText(selected1);
                        }
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });
        // Created through the builder so that multichoiceDialog is assigned before show; the item
        // listener above reads it to uncheck ListView rows.
        multichoiceDialog = builder.create();
        multichoiceDialog.show();
    }

    /**
     * Reads the comma-separated linked CIDs from column 8 of the samanya record, then finds the
     * first of them that already has a saved row in this page's table. It copies that row's
     * household-level answers (counts, head of household, land, house, vehicles) into the form and
     * disables those views so they cannot be edited. Personal answers such as qualification,
     * language, religion and gender are not copied.
     */
    public void LoadFromCid() {

        // Stays empty when queryCIDNo returns no rows, and prefilling is then skipped.
        String sagol_cid = "";
        samanyaCursor = samanyaAdapter.queryCIDNo(cid_no);
        // If several rows match, column 8 of the last row wins.
        while (samanyaCursor.moveToNext()) {
            sagol_cid = samanyaCursor.getString(8);
        }
        samanyaCursor.close();
        //sagol_cid ma , xa bhane ,(comma) le ch separate gareko cid nikalne ....
        if (!sagol_cid.equals("")) {
            // Example: "A,B" queries A and then B, in that order.
            String[] cid_list = sagol_cid.split(",");
            for (int i = 0; i < cid_list.length; i++) {
                byaktigat1_cursor = adapter.queryCIDNo(cid_list[i]);

                // A missing or empty cursor means that CID has no saved row here; the search moves
                // on to the next CID.
                if (byaktigat1_cursor != null && byaktigat1_cursor.getCount() > 0) {

                    // Only the first row of the matching CID is read.
                    if (byaktigat1_cursor.moveToNext()) {

                        // Indices 6 and 8–17 hold personal answers in the insertDetails order and
                        // are skipped on purpose, so each member fills those in themselves.
                        String tot = byaktigat1_cursor.getString(1);
                        String fem = byaktigat1_cursor.getString(2);
                        String mal = byaktigat1_cursor.getString(3);
                        String oth = byaktigat1_cursor.getString(4);
                        String apang = byaktigat1_cursor.getString(5);

                        String gmuli = byaktigat1_cursor.getString(7);

                        String jagg = byaktigat1_cursor.getString(18);
                        String jagg_chetra = byaktigat1_cursor.getString(19);
                        String jagg_mulya = byaktigat1_cursor.getString(20);

                        String ghar_swami = byaktigat1_cursor.getString(21);
                        String ghar_prakriti = byaktigat1_cursor.getString(22);
                        String ghar_mulya = byaktigat1_cursor.getString(23);

                        String sawari = byaktigat1_cursor.getString(24);

                        String cyc = byaktigat1_cursor.getString(25);
                        String rick = byaktigat1_cursor.getString(26);
                        String city = byaktigat1_cursor.getString(27);
                        String motor = byaktigat1_cursor.getString(28);
                        String chake = byaktigat1_cursor.getString(29);
                        String track = byaktigat1_cursor.getString(30);
                        String bu = byaktigat1_cursor.getString(31);


                        // Each value is written and then disabled, so the shared totals cannot be
                        // edited for this member. Save still reads these fields from the disabled
                        // views.
                        sagol_total.setText(tot);
                        sagol_total.setEnabled(false);

                        female.setText(fem);
                        female.setEnabled(false);

                        male.setText(mal);
                        male.setEnabled(false);

                        others.setText(oth);
                        others.setEnabled(false);

                        apanga.setText(apang);
                        apanga.setEnabled(false);

                        // getPosition looks up the stored text in the spinner's ArrayAdapter and
                        // returns -1 when the text is not there; the cast requires an
                        // ArrayAdapter-backed spinner.
                        gharmuli.setSelection(((ArrayAdapter) gharmuli.getAdapter()).getPosition(gmuli));
                        gharmuli.setEnabled(false);

                        // The item-selected listeners registered in onCreate show or hide the
                        // dependent land and house rows to match the loaded ownership choices.
                        jaggako_swamitwo.setSelection(((ArrayAdapter) jaggako_swamitwo.getAdapter()).getPosition(jagg));
                        jaggako_swamitwo.setEnabled(false);

                        jaggako_chetrafal.setSelection(((ArrayAdapter) jaggako_chetrafal.getAdapter()).getPosition(jagg_chetra));
                        jaggako_chetrafal.setEnabled(false);

                        jaggako_mulya.setSelection(((ArrayAdapter) jaggako_mulya.getAdapter()).getPosition(jagg_mulya));
                        jaggako_mulya.setEnabled(false);

                        gharko_swamitwo.setSelection(((ArrayAdapter) gharko_swamitwo.getAdapter()).getPosition(ghar_swami));
                        gharko_swamitwo.setEnabled(false);

                        gharko_prakriti.setSelection(((ArrayAdapter) gharko_prakriti.getAdapter()).getPosition(ghar_prakriti));
                        gharko_prakriti.setEnabled(false);

                        gharko_mulya.setSelection(((ArrayAdapter) gharko_mulya.getAdapter()).getPosition(ghar_mulya));
                        gharko_mulya.setEnabled(false);

                        // Disabling blocks the click listener, so the vehicle dialog cannot be
                        // reopened; the grey colour marks the field as locked. Visibility of the
                        // vehicle value rows is not changed here.
                        sawari_sadhan.setText(sawari);
                        sawari_sadhan.setEnabled(false);
                        sawari_sadhan.setTextColor(Color.parseColor("#ABB2B9"));

                        cycleko_mulya.setText(cyc);
                        cycleko_mulya.setEnabled(false);

                        rickshawko_mulya.setText(rick);
                        rickshawko_mulya.setEnabled(false);

                        cityrickshawko_mulya.setText(city);
                        cityrickshawko_mulya.setEnabled(false);

                        motorcycleko_mulya.setText(motor);
                        motorcycleko_mulya.setEnabled(false);

                        charchakke_mulya.setText(chake);
                        charchakke_mulya.setEnabled(false);

                        tracktor_mulya.setText(track);
                        tracktor_mulya.setEnabled(false);

                        bus_mulya.setText(bu);
                        bus_mulya.setEnabled(false);
                    }
                    // Closing and breaking here ends the search at the first CID that has data;
                    // the close below runs only for CIDs whose cursor had no rows.
                    byaktigat1_cursor.close();
                    break;
                }
                byaktigat1_cursor.close();
            }
        }
    }
}
