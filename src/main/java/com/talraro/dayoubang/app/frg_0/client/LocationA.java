/*
 * Lets the user pick a province and city area, or take one from the device location, and reports
 * the located area back when leaving. Tapping the province or city row posts an area request with
 * a parent id, empty for the top level. The tapped row is handed to the request callback so a list
 * popup can be anchored to it. The locate button registers BDacq on the shared LocationHandler
 * before starting it. On back, when locatApi is set, the main activity's areaDataCallback receives
 * the first- and second-class areas from name together with code, and then the activity finishes.
 */
package com.talraro.dayoubang.app.frg_0.client;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.abmine.control.AbListPopupWindow;
import com.abmine.min.BaseActivity;
import com.abmine.util.NetUtil;
import com.loopj.android.http.RequestParams;
import com.talraro.dayoubang.R;
import com.talraro.dayoubang.been.client.AreaB;
import com.talraro.dayoubang.constant.ApiRequests;
import com.talraro.dayoubang.constant.DybApplication;
import com.talraro.dayoubang.tools.AreaDataCallback;
import com.talraro.dayoubang.tools.LocationCallback;
import com.talraro.dayoubang.tools.LocationHandler;

import java.util.ArrayList;

/**
 * 选择城市
 * ***/
public class LocationA extends BaseActivity implements View.OnClickListener {
	TextView BaiduTv , provincialAreaTv, cityAreaTv ;
	/**
	 * Created with this activity so location results come back here; it is handed to
	 * LocationHandler each time the locate button is tapped.
	 */
	private LocationCallback BDacq = new LocationAreaCallback(this) ;
	private AreaDataCallback areaDatacq ; 
	LinearLayout provincialAreaLay, cityAreaLay ; 
	LocationHandler.LocationB name ;//存放所定位到信息
	
	public String cityAreaId = "" ; // 市级 id
	public String provincialAreaId = "" ; // 省级id
	ArrayList<AreaB.BK> areas ;
	public String code = "" ; 
	
	boolean locatApi = false ;//是否有定位
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dyb_0_main_location_a);
		
		initViews();
		
	}
	
	private void initViews()
	{
		((TextView)findViewById(R.id.tV_top_title)).setText(this.getResources().getString(R.string.location_title));
		
		BaiduTv = (TextView)findViewById(R.id.locationAddress);
		provincialAreaTv = (TextView)findViewById(R.id.provincialArea_tv);
		cityAreaTv = (TextView)findViewById(R.id.cityArea_tv);
		
		provincialAreaLay = (LinearLayout)findViewById(R.id.provincialArea_lay);
		cityAreaLay = (LinearLayout)findViewById(R.id.cityArea_lay);
		
		findViewById(R.id.back_lay).setOnClickListener(this);
		findViewById(R.id.location_btn).setOnClickListener(this);
		provincialAreaLay.setOnClickListener(this);
		cityAreaLay.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.back_lay : 
				//检查是否有定位动作
				if( locatApi == true ){
					// areaDatacq stays null until the first report, so the located area reaches
					// the main activity at most once per instance; if the main activity is gone
					// nothing is reported, and the activity still finishes.
					if( areaDatacq == null ){
						if( DybApplication.mainActivity != null ){
							areaDatacq = DybApplication.mainActivity.areaDataCallback ;
							 if( name != null ){
								//有定位信息时回传定位到的区域
								 areaDatacq.onAreaLocated( name.getFirstClassArea(), name.getTwoStageArea(), code );
							 }
						}
					}
				}
				
				finish();
			break ;
			case R.id.location_btn :
				// The progress HUD is shown first, and the callback is set before start() so the
				// first result already goes to BDacq.
				DybApplication.showLoading(this, null, LocationA.this.getResources().getString(R.string.locationing_notify));
				LocationHandler.getInstance(LocationA.this).setLocationCallback(BDacq); 
				LocationHandler.getInstance(LocationA.this).start();
			break ;
			case R.id.provincialArea_lay :
				// An empty id asks for the top-level list.
				loadAreas( provincialAreaLay, "" , true);
			break ;
			case R.id.cityArea_lay : 
				// cityAreaId starts empty, so tapping the city row before any province is chosen
				// requests the same top-level list as the province row.
				loadAreas( cityAreaLay, cityAreaId , true);
			break ;
		}
	}
	
	/**
	 * 加载地区
	 * ***/
	private void loadAreas( View v ,  String areaId , boolean showToList){
		if( this != null){
			// Without a network the request is skipped entirely and no popup appears.
			if (!NetUtil.isNetworkAvailable(this)) {
				DybApplication.showToast(this, LocationA.this.getResources().getString(R.string.netWork_failed_notify));
				return;
			}
			// 加入网络请求
			RequestParams params = ApiRequests.getInstance().createAreaParams( areaId );
			// The callback gets showToList, the parent id and the tapped row, so it can tell which
			// row the result belongs to.
			DybApplication.getInstance2().getHttpClient().post(LocationA.this, ApiRequests.getInstance().getAreaSearchChildrenUrl(), params, new AreaLoadCallback( LocationA.this, showToList, areaId, v) ) ;
		}
	}
	
	/***
	 * 弹框显示地区列表
	 * ***/
	void showAreaPopup(View v, ArrayList<AreaB.BK> areas , String areaId ){
		ArrayList<String> area_text = new ArrayList<String>();
		String longest = "" , earlier = "" ;
		int height = 0 ;
		
		// At the top level a 全国 entry is put first, so there popup position i maps to areas.get(i
		// - 1), while in a child list it maps to areas.get(i).
		if( "".equals(areaId)){
			area_text.add("全国");
		}
		for( int i = 0 ; i < areas.size() ; i++ ){
			area_text.add(areas.get(i).getName());
		}
		//寻找最长的字符串
		for( String name : area_text ){
			earlier = longest ;
			longest = name.length() > longest.length()? name :  earlier ;
		}
		
		//文本框高度
		height = provincialAreaTv.getHeight() ;
		
		// Both rows use the province text size, so popup items match it whichever row opened them.
		AbListPopupWindow.getInstance(this).setTextSize(provincialAreaTv.getTextSize());
		if( v == provincialAreaLay){
			AbListPopupWindow.getInstance(this).setGravity( Gravity.CENTER );
		}
		if( v == cityAreaLay ){
			AbListPopupWindow.getInstance(this).setGravity( Gravity.CENTER_VERTICAL );
		}
		
		//显示弹窗控制
		AbListPopupWindow.getInstance(this).showAtView( true , v , (int)provincialAreaTv.getTextSize(), area_text , height * 10 , new AreaPickCallback(this , area_text , areaId) ) ; 
	}
	
}
