/*
 * Shows one product's details from the serialized item passed in the launching intent. From here
 * the user can add the product to the cart, buy it at once or jump to the cart tab. onCreate binds
 * the views first and then fills them, and the product pictures become pages of a ViewPager with a
 * row of dots that updateDots keeps in step. Cart and buy actions both require login and stock
 * above the minimum, and both order the product's minimum quantity. The cart request goes out as
 * an HTTP post answered by JoinResponseHandler, and the purchase goes through SettlementLoader and
 * its callback.
 */
package com.talraro.dayoubang.app.main.client;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.abmine.util.Logger;
import com.abmine.util.NetUtil;
import com.api.bitmap.ImageLoader;
import com.loopj.android.http.RequestParams;
import com.talraro.dayoubang.R;
import com.talraro.dayoubang.app.frg_2.client.CartCallback;
import com.talraro.dayoubang.app.frg_2.client.CartLoader;
import com.talraro.dayoubang.app.frg_2.client.SettlementCallback;
import com.talraro.dayoubang.app.frg_2.client.SettlementLoader;
import com.talraro.dayoubang.app.main.HomeActivity;
import com.talraro.dayoubang.been.client.MainFB;
import com.talraro.dayoubang.been.client.ShoppingB;
import com.talraro.dayoubang.constant.ApiRequests;
import com.talraro.dayoubang.constant.DybApplication;

import java.util.ArrayList;

/**
 * 商品详情
 *
 */
public class MainItemA extends Activity implements View.OnClickListener{
	
