/*
 * Adapts a list of Report objects to listitem rows, showing each mobile number and operator name.
 * getItem returns the Report itself and the item id is simply its position.
 */
package com.lanbefen.pocket.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanbefen.pocket.app.R;

import java.util.ArrayList;

public class ReportListAdaptor extends BaseAdapter {
    ArrayList<Report> report;
    Context context;

    public ReportListAdaptor(Context context, ArrayList<Report> report) {
        this.context = context;
        this.report = report;
    }

    @Override
    public int getCount() {

        return report.size();
    }

    @Override
    public Object getItem(int position) {

        return report.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row from the list view is reused, and a new one is inflated only when none is
        // given. Both text views are overwritten on every call, so reused rows never show stale
        // values.
        View rowView = convertView;
        // reuse views
        if (rowView == null) {
            LayoutInflater vi = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so layout parameters from the root of listitem are not
            // applied.
            rowView = vi.inflate(R.layout.listitem, null);

        }
        Report r = report.get(position);
        TextView mobileNumber = (TextView) rowView.findViewById(R.id.txtMobileNumber);
        TextView operatorName = (TextView) rowView.findViewById(R.id.txtOpearatorName);
        TextView time = (TextView) rowView.findViewById(R.id.txtTime);
        mobileNumber.setText(r.getMobileNumber());
        operatorName.setText(r.getOperatorName());
        return rowView;
    }
}
