/*
 * Callbacks that a balance-transfer presenter receives: error messages, downline member lists,
 * last-five transaction results and a status string, each passed in by the code that fetched them.
 */
package com.lanbefen.pocket.app.balanceTransfer;

import com.lanbefen.pocket.app.json.DownlineListPojo;
import com.lanbefen.pocket.app.json.LastFivePojo;

import java.util.ArrayList;
import java.util.List;

public interface IBalanceTransferPresenter {
    void messageError(String msg);

    void getBalTranDownlineList(ArrayList<DownlineListPojo> list);
    void errorDownline(String msg);

    void getLastFiveResponse(List<LastFivePojo> lastFiveResponse);

    void getDownlineList(List<DownlineListPojo> list_normal);

    void getStatus(String status);


}
