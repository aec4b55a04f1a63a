package com.lanbefen.pocket.app.dayReport;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.pocket.app.util.ApplicationURL;
import com.lanbefen.pocket.app.util.UserInformation;
import com.lanbefen.pocket.app.util.messagesPackage.MessageClass;
import com.lanbefen.pocket.app.webServices.WebService;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

//web service task for dailyreport activity to send date and get daily report list
public class DayReportModel extends AsyncTask<String, Void, String> {
    HttpURLConnection urlConnection;
    public IDayReportPresenter delegate = null;

    @Override
    protected String doInBackground(String... params) {
        Uri.Builder builder;
        StringBuilder result = new StringBuilder();
        try {
            // The date goes in the form-encoded POST body with the device id, not in the URL.
            URL url = new URL(ApplicationURL.AppURL + WebService.dayReport); // here is your URL path
            builder = new Uri.Builder()
                    .appendQueryParameter("Date", params[0])  //send data
                    .appendQueryParameter("DeviceID", UserInformation.IMEI);  //send deviceId
            String query = builder.build().getEncodedQuery();
            urlConnection = (HttpURLConnection) url.openConnection();
            Log.e("urll", url.toString());
            //add header
            urlConnection.setRequestProperty(MessageClass.regId, UserInformation.regID);
            urlConnection.setRequestProperty(MessageClass.rechargeId, UserInformation.rechargeID);
            urlConnection.setRequestProperty(MessageClass.contentType, MessageClass.urlEncoded);
            urlConnection.setRequestMethod(MessageClass.post);
            //data write and flush
            DataOutputStream writer = new DataOutputStream(urlConnection.getOutputStream());
            // writeBytes keeps only the low byte of each char; the encoded query is ASCII, so
            // nothing is lost.
            writer.writeBytes(query);
            writer.flush();
            writer.close();
            //get response
            BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            String line = null;
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // This throws if openConnection was never reached, because urlConnection is still
            // null.
            urlConnection.disconnect();
        }
        Log.e("day report::", result.toString());
        return result.toString();
    }

    @Override
    protected void onPostExecute(String s) {
        // This runs on the main thread, so the delegate may touch views directly.
        parseJSON(s);
        Log.e("day report", s);
    }

    void parseJSON(String s) {
        try {
            Gson gson = new Gson();  //for parsing the day report response
            DayReportStatusPojo result = gson.fromJson(s,
                    new TypeToken<DayReportStatusPojo>() {
                    }.getType());

            try {
                // Status matching ignores case. A status outside the three known ones calls
                // neither callback, so the progress dialog stays open.
                if (result.getStatus().equalsIgnoreCase("Success")) {
                    delegate.getData(result.getData());
                } else if (result.getStatus().equalsIgnoreCase("Invalid user") ||
                        result.getStatus().equalsIgnoreCase("Data not available")) {
                    delegate.getError(result.getData());
                }
            } catch (Exception e) {
                // A null status, or an empty answer as after a failed request, lands here and is
                // treated as an error.
                delegate.getError(result == null ? null : result.getData());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // An answer that does not parse is an error too, which also closes the progress
            // dialog.
            delegate.getError(null);
        }
    }

}
