/*
 * Fetches the user's last five balance-transfer responses off the main thread and hands them to a
 * listener. doInBackground posts the user's LapuId as a form body and joins the response lines.
 * onPostExecute runs on the UI thread and passes that text to parsejsonlastfive. That method calls
 * delegate only when the status reads Success, ignoring case.
 */
package com.lanbefen.pocket.app.balanceTransfer;

import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.pocket.app.json.LastFiveStatusPojo;
import com.lanbefen.pocket.app.util.ApplicationURL;
import com.lanbefen.pocket.app.util.UserInformation;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class LastFiveBalanceTransferResponseAsync extends AsyncTask<Void, Void, String> {
    /**
     * Receives the parsed list. If it is left null, a Success response ends in the catch block and
     * nothing is delivered.
     */
    public ILastTrans delegate = null;
    HttpURLConnection urlConnection;

    @Override
    protected String doInBackground(Void ... params) {
        StringBuilder result = new StringBuilder();
        try {
            URL url = new URL(ApplicationURL.AppURL + "LastFiveResponse.asmx/LastFiveResponce");
            String urlParameters = "LapuId="+ UserInformation.lapuID;
            urlConnection = (HttpURLConnection) url.openConnection();
            Log.e("urll",url.toString());
            urlConnection.setRequestProperty("Content-Type","application/x-www-form-urlencoded");
            urlConnection.setRequestMethod("POST");

            DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());
            wr.writeBytes(urlParameters);
            wr.flush();
            wr.close();

            InputStream in = new BufferedInputStream(urlConnection.getInputStream());
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            String line;
            // Line breaks are dropped, so the JSON arrives as one unbroken string. After any
            // failure, the partial or empty text read so far is still returned.
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }
        } catch( Exception e) {
            e.printStackTrace();
        }
        finally {
            urlConnection.disconnect();
        }
        return result.toString();
    }

    @Override
    protected void onPostExecute(String value) {
        parsejsonlastfive(value);
    }

    void parsejsonlastfive(String json) {

        try {
            Gson gson = new Gson();
            LastFiveStatusPojo jsonResponse = gson.fromJson(json, new TypeToken<LastFiveStatusPojo>() {
            }.getType());
            // Any other status ends silently with no callback. So does an unparsable or empty
            // body: Gson yields null for empty input, so getStatus throws into the catch.
            if (jsonResponse.getStatus().equalsIgnoreCase("Success")) {

                delegate.getLastFiveResponse(jsonResponse.getData());
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
}
