/*
 * Fetches the purchase report in the background and hands the parsed result to a presenter.
 * doInBackground posts the type and day codes as a form-encoded body, with the user's registration
 * and recharge ids as headers, and returns the raw response text. onPostExecute then parses that
 * text on the UI thread and calls the delegate. The delegate must be set before execute, and each
 * instance can run only once, as with any AsyncTask.
 */
package com.lanbefen.pocket.app.purchaseReport;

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

public class PurchaseReportModel extends AsyncTask<String, Void, String> {
    HttpURLConnection urlConnection;
    String totalCredit, totalDebit;
    public IPurchaseReportPresenter delegate = null;
    public PurchaseReportActivity purchasreport;

    @Override
    protected String doInBackground(String... params) {
        StringBuilder result = new StringBuilder();
        try {
            URL url = new URL(ApplicationURL.AppURL + WebService.purchaseReport);

            // params[0] is the type code and params[1] the day code, giving a body such as
            // Type=X&DayCode=Y with both values URL-encoded.
            String query = new Uri.Builder()
                    .appendQueryParameter("Type", params[0])
                    .appendQueryParameter("DayCode", params[1])
                    .build().getEncodedQuery();

            urlConnection = (HttpURLConnection) url.openConnection();

            Log.e("url", url.toString());

            urlConnection.setRequestProperty(MessageClass.regId, UserInformation.regID);
            urlConnection.setRequestProperty(MessageClass.rechargeId, UserInformation.rechargeID);
            urlConnection.setRequestProperty(MessageClass.contentType, MessageClass.urlEncoded);

            urlConnection.setRequestMethod(MessageClass.post);

            DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());
            wr.writeBytes(query);
            wr.flush();
            wr.close();

            BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            String line;

            // Lines are joined without separators; any exception above is only printed, so the
            // method returns whatever was read, possibly an empty string.
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            urlConnection.disconnect();
        }
        Log.i("!!!>>>>>Purchase report", result.toString());
        return result.toString();
    }

    @Override
    protected void onPostExecute(String result) {
        parseJSONBalTrans(result);
    }

    void parseJSONBalTrans(String response)
    {
        Log.i("Purchase>>>>>>>>>=", response);
        try {


            PurchaseReportStatusPojo purchaseReportStatusPojo = new Gson().fromJson(response, new TypeToken<PurchaseReportStatusPojo>() {
            }.getType());


            // Only a status matching MessageClass.success or MessageClass.DATA_NOT_AVAILABLE,
            // ignoring case, reaches the delegate; any other status produces no callback, and a
            // parse failure caught below, as after a failed request, reports a network error.
            if (purchaseReportStatusPojo.getStatus().equalsIgnoreCase(MessageClass.success))
            {
                delegate.getBalanceTransferReport(purchaseReportStatusPojo.getData());
            }
            else if (purchaseReportStatusPojo.getStatus().equalsIgnoreCase(MessageClass.DATA_NOT_AVAILABLE)) {
                // The raw response text, not a message, is passed on as the error.
                delegate.getError(response);
            }
        }
        catch (Exception e){
            e.printStackTrace();
            delegate.networkStateError();
        }

    }







}
