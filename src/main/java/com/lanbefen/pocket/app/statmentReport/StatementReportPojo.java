/*
 * One statement row, filled by Gson from the keys in its annotations. It does not extend
 * StatusResponsePojo and declares its own Status key, so Status here is the row's own value.
 */
package com.lanbefen.pocket.app.statmentReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatementReportPojo {

    @SerializedName("Status")
    @Expose
    private String status;
    /**
     * Date text as sent; no format is applied here.
     */
    @SerializedName("DateTime")
    @Expose
    private String dateTime;
    @SerializedName("MemberName")
    @Expose
    private String memberName;
    /**
     * The key is all capitals, "OPERATORNAME", unlike the mixed-case keys around it, and the match
     * is case-sensitive.
     */
    @SerializedName("OPERATORNAME")
    @Expose
    private String oPERATORNAME;
    @SerializedName("Amount")
    @Expose
    private String amount;
    @SerializedName("SN")
    @Expose
    private String sN;
    /**
     * Key spelled "Commision"; it must match the service exactly.
     */
    @SerializedName("Commision")
    @Expose
    private String commision;
    @SerializedName("Remarks")
    @Expose
    private String remarks;
    @SerializedName("Tujuan")
    @Expose
    private String tujuan;

    public String getStatus() {
        return status;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getOPERATORNAME() {
        return oPERATORNAME;
    }

    public String getAmount() {
        return amount;
    }

    public String getSN() {
        return sN;
    }

    public String getCommision() {
        return commision;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getTujuan() {
        return tujuan;
    }
}
