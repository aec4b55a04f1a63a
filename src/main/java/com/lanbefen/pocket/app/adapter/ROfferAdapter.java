/*
 * Shows a RecyclerView list of offers, each with an amount and a description. Each offer has a
 * select button whose click hands the offer amount back to the calling screen and closes
 * RofferActivity. onCreateViewHolder inflates adapter_roffer and the holder caches its views.
 * onBindViewHolder fills those views and attaches the click handler.
 */
package com.lanbefen.pocket.app.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanbefen.pocket.app.LogWriter;
import com.lanbefen.pocket.app.R;
import com.lanbefen.pocket.app.getOffer.RofferActivity;
import com.lanbefen.pocket.app.json.RofferPojo;

import java.util.ArrayList;

public class ROfferAdapter extends RecyclerView.Adapter<ROfferAdapter.MyViewHolder> {
    private ArrayList<RofferPojo> list;
    AppCompatActivity activity;
    Context context;
    Dialog dialog;
    public static int  i;
    LogWriter log = new LogWriter();
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtAmount,txtDesc,txtsetOperator;
        GradientDrawable bgShape;

        public MyViewHolder(View itemView) {
            super(itemView);

            txtAmount=(TextView)itemView.findViewById(R.id.txtAmount);
            txtDesc=(TextView)itemView.findViewById(R.id.txtDesc);
            txtsetOperator=(TextView)itemView.findViewById(R.id.txtsetOperator);

            // The button background is cast to GradientDrawable so its color can be set on each
            // bind. A layout whose background is another drawable type throws ClassCastException
            // here.
            bgShape = (GradientDrawable)txtsetOperator.getBackground();
        }
    }

    public ROfferAdapter(Context context, ArrayList<RofferPojo> list) {
        this.list = list;
       this.context=context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_roffer, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final RofferPojo pojo = list.get(position);
        holder.txtAmount.setText(pojo.getRs());
        holder.txtDesc.setText(pojo.getDesc());
        // Recolors the button's shape background on every bind.
        holder.bgShape.setColor(Color.parseColor("#FF4DB776"));

        // The listener captures the final pojo for this position, so each button returns its own
        // amount. The context must be a RofferActivity, otherwise the casts below throw.
        holder.txtsetOperator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller receives result code 2 with an "amount" extra when the activity
                // finishes.
                Intent returnIntent = new Intent();
                ((RofferActivity)context).setResult(2,returnIntent);

                // the selected offer amount is returned to the caller
                returnIntent.putExtra("amount", pojo.getRs());
                ((RofferActivity)context).finish();

            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
