/*
 * Last-five answer: the inherited Status text and a Data list of LastFivePojo rows, null when Data
 * is absent.
 */
package com.lanbefen.pocket.app.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LastFiveStatusPojo extends StatusResponsePojo {

    @SerializedName("Data")
    @Expose
    private List<LastFivePojo> data;

    public List<LastFivePojo> getData() {
        return data;
    }
}
