/*
 * Activity that collects twelve survey answers from spinners and hands them, with the cid_no
 * passed in by the calling activity, to SantustiAdapter.insertDetails. onCreate binds every
 * spinner, creates the adapter and reads cid_no, so it must run before the save item can be
 * handled. When save is pressed, onOptionsItemSelected reads all selections, checks them in a
 * fixed order against a placeholder entry, and shows a toast for the first one left unanswered.
 * Once all twelve are answered, a confirmation dialog runs the insert on YES, returns RESULT_OK
 * with section "6", and finishes.
 */
package com.crystal.nmc_data_collection.Santusti_Mapan;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Spinner;
import android.widget.Toast;

import com.crystal.nmc_data_collection.R;

public class Santusti_Mapan extends AppCompatActivity {
    /**
     * Bound once in onCreate and only read when the save item is pressed; each field pairs with
     * one answer argument of insertDetails.
     */
    Spinner nixep_yojana, karja_niti, share_bitaran, karmachariko_byawahar, samitiko_byawahar, sansthako_pravab,
            bhautik_subidha, counter_sewa, samitiko_xyamata, samitiko_emandarita, samtiko_sakriyata, sms_sewa;
    /**
     * Created in onCreate with this activity as context and used later from inside the YES dialog
     * callback.
     */
    SantustiAdapter adapter;

    /**
     * getStringExtra returns null when the caller sent no "cid_no" extra, and that null is passed
     * unchanged to insertDetails.
     */
    String cid_no;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.santusti_mapan);

        // Enabling up navigation makes the action bar's home button arrive in
        // onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("सदस्यको सन्तुष्टि मापन");

        /*here find spinner object*/
        nixep_yojana = (Spinner) findViewById(R.id.nixep_yojana_ans);
        // findViewById returns null if the layout lacks the id, which would only fail later, when
        // the save item reads the selection.
        karja_niti = (Spinner) findViewById(R.id.karja_niti_ans);
        share_bitaran = (Spinner) findViewById(R.id.share_lavansh_ans);
        karmachariko_byawahar = (Spinner) findViewById(R.id.karmachariko_byawahar_ans);
        samitiko_byawahar = (Spinner) findViewById(R.id.samitiko_byawahar_ans);
        sansthako_pravab = (Spinner) findViewById(R.id.sansthako_pravab_ans);
        bhautik_subidha = (Spinner) findViewById(R.id.bhautik_subidha_ans);
        counter_sewa = (Spinner) findViewById(R.id.counter_sewa_ans);
        samitiko_xyamata = (Spinner) findViewById(R.id.samitiko_xyamata_ans);
        samitiko_emandarita = (Spinner) findViewById(R.id.samitiko_emandarita_ans);
        samtiko_sakriyata = (Spinner) findViewById(R.id.samitiko_sakriyata_ans);
        sms_sewa = (Spinner) findViewById(R.id.sms_sewa_ans);

