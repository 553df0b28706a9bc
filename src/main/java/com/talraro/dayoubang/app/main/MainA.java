/*
 * Runs the market screen: onCreate wires the views and then requests the banner slideshow, and
 * onResume refreshes the product list on page 1 with the current keyword, area and sort type. The
 * search, area and sort controls share these filter fields, and resetSearch clears them before an
 * area or sort choice. Network work goes through the shared client from DybApplication, and
 * separate handler classes that receive this activity process the replies. buildProductList turns
 * the real-time prices, read from a bundled JSON resource unless cachedItems holds data, into rows
 * with a caption row first.
 */
package com.talraro.dayoubang.app.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.abmine.util.DensityUtil;
import com.abmine.util.NetUtil;
import com.abmine.util.StreamUtil;
import com.abmine.ab.AbSlidingPlayView;
import com.api.bitmap.ImageLoader;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.talraro.dayoubang.R;
import com.talraro.dayoubang.app.main.client.MainItemA;
import com.talraro.dayoubang.been.client.AreaB;
import com.talraro.dayoubang.been.client.MainFB.DataBackB.DataB;
import com.talraro.dayoubang.been.client.MainListHeaderB;
import com.talraro.dayoubang.been.client.MainListHeaderB.ItemLsitB;
import com.talraro.dayoubang.constant.ApiRequests;
import com.talraro.dayoubang.constant.DybApplication;
import com.talraro.dayoubang.tools.AreaDataCallback;
import com.talraro.dayoubang.tools.PopupListAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * 市场页面
 */
