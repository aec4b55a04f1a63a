/*
 * Background request that fetches the logged-in user's downline members for the balance reverse
 * screen. doInBackground posts the stored LapuId with the Regid and RechargeID headers and gathers
 * the response body. onPostExecute runs on the UI thread, parses that body and hands the member
 * list or an error to the presenter in delegate, which must be set before execute.
 */
package com.lanbefen.pocket.app.balanceReverse;

import android.os.AsyncTask;
import android.util.Log;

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

public class BalanceReverseDownlineListModel extends AsyncTask<Void, Void, String> {
    /**
     * Set by the presenter before execute; parseJSON reports through it on success, on the
     * not-available status and on parse failure.
     */
    public IBalanceReversePresenter delegate = null;
    HttpURLConnection urlConnection;

    @Override
    protected String doInBackground(Void... params) {
        // Response lines are joined without separators, which is enough for a JSON body; if any
        // step throws, whatever was read so far, possibly nothing, is returned.
        StringBuilder result = new StringBuilder();

        try {

            URL url = new URL(ApplicationURL.AppURL + WebService.downline);
            String param="LapuId="+ UserInformation.lapuID;
            urlConnection = (HttpURLConnection) url.openConnection();
            Log.e("url", url.toString());
            urlConnection.setRequestProperty("Regid", UserInformation.regID);
            urlConnection.setRequestProperty("RechargeID", UserInformation.rechargeID);
            urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // set metod as post
            urlConnection.setRequestMethod("POST");
            // add parameters
            DataOutputStream dataOutputStream = new DataOutputStream(urlConnection.getOutputStream());
            dataOutputStream.writeBytes(param);
            dataOutputStream.flush();
            dataOutputStream.close();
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

        return result.toString();

    }

    protected void onPostExecute(String result) {
        parseJSON(result);
    }
    void parseJSON(String result) {
        Log.i("down=",result);
        try{
            Gson gson = new Gson();
            DownlineStatusPojo pojo = gson.fromJson(result, new TypeToken<DownlineStatusPojo>() {
            }.getType());
            // Status match is case-insensitive; any status other than these two is ignored and no
            // callback is made.
            if (pojo.getStatus().equalsIgnoreCase("Success")) {
                delegate.getDownlineList(pojo.getData());
            } else if (pojo.getStatus().equalsIgnoreCase(MessageClass.DATA_NOT_AVAILABLE)) {
                delegate.errorDownline(pojo.getStatus());
            }
        }catch(Exception e){
            // An empty body makes Gson return null, so getStatus throws and the raw text is
            // reported as an error, which closes the screen through the presenter.
            e.printStackTrace();
            delegate.errorDownline(result);
        }
    }

}
