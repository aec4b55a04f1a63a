/*
 * Sends one recharge request in the background and reports the outcome to the presenter.
 * doInBackground posts the operator code, amount, number and service id, together with the device
 * and login values held in UserInformation, as a form body and collects the reply text.
 * onPostExecute then hands that text to parseJSON on the main thread, which calls
 * delegate.getStatus or delegate.errorAlert. The delegate has to be assigned before execute,
 * because both parseJSON branches and its catch call it.
 */
package com.lanbefen.pocket.app.recharge;

import android.net.Uri;
import android.os.AsyncTask;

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

public class RechargeModel extends AsyncTask<String,Void,String> {

    HttpURLConnection urlConnection;
    /**
     * Assigned by the caller after construction; RechargePresenter sets it to itself.
     */
    public IRechargePresenter delegate=null;

    public RechargeModel(){

    }


    /**
     * params must come in the order operator code, amount, number, service id, as
     * RechargePresenter.doRecharge passes them. Any exception, including an HTTP error status
     * where getInputStream throws, is printed, and the empty or partial text read so far is
     * returned.
     */
    @Override
    protected String doInBackground(String... params) {

        StringBuilder result = new StringBuilder();
        try {
            URL url = new URL(ApplicationURL.AppURL + WebService.recharge);

            Uri.Builder builder = new Uri.Builder()
                    .appendQueryParameter("HLR",params[0])
                    .appendQueryParameter("Amount",params[1])
                    .appendQueryParameter("MobileNumber",params[2])
                    .appendQueryParameter("DeviceID", UserInformation.IMEI)
                    .appendQueryParameter("UserName", UserInformation.userName)
                    .appendQueryParameter("Password", UserInformation.password)
                    .appendQueryParameter("ServiceID",params[3]);
            // getEncodedQuery percent-encodes each value. For example, a number typed as "98 76"
            // is sent as MobileNumber=98%2076.
            String query = builder.build().getEncodedQuery();
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestProperty("Regid",
                    UserInformation.regID);
            urlConnection.setRequestProperty("RechargeID", UserInformation.rechargeID);
            urlConnection.setRequestProperty("Content-Type","application/x-www-form-urlencoded");
            urlConnection.setRequestMethod("POST");

            DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());
            // writeBytes keeps only the low byte of each char. The percent-encoded query is ASCII,
            // so nothing is lost.
            wr.writeBytes(query);
            wr.flush();
            wr.close();

            // Read data sent from server
            InputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
            BufferedReader bufferedReader=new BufferedReader(new InputStreamReader(inputStream));
            String line="";
            // readLine drops line breaks, so a multi-line reply is joined into one string before
            // parsing.
            while ((line=bufferedReader.readLine())!=null){
                result.append(line);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            urlConnection.disconnect();
        }

        return result.toString();
    }
    /**
     * Runs on the main thread, so the delegate may update the view directly.
     */
    @Override
    protected void onPostExecute(String s) {
        parseJSON(s);
    }
    /**
     * Both branches forward the raw status text, so the view shows whatever message the server
     * returned: an accepted recharge as a success, any other status as an error. An empty or
     * unparsable response, as after a failed call, ends in the catch and shows the network error.
     */
    void parseJSON(String res){
        StatusResponsePojo statusResponsePojo;
        Gson gson;
        try {
            gson= new Gson();
            Type type= new TypeToken<StatusResponsePojo>(){}.getType();
            statusResponsePojo= gson.fromJson(res,type);
            // Only this exact text, ignoring case, counts as success. A status that differs in
            // wording or punctuation takes the error branch.
            if(statusResponsePojo.getStatus().equalsIgnoreCase("Recharge request accepted.")){
                delegate.getStatus(statusResponsePojo.getStatus());
            }else{
                delegate.errorAlert(statusResponsePojo.getStatus());
            }

        } catch (Exception e) {
            e.printStackTrace();
            delegate.errorAlert(MessageClass.NETWORK_CONNECTION_ERROR);
        }

    }

}
