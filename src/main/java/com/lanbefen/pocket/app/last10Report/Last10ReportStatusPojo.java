/*
 * Last-ten report answer: the inherited Status plus a Data list of plain Last10Pojo rows, the row
 * type that the day and search rows extend.
 */
package com.lanbefen.pocket.app.last10Report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanbefen.pocket.app.json.Last10Pojo;
import com.lanbefen.pocket.app.json.StatusResponsePojo;

import java.util.List;

public class Last10ReportStatusPojo extends StatusResponsePojo {

    @SerializedName("Data")
    @Expose
    private List<Last10Pojo> data;

    public List<Last10Pojo> getData() {
        return data;
    }
}
