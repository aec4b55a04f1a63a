/*
 * Lists DTH add-on packs with name, description and one-month price, each with a select button.
 * Tapping the button returns that one-month price to BrowsePlansActivity as an "amount" extra
 * under result code 3 and finishes the activity. The context must therefore be that activity.
 */
package com.lanbefen.pocket.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbefen.pocket.app.R;
import com.lanbefen.pocket.app.browsPlan.BrowsePlansActivity;
import com.lanbefen.pocket.app.json.DTHPlansAddOnPojo;

import java.util.List;

public class DTHAddOnAdapter extends ArrayAdapter<DTHPlansAddOnPojo> {
	private final Context context;
	List<DTHPlansAddOnPojo> list;
	LinearLayout LayCard;

	public DTHAddOnAdapter(Context context,
			List<DTHPlansAddOnPojo> list) {
		super(context, R.layout.adapter_addon, list);
		this.context = context;
		this.list = list;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A fresh row is inflated on each call, and convertView is not reused.
		View rowView = inflater.inflate(R.layout.adapter_addon, parent,
				false);
		final TextView txtValidity = (TextView) rowView
				.findViewById(R.id.txtValidity);
		final TextView txtDescription = (TextView) rowView
				.findViewById(R.id.txtDiscription);
		final TextView txtAmount = (TextView) rowView
				.findViewById(R.id.textAmount);
		final TextView txtSet = (TextView) rowView.findViewById(R.id.txtset);
		final TextView textPlanName = (TextView) rowView.findViewById(R.id.txtPlanName);
		LayCard = (LinearLayout) rowView.findViewById(R.id.LayCard);
		GradientDrawable gd = (GradientDrawable) txtSet
				.getBackground();

		// Recolours the select button's shape, so its background must be a GradientDrawable.
		gd.setColor(Color.parseColor("#FF4DB776"));
		// Final so that the click listener reads this row's add-on and not another row's.
		final DTHPlansAddOnPojo addOn = list.get(position);
		txtSet.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent returnIntent = new Intent();
				((BrowsePlansActivity)context).setResult(3,returnIntent);
				// Only the one-month price is returned, which matches the amount shown in the row.
				returnIntent.putExtra("amount",addOn.getRs().get1MONTHS());
				((BrowsePlansActivity)context).finish();
			}
		});
		txtAmount.setText(addOn.getRs().get1MONTHS());
		txtDescription.setText(addOn.getDesc());
		textPlanName.setText(addOn.getPlanName());
		return rowView;
	}
}
