/*
 * Shows downline members as rows of ID, name, mobile number and balance, striped white and light
 * purple by position; each call inflates a new row.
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
import com.lanbefen.pocket.app.json.DownlineListPojo;

import java.util.List;

public class DownlineListAdapter extends ArrayAdapter<DownlineListPojo> {
	private final Context context;
	List<DownlineListPojo> list;

	public DownlineListAdapter(Context context, List<DownlineListPojo> list) {
		super(context, R.layout.down_listitem, list);
		this.context = context;
		this.list = list;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.down_listitem, parent, false);
		TextView txt_MemID = (TextView) rowView.findViewById(R.id.txtID);
		TextView txt_Name = (TextView) rowView.findViewById(R.id.txtName);
		TextView txt_Mobile = (TextView) rowView.findViewById(R.id.txtMobile);
		TextView txt_Balance = (TextView) rowView.findViewById(R.id.txtBalance);

		DownlineListPojo member = list.get(position);
		txt_MemID.setText(member.getMemberID());
		txt_Name.setText(member.getMemberName());
		txt_Mobile.setText(member.getMobileNo());
		// The balance is parsed as a float and printed with one decimal, so "123.456" shows as
		// "123.5". There is no catch here, so a blank or non-numeric balance throws
		// NumberFormatException out of getView.
		txt_Balance.setText(String.format("%.1f",Float.parseFloat(member.getBalance())));

		// Even positions are white and odd ones light purple, the same striping as the balance
		// transfer report.
		if(position%2==0){
			rowView.setBackgroundColor(getContext().getResources().getColor(R.color.white));
		}
		else{
			rowView.setBackgroundColor(getContext().getResources().getColor(R.color.lightpurple));
		}
		return rowView;
	}

}
