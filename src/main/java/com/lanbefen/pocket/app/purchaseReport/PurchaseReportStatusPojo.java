/*
 * Purchase report answer: the inherited Status text and a Data list of PurchaseReportPojo rows,
 * null when Data is absent.
 */
package com.lanbefen.pocket.app.purchaseReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanbefen.pocket.app.json.StatusResponsePojo;

import java.util.List;

public class PurchaseReportStatusPojo extends StatusResponsePojo {

    @SerializedName("Data")
    @Expose
    private List<PurchaseReportPojo> data;

    public List<PurchaseReportPojo> getData() {
        return data;
    }
}
