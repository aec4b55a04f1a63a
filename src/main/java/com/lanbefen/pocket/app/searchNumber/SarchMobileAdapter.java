/*
 * Builds one list row per search result, filling operator, status, amount, previous balance,
 * transaction id, number, and a date and a time taken from one timestamp, then colouring the
 * header and status by the status text. getView reads the record by position from the list given
 * to the constructor and calls setOperatorImage, which picks a logo by case-insensitive substring
 * match on the operator name. Any exception while filling the row is caught, so the row is still
 * returned with whatever fields were set before the failure.
 */
package com.lanbefen.pocket.app.searchNumber;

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
import com.lanbefen.pocket.app.json.SearchMobileNumberpojo;
import com.lanbefen.pocket.app.util.Common;

import java.util.List;

/**
 * SarchMobileAdapter class is used for display the data of search number
 */

class SarchMobileAdapter extends ArrayAdapter<SearchMobileNumberpojo> {
    private final Context context;
    /*Getting the values from array list */
    List<SearchMobileNumberpojo> list;

    /**
     * Holds the same list object given to ArrayAdapter, so getView reads records from the list the
     * activity passed in.
     */
    public SarchMobileAdapter(Context context, List<SearchMobileNumberpojo> pojoList) {
        super(context, R.layout.message_list_choice, pojoList);

        this.context = context;
        this.list = pojoList;
    }

    /**
     * Inflates a new row on every call without reusing convertView, which the ViewHolder lint
     * suppression covers; position must be a valid index into list.
     */
    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing parent with attachToRoot false takes the root layout params from the list view
        // while leaving the adding of the row to the list itself.
        View rowView = inflater.inflate(R.layout.message_list_choice, parent, false);
        TextView txtdate = (TextView) rowView.findViewById(R.id.txtdate);
        TextView txttime = (TextView) rowView.findViewById(R.id.txttime);
        TextView txtoperator = (TextView) rowView.findViewById(R.id.txtoperator);
        TextView txtamount = (TextView) rowView.findViewById(R.id.txtamount);
        TextView txtTransid = (TextView) rowView.findViewById(R.id.txttransid);
        TextView txtbalance = (TextView) rowView.findViewById(R.id.txtbalance);
        TextView txtmobno = (TextView) rowView.findViewById(R.id.txtmobno);
        TextView txtStatus = (TextView) rowView.findViewById(R.id.imgsuccess);
        ImageView imgOperator = (ImageView) rowView.findViewById(R.id.imgoperator);
        LinearLayout linTop = (LinearLayout) rowView.findViewById(R.id.linTop);


        // Operator and status are set before the try, so they still show when a later field fails.
        SearchMobileNumberpojo searchMobileno_pojo = list.get(position);
        txtoperator.setText(searchMobileno_pojo.getOperator());
        txtStatus.setText(searchMobileno_pojo.getStatus());
        /*Exception handle*/
        try {
            // Amounts arrive as text, are parsed, then printed with no decimals, rounding half up:
            // "99.5" becomes "100" and "150.25" becomes "150". A non-numeric or null amount throws
            // here, leaving the amount and every later field in this block unset.
            txtamount.setText(String.format("%.0f", Double.parseDouble(searchMobileno_pojo.getAmount())));
            txtbalance.setText(String.format("%.0f", Double.parseDouble(searchMobileno_pojo.getPreviousBalance())));
            txtTransid.setText("Tx.ID:" + searchMobileno_pojo.getSn());
            txtmobno.setText(searchMobileno_pojo.getMobileNo());
            // The operator name is lower-cased inside setOperatorImage, so a null operator throws
            // there and the date, time and colours are skipped.
            setOperatorImage(searchMobileno_pojo.getOperator(), imgOperator);
            txtdate.setText(searchMobileno_pojo.getDateTime());

            String dateTime = searchMobileno_pojo.getDateTime();
            // The same timestamp is passed with the source pattern M/d/yyyy hh:mm:ss aa and then a
            // date-only and a time-only target pattern; the raw text set above stays only if these
            // calls throw.
            txtdate.setText(Common.getTime(dateTime, "M/d/yyyy hh:mm:ss aa", "dd/MM/yyyy"));
            txttime.setText(Common.getTime(dateTime, "M/d/yyyy hh:mm:ss aa", "hh:mm:ss a"));
            /*Set the status color SUCCESS - Green, FAIL- Red , WRONG NUMBER/WAITING - Red , PROCESS - Yellow*/
            if (searchMobileno_pojo.getStatus().equalsIgnoreCase("SUCCESS")) {

                // The comparisons ignore case, so "success" gets the green header and status text
                // too.
                linTop.setBackgroundColor(Color.parseColor("#367113"));
                txtStatus.setTextColor(Color.parseColor("#0f9b12"));


            } else if (searchMobileno_pojo.getStatus().equalsIgnoreCase("FAIL") || searchMobileno_pojo.getStatus().equalsIgnoreCase("WRONG NUMBER") || searchMobileno_pojo.getStatus().equalsIgnoreCase("WAITING")) {

                // Fail, wrong number and waiting all share the red header and text.
                linTop.setBackgroundColor(Color.parseColor("#f50300"));
                txtStatus.setTextColor(Color.parseColor("#ff0000"));


            } else if (searchMobileno_pojo.getStatus().equalsIgnoreCase("PROCESS")) {
                // Any status outside the tested values, or a null one, keeps the layout's default
                // colours.
                linTop.setBackgroundColor(Color.parseColor("#ffd149"));
                txtStatus.setTextColor(Color.parseColor("#e6891d"));

            }
        } catch (Exception e) {

        }

