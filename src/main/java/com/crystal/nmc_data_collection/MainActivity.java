/*
 * Home screen that starts the other screens from four buttons and lists locally saved members. The
 * list is backed by the data field. onResume refills it from SamanyaAdapter each time the screen
 * returns and then notifies the adapter. A tap on a row passes that record's CID to Upload_Data,
 * and the total button passes the stored user's name to Total_Data_Collection.
 */
package com.crystal.nmc_data_collection;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.crystal.nmc_data_collection.ACL.UserAdapter;
import com.crystal.nmc_data_collection.Photo.Upload_Photo;
import com.crystal.nmc_data_collection.Samanya_Bibaran.SamanyaAdapter;

import java.util.ArrayList;

/**
 * The agent's home: opens a new member's sections, photo upload, settings and the total count, and
 * lists the saved records; tapping one opens Upload_Data for its CID.
 */
public class MainActivity extends AppCompatActivity {
    Button new_member, upload_photo, settings, total_data;
    ListView record_list;
    SamanyaAdapter samanyaAdapter;
    UserAdapter userAdapter;
    /**
     * Backing list of the record_list adapter; onResume refills this same object, so the adapter
     * and the item click listener always index one list.
     */
    ArrayList<DataCollection> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Both adapters are bound to this activity and are created before any listener can use
        // them.
        samanyaAdapter = new SamanyaAdapter(this);
        userAdapter = new UserAdapter(this);

        new_member = (Button) findViewById(R.id.new_member);
        upload_photo = (Button) findViewById(R.id.upload_photo);
        settings = (Button) findViewById(R.id.settings);
        total_data = (Button) findViewById(R.id.total_data);
        record_list = (ListView) findViewById(R.id.record_list);

        new_member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new member starts at DataCollectionList, which leads to the section screens.
                startActivity(new Intent(MainActivity.this, DataCollectionList.class));
            }
        });
        upload_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, Upload_Photo.class));
            }
        });
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, Settings.class));
            }
        });
        total_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // queryDetails returns _id, user_id, token, name: the user's name is column 3.
                Cursor cursor = userAdapter.queryDetails();
                // With no saved user row, the name passed on is the empty string.
                String user = cursor.moveToFirst() ? cursor.getString(3) : "";
                Intent i = new Intent(MainActivity.this, Total_Data_Collection.class);
                i.putExtra("user", user);
                startActivity(i);
            }
        });
        // The superclass inflates record_item or reuses convertView and fills R.id.name; getView
        // then sets that view and the other two TextViews from the record's fields.
        record_list.setAdapter(new ArrayAdapter<DataCollection>(this, R.layout.record_item, R.id.name, data) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                DataCollection record = getItem(position);
                ((TextView) view.findViewById(R.id.name)).setText(record.Name);
                ((TextView) view.findViewById(R.id.sadasya_no)).setText("सदस्य नं: " + record.Sadasya_No);
                ((TextView) view.findViewById(R.id.cid_no)).setText(record.CID_No);
                return view;
            }
        });
        record_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(MainActivity.this, Upload_Data.class);
                // position indexes data directly, which holds because the list has no header rows
                // added.
                i.putExtra("cid_no", data.get(position).CID_No);
                startActivity(i);
            }
        });
    }

    /**
     * The list is read again each time the screen comes back, so saved and uploaded records show.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Clearing first keeps each record from being listed again on every return to the screen.
        data.clear();
        // queryAll returns CID_NO, NAME, SADASYA_NO.
        Cursor cursor = samanyaAdapter.queryAll();
        // moveToNext from the position before the first row visits every row once; an empty table
        // leaves the list empty.
        while (cursor.moveToNext()) {
            DataCollection record = new DataCollection();
            record.CID_No = cursor.getString(0);
            record.Name = cursor.getString(1);
            record.Sadasya_No = cursor.getString(2);
            data.add(record);
        }
        ((ArrayAdapter) record_list.getAdapter()).notifyDataSetChanged();
    }
}
