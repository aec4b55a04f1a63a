/*
 * Day report row: every recharge field of Last10Pojo plus SellPrice, kept as the string sent.
 */
package com.lanbefen.pocket.app.dayReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanbefen.pocket.app.json.Last10Pojo;

public class DayReportPojo extends Last10Pojo {

    @SerializedName("SellPrice")
    @Expose
    private String sellPrice;

    public String getSellPrice() {
        return sellPrice;
    }
}