        // Returned even after a caught exception, so a malformed record still shows, partly
        // filled, without breaking the list.
        return rowView;
    }

    /*Set the operator image*/
    private void setOperatorImage(String operator, ImageView imgOperator) {

        // Tests run in order and the first match wins; both sides are lower-cased, so matching
        // ignores case.
        if (operator.toLowerCase().contains("AIRCEL".toLowerCase())) {
            imgOperator.setImageResource(R.drawable.aircel_rgh);
        } else if (operator.toLowerCase().contains("AIRTELDTH".toLowerCase())) {
            imgOperator.setImageResource(R.drawable.airtel_dth);
        } else if (operator.toLowerCase().contains("AIRTEL".toLowerCase())) {
            imgOperator.setImageResource(R.drawable.airtel_rgh);
        } else if (operator.toLowerCase().contains("JIO".toLowerCase())) {
            imgOperator.setImageResource(R.mipmap.jio);
        } else if (operator.toLowerCase().contains("BSNL".toLowerCase())) {
            imgOperator.setImageResource(R.drawable.bsnl_rgh);
        } else if (operator.toLowerCase().contains("DOCOMO".toLowerCase())) {
            imgOperator.setImageResource(R.drawable.tatadocomo_rgh);

        } else if (operator.toLowerCase().contains("MTNL".toLowerCase())) {
            imgOperator.setImageResource(R.drawable.mtnl_logo);

        } else if (operator.toLowerCase().contains("UNINOR".toLowerCase())) {
            imgOperator.setImageResource(R.drawable.telenor);
        } else if (operator.toLowerCase().contains("VIDEOCON".toLowerCase())) {
            imgOperator.setImageResource(R.drawable.videocon_logo);
        } else if (operator.toLowerCase().contains("Idea".toLowerCase())) {
            imgOperator.setImageResource(R.drawable.idea);

        } else if (operator.toLowerCase().contains("LOOP".toLowerCase())) {
            imgOperator.setImageResource(R.drawable.loop);

        } else if (operator.toLowerCase().contains("MTS".toLowerCase())) {
            imgOperator.setImageResource(R.drawable.mts_india);

        } else if (operator.toLowerCase().contains("TATAINDICOM".toLowerCase())) {
            imgOperator.setImageResource(R.drawable.tataindicom_logo);

        } else if (operator.toLowerCase().contains("VIRGIN".toLowerCase())) {
            imgOperator.setImageResource(R.drawable.virgin);

        } else if (operator.toLowerCase().contains("VODAFONE".toLowerCase())) {
            imgOperator.setImageResource(R.drawable.vodafon_rgh);

        } else if (operator.toLowerCase().contains("Reliance".toLowerCase())) {
            imgOperator.setImageResource(R.drawable.reliancegsm_rgh);
        } else if (operator.toLowerCase().contains("DISH".toLowerCase())) {
            imgOperator.setImageResource(R.drawable.dishtv_dth);
        } else if (operator.toLowerCase().contains("SUNDIRECT".toLowerCase())) {
            imgOperator.setImageResource(R.drawable.sun_dth);
        } else if (operator.toLowerCase().contains("TATA SKY".toLowerCase())) {
            // The spaced and unspaced spellings map to the same logo, since a substring match
            // cannot link them.
            imgOperator.setImageResource(R.drawable.tatasky);
        } else if (operator.toLowerCase().contains("TATASKY".toLowerCase())) {
            imgOperator.setImageResource(R.drawable.tatasky);
        } else if (operator.toLowerCase().contains("VIDEOCON".toLowerCase())) {
            imgOperator.setImageResource(R.drawable.videocon_dth);
        } else {
            // An operator matching none of the names gets the generic operator image.
            imgOperator.setImageResource(R.drawable.operater);
        }
    }
}
