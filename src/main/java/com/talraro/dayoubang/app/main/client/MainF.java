/*
 * Fragment for a market-quote list with a banner, keyword search, sort dialog and area picker.
 * onCreateView inflates the layout once, and initViews wires the listeners. It then forces
 * refreshCityFilter, which calls onRefresh and so requestList; loadBanners also runs. keyword,
 * cityId and sortColumn are the query state shared by search, refresh, sort and area clicks. Each
 * network call hands this fragment to a response handler object, and DybApplication's static
 * hasNewVersion and loggedIn flags decide when the city filter is re-read.
 */
package com.talraro.dayoubang.app.main.client;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.abmine.ab.AbSlidingPlayView;
import com.abmine.util.DensityUtil;
import com.abmine.util.NetUtil;
import com.abmine.util.StreamUtil;
import com.api.bitmap.ImageLoader;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.talraro.dayoubang.R;
import com.talraro.dayoubang.been.client.AreaB;
import com.talraro.dayoubang.been.client.MainFB;
import com.talraro.dayoubang.been.client.MainListHeaderB;
import com.talraro.dayoubang.constant.ApiRequests;
import com.talraro.dayoubang.constant.DybApplication;
import com.talraro.dayoubang.tools.PopupListAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class MainF extends Fragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, AdapterView.OnItemClickListener {
    public LayoutInflater mInflater;
    private ListView listView;
    /**
     * Starting at 1000 ms after the epoch puts the first click far outside the 2000 ms window, so
     * it always passes.
     */
    private long lastClickTime = 1000;
    private LinearLayout sortButton;
    private LinearLayout areaLayout;
    private EditText searchEdit;
    private ImageView searchButton;
    int pageNo = 1;
    /**
     * Null until a search or resetSearchState assigns it, so the first onRefresh passes null.
     */
    String keyword;
    String sortColumn = "SALES";
    private View mainView;
    TextView nullShowTx;
    TextView cityText;
    /**
     * Starts empty; once it holds items, getHeaderItems returns it instead of the parsed raw
     * resource.
     */
    ArrayList<MainListHeaderB.ItemLsitB> headerList = new ArrayList<MainListHeaderB.ItemLsitB>();
    AbSlidingPlayView playView;
    ArrayList<AreaB.BK> areaList;
    /**
     * Replaced by the logged-in user's city id in refreshCityFilter when that id is non-empty;
     * resetSearchState clears it.
     */
    String cityId = "";
    SwipeRefreshLayout swipeLayout;

    PopupWindow popupWindow;
    private PopupListAdapter popupAdapter;
    MainFAdapter adapter;

    private AbsListView.OnScrollListener onScrollListener = new InfiniteScrollListener(this);
    int startIndex = 0;
    int loadedItems = 0;

    /**
     * 刷新城市信息
     */
    private void refreshCityFilter() {
        if (DybApplication.hasNewVersion) {
            DybApplication.hasNewVersion = false;
            if (DybApplication.loggedIn) {
                // The label is updated even when the id is empty, in which case cityId keeps its
                // previous value.
                cityText.setText(DybApplication.myInformation.getCity());
                if (!TextUtils.isEmpty(DybApplication.myInformation.getCityId())) {
                    cityId = DybApplication.myInformation.getCityId();
                }
            }
            onRefresh();
        }
    }

    /**
     * 重置搜索条件
     */
    final void resetSearchState() {
        keyword = "";
        searchEdit.setText("");
        cityId = "";
        sortColumn = "";
    }

    /**
     * 从本地 现实 数据 接口获取
     */
    final ArrayList<MainFB.DataBackB.DataB> initMainFBDataB() {
        ArrayList<MainListHeaderB.ItemLsitB> list = getHeaderItems();
        ArrayList<MainFB.DataBackB.DataB> imageAndTexts = new ArrayList<MainFB.DataBackB.DataB>();
        MainFB.DataBackB.DataB imageAndText = new MainFB.DataBackB.DataB();
        imageAndText.setVarietyName("名称");
        imageAndText.setHighPrice("最高价");
        imageAndText.setLowPrice("最低价");
        imageAndText.setUpDownFD("涨幅度");
        imageAndText.setTradeCount("成交量");

        imageAndTexts.add(imageAndText);
        for (MainListHeaderB.ItemLsitB theme : list) {
            MainFB.DataBackB.DataB imageAndTextB = new MainFB.DataBackB.DataB();
            imageAndTextB.setVarietyName(theme.getTypeName() + "");
            imageAndTextB.setHighPrice(theme.getHighPrice() + "");
            imageAndTextB.setLowPrice(theme.getLowPrice() + "");
            imageAndTextB.setUpDownFD(theme.getUpDownFD() + "");
            imageAndTextB.setTradeCount(theme.getTradeCount() + "");
            imageAndTexts.add(imageAndTextB);
        }


        return imageAndTexts;
    }

    /**
     * 请求轮播图
     */
    private void loadBanners() {
        if (MainF.this == null || getActivity().isFinishing())
            return;
        // Without a network, a toast is shown and no request is sent.
        if (!NetUtil.isNetworkAvailable(getActivity())) {
            DybApplication.showToast(getActivity(), "网络连接失败");
            return;
        }

        RequestParams params = ApiRequests.getInstance().setStock("", "", "ANDROID");
        // BannerResponseHandler receives this fragment, so the reply is handled against it.
        DybApplication.getInstance2().getHttpClient().post(getActivity(), ApiRequests.getInstance().getPreferentialSearchUrl(), params, new BannerResponseHandler(this));
    }

    /**
     * 初始化界面控件
     */
    private void initViews(View rootView) {
        nullShowTx = (TextView) rootView.findViewById(R.id.null_show);
        areaLayout = (LinearLayout) rootView.findViewById(R.id.area_lay);
        sortButton = (LinearLayout) rootView.findViewById(R.id.menu_0_btn);
        cityText = (TextView) rootView.findViewById(R.id.menu_tx);
        searchEdit = (EditText) rootView.findViewById(R.id.edt);
        searchButton = (ImageView) rootView.findViewById(R.id.search);
        playView = (AbSlidingPlayView) rootView.findViewById(R.id.advertising);
        playView.setNavHorizontalGravity(Gravity.RIGHT);
        swipeLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_container);
        swipeLayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light,
                R.color.holo_orange_light,
                R.color.holo_red_light);
        swipeLayout.setOnRefreshListener(this);
        listView = (ListView) rootView.findViewById(R.id.listView);
        listView.setOnScrollListener(onScrollListener);
        listView.setOnItemClickListener(this);
        areaLayout.setOnClickListener(this);
        sortButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);

        adapter = new MainFAdapter(this);
        listView.setAdapter(adapter);

        // Setting the flag just before the call forces refreshCityFilter to sync the city and
        // refresh on first view creation.
        DybApplication.hasNewVersion = true;
        refreshCityFilter();

    }

    /**
     * 获取行情数据
     */
    private void requestList(final String keyword, final String cityId, int pageNo, final String sort) {
        if (getActivity() == null || getActivity().isFinishing())
            return;
        if (!NetUtil.isNetworkAvailable(getActivity())) {
            DybApplication.showToast(getActivity(), "网络连接失败");
            if (swipeLayout.isShown()) {
                swipeLayout.setRefreshing(false);
            }
            return;
        }
        // The swipe spinner is stopped before posting, on both the offline and online paths, and
        // only when the layout is shown.
        if (swipeLayout.isShown()) {
            swipeLayout.setRefreshing(false);
        }
        RequestParams params = ApiRequests.getInstance().createAreaChildrenParams();
        DybApplication.getInstance2().getHttpClient().post(getActivity(), ApiRequests.getInstance().getRealTimeInfoUrl(), params, new DataLoadHandler(this, keyword, cityId, sort, pageNo));

    }

    /**
     * 获取地区数据
     */
    void requestAreas(final String parentId, final boolean parentArea) {
        if (MainF.this == null || getActivity().isFinishing())
            return;
        if (!NetUtil.isNetworkAvailable(getActivity())) {
            DybApplication.showToast(getActivity(), "网络连接失败");
            return;
        }
        RequestParams params = ApiRequests.getInstance().createAreaParams(parentId);
        DybApplication.getInstance2().getHttpClient().post(getActivity(), ApiRequests.getInstance().getAreaSearchChildrenUrl(), params, new CategoryResponseHandler(this, parentId, parentArea));

    }

    /**
     * 显示地区 列表区域
     */
    void showAreaPopup(ArrayList<AreaB.BK> args, String parentId) {
        ArrayList<String> list = new ArrayList<String>();
        // An empty parentId puts "全国" first, so list positions run one ahead of args; three areas
        // give four entries.
        if ("".equals(parentId)) {
            list.add("全国");
        }
        for (int i = 0; i < args.size(); i++) {
            list.add(args.get(i).getName());
        }
        // Dropping the old window makes buildAreaPopup build a new one, with a click listener
        // bound to this list and parentId.
        if (popupWindow != null) {
            popupWindow = null;
        }
        buildAreaPopup(list, parentId);
        popupAdapter.setItems(list);
        popupAdapter.notifyDataSetChanged();
        // Anchored under the area layout, offset 5 px down.
        popupWindow.showAsDropDown(mainView.findViewById(R.id.area_lay), 0, 5);
    }

    /**
     * Unlike requestList, this shows a loading dialog and sends keyword, area, page and sort in
     * the request. The reply goes to the shared responseHandler field.
     */
    final void loadFilteredList(String keyword, String areaId, int pageNo, String sort) {
        if (getActivity() == null || getActivity().isFinishing())
            return;
        cityId = areaId; // the area shown in cityText, kept for the next pages, the search and the refresh

        if (!NetUtil.isNetworkAvailable(getActivity())) {
            DybApplication.showToast(getActivity(), "网络连接失败");
            if (swipeLayout.isShown()) {
                swipeLayout.setRefreshing(false);
            }
            return;
        }

        if (swipeLayout.isShown()) {
            swipeLayout.setRefreshing(false);
        }
        DybApplication.showLoading(getActivity(), null, "正在加载数据...");
        RequestParams params = ApiRequests.getInstance().createProductSearchParams(keyword, areaId, pageNo, sort);
        DybApplication.getInstance2().getHttpClient().post(getActivity(), ApiRequests.getInstance().getProductSearchUrl(), params, responseHandler);

    }


    /**
     * 配置PopupWindow
     */
    private void buildAreaPopup(ArrayList<String> data, final String parentId) {
        if (popupWindow == null) {
            View view = ((LayoutInflater) getActivity().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popupwindow, null, false);
            ListView areaListView = (ListView) view.findViewById(R.id.popupwindow_list);
            areaListView.setOnItemClickListener(new AreaItemClickListener(this, data, parentId));
            if (data.size() > 0) {
                popupAdapter = new PopupListAdapter(getActivity(), data);
                areaListView.setAdapter(popupAdapter);
            }
            String maxString = "";
            for (String string : data) {
                if (string.length() > maxString.length()) {
                    maxString = string;
                }
            }
            // Width is 18 dp per character of the longest entry, widened to the area layout's
            // width if smaller. If 18 dp is 36 px, a four-character entry gives 144 px, and a 200
            // px layout raises that to 200.
            int textWidth = DensityUtil.dip2px(getActivity(), 18.0f) * maxString.length();
            int layWidth = mainView.findViewById(R.id.area_lay).getWidth();
            int layHeight = mainView.findViewById(R.id.menu_tx).getHeight();
            if (textWidth <= layWidth) {
                textWidth = layWidth;
            }
            // Height is fifteen times the city label's height.
            popupWindow = new PopupWindow(view, textWidth, layHeight * 15);
        }
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
    }


    /**
     * 获取当前header内容; 获取从 raw 资源 real_time_info
     */
    public ArrayList<MainListHeaderB.ItemLsitB> getHeaderItems() {
        ArrayList<MainListHeaderB.ItemLsitB> itemList = new ArrayList<MainListHeaderB.ItemLsitB>();
        try {
            InputStream inputStream = getActivity().getResources().openRawResource(R.raw.real_time_info);
            String json = StreamUtil.readToString(inputStream, "UTF-8");
            Gson gson = new Gson();
            MainListHeaderB headerB = gson.fromJson(json, MainListHeaderB.class);
            itemList = headerB.getData();
            inputStream.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

        if (headerList != null && headerList.size() > 0) {
            return headerList;
        }

        return itemList;
    }

    ImageLoader imageLoader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and initialized only once, then reused on later calls.
        if (mainView == null) {
            mainView = LayoutInflater.from(getActivity()).inflate(R.layout.dyb_0_mainf, container, false);
            initViews(mainView);

            mInflater = LayoutInflater.from(getActivity());
            imageLoader = new ImageLoader(getActivity());
            loadBanners();
            onRefresh();
        }

        // A cached view may still sit in an earlier container, and Android allows only one parent
        // per view, so it is detached before being returned.
        if (mainView.getParent() != null) {
            ViewGroup group = (ViewGroup) mainView.getParent();
            group.removeView(mainView);
        }

        return mainView;
    }


    /**
     * SwipeRefreshLayout
     */
    @Override
    public void onRefresh(){
        requestList(keyword, cityId, 1, sortColumn);
    }

    /**
     * One handler instance is shared by every loadFilteredList call.
     */
    public AsyncHttpResponseHandler responseHandler = new RefreshResponseHandler(this);

    @Override
    public void onClick(View v) {
        NetUtil.hideSoftInput(getActivity());
        // Clicks within 2000 ms of the last accepted one are ignored and do not move the
        // timestamp. With a click at t, one at t+1500 is dropped and one at t+2100 is accepted.
        if ((System.currentTimeMillis() - lastClickTime) > 2000) {
            lastClickTime = System.currentTimeMillis();
        } else {
            return;
        }

        switch (v.getId()) {

            case R.id.menu_0_btn:
                // SortOptionListener gets this fragment to act on the chosen option.
                resetSearchState();
                new AlertDialog.Builder(getActivity())
                        .setTitle("排列方式")
                        .setItems(new String[]{"价格排序(升)", "价格排序(降)", "销量排序"}, new SortOptionListener(this))
                        .setNegativeButton("取消", null)
                        .show();
                break;

            case R.id.search:
                // Search always starts at page 1 with the current cityId and sortColumn.
                keyword = searchEdit.getText().toString();
                requestList(keyword, cityId, 1, sortColumn);
                break;
            case R.id.area_lay:
                resetSearchState();
                // An empty parentId with parentArea true asks for the top-level areas.
                requestAreas("", true);
                break;
        }
    }

    /**
     * 点击表头以外的行时打开详情
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The extra one accounts for the title row. With five header items, headerCount is 6, so
        // positions 0 to 5 are ignored and position 6 opens dataList.get(6) if that entry exists.
        int headerCount = this.getHeaderItems().size() + 1;

        if (position < 0 || position >= headerCount) {
            if (dataList != null && dataList.size() > position && dataList.get(position) != null) {
                Intent intent = new Intent(getActivity(), MainItemA.class);
                // The row object travels to MainItemA under the "docList_item" key.
                intent.putExtra("docList_item", dataList.get(position));
                startActivity(intent);
            } else {
                DybApplication.showToast(getActivity(),"数据有误");
            }
        }

    }

    /**
     * Rows indexed by list position, read by onItemClick.
     */
    ArrayList<MainFB.DataBackB.DataB> dataList = new ArrayList<MainFB.DataBackB.DataB>();

    /**
     * 当离开指定fragment 再进入触发的事件
     */
    @Override
    public void onResume() {
        // Re-checks hasNewVersion on each return to the fragment, so a pending city change
        // triggers a refresh.
        refreshCityFilter();
        super.onResume();
    }
}
