/*
 * Dialog form for adding an address (mode 0) or editing one (mode 1). The area is picked level by
 * level: loadAreas posts a request for the children of an id, AreaResponseHandler stores them in
 * areas and calls showAreaPopup, and AreaSelectListener appends the tapped name to areaName and
 * loads that item's children, until a level with no children sets areaId. Submitting checks the
 * fields and asks for confirmation; ConfirmClickListener then calls updateAddress or addAddress,
 * whose replies go to updateHandler or addHandler. The package-private fields are state shared
 * with these helpers.
 */
package com.talraro.dayoubang.app.frg_3.client;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.abmine.control.ScrollTextView;
import com.abmine.util.DensityUtil;
import com.abmine.util.NetUtil;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.talraro.dayoubang.R;
import com.talraro.dayoubang.been.client.AddressB;
import com.talraro.dayoubang.been.client.AreaB;
import com.talraro.dayoubang.constant.ApiRequests;
import com.talraro.dayoubang.constant.DybApplication;
import com.talraro.dayoubang.tools.PopupListAdapter;

import java.util.ArrayList;

public class EditAddressDialog extends Dialog implements android.view.View.OnClickListener {

	Activity activity;
	private EditText contactInput;
	private EditText phoneInput;
	ScrollTextView areaText;
	private EditText addressInput;

	PopupWindow popupWindow;
	StatusListener listener;

	/**
	 * 0 means add and 1 means edit; the constructor that is used sets it.
	 */
	private int mode = 0;

	/**
	 * Stays an empty object in add mode; the edit constructor replaces it, and fillForm checks for
	 * null.
	 */
	AddressB.ReList address = new AddressB.ReList();
	/**
	 * "" means no area chosen, which submitAddress rejects. fillForm sets it from the address
	 * being edited, and AreaResponseHandler sets it when a level has no children.
	 */
	String areaId = "";
	/**
	 * Collects the picked level names joined by "-"; onClick resets it each time the picker opens.
	 */
	String areaName = "";
	/**
	 * The current level's areas, in the same order as the popup rows, so AreaSelectListener can
	 * read them by position.
	 */
	ArrayList<AreaB.BK> areas;

	public EditAddressDialog(Activity activity, int theme) {
		super(activity, theme);
		this.activity = activity;
		mode = 0;
	}

	public EditAddressDialog(Activity activity, int theme,
			final AddressB.ReList address) {
		super(activity, theme);
		this.activity = activity;
		this.address = address;
		mode = 1;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dyb_3_receiving_address_dialog);

		Display display = getWindow().getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams p = getWindow().getAttributes();
		// For example, a 1080 px wide display gives a dialog 918 px wide.
		p.width = (int) (display.getWidth() * 0.85);
		getWindow().setAttributes(p);

		contactInput = (EditText) findViewById(R.id.contact);
		phoneInput = (EditText) findViewById(R.id.phone);
		areaText = (ScrollTextView) findViewById(R.id.area);
		addressInput = (EditText) findViewById(R.id.detailAdress);

		findViewById(R.id.item_2).setOnClickListener(this);
		findViewById(R.id.backb).setOnClickListener(this);
		findViewById(R.id.editBtn).setOnClickListener(this);

