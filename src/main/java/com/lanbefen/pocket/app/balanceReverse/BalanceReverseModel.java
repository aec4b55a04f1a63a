/*
 * Background request that submits one balance reversal. execute takes the member id, amount and
 * PIN in that order, and the presenter passes the negated final amount as the amount. The body is
 * form-encoded with the stored user name and password and sent by POST with the Regid and
 * RechargeID headers. onPostExecute turns the reply into a presenter callback.
 */
package com.lanbefen.pocket.app.balanceReverse;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.pocket.app.json.BalTransPojo;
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

public class BalanceReverseModel extends AsyncTask<String,Void,String> {
    HttpURLConnection urlConnection;
    public IBalanceReversePresenter delegate = null;

    @Override
    protected String doInBackground(String... params) {
        StringBuilder result = new StringBuilder();

        Log.e("result", result.toString());

        try {
            URL url = new URL(ApplicationURL.AppURL + WebService.balanceReverse);

            // Uri.Builder percent-encodes each value, and getEncodedQuery yields name=value pairs
            // joined by &, the form body matching the content type set below.
            Uri.Builder builder = new Uri.Builder()
                    .appendQueryParameter("MemberID", params[0])
                    .appendQueryParameter("Amount", params[1])

                    .appendQueryParameter("Pin", params[2])
                    .appendQueryParameter("UserName", UserInformation.userName)
                    .appendQueryParameter("Password", UserInformation.password);
            String query = builder.build().getEncodedQuery();

            Log.e("urll", url.toString());
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestProperty("Regid", UserInformation.regID);
            urlConnection.setRequestProperty("RechargeID", UserInformation.rechargeID);
            urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // set metod as post
            urlConnection.setRequestMethod("POST");

            // add parameters
            DataOutputStream dataOutputStream = new DataOutputStream(urlConnection.getOutputStream());
            dataOutputStream.writeBytes(query);
            dataOutputStream.flush();
            dataOutputStream.close();

            // get response
            InputStream in = new BufferedInputStream(urlConnection.getInputStream());
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            String line;

            // Lines are concatenated without separators; on any exception the partial or empty
            // text is still returned.
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            urlConnection.disconnect();
        }

        Log.e("reverse", result.toString());

        return result.toString();

    }

    protected void onPostExecute(String result) {
        parseJSONBalanceTrans(result);
    }

    void parseJSONBalanceTrans(String result) {
        try {
            Gson gson = new Gson();
            BalTransPojo pojo = gson.fromJson(result, new TypeToken<BalTransPojo>() {
            }.getType());
            // Only the accepted-request status, compared without case, counts as success and
            // reaches getStatus; any other parsed status is passed as an error, which makes the
            // presenter close the screen.
            if (pojo.getStatus().equalsIgnoreCase(MessageClass.balanceRequestAccepted)) {
                delegate.getStatus(pojo.getStatus());
            } else {
                delegate.errorDownline(result);
            }
        } catch (Exception e) {
            // A reply that is not JSON of this shape lands here and goes to getStatus as raw text:
            // an empty reply maps to the not-available toast there, and any other text is shown as
            // an alert and the form cleared.
            delegate.getStatus(result);
        }
    }
}
