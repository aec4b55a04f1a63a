package com.lanbefen.pocket.app.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the offer and plan services; Response holds the encrypted payload or refusal text.
 */
public class WebserviceResponsePojo extends StatusResponsePojo {

    @SerializedName("Response")
    @Expose
    private String response;

    public String getResponse() {
        return response;
    }
}
