/*
 * Fills MyInformationA's form from a loaded account record: name, certificate picture, address,
 * area text and restaurant type. It also keeps the record and the area id on the activity for
 * later submission. onInfoLoaded dismisses the loading indicator at its end, which
 * InfoResponseHandler depends on after a successful load. onError does nothing.
 */
package com.talraro.dayoubang.app.frg_3.client;

import android.text.TextUtils;

import com.abmine.util.ViewUtil;
import com.api.bitmap.BitmapLoader;
import com.talraro.dayoubang.been.client.MyInformationB;
import com.talraro.dayoubang.constant.DybApplication;

/**
 * 获取账户信息的回调
 */
class MyInfoLoadCallback implements InfoLoadListener {
	final MyInformationA activity;

	MyInfoLoadCallback(MyInformationA activity) {
		this.activity = activity;
	}

	@Override
	public void onInfoLoaded(MyInformationB info) {
		if (info != null) {
			activity.info = info;
			// The name, an early type code and the picture are filled only when a contact exists;
			// the fields after this block are filled either way.
			if (info.getContact() != null) {
				ViewUtil.setText(activity.restaurantNameEdit, info.getName(), info.getName() + "", "暂无");
				// Puts the cursor at the end of the filled name.
				activity.restaurantNameEdit.setSelection(activity.restaurantNameEdit.getText()
						.length());
				activity.restaurantType = activity.toRestaurantCode(info.getType());
				BitmapLoader imgLoad = new BitmapLoader(activity);
				if (info.getCertificateList() != null && info.getCertificateList().size() > 0) {
					MyInformationB.CertificateListB certificateListB = info.getCertificateList()
							.get(0);
					String url = certificateListB.getUrl();
					// Only the first certificate's picture is displayed.
					imgLoad.display(activity.picView, url);
				}
			}
			ViewUtil.setText(activity.addressEdit, info.getAddress(), info.getAddress() + "", "暂无");
			ViewUtil.setText(activity.areaText, info.getDataDic(), info.getDataDic() + "", "暂无");
			// Overrides the type code set above. An empty type falls back to the code OTHER with
			// the text 其他.
			if (!TextUtils.isEmpty(info.getType())) {
				activity.restaurantType = activity.toRestaurantCode(info.getType());
				activity.methodText.setText(info.getType() + "");
			} else {
				activity.restaurantType = "OTHER";
				activity.methodText.setText("其他");
			}
			// Concatenation turns a null id into the text "null", so the label is not empty after
			// any load.
			activity.areaLabel = info.getAreaId() + "";
		}
		DybApplication.dismissLoading();
	}

	@Override
	public void onError(String e) {
	}
}
