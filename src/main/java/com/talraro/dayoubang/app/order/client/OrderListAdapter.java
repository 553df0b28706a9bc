package com.talraro.dayoubang.app.order.client;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.abmine.util.DensityUtil;
import com.abmine.util.NetUtil;
import com.api.bitmap.ImageLoader;
import com.loopj.android.http.RequestParams;
import com.talraro.dayoubang.R;
import com.talraro.dayoubang.app.main.client.PayDialog;
import com.talraro.dayoubang.app.main.client.PayTypeListener;
import com.talraro.dayoubang.been.client.OrderB;
import com.talraro.dayoubang.been.client.OrderB.BkListB.DataB.OrderProductListB;
import com.talraro.dayoubang.constant.DybApplication;

import java.util.ArrayList;

public class OrderListAdapter extends BaseAdapter {

    ArrayList<OrderB.BkListB.DataB> orders = new ArrayList<OrderB.BkListB.DataB>();

    /**
     * 加载数据时的参数类
     */
    RequestParams requestParams = new RequestParams();

    /**
     * 请求地址
     */
    String requestUrl = "";

    /**
     * 返回处理器
     */
    public com.loopj.android.http.JsonHttpResponseHandler responseHandler = new OrderResponseHandler(
            this);

    MyOrderF fragment;

    /**
     * 操作类型
     * 
     * 0 取消订单 1 退货 2 确认收货
     */
    int actionType;

    /**
     * 支付对话框
     */
    PayDialog payDialog = null;

    /**
     * 支付方式
     */
    String payType = "ONLINE_PAYMENT";

    /**
     * 支付方式选择对话框监听
     */
    PayTypeListener payDialogListener = new PaymentChoiceHandler(this);

    public OrderListAdapter(MyOrderF myorderf) {

        fragment = myorderf;

        /*
         * 初始化
         */
        if (myorderf != null && !"".equals(myorderf)) {

            // The inflater is only set when a fragment is given; getView needs it to create rows.
            inflater = LayoutInflater.from(myorderf.getActivity());
        }
    }

    /**
     * Maps the status text to an action code: 1, 2, 3, 5, 6, 7, 8 or 9; any other text gives 0.
     * Code 4 is never produced.
     */
    private int statusToCode(String s) {

        byte byte0;
        if (s.equals("\u9000\u8D27\uFF0C\u5F85\u4E0A\u95E8\u53D6\u8D27"))
            byte0 = 3;
        else if (s.equals("\u5DF2\u5B8C\u6210"))
            byte0 = 7;
        else if (s.equals("\u5DF2\u9001\u8FBE"))
            byte0 = 2;
        else if (s.equals("\u914D\u9001\u4E2D"))
            byte0 = 5;
        else if (s.equals("\u5F85\u4ED8\u6B3E"))
            byte0 = 6;
        else if (s.equals("\u5F85\u9000\u6B3E"))
            byte0 = 8;
        else if (s.equals("\u5DF2\u9000\u8D27\u9000\u6B3E"))
            byte0 = 9;
        else if (s.equals("\u5F85\u914D\u9001"))
            byte0 = 1;
        else
            byte0 = 0;
        return byte0;
    }

    /**
     * Every request goes through the shared responseHandler, so callers must set actionType before
     * calling, because the handler branches on it.
     */
    void sendRequest(RequestParams requestparams, String s) {

        if (this != null) {

            // With no network only a toast is shown and nothing is sent.
            if (!NetUtil.isNetworkAvailable(fragment.getActivity())) {

                DybApplication.showToast(fragment.getActivity(), "网络连接失败");
            } else {

                DybApplication
                        .getInstance2()
                        .getHttpClient()
                        .post(fragment.getActivity(), s, requestparams, responseHandler);
            }
        }
    }

    public OrderB.BkListB.DataB getOrder(int i) {

        return (orders.get(i));
    }

    /**
     * 待支付订单的位置
     */
    int payPosition;

    public void showPayDialog(int position) {

        payPosition = position;
        payDialog = new PayDialog(fragment.getActivity());
        payDialog.setListener(payDialogListener);

        payDialog.show();
    }

    /**
     * The second argument is unused. A null list leaves the adapter with the old, now emptied,
     * list.
     */
    public void setOrders(ArrayList<OrderB.BkListB.DataB> arraylist, int i) {

        if (orders != null && orders.size() > 0) {
            orders.clear();
        }
        if (arraylist != null)
            orders = arraylist;
    }

    /**
     * Rows are not selectable as list items; taps are handled by the listeners set on child views
     * in getView.
     */
    public boolean areAllItemsEnabled() {

        return false;
    }

