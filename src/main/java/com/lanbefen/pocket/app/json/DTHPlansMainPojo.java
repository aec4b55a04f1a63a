/*
 * DTH plan answer split by key into the "Plan" list and the "Add-On Pack" list; that key holds
 * spaces and a hyphen, so only the annotation can map it.
 */
package com.lanbefen.pocket.app.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DTHPlansMainPojo {

    @SerializedName("Add-On Pack")
    @Expose
    private List<DTHPlansAddOnPojo> addOnPack;
    @SerializedName("Plan")
    @Expose
    private List<DTHPlansPojo> plan;

    public List<DTHPlansAddOnPojo> getAddOnPack() {
        return addOnPack;
    }

    public List<DTHPlansPojo> getPlan() {
        return plan;
    }
}
