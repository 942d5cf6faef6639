/*
 * Shows the login form, but skips it and opens MainActivity when the local user table already
 * holds a row. On a tap, the code first checks for a connection and for both fields being filled.
 * It then starts an AsyncTask that posts the username and password to the server's api/login
 * endpoint off the UI thread. The JSON reply is read back on the UI thread. A "success" of 1 saves
 * the token in the "data" preferences and the user row through UserAdapter, then opens
 * MainActivity; any other reply shows a failure toast.
 */
package com.crystal.nmc_data_collection.ACL;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.crystal.nmc_data_collection.ConnectionDetector;
import com.crystal.nmc_data_collection.MainActivity;
import com.crystal.nmc_data_collection.R;
import com.crystal.nmc_data_collection.WebRequest;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Login  extends AppCompatActivity {

    ConnectionDetector cd;
    Boolean isInternetPresent = false;
    Button btnlogin;
    EditText username, password;
    UserAdapter adapter;
    /**
     * Created once in onCreate and reused by AsyncFetch to save the token after a successful
     * login.
     */
    SharedPreferences.Editor preferencesEditor;
    SharedPreferences preferences;
    Cursor cursor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_form);
        cd = new ConnectionDetector(getApplicationContext());
        adapter = new UserAdapter(getApplicationContext());
        preferences = getSharedPreferences("data", MODE_PRIVATE);
        preferencesEditor = preferences.edit();
        // queryDetails opens the database and hands back a live cursor without closing anything,
        // so the cursor and then the adapter are closed just below.
        cursor = adapter.queryDetails();
        // A stored user means the login already happened
        if (cursor != null && cursor.getCount() > 0) {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            finish();
        }
        cursor.close();
        adapter.Close();
        btnlogin = (Button) findViewById(R.id.btnLogin);
        username = (EditText) findViewById(R.id.username);
        password = (EditText) findViewById(R.id.password);
        btnlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Connectivity is checked again on every tap rather than once at startup, so a
                // connection lost after launch is still caught.
                isInternetPresent = cd.isConnectingToInternet();
                if (isInternetPresent) {
                    String un = username.getText().toString();
                    String pass = password.getText().toString();
                    // Only exact empty text is rejected; a value of spaces such as "  " is not
                    // equal to "" and is sent to the server.
                    if (un.equals("") || pass.equals("")) {
                        Toast.makeText(getApplicationContext(), "Username or Password Required !", Toast.LENGTH_SHORT).show();
                    } else {
                        // No arguments are passed; doInBackground reads the two fields itself when
                        // it runs.
                        new AsyncFetch().execute();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Internet Connection Required !", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private class AsyncFetch extends AsyncTask<String, String, String> {
        /**
         * Built when the task object is created, which happens on the UI thread inside the click
         * handler, and bound to this activity.
         */
        ProgressDialog pdLoading = new ProgressDialog(Login.this);
        HttpURLConnection conn;
        URL url = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pdLoading.setMessage("Logging In... Please Wait !");
            // Not cancelable, so the user cannot dismiss it while the request is still running.
            pdLoading.setCancelable(false);
            pdLoading.show();
        }

        @Override
        protected String doInBackground(String... params) {
            LoginRequest webreq = new LoginRequest();
            // The base comes from the "url" string resource and "api/login" is appended directly,
            // so the base must end with "/" for the path to form correctly.
            String url = getResources().getString(R.string.url)+"api/login";
            HashMap<String, String> param = new HashMap<>();

            String un = username.getText().toString();
            String pass = password.getText().toString();

            param.put("username", un);
            param.put("password", pass);
            // The result may be null, which the logging line below allows for.
            String result = webreq.makeWebServiceCall(url, WebRequest.POST, param);
            // The response carries the session token, so only its size is logged
            Log.d("Response: ", "> " + (result != null ? result.length() : 0) + " chars");
            return result;
        }

        @Override
        protected void onPostExecute(String result) {

            pdLoading.dismiss();
            try {
                // The stored user rows are cleared before the reply is parsed. Any reply,
                // including a failed or unparsable one, therefore leaves no saved login.
                adapter.deleteEntry();
                // Text that is not JSON, or a reply with no "success" key, throws JSONException.
                // The catch below treats that the same as wrong credentials.
                JSONObject jsonObj = new JSONObject(result);
                int success = jsonObj.getInt("success");

                if (success == 1) {
                    adapter.deleteEntry();
                    JSONObject user = jsonObj.getJSONObject("data");
                    String user_id = user.getString("user_id");
                    String name = user.getString("username");
                    String token = user.getString("token");
                    // The token is kept in two places: in preferences under "token" and in the
                    // user table.
                    preferencesEditor.putString("token",token);
                    preferencesEditor.apply();
                    // This row is what the check in onCreate finds on the next launch, so later
                    // launches go straight to MainActivity.
                    adapter.insertDetails(user_id, name, token);
                    Toast.makeText(getApplicationContext(), "Login Successful !", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    // Finishing removes the login screen, so pressing Back from MainActivity does
                    // not return to it.
                    finish();
                }else{
                    Toast.makeText(getApplicationContext(), "Login Failed, Username or Password didn't match !", Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                pdLoading.dismiss();
                Toast.makeText(getApplicationContext(), "Login Failed, Username or Password didn't match !", Toast.LENGTH_LONG).show();
            }
        }
    }
}