    public int getCount() {

        int i;
        if (orders == null)
            i = 0;
        else
            i = orders.size();
        return i;
    }

    public Object getItem(int i) {

        return (Object) getOrder(i);
    }

    public long getItemId(int i) {

        return i;
    }

    @SuppressLint("InflateParams")
    public View getView(final int position, View view, ViewGroup viewgroup) {
        View orderListItem;
        // A new holder is created only when no recycled row is given; recycled rows reuse the
        // holder stored in their tag.
        if (view == null) {

            final OrderViewHolder viewHolder = new OrderViewHolder(this);

            /*
             * 列表项
             */
            orderListItem = inflater
                    .inflate(R.layout.dyb_1_mainf_item, null);

            viewHolder.orderIdText = (TextView) orderListItem
                    .findViewById(R.id.orderId);
            viewHolder.paymentMethodText = (TextView) orderListItem
                    .findViewById(R.id.paymentMethod);
            viewHolder.orderStateText = (TextView) orderListItem
                    .findViewById(R.id.orderState);
            viewHolder.iconImage = (ImageView) orderListItem
                    .findViewById(R.id.icon);
            viewHolder.productNameText = (TextView) orderListItem
                    .findViewById(R.id.productName);
            viewHolder.orderLayout = (LinearLayout) orderListItem
                    .findViewById(R.id.order_lay);
            viewHolder.createTimeText = (TextView) orderListItem
                    .findViewById(R.id.createTime);

            viewHolder.cancelButton = (RadioButton) orderListItem
                    .findViewById(R.id.CancelOrder);
            viewHolder.confirmButton = (RadioButton) orderListItem
                    .findViewById(R.id.confirmReceipt);

            if (cancelPadding == null) {
                cancelPadding = new int[] {
                        viewHolder.cancelButton.getPaddingLeft(),
                        viewHolder.cancelButton.getPaddingTop(),
                        viewHolder.cancelButton.getPaddingRight(),
                        viewHolder.cancelButton.getPaddingBottom() };
            }

            viewHolder.buttonLayout = (RelativeLayout) orderListItem
                    .findViewById(R.id.button_lay);
            viewHolder.totalPriceText = (TextView) orderListItem
                    .findViewById(R.id.productTotilPrice);
            viewHolder.productNumText = (TextView) orderListItem
                    .findViewById(R.id.productNum);

            orderListItem.setTag(viewHolder);

        } else {
            orderListItem = (View) view;
        }

        OrderViewHolder orderviewholder = (OrderViewHolder) orderListItem
                .getTag();

        // A null order leaves the recycled row showing whatever it last displayed.
        if (getOrder(position) != null) {

            orderviewholder.orderIdText.setText((new StringBuilder())
                    .append("订单号：").append(getOrder(position).getOrderId())
                    .toString());

            orderviewholder.paymentMethodText.setText((new StringBuilder())
                    .append("")
                    .append(getOrder(position).getPayType()).toString());

            orderviewholder.orderStateText.setText((new StringBuilder())
                    .append("")
                    .append(getOrder(position).getOrderStatus())
                    .toString());

            orderviewholder.createTimeText.setText((new StringBuilder())
                    .append("创建时间：").append(getOrder(position).getCreatedDate())
                    .toString());

            orderviewholder.totalPriceText.setText((new StringBuilder())
                    .append("￥").append(getOrder(position).getSendTotal())
                    .toString());

            /*
             * 包含订单商品列表
             */
            ImageLoader imageloader = new ImageLoader(fragment.getActivity());

            ArrayList<OrderProductListB> orderProducts = getOrder(position)
                    .getOrderProductList();

            // The image, names and count come from the order's products and are cleared when it has none.
            if (orderProducts != null && orderProducts.size() > 0) {

                /*
                 * 显示商品的第一张图片
                 */
                String firstProductPic = orderProducts.get(0).getProductPic();

                if (firstProductPic != null) {

                    imageloader.display(orderviewholder.iconImage,
                                   firstProductPic.trim());
                }

                /*
                 * 显示商品名称
                 */
                String productNames = "";
                if (orderProducts != null && orderProducts.size() > 0) {

                    for (OrderProductListB orderProduct : orderProducts) {

                        // The separator goes before every entry except the first. For example,
                        // products A with size 2 and B with size 1 give "Ax2、Bx1".
                        if (!"".equals(productNames)) {
                            productNames += "、";
                        }

                        productNames += orderProduct.getProductName() + "x"
                                + orderProduct.getSize();
                    }
                }
                orderviewholder.productNameText.setText(productNames);

                /*
                 * 显示商品数量
                 */
                orderviewholder.productNumText.setText(""
                        + orderProducts.size());
            } else {
                orderviewholder.iconImage.setImageDrawable(null);
                orderviewholder.productNameText.setText("");
                orderviewholder.productNumText.setText("0");
            }

            /*
             * 进入订单详情
             */
            orderviewholder.orderLayout
                    .setOnClickListener(new OrderDetailsClickListener(this,
                                                                      position));

            /*
             * 删除订单
             */
            orderviewholder.createTimeText
                    .setOnClickListener(new OrderRefreshClickListener(this,
                                                                      position));

            int i = statusToCode((new StringBuilder())
                    .append("")
                    .append(getOrder(position).getOrderStatus())
                    .toString());
            // Codes 3, 7, 8 and 9 hide the whole button row; all other codes show it.
            if (i == 3 || i == 7 || i == 8 || i == 9)
                orderviewholder.buttonLayout.setVisibility(View.GONE);
            else
                orderviewholder.buttonLayout.setVisibility(View.VISIBLE);
            String s;
            int j;
            int k;
            int l;
            int i1;
            // s is the confirm button label. j and k are its left and right padding in dp; i1 and
            // l are its top and bottom padding. Codes 8, 9 and unknown statuses get an empty label
            // and zero padding.
            switch (i) {
            case 0: // '\0'
            default:
                s = "";
                j = 0;
                k = 0;
                l = 0;
                i1 = 0;
                break;

            case 1: // '\001'
                s = "\u9000\u8D27";
                j = 20;
                k = 20;
                i1 = 2;
                l = 2;
                break;

            case 2: // '\002'
                s = "\u786E\u8BA4\u6536\u8D27";
                j = 5;
                k = 5;
                i1 = 2;
                l = 2;
                break;

            case 3: // '\003'
                s = "\u9000\u8D27\u4E2D";
                j = 10;
                k = 10;
                i1 = 2;
                l = 2;
                break;

            case 5: // '\005'
                s = "\u786E\u8BA4\u6536\u8D27";
                j = 10;
                k = 10;
                i1 = 2;
                l = 2;
                break;

            case 6: // '\006'
                s = "\u4ED8\u6B3E";
                j = 20;
                k = 20;
                i1 = 2;
                l = 2;
                break;

            case 7: // '\007'
                s = "\u5B8C\u6210";
                j = 20;
                k = 20;
                i1 = 2;
                l = 2;
                break;
            }

            String s1;
            // For codes 2 and 5 the cancel button gets a different label and tighter padding: 10dp
            // left and right, 2dp top and bottom.
            if (i == 2 || i == 5) {
                s1 = "\u9000\u8D27";
                orderviewholder.cancelButton
                        .setPadding(DensityUtil.dip2px(fragment.getActivity(),
                                                    10F),
                                     DensityUtil.dip2px(fragment.getActivity(),
                                                    2F),
                                     DensityUtil.dip2px(fragment.getActivity(),
                                                    10F),
                                     DensityUtil.dip2px(fragment.getActivity(),
                                                    2F));
            } else {
                s1 = "\u53D6\u6D88\u8BA2\u5355";
                if (cancelPadding != null) {
                    orderviewholder.cancelButton.setPadding(cancelPadding[0],
                            cancelPadding[1], cancelPadding[2], cancelPadding[3]);
                }
            }
            orderviewholder.cancelButton.setText((new StringBuilder())
                    .append("").append(s1).toString());
            // Code 1 hides the cancel button with INVISIBLE, so it still takes up space and
            // the layout does not shift.
            if (i == 1)
                orderviewholder.cancelButton.setVisibility(View.INVISIBLE);
            else
                orderviewholder.cancelButton.setVisibility(View.VISIBLE);
            orderviewholder.cancelButton
                    .setOnClickListener(new OrderReturnClickListener(this, i,
                                                                     position));

            /*
             * 设置确认收货按钮状态
             */
            orderviewholder.confirmButton
                    .setPadding(DensityUtil.dip2px(fragment.getActivity(), j),
                                 DensityUtil.dip2px(fragment.getActivity(), i1),
                                 DensityUtil.dip2px(fragment.getActivity(), k),
                                 DensityUtil.dip2px(fragment.getActivity(), l));
            orderviewholder.confirmButton.setText((new StringBuilder())
                    .append("").append(s).toString());

            /*
             * 确认收货按钮响应
             */
            orderviewholder.confirmButton
                    .setOnClickListener(new OrderActionClickListener(this, i,
                            position));

        }

        return orderListItem;
    }

    public boolean isEnabled(int i) {

        return false;
    }

    private LayoutInflater inflater;

    private int[] cancelPadding;
}
