/*
 * Loading page for a withdrawal that checks the user, then collects the user's debit cards.
 * initView animates the dots and queries user info by the cached mobile number and partner id. The
 * reply caches the profile fields and runs three eligibility checks; a failed check stores a
 * WITHDRAW_RESULT code, opens the result screen and closes all activities. A user who passes gets
 * a bound-card query, whose DEBIT cards are cached under "bindBank" before page 19 opens, or page
 * 12 opens when there are none.
 */
package com.dorrafen.bankcard;

import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.talraro.dayoubang.R;
import com.google.gson.JsonParseException;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.sdk.bean.UserInfoBean;
import com.dorrafen.micropay.util.ActivityCloser;
import com.dorrafen.micropay.util.Constants;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.page.BasePage;
import com.dorrafen.page.PageFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现用户信息及绑定银行卡查询
 *
 */
public class WithdrawCheckPage extends BasePage {

    private ImageView loadingDot1;
    private ImageView loadingDot2;
    private ImageView loadingDot3;
    private ImageView loadingDot4;

    public WithdrawCheckPage(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected final Object getContentView() {
        return ResLoader.getLayout(com.dorrafen.micropay.sdk.R.layout.sdk_launcher_view_layout);
    }

    @Override
    public final void handleRequestError(int status, String methodName,
            JSONObject errResponse, Throwable throwable) {
        if (status == 200 && throwable == null) {
            // 处理提现用户信息查询结果
            if ("mpayQueryUserInfo".equals(methodName)) {
            	// 1 解析已返回的JSON串
                try {
                	UserInfoBean userInfo = (UserInfoBean) createConfig().fromJson(
                            errResponse.toString(), UserInfoBean.class);
                	// A non-success resultCode does nothing here and falls through to the
                	// superclass handler.
                	if ("EXECUTE_SUCCESS"
                            .equals(errResponse.getString("resultCode"))) {
                		// 2 用户信息入库
                		app.putCache("realName", (Object) userInfo.realName);
                    	app.putCache("balance", (Object) userInfo.balance);
                    	app.putCache("certifyStatus", (Object) userInfo.certifyStatus);
                    	app.putCache("certifyRank", (Object) userInfo.certifyRank);
                    	app.putCache("mPayStatus", (Object) userInfo.mPayStatus);
                    	app.putCache("mobileNo", (Object) userInfo.mobileNo);
                    	app.putCache("runtimeStatus", (Object) userInfo.runtimeStatus);
                    	app.putCache("userStatus", (Object) userInfo.userStatus);
                    	// 3 提现业务规则校验
                    	// 3.1 用户认证等级
						if(Integer.parseInt(app.getCache("certifyRank").toString()) <3){
                        	app.putCache("WITHDRAW_RESULT", (Object) "UN_CERTIFY");
                        	ActivityCloser.openResult(getContext());
    						ActivityCloser.closeAll();
    						// Each failed check returns early, which skips the superclass handler.
    						return;
                        }
                    	// 3.2 用户运营状态
						if(!app.getCache("runtimeStatus").toString().equals("T")){
                        	app.putCache("WITHDRAW_RESULT", (Object) "USER_STATUS_ERROR");
                        	ActivityCloser.openResult(getContext());
    						ActivityCloser.closeAll();
    						return;
                        }
						// 3.3 用户状态
						if(app.getCache("userStatus").toString().equals("W")){
							app.putCache("WITHDRAW_RESULT", (Object) "USER_WRONG");
							ActivityCloser.openResult(getContext());
    						ActivityCloser.closeAll();
    						return;
						}
						//查询用户绑定卡列表
						postRequest(SdkClient
                        		.bankCardBindingList(app.getCache(Constants.mobileNo).toString()));
                	}
                } catch (JsonParseException e) {
                    // Parse failures show a toast and end the activity with RESULT_USER_LOGOUT.
                    e.printStackTrace();
                    showToast("获取数据出错");
                    activity.setResult(Constants.RESULT_USER_LOGOUT);
                    activity.finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("获取数据出错");
                    activity.setResult(Constants.RESULT_USER_LOGOUT);
                    activity.finish();
                }
            }
            // This check is separate from the branch above, and a reply matches at most one
            // methodName.
            if("bankCardBindingList".equals(methodName)) {
                try {
                    List<CardBindInfo> cardBindInfoList = (List<CardBindInfo>) createConfig().fromJson(
                            errResponse.getJSONArray("bankCards").toString(),
                            new CardBindListType().getType());
                    // A non-success code opens no page.
                    if ("EXECUTE_SUCCESS".equals(errResponse
                            .getString("resultCode"))) {
                    	if (cardBindInfoList.size()> 0) {
                    		// 只保留储蓄卡
                        	List<CardBindInfo> debitCardList = new ArrayList<CardBindInfo>();
                        	// Only cards whose bankCardType is exactly "DEBIT" are kept; e.g. one
                        	// credit card and one debit card give a one-card list that is cached
                        	// before page 19 opens.
                        	for(CardBindInfo info:cardBindInfoList) {
                        		Log.i("银行卡类型：",info.bankCardType);
                        		if(info.bankCardType.equals("DEBIT")) {
                        			debitCardList.add(info);
                        		}
                        	}	
                        	if(debitCardList.size() > 0){
                        		app.putCache("bindBank",
                        				debitCardList);
                                PageFactory.openPage(activity,
                                		19);
                        	}else {
                        		PageFactory.openPage(activity,
                        				12);
                        	}
                        	    
                    	} else {
                    		PageFactory.openPage(activity,
                    				12);
                    	}
                    }
                } catch (JsonParseException e) {
                    e.printStackTrace();
                    showToast("获取数据出错");
                    activity.setResult(Constants.RESULT_USER_LOGOUT);
                    activity.finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("获取数据出错");
                    activity.setResult(Constants.RESULT_USER_LOGOUT);
                    activity.finish();
                }
            }
        }
        // A non-200 status shows its code in a toast, and a throwable ends the activity without
        // one; both set RESULT_USER_LOGOUT.
        if(status != 200){
            showToast("获取数据出错：" + status);
            activity.setResult(Constants.RESULT_USER_LOGOUT);
            activity.finish();
        }
        if(throwable != null){
        	 activity.setResult(Constants.RESULT_USER_LOGOUT);
             activity.finish();
        }
        super.handleRequestError(status, methodName, errResponse, throwable);
    }

    @Override
    protected final void initView() {
        super.initView();
        loadingDot1 = (ImageView) findViewById(R.dimen.abc_text_size_button_material);
        loadingDot2 = (ImageView) findViewById(R.dimen.abc_text_size_caption_material);
        loadingDot3 = (ImageView) findViewById(R.dimen.abc_text_size_display_1_material);
        loadingDot4 = (ImageView) findViewById(R.dimen.abc_text_size_display_2_material);
        AlphaAnimation animation = new AlphaAnimation(0.7f, 1.0f);
        animation.setDuration(1000);
        animation.setRepeatCount(Animation.INFINITE);
        loadingDot1.startAnimation(animation);
        loadingDot2.startAnimation(animation);
        loadingDot3.startAnimation(animation);
        loadingDot4.startAnimation(animation);
        // The mobile number and partner id must both be cached before this page opens; the reply
        // arrives as "mpayQueryUserInfo".
        postRequest(SdkClient
                .queryUserInfo(app.getCache(Constants.mobileNo).toString(), app.getCache("partnerId").toString()));
    }

}
