/*
 * Sign-in answer: the inherited Status decides success, and the other fields describe the account.
 * Every field is a string read from the key in its annotation, with no default, so any key the
 * service leaves out reads as null.
 */
package com.lanbefen.pocket.app.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanbefen.pocket.app.json.StatusResponsePojo;

public class LoginPojo extends StatusResponsePojo {

    @SerializedName("UserType")
    @Expose
    private String userType;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("MobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("UserName")
    @Expose
    private String userName;
    @SerializedName("RechargeID")
    @Expose
    private String rechargeID;
    @SerializedName("Regid")
    @Expose
    private String regid;
    @SerializedName("LapuId")
    @Expose
    private String lapuId;
    /**
     * UserTypeOtomax and UserCodeOtomax come from keys of their own, apart from UserType, and
     * neither field falls back to another.
     */
    @SerializedName("UserTypeOtomax")
    @Expose
    private String userTypeOtomax;
    @SerializedName("UserCodeOtomax")
    @Expose
    private String userCodeOtomax;

    public String getUserType() {
        return userType;
    }

    public String getName() {
        return name;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getUserName() {
        return userName;
    }

    public String getRechargeID() {
        return rechargeID;
    }

    public String getRegid() {
        return regid;
    }

    public String getLapuId() {
        return lapuId;
    }

    public String getUserTypeOtomax() {
        return userTypeOtomax;
    }

    public String getUserCodeOtomax() {
        return userCodeOtomax;
    }
}
