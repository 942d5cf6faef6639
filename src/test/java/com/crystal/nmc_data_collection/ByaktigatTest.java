/*
 * Drives the section 2 and section 3 screens of one member under Robolectric. Each test first
 * stores a section 1 row with saveGeneral, then opens the screen with the member's CID as the
 * cid_no extra. It fills the form and checks three things: the toast of each failed check, the
 * section number in the result intent, and the saved columns read back through the adapter. A
 * second member whose section 1 row lists the first CID among its family CIDs then opens the same
 * screen. The test checks that the first member's household answers arrive filled in and disabled.
 */
package com.crystal.nmc_data_collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.crystal.nmc_data_collection.Byaktigat_Pariwarik.Byaktigat1;
import com.crystal.nmc_data_collection.Byaktigat_Pariwarik.Byaktigat1Adapter;
import com.crystal.nmc_data_collection.Byaktigat_Pariwarik.Byaktigat2;
import com.crystal.nmc_data_collection.Byaktigat_Pariwarik.Byaktigat2Adapter;
import com.crystal.nmc_data_collection.Samanya_Bibaran.SamanyaAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Sections 2 and 3, each keyed by the member's CID and able to copy from a family CID. */
@RunWith(RobolectricTestRunner.class)
public class ByaktigatTest extends AppTestBase {

    /** A saved section 1 row, whose family CIDs (column 8) the sections read. */
    void saveGeneral(String cid, String family) {
        // Only the CID and the family list matter here. The family argument lands in column 8 as a
        // comma-separated CID list, which is why CID-B later passes "CID-X,CID-A".
        new SamanyaAdapter(app()).insertDetails("नाम", "2040-01-01", "1", "", "", "", "S-1", cid, family, "11", "2070-01-01",
                "2", "4", "1", "101", "1002", "2001", "काठमाडौं", "1", "101", "1002", "2001", "काठमाडौं", "", "98", "", "2079/01/01 10:00:00", "");
    }

