/*
 * Opens one HttpURLConnection per call. When a context was given, it adds the token stored in the
 * "data" preferences as a Bearer header. POST parameters go out as a UTF-8 form body. Then it
 * reads the whole response, error responses included, joining the lines with no separator. Any
 * exception is logged, and whatever had been read so far is returned.
 */
package com.crystal.nmc_data_collection;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Calls the server: request method 1 is a GET, 2 a POST of form fields. The body comes back as
 * text, "" when nothing could be read. The token that Login stored is sent with each call.
 */
public class WebRequest {
    public static final int POST = 2;

    Context context;

    public WebRequest(Context context) {
        this.context = context;
    }

    public String makeWebServiceCall(String url, int requestmethod) {
        // No parameters, so a POST through this overload sends an empty body.
        return makeWebServiceCall(url, requestmethod, null);
    }

    public String makeWebServiceCall(String urladdress, int requestmethod, HashMap<String, String> params) {
        StringBuilder response = new StringBuilder();
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(urladdress).openConnection();
            // 15 second limits for connecting and for each read; a timeout ends up in the catch.
            conn.setReadTimeout(15000);
            conn.setConnectTimeout(15000);
            // A null context, as LoginRequest passes, sends no Authorization header.
            String token = context == null ? null
                    : context.getSharedPreferences("data", Context.MODE_PRIVATE).getString("token", null);
            if (token != null) {
                conn.setRequestProperty("Authorization", "Bearer " + token);
            }
            // Any method value other than POST (2) falls through to GET.
            if (requestmethod == POST) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream os = conn.getOutputStream();
                os.write(formData(params).getBytes("UTF-8"));
                os.close();
            } else {
                conn.setRequestMethod("GET");
            }
            int code = conn.getResponseCode();
            // Codes of 400 and above read the error stream, so a server error's body is returned
            // the same way as a success body.
            InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
            // getErrorStream gives null when the server sent no body, and the result is then
            // empty.
            if (in != null) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                String line;
                while ((line = reader.readLine()) != null) {
                    // readLine strips line breaks, so a body of several lines comes back as one
                    // line.
                    response.append(line);
                }
                reader.close();
            }
            conn.disconnect();
        } catch (Exception e) {
            Log.e("WebRequest", "call failed: " + e);
        }
        return response.toString();
    }

    /**
     * Joins key=value pairs with &, each URL-encoded as UTF-8, so {name: "a b"} gives "name=a+b";
     * HashMap iteration decides pair order, and a null value throws inside encode, ending the call
     * in the outer catch before anything is written.
     */
    private String formData(HashMap<String, String> params) throws Exception {
        StringBuilder result = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (result.length() > 0) {
                    result.append("&");
                }
                result.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append("=")
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        }
        return result.toString();
    }
}