public class MainA extends Activity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
		AdapterView.OnItemClickListener {
	/**
	 * Created by buildAreaPopup only when the first menu has items; showAreaMenu swaps its items
	 * on every opening.
	 */
	private PopupListAdapter popupAdapter;
	private ListView listView;
	TextView emptyView; // 无数据
	private LinearLayout areaLayout;
	private LinearLayout menu0Button;
	private EditText searchInput;
	private ImageView searchButton;
	AbSlidingPlayView slidingPlayView;
	private RadioGroup radioGroup;
	SwipeRefreshLayout swipeLayout;
	int pageIndex = 0;
	int pageStep = 1;
	/**
	 * Set in onCreate; BannerResponseHandler inflates one slideshow item per banner with it.
	 */
	public LayoutInflater LayoutInflater;
	ArrayList<AreaB.BK> areaList;
	/**
	 * Dropped and rebuilt on each showAreaMenu call, so its size follows the current menu.
	 */
	PopupWindow areaPopup;
	int loadedCount = 0;
	TextView menuText;
	/**
	 * Created in onCreate before the banner request, since BannerResponseHandler loads banner
	 * images through it.
	 */
	ImageLoader mImageLoader;
	/**
	 * onItemClick picks the detail row at the clicked list position from here.
	 */
	ArrayList<DataB> productList = new ArrayList<DataB>();
	MainListAdapter productAdapter;
	/**
	 * Current filters, reused by the search button and by onRefresh; resetSearch sets both to an
	 * empty string.
	 */
	String searchKeyword, sortType;
	/**
	 * When non-empty, readRealTimeInfo returns this list instead of the bundled resource data.
	 */
	ArrayList<ItemLsitB> cachedItems = new ArrayList<ItemLsitB>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_product_list_lay);
		LayoutInflater = LayoutInflater.from(this);
		mImageLoader = new ImageLoader(this);
		// Publishes this activity through the application object so other code can reach it.
		DybApplication.getInstance2().mainActivity = this;
		// Views must exist before loadMarketInfo, because the banner handler adds items to
		// slidingPlayView.
		initViews();
		loadMarketInfo();
	}

	// 初始话上部分View
	private void initViews() {
		emptyView = (TextView) findViewById(R.id.null_show);
		areaLayout = (LinearLayout) this.findViewById(R.id.area_lay);
		menu0Button = (LinearLayout) this.findViewById(R.id.menu_0_btn);
		menuText = (TextView) this.findViewById(R.id.menu_tx);
		searchInput = (EditText) findViewById(R.id.edt);
		searchButton = (ImageView) findViewById(R.id.search);
		slidingPlayView = (AbSlidingPlayView) findViewById(R.id.advertising);
		slidingPlayView.setNavHorizontalGravity(Gravity.RIGHT);

		// 设置slideRefresh
		swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
		swipeLayout.setColorSchemeResources(R.color.holo_blue_bright,
				R.color.holo_green_light, R.color.holo_orange_light,
				R.color.holo_red_light);
		swipeLayout.setOnRefreshListener(this);
		listView = (ListView) findViewById(R.id.listView);
		listView.setOnScrollListener(scrollListener);
		listView.setOnItemClickListener(this);

		areaLayout.setOnClickListener(this);
		menu0Button.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
		radioGroup.setOnCheckedChangeListener(checkedListener);
		productAdapter = new MainListAdapter(this);
		listView.setAdapter(productAdapter);
	}

	// 点击节流使用的时间戳
	private long temp_time = 1000L;
	// 返回键退出使用的时间戳
	private long exit_time = 0L;

	@Override
	public void onClick(View view) {
		// Clicks within 2000 ms of the last accepted click are dropped.
		if (System.currentTimeMillis() - temp_time > 2000) {
			// Stamped only for accepted clicks; because temp_time starts at 1000, the first click
			// always passes.
			temp_time = System.currentTimeMillis();
			NetUtil.hideSoftInput(this);
			switch (view.getId()) {
			case R.id.area_lay:
				resetSearch();
				// An empty parent id asks for the top-level areas, and showMenu is passed as true
				// to AreaLoadHandler.
				loadAreaList("", true);
				break;
			case R.id.menu_0_btn:
				resetSearch();
				// The three choices, ascending price, descending price and sales volume, reach
				// SortDialogListener as the clicked index.
				new AlertDialog.Builder(this).setTitle("排列方式")
						.setItems(new String[] { "价格排序(升)", "价格排序(降)", "销量排序" }, new SortDialogListener(this))
						.setNegativeButton("取消", null).show();
				break;
			case R.id.search:
				searchKeyword = searchInput.getText().toString();
				// Searches from page 1 with the typed keyword and the current area and sort type.
				loadProducts(searchKeyword, area, 1, sortType);
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Rows up to the header plus one per real-time item are skipped; with 5 items, positions 0
		// to 5 do nothing and position 6 reads productList.get(6).
		if (position < 0 || position >= readRealTimeInfo().size() + 1) {
			if (productList != null && productList.size() > position && productList.get(position) != null) {
				Intent intent = new Intent(MainA.this, MainItemA.class);
				intent.putExtra("docList_item", productList.get(position));
				startActivity(intent);
			} else {
				DybApplication.showToast(this, "数据有误");
			}
		}
	}

	/** 初始化显示上部分查询子列表 */
	void showAreaMenu(ArrayList<AreaB.BK> areaList, String parentId) {
		ArrayList<String> menuItems = new ArrayList<String>();
		// "全国" heads the menu only at the top level, so there every area sits one position lower
		// than in areaList.
		if ("".equals(parentId)) {
			menuItems.add("全国");
		}
		for (int i = 0; i < areaList.size(); i++) {
			String menuItem = areaList.get(i).getName();
			menuItems.add(menuItem);
		}
		if (areaPopup != null) {
			// Nulling the popup makes buildAreaPopup build a fresh one, sized and wired for this
			// menu and parent id.
			areaPopup = null;
		}
		buildAreaPopup(menuItems, parentId);
		popupAdapter.setItems(menuItems);
		popupAdapter.notifyDataSetChanged();
		// Drops the popup 5 pixels below the area button.
		areaPopup.showAsDropDown(findViewById(R.id.area_lay), 0, 5);
	}

	/**
	 * 加载广告
	 */
	private void loadMarketInfo() {
		// Returns once the activity is finishing, because the reply would otherwise add views to a
		// closing screen.
		if (this == null || isFinishing()) { return; }
		if (!NetUtil.isNetworkAvailable(this)) {
			DybApplication.showToast(this, "网络连接失败");
		} else {
			AsyncHttpClient asyncHttpClient = DybApplication.getInstance2().getHttpClient();
			// Two empty strings and the "ANDROID" tag form the banner query sent to the
			// preferential search URL.
			RequestParams params = ApiRequests.getInstance().setStock("", "", "ANDROID");
			asyncHttpClient.post(this, ApiRequests.getInstance().getPreferentialSearchUrl(), params,
					new BannerResponseHandler(this));
		}
	}

	/**
	 * 加载商品列表
	 */
	final void loadProducts(String searchKeyword, String area, int loadPageIndex, String sortType) {
		// Handle UI components
		if (this == null || isFinishing()) { return; }
		this.area = area; // the area shown in menu_tx, kept for the next pages, the search and the refresh
		if (!NetUtil.isNetworkAvailable(this)) {
			DybApplication.showToast(this, "网络连接失败");
			// The pull-to-refresh spinner is stopped on both paths, before the request is sent
			// rather than when the reply arrives.
			if (swipeLayout.isShown()) {
				swipeLayout.setRefreshing(false);
			}
			return;
		} else if (swipeLayout.isShown()) {
			swipeLayout.setRefreshing(false);
		}
		// Create request params
		RequestParams params = ApiRequests.getInstance().createAreaChildrenParams();
		// Request query
		AsyncHttpClient asyncHttpClient = DybApplication.getInstance2().getHttpClient();
		// The posted params come from createAreaChildrenParams; keyword, area, page and sort reach
		// only DataLoadHandler.
		asyncHttpClient.post(this, ApiRequests.getInstance().getRealTimeInfoUrl(), params, new DataLoadHandler(this, searchKeyword, area, loadPageIndex,
				sortType));
	}

	/**
	 * 加载商品列表
	 */
	final void loadProductsWithLoading(String searchKeyword, String area, int loadPageIndex, String sortType) {
		// Handle UI components
		if (this == null || isFinishing()) { return; }
		if (!NetUtil.isNetworkAvailable(this)) {
			DybApplication.showToast(this, "网络连接失败");
			if (swipeLayout.isShown()) {
				swipeLayout.setRefreshing(false);
			}
			return;
		} else {
			if (swipeLayout.isShown()) {
				swipeLayout.setRefreshing(false);
			}
		}
		// Unlike loadProducts, this shows a loading dialog and posts the filters themselves, with
		// the one listResponseHandler shared by every call.
		DybApplication.showLoading(this, null, "正在加载数据...");
		// Create request params
		RequestParams params = ApiRequests.getInstance().createProductSearchParams(searchKeyword, area, loadPageIndex, sortType);
		// Request query
		AsyncHttpClient asyncHttpClient = DybApplication.getInstance2().getHttpClient();
		asyncHttpClient.post(this, ApiRequests.getInstance().getProductSearchUrl(), params, listResponseHandler);
	}

	/**
	 * These listeners are built at construction with this activity, so they exist before onCreate
	 * wires them.
	 */
	private RadioGroup.OnCheckedChangeListener checkedListener = new TabCheckListener(this);

	private AbsListView.OnScrollListener scrollListener = new LoadMoreScrollListener(this);
	public JsonHttpResponseHandler listResponseHandler = new ProductListHandler(this);
	String area = "";
	public AreaDataCallback areaDataCallback = new AreaLocatedCallback(this);

	/**
	 * 加载地区列表
	 */
	void loadAreaList(String parentAreaId, boolean showMenu) {
		if (this == null || isFinishing()) { return; }
		if (!NetUtil.isNetworkAvailable(this)) {
			DybApplication.showToast(this, "网络连接失败");
			return;
		}
		// An empty parentAreaId requests the top level; AreaLoadHandler gets the id and showMenu
		// to act on the reply.
		RequestParams params = ApiRequests.getInstance().createAreaParams(parentAreaId);
		AsyncHttpClient asyncHttpClient = DybApplication.getInstance2().getHttpClient();
		asyncHttpClient.post(this, ApiRequests.getInstance().getAreaSearchChildrenUrl(), params, new AreaLoadHandler(this, parentAreaId, showMenu));
	}

	/** 初始化显示上部分地区菜单下拉框 */
	private void buildAreaPopup(ArrayList<String> strings, final String parentId) {
		// Only a null popup is rebuilt; otherwise just the focus, outside-touch and background
		// settings below are reapplied.
		if (areaPopup == null) {
			LayoutInflater inflater = (LayoutInflater) getSystemService("layout_inflater");
			View layout = inflater.inflate(R.layout.popupwindow, null, false);// 获取自定义布局文件popupwindow.xml的视图

			ListView lv = (ListView) layout.findViewById(R.id.popupwindow_list);
			lv.setOnItemClickListener(new AreaItemClickListener(this, strings, parentId));
			// With no items no adapter is set, and popupAdapter keeps its previous value.
			if (strings.size() > 0) {
				popupAdapter = new PopupListAdapter(this, strings);
				lv.setAdapter(popupAdapter);
			}
			String maxTxt = "";
			for (String item : strings) {
				if (item.length() > maxTxt.length()) {
					maxTxt = item;
				}
			}
			// Width is 18 dp per character of the longest item, but never less than the area
			// button's width; at density 2, "全国" gives 2 × 36 = 72 px, so a 200 px button's width
			// is used.
			int pxWidth = DensityUtil.dip2px(MainA.this, 18) * maxTxt.length();
			int width = findViewById(R.id.area_lay).getWidth();
			int height = findViewById(R.id.menu_tx).getHeight();
			if (pxWidth <= width) {
				pxWidth = width;
			}
			// Height is fifteen times the menu text's height, read from the laid-out view.
			areaPopup = new PopupWindow(layout, pxWidth, height * 15);
		}
		areaPopup.setFocusable(true);
		areaPopup.setOutsideTouchable(true);
		// PopupWindow needs a background drawable for outside touches to dismiss it.
		areaPopup.setBackgroundDrawable(new BitmapDrawable());
	}

	/**
	 * Clears keyword, search box, area and sort so the next area or sort choice starts unfiltered.
	 */
	final void resetSearch() {
		searchKeyword = "";
		searchInput.setText("");
		area = "";
		sortType = "";
	}

	final ArrayList<DataB> buildProductList() {
		ArrayList<ItemLsitB> items = readRealTimeInfo();
		ArrayList<DataB> docList = new ArrayList<DataB>();
		// The first row carries column captions rather than data.
		DataB headerRow = new DataB();
		headerRow.setVarietyName("名称");
		headerRow.setHighPrice("最高价");
		headerRow.setLowPrice("最低价");
		headerRow.setUpDownFD("涨幅度");
		headerRow.setTradeCount("成交量");
		docList.add(headerRow);
		for (ItemLsitB item : items) {
			DataB data = new DataB();
			// String concatenation turns each value, null included, into text; 3 items yield 4
			// rows.
			data.setVarietyName("" + item.getTypeName());
			data.setHighPrice("" + item.getHighPrice());
			data.setLowPrice("" + item.getLowPrice());
			data.setUpDownFD("" + item.getUpDownFD());
			data.setTradeCount("" + item.getTradeCount());
			docList.add(data);
		}
		return docList;
	}

	@Override
	public void onRefresh() {
		// Reloads page 1 with the current filters; onResume calls this too.
		loadProducts(searchKeyword, area, 1, sortType);
	}

	/**
	 * 从本地JSON文件获取最新成交价格
	 */
	public ArrayList<ItemLsitB> readRealTimeInfo() {
		// The resource is read and parsed on every call, even when cachedItems will be returned.
		ArrayList<ItemLsitB> itemsLsit = new ArrayList<ItemLsitB>();
		InputStream is = null;
		try {
			is = getResources().openRawResource(R.raw.real_time_info);
			String res = StreamUtil.readToString(is, "UTF-8");
			MainListHeaderB dataBack = new Gson().fromJson(res, MainListHeaderB.class);
			// An IOException skips the rest, leaving the empty list created above.
			itemsLsit = dataBack.getData();
			if (is != null) {
				is.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (cachedItems != null && cachedItems.size() > 0) { return cachedItems; }
		return itemsLsit;
	}

	@Override
	public void finish() {
		// The slideshow is stopped first so its playback ends with the activity.
		slidingPlayView.stopPlay();
		super.finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			// A second back press within 2000 ms of the last press exits the
			// process after stopping push.
			if ((System.currentTimeMillis() - exit_time) > 2000) // System.currentTimeMillis()无论何时调用，肯定大于2000
			{
				Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
				exit_time = System.currentTimeMillis();
			} else {
				DybApplication.getInstance2().stopPush();
				System.exit(0);
			}
			// Returning true consumes the press, so the first back press does not close the
			// activity.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onResume() {
		// Every return to the screen, the first included, reloads page 1 before super.onResume.
		onRefresh();
		super.onResume();
	}
}
