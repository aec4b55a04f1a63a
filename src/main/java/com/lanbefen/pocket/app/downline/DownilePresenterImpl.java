/*
 * Connects the downline screen to its network task. runDownlineList starts a new DownlineModel
 * with this presenter as its delegate. The model later calls back getData or errorDownline, and
 * this class turns each callback into a call on the view it was built with.
 */
package com.lanbefen.pocket.app.downline;

import com.lanbefen.pocket.app.json.DownlineListPojo;

import java.util.ArrayList;
import java.util.List;

public class DownilePresenterImpl implements IDownlinePresenter {
    /**
     * Receives every result and error; it is set once in the constructor.
     */
    IDownlineView iDownlineView;
    String Type ;


    public DownilePresenterImpl(IDownlineView iDownlineView) {
        this.iDownlineView = iDownlineView;
    }

    @Override
    public void runDownlineList() {
        // A new model is made on every run, because an AsyncTask instance can be executed only
        // once.
        DownlineModel downlineModel = new DownlineModel();
        // The delegate must be set before execute, because onPostExecute reports through it.
        downlineModel.delegate=this;
        downlineModel.execute();
    }



    @Override
    public void getBalTranDownlineList(ArrayList<BalTransDownlineListPojo> balTransDownlineListPojoArrayList) {
    }

    @Override
    public void getData(List<DownlineListPojo> downlineListPojo) {
        // The view is called once per element, and each call passes the whole list, so with three
        // items the adapter is installed three times. An empty list never reaches the view.
        for ( DownlineListPojo pojo : downlineListPojo) {
            if (!downlineListPojo.contains("Invalid user") && !downlineListPojo.contains("No record found")) {
                try {
                    // An exception while the list is shown becomes the data-not-found alert and
                    // does not propagate.
                    iDownlineView.downlineListAdapter(downlineListPojo);
                } catch (Exception e) {
                    iDownlineView.dataNotFoundError();
                }
            } else {
                iDownlineView.dataNotFoundError();
            }
        }
    }

    @Override
    public void errorDownline(String msg) {
        iDownlineView.downlineError();
    }

    @Override
    public void networkStatePresenterError() {
        iDownlineView.networkStateError();
    }
}
