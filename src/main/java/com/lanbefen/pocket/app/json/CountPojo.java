/*
 * Holds the single value Gson reads from the JSON key Column1, kept as a string and returned
 * unchanged by the getter.
 */
package com.lanbefen.pocket.app.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountPojo {
    @SerializedName("Column1")
    @Expose
    private String Column1;

    public String getColumn1() {
        return Column1;
    }

    public void setColumn1(String mColumn1) {
        Column1 = mColumn1;
    }
}
