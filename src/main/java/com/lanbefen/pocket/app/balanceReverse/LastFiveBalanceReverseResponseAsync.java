/*
 * Fetches the last five balance-reverse responses for the current user. A background POST sends
 * the LapuId form field and collects the whole reply as one string. onPostExecute then parses it
 * on the UI thread into LastFiveStatusPojo. Only a "Success" status, matched case-insensitively,
 * passes the rows on to the delegate.
 */
package com.lanbefen.pocket.app.balanceReverse;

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

public class LastFiveBalanceReverseResponseAsync extends AsyncTask<Void, Void, String> {
    /**
     * Held in a field so the finally block can reach the connection after the try.
     */
    HttpURLConnection urlConnection;

    /**
     * Must be assigned before execute(), because it receives the parsed rows on success.
     */
    public IBalanceReversePresenter delegate = null;

    @Override
    protected String doInBackground(Void... params) {
        StringBuilder result = new StringBuilder();
        try {
            URL url = new URL(ApplicationURL.AppURL + "LastFiveResponse.asmx/LastFiveResponce");
            String parameter = "LapuId=" + UserInformation.lapuID;
            urlConnection = (HttpURLConnection) url.openConnection();
            Log.e("urll", url.toString());
            urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            urlConnection.setRequestMethod("POST");
            DataOutputStream dataOutputStream = new DataOutputStream(urlConnection.getOutputStream());
            dataOutputStream.writeBytes(parameter);
            dataOutputStream.flush();
            dataOutputStream.close();
            InputStream in = new BufferedInputStream(urlConnection.getInputStream());
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            String line;
            // Lines are joined without separators, which is enough because the body is only parsed
            // as JSON.
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            urlConnection.disconnect();
        }
        // On a caught failure the partial or empty text is still returned, so parsing still runs
        // in onPostExecute.
        return result.toString();
    }

    @Override
    protected void onPostExecute(String result) {

        parsejsonlastfive(result);
    }

    void parsejsonlastfive(String data) {
        if (data != null) {
            try {
                Gson gson = new Gson();
                // Gson maps the whole body onto LastFiveStatusPojo. Malformed JSON throws, and the
                // catch below only logs it, so the delegate is not called.
                LastFiveStatusPojo statusPojo = gson.fromJson(data, new TypeToken<LastFiveStatusPojo>() {
                }.getType());
                // An empty response parses to null
                if (statusPojo != null && statusPojo.getStatus().equalsIgnoreCase("Success")) {
                    delegate.getLastFiveResponse(statusPojo.getData());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
