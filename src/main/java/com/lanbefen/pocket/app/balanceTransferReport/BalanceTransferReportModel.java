/*
 * Posts a report type and date to the balance transfer report web service in the background and
 * routes the parsed JSON to a presenter. The caller passes the type as the first execute argument
 * and the date as the second. doInBackground form-encodes them and sends the registration and
 * recharge IDs as headers. onPostExecute parses on the UI thread and calls getError,
 * getBalanceTransferReport or networkConnectionError on delegate.
 */
package com.lanbefen.pocket.app.balanceTransferReport;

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

public class BalanceTransferReportModel extends AsyncTask<String, Void, String> {
    /**
     * Set by the presenter before execute; both result callbacks go through it.
     */
    public IBalanceTransferReportPresenter delegate = null;
    HttpURLConnection urlConnection;

    @Override
    protected String doInBackground(String... params) {
        StringBuilder result = new StringBuilder();
        try {
            URL url = new URL(ApplicationURL.AppURL + WebService.balanceTransferReport);
            // Uri.Builder percent-encodes the values, so the body reads Type=code&Date=ddMMyyyy
            // without manual escaping.
            Uri.Builder builder = new Uri.Builder()
                    .appendQueryParameter("Type", params[0])
                    .appendQueryParameter("Date", params[1]);

            String urlParameters = builder.build().getEncodedQuery();
            urlConnection = (HttpURLConnection) url.openConnection();
            Log.e("url", url.toString());
            // The user's registration and recharge IDs travel as request headers whose names come
            // from MessageClass, not in the body.
            urlConnection.setRequestProperty(MessageClass.regId, UserInformation.regID);
            urlConnection.setRequestProperty(MessageClass.rechargeId, UserInformation.rechargeID);
            urlConnection.setRequestProperty(MessageClass.contentType, MessageClass.urlEncoded);
            urlConnection.setRequestMethod(MessageClass.post);

            DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());
            wr.writeBytes(urlParameters);
            wr.flush();
            wr.close();

            InputStream in = new BufferedInputStream(urlConnection.getInputStream());
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            String line;
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            urlConnection.disconnect();
        }
        Log.e("Transfer report", result.toString());
        // Returns whatever was read, even after an exception and possibly empty; the parser
        // decides what it means.
        return result.toString();
    }

    @Override
    protected void onPostExecute(String result) {
        parseJSONBalTrans(result);
    }

    void parseJSONBalTrans(String json) {
        try {
            Gson gson = new Gson();
            BalanceTransferStatusPojo jsonResponse = gson.fromJson(json, new TypeToken<BalanceTransferStatusPojo>() {
            }.getType());
            // The status is compared, ignoring case, against the no-data message first and then
            // against success. Any other status is reported as no data, and a null status or a
            // parse failure, as after a failed request, as a network error.
            if (jsonResponse.getStatus().equalsIgnoreCase(MessageClass.DATA_NOT_AVAILABLE)) {
                delegate.getError(jsonResponse.getData());

            } else if (jsonResponse.getStatus().equalsIgnoreCase(MessageClass.success)) {
                delegate.getBalanceTransferReport(jsonResponse.getData());
            } else {
                delegate.getError(jsonResponse.getData());
            }
        } catch (Exception e) {
            delegate.networkConnectionError();
        }
    }
}
