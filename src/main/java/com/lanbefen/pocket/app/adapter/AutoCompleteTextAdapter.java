/*
 * Backs an autocomplete field with a list of names that is narrowed by substring match as the user
 * types. The constructor copies the given items into a full list and a visible list. getCount,
 * getItem and getView read only the visible list. For each constraint, performFiltering collects
 * matches from the full list into a reused suggestion buffer and returns a copy of it.
 * publishResults then replaces the visible list with that copy and notifies the view.
 */
package com.lanbefen.pocket.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.lanbefen.pocket.app.R;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteTextAdapter extends ArrayAdapter<AutoCompleteApi> implements
        Filterable {
    private final Context mContext;
    private final int mLayoutResourceId;
    /**
     * Visible rows, replaced on each publishResults, so positions always refer to the latest
     * filter result.
     */
    private final List<AutoCompleteApi> listMemebers;
    /**
     * Unfiltered snapshot taken at construction, so later changes to the list passed in are not
     * seen by filtering.
     */
    private final List<AutoCompleteApi> listMemebers_All;
    private final List<AutoCompleteApi> listMemebers_Suggestion;

    public AutoCompleteTextAdapter(Context context, int resource, List<AutoCompleteApi> objects) {
        super(context, resource, objects);
        mContext = context;
        mLayoutResourceId = resource;
        listMemebers = new ArrayList<AutoCompleteApi>(objects);
        listMemebers_All = new ArrayList<AutoCompleteApi>(objects);
        listMemebers_Suggestion = new ArrayList<AutoCompleteApi>();
    }

    public int getCount() {
        return listMemebers.size();
    }

    public AutoCompleteApi getItem(int position) {
        return listMemebers.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        try {
            if (convertView == null) {
                // The context must be an Activity because the inflater comes from it; any failure
                // in this block is only printed, and the row is returned as far as it was filled.
                LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
                v = inflater.inflate(mLayoutResourceId, parent, false);
            }
            AutoCompleteApi member = getItem(position);

            TextView tvName = (TextView) v.findViewById(R.id.autoText);

            tvName.setText(member.getName());

        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return v;
    }

    public Filter getFilter() {
        return new Filter() {
            @Override
            public String convertResultToString(Object resultValue) {
                // When a suggestion is picked, its name is what gets written into the text field.
                return ((AutoCompleteApi) resultValue).getName();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                if (constraint != null) {
                    // The same suggestion list is cleared and refilled on every pass; the results
                    // get a copy of it, so a later pass cannot change a list still being published.
                    listMemebers_Suggestion.clear();
                    for (AutoCompleteApi member : listMemebers_All) {
                        // Matching is a case-sensitive substring test: with names Ram, Ramesh and
                        // Sita, the constraint "Ram" keeps two entries while "ram" keeps none.
                        if (member.getName().contains(constraint.toString())) {
                            listMemebers_Suggestion.add(member);
                        }
                    }
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = new ArrayList<AutoCompleteApi>(listMemebers_Suggestion);
                    filterResults.count = listMemebers_Suggestion.size();
                    return filterResults;
                } else {
                    // A null constraint yields count 0 and no values, which publishResults treats
                    // as a request to restore the whole list.
                    return new FilterResults();
                }
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The list is cleared first, so a non-null constraint with no matches leaves the
                // dropdown empty instead of keeping the old rows.
                listMemebers.clear();
                if (results != null && results.count > 0) {
                    // copy item by item to avoid an unchecked cast of results.values
                    for (Object object : (List<?>) results.values) {
                        if (object instanceof AutoCompleteApi) {
                            listMemebers.add((AutoCompleteApi) object);
                        }
                    }
                } else if (constraint == null) {
                    // no filter, add entire original list back in
                    listMemebers.addAll(listMemebers_All);
                }
                notifyDataSetChanged();
            }
        };
    }
}
