/*
 * Renders each transaction record as one row of the message_list_choice layout in a ListView.
 * getView inflates a new row and fills it with operator, status, amounts, transaction id, mobile
 * number and a reformatted date and time. It then colors the header strip and status text by
 * status. setOperatorImage picks the operator logo by matching parts of the operator name. Rows
 * are read from the list field by position, so that list must hold the same data the ArrayAdapter
 * superclass counts.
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
import com.lanbefen.pocket.app.json.Last10Pojo;
import com.lanbefen.pocket.app.util.Common;

import java.util.List;

public class LastTenAdapter  extends ArrayAdapter<Last10Pojo> {

    private final Context context;
    /**
     * Same reference handed to super in the constructor. getView indexes into it while getCount
     * comes from the superclass, so both see one list.
     */
    List<Last10Pojo> list;

    public LastTenAdapter(Context context, List<Last10Pojo> list) {
        super(context, R.layout.message_list_choice,list);
        this.context = context;
        this.list = list;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and convertView is never reused, so the ViewHolder
        // lint warning is suppressed above. Because each row is built from scratch, no text or
        // color from another position can carry over.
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
        Last10Pojo last10pojo = list.get(position);

        txtoperator.setText(last10pojo.getOperator());
        txtsuccess.setText(last10pojo.getStatus());
        // The amount string is parsed as a double and printed with no decimals, rounding half up:
        // "99.6" shows 100 and "150.4" shows 150. A null or non-numeric amount throws out of
        // getView, since nothing here catches it.
        txtamount.setText(String.format("%.0f",Double.parseDouble(last10pojo.getAmount())));
        txttransid.setText("Tx.ID:" + last10pojo.getSn());
        txtbalance.setText(String.format("%.0f",Double.parseDouble(last10pojo.getPreviousBalance())));
        txtmobilenumber.setText(last10pojo.getMobileNo());
        setOperatorImage(last10pojo.getOperator(),imgvoperator);
        txtdate.setText(last10pojo.getDateTime());
        String date = last10pojo.getDateTime();
        // The date string is read with the pattern M/d/yyyy hh:mm:ss aa and passed twice through
        // Common.getTime: once as dd/MM/yyyy for the date view and once as 12-hour hh:mm:ss a for
        // the time view. This replaces the raw text set two lines above.
        txtdate.setText(Common.getTime(date, "M/d/yyyy hh:mm:ss aa", "dd/MM/yyyy"));
        txttime.setText(Common.getTime(date, "M/d/yyyy hh:mm:ss aa", "hh:mm:ss a"));
        // Status decides the header and status text colors and is compared case-insensitively, so
        // "Success" also matches. A status outside the five listed values keeps the colors from
        // the layout, and a null status throws here.
        if (last10pojo.getStatus().equalsIgnoreCase("SUCCESS")) {
            linTop.setBackgroundColor(Color.parseColor("#367113"));
            txtsuccess.setTextColor(Color.parseColor("#0f9b12"));
        } else if (last10pojo.getStatus().equalsIgnoreCase("FAIL") || last10pojo.getStatus().equalsIgnoreCase("WRONG NUMBER") || last10pojo.getStatus().equalsIgnoreCase("WAITING") ) {
            linTop.setBackgroundColor(Color.parseColor("#f50300"));
            txtsuccess.setTextColor(Color.parseColor("#ff0000"));
        } else if (last10pojo.getStatus().equalsIgnoreCase("PROCESS")){
            linTop.setBackgroundColor(Color.parseColor("#ffd149"));
            txtsuccess.setTextColor(Color.parseColor("#e6891d"));
        }
        return rowView;
    }

    /**
     * Chooses a logo by lower-casing the operator name and testing each key as a substring. The
     * first matching branch wins, so the order of the branches matters. A name that matches no key
     * gets the generic operater drawable, and a null name throws at toLowerCase.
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
