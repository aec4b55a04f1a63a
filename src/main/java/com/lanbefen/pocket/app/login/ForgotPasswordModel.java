/*
 * Background task for the forgot-password request. It form-encodes its two parameters, a LapuId
 * and a mobile number in that order, posts them, and collects the response body. On the UI thread
 * the body is parsed with Gson into a ForgetPasswordPojo. Its status text then decides whether the
 * delegate login presenter gets the success callback or the error callback. The caller must set
 * the delegate and pass both strings to execute.
 */
package com.lanbefen.pocket.app.login;

import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.pocket.app.json.ForgetPasswordPojo;
import com.lanbefen.pocket.app.util.ApplicationURL;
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

public class ForgotPasswordModel extends AsyncTask<String, Void, String> {

    HttpURLConnection urlConnection;
    public ILoginPresenter delegate = null;
    @Override
    protected String doInBackground(String... params) {

        StringBuilder result = new StringBuilder();

        try {

            URL url = new URL(ApplicationURL.AppURL + WebService.forgotPassword);
            // Builds the form body from params[0] and params[1], so execute needs at least two
            // arguments or the indexing fails.
            String urlParameters = "LapuId=" + params[0] + "&MobileNo=" + params[1];
            urlConnection = (HttpURLConnection) url.openConnection();
            Log.e("urll",url.toString());
            urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

            urlConnection.setRequestMethod("POST");

            DataOutputStream wr = new DataOutputStream(
                    urlConnection.getOutputStream());
            // writeBytes writes only the low eight bits of each character of the form body.
            wr.writeBytes(urlParameters);
            wr.flush();
            wr.close();

            InputStream in = new BufferedInputStream(
                    urlConnection.getInputStream());

            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(in));

            String line;

            while ((line = reader.readLine()) != null) {
                result.append(line);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            urlConnection.disconnect();
        }


        Log.i("Result", result.toString());

        // If the request failed, the empty or partial text is returned and still parsed below.
        return result.toString();
    }

    @Override
    protected void onPostExecute(String result) {
        parseJSONForgotPass(result);
    }

    void parseJSONForgotPass(String jsonStuff) {
        if (jsonStuff != null) {
            if (jsonStuff != null) {
                Gson gson = new Gson();
                Type type = new TypeToken<ForgetPasswordPojo>() {
                }.getType();
                try {
                    ForgetPasswordPojo forgetPasswordPojo = gson.fromJson(jsonStuff, type);
                    // The server reports success only through this status text
                    if (forgetPasswordPojo.getStatus().contains("Password successfully on register mobileno") || forgetPasswordPojo.getStatus().equalsIgnoreCase("Password successfully on register mobileno")) {
                        // The full status text is passed on as the message to show.
                        delegate.getForgotStatus(forgetPasswordPojo.getStatus());
                    }
                    else {
                        // Any other status, including an error text from the server, goes to the
                        // error callback.
                        delegate.getStatusError(forgetPasswordPojo.getStatus());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    delegate.getStatusError(MessageClass.NETWORK_CONNECTION_ERROR);
                }
            }
        }
    }}
