/*
 * Shows the shopping cart in a swipe-to-refresh list and reloads it through the shared CartLoader
 * on every resume and every pull. The selection table holds, for each cart row, whether it is
 * picked and how many. calculateTotal sums that table into a count and a price and hands the
 * result to messageHandler. buildSettlementList turns the same table into the products sent for
 * settlement. The callbacks for both loaders live in helper classes that receive this fragment.
 */
package com.talraro.dayoubang.app.frg_2.client;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.abmine.util.NumberUtil;
import com.talraro.dayoubang.R;
import com.talraro.dayoubang.been.client.ShoppingB;

import java.util.ArrayList;

public class ShoppingCartF extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    private View rootView;
    private SwipeRefreshLayout refreshLayout;
    private ListView listView;

    TextView totalCountText, totalPriceText;
    CheckBox selectAllBox;

    ShoppingCartAdapter cartAdapter;
    ArrayList<ShoppingB.Bk> cartItems;

    private int startPage = 1;
    private int pageSize = 10;
    private int currentPage = 1;
    private int totalPages = 0;
    private CartLoader cartLoader;
    private SettlementLoader settlementLoader;
    /**
     * One callback object is kept and passed to CartLoader again on every refresh.
     */
    private CartCallback cartCallback = new CartLoadCallback(this);

    @SuppressLint("HandlerLeak")
    Handler messageHandler = new CartMessageHandler(this);

    //行：列，列0代表是否被选择，列1代表购买量
    public double[][] selection;
    /**
     * String forms of the last computed count and sum, filled by calculateTotal before message
     * 1001 is sent.
     */
    String selectedCount, totalPrice;

    SettlementCallback settlementCallback = new CartSettlementCallback(this);

    ArrayList<ShoppingB.Settlement_rq.ShopProducB> buildSettlementList(ArrayList<ShoppingB.Bk> items) {
        ArrayList<ShoppingB.Settlement_rq.ShopProducB> settlements = new ArrayList<>();
        // Rows are matched by index, so a selection table whose length differs from the item list
        // gives an empty list; only rows whose column 0 equals 1 are sent, with the quantity cast
        // to int.
        if (items.size() == selection.length) {
            for (int i = 0; i < items.size(); i++) {
                if (selection[i][0] == 1) {
                    ShoppingB.Bk item = items.get(i);
                    ShoppingB.Settlement_rq.ShopProducB product = new ShoppingB.Settlement_rq.ShopProducB();
                    product.setProductId(item.getProductId());
                    product.setNumber((int) selection[i][1]);
                    settlements.add(product);
                }
            }
        }
        return settlements;
    }

    private void bindViews(View rootView) {
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_container);
        refreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);
        refreshLayout.setOnRefreshListener(this);

        listView = (ListView) rootView.findViewById(R.id.listView);
        totalCountText = (TextView) rootView.findViewById(R.id.productTotilNum);
        emptyCueImage = (ImageView) rootView.findViewById(R.id.cue);
        totalPriceText = (TextView) rootView.findViewById(R.id.productTotilPrice);
        selectAllBox = (CheckBox) rootView.findViewById(R.id.check);
        selectAllBox.setOnCheckedChangeListener(new SelectAllListener(this));

        rootView.findViewById(R.id.ok).setOnClickListener(new SettleClickListener(this));

        cartAdapter = new ShoppingCartAdapter(this);
        listView.setAdapter(cartAdapter);
    }

    /**
     * 计算选择的总计
     */
    public void calculateTotal() {
        //计算总价
        if (null != cartItems && null != selection && selection.length > 0) {
            // Example: rows priced "2.5" x 2 and "3" x 1, both selected, give count 2 and total
            // 8.0; a price that is null or not a number still counts its row but adds nothing.
            double totalPrice_ = 0;
            int count = 0;
            for (int i = 0; i < selection.length; i++) {
                if (cartItems.size() > i && selection[i][0] == 1) {
                    ++count;
                    String priceStr = cartItems.get(i).getProductPrice();
                    if (null != priceStr && NumberUtil.isNumber(priceStr))
                        totalPrice_ += Double.parseDouble(priceStr) * selection[i][1];
                }
            }
            selectedCount = "" + count;
            totalPrice = "" + totalPrice_;

            // The results are posted to messageHandler as message 1001 rather than written to the
            // views here.
            messageHandler.sendEmptyMessage(1001);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // 此方法用于填充fragment 里边的视图
        if (null == rootView) {
            // The view is inflated and the loaders are obtained only once per fragment instance;
            // later calls reuse rootView.
            rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dyb_2_mainf, container, false);
            bindViews(rootView);

            // obtain rebinds the shared loaders to this fragment's activity.
            cartLoader = CartLoader.obtain(getActivity());
            settlementLoader = SettlementLoader.obtain(getActivity());
        }

        // 防止Parent已经有改View，要先将该View从ParentView中移出，因为rootView从布局文件中只实例化了一次
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }

        // The totals are reset each time the view is created, even when rootView is reused.
        totalCountText.setText("0");
        totalPriceText.setText("￥0.00");

        return rootView;
    }

    @Override
    public void onRefresh() {
        // The callback is set before each load because the shared CartLoader holds a single
        // callback.
        cartLoader.setCallback(cartCallback);
        cartLoader.loadCart(refreshLayout);
    }

    @Override
    public void onResume() {
        // Refreshes before super.onResume(); the finishing check skips the request for an activity
        // that is being closed.
        if (!getActivity().isFinishing()) {
            onRefresh();
        }
        super.onResume();
    }

    ImageView emptyCueImage;
}
