/*
 * Main-thread handler that applies NowBuyA state changes posted as message codes. Code 100 shows
 * the address at addressIndex, 200 and 201 step the quantity down or up, 202 only refreshes the
 * total, and any other code hides the loading indicator. ConfirmDialogListener and the quantity
 * callbacks post these codes, so the UI changes happen here on the handler's thread.
 */
package com.talraro.dayoubang.app.main.client;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.talraro.dayoubang.constant.DybApplication;

class NowBuyHandler extends Handler {

    final NowBuyA activity;

    NowBuyHandler(NowBuyA activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.getData() != null) {
            switch (msg.what) {
                case 100:
                    // Skips the update when the address list is missing or addressIndex is past
                    // its end. For example, index 2 needs at least 3 addresses.
                    if (activity.addressList != null && activity.addressList.size() > activity.addressIndex) {
                        if (!TextUtils.isEmpty(activity.addressList.get(activity.addressIndex).getContact())) {
                            activity.consigneeView.setText("" + activity.addressList.get(activity.addressIndex).getContact());
                        } else {
                            activity.consigneeView.setText("暂无");
                        }
                        if (!TextUtils.isEmpty(activity.addressList.get(activity.addressIndex).getCallPhone())) {
                            activity.phoneView.setText("" + activity.addressList.get(activity.addressIndex).getCallPhone());
                        } else {
                            activity.phoneView.setText("暂无");
                        }
                        // The address line is shown only when both area and address are set,
                        // joined by a space; otherwise the placeholder text is shown.
                        if (!TextUtils.isEmpty(activity.addressList.get(activity.addressIndex).getAddress())
                                && !TextUtils.isEmpty(activity.addressList.get(activity.addressIndex).getArea())) {
                            activity.addressView.setText(activity.addressList.get(activity.addressIndex).getArea() + " " + activity.addressList.get(activity.addressIndex).getAddress());
                        } else {
                            activity.addressView.setText("暂无");
                        }
                    }
                    break;
                case 200:
                    // Quantity never goes below minQuantity. For example, with minQuantity 5 and
                    // quantity 5, a toast states the limit and the count stays at 5.
                    if (activity.quantity <= activity.minQuantity) {
                        DybApplication.showToast(activity, "产品数量最低为" + activity.minQuantity + "件");
                    } else {
                        activity.quantity--;
                        activity.refreshTotal();
                    }
                    break;
                case 201:
                    // No upper bound is checked when increasing.
                    activity.quantity++;
                    activity.refreshTotal();
                    break;
                case 202:
                    activity.refreshTotal();
                    break;
                default:
                    DybApplication.dismissLoading();
                    break;
            }
        }

    }

}
