/*
 * Purchase report presenter contract: the activity triggers requests and network errors, and the
 * model reports back results or errors.
 */
package com.lanbefen.pocket.app.purchaseReport;

import java.util.List;

public interface IPurchaseReportPresenter {

    void purchaseReportModel();

    void getBalanceTransferReport(List<PurchaseReportPojo>  report);

    void networkStateError();

    void getError(String error);

    void validation();
}
