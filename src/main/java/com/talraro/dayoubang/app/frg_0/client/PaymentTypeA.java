/*
 * Lets the user choose one of four payment channels for the order passed in the launching intent,
 * then starts payment through the shared Pay instance. onCreate runs these steps in order: it
 * loads the payment type keys, stores the order in Pay, creates payApi with Pay's app id and gives
 * it the launching intent, and registers the receiver for Payment.ACTION_NAME broadcasts. That
 * receiver is unregistered in onDestroy. Choosing a radio records checkedId and styles the next
 * button once, and the next button maps the choice to channel index 0–3. Results arrive either
 * through a() or through onActivityResult, and each reports to Pay.ReturnMethed with a key from
 * payTypeKeys.
 */
package com.talraro.dayoubang.app.frg_0.client;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.abmine.control.ABRadioGroup;
import com.abmine.control.ABRadioGroupCheckedChangeListener;
import com.abmine.min.BaseActivity;
import com.talraro.dayoubang.R;
import com.talraro.dayoubang.been.client.OrderB;
import com.talraro.dayoubang.constant.DybApplication;

public class PaymentTypeA extends BaseActivity implements View.OnClickListener , com.a.a.a.a.b , ABRadioGroupCheckedChangeListener {

	private ABRadioGroup radioGroup ;

	private String[] payTypeKeys ;
	
	/**
	 * Stays -1 until a selection is made, which makes the next button refuse to continue.
	 */
	private int checkedId =-1 ; // 记录最后选择的
	/**
	 * Cleared on the first selection so the button background is set only once.
	 */
	private boolean buttonStyleNeeded = true ;
	
	private BroadcastReceiver payResultReceiver = new PayResultReceiver(this);
	
