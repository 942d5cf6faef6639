/*
 * Checks each settings load button against the stub after login. The office load fills the unit
 * table, and the other load fills member setup info found by CID. The municipality load fills
 * municipalities, wards, toles and roads. Without a login the server refuses and no tick appears,
 * and offline the button is refused with a toast.
 */
package com.crystal.nmc_data_collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.crystal.nmc_data_collection.Samanya_Bibaran.AkaiAdapter;
import com.crystal.nmc_data_collection.SetupInfo.BatoAdapter;
import com.crystal.nmc_data_collection.SetupInfo.NagarpalikaAdapter;
import com.crystal.nmc_data_collection.SetupInfo.SetupInfoAdapter;
import com.crystal.nmc_data_collection.SetupInfo.ToleAdapter;
import com.crystal.nmc_data_collection.SetupInfo.WardAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTestBase {

    @Test
    public void loadsOfficesAndIkais() throws Exception {
        login("agent", "agent123");
        load(R.id.karyalaya_load);
        assertEquals("कार्यालय लोड भएको छ !", lastToast());
        // Units are looked up by office id "1". Two come back, and the first holds id "11" and its
        // name.
        Cursor ikai = new AkaiAdapter(app()).queryName("1");
        assertEquals(2, ikai.getCount());
        ikai.moveToFirst();
        assertEquals("11", ikai.getString(0));
        assertEquals("एकाई ११", ikai.getString(1));
    }

    @Test
    public void loadsMemberSetupInfo() throws Exception {
        login("agent", "agent123");
        load(R.id.anya_load);
        // Setup info is found by CID and holds the name, the member number and two dates already
        // in dash form.
        Cursor member = new SetupInfoAdapter(app()).queryName("CID-1002");
        assertTrue(member.moveToFirst());
        assertEquals("सीता कुमारी श्रेष्ठ", member.getString(0));
        assertEquals("S-502", member.getString(1));
        assertEquals("2071-03-10", member.getString(2));
        assertEquals("2045-08-20", member.getString(3));
    }

    @Test
    public void loadsMunicipalitiesWardsTolesAndBato() throws Exception {
        login("agent", "agent123");
        load(R.id.nagarpalika);
        // "both" is listed with the new and with the old municipalities.
        assertEquals(2, new NagarpalikaAdapter(app()).querynew().getCount());
        assertEquals(2, new NagarpalikaAdapter(app()).queryold().getCount());
        // Wards, toles and roads are each looked up by a parent id.
        assertEquals(1, new WardAdapter(app()).queryWard("3").getCount());
        assertEquals(2, new ToleAdapter(app()).queryTole("101").getCount());
        Cursor bato = new BatoAdapter(app()).queryBato("301");
        assertTrue(bato.moveToFirst());
        assertEquals("झम्सिखेल मार्ग", bato.getString(1));
    }

    @Test
    public void loadRefusedWithoutNetworkOrToken() throws Exception {
        Settings settings = start(Settings.class, new Intent(app(), Settings.class));
        // Not logged in: the server refuses the call and nothing is stored.
        click(settings, R.id.karyalaya_load);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The call finishes off the test's thread, so the test waits for the toast.
        waitFor(() -> lastToast() != null);
        assertEquals("Couldn't Connect to Server !", lastToast());
        // A failed load leaves no right-hand drawable on the button.
        assertNull(((TextView) settings.findViewById(R.id.karyalaya_load)).getCompoundDrawables()[2]);

        setOffline();
        click(settings, R.id.nagarpalika);
        // Offline, the municipality button gives its toast without waiting for any call.
        assertEquals("No Internet Connection !", lastToast());
    }
}
