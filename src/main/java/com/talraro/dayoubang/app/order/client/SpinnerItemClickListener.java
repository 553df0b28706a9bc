/*
 * Applies a pick from the order menu list. It clears the fragment's search, stores the picked
 * index in pendingTab, shows the picked label in menuText, switches between the search box and the
 * filter text, and closes the sort popup if it is showing.
 */
package com.talraro.dayoubang.app.order.client;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class SpinnerItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final MyOrderF fragment;
    final ArrayList items;

    SpinnerItemClickListener(MyOrderF fragment, ArrayList items)
    {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        fragment.clearSearch();
        fragment.pendingTab = position;
        // The size check keeps a position past the end of items from throwing; the element is cast
        // to String, so items must hold strings.
        if (items != null && items.size() > position)
            fragment.menuText.setText((new StringBuilder()).append("").append((String)items.get(position)).toString());
        // Position 0 shows the search box and hides the filter text; any other position does the
        // reverse.
        if (position == 0) {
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
