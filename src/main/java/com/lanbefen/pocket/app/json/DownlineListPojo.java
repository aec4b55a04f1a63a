/*
 * Gson fills each field from the key named in its annotation. All values stay strings, so Balance
 * is text and any arithmetic needs parsing by the caller.
 */
package com.lanbefen.pocket.app.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One downline member; MemberIdName reads "MemberID - MemberName", which the transfer screens split.
 */
public class DownlineListPojo {

    @SerializedName("MemberID")
    @Expose
    private String memberID;
    @SerializedName("MemberName")
    @Expose
    private String memberName;
    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;
    @SerializedName("Balance")
    @Expose
    private String balance;
    /**
     * A single combined label; its two parts repeat MemberID and MemberName, so a split recovers
     * them.
     */
    @SerializedName("MemberIdName")
    @Expose
    private String memberIdName;

    public String getMemberID() {
        return memberID;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getBalance() {
        return balance;
    }

    public String getMemberIdName() {
        return memberIdName;
    }
}
