/*
 * Sits between the report screen and BalanceTransferReportModel. It pulls the type and date from
 * the view, starts one model per request with itself as delegate, and maps the model's results
 * onto view calls.
 */
package com.lanbefen.pocket.app.balanceTransferReport;

import com.lanbefen.pocket.app.json.BalanceTranferpojo;

import java.util.List;

public class BalanceTransferReportPresenterImpl implements IBalanceTransferReportPresenter {
    IBalanceTransferReportView iBalanceTransferReportView;

    public BalanceTransferReportPresenterImpl(IBalanceTransferReportView iBalanceTransferReportView) {
        this.iBalanceTransferReportView = iBalanceTransferReportView;
    }

    @Override
    public void networkConnectionError() {
        iBalanceTransferReportView.networkError();
    }

    @Override
    public void runBalanceTransferReportModel() {
        String reportType = iBalanceTransferReportView.getReportType();
        String date = iBalanceTransferReportView.getDate();
        // A new model for every request, since an AsyncTask instance can be executed only once.
        BalanceTransferReportModel model = new BalanceTransferReportModel();
        model.delegate = this;
        model.execute(reportType, date);
    }

    @Override
    public void getBalanceTransferReport(List<BalanceTranferpojo> pojoList) {
        if (pojoList == null || pojoList.isEmpty()) {
            iBalanceTransferReportView.dataNotFoundError();
        } else {
            iBalanceTransferReportView.balanceTransferReportAdapter(pojoList);
        }
    }

    @Override
    public void getError(List<BalanceTranferpojo> pojoList) {
        // The list is ignored; the view only shows its no-data alert.
        iBalanceTransferReportView.recordnotFound();
    }
}
