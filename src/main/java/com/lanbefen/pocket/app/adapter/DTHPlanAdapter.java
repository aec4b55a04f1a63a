/*
 * Lists DTH base plans with a name, a description and four prices: one, three and six months and
 * one year. Each price sits in its own tappable layout. Tapping one returns that price to
 * BrowsePlansActivity as an "amount" extra with result code 3 and finishes the activity, so the
 * context must be that activity. Rows are inflated fresh on every call.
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
import com.lanbefen.pocket.app.json.DTHPlansPojo;

import java.util.List;

public class DTHPlanAdapter extends ArrayAdapter<DTHPlansPojo> {
	private final Context context;
	List<DTHPlansPojo> list;
	/**
	 * These fields are reassigned on every getView to the latest row's layouts, so they hold no
	 * per-row state. Listeners are attached through them at once and capture the final plan
	 * instead.
	 */
	LinearLayout Lay1M,Lay3M,Lay6M,Lay1Y;

	public DTHPlanAdapter(Context context,
			List<DTHPlansPojo> list) {
		super(context, R.layout.adapter_dth_plans, list);
		this.context = context;
		this.list = list;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.adapter_dth_plans, parent,
				false);
		final TextView textPlanName = (TextView) rowView.findViewById(R.id.txtPlanName);
		final TextView txtDescription = (TextView) rowView
				.findViewById(R.id.txtDiscription);
		final TextView text1MAmount = (TextView) rowView
				.findViewById(R.id.text1MAmount);
		final TextView text3MAmount = (TextView) rowView
				.findViewById(R.id.text3MAmount);
		final TextView text6MAmount = (TextView) rowView
				.findViewById(R.id.text6MAmount);
		final TextView text1YAmount = (TextView) rowView
				.findViewById(R.id.text1YAmount);
		final TextView txtSet = (TextView) rowView.findViewById(R.id.txtset);
		Lay1M = (LinearLayout) rowView.findViewById(R.id.Lay1M);
		Lay3M = (LinearLayout) rowView.findViewById(R.id.Lay3M);
		Lay6M = (LinearLayout) rowView.findViewById(R.id.Lay6M);
		Lay1Y = (LinearLayout) rowView.findViewById(R.id.Lay1Y);

		// Each price label's background must be a GradientDrawable, and all four are given the
		// same green.
		GradientDrawable gd1M = (GradientDrawable) text1MAmount.getBackground();
		GradientDrawable gd3M = (GradientDrawable) text3MAmount.getBackground();
		GradientDrawable gd6M = (GradientDrawable) text6MAmount.getBackground();
		GradientDrawable gd1Y = (GradientDrawable) text1YAmount.getBackground();

		gd1M.setColor(Color.parseColor("#FF4DB776"));
		gd3M.setColor(Color.parseColor("#FF4DB776"));
		gd6M.setColor(Color.parseColor("#FF4DB776"));
		gd1Y.setColor(Color.parseColor("#FF4DB776"));
		// All four listeners capture this plan, so each row's taps return prices from its own
		// plan.
		final DTHPlansPojo plan = list.get(position);

		text1MAmount.setText(plan.get1Month());
		text3MAmount.setText(plan.get3Month());
		text6MAmount.setText(plan.get6Month());
		text1YAmount.setText(plan.get1Year());

		Lay1M.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The Intent is passed to setResult before the extra is added, and finish then
				// closes the activity.
				Intent returnIntent = new Intent();
				((BrowsePlansActivity)context).setResult(3,returnIntent);
				returnIntent.putExtra("amount",plan.get1Month());
				((BrowsePlansActivity)context).finish();
			}
		});

		// For example, tapping a row's 3-month layout returns get3Month() of that row's plan; the
		// four listeners differ only in which getter they read.
		Lay3M.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent returnIntent = new Intent();
				((BrowsePlansActivity)context).setResult(3,returnIntent);
				returnIntent.putExtra("amount",plan.get3Month());
				((BrowsePlansActivity)context).finish();
			}
		});
		Lay6M.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent returnIntent = new Intent();
				((BrowsePlansActivity)context).setResult(3,returnIntent);
				returnIntent.putExtra("amount",plan.get6Month());
				((BrowsePlansActivity)context).finish();
			}
		});
		Lay1Y.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent returnIntent = new Intent();
				((BrowsePlansActivity)context).setResult(3,returnIntent);
				returnIntent.putExtra("amount",plan.get1Year());
				((BrowsePlansActivity)context).finish();
			}
		});
		textPlanName.setText(plan.getPlanName());
		txtDescription.setText(plan.getDesc());
		return rowView;
	}
}
