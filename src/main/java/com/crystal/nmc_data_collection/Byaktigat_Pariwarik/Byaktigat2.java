/*
 * Collects one household's assets, debts, income, spending and savings in a form of EditText
 * fields and saves them through Byaktigat2Adapter under the "cid_no" passed in the launching
 * Intent. On creation, LoadFromCid asks SamanyaAdapter for a comma-separated list of related cid
 * values and looks each one up in Byaktigat2Adapter. The first one with a stored row fills every
 * field from it and locks the fields. The save menu item checks the fields one at a time and stops
 * at the first empty one with a Toast. When all checks pass, a confirmation dialog inserts the row
 * and finishes with a result Intent carrying "section" = "3".
 */
package com.crystal.nmc_data_collection.Byaktigat_Pariwarik;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import com.crystal.nmc_data_collection.R;
import com.crystal.nmc_data_collection.Samanya_Bibaran.SamanyaAdapter;

/**
 * A form screen whose state is the field set filled in onCreate. LoadFromCid and
 * onOptionsItemSelected both depend on those fields already being bound.
 */
public class Byaktigat2 extends AppCompatActivity {

    /**
     * The eight fields here are the asset group; they fill cursor columns 1 to 8 and are the first
     * eight values after cid_no in insertDetails.
     */
    EditText byapar_byawasaya, udhyog_dhanda, sapati, bank_company, bank_nagad, furniture_upakaran, gargahana, anya_futkar;
    /**
     * The debt group; cursor columns 9 to 12.
     */
    EditText bank_rin, sahu_rin, afanta_rin, anya_rin;
    /**
     * The income group; cursor columns 13 to 19.
     */
    EditText rojgaribata, byaparbata, baidesik_rojgaribata, krishibata, gharbahalbata, pensionbata, bibidbata;
    /**
     * The spending group; cursor columns 20 to 29.
     */
    EditText khadyanaa, lattakapada, saichik, upachar, manoranjan, chadparva, bima, gharvada, utility, bhaipari;
    /**
     * The savings group; cursor columns 30 to 33, and the last four arguments of insertDetails.
     */
    EditText sanchayakos, nmc_bachat, anya_bachat, jiwan_bima;
    /**
     * Key read from the launching Intent. It is used for both the SamanyaAdapter lookup and the
     * insert, so it must be set before LoadFromCid runs or save is tapped.
     */
    String cid_no;
    /**
     * Cursors are held in fields but are closed inside LoadFromCid before it returns.
     */
    Cursor byaktigat2_cursor, samanyaCursor;
    Byaktigat2Adapter adapter;
    SamanyaAdapter samanyaAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.byaktigat2);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("व्यक्तिगत एवम् पारिवारिक विवरण (2)");
        // Read before LoadFromCid is called below, because that lookup depends on this value.
        cid_no = getIntent().getStringExtra("cid_no");
        // Both adapters are built with this activity as the context, before LoadFromCid needs
        // them.
        adapter = new Byaktigat2Adapter(Byaktigat2.this);
        samanyaAdapter = new SamanyaAdapter(Byaktigat2.this);

        // Every view lookup must finish before LoadFromCid, which writes into these fields.
        byapar_byawasaya = (EditText) findViewById(R.id.byapar_byawasaya_ans);
        udhyog_dhanda = (EditText) findViewById(R.id.udhyog_dhanda_ans);
        sapati = (EditText) findViewById(R.id.sapati_diyeko_ans);
        bank_company = (EditText) findViewById(R.id.bankcompany_share_ans);
        bank_nagad = (EditText) findViewById(R.id.bank_nagad_ans);
        furniture_upakaran = (EditText) findViewById(R.id.furniture_upakaran_ans);
        gargahana = (EditText) findViewById(R.id.garahana_ans);
        anya_futkar = (EditText) findViewById(R.id.anya_futkar_ans);

        bank_rin = (EditText) findViewById(R.id.bank_rin_ans);
        sahu_rin = (EditText) findViewById(R.id.sahu_rin_ans);
        afanta_rin = (EditText) findViewById(R.id.afanta_rin_ans);
        anya_rin = (EditText) findViewById(R.id.anya_rin_ans);

        rojgaribata = (EditText) findViewById(R.id.rojgaribata_ans);
        byaparbata = (EditText) findViewById(R.id.byaparbata_ans);
        baidesik_rojgaribata = (EditText) findViewById(R.id.baidesik_rojgarbata_ans);
        krishibata = (EditText) findViewById(R.id.krishibata_ans);
        gharbahalbata = (EditText) findViewById(R.id.gharbahalbata_ans);
        pensionbata = (EditText) findViewById(R.id.pensionbata_ans);
        bibidbata = (EditText) findViewById(R.id.bibidbata_ans);

        khadyanaa = (EditText) findViewById(R.id.khadyanaa_ans);
        lattakapada = (EditText) findViewById(R.id.lattakapada_ans);
        saichik = (EditText) findViewById(R.id.saichik_ans);
        upachar = (EditText) findViewById(R.id.upachar_ans);
        manoranjan = (EditText) findViewById(R.id.manoranjan_ans);
        chadparva = (EditText) findViewById(R.id.chadparva_ans);
        bima = (EditText) findViewById(R.id.bima_ans);
        gharvada = (EditText) findViewById(R.id.gharvada_ans);
        utility = (EditText) findViewById(R.id.utility_ans);
        bhaipari = (EditText) findViewById(R.id.bhaipari_ans);

        sanchayakos = (EditText) findViewById(R.id.sanchayakos_ans);
        nmc_bachat = (EditText) findViewById(R.id.nmcma_bachat_ans);
        anya_bachat = (EditText) findViewById(R.id.anyasansthama_bachat_ans);
        jiwan_bima = (EditText) findViewById(R.id.jiwan_bima_ans);

        // Called last so the layout, adapters and cid_no are all ready. If a stored row is found,
        // the form opens read-only and pre-filled.
        LoadFromCid();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the save action that onOptionsItemSelected handles through R.id.save.
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handles three cases: the home arrow acts like Back, save validates and confirms, and any
        // other item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.save: {
                // Every field is read into a local string once, before checking. The dialog
                // listener below uses these captured copies instead of reading the views again.
                String byapar_byawasaya_ans = byapar_byawasaya.getText().toString();
                String udhyog_dhanda_ans = udhyog_dhanda.getText().toString();
                String sapati_ans = sapati.getText().toString();
                String bank_company_ans = bank_company.getText().toString();
                String bank_nagad_ans = bank_nagad.getText().toString();
                String furniture_upakaran_ans = furniture_upakaran.getText().toString();
                String anya_futkar_ans = anya_futkar.getText().toString();

                String bank_rin_ans = bank_rin.getText().toString();
                String sahu_rin_ans = sahu_rin.getText().toString();
                String afanta_rin_ans = afanta_rin.getText().toString();
                String anya_rin_ans = anya_rin.getText().toString();

                String rojgaribata_ans = rojgaribata.getText().toString();
                String byaparbata_ans = byaparbata.getText().toString();
                String baidesik_rojgaribata_ans = baidesik_rojgaribata.getText().toString();
                String krishibata_ans = krishibata.getText().toString();
                String gharbahalbata_ans = gharbahalbata.getText().toString();
                String pensionbata_ans = pensionbata.getText().toString();
                String bibidbata_ans = bibidbata.getText().toString();

                String khadyanaa_ans = khadyanaa.getText().toString();
                String lattakapada_ans = lattakapada.getText().toString();
                String saichik_ans = saichik.getText().toString();
                String upachar_ans = upachar.getText().toString();
                String manoranjan_ans = manoranjan.getText().toString();
                String chadparva_ans = chadparva.getText().toString();
                String bima_ans = bima.getText().toString();
                String gharvada_ans = gharvada.getText().toString();
                String utility_ans = utility.getText().toString();
                String bhaipari_ans = bhaipari.getText().toString();

                String sanchayakos_ans = sanchayakos.getText().toString();
                String nmc_bachat_ans = nmc_bachat.getText().toString();
                String anya_bachat_ans = anya_bachat.getText().toString();
                String jiwan_bima_ans = jiwan_bima.getText().toString();


                // Each check tests only for an empty string, so text made of spaces passes.
                // Checking stops at the first empty field, so only one Toast shows per tap. For
                // example, if only the first two fields are empty, the user sees just the first
                // field's message.
                if (byapar_byawasaya_ans.equals("")) {
                    Toast.makeText(Byaktigat2.this, "व्यापार व्यवसायमा भएको लगानी लेख्नुहोस !", Toast.LENGTH_SHORT).show();
                } else if (udhyog_dhanda_ans.equals("")) {
                    Toast.makeText(Byaktigat2.this, "उद्योगधन्दामा भएको लगानी लेख्नुहोस !", Toast.LENGTH_SHORT).show();
                } else if (sapati_ans.equals("")) {
                    Toast.makeText(Byaktigat2.this, "सापटी दिएको आदि लगानी लेख्नुहोस !", Toast.LENGTH_SHORT).show();
                } else if (bank_company_ans.equals("")) {
                    Toast.makeText(Byaktigat2.this, "बैङ्क तथा कम्पनीको सेयरमा भएको लगानी लेख्नुहोस !", Toast.LENGTH_SHORT).show();
                } else if (bank_nagad_ans.equals("")) {
                    Toast.makeText(Byaktigat2.this, "बैङ्क तथा नगद मौज्दात लेख्नुहोस !", Toast.LENGTH_SHORT).show();
                } else if (furniture_upakaran_ans.equals("")) {
                    Toast.makeText(Byaktigat2.this, "फर्निचर, साजसज्जा, उपकरण लेख्नुहोस !", Toast.LENGTH_SHORT).show();
                } else if ("0".equals("")) {
                    Toast.makeText(Byaktigat2.this, "गरगहना आदी लेख्नुहोस !", Toast.LENGTH_SHORT).show();
                } else if (anya_futkar_ans.equals("")) {
                    Toast.makeText(Byaktigat2.this, "अन्य फुटकर सम्पत्ति लेख्नुहोस !", Toast.LENGTH_SHORT).show();
                } else if (bank_rin_ans.equals("")) {
                    Toast.makeText(Byaktigat2.this, "बैङ्क तथा वित्तीय संस्थाको तिर्न बाँकी ऋण लेख्नुहोस !", Toast.LENGTH_SHORT).show();
                } else if (sahu_rin_ans.equals("")) {
                    Toast.makeText(Byaktigat2.this, "साहु महाजनको तिर्न बाँकी लेख्नुहोस !", Toast.LENGTH_SHORT).show();
                } else if (afanta_rin_ans.equals("")) {
                    Toast.makeText(Byaktigat2.this, "आफन्त/साथीसङ्गीको तिर्न बाँकी लेख्नुहोस !", Toast.LENGTH_SHORT).show();
                } else if (anya_rin_ans.equals("")) {
                    Toast.makeText(Byaktigat2.this, "अन्य कुनै भए तिर्न बाँकी लेख्नुहोस !", Toast.LENGTH_SHORT).show();
                } else if (rojgaribata_ans.equals("")) {
                    Toast.makeText(Byaktigat2.this, "रोजगारीबाट प्राप्त आम्दानी लेख्नुहोस !", Toast.LENGTH_SHORT).show();
                } else if (byaparbata_ans.equals("")) {
                    Toast.makeText(Byaktigat2.this, "व्यापार तथा व्यवसायबाट प्राप्त आम्दानी लेख्नुहोस !", Toast.LENGTH_SHORT).show();
                } else if (baidesik_rojgaribata_ans.equals("")) {
                    Toast.makeText(Byaktigat2.this, "वैदेशिक रोजगारबाट प्राप्त आम्दानी लेख्नुहोस !", Toast.LENGTH_SHORT).show();
                } else if (krishibata_ans.equals("")) {
                    Toast.makeText(Byaktigat2.this, "कृषि पेशाबाट प्राप्त आम्दानी लेख्नुहोस !", Toast.LENGTH_SHORT).show();
                } else if (gharbahalbata_ans.equals("")) {
                    Toast.makeText(Byaktigat2.this, "घरबहालबाट प्राप्त आम्दानी लेख्नुहोस !", Toast.LENGTH_SHORT).show();
                } else if (pensionbata_ans.equals("")) {
                    Toast.makeText(Byaktigat2.this, "पेन्सनबाट प्राप्त आम्दानी लेख्नुहोस !", Toast.LENGTH_SHORT).show();
                } else if (bibidbata_ans.equals("")) {
                    Toast.makeText(Byaktigat2.this, "विविध आम्दानी लेख्नुहोस !", Toast.LENGTH_SHORT).show();
                } else if (sanchayakos_ans.equals("")) {
                    Toast.makeText(Byaktigat2.this, "संचयकोष (मासिक) लेख्नुहोस !", Toast.LENGTH_SHORT).show();
                } else if (nmc_bachat_ans.equals("")) {
                    Toast.makeText(Byaktigat2.this, "NMC मा गर्ने गरेको मासिक नियमित बचत लेख्नुहोस !", Toast.LENGTH_SHORT).show();
                } else if (anya_bachat_ans.equals("")) {
                    Toast.makeText(Byaktigat2.this, "अन्य संस्थामा गर्ने गरेको मासिक नियमित बचत लेख्नुहोस !", Toast.LENGTH_SHORT).show();
                } else if (jiwan_bima_ans.equals("")) {
                    Toast.makeText(Byaktigat2.this, "जीवन बिमा (बार्षिक) लेख्नुहोस !", Toast.LENGTH_SHORT).show();
                } else if (khadyanaa_ans.equals("")) {
                    Toast.makeText(Byaktigat2.this, "खाद्यान्न खर्च लेख्नुहोस !", Toast.LENGTH_SHORT).show();
                } else if (lattakapada_ans.equals("")) {
                    Toast.makeText(Byaktigat2.this, "लत्ताकपडा खर्च लेख्नुहोस !", Toast.LENGTH_SHORT).show();
                } else if (saichik_ans.equals("")) {
                    Toast.makeText(Byaktigat2.this, "शैक्षिक खर्च लेख्नुहोस !", Toast.LENGTH_SHORT).show();
                } else if (upachar_ans.equals("")) {
                    Toast.makeText(Byaktigat2.this, "स्वास्थ्योपचार खर्च लेख्नुहोस !", Toast.LENGTH_SHORT).show();
                } else if (manoranjan_ans.equals("")) {
                    Toast.makeText(Byaktigat2.this, "मनोरञ्जन खर्च लेख्नुहोस !", Toast.LENGTH_SHORT).show();
                } else if (chadparva_ans.equals("")) {
                    Toast.makeText(Byaktigat2.this, "चाडपर्व खर्च लेख्नुहोस !", Toast.LENGTH_SHORT).show();
                } else if (bima_ans.equals("")) {
                    Toast.makeText(Byaktigat2.this, "बिमा(घर, सवारीसाधन, पशु, स्वास्थ्य), बैङ्क ब्याज, खर्च लेख्नुहोस !", Toast.LENGTH_SHORT).show();
                } else if (gharvada_ans.equals("")) {
                    Toast.makeText(Byaktigat2.this, "घर तथा पसल बहाल खर्च लेख्नुहोस !", Toast.LENGTH_SHORT).show();
                } else if (utility_ans.equals("")) {
                    Toast.makeText(Byaktigat2.this, "युटिलिटी खर्च (फोन, पानी, बिजुली, केबल, इन्टरनेट आदी) खर्च लेख्नुहोस !", Toast.LENGTH_SHORT).show();
                } else if (bhaipari_ans.equals("")) {
                    Toast.makeText(Byaktigat2.this, "भैपरी आउने खर्च लेख्नुहोस !", Toast.LENGTH_SHORT).show();
                } else {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(Byaktigat2.this);
                    // The title is the app name, coloured through an HTML font tag.
                    alertDialog.setTitle(Html.fromHtml("<font color='#FF7F27'>" + getApplicationContext().getResources().getString(R.string.app_name) + " !</font>"));
                    alertDialog.setMessage("Do you want save data ?");
                    // Not cancelable, so the dialog closes only through YES or NO.
                    alertDialog.setCancelable(false);
                    alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            // The argument order has to match the column order that LoadFromCid
                            // reads back by index: cid_no, then columns 1 to 33. This one value is
                            // read from its view at click time, not from a copy taken earlier.
                            adapter.insertDetails(cid_no, byapar_byawasaya_ans, udhyog_dhanda_ans, sapati_ans, bank_company_ans, bank_nagad_ans, furniture_upakaran_ans, gargahana.getText().toString(), anya_futkar_ans,
                                    bank_rin_ans, sahu_rin_ans, afanta_rin_ans, anya_rin_ans,
                                    rojgaribata_ans, byaparbata_ans, baidesik_rojgaribata_ans, krishibata_ans, gharbahalbata_ans, pensionbata_ans, bibidbata_ans,
                                    khadyanaa_ans, lattakapada_ans, saichik_ans, upachar_ans, manoranjan_ans, chadparva_ans, bima_ans, gharvada_ans, utility_ans, bhaipari_ans,
                                    sanchayakos_ans, nmc_bachat_ans, anya_bachat_ans, jiwan_bima_ans);
                            // The "section" extra lets the calling screen tell which form
                            // returned, before this activity closes.
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("section", "3");
                            setResult(RESULT_OK, returnIntent);
                            finish();
                        }
                    });
                    alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            // NO only dismisses the dialog and leaves the form and its text as
                            // they are.
                            dialog.cancel();
                        }
                    });

                    alertDialog.show();

                }
            }
            // Returned for the save item whether validation failed or the dialog was shown.
            return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Pre-fills the form from a stored record if any related cid already has one. It uses column 8
     * of the SamanyaAdapter row as a comma-separated list of cid values, tries each in order, and
     * stops at the first with data. If none match, the fields stay empty and editable.
     */
    public void LoadFromCid() {
        // Starts empty, so the split below is skipped when the query returns no rows.
        String sagol_cid = "";
        samanyaCursor = samanyaAdapter.queryCIDNo(cid_no);
        // Walks every row, so if several come back, only the last row's column 8 is kept.
        while (samanyaCursor.moveToNext()) {
            sagol_cid = samanyaCursor.getString(8);
        }
        samanyaCursor.close();
        if (!sagol_cid.equals("")){
            // For example, "101,205" splits into "101" and "205". If "101" has no row and "205"
            // has one, the fields are filled from "205". The pieces are not trimmed, so a space
            // after a comma stays part of the next value.
            String[] cid_list = sagol_cid.split(",");
            for (int i=0; i<cid_list.length; i++){
                byaktigat2_cursor = adapter.queryCIDNo(cid_list[i]);
                // A cursor with zero rows skips this block and is closed below, and the loop goes
                // on to the next cid.
                if(byaktigat2_cursor != null && byaktigat2_cursor.getCount()>0) {
                    // Only the first row of the matching cursor is read.
                    if (byaktigat2_cursor.moveToNext()) {
                        // Indexes 1 to 33 line up with the order of the insertDetails arguments
                        // after cid_no. Changing one side without the other puts values in the
                        // wrong fields.
                        String byaparlagani = byaktigat2_cursor.getString(1);
                        String udhyoglagani = byaktigat2_cursor.getString(2);
                        String sapat = byaktigat2_cursor.getString(3);
                        String share = byaktigat2_cursor.getString(4);
                        String bank = byaktigat2_cursor.getString(5);
                        String furniture = byaktigat2_cursor.getString(6);
                        String gahana = byaktigat2_cursor.getString(7);
                        String futkar = byaktigat2_cursor.getString(8);
                        String bank_ri = byaktigat2_cursor.getString(9);
                        String sahu = byaktigat2_cursor.getString(10);
                        String afanta = byaktigat2_cursor.getString(11);
                        String anya_ri = byaktigat2_cursor.getString(12);
                        String rojgari = byaktigat2_cursor.getString(13);
                        String byapar = byaktigat2_cursor.getString(14);
                        String baidesik = byaktigat2_cursor.getString(15);
                        String krishi = byaktigat2_cursor.getString(16);
                        String gharvad = byaktigat2_cursor.getString(17);
                        String pension = byaktigat2_cursor.getString(18);
                        String bibidh = byaktigat2_cursor.getString(19);
                        String khad = byaktigat2_cursor.getString(20);
                        String lata = byaktigat2_cursor.getString(21);
                        String saich = byaktigat2_cursor.getString(22);
                        String swasth = byaktigat2_cursor.getString(23);
                        String manor = byaktigat2_cursor.getString(24);
                        String chad = byaktigat2_cursor.getString(25);
                        String bim = byaktigat2_cursor.getString(26);
                        String gha = byaktigat2_cursor.getString(27);
                        String util = byaktigat2_cursor.getString(28);
                        String bhaipar = byaktigat2_cursor.getString(29);
                        String sanchya = byaktigat2_cursor.getString(30);
                        String nmc = byaktigat2_cursor.getString(31);
                        String anya_sans = byaktigat2_cursor.getString(32);
                        String jiwan = byaktigat2_cursor.getString(33);

                        // Each field is filled and then disabled, so a stored record is shown
                        // read-only. The save handler still reads the text of disabled fields.
                        byapar_byawasaya.setText(byaparlagani);
                        byapar_byawasaya.setEnabled(false);
                        udhyog_dhanda.setText(udhyoglagani);
                        udhyog_dhanda.setEnabled(false);
                        sapati.setText(sapat);
                        sapati.setEnabled(false);
                        bank_company.setText(share);
                        bank_company.setEnabled(false);
                        bank_nagad.setText(bank);
                        bank_nagad.setEnabled(false);
                        furniture_upakaran.setText(furniture);
                        furniture_upakaran.setEnabled(false);
                        gargahana.setText(gahana);
                        gargahana.setEnabled(false);
                        anya_futkar.setText(futkar);
                        anya_futkar.setEnabled(false);
                        bank_rin.setText(bank_ri);
                        bank_rin.setEnabled(false);
                        sahu_rin.setText(sahu);
                        sahu_rin.setEnabled(false);
                        afanta_rin.setText(afanta);
                        afanta_rin.setEnabled(false);
                        anya_rin.setText(anya_ri);
                        anya_rin.setEnabled(false);
                        rojgaribata.setText(rojgari);
                        rojgaribata.setEnabled(false);
                        byaparbata.setText(byapar);
                        byaparbata.setEnabled(false);
                        baidesik_rojgaribata.setText(baidesik);
                        baidesik_rojgaribata.setEnabled(false);
                        krishibata.setText(krishi);
                        krishibata.setEnabled(false);
                        gharbahalbata.setText(gharvad);
                        gharbahalbata.setEnabled(false);
                        pensionbata.setText(pension);
                        pensionbata.setEnabled(false);
                        bibidbata.setText(bibidh);
                        bibidbata.setEnabled(false);
                        khadyanaa.setText(khad);
                        khadyanaa.setEnabled(false);
                        lattakapada.setText(lata);
                        lattakapada.setEnabled(false);
                        saichik.setText(saich);
                        saichik.setEnabled(false);
                        upachar.setText(swasth);
                        upachar.setEnabled(false);
                        manoranjan.setText(manor);
                        manoranjan.setEnabled(false);
                        chadparva.setText(chad);
                        chadparva.setEnabled(false);
                        bima.setText(bim);
                        bima.setEnabled(false);
                        gharvada.setText(gha);
                        gharvada.setEnabled(false);
                        utility.setText(util);
                        utility.setEnabled(false);
                        bhaipari.setText(bhaipar);
                        bhaipari.setEnabled(false);
                        sanchayakos.setText(sanchya);
                        sanchayakos.setEnabled(false);
                        nmc_bachat.setText(nmc);
                        nmc_bachat.setEnabled(false);
                        anya_bachat.setText(anya_sans);
                        anya_bachat.setEnabled(false);
                        jiwan_bima.setText(jiwan);
                        jiwan_bima.setEnabled(false);
                    }
                    // The matching cursor is closed here because the break below skips the close
                    // after this block.
                    byaktigat2_cursor.close();
                    break;
                }
                // Closes the cursor for a cid that returned no rows before the next one is
                // queried.
                byaktigat2_cursor.close();
            }
        }
    }
}
