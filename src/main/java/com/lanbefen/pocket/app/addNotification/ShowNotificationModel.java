/*
 * Fetches notifications from the server in the background and hands the result to an
 * IShowNotification delegate. doInBackground sends an empty form-encoded POST with the
 * registration and recharge IDs as headers and returns the body as one string, or null on any
 * exception. onPostExecute parses it on the UI thread: a literal empty array is reported as an
 * error, otherwise the body is mapped to one ShowNotificationPojo and passed to
 * getShowNotification. The delegate must be assigned before execute.
 */
package com.lanbefen.pocket.app.addNotification;

import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.pocket.app.util.ApplicationURL;
import com.lanbefen.pocket.app.util.UserInformation;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class ShowNotificationModel extends AsyncTask<Void, Void, String> {

    public IShowNotification delegate = null;
    HttpURLConnection urlConnection;

    @Override
    protected String doInBackground(Void... params) {
        String line;
        StringBuilder result = new StringBuilder();

        try {
            URL url = new URL(ApplicationURL.AppURL + "AddNotification.asmx/ShowNotification");
            urlConnection = (HttpURLConnection) url.openConnection();
            Log.e("urll", url.toString());
            urlConnection.setRequestProperty("Regid", UserInformation.regID);
            urlConnection.setRequestProperty("RechargeID", UserInformation.rechargeID);
            urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            urlConnection.setRequestMethod("POST");
            // Opening and closing the output stream without writing sends a POST with an empty
            // body; the headers carry everything the request sends.
            DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());
            wr.flush();
            wr.close();

            //get the result from the server
            InputStream in = new BufferedInputStream(urlConnection.getInputStream());
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }

            Log.i("show NotificationResult", result.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            urlConnection.disconnect();
        }
        Log.i("Notification", result.toString());
        return result.toString();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(String result) {
        // Runs on the UI thread, so the delegate callbacks can update views.
        parseJson(result);
    }

    private void parseJson(String result) {
        ShowNotificationPojo showNotificationPojo;
        try {
            // The empty-array check runs first, so a reply of "[]" goes to getError. A null result
            // from a failed request throws on this call and reaches the catch, which passes null
            // to getError.
            if (result.equals("[]")) {
                delegate.getError(result);
            } else {
                if (result != null) {
                    Gson gson = new Gson();
                    // The body is mapped to a single object, so a non-empty JSON array fails here
                    // and ends in the catch.
                    showNotificationPojo = gson.fromJson(result, new TypeToken<ShowNotificationPojo>() {
                    }.getType());
                    // Gson returns null for an empty body, and in that case neither callback is
                    // called.
                    if (showNotificationPojo != null)
                        delegate.getShowNotification(showNotificationPojo);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            // Parse failures pass the raw response text to getError.
            delegate.getError(result);
        }
    }

}
