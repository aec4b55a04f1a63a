/*
 * Gson maps each JSON key to its list by the exact annotation text, so keys that are not valid
 * Java names, such as "2G" or "3G/4G", still land in fields. A key missing from the answer leaves
 * its list null, so a page reading it must handle null as well as an empty list.
 */
package com.lanbefen.pocket.app.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Mobile plans by tab, each key holding the plans of one BrowsePlanTabPager page.
 */
public class ViewplansMainpojo {

    @SerializedName("FULLTT")
    @Expose
    private List<ViewPlansDecPojo> fULLTT;
    @SerializedName("TOPUP")
    @Expose
    private List<ViewPlansDecPojo> tOPUP;
    /**
     * A field name cannot start with a digit, hence the underscore; the annotation keeps the key
     * "2G".
     */
    @SerializedName("2G")
    @Expose
    private List<ViewPlansDecPojo> _2G;
    @SerializedName("3G/4G")
    @Expose
    private List<ViewPlansDecPojo> _3G4G;
    @SerializedName("RATECUTTER")
    @Expose
    private List<ViewPlansDecPojo> rATECUTTER;
    @SerializedName("SMS")
    @Expose
    private List<ViewPlansDecPojo> sMS;
    /**
     * Matching is exact and case-sensitive, so the key must stay spelled "Romaing".
     */
    @SerializedName("Romaing")
    @Expose
    private List<ViewPlansDecPojo> romaing;
    @SerializedName("COMBO")
    @Expose
    private List<ViewPlansDecPojo> cOMBO;
    @SerializedName("FRC")
    @Expose
    private List<ViewPlansDecPojo> fRC;

    public List<ViewPlansDecPojo> getfULLTT() {
        return fULLTT;
    }

    public List<ViewPlansDecPojo> gettOPUP() {
        return tOPUP;
    }

    public List<ViewPlansDecPojo> get_2G() {
        return _2G;
    }

    public List<ViewPlansDecPojo> get_3G4G() {
        return _3G4G;
    }

    public List<ViewPlansDecPojo> getrATECUTTER() {
        return rATECUTTER;
    }

    public List<ViewPlansDecPojo> getsMS() {
        return sMS;
    }

    public List<ViewPlansDecPojo> getRomaing() {
        return romaing;
    }

    public List<ViewPlansDecPojo> getcOMBO() {
        return cOMBO;
    }

    public List<ViewPlansDecPojo> getfRC() {
        return fRC;
    }
}
