/*
 * Holds the five text views of one inflated result row, so getView fills recycled rows without
 * repeated findViewById lookups.
 */
package com.MinoVex.yadaki_application;

import android.widget.TextView;

class SearchResultViewHolder {
    final SearchResultAdapter adapter;

    SearchResultViewHolder(SearchResultAdapter adapter) {
        this.adapter = adapter;
    }

    TextView brandText;
    TextView descFaText;
    TextView descEngText;
    TextView partNumberText;
    TextView priceText;
}
