/*
 * Builds one message_list_choice row per day-report record for a ListView. Each row shows
 * operator, status, sell price, previous balance, transaction id, mobile number, logo, date and
 * time, and is colored by status. Everything after the operator and status is wrapped in a try
 * block, so a bad record yields a partly filled row instead of an exception. setOperatorImage maps
 * the operator name to a logo through ordered substring tests.
 */
package com.lanbefen.pocket.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbefen.pocket.app.R;
import com.lanbefen.pocket.app.dayReport.DayReportPojo;
import com.lanbefen.pocket.app.util.Common;

import java.util.List;

public class MessageAdapterList extends ArrayAdapter<DayReportPojo> {

    private final Context context;
    /**
     * Holds the list given to super; getView reads each record from it by position.
     */
    List<DayReportPojo> list;

    public MessageAdapterList(Context context, List<DayReportPojo> list) {
        super(context, R.layout.message_list_choice,list);
        this.context = context;
        this.list = list;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // No view recycling: every call inflates a fresh row, so nothing from a previous position
        // survives.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        View rowView = inflater.inflate(R.layout.message_list_choice, parent, false);

        TextView txtdate = (TextView) rowView.findViewById(R.id.txtdate);
        TextView txttime = (TextView) rowView.findViewById(R.id.txttime);
        TextView txtoperator = (TextView) rowView.findViewById(R.id.txtoperator);
        TextView txtamount = (TextView) rowView.findViewById(R.id.txtamount);
        TextView txttransid = (TextView) rowView.findViewById(R.id.txttransid);
        TextView txtbalance = (TextView) rowView.findViewById(R.id.txtbalance);
        TextView txtmobilenumber = (TextView) rowView.findViewById(R.id.txtmobno);
        TextView txtsuccess = (TextView) rowView.findViewById(R.id.imgsuccess);
        ImageView imgvoperator = (ImageView) rowView.findViewById(R.id.imgoperator);
        LinearLayout linTop = (LinearLayout) rowView.findViewById(R.id.linTop);
        DayReportPojo dayReportPojo = list.get(position);

        // Operator and status are set before the try block, so they show even when a later step
        // fails.
        txtoperator.setText(dayReportPojo.getOperator());
        txtsuccess.setText(dayReportPojo.getStatus());
        // Steps run in order and the first exception ends the block. If the sell price is not a
        // number, the balance, transaction id, mobile number, logo, date, time and colors all stay
        // at their layout defaults. The catch takes every Exception, including one from a null
        // status or operator.
        try {
            // Sell price is printed without decimals using half-up rounding, so "49.5" shows 50
            // and "49.4" shows 49.
            txtamount.setText(String.format("%.0f", Double.parseDouble(dayReportPojo.getSellPrice())));
            txtbalance.setText(String.format("%.0f",Double.parseDouble(dayReportPojo.getPreviousBalance())));
            txttransid.setText("Tx.ID:" + dayReportPojo.getSn());
            txtmobilenumber.setText(dayReportPojo.getMobileNo());
            setOperatorImage(dayReportPojo.getOperator(),imgvoperator);
            txtdate.setText(dayReportPojo.getDateTime());
            String date = dayReportPojo.getDateTime();
            // Converts from M/d/yyyy hh:mm:ss aa into dd/MM/yyyy for the date view, replacing the
            // raw string set just above, and into 12-hour hh:mm:ss a for the time view.
            txtdate.setText(Common.getTime(date, "M/d/yyyy hh:mm:ss aa", "dd/MM/yyyy"));
            txttime.setText(Common.getTime(date, "M/d/yyyy hh:mm:ss aa", "hh:mm:ss a"));
            // Status is matched case-insensitively. Any status other than SUCCESS, FAIL, WRONG
            // NUMBER, WAITING and PROCESS leaves the layout colors unchanged.
            if (dayReportPojo.getStatus().equalsIgnoreCase("SUCCESS")) {
                linTop.setBackgroundColor(Color.parseColor("#367113"));
                txtsuccess.setTextColor(Color.parseColor("#0f9b12"));
            } else if (dayReportPojo.getStatus().equalsIgnoreCase("FAIL") || dayReportPojo.getStatus().equalsIgnoreCase("WRONG NUMBER") || dayReportPojo.getStatus().equalsIgnoreCase("WAITING") ) {
                linTop.setBackgroundColor(Color.parseColor("#f50300"));
                txtsuccess.setTextColor(Color.parseColor("#ff0000"));
            } else if (dayReportPojo.getStatus().equalsIgnoreCase("PROCESS")){
                linTop.setBackgroundColor(Color.parseColor("#ffd149"));
                txtsuccess.setTextColor(Color.parseColor("#e6891d"));
            }
        }catch (Exception e){
            // malformed rows are shown partially filled
        }

        return rowView;
    }

