/*
 * Maps the JSON key 1 MONTHS, which has a space and a leading digit, onto the field _1MONTHS
 * through @SerializedName.
 */
package com.lanbefen.pocket.app.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Rs {
    @SerializedName("1 MONTHS")
    @Expose
    private String _1MONTHS;

    public String get1MONTHS() {
        return _1MONTHS;
    }

    public void set1MONTHS(String _1MONTHS) {
        this._1MONTHS = _1MONTHS;
    }

}
