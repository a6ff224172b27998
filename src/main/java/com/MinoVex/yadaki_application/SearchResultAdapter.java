/*
 * Builds list rows for the search result screen. The constructor copies the starting objects into
 * a private list, and add and addItem append to that list. getView inflates a row layout only when
 * no view can be reused and caches its text views in a SearchResultViewHolder. It then fills those
 * views from the activity's results at the given position.
 */
package com.MinoVex.yadaki_application;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

class SearchResultAdapter extends ArrayAdapter {
    final Search_Result_Activity activity;

    /**
     * Copy of the constructor's objects plus every item later passed to addItem or add.
     */
    private ArrayList items = new ArrayList();

    public SearchResultAdapter(Search_Result_Activity activity, Context context, int textViewResourceId, ArrayList objects) {
        super(context, textViewResourceId, objects);
        this.activity = activity;
        this.items.addAll(objects);
    }

    public void addItem(SearchResultItem item) {
        Log.v("AddView", "" + item.getId());
        this.items.add(item);
    }

    /**
     * Routes ArrayAdapter.add to addItem, so additions go to items and not to the base adapter's
     * list.
     */
    @Override
    public void add(Object object) {
        addItem((SearchResultItem) object);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        Log.v("ConvertView", String.valueOf(position));

        SearchResultViewHolder holder;
        // A null convertView means there is no row to reuse, so the layout is inflated and its
        // five text views are looked up once and stored as the tag; reused rows take the holder
        // back from the tag.
        if (view == null) {
            LayoutInflater vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = vi.inflate(R.layout.result_item_list, null);
            holder = new SearchResultViewHolder(this);
            holder.brandText = (TextView) view.findViewById(R.id.Result_list_item_Brand_Name1);
            holder.descFaText = (TextView) view.findViewById(R.id.Result_list_item_Description_Farsi1);
            holder.descEngText = (TextView) view.findViewById(R.id.Result_list_item_Description_English1);
            holder.partNumberText = (TextView) view.findViewById(R.id.Result_list_item_Part_Number1);
            holder.priceText = (TextView) view.findViewById(R.id.Result_list_item_Price1);
            view.setTag(holder);
        } else {
            holder = (SearchResultViewHolder) view.getTag();
        }

        // Data comes from activity.results, not from items, so position must be below the size of
        // results.
        SearchResultItem item = (SearchResultItem) activity.results.get(position);

        holder.brandText.setText(item.getBrandName());
        holder.descFaText.setText(item.getDescriptionFa());
        holder.descEngText.setText(item.getDescriptionEn());
        // Part number and price get fixed label prefixes; brand and both descriptions are shown as
        // they are.
        holder.partNumberText.setText("\u067e\u0627\u0631\u062a \u0646\u0627\u0645\u0628\u0631 : " + item.getPartNumber());
        holder.priceText.setText("\u0642\u06cc\u0645\u062a : " + item.getPrice());

        return view;
    }
}
