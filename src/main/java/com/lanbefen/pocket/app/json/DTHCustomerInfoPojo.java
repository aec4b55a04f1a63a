/*
 * Gson fills records from the JSON key "records". Each Record maps its six keys to strings as
 * sent, with no parsing of amounts or dates.
 */
package com.lanbefen.pocket.app.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Customer info answer of a DTH operator; the dialog shows the first record.
 */
public class DTHCustomerInfoPojo {

    /**
     * Null if the answer lacks the key; an empty list has no first record to show.
     */
    @SerializedName("records")
    @Expose
    private List<Record> records;

    public List<Record> getRecords() {
        return records;
    }

    /**
     * Static nested, so a Record can be created without an outer DTHCustomerInfoPojo instance.
     */
    public static class Record {

        @SerializedName("CustomerName")
        @Expose
        private String customerName;
        @SerializedName("Balance")
        @Expose
        private String balance;
        /**
         * Kept as the raw text sent; no date format is applied here.
         */
        @SerializedName("NextRechargeDate")
        @Expose
        private String nextRechargeDate;
        @SerializedName("Planname")
        @Expose
        private String planname;
        @SerializedName("MonthlyRecharge")
        @Expose
        private String monthlyRecharge;
        @SerializedName("Status")
        @Expose
        private String status;

        public String getCustomerName() {
            return customerName;
        }

        public String getBalance() {
            return balance;
        }

        public String getNextRechargeDate() {
            return nextRechargeDate;
        }

        public String getPlanname() {
            return planname;
        }

        public String getMonthlyRecharge() {
            return monthlyRecharge;
        }

        public String getStatus() {
            return status;
        }
    }
}