	private TextView priceView;//product price view
	private TextView nameView;//product name view
	private TextView capacityView;//product capacity view
	private TextView stockView;//product stock view
	private TextView areaView;//supply area view
	private TextView descriptionView;//product description view
	TextView newsNumView;
	private ViewPager viewPager;
	private ArrayList<View> pageViews;
	private ViewGroup circleLayout;
	private ImageView[] dotViews;
	private ViewPagerAdapter pagerAdapter;
	Intent launchIntent;
	private MainFB.DataBackB.DataB product = new MainFB.DataBackB.DataB();//页面接受数据
	CartLoader cartLoader;
	private CartCallback cartCallback = new CartCountListener(this);//购物车添加商品
	private SettlementLoader settlementLoader;
	private SettlementCallback settlementCallback = new SettlementResultListener(this);//立即购买
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dyb_0_details);
		// Replaces the empty default product, so every click handler below works on the object
		// passed under the key docList_item.
		product = (MainFB.DataBackB.DataB) getIntent().getSerializableExtra("docList_item");//获取传递过来的商品信息
		Logger.debug("docList:" + product);
        // Must run before bindProduct, which writes into the views found here.
        initViews();//初始化组件
        bindProduct(product);
    }
	
	private void initViews(){
		((TextView)findViewById(R.id.tV_top_title)).setText("选购商品");
		((ImageView)findViewById(R.id.iV_top_refresh)).setImageResource(R.mipmap.product_shopcar);
		newsNumView = (TextView) findViewById(R.id.newsNum);
		nameView = (TextView) findViewById(R.id.productName);
		capacityView = (TextView) findViewById(R.id.capacity);
		priceView = (TextView) findViewById(R.id.price);
		stockView = (TextView) findViewById(R.id.stack);
		areaView = (TextView) findViewById(R.id.area);
		descriptionView = (TextView) findViewById(R.id.msg);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        circleLayout = (ViewGroup) findViewById(R.id.lL_smallCircle);
        findViewById(R.id.back_lay).setOnClickListener(this);
        findViewById(R.id.addShopping).setOnClickListener(this);
        findViewById(R.id.nowBuy).setOnClickListener(this);
        findViewById(R.id.iV_top_refresh_lay).setOnClickListener(this);
        
        // Cart and settlement loaders are created only when logged in; the click handlers check
        // DybApplication.loggedIn first, so settlementLoader is never touched while it is null.
        if(DybApplication.loggedIn){
        	cartLoader = CartLoader.obtain(this);
        	cartLoader.setCallback(cartCallback);
        	// Called with no refresh layout; the result goes to cartCallback, which was built with
        	// this activity.
        	cartLoader.loadCart((SwipeRefreshLayout) null);
        	settlementLoader = SettlementLoader.obtain(this);
            settlementLoader.setCallback(settlementCallback);
        }
	}
	
	/**
     * 当图片滑动时，更新小圆点图标
     * @param positon
     */
    void updateDots(int positon) {
        // Highlights only the dot whose index equals the page position; a position outside
        // 0..length-1 leaves every dot white. dotViews must already be built by showDots.
        for (int i = 0; i < dotViews.length; i++) {
            if (positon == i) {
                dotViews[i].setBackgroundResource(R.mipmap.guide_dot_blue);
            } else {
            	dotViews[i].setBackgroundResource(R.mipmap.guide_dot_white);
            }
        }
    }
    private void bindProduct(MainFB.DataBackB.DataB dao){
		priceView.setText("¥" + dao.getPrice());
		nameView.setText("" + dao.getName());
		capacityView.setText("" + dao.getStandard());
		stockView.setText("库存：" + dao.getStockQuantity());
		String supplyAreas = "";
		// Joins the area names with the separator 、, e.g. [A, B, C] gives A、B、C. A null list stops
		// the loop at once, so the label ends right after the colon.
		for (int i = 0; dao.getSupplyArea() != null && i < dao.getSupplyArea().size(); i++) {
			// The separator is added only once some text exists, so none leads the string.
			if(!"".equals(supplyAreas))
				supplyAreas = supplyAreas + "、";
			supplyAreas = supplyAreas + dao.getSupplyArea().get(i);
		}
		areaView.setText("供货区域：" + supplyAreas);
		// The leading spaces indent the first line of the description.
		descriptionView.setText("        " + dao.getDescription());
		showPictures(dao.getProductPics());
		// Dots are built from the same picture list as the pager pages, so dot index i matches
		// page i.
		showDots(dao.getProductPics());
	}
	
	/**
	 * 加入购物车
	 */
	private void addToCart(String productId,int num){
      // Shows a loading indicator and posts productId and num to the cart-create URL, with the
      // reply going to the shared responseHandler. Without network only a toast is shown.
      if (this != null && !isFinishing()){
    	  if (NetUtil.isNetworkAvailable(this)){
				DybApplication.showLoading(this, null,"正在加载数据...");
				RequestParams params = ApiRequests.getInstance().createShopCartCreateParams(productId,num);
				DybApplication.getInstance2().getHttpClient().post(this,ApiRequests.getInstance().getShopCartCreateUrl(),params,responseHandler);
    	  }else
				DybApplication.showToast(this, "网络连接失败");
	  }
	}

	/**
	 * One handler instance serves every cart post made by addToCart.
	 */
	public com.loopj.android.http.ResponseHandlerInterface responseHandler = new JoinResponseHandler(this);
	
	private void showPictures(ArrayList<MainFB.DataBackB.DataB.ProductPicsB> arrayList){
		// With a null or empty picture list nothing is built and the pager gets no adapter.
		if (arrayList != null && arrayList.size() >= 1) {
			// Drops any earlier page list before a new one is built.
			if(pageViews != null){
				pageViews.clear();
				pageViews = null;
			}
			pageViews = new ArrayList<View>();
			final ArrayList<String> strList = new ArrayList<String>();
			for (MainFB.DataBackB.DataB.ProductPicsB productPicsB : arrayList) {
				strList.add(productPicsB.getUrl());
			}
			for (String url : strList) {
				ImageView imageView = new ImageView(this);
				new ImageLoader(MainItemA.this).display(
						imageView, url);
				// Each page's click listener gets its own URL plus the full URL list.
				imageView
						.setOnClickListener(new BigPictureClickListener(this,url,strList));
				pageViews.add(imageView);
			}
			pagerAdapter = new ViewPagerAdapter(this, pageViews);
			viewPager.setAdapter(pagerAdapter);
			viewPager.setOnPageChangeListener(new MainPageListener(this));
		}
	}
	
	/**
	 * Builds a one-entry order holding the product id and its minimum quantity, the amount the
	 * nowBuy button requests.
	 */
	private ArrayList<ShoppingB.Settlement_rq.ShopProducB> createSettlementList(MainFB.DataBackB.DataB buyOrderMdoel) {
		ArrayList<ShoppingB.Settlement_rq.ShopProducB> list = new ArrayList<ShoppingB.Settlement_rq.ShopProducB>();
		ShoppingB.Settlement_rq.ShopProducB or = new ShoppingB.Settlement_rq.ShopProducB();
		or.setProductId(buyOrderMdoel.getId() + "");
		or.setNumber(buyOrderMdoel.getMinimumQuantity());
		list.add(or);
		return list;
	}
	
	private void showDots(ArrayList<MainFB.DataBackB.DataB.ProductPicsB> arrayList) {
		LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		mParams.setMargins(10, 0, 0, 0);
		// A null picture list yields zero dots.
		dotViews = new ImageView[arrayList == null ? 0 : arrayList.size()];
		for (int i = 0; i < dotViews.length; i++) {
			dotViews[i] = new ImageView(MainItemA.this);
			dotViews[i].setLayoutParams(new ViewGroup.LayoutParams(6, 6));
			// The first dot starts highlighted, matching the pager's first page.
			if (i == 0) {
				dotViews[i].setBackgroundResource(R.mipmap.guide_dot_blue);
			} else {
				dotViews[i].setBackgroundResource(R.mipmap.guide_dot_white);
			}
			// Each dot is added with a 10 pixel left margin, which spaces the row.
			circleLayout.addView(dotViews[i], mParams);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.addShopping://加入购物车
			if(!DybApplication.loggedIn){
				showLoginDialog();
				return;
			}
			// Ordering needs stock strictly above the minimum quantity: stock 10 with minimum 10
			// is refused, while stock 11 passes.
			if (product.getStockQuantity() <= product.getMinimumQuantity()) {
				DybApplication.showToast(this, "商品库存不足");
				return;
			}
			addToCart(product.getId()+"",product.getMinimumQuantity());
			break;
		case R.id.nowBuy://立即购买
			if(!DybApplication.loggedIn){
				showLoginDialog();
				return;
			}
			if (product.getStockQuantity() <= product.getMinimumQuantity()) {
				DybApplication.showToast(this, "商品库存不足");
				return;
			}
			// The answer to this request arrives in settlementCallback.
			settlementLoader.requestSettlement(createSettlementList(product));
			break;
		case R.id.back_lay:
			finish();
			break;
		case R.id.iV_top_refresh_lay://Shopcar
			if(!DybApplication.loggedIn){
				showLoginDialog();
				return;
			}
			// Any open home screen is finished first, and a new HomeActivity is then started with
			// the goWhere extra set to intto_shpping.
			if(DybApplication.homeActivity!=null&&!DybApplication.homeActivity.isFinishing())
			{
				DybApplication.homeActivity.finish();
			}
			Intent intent = new Intent(this, HomeActivity.class);
			intent.putExtra("goWhere", "intto_shpping");
			startActivity(intent);
			finish();
			break;
		}
	}
	//弹出对话框选择是否登录
	private void showLoginDialog() {
		// Choosing 是 runs LogoutClickListener with this activity; choosing 否 only closes the
		// dialog.
		new AlertDialog.Builder(this)
		.setTitle("请问是否登录？")
		.setPositiveButton("是",
				new LogoutClickListener(this))
		.setNegativeButton("否", null).show();
	}
	
}
