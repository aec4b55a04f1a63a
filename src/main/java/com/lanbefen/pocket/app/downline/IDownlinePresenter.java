/*
 * Callbacks a downline presenter offers. The view starts a fetch or reports being offline, and the
 * network model returns either the parsed list or the raw failing response.
 */
package com.lanbefen.pocket.app.downline;

import com.lanbefen.pocket.app.json.DownlineListPojo;

import java.util.ArrayList;
import java.util.List;

public interface IDownlinePresenter {
    //run Presenter
    void runDownlineList();
    void networkStatePresenterError();
    void errorDownline(String msg);

    //Presenter fetch data & calling acrivity
    void getData(List<DownlineListPojo> downlineListPojo);

    void getBalTranDownlineList(ArrayList<BalTransDownlineListPojo> balTransDownlineListPojoArrayList);
}
