/*
 * Handles a tap on an entry of the area list. It copies the entry's text into the owner's city
 * label. It then either loads the filtered list for an area or requests that area's sub-areas
 * through the owner, and finally closes the owner's popup if it is showing. An empty parentId
 * marks the top level. There the shown entries are shifted by one against areaList, because entry
 * 0 is the extra all-areas choice.
 */
package com.talraro.dayoubang.app.main.client;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.talraro.dayoubang.been.client.AreaB;

import java.util.ArrayList;

class AreaItemClickListener implements AdapterView.OnItemClickListener {
    final MainF owner;

    /**
     * Labels of the entries as shown; each one is cast to CharSequence when it is put into the
     * city label.
     */
    final ArrayList items;

    final String parentId;

    AreaItemClickListener(final MainF fragment,
                          final ArrayList items, final String parentId) {
        this.owner = fragment;
        this.items = items;
        this.parentId = parentId;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent,
                            final View view, final int position, final long rowId) {
        // The size check skips the label update when position falls outside items, e.g. position 5
        // with 3 items.
        if (items.size() > position) {
            owner.cityText.setText((CharSequence) items
                    .get(position));
        }
        if ("".equals(parentId)) {
            // the first entry stands for all areas
            if (position == 0) {
                owner.loadFilteredList(owner.keyword, "", 1,
                        owner.sortColumn);
            } else {
                // At the top level, position 3 maps to areaList index 2, past the all-areas entry.
                String id = ((AreaB.BK) owner.areaList
                        .get(position - 1)).getId();
                this.owner.requestAreas(id, true);
            }
        } else {
            String id = ((AreaB.BK) owner.areaList.get(position)).getId();
            String mPriority;
            if ((owner.areaList != null)
                    && (owner.areaList.size() > 0)) {
                // The priority of the first area decides for the whole list, not the priority of
                // the tapped area.
                mPriority = ((AreaB.BK) owner.areaList
                        .get(0)).getPriority();
            } else {
                mPriority = "";
            }
            // a priority of four or more characters loads the list, otherwise the sub-areas are requested
            if (!TextUtils.isEmpty(mPriority)
                    && (mPriority.length() >= 4)) {
                owner.loadFilteredList(owner.keyword, id,
                        1, owner.sortColumn);
            } else {
                this.owner.requestAreas(id,
                        true);
            }
        }
        if ((owner.popupWindow != null)
                && (owner.popupWindow.isShowing())) {
            owner.popupWindow.dismiss();
        }
    }
}
