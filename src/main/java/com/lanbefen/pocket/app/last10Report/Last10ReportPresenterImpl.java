/*
 * Presenter linking the report screen and the background model. It starts a new model task with
 * itself as the delegate. It then routes the returned list, or a network error, back to the view.
 */
package com.lanbefen.pocket.app.last10Report;

import android.support.v7.app.AppCompatActivity;

import com.lanbefen.pocket.app.json.Last10Pojo;
import com.lanbefen.pocket.app.recharge.IRechargeView;

import java.util.List;

public class Last10ReportPresenterImpl extends AppCompatActivity implements ILast10ReportPresenter {

    ILast10ReportView iLast10ReportView;
    IRechargeView iRechargeViewl;

    /**
     * Used by Last10ReportActivity, which passes itself as the view.
     */
    public Last10ReportPresenterImpl(ILast10ReportView iLast10ReportView) {

        this.iLast10ReportView=iLast10ReportView;
    }

    public Last10ReportPresenterImpl(IRechargeView iRechargeViewl, ILast10ReportView iLast10ReportView) {
    this.iRechargeViewl=iRechargeViewl;
        this.iLast10ReportView=iLast10ReportView;
    }

    @Override
    public void networkConnectionError() {

        iLast10ReportView.networkErrorToast();

    }

    @Override
    public void runLast10Model() {
        // A fresh task is created on each call, since an AsyncTask can be executed only once.
        Last10ReportModel last10ReportModel = new Last10ReportModel();
        last10ReportModel.delegate = this;
        last10ReportModel.execute();
    }

    @Override
    public void getLast10Response(List<Last10Pojo> last10PojoList) {

        if(last10PojoList != null && !last10PojoList.isEmpty()){
            iLast10ReportView.messageAdapterList(last10PojoList);
        }
        else{
            // Sends an empty message to the view's error handler.
            iLast10ReportView.last10ResponseErrorMessage("");
        }
    }



}
