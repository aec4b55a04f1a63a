/*
 * Supplies rows for a spinner, each an image and a text taken from an ItemData. The same row
 * layout serves the closed spinner and its drop-down list.
 */
package com.lanbefen.pocket.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbefen.pocket.app.R;
import com.lanbefen.pocket.app.recharge.ItemData;

import java.util.ArrayList;

public class SpinnerAdapter extends ArrayAdapter<ItemData>
{
    int groupid;
    Activity context;
    ArrayList<ItemData> list;
    LayoutInflater inflater;
    public SpinnerAdapter(Activity context, int groupid, int id, ArrayList<ItemData>
            list)
    {
        super(context,id,list);
        this.list=list;
        // The inflater is fetched once here and reused by every getView call.
        inflater=(LayoutInflater)context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.groupid=groupid;
    }
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Rows come from the groupid layout, which must contain an ImageView img and a TextView
        // txt. Otherwise the lookups return null and the set calls throw.
        View itemView=inflater.inflate(groupid, parent,false);
        ImageView imageView=(ImageView)itemView.findViewById(R.id.img);
        imageView.setImageResource(list.get(position).getImageId());
        TextView textView=(TextView)itemView.findViewById(R.id.txt);
        textView.setText(list.get(position).getText());
        return itemView;
    }
    /**
     * Delegates so the drop-down list shows the same image-and-text row.
     */
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }

}
