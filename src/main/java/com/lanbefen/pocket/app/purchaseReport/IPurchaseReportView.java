/*
 * View contract the presenter uses to read the chosen type and day codes and to show the report
 * list or errors.
 */
package com.lanbefen.pocket.app.purchaseReport;

import java.util.List;

public interface IPurchaseReportView {

    void spTypeError();

    void spDaysError();

    void networkStateError();

    String getType();

    String getDays();

    void dataNotFoundError();

    void purchaseAdapterList(List<PurchaseReportPojo> p);

    void puchaseError(String data);
}
