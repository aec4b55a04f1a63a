/*
 * Downline answer: the inherited Status text plus a Data list of members with id, name, mobile
 * number and balance, null when Data is absent.
 */
package com.lanbefen.pocket.app.downline;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanbefen.pocket.app.json.DownlineListPojo;
import com.lanbefen.pocket.app.json.StatusResponsePojo;

import java.util.List;

public class DownlineStatusPojo extends StatusResponsePojo {

    @SerializedName("Data")
    @Expose
    private List<DownlineListPojo> data;

    public List<DownlineListPojo> getData() {
        return data;
    }
}
