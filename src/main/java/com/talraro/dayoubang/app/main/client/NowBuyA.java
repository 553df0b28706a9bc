/*
 * Confirms an order for the settlement items passed in the intent extra list. It shows those
 * items, lets the user change the quantity of the selected item, pick a delivery address and a
 * payment type, and then submits the order. onCreate registers the broadcast receiver, binds the
 * views and requests the address list. It then seeds quantity and minQuantity from the item at
 * position, and refreshTotal writes them back and sums the price. The fields quantity,
 * minQuantity, position, addressIndex, payType and orderList are shared with the handler and
 * listener objects built with this activity. Those objects drive the quantity steps, the address
 * choice and the payment.
 */
package com.talraro.dayoubang.app.main.client;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.abmine.control.LongClickButton;
import com.abmine.util.Logger;
import com.abmine.util.NetUtil;
import com.abmine.util.Pattern;
import com.loopj.android.http.RequestParams;
import com.talraro.dayoubang.R;
import com.talraro.dayoubang.been.client.AddressB;
import com.talraro.dayoubang.been.client.OrderB;
import com.talraro.dayoubang.been.client.OrderCreateB;
import com.talraro.dayoubang.been.client.ShopSettlementB;
import com.talraro.dayoubang.constant.ApiRequests;
import com.talraro.dayoubang.constant.DybApplication;

import java.util.ArrayList;

/**
 * 订单
 *
 */
public class NowBuyA extends Activity implements View.OnClickListener,AdapterView.OnItemClickListener{
	
	TextView consigneeView;//收货人
	TextView phoneView;//收货人电话
	TextView addressView;//收货地址
	private TextView minNumView;//最小件数
	private LongClickButton reductionButton;//减少商品数量按钮
	private LongClickButton addButton;//增加商品数量按钮
	private TextView changeNumView;//显示商品数量
	private TextView totalPriceView;//总计金额
	private TextView confirmButton;//结算按钮
	private ListView listView;
	private NowBuyAdapter adapter;
	private EditText invoiceEdit;//发票信息
	LinearLayout invoiceEditLayout;
	private TextView notifyVolumeView;//商品数量不足提示
	int minQuantity;//最小数量
	private RelativeLayout productNumChangeLayout;//修改商品数量布局显示或隐藏
	
	/**
	 * Holds the items being ordered; position indexes the one whose quantity is being edited.
	 */
	ArrayList<ShopSettlementB> settlementList = new ArrayList<ShopSettlementB>();//商品列表
	ArrayList<AddressB.ReList> addressList = new ArrayList<AddressB.ReList>();//收货地址列表
	ArrayList<OrderB.BkListB.DataB> orderList = new ArrayList<OrderB.BkListB.DataB>();//订单列表
	String invoiceFlag = "NO";//是否需要发票
	private CheckBox invoiceCheckBox;//发票信息选择框
	private String tag = "";
	/**
	 * Index into addressList of the chosen delivery address, also the preselected choice in the
	 * address dialog.
	 */
	int addressIndex = 0;
	/**
	 * Starts at 5 and is replaced by the selected item's size when the list is non-empty.
	 */
	int quantity = 5;//商品购买数量
	private double unitPrice = 0.0;
	private double totalPrice = 0.0;//订单总计金额
	private int position = 0;
	@SuppressLint("HandlerLeak")
	Handler handler = new NowBuyHandler(this);
	PayDialog payDialog = null;
	String payType = "ONLINE_PAYMENT";//支付方式
	PayTypeListener payTypeListener = new PayTypeSelectListener(this);