    /**
     * The first key found as a substring of the lower-cased name decides the logo, so branch order
     * matters. Names that match nothing fall back to the generic operater drawable.
     */
    private void setOperatorImage(String operatorname, ImageView imgvoperator) {
        if (operatorname.toLowerCase().contains("AIRCEL".toLowerCase())) {
            imgvoperator.setImageResource(R.drawable.aircel_rgh);
        } else if (operatorname.toLowerCase().contains("AIRTELDTH".toLowerCase())) {
            imgvoperator.setImageResource(R.drawable.airtel_dth);
        } else if (operatorname.toLowerCase().contains("AIRTEL".toLowerCase())) {
            imgvoperator.setImageResource(R.drawable.airtel_rgh);
        } else if (operatorname.toLowerCase().contains("JIO".toLowerCase())) {
            imgvoperator.setImageResource(R.mipmap.jio);

        } else if (operatorname.toLowerCase().contains("BSNL".toLowerCase())) {
            imgvoperator.setImageResource(R.drawable.bsnl_rgh);
        } else if (operatorname.toLowerCase().contains("DOCOMO".toLowerCase())) {
            imgvoperator.setImageResource(R.drawable.tatadocomo_rgh);
        } else if (operatorname.toLowerCase().contains("MTNL".toLowerCase())) {
            imgvoperator.setImageResource(R.drawable.mtnl_logo);
        } else if (operatorname.toLowerCase().contains("UNINOR".toLowerCase())) {
            imgvoperator.setImageResource(R.drawable.telenor);
        } else if (operatorname.toLowerCase().contains("VIDEOCON".toLowerCase())) {
            imgvoperator.setImageResource(R.drawable.videocon_logo);
        } else if (operatorname.toLowerCase().contains("Idea".toLowerCase())) {
            imgvoperator.setImageResource(R.drawable.idea);
        } else if (operatorname.toLowerCase().contains("LOOP".toLowerCase())) {
            imgvoperator.setImageResource(R.drawable.loop);
        } else if (operatorname.toLowerCase().contains("MTS".toLowerCase())) {
            imgvoperator.setImageResource(R.drawable.mts_india);
        } else if (operatorname.toLowerCase().contains("TATAINDICOM".toLowerCase())) {
            imgvoperator.setImageResource(R.drawable.tataindicom_logo);
        } else if (operatorname.toLowerCase().contains("VIRGIN".toLowerCase())) {
            imgvoperator.setImageResource(R.drawable.virgin);
        } else if (operatorname.toLowerCase().contains("VODAFONE".toLowerCase())) {
            imgvoperator.setImageResource(R.drawable.vodafon_rgh);
        } else if (operatorname.toLowerCase().contains("Reliance".toLowerCase())) {
            imgvoperator.setImageResource(R.drawable.reliancegsm_rgh);
        } else if (operatorname.toLowerCase().contains("DISH".toLowerCase())) {
            imgvoperator.setImageResource(R.drawable.dishtv_dth);
        } else if (operatorname.toLowerCase().contains("SUNDIRECT".toLowerCase())) {
            imgvoperator.setImageResource(R.drawable.sun_dth);
        } else if (operatorname.toLowerCase().contains("TATA SKY".toLowerCase())) {
            // Spaced and joined spellings both resolve to tatasky.
            imgvoperator.setImageResource(R.drawable.tatasky);
        } else if (operatorname.toLowerCase().contains("TATASKY".toLowerCase())) {
            imgvoperator.setImageResource(R.drawable.tatasky);
        } else if (operatorname.toLowerCase().contains("VIDEOCON".toLowerCase())) {
            imgvoperator.setImageResource(R.drawable.videocon_dth);
        } else {
            imgvoperator.setImageResource(R.drawable.operater);
        }

    }
}