    /**
     * Answers the multi-choice dialog opened by the last click, then presses the positive button
     * and idles. Each index is clicked once, so a repeated index toggles back off. For example,
     * tick(1, 0, 1) leaves only item 0 ticked, and the field then reads "दशैं".
     */
    static void tick(int... items) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        for (int item : items) {
            list.performItemClick(null, item, item);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Visibility of a follow-up field, used to check which questions an answer shows or hides.
     */
    static int shown(Byaktigat1 s, int id) {
        return s.findViewById(id).getVisibility();
    }

    @Test
    public void byaktigat1DialogsQuestionsAndTotals() throws Exception {
        // With an empty family list there is nothing to copy, so the form opens empty. Saving at
        // once fails on the first check, the family count.
        saveGeneral("CID-A", "");
        Byaktigat1 s = start(Byaktigat1.class, new Intent(app(), Byaktigat1.class).putExtra("cid_no", "CID-A"));
        menuYes(s, R.id.save);
        assertEquals("सगोलमा रहेको परिवार संख्या लेख्नुहोस !", lastToast());

        // Ticking items 1 and 4 joins their labels with "+". It shows the value field of the
        // ticked motorcycle item while the bus value field stays hidden.
        click(s, R.id.sawari_sadhan_ans);
        tick(1, 4);
        assertEquals("साइकल+मोटरसाइकल/स्कुटर", ((TextView) s.findViewById(R.id.sawari_sadhan_ans)).getText().toString());
        assertEquals(View.VISIBLE, shown(s, R.id.motorcycle_mulya_ans));
        assertEquals(View.GONE, shown(s, R.id.bus_mulya_ans));
        // After this pair of toggles the answer reads only "केही पनि छैन", and the value fields
        // are hidden again.
        click(s, R.id.sawari_sadhan_ans);
        tick(7, 0);
        assertEquals("केही पनि छैन", ((TextView) s.findViewById(R.id.sawari_sadhan_ans)).getText().toString());
        assertEquals(View.GONE, shown(s, R.id.bus_mulya_ans));
        // This final choice is what the save stores: column 24 gets the joined labels and column
        // 25 gets the cycle value 5000.
        click(s, R.id.sawari_sadhan_ans);
        tick(1, 2);
        type(s, R.id.cycleko_mulya_ans, "5000");
        click(s, R.id.mukhya_chadparva_ans);
        tick(1, 0, 1);
        assertEquals("दशैं", ((TextView) s.findViewById(R.id.mukhya_chadparva_ans)).getText().toString());

        // Qualification position 5 shows the subject field and position 4 hides it. Land ownership
        // position 1 shows the land value, and house ownership position 2 hides the house type.
        select(s, R.id.qualification_ans, 5);
        assertEquals(View.VISIBLE, shown(s, R.id.bisaya_ans));
        select(s, R.id.qualification_ans, 4);
        assertEquals(View.GONE, shown(s, R.id.bisaya_ans));
        select(s, R.id.jaggako_swamitwo_ans, 1);
        assertEquals(View.VISIBLE, shown(s, R.id.jaggako_mulya_ans));
        select(s, R.id.gharko_swamitwo_ans, 2);
        assertEquals(View.GONE, shown(s, R.id.gharko_prakriti_ans));
        // Position 2 in each remaining spinner keeps every spinner check from stopping the save.
        // The stored row later shows these answers as labels, for example "महिला" for gender.
        for (int id : new int[]{R.id.bywahik_awastha_ans, R.id.gharmuli_ans, R.id.gender_ans, R.id.matribhasa_ans, R.id.bolnasakne_bhasa_ans,
                R.id.dharma_ans, R.id.jatigat_samuha_ans, R.id.mukhya_pesa_ans, R.id.bishes_sip_ans, R.id.jaggako_chetrafal_ans, R.id.jaggako_mulya_ans}) {
            select(s, id, 2);
        }
        // The family total must equal female plus male plus others. Here 2 + 2 with others left
        // empty does not make 5, so the save is refused. Typing 1 for others gives 2 + 2 + 1 = 5,
        // and the save passes.
        type(s, R.id.sagol_total_ans, "5");
        type(s, R.id.total_female_ans, "2");
        type(s, R.id.total_male_ans, "2");
        menuYes(s, R.id.save);
        assertEquals("सगोलमा रहेको परिवार संख्या मिलेन !", lastToast());
        type(s, R.id.total_others_ans, "1");
        menuYes(s, R.id.save);
        // A passed save returns section "2" in the result intent.
        assertEquals("2", shadowOf(s).getResultIntent().getStringExtra("section"));
        Cursor row = new Byaktigat1Adapter(app()).queryCIDNo("CID-A");
        assertTrue(row.moveToFirst());
        assertEquals("1", row.getString(4));
        assertEquals("श्रीमान/श्रीमती", row.getString(7));
        assertEquals("भाडामा बसेको", row.getString(21));
        assertEquals("साइकल+रिक्सा/ठेला", row.getString(24));
        assertEquals("5000", row.getString(25));
        assertEquals("महिला", row.getString(32));

        // A family member's section 2 takes the household answers and locks them.
        saveGeneral("CID-B", "CID-X,CID-A");
        Byaktigat1 family = start(Byaktigat1.class, new Intent(app(), Byaktigat1.class).putExtra("cid_no", "CID-B"));
        assertEquals("5", ((EditText) family.findViewById(R.id.sagol_total_ans)).getText().toString());
        assertFalse(family.findViewById(R.id.sagol_total_ans).isEnabled());
        assertEquals("श्रीमान/श्रीमती", ((Spinner) family.findViewById(R.id.gharmuli_ans)).getSelectedItem().toString());
        assertEquals("साइकल+रिक्सा/ठेला", ((TextView) family.findViewById(R.id.sawari_sadhan_ans)).getText().toString());
        assertFalse(family.findViewById(R.id.sawari_sadhan_ans).isEnabled());
        // Gender is not copied. Its spinner stays at position 0 while the household answers are
        // filled and locked.
        assertEquals(0, ((Spinner) family.findViewById(R.id.gender_ans)).getSelectedItemPosition());
    }

    @Test
    public void byaktigat2ChecksSavesAndCopiesFromFamily() throws Exception {
        saveGeneral("CID-A", "");
        Byaktigat2 s = start(Byaktigat2.class, new Intent(app(), Byaktigat2.class).putExtra("cid_no", "CID-A"));
        // Every EditText sharing a parent with byapar_byawasaya_ans gets its own child index as
        // text. This makes each text answer non-empty without naming each id.
        ViewGroup form = (ViewGroup) s.findViewById(R.id.byapar_byawasaya_ans).getParent();
        for (int i = 0; i < form.getChildCount(); i++) {
            if (form.getChildAt(i) instanceof EditText) {
                ((EditText) form.getChildAt(i)).setText(String.valueOf(i));
            }
        }
        // Emptying the contingency expense field makes it the only failing check, and the toast
        // names that field.
        type(s, R.id.bhaipari_ans, "");
        type(s, R.id.garahana_ans, "25000");
        menuYes(s, R.id.save);
        assertEquals("भैपरी आउने खर्च लेख्नुहोस !", lastToast());
        type(s, R.id.bhaipari_ans, "900");
        menuYes(s, R.id.save);
        assertEquals("3", shadowOf(s).getResultIntent().getStringExtra("section"));
        Cursor row = new Byaktigat2Adapter(app()).queryCIDNo("CID-A");
        assertTrue(row.moveToFirst());
        // Column 1 reads "1", the index text of the form's child 1. Columns 7 and 29 hold the two
        // typed amounts.
        assertEquals("1", row.getString(1));
        assertEquals("25000", row.getString(7));
        assertEquals("900", row.getString(29));

        // CID-B lists CID-A as its family, so its section 3 opens with CID-A's answers copied in
        // and locked.
        saveGeneral("CID-B", "CID-A");
        Byaktigat2 family = start(Byaktigat2.class, new Intent(app(), Byaktigat2.class).putExtra("cid_no", "CID-B"));
        assertEquals("900", ((EditText) family.findViewById(R.id.bhaipari_ans)).getText().toString());
        assertFalse(family.findViewById(R.id.jiwan_bima_ans).isEnabled());
        // The copied form passes every check as it stands, and the save stores exactly one row
        // under CID-B.
        menuYes(family, R.id.save);
        assertEquals(1, new Byaktigat2Adapter(app()).queryCIDNo("CID-B").getCount());
    }
}
