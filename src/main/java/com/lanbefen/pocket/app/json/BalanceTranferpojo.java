/*
 * Holds one balance-transfer row read from JSON by Gson, with every value kept as a string. The
 * amount and balance setters reformat numbers to two decimals, while the other setters store
 * values unchanged.
 */
package com.lanbefen.pocket.app.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BalanceTranferpojo {
    @SerializedName("TransDate")
    @Expose
    private String transDate;
    @SerializedName("Sender")
    @Expose
    private String sender;
    @SerializedName("Receiver")
    @Expose
    private String receiver;
    @SerializedName("Amount")
    @Expose
    private String amount;
    @SerializedName("Balance")
    @Expose
    private String balance;
    @SerializedName("Remarks")
    @Expose
    private String remarks;
    @SerializedName("Hrs")
    @Expose
    private String hrs;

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

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getAmount() {
        return amount;
    }

    /**
     * Empty input becomes "0.0"; otherwise the text is parsed as a float and formatted with two
     * decimals in the default locale, so "150" gives "150.00". Null throws NullPointerException
     * and non-numeric text throws NumberFormatException. Gson fills fields directly, so
     * deserialized values skip this formatting.
     */
    public void setAmount(String amount) {

        if(amount.equals("")){
            this.amount="0.0";
        }else{
            this.amount = String.format("%.2f",Float.parseFloat(amount));
        }

    }

    public String getBalance() {
        return balance;
    }

    /**
     * Same rules as setAmount, so "7.5" becomes "7.50" and empty text becomes "0.0".
     */
    public void setBalance(String balance) {
        if(balance.equals("")){
            this.balance="0.0";
        }else{
            this.balance = String.format("%.2f",Float.parseFloat(balance));
        }
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

}
