/*
 * Background task that posts an empty request to the last-10 report endpoint and reads the whole
 * response body as one string. The user's registration and recharge ids travel as request headers.
 * On the UI thread it parses that string with Gson into a status wrapper. When the status matches
 * the success, no-data or invalid-user text, ignoring case, it hands the data list to the delegate
 * presenter; when the string does not parse, it reports a network error to it. The delegate
 * must be assigned before execute, as the presenter does.
 */
package com.lanbefen.pocket.app.last10Report;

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
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;

public class Last10ReportModel extends AsyncTask<Void, Void, String> {
    HttpURLConnection urlConnection;
    /**
     * Set by the presenter before execute, and receives the parsed list on the UI thread.
     */
    public ILast10ReportPresenter delegate = null;

    @Override
    protected String doInBackground(Void... params) {

        StringBuilder result = new StringBuilder();

        try {

            URL url = new URL(ApplicationURL.AppURL + WebService.last10Report);

            urlConnection = (HttpURLConnection) url.openConnection();
            Log.e("url",url.toString());
            urlConnection.setRequestProperty(MessageClass.regId, UserInformation.regID);
            urlConnection.setRequestProperty(MessageClass.rechargeId, UserInformation.rechargeID);
            urlConnection.setRequestProperty(MessageClass.contentType, MessageClass.urlEncoded);
            
            urlConnection.setRequestMethod(MessageClass.post);

            // Opening and closing the output stream sends the POST with an empty body, so the ids
            // reach the server only through the headers set above.
            DataOutputStream wr = new DataOutputStream(
                    urlConnection.getOutputStream());
            wr.flush();
            wr.close();

            InputStream in = new BufferedInputStream(
                    urlConnection.getInputStream());

            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(in));

            String line;

            // Line breaks are dropped as lines are joined, and the result is parsed as one JSON
            // text.
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }

        } catch (Exception e) {
            // After any failure, the text read so far, which may be empty, is still returned and
            // parsed.
            e.printStackTrace();
        } finally {
            urlConnection.disconnect();
        }
        Log.i("LAst10Report", result.toString());
        return result.toString();
    }

    @Override
    protected void onPostExecute(String result) {
        parseJSON(result);
    }

    void parseJSON(String jsonStuff) {
        if (jsonStuff != null) {
            Gson gson = new Gson();
            Type type = new TypeToken<Last10ReportStatusPojo>() {}.getType();
            try {
                Last10ReportStatusPojo statusPojo = gson.fromJson(jsonStuff, type);
                // A no-data or invalid-user answer carries no list, which the presenter reports as
                // an error; with any other status the delegate is not called, so the view receives
                // no callback.
                if (statusPojo.getStatus().equalsIgnoreCase(MessageClass.success)
                        || statusPojo.getStatus().equalsIgnoreCase(MessageClass.DATA_NOT_AVAILABLE)
                        || statusPojo.getStatus().equalsIgnoreCase(MessageClass.invalidUser))

                    delegate.getLast10Response(statusPojo.getData());


            } catch (Exception e) {
                e.printStackTrace();
                // An empty or unreadable answer, as after a failed request, is reported as a
                // network error.
                delegate.networkConnectionError();
            }
            }
    }

}
