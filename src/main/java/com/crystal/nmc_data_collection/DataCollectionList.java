/*
 * Shows six section rows and unlocks and ticks them as the data-entry screens they open report
 * back. Section 1 opens Samanya_Bibaran with no record id, and its result supplies the cid_no that
 * every later section is launched with. All child screens use request code 1, so onActivityResult
 * tells them apart only by the result's "section" extra, ticking and disabling the matching row.
 * onResume runs after onCreate and after each child returns, and separately ticks the photo row
 * when the image query for cid_no returns any rows.
 */
package com.crystal.nmc_data_collection;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.crystal.nmc_data_collection.Byaktigat_Pariwarik.Byaktigat1;
import com.crystal.nmc_data_collection.Byaktigat_Pariwarik.Byaktigat2;
import com.crystal.nmc_data_collection.Byaktigat_Pariwarik.Byaktigat3;
import com.crystal.nmc_data_collection.Photo.ImageAdapter;
import com.crystal.nmc_data_collection.Photo.Photo_Activity;
import com.crystal.nmc_data_collection.Samanya_Bibaran.Samanya_Bibaran;
import com.crystal.nmc_data_collection.Santusti_Mapan.Santusti_Mapan;

public class DataCollectionList extends AppCompatActivity {

    /**
     * Loaded once in onCreate and shared by all six rows as their right-hand tick icon.
     */
    Drawable tick;
    TextView section1;
    TextView section2;
    TextView section3;
    TextView section4;
    TextView section5;
    TextView section6;
    /**
     * Stays empty until section 1 returns RESULT_OK; only that result ever changes it, and
     * sections 2 to 6 forward whatever it holds at click time.
     */
    String cid_no = "";
    /**
     * Created once in onCreate and reused by every onResume, which closes it after each query.
     */
    ImageAdapter imageAdapter;
    Cursor imageCursor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.data_collection_list);
        // The Up button this shows is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("सेक्सनहरू");
        imageAdapter = new ImageAdapter(this);
        section1 = (TextView) findViewById(R.id.section1);
        section2 = (TextView) findViewById(R.id.section2);
        section3 = (TextView) findViewById(R.id.section3);
        section4 = (TextView) findViewById(R.id.section4);
        section5 = (TextView) findViewById(R.id.section5);
        section6 = (TextView) findViewById(R.id.section6);

        // Later sections stay locked until the first section has been completed
        section2.setEnabled(false);
        section3.setEnabled(false);
        section4.setEnabled(false);
        section5.setEnabled(false);
        section6.setEnabled(false);
        tick = getApplicationContext().getResources().getDrawable(R.drawable.tick);
        section1.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), Samanya_Bibaran.class);
                // Request code 1 is shared by all six sections, so the result's "section" extra,
                // not the request code, says which row finished.
                startActivityForResult(i, 1);
            }
        });
        section2.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), Byaktigat1.class);
                // For example, once section 1 returns cid_no "X", this launch and those of
                // sections 3 to 6 all carry "X".
                i.putExtra("cid_no", cid_no);
                startActivityForResult(i, 1);
            }
        });
        section3.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), Byaktigat2.class);
                i.putExtra("cid_no", cid_no);
                startActivityForResult(i, 1);
            }
        });
        section4.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), Byaktigat3.class);
                i.putExtra("cid_no", cid_no);
                startActivityForResult(i, 1);
            }
        });

        section5.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), Photo_Activity.class);
                i.putExtra("cid_no", cid_no);
                startActivityForResult(i, 1);
            }
        });

        section6.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), Santusti_Mapan.class);
                i.putExtra("cid_no", cid_no);
                startActivityForResult(i, 1);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        // Results with any other request code, or any result code but RESULT_OK such as a
        // cancelled child, leave every row unchanged.
        if(requestCode == 1){
            if(resultCode == RESULT_OK){
                // Each child is expected to put a "section" extra of "1" to "6" whenever it
                // returns RESULT_OK, since equals is called on it directly.
                String sec = data.getStringExtra("section");
                if(sec.equals("1")){
                    cid_no = data.getStringExtra("cid_no");
                    section1.setCompoundDrawablesWithIntrinsicBounds(null, null, tick, null);
                    // Disabling section 1 stops the record from being started twice on this
                    // screen, and enabling 2 to 6 lifts the lock set in onCreate.
                    section1.setEnabled(false);
                    section2.setEnabled(true);
                    section3.setEnabled(true);
                    section4.setEnabled(true);
                    section5.setEnabled(true);
                    section6.setEnabled(true);
                }
                if(sec.equals("2")){
                    section2.setCompoundDrawablesWithIntrinsicBounds(null, null, tick, null);
                    // A finished later section is ticked and locked on its own; the other rows
                    // keep their current state.
                    section2.setEnabled(false);
                }
                if(sec.equals("3")){
                    section3.setCompoundDrawablesWithIntrinsicBounds(null, null, tick, null);
                    section3.setEnabled(false);
                }
                if(sec.equals("4")){
                    section4.setCompoundDrawablesWithIntrinsicBounds(null, null, tick, null);
                    section4.setEnabled(false);
                }
                if(sec.equals("5")){
                    section5.setCompoundDrawablesWithIntrinsicBounds(null, null, tick, null);
                    section5.setEnabled(false);
                }
                if(sec.equals("6")){
                    section6.setCompoundDrawablesWithIntrinsicBounds(null, null, tick, null);
                    section6.setEnabled(false);
                }
            }
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // True only when the Up button was handled here; every other item is left to the
        // superclass.
        boolean ret = false;
        int id=item.getItemId();
        switch(id){
            case android.R.id.home:
                // Up acts like Back, closing this screen instead of opening a parent screen.
                onBackPressed();
                ret = true;
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Mark the photo section done once photos exist for this record
        imageCursor = imageAdapter.queryGhardhuri(cid_no);
        if(imageCursor != null)
            if(imageCursor.getCount() > 0){
                section5.setCompoundDrawablesWithIntrinsicBounds(null, null, tick, null);
                section5.setEnabled(false);
            }
        // Closing both the cursor and the adapter each time means the next resume must query
        // afresh through the same adapter.
        imageCursor.close();
        imageAdapter.Close();
    }
}
