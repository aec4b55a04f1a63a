/*
 * Day report answer: the inherited Status text and a Data list of rows, each a recharge row with a
 * sell price.
 */
package com.lanbefen.pocket.app.dayReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanbefen.pocket.app.json.StatusResponsePojo;

import java.util.List;

public class DayReportStatusPojo extends StatusResponsePojo {

    @SerializedName("Data")
    @Expose
    private List<DayReportPojo> data;

    public List<DayReportPojo> getData() {
        return data;
    }
}
