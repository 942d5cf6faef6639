/*
 * A tap on the button first checks the camera permission. If it is missing, the permission is
 * requested and the tap ends. Otherwise the camera is launched for a result. onActivityResult
 * saves the returned bitmap as a JPEG, inserts the file name, hands section "5" back and closes
 * the screen. A failed write shows a toast and keeps the screen open with no row added.
 */
package com.crystal.nmc_data_collection.Photo;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.crystal.nmc_data_collection.R;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Section 5: takes the member's photo with the device camera, writes it into /sdcard/<app_name>/
 * (the folder Upload_Photo reads) and stores its file name in the IMAGE table under cid_no.
 */
public class Photo_Activity extends AppCompatActivity {
    /**
     * Matches the request code checked in onActivityResult; results carrying any other code are
     * ignored.
     */
    static final int REQUEST_IMAGE_CAPTURE = 1;
    String cid_no;
    ImageAdapter imageAdapter;
    Button take_photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_activity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("फोटो");
        cid_no = getIntent().getStringExtra("cid_no");
        imageAdapter = new ImageAdapter(this);
        take_photo = (Button) findViewById(R.id.take_photo);
        take_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera permission is declared, so the capture intent needs it granted.
                if (ActivityCompat.checkSelfPermission(Photo_Activity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // The tap ends here; a later tap, once the permission is granted, opens the
                    // camera.
                    ActivityCompat.requestPermissions(Photo_Activity.this, new String[]{Manifest.permission.CAMERA}, 1);
                    return;
                }
                try {
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_IMAGE_CAPTURE);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), "Camera not Found !", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture returns RESULT_CANCELED and leaves the screen open with nothing
        // saved.
        if (requestCode != REQUEST_IMAGE_CAPTURE || resultCode != RESULT_OK || data == null || data.getExtras() == null) {
            return;
        }
        // Without EXTRA_OUTPUT the camera hands the photo back as the "data" bitmap.
        Bitmap photo = (Bitmap) data.getExtras().get("data");
        File folder = new File("/sdcard/" + getResources().getString(R.string.app_name));
        // mkdirs returns false when the folder already exists, so its result is not checked; a
        // real failure surfaces as an exception on the write below.
        folder.mkdirs();
        // With cid_no "123" at time t milliseconds, the name is "123_t.jpg"; the timestamp keeps
        // repeated photos of one member from overwriting each other.
        String file_name = cid_no + "_" + System.currentTimeMillis() + ".jpg";
        try {
            FileOutputStream out = new FileOutputStream(new File(folder, file_name));
            // JPEG at quality 90 out of 100.
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Couldn't Save Photo !", Toast.LENGTH_SHORT).show();
            return;
        }
        // Reached only after the file was written, so the table never gets a name for a photo that
        // failed to save.
        imageAdapter.insertDetails(cid_no, file_name);
        Intent returnIntent = new Intent();
        returnIntent.putExtra("section", "5");
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
