/*
 * Runs when the user confirms a delete: closes the dialog, builds removal parameters from the
 * row's product id, and posts them to the cart removal URL through the adapter, whose
 * CartRequestHandler handles the reply.
 */
package com.talraro.dayoubang.app.frg_2.client;

import com.talraro.dayoubang.app.order.client.ConfirmListener;
import com.talraro.dayoubang.app.order.client.DeleteDialog;
import com.talraro.dayoubang.constant.ApiRequests;

/**
 * @类名： DeleteConfirmCallback
 * @描述： 确认删除项目回调
 */
class DeleteConfirmCallback implements ConfirmListener {

    final CartDeleteListener deleteClick;
    final DeleteDialog deleteDialog;

    DeleteConfirmCallback(CartDeleteListener deleteClick, DeleteDialog deleteDialog) {
        this.deleteClick = deleteClick;
        this.deleteDialog = deleteDialog;
    }

    @Override
    public void onConfirm(int type) {
        deleteDialog.dismiss();
        // The position is the one captured when the row was bound.
        deleteClick.adapter.requestParams = ApiRequests.getInstance().createShoppingDeleteParams(deleteClick.adapter.getItemAt(deleteClick.position).getProductId());
        deleteClick.adapter.requestUrl = ApiRequests.getInstance().getShopCartRemoveUrl();
        deleteClick.adapter.sendRequest(deleteClick.adapter.requestParams, deleteClick.adapter.requestUrl);
    }

}
