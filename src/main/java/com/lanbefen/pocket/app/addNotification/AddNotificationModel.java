/*
 * Sends one notification text to the server in the background and reports the parsed reply to a
 * presenter. doInBackground posts the text as a form-encoded NotificationText parameter, with the
 * user's registration and recharge IDs as headers, and reads the whole response body into one
 * string, or returns null on any exception. onPostExecute runs on the UI thread, parses that
 * string as a ShowNotificationPojo and calls delegate.getAddNotification only when the status
 * matches the success constant, otherwise delegate.getError. The delegate must be set before
 * execute.
 */
package com.lanbefen.pocket.app.addNotification;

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
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class AddNotificationModel extends AsyncTask<String, Void, String> {

    HttpURLConnection urlConnection = null;
    /**
     * Set by the caller before execute; both outcomes of parsing are delivered through it.
     */
    public IAddNotificationPresenter delegate = null;

    @Override
    protected String doInBackground(String... params) {

        StringBuilder result = new StringBuilder();
        Log.e("result", result.toString());
        // Only the first argument is used; the presenter passes the trimmed notification text.
        String notification = params[0];

        try {
            URL url = new URL(ApplicationURL.AppURL + WebService.addNotification);
            // The builder percent-encodes the value, so a text such as "a b&c" goes out as
            // NotificationText=a%20b%26c and cannot break the form body.
            String query = new Uri.Builder()
                    .appendQueryParameter("NotificationText", notification)
                    .build().getEncodedQuery();
            Log.e("urll", url.toString());
            urlConnection = (HttpURLConnection) url.openConnection();
            // Header values are read from the static UserInformation fields at call time, so they
            // must be filled before this task runs.
            urlConnection.setRequestProperty(MessageClass.regId,
                    UserInformation.regID);
            urlConnection.setRequestProperty(MessageClass.rechargeId,
                    UserInformation.rechargeID);
            urlConnection.setRequestProperty(MessageClass.contentType,
                    MessageClass.urlEncoded);
            urlConnection.setRequestMethod(MessageClass.post);
            DataOutputStream wr = new DataOutputStream(
                    urlConnection.getOutputStream());
            wr.writeBytes(query);
            wr.flush();
            wr.close();
            InputStream in = new BufferedInputStream(
                    urlConnection.getInputStream());
          BufferedReader reader = new BufferedReader(
                    new InputStreamReader(in));
            String line;
            // Lines are appended without separators, so the body becomes one string with its line
            // breaks removed, which does not affect the JSON parsing.
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Null goes on to onPostExecute and then into parseJSONBalanceTrans.
            return null;
        } finally {
            urlConnection.disconnect();
        }
        return result.toString();
    }

    @Override
    protected void onPostExecute(String result) {
        parseJSONBalanceTrans(result);
    }

    void parseJSONBalanceTrans(String jsonString) {
        ShowNotificationPojo showNotificationPojo = null;
        try {
            Gson gson = new Gson();
            showNotificationPojo = gson.fromJson(jsonString, new TypeToken<ShowNotificationPojo>() {
            }.getType());
            // A null result, malformed JSON or a reply without a status throws here and falls into
            // the catch, which reports the raw string through getError.
            if (showNotificationPojo.getStatus().equalsIgnoreCase(MessageClass.notificationAddedSuccessfully)) {
                delegate.getAddNotification(showNotificationPojo);
            } else {
                // Any other status, including an invalid-user message, is reported as an error
                // with the status text.
                delegate.getError(showNotificationPojo.getStatus());
            }

        } catch (Exception e) {
            e.printStackTrace();
            delegate.getError(jsonString);
        }
    }

}
