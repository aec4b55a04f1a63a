/*
 * Sends a new user's details to the activation service in a background HTTP POST and hands the
 * parsed status to the presenter set in delegate. The four parameters are the name, address,
 * mobile number and PIN, in that order. They are sent as a URL-encoded form together with the
 * stored user name and password, while the registration and recharge IDs go in headers. A failed
 * request is only logged, and parsing then reports the empty or partial reply as not accepted.
 */
package com.lanbefen.pocket.app.userActivation;

import android.net.Uri;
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
import java.net.HttpURLConnection;
import java.net.URL;

public class AddNewUserModel extends AsyncTask<String,Void,String>
    {

    /**
     * Must be set before execute, since parseJSONSignUp reports every result through it.
     */
    public IAddNewUserPresenter delegate = null;
    HttpURLConnection urlConnection = null;

    @Override
    protected String doInBackground(String... params)
        {
        StringBuilder result = new StringBuilder();

        try
            {
            URL url = new URL(ApplicationURL.AppURL + WebService.userActivation);
            //All data submit to server
            Uri.Builder builder = new Uri.Builder()
                    .appendQueryParameter("Name", params[0])
                    .appendQueryParameter("Address", params[1])
                    .appendQueryParameter("MobNumber",params[2])
                    .appendQueryParameter("Pin",params[3] )
                    .appendQueryParameter( "UserName", UserInformation.userName)
                    .appendQueryParameter("Password", UserInformation.password);
            // getEncodedQuery joins the pairs as key=value with & and percent-encodes them, so a
            // name of "a b" is sent as Name=a%20b.
            String query = builder.build().getEncodedQuery();
            urlConnection = (HttpURLConnection ) url . openConnection();
            Log.e("urll", url.toString());
            urlConnection.setRequestProperty( MessageClass.regId,UserInformation.regID );
            urlConnection.setRequestProperty( MessageClass.rechargeId,UserInformation.rechargeID);
            urlConnection.setRequestProperty( MessageClass.contentType, MessageClass.urlEncoded);
            urlConnection.setRequestMethod( MessageClass.post );
            DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());
            // writeBytes keeps only the low byte of each char, which is enough here because the
            // encoded query is ASCII.
            wr.writeBytes( query);
            wr.flush();
            wr.close();
            // Reading the input stream sends the request and waits for the reply; an HTTP error
            // status throws here and lands in the catch.
            InputStream in = new BufferedInputStream(urlConnection.getInputStream());

            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            String line;
            while ((line = reader.readLine()) != null)
                {
                result.append(line);
                }
            }
        catch (Exception e)
            {
            e.printStackTrace();
            } finally
            {
                urlConnection.disconnect();
            }
        // Logs the raw reply even when it is empty after a failure.
        Log.i("Result>>>", result.toString());
        return result.toString();
        }

    @Override
    protected void onPostExecute(String s)
        {
            // Runs on the main thread, so the presenter may update the form directly.
            parseJSONSignUp(s);
        }

    /**
     * Only two statuses reach the delegate, matched ignoring case: activation accepted goes to
     * getUserActivation and invalid user goes to getError. Any other status causes no callback; an
     * answer that does not parse, such as the empty one of a failed request, goes to getError as
     * activation not accepted.
     */
    void parseJSONSignUp(String jsonData)
        {
        try
            {
            StatusResponsePojo statusResponsePojo = null;
            Gson gson = new Gson();
            statusResponsePojo=gson.fromJson(jsonData, new TypeToken<StatusResponsePojo>(){}.getType());
            if (statusResponsePojo.getStatus().equalsIgnoreCase(MessageClass.activationRequestAccepted))
                {
                delegate.getUserActivation(statusResponsePojo);
                }
            else if(statusResponsePojo.getStatus().equalsIgnoreCase(MessageClass.invalidUser))
                delegate.getError(statusResponsePojo);
            }
        catch(Exception e)
            {
                Log.e("jsonError", jsonData);
                // A fresh status object carries the not-accepted text, so the view shows that
                // message instead of the unreadable reply.
                StatusResponsePojo notAccepted = new StatusResponsePojo();
                notAccepted.setStatus(MessageClass.activationRequestNotAccepted);
                delegate.getError(notAccepted);
            }
        }


    }
