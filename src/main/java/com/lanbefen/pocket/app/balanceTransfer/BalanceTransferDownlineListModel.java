/*
 * Background request for the current user's downline members. It sends a form POST with LapuId in
 * the body and Regid and RechargeID as headers. The reply is parsed on the UI thread into
 * DownlineStatusPojo and routed to the presenter. A Success status hands over the member list,
 * while a data-not-available status or any parse failure reports an error.
 */
package com.lanbefen.pocket.app.balanceTransfer;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.pocket.app.downline.DownlineStatusPojo;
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

public class BalanceTransferDownlineListModel extends AsyncTask<Void, Void, String> {

    /**
     * Must be assigned before execute(), because both the success path and the error paths call
     * it.
     */
    public IBalanceTransferPresenter delegate = null;

    HttpURLConnection urlConnection;

    @Override
    protected String doInBackground(Void... params) {

        StringBuilder result = new StringBuilder();
        try {
            // Download all downline list

            URL url = new URL(ApplicationURL.AppURL + WebService.downline);
            String parameter = "LapuId="+ UserInformation.lapuID;
            urlConnection = (HttpURLConnection) url.openConnection();
            // Regid and RechargeID travel as request headers, while LapuId goes in the form body.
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

            // Runs after success or failure; on failure the text collected so far, often empty, is
            // still returned.
            urlConnection.disconnect();
        }

        // return value after completion of this async task
        return result.toString();
    }
    @Override
    protected void onPostExecute(String result) {

        // In this async task, after completion of execution of background,
        // onPostExecute function is executed, in it JSON is parsed
        parseJSON(result);

    }
    /**
     * The status is compared case-insensitively, and a status matching neither branch triggers no
     * callback. An empty body makes Gson return null, so getStatus throws and the catch passes the
     * raw text to errorDownline.
     */
    void parseJSON(String data) {
        try{
            Gson gson = new Gson();
            DownlineStatusPojo status = gson.fromJson(data, new TypeToken<DownlineStatusPojo>() {
            }.getType());


            if (status.getStatus().equalsIgnoreCase("Success")) {
                delegate.getDownlineList(status.getData());
            }
            else if (status.getStatus().equalsIgnoreCase(MessageClass.DATA_NOT_AVAILABLE)){
                delegate.errorDownline(status.getStatus());
            }

        }
        catch(Exception e)
        {
            e.printStackTrace();
            delegate.errorDownline(data);
        }
    }
}
