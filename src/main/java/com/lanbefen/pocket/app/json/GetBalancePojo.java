/*
 * Balance answer: the inherited Status plus the Balance value, kept as the string the service
 * sends.
 */
package com.lanbefen.pocket.app.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetBalancePojo extends StatusResponsePojo {

    @SerializedName("Balance")
    @Expose
    private String balance;

    public String getBalance() {
        return balance;
    }
}
