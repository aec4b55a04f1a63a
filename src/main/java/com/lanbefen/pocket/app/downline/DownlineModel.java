/*
 * Fetches the downline list from the server off the main thread and hands the parsed result to a
 * presenter. doInBackground POSTs the stored LAPU id as a form parameter, with the registration
 * and recharge ids as headers, and reads the whole body into one string. onPostExecute runs on the
 * main thread and parses that string with Gson. The delegate must be set before execute, because
 * both the success path and the error path call it.
 */
package com.lanbefen.pocket.app.downline;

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

public class DownlineModel extends AsyncTask<Void, Void, String> {
    public IDownlinePresenter delegate = null;

    HttpURLConnection urlConnection;

    @Override
    protected String doInBackground(Void... voids) {
        StringBuilder result = new StringBuilder();
        try {
            URL url = new URL(ApplicationURL.AppURL + WebService.downline);

            // The body has one form field, and its value is sent without URL encoding.
            String urlParameters = "LapuId=" + UserInformation.lapuID;
            urlConnection = (HttpURLConnection) url.openConnection();
            Log.e("url",url.toString());
            urlConnection.setRequestProperty(MessageClass.regId, UserInformation.regID);
            urlConnection.setRequestProperty(MessageClass.rechargeId, UserInformation.rechargeID);
            urlConnection.setRequestProperty(MessageClass.contentType, MessageClass.urlEncoded);
            // Headers and method must be set before getOutputStream opens the connection; changing
            // them afterwards throws.
            urlConnection.setRequestMethod(MessageClass.post);

            DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());
            wr.writeBytes(urlParameters);
            wr.flush();
            wr.close();
            InputStream in = new BufferedInputStream(urlConnection.getInputStream());
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            String line;
            // readLine drops line breaks, so a multi-line body is joined into one string without
            // separators.
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }
        } catch (Exception e) {
            // Any failure is only printed. The text read so far, possibly none, is still returned
            // and goes on to parsing.
            e.printStackTrace();
        } finally {
            urlConnection.disconnect();
        }
        return result.toString();
    }

    @Override
    protected void onPostExecute(String s) {
        // Runs on the main thread, so the delegate's callbacks can update views directly.
        parseJSON(s);
    }

    void parseJSON(String serverResponse) {
        Log.i("down=",serverResponse);
        try {
            Type type = new TypeToken<DownlineStatusPojo>() {
            }.getType();
            // If the body cannot be mapped, or maps to null, the next line throws, and the catch
            // below reports it through errorDownline.
            final DownlineStatusPojo downlineStatusPojo = new Gson().fromJson(serverResponse, type);

                // Status is compared without regard to case. Any other status passes the raw
                // response to errorDownline.
                if (downlineStatusPojo.getStatus().equalsIgnoreCase(MessageClass.success)) {
                    delegate.getData(downlineStatusPojo.getData());
                } else {
                    delegate.errorDownline((serverResponse));
                }

        } catch (Exception e) {
            delegate.errorDownline((serverResponse));
        }
    }
}
