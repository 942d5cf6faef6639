/*
 * Drives the general details screen, section 1, after loginAndLoad has filled the lookup tables.
 * fillAndSave walks one member through unit, CID, address and contact, meeting each save check in
 * turn. The tests then read the result intent and the SamanyaAdapter and SthaiAdapter rows back.
 * Other tests cover the family CID dialog, which builds a comma-separated CID list and copies a
 * saved family member's address into the form. The last test covers the CID load checks and the
 * birth date field, which inserts dashes as digits arrive.
 */
package com.crystal.nmc_data_collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.crystal.nmc_data_collection.Samanya_Bibaran.SamanyaAdapter;
import com.crystal.nmc_data_collection.Samanya_Bibaran.Samanya_Bibaran;
import com.crystal.nmc_data_collection.Samanya_Bibaran.SthaiAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SamanyaBibaranTest extends AppTestBase {

    /**
     * Text of a TextView or EditText by id. It is used both for visible answers and for the hidden
     * id fields such as txtAkai.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Fills the screen for member CID-1001 from the loaded tables, meeting each check, and saves. */
    static void fillAndSave(Samanya_Bibaran s) {
        // The unit spinner holds three entries, and saving before a unit is chosen fails on the
        // unit check. Position 2 sets txtAkai to "12", which the save stores in column 9.
        Spinner akai = s.findViewById(R.id.akai_no_ans);
        assertEquals(3, akai.getCount());
        menuYes(s, R.id.save);
        assertEquals("एकाई नं हालनुहोस !", lastToast());
        select(s, R.id.akai_no_ans, 2);
        assertEquals("12", text(s, R.id.txtAkai));

        // The CID must be typed twice and match before load_name_others fills the name and member
        // number from the loaded tables and disables the name field.
        type(s, R.id.cid_no_ans, "CID-1001");
        type(s, R.id.cid_again_ans, "CID-1001");
        click(s, R.id.load_name_others);
        assertEquals("राम बहादुर थापा", text(s, R.id.name_ans));
        assertEquals("S-501", text(s, R.id.sadasya_no_ans));
        assertFalse(s.findViewById(R.id.name_ans).isEnabled());
        type(s, R.id.nagarikta_no_ans, "12-34");

        // Each address spinner writes the chosen id into a hidden text view. Current municipality
        // position 1 gives "1", and current tole position 1 gives "1002".
        select(s, R.id.sawik_mun_ans, 1);
        select(s, R.id.sawik_ward_ans, 4);
        select(s, R.id.halko_mun_ans, 1);
        assertEquals("1", text(s, R.id.txtHalko));
        select(s, R.id.halko_ward_ans, 1);
        select(s, R.id.halko_tole_ans, 1);
        select(s, R.id.halko_bato_ans, 1);
        select(s, R.id.halko_jilla_ans, 27);
        assertEquals("1002", text(s, R.id.txtHalkoTole));
        // load_it copies the current address ids into the now fields: municipality 1, ward 101,
        // tole 1002, road 2001.
        click(s, R.id.load_it);
        assertEquals("1", text(s, R.id.txtNow));
        assertEquals("101", text(s, R.id.txtNowWard));
        assertEquals("1002", text(s, R.id.txtNowTole));
        assertEquals("2001", text(s, R.id.txtNowBato));

        // With unit, CID and address met, the contact number is the next failing check.
        menuYes(s, R.id.save);
        assertEquals("सम्पर्क नं लेख्नुहोस !", lastToast());
        type(s, R.id.mobile_no_ans, "9841000000");
        // The fix goes straight to the screen's listener. The save stores it as latitude and
        // longitude joined by a comma, "27.7,85.3" in column 27.
        Location fix = new Location("gps");
        fix.setLatitude(27.7);
        fix.setLongitude(85.3);
        s.onLocationChanged(fix);
        menuYes(s, R.id.save);

    }

    @Test
    public void savesGeneralDetailsFromLoadedTables() throws Exception {
        loginAndLoad();
        Samanya_Bibaran s = start(Samanya_Bibaran.class, new Intent(app(), Samanya_Bibaran.class));
        fillAndSave(s);
        Intent result = shadowOf(s).getResultIntent();
        // A passed save ends with RESULT_OK, section "1" and the member's CID in the result.
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        assertEquals("1", result.getStringExtra("section"));
        assertEquals("CID-1001", result.getStringExtra("cid_no"));
        Cursor row = new SamanyaAdapter(app()).queryCIDNo("CID-1001");
        assertTrue(row.moveToFirst());
        assertEquals("12", row.getString(9));
        assertEquals("4", row.getString(12));
        assertEquals("काठमाडौं", row.getString(17));
        assertEquals("1002", row.getString(20));
        assertEquals("27.7,85.3", row.getString(27));
        // The same save also writes a SthaiAdapter row under the CID. That row holds names, such
        // as the municipality and tole, where the main row holds ids.
        Cursor sthai = new SthaiAdapter(app()).queryCIDNo("CID-1001");
        assertTrue(sthai.moveToFirst());
        assertEquals("काठमाडौं महानगरपालिका", sthai.getString(2));
        assertEquals("असन", sthai.getString(4));
    }

    @Test
    public void familyCidDialogsCopyTheFamilyAddress() throws Exception {
        // Reuses the previous test so that CID-1001 has a saved row to copy from.
        savesGeneralDetailsFromLoadedTables();
        Samanya_Bibaran s = start(Samanya_Bibaran.class, new Intent(app(), Samanya_Bibaran.class));
        // Loading from the family before any family CID is entered is refused.
        click(s, R.id.load_from_sagol);
        assertEquals("सगोलमा रहेका परिवारको CID नं हल्निहोस !", lastToast());
        // Each pass adds one CID through the dialog. The empty entry adds nothing, so three passes
        // give "CID-0999,CID-1001".
        for (String cid : new String[]{"CID-0999", "", "CID-1001"}) {
            click(s, R.id.sagolcid_lekhnuhos);
            ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.cid_nos)).setText(cid);
            answer(DialogInterface.BUTTON_POSITIVE);
        }
        assertEquals("CID-0999,CID-1001", text(s, R.id.sagol_cid_ans));
        // Tapping the list reopens the dialog holding the whole list, and the edited text replaces
        // it.
        click(s, R.id.sagol_cid_ans);
        EditText edit = ShadowDialog.getLatestDialog().findViewById(R.id.cid_nos);
        assertEquals("CID-0999,CID-1001", edit.getText().toString());
        edit.setText("CID-0998,CID-1001");
        answer(DialogInterface.BUTTON_POSITIVE);

        // Only CID-1001 in the list has a saved row, and its address arrives. The municipality
        // spinner is hidden behind its name text, and the ward and district are set and locked.
        click(s, R.id.load_from_sagol);
        assertEquals("2", text(s, R.id.txtSawik));
        assertEquals("1002", text(s, R.id.txtHalkoTole));
        assertEquals(View.INVISIBLE, s.findViewById(R.id.halko_mun_ans).getVisibility());
        assertEquals("काठमाडौं महानगरपालिका", text(s, R.id.halko_muntxt));
        assertEquals("4", ((Spinner) s.findViewById(R.id.sawik_ward_ans)).getSelectedItem().toString());
        assertFalse(s.findViewById(R.id.halko_jilla_ans).isEnabled());

        // load_it then fills the now address from the copied one, ending on tole "असन".
        click(s, R.id.load_it);
        assertEquals("असन", ((Spinner) s.findViewById(R.id.now_tole_ans)).getSelectedItem().toString());
        // CID-1002 still needs its own unit, CID, citizenship number and contact before the save
        // passes.
        select(s, R.id.akai_no_ans, 1);
        type(s, R.id.cid_no_ans, "CID-1002");
        type(s, R.id.cid_again_ans, "CID-1002");
        click(s, R.id.load_name_others);
        type(s, R.id.nagarikta_no_ans, "56");
        type(s, R.id.mobile_no_ans, "9851000000");
        menuYes(s, R.id.save);
        assertEquals("CID-1002", shadowOf(s).getResultIntent().getStringExtra("cid_no"));
        Cursor sthai = new SthaiAdapter(app()).queryCIDNo("CID-1002");
        assertTrue(sthai.moveToFirst());
        assertEquals("कलंकी गाविस", sthai.getString(1));
        assertEquals("त्रिदेवी मार्ग", sthai.getString(5));
        // Column 8 keeps the family CID list exactly as edited.
        Cursor row = new SamanyaAdapter(app()).queryCIDNo("CID-1002");
        assertTrue(row.moveToFirst());
        assertEquals("CID-0998,CID-1001", row.getString(8));
        assertEquals("1", row.getString(18));
    }

    @Test
    public void cidLoadChecksAndDateDashes() throws Exception {
        loginAndLoad();
        Samanya_Bibaran s = start(Samanya_Bibaran.class, new Intent(app(), Samanya_Bibaran.class));
        // The load checks come in order: empty CID, then a mismatched repeat, then a CID with no
        // loaded member.
        click(s, R.id.load_name_others);
        assertEquals("CID नं लेख्नुहोस !", lastToast());
        type(s, R.id.cid_no_ans, "CID-1001");
        type(s, R.id.cid_again_ans, "CID-1000");
        click(s, R.id.load_name_others);
        assertEquals("CID नं मिलेन !", lastToast());
        type(s, R.id.cid_no_ans, "CID-4040");
        type(s, R.id.cid_again_ans, "CID-4040");
        click(s, R.id.load_name_others);
        assertEquals("यो CID नं अन्तर्गतको डाटा लोड गर्न सकिएन !", lastToast());
        EditText dob = s.findViewById(R.id.dob_ans);
        // Digits are appended one by one so the field sees each change. Dashes appear after the
        // year and the month, so "20450820" becomes "2045-08-20".
        for (char c : "20450820".toCharArray()) {
            dob.append(String.valueOf(c));
        }
        assertEquals("2045-08-20", dob.getText().toString());
    }
}
