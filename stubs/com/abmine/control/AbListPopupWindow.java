// Stand-in for the com.abmine in-house UI kit (not served by any registry): only the members the app calls.
package com.abmine.control;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

/** A drop-down list of strings under a view, one per screen; a pick closes it and is handed on. */
public class AbListPopupWindow {

	/** Told the position of the picked row. */
	public interface OnItemPickListener {
		void onItemPick(int position);
	}

	private static AbListPopupWindow instance;

	private final Context context;
	private float textSize = 15;
	private int gravity = Gravity.CENTER;

	private AbListPopupWindow(Context context) {
		this.context = context;
	}

	public static AbListPopupWindow getInstance(Context context) {
		if (instance == null || instance.context != context) {
			instance = new AbListPopupWindow(context);
		}
		return instance;
	}

	/** Text size of the rows, in pixels. */
	public void setTextSize(float textSize) {
		this.textSize = textSize;
	}

	public void setGravity(int gravity) {
		this.gravity = gravity;
	}

	/**
	 * Shows items under anchor, as wide as it, each row three times textHeight tall and the list
	 * at most maxHeight tall; outsideTouchable lets a touch outside close it.
	 */
	public void showAtView(boolean outsideTouchable, View anchor, final int textHeight, ArrayList<String> items,
			int maxHeight, final OnItemPickListener listener) {
		ListView list = new ListView(context);
		list.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, items) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView row = (TextView) super.getView(position, convertView, parent);
				row.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
				row.setTextColor(Color.DKGRAY);
				row.setGravity(gravity);
				row.setMinimumHeight(0);
				row.setHeight(textHeight * 3);
				return row;
			}
		});
		int height = textHeight * 3 * items.size();
		final PopupWindow popup = new PopupWindow(list, anchor.getWidth(),
				maxHeight > 0 && height > maxHeight ? maxHeight : height, true);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				popup.dismiss();
				listener.onItemPick(position);
			}
		});
		popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		popup.setOutsideTouchable(outsideTouchable);
		popup.showAsDropDown(anchor);
	}
}
