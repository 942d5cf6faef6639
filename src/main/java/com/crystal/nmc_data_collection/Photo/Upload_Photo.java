/*
 * Activity that lists stored photo records and lets the user upload or delete them. LoadImage
 * reads every row through ImageAdapter into DataPhoto objects and binds them to the RecyclerView.
 * A tap stores that row's CID and file name, checks connectivity and, once confirmed, runs
 * Img_Upload, which PNG-encodes the file, Base64-encodes it and posts it to the api/image
 * endpoint. Only a success of "1" removes the database row and the file, then reloads the list. A
 * long press removes only the database row and reloads.
 */
package com.crystal.nmc_data_collection.Photo;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.crystal.nmc_data_collection.ConnectionDetector;
import com.crystal.nmc_data_collection.R;
import com.crystal.nmc_data_collection.RecyclerItemClickListener;
import com.crystal.nmc_data_collection.WebRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Upload_Photo extends AppCompatActivity {

    /**
     * Hold the last tapped or long-pressed row; the dialogs and Img_Upload read them later, not at
     * the moment of the tap.
     */
    String image_url, cid_no;
    RecyclerView recyclerView;
    ImageAdapter adapter;
    Cursor cursor;
    AdapterPhoto adapterPhoto;
    ConnectionDetector cd;
    Boolean isInternetPresent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upload_photo);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Upload Photo");

        cd = new ConnectionDetector(Upload_Photo.this);
        adapter = new ImageAdapter(Upload_Photo.this);
        // Has to run before the touch listener is attached, because LoadImage is what assigns
        // recyclerView; the field is null until then.
        LoadImage();

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(final View view, int position) {
                // Values come from the tapped row's own TextViews rather than the data list, so
                // they are whatever AdapterPhoto put into those views.
                cid_no = ((TextView) view.findViewById(R.id.cid_no)).getText().toString();
                image_url = ((TextView) view.findViewById(R.id.image_url)).getText().toString();

                isInternetPresent = cd.isConnectingToInternet();
                if (isInternetPresent) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(Upload_Photo.this);
                    alertDialog.setTitle(Html.fromHtml("<font color='#FF7F27'>" + getApplicationContext().getResources().getString(R.string.app_name) + " !</font>"));
                    alertDialog.setMessage("Do you want Upload Image ?");
                    alertDialog.setCancelable(false);
                    alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            new Img_Upload().execute();
                        }
                    });
                    alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });

                    alertDialog.show();
                } else {
                    Toast.makeText(getApplicationContext(), "Internet Connection Required !", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onLongItemClick(View view, int position) {
                // Only the file name is taken here, because deletion matches on location alone.
                image_url = ((TextView) view.findViewById(R.id.image_url)).getText().toString();

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(Upload_Photo.this);
                alertDialog.setTitle(Html.fromHtml("<font color='#FF7F27'>" + getApplicationContext().getResources().getString(R.string.app_name) + " !</font>"));
                alertDialog.setMessage("Do you want Delete Image ?");
                alertDialog.setCancelable(false);
                alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        // Removes the database record only; the image file stays on storage, and
                        // LoadImage reruns so the list drops the row.
                        adapter.deleteImage(image_url);
                        LoadImage();
                    }
                });
                alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

                alertDialog.show();

            }

        }));
    }

    /**
     * PNG is lossless, so the quality value 100 has no effect on the output.
     */
    public byte[] bitmapToByteArray(Bitmap b)
    {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }
    /**
     * Called on start and after each delete or upload. It closes the cursor before closing the
     * adapter's database, then builds a new AdapterPhoto each time instead of updating the
     * existing one.
     */
    public void LoadImage()
    {

        List<DataPhoto> data = new ArrayList<>();
        cursor = adapter.queryRetrieve();
        while (cursor.moveToNext())
        {
            DataPhoto photo = new DataPhoto();
            // Index 0 is CID_NO and index 1 is location, following the column array in
            // queryRetrieve.
            photo.CID_No=cursor.getString(0);
            photo.Image_Url=cursor.getString(1);
            data.add(photo);
        }
        cursor.close();
        adapter.Close();
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        adapterPhoto = new AdapterPhoto(Upload_Photo.this, data);
        recyclerView.setAdapter(adapterPhoto);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Makes the action-bar up arrow act like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The params argument is unused; the task reads cid_no and image_url from the activity at the
     * time it runs.
     */
    class Img_Upload extends AsyncTask<String, String, String> {
        /**
         * Built along with the task and shown in onPreExecute, so it is on screen for the whole
         * background upload.
         */
        ProgressDialog pdLoading = new ProgressDialog(Upload_Photo.this);
        File imageFile;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pdLoading.setMessage("Uploading Image, Please Wait... !");
            pdLoading.setCancelable(false);
            pdLoading.show();

        }
        @Override
        protected String doInBackground(String... params) {

            WebRequest webreq = new WebRequest(getApplicationContext());
            HashMap<String, String> param = new HashMap<String, String>();

            // The stored location is only a file name, joined to a folder named after the app_name
            // string resource under /sdcard.
            imageFile = new File("/sdcard/" + getResources().getString(R.string.app_name) + "/" + image_url );


            Bitmap bmp= BitmapFactory.decodeFile(imageFile.getAbsolutePath());
            // NO_PADDING drops the trailing '=' characters, so 5 bytes, which is 40 bits, become 7
            // characters instead of 8. Because NO_WRAP is not set, Android still inserts line
            // breaks in long output.
            String img = Base64.encodeToString(bitmapToByteArray(bmp),Base64.NO_PADDING);

            param.put("cid_no", cid_no);
            param.put("image", img);

            // Plain concatenation, so the url resource has to end with a slash for the path to
            // come out as .../api/image.
            String url=getResources().getString(R.string.url)+"api/image";

            // request type code expected by WebRequest
            String result = webreq.makeWebServiceCall(url, WebRequest.POST, param);

            // Logs the raw server reply for debugging.
            Log.d("Response: ", "> " + result);
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            // Dismissed before parsing, so the spinner closes on every outcome.
            pdLoading.dismiss();
            try {
                // A reply that is not JSON, or has no success field, throws JSONException and
                // lands in the catch below with the same failure toast.
                JSONObject json = new JSONObject(result);
                String success=json.getString("success");
                // getString turns a numeric 1 in the JSON into "1", so the server may send the
                // value either as a number or as a string.
                if (success.equals("1"))
                {
                    AlertDialog.Builder alert = new AlertDialog.Builder(Upload_Photo.this);
                    alert.setMessage("Image Successfully Uploaded !");
                    alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                            // Cleanup waits until the user taps OK. The record, then the file, is
                            // removed, and the list is rebuilt without the row.
                            adapter.deleteImage(image_url);
                            imageFile.delete();
                            LoadImage();

                        }
                    });
                    alert.setCancelable(false);
                    alert.show();
                }
                else
                {
                    // On failure the record and file are kept, so the user can try the upload
                    // again.
                    Toast.makeText(getApplicationContext(),"Failed to Upload Data !",Toast.LENGTH_LONG).show();
                }
            }
            catch (JSONException e)
            {
                Toast.makeText(getApplicationContext(),"Failed to Upload Data !",Toast.LENGTH_LONG).show();
            }
        }
    }
}
