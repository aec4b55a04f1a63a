/*
 * Performs the login request off the UI thread and hands the outcome to the presenter.
 * doInBackground sends a GET to the login URL with the device identifier appended and the
 * credentials in headers, then keeps only the first line of the response body. onPostExecute then
 * picks a route on the UI thread: text containing the wrong-credentials phrase goes to
 * getLoginErrorMessage, other text is parsed by Gson into LoginPojo for getLoginDetails, and null
 * becomes a network-error message.
 */
package com.lanbefen.pocket.app.login;

import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.pocket.app.util.ApplicationURL;
import com.lanbefen.pocket.app.util.UserInformation;
import com.lanbefen.pocket.app.util.messagesPackage.MessageClass;
import com.lanbefen.pocket.app.webServices.WebService;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;

public class LoginModel extends AsyncTask<String, Void, String> {
    /**
     * Must be set before execute, because parseJSON dereferences it on every path.
     */
    public ILogin delegate=null;
    String line;
    String result=null;



    @Override
    protected String doInBackground(String... params) {
        HttpURLConnection urlConnection=null;

        try {
            // The device identifier is appended straight onto the login path; params[0] is the
            // username and params[1] the password, sent as request headers.
            URL serviceUrl = new URL(ApplicationURL.AppURL + WebService.login+ UserInformation.IMEI);
            urlConnection = (HttpURLConnection)serviceUrl.openConnection();
            urlConnection.setRequestMethod(MessageClass.get);
            urlConnection.setRequestProperty("UserName", params[0]);
            urlConnection.setRequestProperty("Password", params[1]);
            urlConnection.connect();

            Log.i("URL",serviceUrl.toString());

            // HttpURLConnection throws IOException here for error statuses, and the catch turns
            // that into null, which parseJSON reports as a network error.
            InputStream inputStream = urlConnection.getInputStream();
            StringBuffer buffer = new StringBuffer();

            if (inputStream == null) {
                return null;
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

            // only the first line of the response is used
            while ((line = reader.readLine()) != null) {
                return line;
            }

            if (buffer.length() == 0) {
                // Stream was empty.  No point in parsing.
                return null;
            }

            result= buffer.toString();
            Log.i("Login response", result);
        }
        catch (IOException e) {
            // If the code didn't successfully get the data, there's no point in attempting to parse it.
            return null;
        }

        finally {
            // The finally block still disconnects when the loop returns early.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        return result;
    }

    @Override
    protected void onPostExecute(String result) {
        parseJSON(result);
    }

    //parsing
    void parseJSON(String jsonResponse) {
        if(jsonResponse!=null){
        try {
            // Case-insensitive substring match, so "WRONG USER NAME OR PASSWORD" also takes the
            // error callback, with the raw text.
            if (jsonResponse.toLowerCase().contains("Wrong User Name or Password".toLowerCase())) {
                delegate.getLoginErrorMessage(jsonResponse);
            } else {
                Gson gson=new Gson();
                Type loginType = new TypeToken<LoginPojo>(){}.getType();
                final LoginPojo loginPojo=gson.fromJson(jsonResponse,loginType);
                delegate.getLoginDetails(loginPojo);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Malformed JSON that Gson rejects ends here with the message "Error".
            delegate.getLoginErrorMessage("Error");

        }
    } else {
        // Null covers no stream, an IOException and an empty body.
        delegate.getLoginErrorMessage(MessageClass.NETWORK_CONNECTION_ERROR);
    }}
}