//creating object for SantustiAdapter class
        adapter = new SantustiAdapter(this);

        /*Here get intent value from the calling activity*/
        cid_no = getIntent().getStringExtra("cid_no");

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // Returning true is what makes the inflated menu, including the save item, appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Collects each branch's result so the method has a single return at the end.
        boolean returnVal;

        switch (item.getItemId()) {
            case android.R.id.home:

                // Up is treated as back, so the activity closes without setResult and the caller
                // does not get the RESULT_OK that a save returns.
                onBackPressed();
                returnVal = true;
                break;
            case R.id.save:

                /*get value from spinner object to the string data type.*/
                final String nixep_yojana_ans = nixep_yojana.getSelectedItem().toString();
                final String karja_niti_ans = karja_niti.getSelectedItem().toString();
                final String share_bitaran_ans = share_bitaran.getSelectedItem().toString();
                final String karmachariko_byawahar_ans = karmachariko_byawahar.getSelectedItem().toString();
                final String samitiko_byawahar_ans = samitiko_byawahar.getSelectedItem().toString();
                final String sansthako_pravab_ans = sansthako_pravab.getSelectedItem().toString();
                final String bhautik_subidha_ans = bhautik_subidha.getSelectedItem().toString();
                final String counter_sewa_ans = counter_sewa.getSelectedItem().toString();
                final String samitiko_xyamata_ans = samitiko_xyamata.getSelectedItem().toString();
                final String samitiko_emandarita_ans = samitiko_emandarita.getSelectedItem().toString();
                final String samtiko_sakriyata_ans = samtiko_sakriyata.getSelectedItem().toString();
                final String sms_sewa_ans = sms_sewa.getSelectedItem().toString();

               /*here check spinner all option select or not using if condition*/
                if (nixep_yojana_ans.equals("छनोट गर्नुहोस")) {
                    Toast.makeText(this, "संस्थाको निक्षेप योजनाहरु छनोट गर्नुहोस !", Toast.LENGTH_SHORT).show();
                } else if (karja_niti_ans.equals("छनोट गर्नुहोस")) {
                    Toast.makeText(this, "संस्थाको कर्जा नीति  छनोट गर्नुहोस !", Toast.LENGTH_SHORT).show();
                } else if (share_bitaran_ans.equals("छनोट गर्नुहोस")) {
                    Toast.makeText(this, "संस्थाको शेयर लाभंस बितरण निती छनोट गर्नुहोस !", Toast.LENGTH_SHORT).show();
                } else if (karmachariko_byawahar_ans.equals("छनोट गर्नुहोस")) {
                    Toast.makeText(this, "संस्थाका कर्मचारीहरुको  व्यवहार  छनोट गर्नुहोस !", Toast.LENGTH_SHORT).show();
                } else if (samitiko_byawahar_ans.equals("छनोट गर्नुहोस")) {
                    Toast.makeText(this, "समिति उप-समितिको व्यवहार छनोट गर्नुहोस !", Toast.LENGTH_SHORT).show();
                } else if (sansthako_pravab_ans.equals("छनोट गर्नुहोस")) {
                    Toast.makeText(this, "समुदायमा संस्थाको प्रभाव  छनोट गर्नुहोस !", Toast.LENGTH_SHORT).show();
                } else if (bhautik_subidha_ans.equals("छनोट गर्नुहोस")) {
                    Toast.makeText(this, "कार्यालय भित्रको साज सज्जा तथा  भौतिक  सुबिधा छनोट गर्नुहोस !", Toast.LENGTH_SHORT).show();
                } else if (counter_sewa_ans.equals("छनोट गर्नुहोस")) {
                    Toast.makeText(this, "काउन्टर बाट पाउने सेवा छनोट गर्नुहोस !", Toast.LENGTH_SHORT).show();
                } else if (samitiko_xyamata_ans.equals("छनोट गर्नुहोस")) {
                    Toast.makeText(this, "समिति  तथा उपसमितिक पदाधिकारीहरुको क्षमता छनोट गर्नुहोस !", Toast.LENGTH_SHORT).show();
                } else if (samitiko_emandarita_ans.equals("छनोट गर्नुहोस")) {
                    Toast.makeText(this, "समिति तथा उप-समितिका पदाधिकारीहरुको इमान्दारिता छनोट गर्नुहोस !", Toast.LENGTH_SHORT).show();
                } else if (samtiko_sakriyata_ans.equals("छनोट गर्नुहोस")) {
                    Toast.makeText(this, "समिति तथा उप-समितिका पदाधिकारीहरुको सक्रियता छनोट गर्नुहोस !", Toast.LENGTH_SHORT).show();
                } else if (sms_sewa_ans.equals("छनोट गर्नुहोस")) {
                    Toast.makeText(this,
                            "संस्थाले प्रदान गरेको SMS एवं  मोबाइल  बैङ्किङ्ग  सेवाको प्रयोग  " +
                                    "छनोट गर्नुहोस !", Toast.LENGTH_SHORT).show();
                } else {


                    // Reached only when none of the twelve answers equals the placeholder entry.
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(Santusti_Mapan.this);
                    // The title wraps the app_name string in an HTML font tag so it renders in
                    // colour through Html.fromHtml.
                    alertDialog.setTitle(Html.fromHtml("<font color='#FF7F27'>" + getApplicationContext().getResources().getString(R.string.app_name) + " !</font>"));
                    alertDialog.setMessage("Do you want save data ?");
                    // Not cancelable, so back presses and outside touches do not close the dialog;
                    // only YES or NO does.
                    alertDialog.setCancelable(false);
                    alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            //after click on YES button save data and return to the calling activity.

                            /*here call method insertDetails()*/
                            adapter.insertDetails(cid_no, nixep_yojana_ans, karja_niti_ans, share_bitaran_ans,
                                    karmachariko_byawahar_ans, samitiko_byawahar_ans, sansthako_pravab_ans, bhautik_subidha_ans,
                                    counter_sewa_ans, samitiko_xyamata_ans, samitiko_emandarita_ans,
                                    samtiko_sakriyata_ans, sms_sewa_ans);

                            // The "section" value "6" is sent back so the calling activity can
                            // tell which section was just saved.
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("section", "6");
                            // setResult is called before finish so the result is attached when the
                            // activity closes.
                            setResult(RESULT_OK, returnIntent);
                            finish();
                        }
                    });
                    alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //after click on NO button then stay on same activity.

                            dialog.cancel();
                        }
                    });
                    alertDialog.show();
                }
                // The save item is reported as handled whether validation failed, the dialog was
                // shown, or data was later saved.
                returnVal = true;
                break;
            default:
                // Any other menu item falls through to the default AppCompatActivity handling.
                returnVal = super.onOptionsItemSelected(item);
                break;
        }
        return returnVal;
    }
}
