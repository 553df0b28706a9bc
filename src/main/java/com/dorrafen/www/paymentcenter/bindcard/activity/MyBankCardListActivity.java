/*
 * Shows the user's bound bank cards in a list fragment sized to the screen, with a bar item that
 * opens password validation before a card is added. onCreate reads the partner user id from the
 * launch intent, then builds and attaches the fragment. If no user-info model is found under the
 * id stored at "r_user_info", it fetches one through loadUserInfo. A successful fetch puts the
 * model in the user-info cache and records its id under "r_user_info", so later creations skip the
 * request. When validation returns RESULT_OK for request code 21, the fragment reloads the cards
 * for the same user.
 */
package com.dorrafen.www.paymentcenter.bindcard.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.View;

import com.android.volley.Response;
import com.dorrafen.www.data.framework.exception.RequestNetworkException;
import com.dorrafen.www.data.framework.model.ResultCodeEnum;
import com.dorrafen.www.data.framework.request.DefaultErrorListener;
import com.dorrafen.www.data.model.QueryUserInfoResponseModel;
import com.dorrafen.www.data.request.QueryUserInfoRequest;
import com.dorrafen.www.paymentcenter.AppContext;
import com.dorrafen.www.paymentcenter.R;
import com.dorrafen.www.paymentcenter.bindcard.fragment.BindCardsListFragment;
import com.dorrafen.www.paymentcenter.cache.CacheManager;
import com.dorrafen.www.paymentcenter.frameworks.app.BaseActivity;
import com.dorrafen.www.paymentcenter.frameworks.widget.PaymentCenterBarItem;
import com.dorrafen.www.paymentcenter.frameworks.widget.PaymentCenterHeader2;
import com.yj.www.frameworks.util.MeasureUtil;
import com.yj.www.frameworks.util.DensityUtil;

/**
 * 我的银行卡列表界面
 */
public class MyBankCardListActivity extends BaseActivity implements View.OnClickListener {

	/** 用户id */
	public static final String ARGS_PARTNER_USER_ID = "partnerUserId";

	/**
	 * Created in onCreate and reloaded by onActivityResult after a successful validation.
	 */
	BindCardsListFragment bindCardsListFragment;

	PaymentCenterBarItem mAddPcbi;

	PaymentCenterHeader2 mHeaderPch2;

	/**
	 * Stays null when the intent has no extras or lacks the key, and is then passed as-is to the
	 * fragment and to the query.
	 */
	private String mPartnerUserId;

	private QueryUserInfoRequest mQueryUserInfoRequest;

	/**
	 * 初始化组件
	 */
	private void initViews() {
		mAddPcbi = (PaymentCenterBarItem) findView(R.id.paymentcenter_bindcard_mybankcardlist_activity_add_pcbi);
		mHeaderPch2 = (PaymentCenterHeader2) findView(R.id.paymentcenter_header2_pch2);
		mAddPcbi.setOnClickListener(this);
	}

	/**
	 * With CLEAR_TOP, an instance already in the task is reused and the activities above it are
	 * finished, so no second list stacks up.
	 */
	public static void launch(Context context, String partnerUserId) {
		Intent startIntent = new Intent(context, MyBankCardListActivity.class);
		startIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startIntent.putExtra(ARGS_PARTNER_USER_ID, partnerUserId);
		context.startActivity(startIntent);
	}

	public void loadUserInfo(final String partnerUserId) {
		// Cancels any earlier query before starting another, so the field only tracks the newest
		// request.
		if (mQueryUserInfoRequest != null) {
			mQueryUserInfoRequest.cancel();
			mQueryUserInfoRequest = null;
		}
		try {
			mQueryUserInfoRequest = QueryUserInfoRequest.create(partnerUserId,
					new Response.Listener<QueryUserInfoResponseModel>() {

						@Override
						public void onResponse(QueryUserInfoResponseModel responseModel) {
							// Only an EXECUTE_SUCCESS result is cached; any other result, or a
							// null model, is just logged.
							if (responseModel != null && ResultCodeEnum.EXECUTE_SUCCESS.toString().equals(responseModel.getResultCode())) {
								// The id is set before getId and put are called, so both see a
								// model that carries it.
								responseModel.setPartnerUserId(partnerUserId);
								// The runtime cache holds only the id; onCreate uses it to look
								// the model up in the user-info cache.
								AppContext.putRuntimeCache("r_user_info",
										CacheManager.getUserInfoCache().getId(responseModel));
								CacheManager.getUserInfoCache().put(responseModel);
							} else {
								MyBankCardListActivity.this.log.warn("查询用户信息失败:"
										+ (responseModel == null ? "未知原因" : responseModel.getResultMessage()));
							}
						}
					}, new DefaultErrorListener(this));
			executeRequest(mQueryUserInfoRequest);
		} catch (RequestNetworkException e) {
			// A creation failure is only logged; nothing is cached, so the next onCreate tries
			// again.
			log.error(e);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 21 matches the request code passed in onClick, and a cancelled validation leaves the
		// list untouched.
		if (21 == requestCode && Activity.RESULT_OK == resultCode) {
			bindCardsListFragment.loadData(mPartnerUserId);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		ValidPasswordActivity.launchForResult((Activity) getContext(), 1, 21);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.paymentcenter_bindcard_mybankcardlist_activity);

		initViews();

		Bundle args = getIntent().getExtras();
		if (null != args && args.containsKey(ARGS_PARTNER_USER_ID)) {
			mPartnerUserId = args.getString(ARGS_PARTNER_USER_ID);
		}

		MeasureUtil.measure(mHeaderPch2);
		MeasureUtil.measure(mAddPcbi);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Screen height minus the bar item, the header and d.a's value for 140; e.g. a 1920 px
		// screen, a 144 px bar, a 168 px header and d.a giving 280 leave 1328 px for the list.
		int maxHeight = dm.heightPixels - mAddPcbi.getMeasuredHeight() - mHeaderPch2.getMeasuredHeight()
				- DensityUtil.dp2px(getContext(), 140.0F);

		bindCardsListFragment = (BindCardsListFragment) getSupportFragmentManager().findFragmentById(
				R.id.paymentcenter_bindcard_mybankcardlist_activity_listContainer_fl);
		boolean isNewFragment = null == bindCardsListFragment;
		if (isNewFragment) {
			bindCardsListFragment = BindCardsListFragment.newInstance(mPartnerUserId, null);
		}
		bindCardsListFragment.setMaxHeight(maxHeight);
		if (isNewFragment) {
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.add(R.id.paymentcenter_bindcard_mybankcardlist_activity_listContainer_fl, bindCardsListFragment);
			transaction.commit();
		}

		// A missing id or cache entry leads to loadUserInfo; a hit skips the network request.
		String userInfoCacheId = (String) AppContext.getFromRuntimeCache("r_user_info");
		QueryUserInfoResponseModel model = (QueryUserInfoResponseModel) CacheManager.getUserInfoCache().get(
				userInfoCacheId);
		if (null == model) {
			loadUserInfo(mPartnerUserId);
		}
	}
}
