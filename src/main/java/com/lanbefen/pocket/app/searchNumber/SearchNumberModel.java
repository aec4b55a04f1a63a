package com.lanbefen.pocket.app.searchNumber;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import java.net.URLEncoder;

/**
 * SearchNumberModel is used to call the webservice of search number for asynctask
 */
public class SearchNumberModel extends AsyncTask<String, Void, String> {
    HttpURLConnection urlConnection;
    public ISearchNumberPresenter delegate = null;

    /*For web service*/
    @Override
    protected String doInBackground(String... args) {

        // Stays empty when the request fails, so parseJSON then gets an empty string.
        StringBuilder result = new StringBuilder();

        try {
            URL url = new URL(ApplicationURL.AppURL + WebService.searchNumber);

            // The number is URL-encoded as UTF-8 form data; the header set below declares this
            // body type.
            String urlParameters = "MobileNo=" + URLEncoder.encode(args[0], "UTF-8");

            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestProperty(MessageClass.regId, UserInformation.regID);
            urlConnection.setRequestProperty(MessageClass.rechargeId, UserInformation.rechargeID);
            urlConnection.setRequestProperty(MessageClass.contentType, MessageClass.urlEncoded);
            urlConnection.setRequestMethod(MessageClass.post);

            // The body must be written and closed before getInputStream, which sends the request
            // and reads the response.
            DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());

            wr.writeBytes(urlParameters);
            wr.flush();
            wr.close();


            InputStream in = new BufferedInputStream(urlConnection.getInputStream());
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            String line;
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // If url.openConnection was never reached, urlConnection is still null here and this
            // line throws.
            urlConnection.disconnect();
        }
        return result.toString();
    }

    @Override
    protected void onPostExecute(String result) {
        // Runs on the UI thread, so the delegate can update views directly.
        parseJSON(result);
    }

    /*Parsing the json values */
    void parseJSON(String result) {
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<SearchNumberStatusPojo>() {
            }.getType();
            SearchNumberStatusPojo statusPojo = gson.fromJson(result, type);
            // A success status hands the rows to the presenter, and any other status is shown as
            // an error message; a parse failure, as after a failed request, is reported as a
            // network error.
            if (statusPojo.getStatus().equalsIgnoreCase(MessageClass.success)) {
                // getData may be null, and the presenter loops over it without a check; the catch
                // below then reports a network error.
                delegate.getSearchMobileNo(statusPojo.getData());
            } else {
                delegate.getErrorMessage(statusPojo);
            }
        } catch (Exception e) {
            e.printStackTrace();
            delegate.networkErrorToast();
        }
    }
}
