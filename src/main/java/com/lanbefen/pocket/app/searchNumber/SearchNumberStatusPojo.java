/*
 * Number search answer: the inherited Status plus a Data list of matching rows shaped like
 * Last10Pojo, null if the key is missing.
 */
package com.lanbefen.pocket.app.searchNumber;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanbefen.pocket.app.json.SearchMobileNumberpojo;
import com.lanbefen.pocket.app.json.StatusResponsePojo;

import java.util.List;

public class SearchNumberStatusPojo extends StatusResponsePojo {

    @SerializedName("Data")
    @Expose
    private List<SearchMobileNumberpojo> data;

    public List<SearchMobileNumberpojo> getData() {
        return data;
    }
}
