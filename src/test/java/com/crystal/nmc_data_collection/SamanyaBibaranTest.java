package com.crystal.nmc_data_collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.crystal.nmc_data_collection.Samanya_Bibaran.SamanyaAdapter;
import com.crystal.nmc_data_collection.Samanya_Bibaran.Samanya_Bibaran;
import com.crystal.nmc_data_collection.Samanya_Bibaran.SthaiAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SamanyaBibaranTest extends AppTestBase {

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void savesGeneralDetailsFromLoadedTables() throws Exception {
        loginAndLoad();
        Samanya_Bibaran s = start(Samanya_Bibaran.class, new Intent(app(), Samanya_Bibaran.class));
        Spinner akai = s.findViewById(R.id.akai_no_ans);
        assertEquals(3, akai.getCount());
        menuYes(s, R.id.save);
        assertEquals("एकाई नं हालनुहोस !", lastToast());
        select(s, R.id.akai_no_ans, 2);
        assertEquals("12", text(s, R.id.txtAkai));

        type(s, R.id.cid_no_ans, "CID-1001");
        type(s, R.id.cid_again_ans, "CID-1001");
        click(s, R.id.load_name_others);
        assertEquals("राम बहादुर थापा", text(s, R.id.name_ans));
        assertEquals("S-501", text(s, R.id.sadasya_no_ans));
        assertFalse(s.findViewById(R.id.name_ans).isEnabled());
        type(s, R.id.nagarikta_no_ans, "12-34");

        select(s, R.id.sawik_mun_ans, 1);
        select(s, R.id.sawik_ward_ans, 4);
        select(s, R.id.halko_mun_ans, 1);
        assertEquals("1", text(s, R.id.txtHalko));
        select(s, R.id.halko_ward_ans, 1);
        select(s, R.id.halko_tole_ans, 1);
        select(s, R.id.halko_bato_ans, 1);
        select(s, R.id.halko_jilla_ans, 27);
        assertEquals("1002", text(s, R.id.txtHalkoTole));
        click(s, R.id.load_it);
        assertEquals("1", text(s, R.id.txtNow));
        assertEquals("101", text(s, R.id.txtNowWard));
        assertEquals("1002", text(s, R.id.txtNowTole));
        assertEquals("2001", text(s, R.id.txtNowBato));

        menuYes(s, R.id.save);
        assertEquals("सम्पर्क नं लेख्नुहोस !", lastToast());
        type(s, R.id.mobile_no_ans, "9841000000");
        Location fix = new Location("gps");
        fix.setLatitude(27.7);
        fix.setLongitude(85.3);
        s.onLocationChanged(fix);
        menuYes(s, R.id.save);

        Intent result = shadowOf(s).getResultIntent();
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
        Cursor sthai = new SthaiAdapter(app()).queryCIDNo("CID-1001");
        assertTrue(sthai.moveToFirst());
        assertEquals("काठमाडौं महानगरपालिका", sthai.getString(2));
        assertEquals("असन", sthai.getString(4));
    }
}
