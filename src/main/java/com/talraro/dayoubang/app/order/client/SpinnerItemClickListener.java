package com.talraro.dayoubang.app.order.client;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class SpinnerItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final MyOrderF fragment;
    final ArrayList items;

    SpinnerItemClickListener(MyOrderF myorderf, ArrayList arraylist)
    {
        fragment = myorderf;
        items = arraylist;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // The filter is reset first, so the tab switch never keeps filter state from the previous
        // tab.
        fragment.clearSearch();
        fragment.pendingTab = i;
        // The size check keeps an index past the label list from throwing; the label is then left
        // unchanged.
        if (items != null && items.size() > i)
            fragment.menuText.setText((new StringBuilder()).append("").append((String)items.get(i)).toString());
        // Position 0 shows the search box and hides the filter text; any other position does the
        // reverse.
        if (i == 0) {
            fragment.searchEdit.setVisibility(View.VISIBLE);
            fragment.filterText.setVisibility(View.GONE);
        } else {
            fragment.searchEdit.setVisibility(View.GONE);
            fragment.filterText.setVisibility(View.VISIBLE);
        }
        if (fragment.sortPopup != null && fragment.sortPopup.isShowing())
            fragment.sortPopup.dismiss();
    }
}