		if (mode == 0) {
		} else if (mode == 1) {
			fillForm(address);
		}
	}
	
	private void fillForm(AddressB.ReList address) {
		if (address == null) {
			DybApplication.showToast(activity, "数据异常");
			return;
		}
		DensityUtil.setTextOrDefault(contactInput, address.getContact(), ""
				+ address.getContact(), "");
		contactInput.setSelection(contactInput.getText().length());
		DensityUtil.setTextOrDefault(phoneInput, address.getCallPhone(), ""
				+ address.getCallPhone(), "");
		DensityUtil.setTextOrDefault(areaText, address.getArea(), ""
				+ address.getArea(), "");
		DensityUtil.setTextOrDefault(addressInput, address.getAddress(), ""
				+ address.getAddress(), "");
		// Keeps the existing area id, so an edit saved without picking again submits the current
		// area.
		areaId = address.getAreaId() + "";
	}

	/**
	 * Posts a request for the children of areaId; "" asks for the top level. It returns quietly if
	 * the activity is gone and shows a toast if offline.
	 */
	void loadAreas(String areaId) {
		if (activity == null || activity.isFinishing()) {
			return;
		}
		if (!NetUtil.isNetworkAvailable(activity)) {
			DybApplication.showToast(activity, "网络连接失败");
			return;
		}
		RequestParams requestParams = ApiRequests.getInstance()
				.createAreaParams(areaId);
		DybApplication
				.getInstance2()
				.getHttpClient()
				.post(activity,
						ApiRequests.getInstance().getAreaSearchChildrenUrl(),
						requestParams, new AreaResponseHandler(this, areaId));
	}

	/**
	 * Posts the edit request, with the id and version taken from the address being edited;
	 * updateHandler receives the reply.
	 */
	final void updateAddress(String addressId, String version, String contact, String phone, String address, String areaId) {
		if (activity == null || activity.isFinishing()) {
			return;
		}
		if (!NetUtil.isNetworkAvailable(activity)) {
			DybApplication.showToast(activity, "网络连接失败");
			return;
		}
		RequestParams requestParams = ApiRequests.getInstance()
				.createAddressEditParams(addressId, version, contact, phone, address,
						areaId);
		DybApplication
				.getInstance2()
				.getHttpClient()
				.post(activity,
						ApiRequests.getInstance().getAddressEditUrl(),
						requestParams, updateHandler);
	}

	public void setListener(StatusListener listener) {
		this.listener = listener;
	}

	/**
	 * Checks the fields in order: name, phone present, phone format, area, then detail. The first
	 * failure shows a toast and stops. Nothing is sent until the alert is confirmed.
	 */
	protected void submitAddress(int mode) {
		String contact = contactInput.getText().toString();
		String phone = phoneInput.getText().toString();
		String address = addressInput.getText().toString();
		if (TextUtils.isEmpty(contact)) {
			DybApplication.showToast(activity, "请输入收货人姓名");
			return;
		}
		if (TextUtils.isEmpty(phone)) {
			DybApplication.showToast(activity, "请输入电话");
			return;
		}
		if (!NetUtil.isValidPhone(phone)) {
			DybApplication.showToast(activity, "电话号码格式不正确，请重新输入");
			return;
		}
		if (TextUtils.isEmpty(areaId)) {
			DybApplication.showToast(activity, "请选择收货区域");
			return;
		}
		if (TextUtils.isEmpty(address)) {
			DybApplication.showToast(activity, "请填写详细地址");
			return;
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(mode == 1 ? "确认修改？" : "确认提交");
		builder.setTitle("提示");
		// The values are captured now, so typing after the alert appears does not change what is
		// sent.
		builder.setPositiveButton("确认", new ConfirmClickListener(this, mode, contact, phone, address));
		builder.setNegativeButton("取消", new CancelClickListener(this));
		builder.create().show();
	}

	@Override
	public void onClick(View view) {
		// Hides the keyboard before any button's action, so it does not cover the popup or the
		// alert.
		NetUtil.hideKeyboard(activity);
		switch (view.getId()) {
		case R.id.backb:
			dismiss();
			break;
		case R.id.editBtn:
			submitAddress(mode);
			break;
		case R.id.item_2:
			// Opening the picker always starts again from the top level, with no name chosen yet.
			areaName = "";
			loadAreas("");
			break;
		}
	}

	/**
	 * Builds the names in the same order as areas, so popup positions match list indexes.
	 */
	void showAreaPopup(ArrayList<AreaB.BK> areas) {
		ArrayList<String> items = new ArrayList<String>();
		for (int i = 0; i < areas.size(); i++) {
			items.add(areas.get(i).getName());
		}
		// The popup is built once and reused, so its width and height come from the first list it
		// showed.
		if (popupWindow == null) {
			initPopup(items);
		}
		// areaAdapter exists here because initPopup creates it whenever the first list is
		// non-empty, and only non-empty lists reach this method.
		areaAdapter.setItems(items);
		areaAdapter.notifyDataSetChanged();
		// Anchored under the area row, 5 px lower.
		popupWindow.showAsDropDown(findViewById(R.id.item_2), 0, 5);
	}

	private PopupListAdapter areaAdapter;

	private void initPopup(ArrayList<String> items) {
		if (popupWindow == null) {
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
			View view = inflater
					.inflate(R.layout.popupwindow, null, false);
			ListView listView = (ListView) view
					.findViewById(R.id.popupwindow_list);
			listView.setOnItemClickListener(new AreaSelectListener(this));
			if (items.size() > 0) {
				areaAdapter = new PopupListAdapter(activity, items);
				listView.setAdapter(areaAdapter);
			}
			String maxLenText = "";
			for (String item : items) {
				if (item.length() > maxLenText.length()) {
					maxLenText = item;
				}
			}
			// Allows 15 dp for each character of the longest name. At density 2 that is 30 px per
			// character, so a 6-character name gives 180 px; the wider of this and the anchor is
			// used.
			int textWidth = DensityUtil.dp2px(activity, 15) * maxLenText.length();
			int anchorWidth = findViewById(R.id.item_2).getWidth();
			int anchorHeight = areaText.getHeight();
			int finalWidth = textWidth > anchorWidth ? textWidth
					: anchorWidth;
			// If the anchor is taller than 40 px, the height is six anchor heights; for example,
			// 60 px gives 360. Otherwise the popup wraps its content.
			int finalHeight = 400 < anchorHeight * 10 ? anchorHeight * 6
					: ViewGroup.LayoutParams.WRAP_CONTENT;
			popupWindow = new PopupWindow(view, finalWidth, finalHeight);
		}
		// Together with the background drawable, these settings let a tap outside the popup close
		// it.
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
	}

	/**
	 * Posts the create request; addHandler receives the reply.
	 */
	final void addAddress(String contact, String phone, String areaId, String addr) {
		if (activity == null || activity.isFinishing()) {
			return;
		}
		if (!NetUtil.isNetworkAvailable(activity)) {
			DybApplication.showToast(activity, "网络连接失败");
			return;
		}
		RequestParams requestParams = ApiRequests.getInstance()
				.createAddressAddParams(contact, phone, areaId, addr);
		DybApplication
				.getInstance2()
				.getHttpClient()
				.post(activity,
						ApiRequests.getInstance().getAddressCreateUrl(),
						requestParams, addHandler);
	}
	/**
	 * Field initializers run at construction, so one handler of each kind is reused for every
	 * request.
	 */
	public JsonHttpResponseHandler updateHandler = new StatusOffHandler(this);
	public JsonHttpResponseHandler addHandler = new StatusOnHandler(this);
	
}
