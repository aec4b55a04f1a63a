/*
 * Background task that POSTs the chosen date to the statement report web service and hands the
 * parsed rows to the presenter set in delegate. doInBackground builds the request and collects the
 * reply. onPostExecute, on the UI thread, passes the reply to parseJSON. parseJSON turns it into a
 * list of StatementReportPojo for getResponce or reports a parse failure through gerErrorMsg.
 */
package com.lanbefen.pocket.app.statmentReport;

import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.pocket.app.util.ApplicationURL;
import com.lanbefen.pocket.app.util.UserInformation;
import com.lanbefen.pocket.app.util.messagesPackage.MessageClass;
import com.lanbefen.pocket.app.webServices.WebService;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class StatementReportModel extends AsyncTask<String, Void, String> {
    public IStatementReportPresenter delegate = null;
    HttpURLConnection urlConnection;
    @Override
    protected String doInBackground(String... args) {
        StringBuilder result = new StringBuilder();

        try {
            URL url = new URL(ApplicationURL.AppURL + WebService.statementReport);
            String parm = "Date="+args[0];


            urlConnection = (HttpURLConnection) url.openConnection();
            Log.e("urll",url.toString());
            // The session identifiers come from UserInformation, so a login must fill them in
            // before this runs.
            urlConnection.setRequestProperty(MessageClass.regId, UserInformation.regID);
            urlConnection.setRequestProperty(MessageClass.rechargeId, UserInformation.rechargeID);
            urlConnection.setRequestProperty(MessageClass.contentType, MessageClass.urlEncoded);
            urlConnection.setRequestMethod("POST");
            DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());
            wr.writeBytes(parm);
            wr.flush();

            wr.close();

            BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());

            BufferedReader reader = new BufferedReader(new InputStreamReader(in));

            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are joined without separators, which does not affect the JSON parse.
                result.append(line);
            }
        }catch(Exception e)
        {
            // On failure, the partial or empty text read so far is still returned and parsed.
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
        Log.e("day report", result);

    }

    void parseJSON(String json) {

        Type listType;
        ArrayList<StatementReportPojo> statementReportPojos;
        if (json != null) {
            Gson gson = new Gson();

            listType = new TypeToken<ArrayList<StatementReportPojo>>() {
            }.getType();

            try {
                // A reply that is not a JSON array of rows throws here, and an empty reply makes
                // Gson return null so size() throws; both cases are caught below and reported with
                // the raw text.
                statementReportPojos = gson.fromJson(json, listType);
                // An empty array sends no callback at all.
                if (statementReportPojos.size() != 0) {
                    this.delegate.getResponce(statementReportPojos);
                }
            } catch (Exception e) {
                delegate.gerErrorMsg(json);
                // No Json Available
            }

        }
    }

}