	private BroadcastReceiver dataReceiver = new BroadcastDialogReceiver(this);
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dyb_0_now_buy);
        settlementList = (ArrayList<ShopSettlementB>) getIntent()
  			  .getSerializableExtra("list");
        // The tag value shopping hides the quantity editor in initViews.
        tag = getIntent().getStringExtra("tag");
        registerPayReceiver();
        initViews();
        loadAddressList();
        updateSelection(settlementList);
        refreshTotal();
    }
    
	@SuppressWarnings("deprecation")
	private void initViews(){
		((TextView) findViewById(R.id.tV_top_title)).setText("确认订单");
    	consigneeView = (TextView) findViewById(R.id.consignee);
    	phoneView = (TextView) findViewById(R.id.phone);
    	addressView = (TextView) findViewById(R.id.address);
    	minNumView = (TextView) findViewById(R.id.minNum);
    	reductionButton = (LongClickButton) findViewById(R.id.reduction);
    	addButton = (LongClickButton) findViewById(R.id.add);
    	changeNumView = (TextView) findViewById(R.id.changeProdctNum);
    	totalPriceView = (TextView) findViewById(R.id.totalPrice);
    	confirmButton = (TextView) findViewById(R.id.confirmBtn);
    	productNumChangeLayout = (RelativeLayout) findViewById(R.id.productNumChangeLay);
    	notifyVolumeView = (TextView) findViewById(R.id.notifyVolume);
    	invoiceEdit = (EditText) findViewById(R.id.invoice_edit);
    	invoiceEditLayout = (LinearLayout) findViewById(R.id.invoice_edit_lay);
    	invoiceCheckBox = (CheckBox) findViewById(R.id.invoiceCkBox);
    	invoiceCheckBox.setOnCheckedChangeListener(new InvoiceCheckListener(this));
		listView = (ListView) findViewById(R.id.listView);
		listView.setOnItemClickListener(this);
        findViewById(R.id.back_lay).setOnClickListener(this);
        findViewById(R.id.deliveryDetails_lay).setOnClickListener(this);
        reductionButton.setLongClickRepeatListener(new DecreaseQuantityListener(this));
        addButton.setLongClickRepeatListener(new IncreaseQuantityListener(this));
        confirmButton.setOnClickListener(this);
        adapter = new NowBuyAdapter(this);
        listView.setAdapter(adapter);
        // The adapter gets a copy, so later edits to settlementList show only after refreshTotal
        // hands over a new copy.
        adapter.setData(new ArrayList<ShopSettlementB>(settlementList));
		adapter.notifyDataSetChanged();
		if("shopping".equals(tag)){
			productNumChangeLayout.setVisibility(View.GONE);
		}else{
			productNumChangeLayout.setVisibility(View.VISIBLE);
		}
	}
	
	private void updateSelection(ArrayList<ShopSettlementB> list){
		if(list != null && list.size()>0){
			// Reads the item at position, which is 0 on the first call. With a null or empty list,
			// quantity keeps 5 and minQuantity keeps 0.
			quantity = list.get(position).getSize();
			minQuantity = list.get(position).getProduct().getMinimumQuantity();
		}
	}
	
	
	final void submitOrder(ArrayList<ShopSettlementB> productl,String remark){
		// This local list shadows the orderList field of the same name, which this method leaves
		// unchanged; each item becomes an entry of its size and product id.
		ArrayList<OrderCreateB.OrderListB> orderList = new ArrayList<OrderCreateB.OrderListB>();
		for (ShopSettlementB order : productl) {
			OrderCreateB.OrderListB od = new OrderCreateB.OrderListB();
			od.setNumber(order.getSize());
			od.setProductId(order.getProduct().getId()+"");
			orderList.add(od);
		}
		
		// Submission needs an address at addressIndex; with an empty list or an index past its
		// end, only a toast is shown.
		if(addressList != null && addressList.size()>addressIndex){
			AddressB.ReList reList = addressList.get(addressIndex);
			String invoiceTitle = invoiceEdit.getText().toString();//发票抬头
			// The order goes out with the invoice title as typed, the chosen address's fields, the
			// logged-in user id and the current payType.
			createOrder(new ArrayList<OrderCreateB.OrderListB>(orderList), invoiceTitle, reList.getAddress()+"", reList.getAreaId()+"", DybApplication.userId, reList.getContact()+"", reList.getCallPhone()+"", payType, remark);
		}else{
			DybApplication.showToast(this, "收货地址不能为空");
		}
	}
	
	private void createOrder(ArrayList<OrderCreateB.OrderListB> orderList,String invoiceTitle,String address,String areaId, String userId,String contact,String contactPhone,String payType,String remark) {
		if (this != null && !isFinishing()){
			if (NetUtil.isNetworkAvailable(this)){
				DybApplication.showLoading(this, null, "正在创建订单...");
				RequestParams params = ApiRequests.getInstance().createOrderCreateParams(orderList,invoiceTitle,address,areaId,userId,contact,contactPhone,payType,remark);
				// payType is also handed to the response handler, so the reply handling sees the
				// payment type chosen at submission.
				DybApplication.getInstance2().getHttpClient().post(this, ApiRequests.getInstance().getOrderCreateUrl(), params, new OrderResponseHandler(this, payType));
			}else
				DybApplication.showToast(this, "网络连接失败");
		}     
    }
	
	private void showAddressDialog(String[] items){
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle("地址列表");
        builder.setIcon(android.R.drawable.ic_dialog_info);
        // addressIndex preselects the current choice in the list.
        builder.setSingleChoiceItems(items, addressIndex, new
                SelectOptionListener(this));//设置事件监听
        builder.setPositiveButton("确定",new ConfirmDialogListener(this))
        .setNegativeButton("取消",new DismissDialogListener(this))
                .show();
    }
	
	final void refreshTotal(){
		if(settlementList != null && settlementList.size()>0){
			totalPrice = 0;
			// Writes the edited quantity back into the selected item before the totals are summed.
			settlementList.get(position).setSize(quantity);
			adapter.setData(new ArrayList<ShopSettlementB>(settlementList));
			adapter.notifyDataSetChanged();
			changeNumView.setText(quantity+"");
			minNumView.setText("（最低为"+settlementList.get(position).getProduct().getMinimumQuantity()+"件）");
			if(settlementList != null && settlementList.size() >0){
				for (ShopSettlementB dao : settlementList) {
					// A price is parsed only when numeric; otherwise unitPrice keeps its last
					// parsed value. For example, sizes 3 and 2 at prices 10 and 5.5 give 30 + 11 =
					// 41.0, shown as ¥41.0.
					if (Pattern.isNumeric(dao.getProduct().getPrice())) {
						unitPrice = Double.parseDouble(dao.getProduct()
								.getPrice());
					}
					totalPrice = totalPrice + dao.getSize() * unitPrice;
					// The label is rewritten on each step, so after the loop it shows the full
					// sum.
					totalPriceView.setText("¥" + totalPrice );
				}
			}
		}
	}
	
	
	private void loadAddressList(){
	      if (this != null && !isFinishing()){
	    	  	if (NetUtil.isNetworkAvailable(this)){
					RequestParams params = ApiRequests.getInstance().createAddressListParams();
					// Results arrive in AddressResponseHandler; without network only a toast is
					// shown.
					DybApplication.getInstance2().getHttpClient().post(this,ApiRequests.getInstance().getAddressListUrl(),params,new AddressResponseHandler(this));
	    	  	}else
					DybApplication.showToast(this, "网络连接失败");
		  }
	}
	
	private void registerPayReceiver() {
		IntentFilter filter = new IntentFilter();// 创建IntentFilter对象
		filter.addAction("发送广播");
		// Listens for the custom action "发送广播"; the receiver is registered in onCreate and
		// unregistered in onDestroy.
		registerReceiver(this.dataReceiver, filter);// 注册Broadcast Receiver
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.unregisterReceiver(dataReceiver);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Maps payment result codes to messages; codes other than 200, 201, 300, 400 and 401 show
		// nothing.
		switch (resultCode) {
		case 200:
			DybApplication.showToast(this, "支付成功");
			break;

		case 201:
			DybApplication.showToast(this, "交易正在处理");
			break;

		case 300:
			DybApplication.showToast(this, "支付被取消");
			break;

		case 400:
			DybApplication.showToast(this, "支付失败");
			break;

		case 401:
			DybApplication.showToast(this, "数据异常（校验失败、参数错误等）");
			break;
		}
		
		if(resultCode == 200){
			PaymentManager.getInstance(this);
			// Online payment continues only for result 200 with request code 100 and at least one
			// order, using the first order and the result code as text.
			if (requestCode == 100 && orderList != null && orderList.size() >0) {
				PaymentManager.getInstance(NowBuyA.this).startOnlinePay(orderList.get(0), resultCode+"");
			}
		}
		
	}
    
    @Override
	public void onClick(View v) {
		// Hides the keyboard before any click is handled.
		NetUtil.hideSoftInput(this);
		switch (v.getId()) {
		case R.id.deliveryDetails_lay:
			// With no addresses yet, the list is requested again instead of showing the dialog;
			// otherwise each choice reads area followed by address.
			if(addressList == null || addressList.size() < 1){
				loadAddressList();
			}else{
				String[] items = new String[addressList.size()];
				for (int i=0;i<addressList.size();i++) {
					items[i] = addressList.get(i).getArea() + addressList.get(i).getAddress();
				}
				showAddressDialog(items);
			}
			break;
		case R.id.reduction:
			handler.sendEmptyMessage(200);
			break;
		
		case R.id.add:
			handler.sendEmptyMessage(201);
			break;
		
		case R.id.confirmBtn:
			// With no address only the prompt is shown; the pay dialog waits for an address.
			if(addressList == null || addressList.size() < 1){
				new AlertDialog.Builder(this).setTitle("收货地址")
				.setMessage("是否设置收货地址？")
				.setPositiveButton("是",new AddressPickListener(this)).setNegativeButton("否", null).show();
				break;
			}
			
			// The pay dialog reports the chosen type to payTypeListener.
			payDialog = new PayDialog(NowBuyA.this,
					R.style.dialog);
			payDialog.setListener(payTypeListener);
			payDialog.show();
			break;
		case R.id.back_lay:
			finish();
			break;
		}
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The parameter shadows the field, hence this.position. Quantity and minimum are read from
		// the adapter's copy before message 202 goes to the handler.
		this.position = position;
		quantity = adapter.getDataItem(position).getSize();
		minQuantity = adapter.getDataItem(position).getProduct().getMinimumQuantity();
		handler.sendEmptyMessage(202);
		Logger.debug("productPosition:" + this.position);
	}
    
}
