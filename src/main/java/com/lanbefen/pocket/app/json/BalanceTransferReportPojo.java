/*
 * Maps one balance-transfer report entry from JSON through Gson. It pairs sender and receiver IDs
 * and names with the amount, the sender's opening and closing balances, and the DOC string. Every
 * field uses a boxed type, so a key missing from the JSON leaves the field null, and unboxing that
 * getter's result throws NullPointerException. The getters and setters only read and write fields,
 * with no checks.
 */
package com.lanbefen.pocket.app.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BalanceTransferReportPojo {
    @SerializedName("BalanceTransferID")
    @Expose
    private Integer balanceTransferID;
    @SerializedName("SenderID")
    @Expose
    private Integer senderID;
    @SerializedName("ReceiverID")
    @Expose
    private Integer receiverID;
    /**
     * Whole-number amount: a JSON value with a fractional part such as 12.5 makes Gson's integer
     * parsing throw rather than round, while 12.0 is accepted.
     */
    @SerializedName("Amount")
    @Expose
    private Integer amount;
    /**
     * The opening and closing sender balances are Double, unlike the Integer amount, so they can
     * carry fractions.
     */
    @SerializedName("OpeningBalanceSender")
    @Expose
    private Double openingBalanceSender;
    @SerializedName("CloseBalanceSender")
    @Expose
    private Double closeBalanceSender;
    /**
     * The DOC value is kept as raw text; nothing here parses it.
     */
    @SerializedName("DOC")
    @Expose
    private String dOC;
    @SerializedName("Receiver")
    @Expose
    private String receiver;
    /**
     * The lower-case r prefix on this field gives the accessor names getRUserTypeID and
     * setRUserTypeID, matching the JSON key.
     */
    @SerializedName("RUserTypeID")
    @Expose
    private Integer rUserTypeID;
    @SerializedName("Sender")
    @Expose
    private String sender;
    @SerializedName("ParentID")
    @Expose
    private Integer parentID;
    @SerializedName("DUserTypeID")
    @Expose
    private Integer dUserTypeID;

    public Integer getBalanceTransferID() {
        return balanceTransferID;
    }

    public void setBalanceTransferID(Integer balanceTransferID) {
        this.balanceTransferID = balanceTransferID;
    }

    public Integer getSenderID() {
        return senderID;
    }

    public void setSenderID(Integer senderID) {
        this.senderID = senderID;
    }

    public Integer getReceiverID() {
        return receiverID;
    }

    public void setReceiverID(Integer receiverID) {
        this.receiverID = receiverID;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public Double getOpeningBalanceSender() {
        return openingBalanceSender;
    }

    public void setOpeningBalanceSender(Double openingBalanceSender) {
        this.openingBalanceSender = openingBalanceSender;
    }

    public Double getCloseBalanceSender() {
        return closeBalanceSender;
    }

    public void setCloseBalanceSender(Double closeBalanceSender) {
        this.closeBalanceSender = closeBalanceSender;
    }

    /**
     * The accessor is named after the JSON key DOC and reads field dOC.
     */
    public String getDOC() {
        return dOC;
    }

    public void setDOC(String dOC) {
        this.dOC = dOC;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public Integer getRUserTypeID() {
        return rUserTypeID;
    }

    public void setRUserTypeID(Integer rUserTypeID) {
        this.rUserTypeID = rUserTypeID;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public Integer getParentID() {
        return parentID;
    }

    public void setParentID(Integer parentID) {
        this.parentID = parentID;
    }

    public Integer getDUserTypeID() {
        return dUserTypeID;
    }

    public void setDUserTypeID(Integer dUserTypeID) {
        this.dUserTypeID = dUserTypeID;
    }

}
