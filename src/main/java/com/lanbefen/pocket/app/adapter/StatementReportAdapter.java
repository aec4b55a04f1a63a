/*
 * Fills one statement_report_listview row per statement record with date, member name, operator,
 * amount, serial number, commission, remarks and the mobile number taken from getTujuan. A new row
 * is inflated on each getView call. A null record yields a row left as inflated.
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
import com.lanbefen.pocket.app.statmentReport.StatementReportPojo;

import java.util.ArrayList;

public class StatementReportAdapter extends ArrayAdapter<StatementReportPojo> {

    private final Context context;
/**
 * Same list passed to super; getView indexes it by position.
 */
ArrayList<StatementReportPojo> statement;
    public StatementReportAdapter(Context context, ArrayList<StatementReportPojo> statement) {
        super(context, R.layout.statement_report_listview,statement);
        this.context = context;
        this.statement=statement;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        // convertView is ignored and a new row is inflated each time.
        View rowView = inflater.inflate(R.layout.statement_report_listview, parent, false);

        TextView txtDate = (TextView) rowView.findViewById(R.id.txtDate);
        TextView txtName = (TextView) rowView.findViewById(R.id.txtName);
        TextView txtOperator = (TextView) rowView.findViewById(R.id.txtOperator);
        TextView txtMobile = (TextView) rowView.findViewById(R.id.txtMobile);
        TextView txtAmount = (TextView) rowView.findViewById(R.id.txtAmount);
        TextView txtCommission = (TextView) rowView.findViewById(R.id.txtCommi);
        TextView txtBalance = (TextView) rowView.findViewById(R.id.txtBalance);
        TextView txtSN = (TextView) rowView.findViewById(R.id.txtSN);
        TextView txtRemark= (TextView) rowView.findViewById(R.id.txtRemark);
        // The list may hold null entries; the check below skips filling for them instead of
        // throwing.
        StatementReportPojo statementReportPojo = statement.get(position);

          if (statementReportPojo!=null) {
              txtDate.setText(statementReportPojo.getDateTime());
              txtName.setText(statementReportPojo.getMemberName());
              txtOperator.setText(statementReportPojo.getOPERATORNAME());
              // Amount and commission are shown as the raw strings from the record, with no number
              // formatting.
              txtAmount.setText(statementReportPojo.getAmount());
              txtSN.setText(statementReportPojo.getSN());
              txtCommission.setText(statementReportPojo.getCommision());
              txtRemark.setText(statementReportPojo.getRemarks());
              txtMobile.setText(statementReportPojo.getTujuan());
          }


        return rowView;
    }
}
