/*
 * Background task that submits one balance transfer. Arguments arrive positionally from the
 * presenter as member id, amount and pin. They are form-encoded together with the user name and
 * password held in UserInformation and posted with Regid and RechargeID headers. The reply is
 * parsed on the UI thread, and the resulting status is passed to the presenter's getStatus.
 */
package com.lanbefen.pocket.app.balanceTransfer;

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

public class BalanceTransferModel extends AsyncTask<String, Void, String> {
    /**
     * Must be assigned before execute(); every parse outcome reports to it.
     */
    public IBalanceTransferPresenter delegate = null;

    HttpURLConnection urlConnection;
    @Override
    protected String doInBackground(String... params) {

        StringBuilder result = new StringBuilder();
        Log.e("result", result.toString());
        try {
            URL url = new URL(ApplicationURL.AppURL + WebService.balanceTransfer);
            Uri.Builder builder = new Uri.Builder();
            // params needs at least three entries in this order, or the index error is caught and
            // an empty result returned. Uri.Builder percent-encodes each value, and
            // getEncodedQuery gives the a=b&c=d body without a leading "?".
            builder.appendQueryParameter("MemberID",params[0])
            .appendQueryParameter("Amount",params[1])
            .appendQueryParameter("Pin",params[2])
            .appendQueryParameter("UserName", UserInformation.userName)
                    .appendQueryParameter("Password", UserInformation.password);
            Log.e("result", result.toString());
            String parameter=builder.build().getEncodedQuery();
            Log.e("urll", url.toString());
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestProperty("Regid",UserInformation.regID);
            urlConnection.setRequestProperty("RechargeID", UserInformation.rechargeID);
            urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            urlConnection .setRequestMethod("POST");
            DataOutputStream dataOutputStream = new DataOutputStream(urlConnection.getOutputStream());
            dataOutputStream.writeBytes(parameter);
            dataOutputStream.flush();
            dataOutputStream.close();
            InputStream in = new BufferedInputStream(urlConnection.getInputStream());
            BufferedReader reader  = new BufferedReader(new InputStreamReader(in));
            String line;
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            // Runs after success or failure; on failure the text collected so far is still
            // returned for parsing.
            urlConnection.disconnect();
        }
        Log.i("Result", result.toString());
        return result.toString();
    }

    @Override
    protected void onPostExecute(String s) {
        parseJSONBalanceTrans(s);
    }

    /**
     * Both branches forward the parsed status, and the else branch also logs the raw reply. If
     * parsing fails, the raw text itself is forwarded. An empty reply makes Gson return null, so
     * getStatus throws and "" reaches the presenter, which then shows its error alert.
     */
    void parseJSONBalanceTrans(String data) {
        try{
            Gson gson = new Gson();
            BalTransPojo balTransPojo = gson.fromJson(data, new TypeToken<BalTransPojo>() {
            }.getType());


            if (balTransPojo.getStatus().equalsIgnoreCase(MessageClass.balanceRequestAccepted)) {
                delegate.getStatus(balTransPojo.getStatus());
            }
            else {
                Log.i("Result", data);
                delegate.getStatus(balTransPojo.getStatus());
            }

        }
        catch(Exception e)
        {
            delegate.getStatus(data);
        }
    }
}
