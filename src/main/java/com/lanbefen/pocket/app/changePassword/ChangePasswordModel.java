/*
 * Background task that posts the lapu id and the old and new passwords as a form to the
 * change-password endpoint. The request carries Regid and RechargeID headers, and the whole
 * response body is read as one string. Back on the UI thread, the body is parsed into
 * StatusResponsePojo and reported to delegate. The params must be given in the order id, old, new,
 * and delegate must be set before execute.
 */
package com.lanbefen.pocket.app.changePassword;

import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.pocket.app.json.StatusResponsePojo;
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
import java.net.URLEncoder;

public class ChangePasswordModel extends AsyncTask<String, Void, String> {
    /**
     * Receives every outcome, so a null delegate would make onPostExecute fail.
     */
    public IChangePasswordPresenter delegate = null;
    HttpURLConnection urlConnection;

    @Override
    protected String doInBackground(String... params) {
        StringBuilder result = new StringBuilder();
        try {
            URL url = new URL(ApplicationURL.AppURL + WebService.changePassword);
            // Each value is URL-encoded, so an '&' or '=' in a password cannot split or add form
            // fields.
            String urlParameters = "LapuId=" + URLEncoder.encode(params[0], "UTF-8")
                    + "&oldpass=" + URLEncoder.encode(params[1], "UTF-8")
                    + "&newpass=" + URLEncoder.encode(params[2], "UTF-8");


            urlConnection = (HttpURLConnection) url.openConnection();
            Log.e("urll", url.toString());
            urlConnection.setRequestProperty("Regid", UserInformation.regID);
            urlConnection.setRequestProperty("RechargeID", UserInformation.rechargeID);
            urlConnection.setRequestProperty(MessageClass.contentType, MessageClass.urlEncoded);
            urlConnection.setRequestMethod(MessageClass.post);
            DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());
            wr.writeBytes(urlParameters);

            wr.flush();
            wr.close();
            InputStream in = new BufferedInputStream(urlConnection.getInputStream());

            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            String line;

            // readLine drops line breaks, so a multi-line body is joined into one string.
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }


        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            urlConnection.disconnect();
        }
        Log.i("Change Password result", result.toString());

        return result.toString();


    }


    @Override
    protected void onPostExecute(String s) {
        // Runs on the main thread, so the delegate callbacks can touch views.
        parseJSONSignUp(s);

    }

    void parseJSONSignUp(String json) {
        if (json != null) {
            try {
                Gson gson = new Gson();
                Type statusType = new TypeToken<StatusResponsePojo>() {
                }.getType();
                StatusResponsePojo result = gson.fromJson(json, statusType);
                // A case-insensitive match on the expected status goes to getStatus, and any other
                // status sends the raw JSON to getStatusError.
                if (result.getStatus().equalsIgnoreCase(MessageClass.passwordUpdateSuccessfully)) {
                    delegate.getStatus(result);
                } else {
                    delegate.getStatusError(json);
                }
            } catch (Exception e) {
                Log.e("JsonError", json);
                delegate.networkConnectionError();
            }
        }
    }
}
