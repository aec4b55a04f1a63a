/*
 * Shows the ticket report list. On creation it checks connectivity and either starts the request
 * through the presenter or shows the network error at once. The presenter later calls back into
 * ticketAdapter, dataNotFoundError or networkConnectionError on the main thread. The list view is
 * found before the request starts, so ticketAdapter can fill it when the result arrives.
 */
package com.lanbefen.pocket.app.ticketReport;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.Toast;

import com.lanbefen.pocket.app.R;
import com.lanbefen.pocket.app.adapter.ViewTicketAdapterList;
import com.lanbefen.pocket.app.alert.AlertImpl;
import com.lanbefen.pocket.app.util.NetworkState;
import com.lanbefen.pocket.app.util.messagesPackage.MessageClass;

import java.util.List;

public class TicketReportActivity extends AppCompatActivity implements ITicketReportView {

    TicketReportPresenterImpl ticketReportPresenter;
    AlertImpl alert;
    Context context = this;
    NetworkState ns = new NetworkState();
    MessageClass messageClass;
    String type;
    ListView listview;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lastfive);
        setLogo();
        alert = new AlertImpl(this);
        ticketReportPresenter = new TicketReportPresenterImpl(this);
        listview=(ListView)findViewById(R.id.list_lastten);
        // With no connection no request is made; the presenter just routes the error back to
        // networkConnectionError here.
        if (ns.isInternetAvailable(context))
        {
        ticketReportPresenter.ticketReportModel();
        }
        else {
        ticketReportPresenter.networkConnectionError();
        }

    }
    private void setLogo(){
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setLogo(R.mipmap.ic_launcher);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(messageClass.ACTIVITY_TITLE_TICKET_REPORT);
    }



    @Override
    public void networkConnectionError()
    {

        Toast.makeText(context, messageClass.NETWORK_CONNECTION_ERROR, Toast.LENGTH_LONG).show();
    }

    @Override
    public void dataNotFoundError()
    {
        // Reached whenever the presenter receives a null or empty list.
        alert.successAlert(messageClass.DATA_NOT_AVAILABLE);
    }

    @Override
    public void ticketAdapter(List<ViewTicketReportPojo> ticketReportPojo)
    {
        // A new adapter is made for each result, so each delivered list replaces what the view
        // showed before.
        ViewTicketAdapterList lists=new ViewTicketAdapterList(context,ticketReportPojo);
        listview.setAdapter(lists);
    }
}
