/*
 * Renders purchase report records as rows of purchase_list_report showing time, remarks, debit,
 * credit, hours, balance and date. Rows alternate between two background colors.
 */
package com.lanbefen.pocket.app.adapter;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lanbefen.pocket.app.R;
import com.lanbefen.pocket.app.purchaseReport.PurchaseReportPojo;

import java.util.List;

public class PurchaseAdapterlist extends ArrayAdapter<PurchaseReportPojo> {

    private final Context context;
    List<PurchaseReportPojo> list;
    ProgressDialog pDialog;

    public PurchaseAdapterlist(Context context,List<PurchaseReportPojo> list) {
        super(context, R.layout.purchase_list_report,list);
        this.context = context;
        this.list=list;
    }



    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        // Inflates a new row on each call and ignores convertView.
        View rowView = inflater.inflate(R.layout.purchase_list_report, parent, false);

        TextView txtdate = (TextView) rowView.findViewById(R.id.txtdate);
        TextView txttime = (TextView) rowView.findViewById(R.id.txttime);
        TextView txtremark = (TextView) rowView.findViewById(R.id.txtremark);
        TextView txtdebit = (TextView) rowView.findViewById(R.id.txtdebit);
        TextView txtcredit = (TextView) rowView.findViewById(R.id.txtcredit);
        TextView txtbalance = (TextView) rowView.findViewById(R.id.txtbalance);
        TextView txthrs = (TextView) rowView.findViewById(R.id.txthrs);

        PurchaseReportPojo purchaseReportPojo = list.get(position);

        // Both the time view and the hours view show getHrs.
        txttime.setText(purchaseReportPojo.getHrs());


        txtremark.setText(purchaseReportPojo.getRemarks());

        txtdebit.setText(purchaseReportPojo.getDebit());

        txtcredit.setText(purchaseReportPojo.getCredit());

        txthrs.setText(purchaseReportPojo.getHrs());

        txtbalance.setText(purchaseReportPojo.getBalance());
        // Keeps only the text before the first space of the transaction date, so "D T" shows "D".
        // A null date throws inside the try: the trace is printed and the date view stays as
        // inflated.
        try {
            txtdate.setText(purchaseReportPojo.getTransDate().split(" ")[0]);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        // Even positions get white and odd positions lightpurple, so position 0 is white, 1 purple
        // and 2 white again.
        if(position%2==0)
            rowView.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        else
            rowView.setBackgroundColor(getContext().getResources().getColor(R.color.lightpurple));


        return rowView;
    }
}
