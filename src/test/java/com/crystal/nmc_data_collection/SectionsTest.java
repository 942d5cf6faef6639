/*
 * Covers the section list and sections 4, 5 and 6 opened with a member's CID. The list keeps
 * sections 2 to 6 disabled until section 1 hands back a saved result, then enables them. Each
 * later section is ticked once it returns a saved result. Section 4, the photo screen and the
 * satisfaction screen are checked for their failing check, the section number in their result, and
 * the stored row or file.
 */
package com.crystal.nmc_data_collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;

import com.crystal.nmc_data_collection.Byaktigat_Pariwarik.Byaktigat3;
import com.crystal.nmc_data_collection.Byaktigat_Pariwarik.Byaktigat3Adapter;
import com.crystal.nmc_data_collection.Photo.ImageAdapter;
import com.crystal.nmc_data_collection.Photo.Photo_Activity;
import com.crystal.nmc_data_collection.Samanya_Bibaran.Samanya_Bibaran;
import com.crystal.nmc_data_collection.Santusti_Mapan.SantustiAdapter;
import com.crystal.nmc_data_collection.Santusti_Mapan.Santusti_Mapan;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The section list and the sections that it opens with the member's CID: 4, 5 and 6. */
@RunWith(RobolectricTestRunner.class)
public class SectionsTest extends AppTestBase {
    /**
     * Sections that stay disabled until section 1 is saved.
     */
    static final int[] LATER = {R.id.section2, R.id.section3, R.id.section4, R.id.section5, R.id.section6};

    @Test
    public void laterSectionsUnlockAfterSectionOne() throws Exception {
        loginAndLoad();
        DataCollectionList list = start(DataCollectionList.class, new Intent(app(), DataCollectionList.class));
        for (int id : LATER) {
            assertFalse(list.findViewById(id).isEnabled());
        }
        click(list, R.id.section1);
        // fillAndSave from the section 1 test stores member CID-1001. Handing its result back to
        // the list ticks section 1 and unlocks the rest.
        Samanya_Bibaran general = opened(list, Samanya_Bibaran.class);
        SamanyaBibaranTest.fillAndSave(general);
        returnResult(list, general);
        assertTrue(ticked(list, R.id.section1));
        for (int id : LATER) {
            assertTrue(list.findViewById(id).isEnabled());
        }
        click(list, R.id.section4);
        Byaktigat3 section4 = opened(list, Byaktigat3.class);
        // Section 4 receives the CID from the section 1 result as its cid_no extra.
        assertEquals("CID-1001", section4.getIntent().getStringExtra("cid_no"));
        answerAll(section4);
        menuYes(section4, R.id.save);
        returnResult(list, section4);
        assertTrue(ticked(list, R.id.section4));
        // Only sections that returned a save are ticked, so section 2 stays unticked.
        assertFalse(ticked(list, R.id.section2));
    }

    /**
     * Fills every EditText beside anyabank_karobar_ans with "उत्तर " and its child index. Each
     * text answer is then non-empty and shows which child it came from.
     */
    static void answerAll(Byaktigat3 screen) {
        ViewGroup form = (ViewGroup) screen.findViewById(R.id.anyabank_karobar_ans).getParent();
        for (int i = 0; i < form.getChildCount(); i++) {
            if (form.getChildAt(i) instanceof EditText) {
                ((EditText) form.getChildAt(i)).setText("उत्तर " + i);
            }
        }
    }

    @Test
    public void byaktigat3NamesTheEmptyAnswerThenSaves() throws Exception {
        Byaktigat3 screen = start(Byaktigat3.class, new Intent(app(), Byaktigat3.class).putExtra("cid_no", "CID-7"));
        answerAll(screen);
        // Clearing one field makes it the only failing check. The toast names it, and no row is
        // stored.
        type(screen, R.id.kun_dirgharog_ans, "");
        menuYes(screen, R.id.save);
        assertEquals("कुनै दीर्घरोग भए कुन लेख्नुहोस !", lastToast());
        assertEquals(0, new Byaktigat3Adapter(app()).queryCIDNo("CID-7").getCount());
        type(screen, R.id.kun_dirgharog_ans, "छैन");
        menuYes(screen, R.id.save);
        assertEquals("4", shadowOf(screen).getResultIntent().getStringExtra("section"));
        Cursor row = new Byaktigat3Adapter(app()).queryCIDNo("CID-7");
        assertTrue(row.moveToFirst());
        // Column 35 holds the text of child 69, which ties the stored column order to the form's
        // child order.
        assertEquals("छैन", row.getString(20));
        assertEquals("उत्तर 69", row.getString(35));
    }

    @Test
    public void photoFromTheCameraIsFiledForUpload() throws Exception {
        Photo_Activity photo = start(Photo_Activity.class, new Intent(app(), Photo_Activity.class).putExtra("cid_no", "CID-5"));
        // With camera permission granted, the button goes straight to the capture intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(photo, R.id.take_photo);
        Intent camera = shadowOf(photo).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap shot = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        shot.eraseColor(0xFF3366CC);
        // The thumbnail arrives in the "data" extra. The screen writes it to a file, records the
        // name with ImageAdapter, and returns section "5".
        shadowOf(photo).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", shot));

        assertEquals("5", shadowOf(photo).getResultIntent().getStringExtra("section"));
        Cursor row = new ImageAdapter(app()).queryGhardhuri("CID-5");
        assertTrue(row.moveToFirst());
        // The stored name is relative to the shared folder and starts with the CID. A decoded
        // width of 8 shows the bitmap itself was written.
        File file = new File("/sdcard/NMC Data Collection/" + row.getString(1));
        assertTrue(file.getName().startsWith("CID-5_"));
        assertEquals(8, BitmapFactory.decodeFile(file.getPath()).getWidth());
        file.delete();
    }

    @Test
    public void santustiChecksEveryAnswerThenSaves() throws Exception {
        Santusti_Mapan screen = start(Santusti_Mapan.class, new Intent(app(), Santusti_Mapan.class).putExtra("cid_no", "CID-6"));
        int[] answers = {R.id.nixep_yojana_ans, R.id.karja_niti_ans, R.id.share_lavansh_ans, R.id.karmachariko_byawahar_ans,
                R.id.samitiko_byawahar_ans, R.id.sansthako_pravab_ans, R.id.bhautik_subidha_ans, R.id.counter_sewa_ans,
                R.id.samitiko_xyamata_ans, R.id.samitiko_emandarita_ans, R.id.samitiko_sakriyata_ans, R.id.sms_sewa_ans};
        // All answers but the last take positions 1 to 4 in turn (1 + i % 4). Only the SMS service
        // answer stays unset, and its check fails.
        for (int i = 0; i < answers.length - 1; i++) {
            select(screen, answers[i], 1 + i % 4);
        }
        menuYes(screen, R.id.save);
        assertEquals("संस्थाले प्रदान गरेको SMS एवं  मोबाइल  बैङ्किङ्ग  सेवाको प्रयोग  छनोट गर्नुहोस !", lastToast());
        select(screen, R.id.sms_sewa_ans, 2);
        menuYes(screen, R.id.save);
        assertEquals("6", shadowOf(screen).getResultIntent().getStringExtra("section"));
        Cursor row = new SantustiAdapter(app()).queryCIDNo("CID-6");
        assertTrue(row.moveToFirst());
        // Position 1 stores "धेरै राम्रो" in column 1 and position 2 stores "राम्रो" in column 12,
        // so labels are saved, not positions.
        assertEquals("धेरै राम्रो", row.getString(1));
        assertEquals("राम्रो", row.getString(12));
    }
}
