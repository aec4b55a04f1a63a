/*
 * Connects the purchase report screen to the network model. It reads the selected codes from the
 * view, starts a fresh model task with itself as delegate, and relays the model's results and
 * errors back to the view.
 */
package com.lanbefen.pocket.app.purchaseReport;

import android.util.Log;

import java.util.List;

public class PurchaseReportPresenterImpl implements IPurchaseReportPresenter {

    IPurchaseReportView iPurchaseReportView;

    public PurchaseReportPresenterImpl(IPurchaseReportView iPurchaseReportView) {
        this.iPurchaseReportView = iPurchaseReportView;
    }

    @Override
    public void networkStateError() {
        iPurchaseReportView.networkStateError();
    }

    @Override
    public void purchaseReportModel() {
        String type=iPurchaseReportView.getType();
        String dayCode=iPurchaseReportView.getDays();
        // A new task is needed per request because an AsyncTask instance cannot be executed twice.
        PurchaseReportModel purchaseReportModel = new PurchaseReportModel();
        purchaseReportModel.delegate=this;
        // The type code comes before the day code, which matches the order the model reads them
        // in.
        purchaseReportModel.execute(type,dayCode);
        Log.i("Type",type);
        Log.i("daycode",dayCode);
    }

    @Override
    public void getBalanceTransferReport(List<PurchaseReportPojo> report) {
        // The view's list is set inside the loop, and once for an empty report, so that the
        // previous list is not left on screen.
        for(PurchaseReportPojo p:report)
        {
            iPurchaseReportView.purchaseAdapterList(report);
        }
        if(report.isEmpty())
        {
            iPurchaseReportView.purchaseAdapterList(report);
        }

    }

    @Override
    public void getError(String error) {
        iPurchaseReportView.puchaseError(error);
    }

    @Override
    public void validation() {

    }
}
