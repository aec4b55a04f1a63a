/*
 * Posts a dish activation request in the background and reports the result to a recharge
 * presenter. doInBackground builds a form-encoded body from the stored user details and six
 * positional arguments, sends it with registration and recharge ids as headers, and returns the
 * response text. onPostExecute then parses it on the main thread and calls the presenter held in
 * delegate, which must be set before execute().
 */
package com.lanbefen.pocket.app.recharge.recharge;

import android.net.Uri;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.pocket.app.json.StatusResponsePojo;
import com.lanbefen.pocket.app.recharge.IRechargePresenter;
import com.lanbefen.pocket.app.util.ApplicationURL;
import com.lanbefen.pocket.app.util.UserInformation;
import com.lanbefen.pocket.app.util.messagesPackage.MessageClass;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class DTHSubModel extends AsyncTask<String,Void,String> {

    /**
     * Must be assigned before execute(), because every branch of parseJSON calls it.
     */
    public IRechargePresenter delegate=null;
    HttpURLConnection urlConnection;

    @Override
    protected String doInBackground(String... params) {
        StringBuilder result = new StringBuilder();

        try {
            URL url =new URL (ApplicationURL.AppURL + "dishActivation.asmx/Activation");

            // params must hold six values in this order: operator, type, month, amount, name,
            // number.
            String query = new Uri.Builder().appendQueryParameter("UserName", UserInformation.userName)
                    .appendQueryParameter("Password",UserInformation.password )
                    .appendQueryParameter("Operator",params[0])
                    .appendQueryParameter("Type",params[1])
                    .appendQueryParameter("Month",params[2])
                    .appendQueryParameter("Amount",params[3])
                    .appendQueryParameter("Name",params[4])
                    .appendQueryParameter("Number", params[5])
                    .build().getEncodedQuery();


            urlConnection  = (HttpURLConnection)url.openConnection();

            urlConnection.setRequestProperty("Regid", UserInformation.regID);
            urlConnection.setRequestProperty("RechargeID", UserInformation.rechargeID);

            urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");


            urlConnection.setRequestMethod("POST");


            // writeBytes keeps only the low byte of each char, which is enough here because
            // getEncodedQuery returns percent-encoded ASCII.
            DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());
            wr.writeBytes(query);
            wr.flush();
            wr.close();

            InputStream in=new BufferedInputStream(urlConnection.getInputStream());

            BufferedReader reader =new BufferedReader(new InputStreamReader(in));
            String line;
            // Lines are joined with no separator, so a multi-line body reaches the parser as one
            // line.
            while ((line = reader.readLine()) != null)

            {
                result.append(line);

            }


        }

        catch(Exception e)
        {
            // After a failure, whatever text was read so far, often none, is returned and
            // parseJSON decides the outcome.
            e.printStackTrace();

        }
        finally {

            urlConnection.disconnect();

        }
        return result.toString();
    }

    @Override
    protected void onPostExecute(String result) {

        parseJSON(result);
    }

    void parseJSON(String result)
    {

        try
        {
            Gson gson=new Gson();
            StatusResponsePojo statusResponsePojo = gson.fromJson(result, new TypeToken<StatusResponsePojo>(){}.getType());

            // Success only when the status equals "Recharge request accepted." ignoring case; any
            // other status text is passed to errorAlert as the message.
            if(statusResponsePojo.getStatus().equalsIgnoreCase("Recharge request accepted."))
            {
                delegate.getStatus(statusResponsePojo.getStatus());
            }
            else
            {
                delegate.errorAlert(statusResponsePojo.getStatus());

            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Empty or malformed JSON, or a null status, ends up here with the network-error
            // message.
            delegate.errorAlert(MessageClass.NETWORK_CONNECTION_ERROR);
        }
    }

}
