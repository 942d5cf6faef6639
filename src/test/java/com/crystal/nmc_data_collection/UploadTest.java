/*
 * Exercises the home screen and both upload paths against the stub server, whose received files
 * the tests read under store. The home list shows saved section 1 rows and opens each other
 * screen. The total screen counts uploads online and shows the last count when offline. The record
 * upload sends all sections of one CID as JSON and, once the success dialog is confirmed, deletes
 * those rows and returns home. The photo list uploads a photo on tap and deletes its row on a long
 * press.
 */
package com.crystal.nmc_data_collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.crystal.nmc_data_collection.Byaktigat_Pariwarik.Byaktigat1Adapter;
import com.crystal.nmc_data_collection.Byaktigat_Pariwarik.Byaktigat2Adapter;
import com.crystal.nmc_data_collection.Byaktigat_Pariwarik.Byaktigat3Adapter;
import com.crystal.nmc_data_collection.Photo.ImageAdapter;
import com.crystal.nmc_data_collection.Photo.Upload_Photo;
import com.crystal.nmc_data_collection.Samanya_Bibaran.SamanyaAdapter;
import com.crystal.nmc_data_collection.Santusti_Mapan.Santusti_Mapan;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The home screen, the record upload and the photo upload against the stub. */
@RunWith(RobolectricTestRunner.class)
public class UploadTest extends AppTestBase {

    /**
     * Message text of the latest dialog, used for the upload result dialogs.
     */
    String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void homeOpensEachScreenAndListsSavedRecords() throws Exception {
        login("agent", "agent123");
        // The generated values follow insertDetails parameter order with the CID at index 7. The
        // list row therefore shows "v0" as the name and "v6" as the member number.
        insert(new SamanyaAdapter(app()), "CID-1001", 7);
        MainActivity home = start(MainActivity.class, new Intent(app(), MainActivity.class));
        ListView records = home.findViewById(R.id.record_list);
        assertEquals(1, records.getCount());
        View row = records.getAdapter().getView(0, null, records);
        assertEquals("v0", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("सदस्य नं: v6", ((TextView) row.findViewById(R.id.sadasya_no)).getText().toString());
        assertEquals("CID-1001", ((TextView) row.findViewById(R.id.cid_no)).getText().toString());
        click(home, R.id.new_member);
        opened(home, DataCollectionList.class);
        click(home, R.id.upload_photo);
        opened(home, Upload_Photo.class);
        click(home, R.id.settings);
        opened(home, Settings.class);
        click(home, R.id.total_data);
        Total_Data_Collection total = opened(home, Total_Data_Collection.class);
        assertEquals("agent", ((TextView) total.findViewById(R.id.user)).getText().toString());
        // The count arrives in the background, so the test waits for the stub's "0".
        waitFor(() -> ((TextView) total.findViewById(R.id.total_collection)).getText().toString().equals("0"));
    }

    @Test
    public void totalCountOnlineThenSavedOffline() throws Exception {
        // Without a login the count request fails with a toast, and offline the screen shows "0"
        // with nothing kept yet.
        Total_Data_Collection refused = start(Total_Data_Collection.class, new Intent(app(), Total_Data_Collection.class));
        waitFor(() -> lastToast() != null);
        assertEquals("Couldn't Connect to Server !", lastToast());
        setOffline();
        TextView none = start(Total_Data_Collection.class, new Intent(app(), Total_Data_Collection.class)).findViewById(R.id.total_collection);
        assertEquals("0", none.getText().toString());
        setOnline();

        login("agent", "agent123");
        java.util.HashMap<String, String> record = new java.util.HashMap<>();
        record.put("data", "{\"data\":[{\"general_detail\":[{\"cid_no\":\"CID-9\"}]}]}");
        // One record is posted straight to the stub's insert endpoint in the "data" field, which
        // makes the server count 1.
        new WebRequest(app()).makeWebServiceCall(app().getString(R.string.url) + "api/insert", 2, record);
        TextView online = start(Total_Data_Collection.class, new Intent(app(), Total_Data_Collection.class)).findViewById(R.id.total_collection);
        waitFor(() -> online.getText().toString().equals("1"));
        setOffline();
        // Offline, the screen shows the "1" kept from the online fetch.
        TextView saved = start(Total_Data_Collection.class, new Intent(app(), Total_Data_Collection.class)).findViewById(R.id.total_collection);
        assertEquals("1", saved.getText().toString());
    }

    @Test
    public void savedRecordUploadsFromTheHomeScreen() throws Exception {
        login("agent", "agent123");
        insert(new SamanyaAdapter(app()), "CID-1001", 7);
        // Sections 2 to 4 get rows with the CID at index 0, and an image row covers section 5, so
        // only section 6 is missing.
        for (Object adapter : new Object[]{new Byaktigat1Adapter(app()), new Byaktigat2Adapter(app()), new Byaktigat3Adapter(app())}) {
            insert(adapter, "CID-1001", 0);
        }
        new ImageAdapter(app()).insertDetails("CID-1001", "CID-1001_1.jpg");
        MainActivity home = start(MainActivity.class, new Intent(app(), MainActivity.class));
        ListView records = home.findViewById(R.id.record_list);
        // Tapping the record opens the upload screen with each section ticked that has a row.
        records.performItemClick(null, 0, 0);
        Upload_Data upload = opened(home, Upload_Data.class);
        for (int id : new int[]{R.id.section1, R.id.section2, R.id.section3, R.id.section4, R.id.section5}) {
            assertTrue(ticked(upload, id));
        }
        assertFalse(ticked(upload, R.id.section6));
        // Upload is refused while any section is unticked.
        shadowOf(upload).clickMenuItem(R.id.upload);
        assertEquals("Please Fill up the Form Properly !", lastToast());

        click(upload, R.id.section6);
        Santusti_Mapan section6 = opened(upload, Santusti_Mapan.class);
        int[] answers = {R.id.nixep_yojana_ans, R.id.karja_niti_ans, R.id.share_lavansh_ans, R.id.karmachariko_byawahar_ans,
                R.id.samitiko_byawahar_ans, R.id.sansthako_pravab_ans, R.id.bhautik_subidha_ans, R.id.counter_sewa_ans,
                R.id.samitiko_xyamata_ans, R.id.samitiko_emandarita_ans, R.id.samitiko_sakriyata_ans, R.id.sms_sewa_ans};
        // Position 3 in every answer stores "ठिकै", which later appears in the sent JSON.
        for (int id : answers) {
            select(section6, id, 3);
        }
        menuYes(section6, R.id.save);
        returnResult(upload, section6);
        assertTrue(ticked(upload, R.id.section6));

        // With the form complete, offline gives the connection toast instead.
        setOffline();
        shadowOf(upload).clickMenuItem(R.id.upload);
        assertEquals("Internet Connection Required !", lastToast());
        setOnline();
        menuYes(upload, R.id.upload);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog
                && dialogMessage().equals("Data Successfully Uploaded !"));
        // The stub kept exactly one record file, named "agent-1-CID-1001.json".
        File[] kept = store.resolve("records").toFile().listFiles();
        assertEquals(1, kept.length);
        assertEquals("agent-1-CID-1001.json", kept[0].getName());
        String sent = new String(Files.readAllBytes(kept[0].toPath()), "UTF-8");
        assertTrue(sent.contains("\"sadasysko_santusti_mapan\":[{\"cid_no\":\"CID-1001\",\"nikchep_yojana\":\"ठिकै\""));
        // The JSON holds the satisfaction section under sadasysko_santusti_mapan and a generated
        // value "v35" under "foreign".
        assertTrue(sent.contains("\"foreign\":\"v35\""));

        // Confirming the success dialog deletes the member's section rows, finishes the upload
        // screen and opens an empty home list.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, new SamanyaAdapter(app()).queryCIDNo("CID-1001").getCount());
        assertEquals(0, new Byaktigat3Adapter(app()).queryCIDNo("CID-1001").getCount());
        assertTrue(upload.isFinishing());
        MainActivity back = opened(upload, MainActivity.class);
        assertEquals(0, ((ListView) back.findViewById(R.id.record_list)).getCount());
    }

