package com.crystal.nmc_data_collection;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the agent's total collection count. It is fetched from the server when online and
 * otherwise taken from the last saved value.
 */
public class Total_Data_Collection extends AppCompatActivity {
    TextView user,total_collection;
    ConnectionDetector connectionDetector;
    Boolean isInternetPresent = false;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.total_data_collection);
        //Activate Action Bar and show back option in the Action Bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        //Initialize Connection detector
        connectionDetector = new ConnectionDetector(this);
        //find views
        user = (TextView)findViewById(R.id.user);
        total_collection = (TextView)findViewById(R.id.total_collection);
        //get user from the intent of the previous activity
        String usr = getIntent().getStringExtra("user");
        //set text for user
        user.setText(usr);
        //check for internet connectivity
        isInternetPresent = connectionDetector.isConnectingToInternet();

        if (isInternetPresent)
        {   //If there is internet
            //fetch total collection information
            new Load_Collection().execute();
        }else
        {   //If there is no internet
            //fetch total collection information from shared preferences
            SharedPreferences save = this.getSharedPreferences("total", Context.MODE_PRIVATE);
            // This value is written only by a successful server fetch below. "0" is shown when no
            // fetch has ever succeeded.
            String total = save.getString("total",null);
            if (total == null) {    //If there is no saved shared preferences
                total_collection.setText("0");
            }
            else {  //If there is shared preferences
                total_collection.setText(total);
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    //Fetch total collection information from server
    private class Load_Collection extends AsyncTask<String, String, String> {

        /**
         * Not cancelable, so the screen stays blocked until onPostExecute dismisses the dialog.
         */
        ProgressDialog pdLoading = new ProgressDialog(Total_Data_Collection.this);
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            //this method will be running on UI thread
            pdLoading.setMessage("Loading, Please Wait ...");
            pdLoading.setCancelable(false);
            pdLoading.show();

        }
        @Override
        protected String doInBackground(String... args) {
            WebRequest webreq=new WebRequest(getApplicationContext());
            //URL
            String url=getResources().getString(R.string.url)+"api/agent/collection-count";

            // Make call to the url
            String result = webreq.makeWebServiceCall(url,1);

            Log.d("Response: ", "> " + result);

            return result;
        }
        @Override
        protected void onPostExecute(String result) {
            // Dismissed before parsing, so a failed parse does not leave the dialog on screen.
            pdLoading.dismiss();

            try {
                JSONObject jsonObj = new JSONObject(result);
                JSONObject data = jsonObj.getJSONObject("data");
                String total = data.getString("collection");
                // The count is shown and stored as the raw string from the server; it is never
                // parsed as a number.
                total_collection.setText(total);
                //Save the information in shared preferences
                editor = getSharedPreferences("total", Context.MODE_PRIVATE).edit();
                // Clearing removes every key in the "total" preferences file before the new total
                // is written.
                editor.clear();
                editor.putString("total",total);
                editor.apply();
            } catch (JSONException e) {
                // On failure the label keeps its layout text. The saved offline total is not shown
                // in its place.
                Toast.makeText(getApplicationContext(), "Couldn't Connect to Server !", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
