/*
 * Lists recharge plans as rows of amount, validity and description, each with a select button.
 * Tapping the button hands the plan's amount back to BrowsePlansActivity as an "amount" extra with
 * result code 2 and closes that activity. The adapter therefore works only when its context is
 * that activity.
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
import com.lanbefen.pocket.app.json.ViewPlansDecPojo;

import java.util.List;

public class BrowsePlansAdapterList extends ArrayAdapter<ViewPlansDecPojo> {
	private final Context context;
	List<ViewPlansDecPojo> list;
	LinearLayout LayCard;

	public BrowsePlansAdapterList(Context context,
			List<ViewPlansDecPojo> list) {
		super(context, R.layout.adapter_brows_plan, list);
		this.context = context;
		this.list = list;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call, and convertView is ignored.
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.adapter_brows_plan, parent,
				false);
		final TextView txtValidity = (TextView) rowView
				.findViewById(R.id.txtValidity);
		final TextView txtDescription = (TextView) rowView
				.findViewById(R.id.txtDiscription);
		final TextView txtAmount = (TextView) rowView
				.findViewById(R.id.textAmount);
		final TextView txtSet = (TextView) rowView.findViewById(R.id.txtset);
		LayCard = (LinearLayout) rowView.findViewById(R.id.LayCard);
		GradientDrawable gd = (GradientDrawable) txtSet
				.getBackground();

		// Recolours the button's shape background, so the layout must give it a GradientDrawable
		// or the cast above throws.
		gd.setColor(Color.parseColor("#FF4DB776"));
		// Final so that the click listener captures this row's item.
		final ViewPlansDecPojo plan = list.get(position);
		txtSet.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The same Intent object is registered with setResult and then given the amount
				// extra, before finish ends the activity.
				Intent returnIntent = new Intent();
				((BrowsePlansActivity)context).setResult(2,returnIntent);
				returnIntent.putExtra("amount",plan.getRs());
				((BrowsePlansActivity)context).finish();
			}
		});
		txtAmount.setText(plan.getRs());
		txtValidity.setText(plan.getValidity());
		txtDescription.setText(plan.getDesc());
		return rowView;
	}
}
