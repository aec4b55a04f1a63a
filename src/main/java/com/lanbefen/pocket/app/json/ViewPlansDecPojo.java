/*
 * One mobile plan row with rs, validity and desc, each kept as sent; every tab list in
 * ViewplansMainpojo holds these rows.
 */
package com.lanbefen.pocket.app.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ViewPlansDecPojo {

    @SerializedName("rs")
    @Expose
    private String rs;
    @SerializedName("validity")
    @Expose
    private String validity;
    @SerializedName("desc")
    @Expose
    private String desc;

    public String getRs() {
        return rs;
    }

    public String getValidity() {
        return validity;
    }

    public String getDesc() {
        return desc;
    }
}
