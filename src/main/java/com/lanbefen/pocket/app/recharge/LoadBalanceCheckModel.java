package com.lanbefen.pocket.app.recharge;

import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.pocket.app.chekAvailableBalance.IAvailableBalancePresenter;
import com.lanbefen.pocket.app.json.GetBalancePojo;
import com.lanbefen.pocket.app.util.ApplicationURL;
import com.lanbefen.pocket.app.util.UserInformation;
import com.lanbefen.pocket.app.webServices.WebService;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the balance over a POST with an empty form body. The user is identified only through the
 * Regid and RechargeID headers. The parsed result is handed to delegate on the UI thread.
 */
public class LoadBalanceCheckModel extends AsyncTask<Void,Void,String> {
    HttpURLConnection urlConnection;
    public  IAvailableBalancePresenter delegate=null;
    public LoadBalanceCheckModel(){

    }

    @Override
    protected String doInBackground(Void... params) {
        URL url=null;
        StringBuilder result = new StringBuilder();
        try {
            // The endpoint is the ApplicationURL.AppURL base plus the WebService.getBalance path segment.
            url = new URL(ApplicationURL.AppURL + WebService.getBalance);
            urlConnection= (HttpURLConnection) url.openConnection();

            Log.e("urll", url.toString());

            //==========================set params

            urlConnection.setRequestProperty("Regid",
                    UserInformation.regID);
            urlConnection.setRequestProperty("RechargeID",
                    UserInformation.rechargeID);
            urlConnection.setRequestProperty("Content-Type","application/x-www-form-urlencoded");
            urlConnection.setRequestMethod("POST");

            // The body is empty, but writing it still turns this into a POST with a request body.
            String query= "";
            DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());
            wr.writeBytes(query);
            wr.flush();
            wr.close();
            //===============================================

            // Read data sent from server
            InputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
            BufferedReader bufferedReader=new BufferedReader(new InputStreamReader(inputStream));
            String line="";
            while ((line=bufferedReader.readLine())!=null){
                result.append(line);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            // If the URL or openConnection throws, urlConnection is still null here, and
            // disconnect raises NullPointerException.
            urlConnection.disconnect();
        }

        // On any failure this returns the lines read so far, possibly "". The response's line
        // breaks are dropped.
        return result.toString();
    }

    @Override
    protected void onPostExecute(String s) {
        parseJSONBalCheck(s);
    }

    /**
     * Unknown statuses are ignored, as is a status containing neither SUCCESS nor "invalid".
     * A reply that can't be read, such as an empty or malformed body or a null status, goes to
     * getBalanceError with a null balance.
     */
    void parseJSONBalCheck(String res){
        GetBalancePojo getBalancePojo;
        if(res!=null){
            Gson gson= new Gson();
            Type type= new TypeToken<GetBalancePojo>(){}.getType();
            try{
                // Gson returns null for "" and throws on malformed JSON; both end in the catch.
                getBalancePojo= gson.fromJson(res,type);
                if(getBalancePojo.getStatus().equalsIgnoreCase("SUCCESS")){
                    delegate.getLoadBalance(getBalancePojo);
                }else if(getBalancePojo.getStatus().toLowerCase().contains("Invalid".toLowerCase())){
                    delegate.getBalanceError(getBalancePojo);
                }
            }catch (Exception e){
                delegate.getBalanceError(null);
            }

        }
    }
}
