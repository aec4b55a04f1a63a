/*
 * Binds a list of ticket report records to list rows, inflating a fresh row for each position and
 * copying the record's status, date, member ID, amount, network and mobile number into the row's
 * text views. Rows alternate between white and light purple backgrounds by position parity.
 */
package com.lanbefen.pocket.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lanbefen.pocket.app.R;
import com.lanbefen.pocket.app.ticketReport.ViewTicketReportPojo;

import java.util.List;

public class ViewTicketAdapterList extends ArrayAdapter<ViewTicketReportPojo> {

    private final Context context;
    List<ViewTicketReportPojo> list;
    public static int i;

    public ViewTicketAdapterList(Context context, List<ViewTicketReportPojo> list) {
        super(context,R.layout.view_ticket_report,list);
        this.context=context;
        // The same list object is handed to the superclass, which uses it for the row count, so
        // indexing it by position in getView stays in range while both refer to it.
        this.list=list;
    }

    @Override
    @SuppressLint("ViewHolder")
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call and convertView is never reused, which is why the
        // ViewHolder lint warning is suppressed. Passing parent with attachToRoot false applies
        // the parent's layout params without adding the row to it.
        View view = layoutInflater.inflate(R.layout.view_ticket_report, parent,false);
        TextView txtstatus =(TextView)view.findViewById(R.id.txtstatus);
        TextView txtdate =(TextView)view.findViewById(R.id.txtdate);
        TextView txttime =(TextView)view.findViewById(R.id.txttime);
        TextView txtmemid =(TextView)view.findViewById(R.id.txtmemid);

        TextView txtamount =(TextView)view.findViewById(R.id.txtamount);
        TextView txtoperator =(TextView)view.findViewById(R.id.txtoperator);
        TextView txtmob =(TextView)view.findViewById(R.id.txtmob);
        // The record is read from the field list by position, so the list must hold at least
        // position + 1 entries.
        ViewTicketReportPojo viewTicketReportPojo=list.get(position);
        txtstatus.setText(viewTicketReportPojo.getStatus());
        txtdate.setText(viewTicketReportPojo.getDOC());
        txtmemid.setText(viewTicketReportPojo.getMemberID());
        txtamount.setText(viewTicketReportPojo.getAmount());
        txtoperator.setText(viewTicketReportPojo.getNetwork());
        txtmob.setText(viewTicketReportPojo.getMobileNo());



        // alternate row colours
        if(position % 2 == 0){
            // Positions 0, 2, 4 and so on are white; the else branch colours positions 1, 3, 5 and
            // so on light purple.
            view.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        }else{
            view.setBackgroundColor(getContext().getResources().getColor(R.color.lightpurple));
        }
        return view;
    }
}
