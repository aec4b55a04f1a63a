/*
 * Retrofit definition for the offer, plan, customer-info and commission endpoints. A shared OkHttp
 * client and Retrofit instance are declared as interface constants. Each method makes a GET to a
 * path relative to ApplicationURL.AppURL and sends its arguments as the Request and Keydata query
 * parameters. Gson then maps the body to a WebserviceResponsePojo.
 */
package com.lanbefen.pocket.app.getOffer;

import com.lanbefen.pocket.app.json.WebserviceResponsePojo;
import com.lanbefen.pocket.app.util.ApplicationURL;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IWebServicesModel {

    /**
     * Interface fields are implicitly public static final, so one client with 50-second connect,
     * write and read timeouts is created and shared by every call.
     */
    OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(50, TimeUnit.SECONDS)
            .writeTimeout(50, TimeUnit.SECONDS)
            .readTimeout(50, TimeUnit.SECONDS)
            .build();

    /**
     * Retrofit requires the base URL to end with a slash, otherwise build throws. Each relative
     * path below is resolved against it.
     */
    Retrofit retrofit = new Retrofit.Builder().baseUrl(ApplicationURL.AppURL)
            .addConverterFactory(GsonConverterFactory.create())
            .client( client )
            .build();

    @GET("ROffers.asmx/Select")
    Call<WebserviceResponsePojo> RofferWebservice(@Query("Request") String request,@Query("Keydata") String keydata);

    @GET("SimplePlans.asmx/Select")
    Call<WebserviceResponsePojo> BrowesPlansWebservice(@Query("Request") String request,@Query("Keydata") String keydata);

    @GET("SimplePlans.asmx/SelectDTHPlans")
    Call<WebserviceResponsePojo> DTHPlansWebservice(@Query("Request") String request,@Query("Keydata") String keydata);



    @GET("ViewCustomerInfo.asmx/SelectDTHUserInformation")
    Call<WebserviceResponsePojo> CustomerInfoWebservice(@Query("Request") String request,@Query("Keydata") String keydata);

    /**
     * The commission report takes only the Keydata parameter.
     */
    @GET("SlabCommissionReport.asmx/SelectUser")
    Call<WebserviceResponsePojo> GetMoneyTxCommissionWebservice(@Query("Keydata") String keydata);

}
