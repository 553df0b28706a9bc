/*
 * Hosts the main tab bar, building one of two four-tab sets depending on whether
 * DybApplication.pushTarget reads "distribution". onCreate records itself in
 * DybApplication.homeActivity, starts a version check and registers the receiver for cart and
 * delivery broadcasts. It then sizes badgeViews and builds the tabs, so createTabView can store
 * badge views into that array. A "goWhere" extra picks the starting tab, and onStart reloads cart
 * or order data. onActivityResult forwards results to PaymentManager and PhotoPicker. A second
 * back press within two seconds stops push and exits the process.
 */
package com.talraro.dayoubang.app.main;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.abmine.util.NetUtil;
import com.loopj.android.http.RequestParams;
import com.talraro.dayoubang.R;
import com.talraro.dayoubang.app.main.client.MainF;
import com.talraro.dayoubang.app.main.client.PaymentManager;
import com.talraro.dayoubang.app.fragment.distribution.DisMainF;
import com.talraro.dayoubang.app.fragment.distribution.DisOrderLoader;
import com.talraro.dayoubang.app.order.client.MyOrderF;
import com.talraro.dayoubang.app.frg_1.distribution.DisOrderManagerF;
import com.talraro.dayoubang.app.frg_2.client.CartLoader;
import com.talraro.dayoubang.app.frg_2.client.ShoppingCartF;
import com.talraro.dayoubang.app.frg_2.distribution.DisSingleManagementF;
import com.talraro.dayoubang.app.frg_3.client.MyAccountF;
import com.talraro.dayoubang.app.frg_3.distribution.DisMyAccountF;
import com.talraro.dayoubang.been.VersionB;
import com.talraro.dayoubang.constant.ApiRequests;
import com.talraro.dayoubang.constant.DybApplication;
import com.talraro.dayoubang.tools.PhotoPicker;

import java.util.ArrayList;

/**
 * 主容器
 */
public class HomeActivity extends FragmentActivity {

    private FragmentTabHost tabHost;

    /**
     * These three client arrays are read in parallel by tab index; setupTabs loops over the class
     * array's length, so the icon and title arrays must be at least as long.
     */
    private Class[] clientTabClasses = {MainF.class,
            MyOrderF.class, ShoppingCartF.class, MyAccountF.class};

    private int[] clientTabIcons = {R.drawable.tabbar_home_select,
            R.drawable.tabbar_oder_select, R.drawable.tabbar_shopping_select, R.drawable.tabbar_account_select};

    private String[] clientTabTitles = {"首页",
            "我的订单", "购物车", "我的账户"};


    /**
     * The distribution set follows the same rule: classes, icons and titles line up by index.
     */
    private Class[] distTabClasses = {DisMainF.class,
            DisOrderManagerF.class, DisSingleManagementF.class,
            DisMyAccountF.class};

    private int[] distTabIcons = {R.drawable.tabbar_home_select,
            R.drawable.tabbar_oder_select,
            R.drawable.tabbar_reoder_select,
            R.drawable.tabbar_account_select};

    /**
     * Titles also serve as tab tags through newTabSpec, and onStart compares them with
     * getCurrentTabTag, so renaming a title changes that check.
     */
    private String[] distTabTitles = {"首页",
            "订单管理",
            "退单管理",
            "我的账户"};

    /**
     * Inflates one tab indicator and, for some indexes, also keeps its badge view. In distribution
     * mode these are index 0 (order count) and index 2 (message count); in client mode only index
     * 2 (cart count). All other badgeViews entries stay null.
     */
    private View createTabView(int index, int imgResId, String title) {
        View tabView = LayoutInflater.from(this).inflate(R.layout.activity_home_tab_bottom, null);
        ImageView image = (ImageView) tabView.findViewById(R.id.iv_icon);
        image.setImageResource(imgResId);
        TextView text = (TextView) tabView.findViewById(R.id.tv_icon);
        text.setText(title);

        // Concatenation yields a String whatever type pushTarget has, and null becomes "null",
        // which falls into the client branch.
        if ("distribution".equals(DybApplication.pushTarget + "")) {
            if (index == 0) {
                badgeViews[index] = (TextView) tabView.findViewById(R.id.newsNum);
                // A count of zero or less hides the badge; a count of 3 shows "3".
                if (DybApplication.orderCount > 0) {
                    badgeViews[0].setVisibility(View.VISIBLE);
                    badgeViews[0].setText(DybApplication.orderCount + "");
                } else {
                    badgeViews[0].setVisibility(View.INVISIBLE);
                }
            }

            if (index == 2) {
                badgeViews[index] = (TextView) tabView.findViewById(R.id.newsNum);
                if (DybApplication.messageCount > 0) {
                    badgeViews[2].setVisibility(View.VISIBLE);
                    badgeViews[2].setText(DybApplication.messageCount + "");
                } else {
                    badgeViews[2].setVisibility(View.INVISIBLE);
                }
            }
        } else if (!"distribution".equals(DybApplication.pushTarget + "")) {
            if (index == 2) {
                badgeViews[index] = (TextView) tabView.findViewById(R.id.newsNum);
                if (DybApplication.cartCount > 0) {
                    badgeViews[index].setVisibility(View.VISIBLE);
                    badgeViews[index].setText(DybApplication.cartCount + "");
                } else {
                    badgeViews[index].setVisibility(View.INVISIBLE);
                }
            }

        }
        return tabView;
    }

