/*
 * Holds one row of the purchase report as Gson reads it from the JSON data array; every value,
 * amounts included, is kept as a string. Gson fills the fields directly by their serialized names.
 * The setters, including the formatting in setBalance, therefore run only when code calls them.
 */
package com.lanbefen.pocket.app.purchaseReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PurchaseReportPojo {

    @SerializedName("Balance")
    @Expose
    private String balance;
    @SerializedName("Hrs")
    @Expose
    private String hrs;
    @SerializedName("Credit")
    @Expose
    private String credit;
    @SerializedName("Debit")
    @Expose
    private String debit;
    @SerializedName("Remarks")
    @Expose
    private String remarks;
    @SerializedName("TransDate")
    @Expose
    private String transDate;
    @SerializedName("Type")
    @Expose
    private String type;

    @SerializedName("Status")
    @Expose
    private String sTATUS;

    @SerializedName("PreBalance")
    @Expose
    private String preBalance;

    public String getTransDate() {
        return transDate;
    }

    public void setTransDate(String transDate) {
        this.transDate = transDate;
    }

    public String getHrs() {
        return hrs;
    }

    public void setHrs(String hrs) {
        this.hrs = hrs;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getDebit() {
        return debit;
    }

    public void setDebit(String debit) {
        this.debit = debit;
    }

    public String getBalance() {
        return balance;
    }
    public void setBalance(String balance)
    {
        // An empty string becomes "0.0"; any other value is parsed as a float and formatted to two
        // decimals in the default locale, so "12.5" becomes "12.50"; null throws
        // NullPointerException and non-numeric text throws NumberFormatException.
        balance=balance.equals("")?"0.0": String.format("%.2f",Float.parseFloat(balance)) ;
        this.balance =balance;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
    public String getSTATUS() {
        return sTATUS;
    }

    public void setSTATUS(String sTATUS) {
        this.sTATUS = sTATUS;
    }

    public String getPreBalance() {
        return preBalance;
    }

    public void setPreBalance(String preBalance) {
        this.preBalance = preBalance;
    }


}
