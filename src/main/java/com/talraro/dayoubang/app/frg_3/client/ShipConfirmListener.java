/*
 * Runs when the user confirms the form dialog. It reads the name and address fields. When the
 * account info, area label and upload result are all ready, it builds a picture description and
 * passes everything to the activity's submitInfo.
 */
package com.talraro.dayoubang.app.frg_3.client;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.talraro.dayoubang.been.client.MyInformationB;
import com.talraro.dayoubang.constant.DybApplication;

class ShipConfirmListener implements DialogInterface.OnClickListener {
	final MyInformationA activity;

	ShipConfirmListener(MyInformationA activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The dialog closes first, whatever the outcome.
		dialog.dismiss();
		String shopName = activity.restaurantNameEdit.getText().toString();
		String address = activity.addressEdit.getText().toString();
		// Submitting needs loaded info, a chosen area and a finished upload. If the upload is
		// missing, a picture prompt appears; otherwise the area prompt appears.
		if (activity.info != null && !TextUtils.isEmpty(activity.areaLabel)
				&& activity.uploadFiles != null) {
			String picInfo = "";
			// An empty upload list sends an empty picture string. Otherwise only the first file is
			// used, as thumbnailUrl;name;size, for example t.jpg;a.jpg;2048.
			if (activity.uploadFiles.size() > 0) {
				MyInformationB.UpPicBackB.FilesB filesB = activity.uploadFiles.get(0);
				picInfo += (filesB.getThumbnailUrl() + ";" + filesB.getName() + ";" + filesB
						.getSize());
			}
			// The contact and role come from the loaded info, so info.getContact() must not be
			// null at this point.
			activity.submitInfo(activity.info.getContact().getContact(), activity.areaLabel, address,
					activity.info.getRoleName(), shopName, activity.restaurantType, picInfo);
		} else if (activity.info != null && !TextUtils.isEmpty(activity.areaLabel)) {
			DybApplication.showToast(activity, "图片尚未上传完成");
		} else {
			DybApplication.showToast(activity, "请选择收货区域");
		}
	}
}