    private void setupTabs(int[] tabIcons, String[] tabTitles, Class[] tabClasses) {
        tabHost = (FragmentTabHost) findViewById(R.id.tabhost);
        tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        // Removes the divider so the white tab backgrounds set below run together.
        tabHost.getTabWidget().setDividerDrawable(null);

        int icon;
        String title;
        TabHost.TabSpec tabSpec;
        View tabView;
        for (int i = 0, size = tabClasses.length; i < size; ++i) {
            icon = tabIcons[i];
            title = tabTitles[i];
            tabView = createTabView(i, icon, title);
            tabSpec = tabHost.newTabSpec(title).setIndicator(tabView);
            tabHost.addTab(tabSpec, tabClasses[i], null);
            // getChildAt(i) is valid here because tab i has just been added.
            tabHost.getTabWidget().getChildAt(i).setBackgroundResource(R.color.white);
        }
    }

    /**
     * The index follows the tab arrays' order, e.g. 2 is the cart tab in the client set and the
     * third title's tab in the distribution set.
     */
    public void selectTab(int index) {
        tabHost.setCurrentTab(index);
    }

    /**
     * Acts only in distribution mode and only for indexes 0 and 2, the only entries createTabView
     * fills in that mode; other calls return unchanged rather than touch a null entry.
     */
    public void setBadgeVisible(int index, boolean visible) {

        if (!"distribution".equals(DybApplication.pushTarget + "")) {
            return;
        }
        if (index != 0 && index != 2) {
            return;
        }
        if (visible) {
            badgeViews[index].setVisibility(View.VISIBLE);
        } else {
            badgeViews[index].setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Allocated in onCreate before setupTabs, one slot per tab; slots for tabs without badges stay
     * null.
     */
    TextView[] badgeViews;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to both helpers; no requestCode filtering happens here.
        PaymentManager.getInstance(this).onPayResult(requestCode, resultCode, data);


        PhotoPicker.getInstance(this).onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_layout);
        DybApplication.getInstance2();
        DybApplication.homeActivity = this;
        checkVersion();
        registerDataReceiver();
        if ("distribution".equals(DybApplication.pushTarget + "")) {
            // The array must exist before setupTabs, because createTabView writes into it.
            badgeViews = new TextView[distTabClasses.length];
            setupTabs(distTabIcons, distTabTitles, distTabClasses);
        } else {
            badgeViews = new TextView[clientTabClasses.length];
            setupTabs(clientTabIcons, clientTabTitles, clientTabClasses);
        }

        Intent intent = getIntent();
        String goWhere = intent.getStringExtra("goWhere");
        // "intto_shpping" opens index 2, "intto_order" index 1 and "push" index 0; a missing or
        // other value leaves the host on its first tab.
        if ("intto_shpping".equals(goWhere)) {
            tabHost.setCurrentTab(2);
        } else if ("intto_order".equals(goWhere)) {
            tabHost.setCurrentTab(1);
        } else if ("push".equals(goWhere)) {
            tabHost.setCurrentTab(0);
        }

    }

    ArrayList<VersionB.Bk> versions;


    private void checkVersion() {
        if (this == null || isFinishing()) {
            return;
        }
        if (!NetUtil.isNetworkAvailable(this)) {
            DybApplication.showToast(this, "网络连接失败");
            return;
        }
        RequestParams params = ApiRequests.getInstance().createVersionSearchParams();
        // The request is asynchronous; its reply goes to versionCallback while onCreate continues
        // building the tabs.
        DybApplication.getInstance2().getHttpClient().post(this, ApiRequests.getInstance().getVersionSearchUrl(), params, versionCallback);
    }

    public com.loopj.android.http.ResponseHandlerInterface versionCallback = new VersionCheckResponseHandler(this);

    /**
     * Only this two-argument form is overridden, and it saves nothing through it.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!isFinishing() && !"distribution".equals(DybApplication.pushTarget + "")) {
            // In client mode the cart is reloaded on every start, with no refresh view to update.
            CartLoader.obtain(this).loadCart((SwipeRefreshLayout) null);
        }
        if (!isFinishing() && "distribution".equals(DybApplication.pushTarget + "")) {
            // Each distribution load runs only when its tab is not the one showing. For example,
            // when the first tab is current, only the second load runs.
            if (!distTabTitles[0].equals(tabHost.getCurrentTabTag())) {
                DisOrderLoader.getInstance(this).loadOrders(false, null, 0, "", 1, "", "", "1");
            }
            if (!distTabTitles[2].equals(tabHost.getCurrentTabTag())) {
                DisOrderLoader.getInstance(this).loadOrders(false, null, 0, "", 1, "", "3");
            }
        }
    }

    private BroadcastReceiver dataReceiver = new CartBadgeReceiver(this);

    /**
     * The three actions carry cart and delivery data that dataReceiver reacts to.
     */
    private void registerDataReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("购物车数据");
        intentFilter.addAction("待配送数据");
        intentFilter.addAction("待取货数据");
        registerReceiver(dataReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration made in onCreate, so the receiver lives exactly as long as the
        // activity.
        unregisterReceiver(dataReceiver);
    }


    /**
     * Any real clock time is far above 1500 + 2000, so the first back press always shows the
     * toast.
     */
    private long lastBackTime = 1500;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at t shows the toast and stores t; a press at t+1500 exits, while
            // one at t+2500 shows the toast again.
            if (System.currentTimeMillis() - lastBackTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackTime = System.currentTimeMillis();

            } else {
                // Push is stopped before System.exit ends the process.
                DybApplication.getInstance2().stopPush();
                System.exit(0);

            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
