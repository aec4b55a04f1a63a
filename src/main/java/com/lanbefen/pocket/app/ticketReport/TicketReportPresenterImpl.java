/*
 * Connects the ticket report view to its request. It starts a new TicketReportModel with itself as
 * delegate, then turns the list it gets back into either an adapter update or a not-found message.
 */
package com.lanbefen.pocket.app.ticketReport;

import java.util.List;

public class TicketReportPresenterImpl implements ITicketReportPresenter {

    ITicketReportView iTicketReportView;

    public TicketReportPresenterImpl(ITicketReportView iTicketReportView)
    {
        this.iTicketReportView=iTicketReportView;
    }

    @Override
    public void ticketReportModel()
    {
        // An AsyncTask runs only once, so each request needs a new model.
        TicketReportModel model = new TicketReportModel();
        model. delegate =this; //receive the result of the async call
        model.execute();
    }

    @Override
    public void getViewTicketReport(List<ViewTicketReportPojo> viewTicketReportPojos)
    {
        if (viewTicketReportPojos == null || viewTicketReportPojos.isEmpty())
            {
            iTicketReportView.dataNotFoundError();
            }

        else
            {
                iTicketReportView.ticketAdapter(viewTicketReportPojos);
            }

    }

    @Override
    public void networkConnectionError()
    {
        iTicketReportView.networkConnectionError();
    }


}