    /**
     * Sends one touch event 5 pixels inside the item's top-left corner, so the list's gesture
     * handling sees a tap or a hold.
     */
    static void touch(RecyclerView list, View item, int action) {
        long now = SystemClock.uptimeMillis();
        float x = item.getLeft() + 5, y = item.getTop() + 5;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void photoUploadsOnTapAndLongPressDeletesTheRow() throws Exception {
        login("agent", "agent123");
        // Two small JPEG files are written to the folder the photo screens use, and each is
        // registered under its CID.
        File folder = new File("/sdcard/NMC Data Collection");
        folder.mkdirs();
        File first = new File(folder, "CID-1_1.jpg"), second = new File(folder, "CID-2_1.jpg");
        for (File f : new File[]{first, second}) {
            Bitmap b = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
            FileOutputStream out = new FileOutputStream(f);
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        }
        ImageAdapter images = new ImageAdapter(app());
        images.insertDetails("CID-1", first.getName());
        images.insertDetails("CID-2", second.getName());
        Upload_Photo screen = start(Upload_Photo.class, new Intent(app(), Upload_Photo.class));
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertEquals(2, list.getChildCount());
        assertEquals("CID-2_1.jpg", ((TextView) list.getChildAt(1).findViewById(R.id.image_url)).getText().toString());

        // A down then an up on the first row is a tap, and the positive answer confirms the
        // upload.
        touch(list, list.getChildAt(0), MotionEvent.ACTION_DOWN);
        touch(list, list.getChildAt(0), MotionEvent.ACTION_UP);
        idle();
        answer(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog
                && dialogMessage().equals("Image Successfully Uploaded !"));
        // The stub kept one image, still decodable at width 6. Confirming the result deletes the
        // local file and its ImageAdapter row.
        File[] kept = store.resolve("images").toFile().listFiles();
        assertEquals(1, kept.length);
        assertEquals(6, BitmapFactory.decodeFile(kept[0].getPath()).getWidth());
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(first.exists());
        assertEquals(0, images.queryGhardhuri("CID-1").getCount());

        // After the list refreshes, a down held one second on the remaining row is a long press.
        // Confirming it leaves ImageAdapter with no rows.
        idle();
        touch(list, list.getChildAt(0), MotionEvent.ACTION_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, images.queryRetrieve().getCount());
        // The long press removes only the row, so the second file is still there to delete.
        assertTrue(second.delete());
    }
}
