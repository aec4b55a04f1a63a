/*
 * Fetches the ticket report with an HTTP POST on a background thread, then parses the JSON reply
 * on the main thread and passes it to the presenter set in delegate. The request carries the
 * stored registration and recharge IDs as headers and has an empty form body. A request failure is
 * only logged, so an empty or partial reply still reaches parsing, where a parse failure becomes a
 * network error.
 */
package com.lanbefen.pocket.app.ticketReport;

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
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class TicketReportModel extends AsyncTask<Void,Void,String> {

    HttpURLConnection urlConnection;

    /**
     * Must be set before execute, since every result is delivered through it.
     */
    public ITicketReportPresenter delegate = null;


    @Override
    protected String doInBackground(Void... params) {

        StringBuilder result = new StringBuilder();
        try
        {


            URL url = new URL(ApplicationURL.AppURL + WebService.ticketReport);
            urlConnection = (HttpURLConnection ) url . openConnection();
            Log.e("url", url.toString());
            urlConnection.setRequestProperty( "Regid",UserInformation.regID);
            urlConnection.setRequestProperty( "RechargeID",UserInformation.rechargeID);
            urlConnection.setRequestProperty( MessageClass.contentType, MessageClass.urlEncoded);
            urlConnection.setRequestMethod( MessageClass.post);
            // The body stays empty; the output stream is only opened and closed before the reply
            // is read.
            DataOutputStream wr = new DataOutputStream( urlConnection.getOutputStream());
            wr.flush();
            wr.close();
            InputStream in = new BufferedInputStream(urlConnection.getInputStream());
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            String line;
            // Lines are joined without separators, so the reply is read as one string.
            while ((line = reader.readLine()) != null)
            {
                result.append(line);
            }

        }
        catch( Exception e) {
            e.printStackTrace();
        }
        finally
            {
            urlConnection.disconnect();
            }
        // On failure this holds only what was read before the error.
        return result.toString();

    }

    @Override
    protected void onPostExecute(String s)
    {
        // Runs on the main thread, so the presenter and view callbacks can touch widgets.
        parseJSON(s);
    }

    /**
     * Passes the data on when the status matches the success, no-data or invalid-user text,
     * ignoring case; the last two carry no data, which the presenter shows as not found. Any other
     * status ends here and nothing is delivered; a parse failure, as after a failed request, is
     * reported as a network error.
     */
    void parseJSON(String s)
    {

        try
        {
            TicketReportStatusPojo ticketReportStatusPojo = null;
            Gson gson = new Gson();
            // Gson maps the whole reply onto the status object, whose data list holds the report
            // rows.
            ticketReportStatusPojo=gson.fromJson(s, new TypeToken< TicketReportStatusPojo>(){}.getType());
            if (ticketReportStatusPojo.getStatus().equalsIgnoreCase(MessageClass.success)
                    || ticketReportStatusPojo.getStatus().equalsIgnoreCase(MessageClass.DATA_NOT_AVAILABLE)
                    || ticketReportStatusPojo.getStatus().equalsIgnoreCase(MessageClass.invalidUser))
            {

                delegate.getViewTicketReport(ticketReportStatusPojo.getData());
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
            delegate.networkConnectionError();
        }
    }
}