	//支付Api
	com.a.a.a.a.a payApi ;   
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dyb_0_payment_type_lay);
		
		payTypeKeys = this.getResources().getStringArray(R.array.payType_key);
		
		initViews();
		initPayApi();
		registerPayReceiver();
	}
	
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent comes first so later getIntent() calls see this newest intent rather than the
		// launching one.
		setIntent(intent);
		payApi.a(intent , this);
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.unregisterReceiver(payResultReceiver);
	}
	
	// 按钮样式
	private void styleNextButton()
	{
		if( this.buttonStyleNeeded == true )
		{
			this.buttonStyleNeeded = false ;
			findViewById(R.id.nextButton).setBackgroundResource(R.drawable.shape_button);
		}
	}
	
	/** 
	 * 跳转支付
	 */
	private void requestPay(int type)
	{
		//调用对应支付接口
		switch(type)
		{
			// Each radio id maps to channel index 0–3, for example radio_2 passes 2, always
			// together with the order stored by initViews.
			case R.id.radio_0 :
				Pay.getInstance(this).requestData( Pay.getInstance(this).orderDataB, 0 );
				break ;
			case R.id.radio_1 :
				Pay.getInstance(this).requestData( Pay.getInstance(this).orderDataB, 1 );
				break ;
			case R.id.radio_2 :
				Pay.getInstance(this).requestData( Pay.getInstance(this).orderDataB, 2 );
				break ;
			case R.id.radio_3 :
				Pay.getInstance(this).requestData( Pay.getInstance(this).orderDataB, 3 );
				break ;
		}
	}
	
	/**
	 * Requires an "orderData" extra in the intent: the order is stored in Pay before anything
	 * reads it, and without the extra it stays null and the total-price line throws.
	 */
	private void initViews()
	{
		//数据
		Pay.getInstance(this).orderDataB = (OrderB.BkListB.DataB)getIntent().getSerializableExtra("orderData");
		
		((TextView)findViewById(R.id.tV_top_title)).setText("网银支付");
		((TextView)findViewById(R.id.orderTotalPrice)).setText((Pay.getInstance(this).orderDataB.getSendTotal())+"");
		
		//代码单选实现
		radioGroup = (ABRadioGroup)findViewById(R.id.radioGroup);
		radioGroup.setOnCheckedChangeListener(this);
		
		findViewById(R.id.nextButton).setOnClickListener(this);
		findViewById(R.id.back_lay).setOnClickListener(this);
	}
	
	//初始化支付配置
	private void initPayApi(){
		payApi = com.a.a.a.a.c.a(this, Pay.getInstance(PaymentTypeA.this).getAppId());
		// The launching intent is handed over with this activity as the second argument, the same
		// pairing repeated in onNewIntent.
		payApi.a(getIntent(), this);
	}
	
	//注册支付结果
	private void registerPayReceiver(){
		IntentFilter filter = new IntentFilter();
		filter.addAction(Payment.ACTION_NAME);
		this.registerReceiver(payResultReceiver, filter);
	}

	//支付结果回调
	@Override
	public void a(com.a.a.a.b.a.b resp) {
		// Nothing is done once the activity is finishing.
		if ( !isFinishing() ) {
			DybApplication.showToastWithDuration(this , resp.c, false);
			
			if (resp == null) {
				DybApplication.showToast(this, "response is null.");
			} else if (resp instanceof com.a.a.a.b.b.b) {
				com.a.a.a.b.b.b payResp = (com.a.a.a.b.b.b) resp ;
				
				// Only when payResp.a() is true is the order updated: payResp.g becomes its trade
				// number, and it is reported with the first payment type key and status "200".
				if (payResp.a() == true ) {
					
					//成功后ID
					if( Pay.getInstance(this).orderDataB != null && payTypeKeys != null && payTypeKeys.length == 4 ){
						Pay.getInstance(this).orderDataB.setTradeNumber( payResp.g );
						//回传支付结果
						Pay.getInstance(this).ReturnMethed( Pay.getInstance(this).orderDataB , payTypeKeys[0] , "200" ) ;
					}
				}
			} else {
				DybApplication.showToast(this, "response is not PayResponse.");
			}
		}
	}


	@Override
	public void onCheckedChanged(ABRadioGroup v, int eId) {
		styleNextButton();
		// This id is what the next button checks and passes to requestPay.
		this.checkedId = eId ;
	}
	
	@Override
	protected void onActivityResult(int requestCode , int resultCode , Intent data ) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only results accepted by DybApplication.checkResult are handled.
		if( DybApplication.checkResult(this , resultCode) ){
			Pay.getInstance(this);
			// A request code of REQUEST_CODE_PAY (100) reports the order with the fourth payment
			// type key and resultCode as text, for example -1 becomes "-1". The length check of 4
			// keeps both payTypeKeys[0] and [3] in range.
			if( requestCode == Payment.REQUEST_CODE_PAY && Pay.getInstance(this).orderDataB != null && payTypeKeys != null && payTypeKeys.length == 4 ){
				Pay.getInstance(this).ReturnMethed( Pay.getInstance(this).orderDataB , payTypeKeys[3] , resultCode+"" ) ;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
			case R.id.item_0 :
				checkRadio(R.id.radio_0);
				break ;
			case R.id.item_1 :
				checkRadio(R.id.radio_1);
				break ;
			case R.id.item_2 :
				checkRadio(R.id.radio_2);
				break ;
			case R.id.item_3 :
				checkRadio(R.id.radio_3);
				break ;
			case R.id.nextButton :
				// checkedId is still -1 before any choice, so a tap then falls through to the
				// notice instead of requesting payment.
				if( checkedId == R.id.radio_0 || checkedId == R.id.radio_1 || checkedId == R.id.radio_2 || checkedId == R.id.radio_3 ){
					requestPay( checkedId );
				}else{
					DybApplication.showToast(this, this.getResources().getString(R.string.select_paymentType_notify));
				}
				break ;
			case R.id.back_lay :
				finish();
				break ;
		}
	}
	
	//模拟选择
	private void checkRadio( int id ){
		// Checking the button in code lets a tap on a whole item row select its radio, and the
		// next button is styled here directly as well.
		RadioButton btn = ( RadioButton )findViewById(id);
		btn.setChecked(true);
		styleNextButton();
	}
}
