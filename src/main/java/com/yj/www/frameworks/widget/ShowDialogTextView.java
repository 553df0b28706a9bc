/*
 * A TextView that, when clicked, opens a dialog built by DialogFactory from two string arrays, one
 * for display and one for values, read at the same index. One of the init methods must run first.
 * It stores the arrays, title and listener, selects an index and shows that item's display text.
 * getText and getValue then report the cached display and value strings, which are package-visible
 * fields alongside selectedIndex and the listener.
 */
package com.yj.www.frameworks.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.yj.www.frameworks.util.DialogFactory;

/**
 *
 * Function: 显示数据的弹出框
 */
public class ShowDialogTextView extends TextView implements View.OnClickListener {

	private AlertDialog dialog;
	private int displayArrayId;
	private int valueArrayId;
	private String title;
	String displayText;
	String valueText;
	int selectedIndex;
	private boolean initialized;
	ShowDialogItemChangedListener itemChangedListener;

	public ShowDialogTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setupClick();
	}

	public ShowDialogTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupClick();
	}

	public ShowDialogTextView(Context context) {
		super(context);
		setupClick();
	}

	/**
	 * 得到指定数组的指定位置的值
	 */
	private String getArrayItem(int arrayId, int index) {
		// Both arrays are read at the same index, so they need matching lengths; an out-of-range
		// index throws ArrayIndexOutOfBoundsException.
		return getContext().getResources().getStringArray(arrayId)[index];
	}

	private void setupClick() {
		setOnClickListener(this);
	}

	/**
	 * 显示对话框
	 */
	public void showDialog() {
		if (!initialized) {
			throw new IllegalStateException("must call init first");
		}
		// The dialog is built once and reused. The init methods clear it, so the next show
		// rebuilds it from the new arrays.
		if (dialog == null) {
			dialog = DialogFactory.create(getContext(),title, displayArrayId,valueArrayId, new ShowDialogSelectListener(this));
		}
		dialog.show();
	}

	/**
	 * 初始化该控件，提供该控件的title,及选择选择显示项
	 */
	public void initWithTitle(int displayArrayId, int valueArrayId, String title) {
		initWithListener(displayArrayId, valueArrayId, title, null);
	}

	/**
	 * 初始化该控件，提供该控件的title,及选择选择显示项
	 */
	public void initWithSelection(int displayArrayId, int valueArrayId, String title,
			int selectedIndex, ShowDialogItemChangedListener itemChangedListener) {
		this.displayArrayId = displayArrayId;
		this.valueArrayId = valueArrayId;
		this.title = title;
		this.dialog = null;
		this.itemChangedListener = itemChangedListener;
		this.selectedIndex =selectedIndex;
		this.displayText = getArrayItem(displayArrayId, selectedIndex);
		this.valueText = getArrayItem(valueArrayId, selectedIndex);
		setText(displayText);
		this.initialized = true;
	}

	/**
	 * 初始化该控件，提供该控件的title,及选择选择显示项
	 */
	public void initWithListener(int displayArrayId, int valueArrayId, String title,ShowDialogItemChangedListener itemChangedListener) {
		initWithSelection(displayArrayId, valueArrayId, title, 0, itemChangedListener);
	}

	/**
	 * 获取当前显示的文字
	 */
	@Override
	public String getText() {
		// This returns the cached display string rather than the view's own text, and null before
		// any init call.
		return displayText;
	}

	/**
	 * 获取当前选择的文字对应值
	 */
	public String getValue() {
		return valueText;
	}

	/**
	 * 点击时显示弹窗
	 */
	@Override
	public void onClick(View v) {
		showDialog();
	}

	/**
	 * 当项目改变时触发
	 */
	public void setOnItemChangedListener(ShowDialogItemChangedListener itemChangedListener) {
		this.itemChangedListener = itemChangedListener;
	}

	/**
	 * 设置选中的项
	 */
	public void setSelection(int selectedIndex) {
		// This updates the fields and the shown text directly, without calling the item-changed
		// listener.
		this.selectedIndex = selectedIndex;
		this.displayText = getArrayItem(displayArrayId, selectedIndex);
		this.valueText = getArrayItem(valueArrayId, selectedIndex);
		setText(displayText);
	}

}
