/*
 * Each of the four public calls enqueues one Retrofit request, and they differ only in which
 * IGetOffer method receives a Success payload. The shared OfferCallback decides the outcome from
 * the parsed body, so a new outcome rule goes there once. delegate must be set before any answer
 * arrives, since every outcome goes through it.
 */
package com.lanbefen.pocket.app.getOffer;

import com.lanbefen.pocket.app.json.WebserviceResponsePojo;
import com.lanbefen.pocket.app.util.messagesPackage.MessageClass;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs the offer and plan calls of IWebServicesModel. A Success answer hands its still encrypted
 * Response to the matching IGetOffer callback, any other answer hands it to getFailResponse, and
 * a call that fails goes to errorMsg.
 */
public class GetOfferModel {

    /**
     * Every outcome, success or failure, is handed to this object, so it must be set before an
     * answer comes back.
     */
    public IGetOffer delegate = null;
    /**
     * A service proxy for each model, built from the shared Retrofit instance on
     * IWebServicesModel.
     */
    IWebServicesModel webServicesModel = IWebServicesModel.retrofit.create(IWebServicesModel.class);

    public void getROffers(String request, String keydata) {
        // enqueue returns at once and the answer comes later through the callback, which is why
        // these methods return nothing.
        webServicesModel.RofferWebservice(request, keydata).enqueue(new OfferCallback() {
            @Override
            void success(String response) {
                delegate.getResponse(response);
            }
        });
    }

    public void getBrowsplans(String request, String keydata) {
        webServicesModel.BrowesPlansWebservice(request, keydata).enqueue(new OfferCallback() {
            @Override
            void success(String response) {
                delegate.getViewPlans(response);
            }
        });
    }

    public void getDTHPlans(String request, String keydata) {
        webServicesModel.DTHPlansWebservice(request, keydata).enqueue(new OfferCallback() {
            @Override
            void success(String response) {
                delegate.getViewDthPlans(response);
            }
        });
    }

    public void getCustomerInfo(String request, String keydata) {
        webServicesModel.CustomerInfoWebservice(request, keydata).enqueue(new OfferCallback() {
            @Override
            void success(String response) {
                delegate.getCustomerInfo(response);
            }
        });
    }

    /**
     * An inner, non-static class, so each callback reads the model's delegate when the answer
     * arrives, not when the call was made.
     */
    abstract class OfferCallback implements Callback<WebserviceResponsePojo> {

        abstract void success(String response);

        @Override
        public void onResponse(Call<WebserviceResponsePojo> call, Response<WebserviceResponsePojo> response) {
            WebserviceResponsePojo pojo = response.body();
            // Retrofit gives no body for a non-2xx status, so the HTTP reason phrase, such as the
            // text sent with a 500, goes to errorMsg.
            if (pojo == null) {
                delegate.errorMsg(response.message());
            } else if (pojo.getStatus().equalsIgnoreCase(MessageClass.success)) {
                success(pojo.getResponse());
            } else {
                // A refusal still carries Response, which is passed on unchanged.
                delegate.getFailResponse(pojo.getResponse());
            }
        }

        @Override
        public void onFailure(Call<WebserviceResponsePojo> call, Throwable t) {
            // Reached when no answer arrives or Gson cannot read the body; getMessage may be null.
            delegate.errorMsg(t.getMessage());
        }
    }
}
