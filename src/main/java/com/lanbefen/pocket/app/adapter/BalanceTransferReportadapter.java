/*
 * Renders each balance transfer record as a row showing date, remark, sender, receiver and two
 * amounts, on alternating white and light purple backgrounds. Each call inflates a fresh row from
 * the layout and fills it from the list passed in.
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
import com.lanbefen.pocket.app.json.BalanceTranferpojo;

import java.util.List;

public class BalanceTransferReportadapter extends ArrayAdapter<BalanceTranferpojo> {
	private final Context context;
	List<BalanceTranferpojo> list;

	public BalanceTransferReportadapter(Context context,
			List<BalanceTranferpojo> list) {
		super(context, R.layout.activity_balance_transfer_reportadapter, list);
		this.context = context;
		this.list = list;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(
				R.layout.activity_balance_transfer_reportadapter, parent, false);
		TextView txt_date = (TextView) rowView.findViewById(R.id.txtdate);
		TextView txt_time= (TextView) rowView.findViewById(R.id.txttime);
		TextView txt_remark = (TextView) rowView.findViewById(R.id.txtremark);
		TextView txt_credit = (TextView) rowView.findViewById(R.id.txtcredit);
		TextView txt_sender = (TextView) rowView.findViewById(R.id.txtsender);
		TextView txt_reciver = (TextView) rowView.findViewById(R.id.txtreciver);
		TextView txt_debit = (TextView) rowView.findViewById(R.id.txtdebit);

		BalanceTranferpojo transfer = list.get(position);
		txt_remark.setText(transfer.getRemarks());
		txt_date.setText(transfer.getTransDate());
		txt_sender.setText(transfer.getSender());
		txt_reciver.setText(transfer.getReceiver());
		// The raw strings go in first, so they stay on screen if the numeric formatting below
		// fails.
		txt_debit.setText(transfer.getAmount());
		txt_credit.setText(transfer.getBalance());

		try {
			// A blank amount or balance shows 0.00 in both fields; otherwise each value is parsed
			// and printed to two decimals, so "12.5" becomes "12.50".
			if (transfer.getBalance().equals("") || transfer.getAmount().equals("")) {
				txt_debit.setText("0.00");
				txt_credit.setText("0.00");
			} else {
				txt_debit.setText(String.format("%.02f",Float.parseFloat(transfer.getAmount())));
				txt_credit.setText(String.format("%.02f",Float.parseFloat(transfer.getBalance())));
			}
		} catch (Exception e) {
			// A parse failure is only printed, which leaves the raw values set above in place.
			e.printStackTrace();
		}
		// Even positions get white and odd ones light purple, which gives striped rows.
		if(position%2==0){
			rowView.setBackgroundColor(getContext().getResources().getColor(R.color.white));
		}
		else{
			rowView.setBackgroundColor(getContext().getResources().getColor(R.color.lightpurple));
		}
		return rowView;
	}

}
