/*
 * Starts the ticket report request and receives its list or a network failure.
 */
package com.lanbefen.pocket.app.ticketReport;

import java.util.List;

public interface ITicketReportPresenter {

    void ticketReportModel();
    void getViewTicketReport(List<ViewTicketReportPojo> viewTicketReportPojoArrays);
    void networkConnectionError();
}
