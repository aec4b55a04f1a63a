/*
 * Shared recharge row: DayReportPojo and SearchMobileNumberpojo extend it, so a key renamed here
 * changes all three answers. Every value stays a string as sent, amounts included.
 */
package com.lanbefen.pocket.app.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One recharge row; DateTime reads like "05 Mar 2024 04:15:00 PM", the form Common.getTime parses.
 */
public class Last10Pojo {

    @SerializedName("Operator")
    @Expose
    private String operator;
    @SerializedName("Status")
    @Expose
    private String status;
    /**
     * Amount and PreviousBalance below are text; they must be parsed before they are compared or
     * added.
     */
    @SerializedName("Amount")
    @Expose
    private String amount;
    @SerializedName("SN")
    @Expose
    private String sn;
    @SerializedName("PreviousBalance")
    @Expose
    private String previousBalance;
    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;
    @SerializedName("DateTime")
    @Expose
    private String dateTime;

    public String getOperator() {
        return operator;
    }

    public String getStatus() {
        return status;
    }

    public String getAmount() {
        return amount;
    }

    public String getSn() {
        return sn;
    }

    public String getPreviousBalance() {
        return previousBalance;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getDateTime() {
        return dateTime;
    }
}
