/*
 * Collects 35 typed answers for one member and stores them as one row through Byaktigat3Adapter.
 * onCreate binds the views listed in FIELDS into answers by index, so the view at position i
 * supplies argument a[i] of insertDetails. Save checks the fields in that order and stops at the
 * first empty one. Otherwise it asks for confirmation, and YES inserts the row, hands section "4"
 * back and closes the screen. The back arrow leaves without saving anything.
 */
package com.crystal.nmc_data_collection.Byaktigat_Pariwarik;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import com.crystal.nmc_data_collection.R;

/**
 * Section 4: one answer for each BYAKTIGAT3 column, saved under cid_no. Each field's hint names
 * its question.
 */
public class Byaktigat3 extends AppCompatActivity {

    /**
     * In the order of Byaktigat3Adapter.insertDetails after cid_no.
     */
    static final int[] FIELDS = {R.id.anyabank_karobar_ans, R.id.anyabank_karjarakam_ans, R.id.anyama_jammarakam_ans,
            R.id.bitiya_karobarko_awastha_ans, R.id.karja_karobar_mahasus_ans, R.id.nmc_naikina_ans, R.id.jiwanstar_sambandhit_ans,
            R.id.sadharan_sabha_ans, R.id.sadasya_shikshya_ans, R.id.sadasya_shikshya_ksto_ans, R.id.sujhav_ans,
            R.id.samajik_sanjal_ans, R.id.television_cable_ans, R.id.bidhutiya_upakaran_ans, R.id.chuloko_prayog_ans,
            R.id.sauchalayako_prayog_ans, R.id.bijuliko_prayog_ans, R.id.jiwansaili_ans, R.id.swastya_awastha_ans,
            R.id.kun_dirgharog_ans, R.id.byaktigat_upachar_kharcha_ans, R.id.batabaran_paryabaran_ans, R.id.khetiyogya_jamin_ans,
            R.id.sinchaiko_madhyam_ans, R.id.baidesik_rojgariko_awastha_ans, R.id.masik_rakam_ans, R.id.bhraman_yatra_ans,
            R.id.anya_sahakari_ans, R.id.students_ans, R.id.total_students_ans, R.id.gov_school_ans, R.id.private_school_ans,
            R.id.gov_college_ans, R.id.private_college_ans, R.id.bidesh_ans};

    /**
     * Same length as FIELDS, so answers[i] always holds the view bound to FIELDS[i] once onCreate
     * has run.
     */
    EditText[] answers = new EditText[FIELDS.length];
    Byaktigat3Adapter adapter;
    /**
     * Read from the launching intent; getStringExtra gives null when no "cid_no" extra was sent.
     */
    String cid_no;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id in FIELDS, or findViewById yields null and the save
        // loop throws on that entry.
        setContentView(R.layout.byaktigat3);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("व्यक्तिगत एवम् पारिवारिक विवरण (3)");
        cid_no = getIntent().getStringExtra("cid_no");
        // Created once per screen and used only inside the YES listener.
        adapter = new Byaktigat3Adapter(Byaktigat3.this);
        // The bind order decides which answer goes into which column, so FIELDS and the
        // insertDetails parameters must change together.
        for (int i = 0; i < FIELDS.length; i++) {
            answers[i] = (EditText) findViewById(FIELDS[i]);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Leaves without saving, and the typed answers are dropped with the screen.
                onBackPressed();
                return true;
            case R.id.save:
                // Read when save is tapped; the first empty answer is named in a toast.
                final String[] a = new String[answers.length];
                for (int i = 0; i < answers.length; i++) {
                    a[i] = answers[i].getText().toString();
                    // Only exactly empty text stops the save; a field holding only spaces passes
                    // as an answer.
                    if (a[i].equals("")) {
                        // The hint serves as the field's label, so an empty third field shows that
                        // field's hint followed by the prompt; returning true consumes the tap
                        // with nothing saved.
                        Toast.makeText(Byaktigat3.this, answers[i].getHint() + " लेख्नुहोस !", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                }
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(Byaktigat3.this);
                // The app name is shown in orange through an HTML font tag.
                alertDialog.setTitle(Html.fromHtml("<font color='#FF7F27'>" + getApplicationContext().getResources().getString(R.string.app_name) + " !</font>"));
                alertDialog.setMessage("Do you want save data ?");
                // Not cancelable, so a tap outside or the back key cannot dismiss it; only YES or
                // NO closes it.
                alertDialog.setCancelable(false);
                alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // a is final so the listener can read it; the values are the ones read
                        // when save was tapped, not when YES is pressed.
                        adapter.insertDetails(cid_no, a[0], a[1], a[2], a[3], a[4], a[5], a[6], a[7], a[8], a[9], a[10], a[11],
                                a[12], a[13], a[14], a[15], a[16], a[17], a[18], a[19], a[20], a[21], a[22], a[23], a[24], a[25],
                                a[26], a[27], a[28], a[29], a[30], a[31], a[32], a[33], a[34]);
                        Intent returnIntent = new Intent();
                        // Tells the calling screen which section was completed.
                        returnIntent.putExtra("section", "4");
                        setResult(RESULT_OK, returnIntent);
                        // Closing delivers RESULT_OK and the section extra to the screen that
                        // started this one for a result.
                        finish();
                    }
                });
                alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // NO only closes the dialog; the answers stay on screen for editing.
                        dialog.cancel();
                    }
                });
                alertDialog.show();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
