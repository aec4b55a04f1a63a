/*
 * Balance transfer report answer filled by Gson: the inherited Status plus a Data list of transfer
 * rows, null when the Data key is absent.
 */
package com.lanbefen.pocket.app.balanceTransferReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanbefen.pocket.app.json.BalanceTranferpojo;
import com.lanbefen.pocket.app.json.StatusResponsePojo;

import java.util.List;

public class BalanceTransferStatusPojo extends StatusResponsePojo {

    @SerializedName("Data")
    @Expose
    private List<BalanceTranferpojo> data;

    public List<BalanceTranferpojo> getData() {
        return data;
    }
}
