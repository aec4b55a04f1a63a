/*
 * Screen actions for a loaded ticket list, a network failure or no data.
 */
package com.lanbefen.pocket.app.ticketReport;

import java.util.List;

public interface ITicketReportView {

    void ticketAdapter(List<ViewTicketReportPojo> ticketReportPojo);
    void networkConnectionError();
    void dataNotFoundError();


}
