/*
 * Holds one entry read from JSON by Gson with five string fields, each passed through its getter
 * and setter without change.
 */
package com.lanbefen.pocket.app.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LastFivePojo {

    /**
     * Gson matches keys case-sensitively, so the JSON must spell Pesan and DOC capitalized, and
     * kode and penerima in lower case.
     */
    @SerializedName("kode")
    @Expose
    private String kode;
    @SerializedName("DOC")
    @Expose
    private String dOC;
    @SerializedName("penerima")
    @Expose
    private String penerima;
    /**
     * The key tipe_penerima maps to the camelCase field tipePenerima.
     */
    @SerializedName("tipe_penerima")
    @Expose
    private String tipePenerima;
    @SerializedName("Pesan")
    @Expose
    private String pesan;

    public String getKode() {
        return kode;
    }

    public void setKode(String kode) {
        this.kode = kode;
    }

    public String getDOC() {
        return dOC;
    }

    public void setDOC(String dOC) {
        this.dOC = dOC;
    }

    public String getPenerima() {
        return penerima;
    }

    public void setPenerima(String penerima) {
        this.penerima = penerima;
    }

    public String getTipePenerima() {
        return tipePenerima;
    }

    public void setTipePenerima(String tipePenerima) {
        this.tipePenerima = tipePenerima;
    }

    public String getPesan() {
        return pesan;
    }

    public void setPesan(String pesan) {
        this.pesan = pesan;
    }

}
