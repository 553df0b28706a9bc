/*
 * Backs the order list: it holds the current orders, builds one row per order, and is the shared
 * state through which the row click listeners reach the server. Each listener writes actionType,
 * requestParams and requestUrl, then calls sendRequest, which posts through the application's HTTP
 * client to responseHandler. OrderResponseHandler then reads actionType to pick its message and
 * its follow-up. getView maps each order's status text to a code with statusToCode, and that code
 * sets the button labels, padding and visibility and decides which action each button's listener
 * runs. showPayDialog records payPosition for PaymentChoiceHandler, which reads it when the user
 * picks a pay method.
 */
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

    /**
     * Replaced wholesale by setOrders. Listeners hold only positions and call getOrder when
     * tapped, so a position refers to whatever list is current at tap time.
     */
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

    /**
     * Supplies the Activity for inflating, toasts, dialogs and requests, and is the target of
     * onRefresh after a successful change.
     */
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

    /**
     * The inflater is created only when fragment is not null, so getView needs a non-null fragment
     * before it can inflate rows.
     */
    public OrderListAdapter(MyOrderF fragment) {

        this.fragment = fragment;

        /*
         * 初始化
         */
        if (fragment != null && !"".equals(fragment)) {

            inflater = LayoutInflater.from(fragment.getActivity());
        }
    }

    /**
     * Compares the status text against eight fixed strings and returns 1, 2, 3, 5, 6, 7, 8 or 9.
     * Any other text, including the empty string, gives 0, and code 4 is never returned. The
     * argument must not be null, since equals is called on it.
     */
    private int statusToCode(String status) {

        byte code;
        if (status.equals("\u9000\u8D27\uFF0C\u5F85\u4E0A\u95E8\u53D6\u8D27"))
            code = 3;
        else if (status.equals("\u5DF2\u5B8C\u6210"))
            code = 7;
        else if (status.equals("\u5DF2\u9001\u8FBE"))
            code = 2;
        else if (status.equals("\u914D\u9001\u4E2D"))
            code = 5;
        else if (status.equals("\u5F85\u4ED8\u6B3E"))
            code = 6;
        else if (status.equals("\u5F85\u9000\u6B3E"))
            code = 8;
        else if (status.equals("\u5DF2\u9000\u8D27\u9000\u6B3E"))
            code = 9;
        else if (status.equals("\u5F85\u914D\u9001"))
            code = 1;
        else
            code = 0;
        return code;
    }

    /**
     * Posts params to url with the shared responseHandler, so the caller must set actionType
     * first. With no network only a toast appears and no response callback follows.
     */
    void sendRequest(RequestParams params, String url) {

        if (this != null) {

            if (!NetUtil.isNetworkAvailable(fragment.getActivity())) {

                DybApplication.showToast(fragment.getActivity(), "网络连接失败");
            } else {

                DybApplication
                        .getInstance2()
                        .getHttpClient()
                        .post(fragment.getActivity(), url, params, responseHandler);
            }
        }
    }

    /**
     * ArrayList.get throws IndexOutOfBoundsException for a position outside orders; callers pass
     * positions from getView or payPosition.
     */
    public OrderB.BkListB.DataB getOrder(int position) {

        return (orders.get(position));
    }

    /**
     * 待支付订单的位置
     */
    int payPosition;

    /**
     * payDialogListener reads payPosition to find the order, so payPosition is set before the
     * dialog appears. A new PayDialog is built on every call and replaces the previous reference.
     */
    public void showPayDialog(int position) {

        payPosition = position;
        payDialog = new PayDialog(fragment.getActivity());
        payDialog.setListener(payDialogListener);

        payDialog.show();
    }

    /**
     * Old contents are cleared first, then the list reference is replaced by data. With null data
     * the adapter keeps the emptied list, so getCount becomes 0.
     */
    public void setOrders(ArrayList<OrderB.BkListB.DataB> data, int status) {

        if (orders != null && orders.size() > 0) {
            orders.clear();
        }
        if (data != null)
            orders = data;
    }

    /**
     * Together with isEnabled returning false, the rows themselves are not selectable; taps are
     * handled only by the listeners on views inside each row.
     */
    public boolean areAllItemsEnabled() {

        return false;
    }

    /**
     * A null list counts as zero rows.
     */
    public int getCount() {

        int count;
        if (orders == null)
            count = 0;
        else
            count = orders.size();
        return count;
    }

    public Object getItem(int position) {

        return (Object) getOrder(position);
    }

    /**
     * The position doubles as the id, so an id follows the row's place rather than the order and
     * changes after setOrders.
     */
    public long getItemId(int position) {

        return position;
    }

    /**
     * Reuses a recycled row and its OrderViewHolder when one is given; otherwise it inflates
     * dyb_1_mainf_item and looks up each child once. A reused row is rebound below (texts,
     * visibility, padding and listeners) because the previous order's state is still on its views.
     */
    @SuppressLint("InflateParams")
    public View getView(final int position, View view, ViewGroup parent) {
        View orderListItem;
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

            // The first inflated layout's own cancel-button padding is saved once, so a recycled
            // row that was relabelled as a return button can get it back.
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

            // The tag is how a recycled view leads back to its holder; it is read just below for
            // both new and reused rows.
            orderListItem.setTag(viewHolder);

        } else {
            orderListItem = (View) view;
        }

        OrderViewHolder holder = (OrderViewHolder) orderListItem
                .getTag();

        // When getOrder returns null, nothing is rebound and the row keeps its earlier content.
        if (getOrder(position) != null) {

            holder.orderIdText.setText((new StringBuilder())
                    .append("订单号：").append(getOrder(position).getOrderId())
                    .toString());

            holder.paymentMethodText.setText((new StringBuilder())
                    .append("")
                    .append(getOrder(position).getPayType()).toString());

            holder.orderStateText.setText((new StringBuilder())
                    .append("")
                    .append(getOrder(position).getOrderStatus())
                    .toString());

            holder.createTimeText.setText((new StringBuilder())
                    .append("创建时间：").append(getOrder(position).getCreatedDate())
                    .toString());

            holder.totalPriceText.setText((new StringBuilder())
                    .append("￥").append(getOrder(position).getSendTotal())
                    .toString());

            /*
             * 包含订单商品列表
             */
            ImageLoader imageLoader = new ImageLoader(fragment.getActivity());

            ArrayList<OrderProductListB> orderProducts = getOrder(position)
                    .getOrderProductList();

            // The image, names and count come from the order's products and are cleared when it has none.
            if (orderProducts != null && orderProducts.size() > 0) {

                /*
                 * 显示商品的第一张图片
                 */
                String firstProductPic = orderProducts.get(0).getProductPic();

                // Only the first product's picture is loaded, after trimming surrounding
                // whitespace from its address.
                if (firstProductPic != null) {

                    imageLoader.display(holder.iconImage,
                                   firstProductPic.trim());
                }

                /*
                 * 显示商品名称
                 */
                String productNames = "";
                if (orderProducts != null && orderProducts.size() > 0) {

                    for (OrderProductListB orderProduct : orderProducts) {

                        // Entries are joined with 、, and each is the name followed by x and the
                        // size, so lines Apple size 2 and Pear size 1 give Applex2、Pearx1.
                        if (!"".equals(productNames)) {
                            productNames += "、";
                        }

                        productNames += orderProduct.getProductName() + "x"
                                + orderProduct.getSize();
                    }
                }
                holder.productNameText.setText(productNames);

                /*
                 * 显示商品数量
                 */
                holder.productNumText.setText(""
                        + orderProducts.size());
            } else {
                // All three are cleared because a recycled row would otherwise still show the
                // previous order's products.
                holder.iconImage.setImageDrawable(null);
                holder.productNameText.setText("");
                holder.productNumText.setText("0");
            }

            /*
             * 进入订单详情
             */
            holder.orderLayout
                    .setOnClickListener(new OrderDetailsClickListener(this,
                                                                      position));

            /*
             * 删除订单
             */
            holder.createTimeText
                    .setOnClickListener(new OrderRefreshClickListener(this,
                                                                      position));

            // Passing the status through StringBuilder turns a null status into the text null,
            // which maps to code 0 instead of failing inside statusToCode.
            int statusCode = statusToCode((new StringBuilder())
                    .append("")
                    .append(getOrder(position).getOrderStatus())
                    .toString());
            // Codes 3, 7, 8 and 9 hide the whole button row; all other codes show it.
            if (statusCode == 3 || statusCode == 7 || statusCode == 8 || statusCode == 9)
                holder.buttonLayout.setVisibility(View.GONE);
            else
                holder.buttonLayout.setVisibility(View.VISIBLE);
            // Every switch branch, including default, sets all five values; Java requires that
            // before the setPadding call below can read them.
            String confirmLabel;
            int paddingLeft;
            int paddingRight;
            int paddingBottom;
            int paddingTop;
            // confirmLabel is the confirm button label and the padding values are in dp. Codes 8, 9
            // and unknown statuses get an empty label and zero padding.
            switch (statusCode) {
            case 0: // '\0'
            default:
                confirmLabel = "";
                paddingLeft = 0;
                paddingRight = 0;
                paddingBottom = 0;
                paddingTop = 0;
                break;

            // Example: code 1 gets this label with 20 dp side padding and 2 dp top and bottom, and
            // its cancel button is made INVISIBLE further down.
            case 1: // '\001'
                confirmLabel = "\u9000\u8D27";
                paddingLeft = 20;
                paddingRight = 20;
                paddingTop = 2;
                paddingBottom = 2;
                break;

            case 2: // '\002'
                confirmLabel = "\u786E\u8BA4\u6536\u8D27";
                paddingLeft = 5;
                paddingRight = 5;
                paddingTop = 2;
                paddingBottom = 2;
                break;

            // Codes 3 and 7 still get a label and padding here even though the whole button row is
            // GONE for them.
            case 3: // '\003'
                confirmLabel = "\u9000\u8D27\u4E2D";
                paddingLeft = 10;
                paddingRight = 10;
                paddingTop = 2;
                paddingBottom = 2;
                break;

            case 5: // '\005'
                confirmLabel = "\u786E\u8BA4\u6536\u8D27";
                paddingLeft = 10;
                paddingRight = 10;
                paddingTop = 2;
                paddingBottom = 2;
                break;

            case 6: // '\006'
                confirmLabel = "\u4ED8\u6B3E";
                paddingLeft = 20;
                paddingRight = 20;
                paddingTop = 2;
                paddingBottom = 2;
                break;

            case 7: // '\007'
                confirmLabel = "\u5B8C\u6210";
                paddingLeft = 20;
                paddingRight = 20;
                paddingTop = 2;
                paddingBottom = 2;
                break;
            }

            // Codes 2 and 5 turn the cancel button into a return button with fixed 10 dp sides and
            // 2 dp top and bottom. Every other code restores the saved layout padding, undoing
            // return padding left on a recycled row.
            String cancelLabel;
            if (statusCode == 2 || statusCode == 5) {
                cancelLabel = "\u9000\u8D27";
                holder.cancelButton
                        .setPadding(DensityUtil.dip2px(fragment.getActivity(),
                                                    10F),
                                     DensityUtil.dip2px(fragment.getActivity(),
                                                    2F),
                                     DensityUtil.dip2px(fragment.getActivity(),
                                                    10F),
                                     DensityUtil.dip2px(fragment.getActivity(),
                                                    2F));
            } else {
                cancelLabel = "\u53D6\u6D88\u8BA2\u5355";
                if (cancelPadding != null) {
                    holder.cancelButton.setPadding(cancelPadding[0],
                            cancelPadding[1], cancelPadding[2], cancelPadding[3]);
                }
            }
            holder.cancelButton.setText((new StringBuilder())
                    .append("").append(cancelLabel).toString());
            // Code 1 hides the cancel button with INVISIBLE, so it still takes up space and
            // the layout does not shift.
            if (statusCode == 1)
                holder.cancelButton.setVisibility(View.INVISIBLE);
            else
                holder.cancelButton.setVisibility(View.VISIBLE);
            // The cancel button's listener gets the same status code: 2 and 5 send a return
            // request, and every other code sends a delete request.
            holder.cancelButton
                    .setOnClickListener(new OrderReturnClickListener(this, statusCode,
                                                                     position));

            /*
             * 设置确认收货按钮状态
             */
            holder.confirmButton
                    .setPadding(DensityUtil.dip2px(fragment.getActivity(), paddingLeft),
                                 DensityUtil.dip2px(fragment.getActivity(), paddingTop),
                                 DensityUtil.dip2px(fragment.getActivity(), paddingRight),
                                 DensityUtil.dip2px(fragment.getActivity(), paddingBottom));
            // The OrderActionClickListener attached below acts only on codes 1, 2, 5 and 6, so on
            // rows with any other code the confirm button does nothing when tapped.
            holder.confirmButton.setText((new StringBuilder())
                    .append("").append(confirmLabel).toString());

            /*
             * 确认收货按钮响应
             */
            holder.confirmButton
                    .setOnClickListener(new OrderActionClickListener(this, statusCode,
                            position));

        }

        return orderListItem;
    }

    public boolean isEnabled(int position) {

        return false;
    }

    /**
     * Null when the adapter was built without a fragment.
     */
    private LayoutInflater inflater;

    /**
     * Left, top, right and bottom padding taken from the first inflated cancel button; null until
     * getView has inflated a row.
     */
    private int[] cancelPadding;
}
