/*
 * Callbacks the background tasks use to hand back response lists, statuses and errors, plus a form
 * check the presenter can run.
 */
package com.lanbefen.pocket.app.balanceReverse;

import com.lanbefen.pocket.app.json.DownlineListPojo;
import com.lanbefen.pocket.app.json.LastFivePojo;

import java.util.List;

public interface IBalanceReversePresenter {
    public void getLastFiveResponse(List<LastFivePojo> messages);
    public void getDownlineList(List<DownlineListPojo> downlineListPojos);
    public void getStatus(String statusmsg);
    public void validation();
    public void messageError(String msg);
    public void errorDownline(String result);
}
