/*
 * Shows the details of one delivery, built from either an order record or a refund record passed
 * in the launching intent, and offers tap-to-call on the receiver and delivery-person phone rows.
 * onCreate reads both extras, looks up the views, then binds the order if there is one, otherwise
 * the refund. Both bind methods fill the same views and also set callPhone and deliveryPhone,
 * which onClick checks before it opens the call dialog. Refund lines are converted to the order
 * product type, so one ProductListAdapter serves both cases.
 */
package com.talraro.dayoubang.app.fragment.distribution;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.abmine.util.DensityUtil;
import com.abmine.util.Logger;
import com.abmine.util.NetUtil;
import com.talraro.dayoubang.R;
import com.talraro.dayoubang.app.order.client.CallConfirmListener;
import com.talraro.dayoubang.app.order.client.ProductListAdapter;
import com.talraro.dayoubang.been.client.OrderB;
import com.talraro.dayoubang.been.distribution.ReturnListB;
import com.talraro.dayoubang.constant.DybApplication;

import java.util.ArrayList;

/*
 * 配送订单详情
 */
public class DisOrderDetailsA extends Activity implements View.OnClickListener
{
	/**
	 * Read from the "listItem" extra; it takes precedence over refundData.
	 */
	private OrderB.BkListB.DataB													orderData;
	/**
	 * Read from the "Item" extra; it is shown only when no order was passed.
	 */
	private ReturnListB.Bk.DataB													refundData;
	
	private TextView																orderIdView;
	private TextView																payTypeView;
	private TextView																deliveryNameView;
	private TextView																resNameView;																													// 收货人姓名
	private TextView																disPhoneView;
	private TextView																resPhoneView;
	private TextView																createTimeView;
	private TextView																serviceTimeView;
	private TextView																addressView;
	private TextView																invoiceView;
	private TextView																productNumView;
	private TextView																totalPriceView;
	private LinearLayout															invoiceLayout, resPhoneLayout, disPhoneLayout;
	private ListView																productList;
	private ProductListAdapter														productAdapter;
	/**
	 * Numbers used by the two call rows; the bind methods set them and onClick reads them, so they
	 * stay null if neither record was passed.
	 */
	private String																	callPhone, deliveryPhone;
	
	/**
	 * Copies each refund line field by field into a new order product entry, with the count going
	 * into size, so the shared product adapter can show it. A null or empty input gives an empty
	 * list, never null.
	 */
	private ArrayList<com.talraro.dayoubang.been.client.OrderB.BkListB.DataB.OrderProductListB>	toProductList(
																														ArrayList<ReturnListB.Bk.DataB.RefundDetailListB> regundLists)
	{
		ArrayList<com.talraro.dayoubang.been.client.OrderB.BkListB.DataB.OrderProductListB> detailLists = new ArrayList<OrderB.BkListB.DataB.OrderProductListB>();
		if (regundLists != null && regundLists.size() > 0)
		{
			for (ReturnListB.Bk.DataB.RefundDetailListB regundList : regundLists)
			{
				com.talraro.dayoubang.been.client.OrderB.BkListB.DataB.OrderProductListB detailList = new OrderB.BkListB.DataB.OrderProductListB();
				detailList.setId(regundList.getId());
				detailList.setProductId(regundList.getProductId());
				detailList.setProductName(regundList.getProductName());
				detailList.setProductNo(regundList.getProductNo());
				detailList.setStandard(regundList.getStandard());
				detailList.setProductPic(regundList.getProductPic());
				detailList.setPrice(regundList.getPrice());
				detailList.setSize(regundList.getCount());
				detailLists.add(detailList);
			}
		}
		return detailLists;
	}
	
	/**
	 * Must run after setContentView and before either bind method, since both bind methods write
	 * to the views looked up here.
	 */
	private void initViews()
	{
		((TextView) findViewById(R.id.tV_top_title)).setText("配送详情");
		
		findViewById(R.id.back_lay).setOnClickListener(this);
		orderIdView = (TextView) findViewById(R.id.orderId);
		payTypeView = (TextView) findViewById(R.id.paymentMethod);
		deliveryNameView = (TextView) findViewById(R.id.disPeopleName);// 配送人员姓名
		resNameView = (TextView) findViewById(R.id.resName);// 收货人姓名
		disPhoneView = (TextView) findViewById(R.id.disPhoneNum);// 配送人员电话
		resPhoneView = (TextView) findViewById(R.id.resPhoneNum);// 收货人电话
		createTimeView = (TextView) findViewById(R.id.createTime);
		serviceTimeView = (TextView) findViewById(R.id.serviceTime);
		addressView = (TextView) findViewById(R.id.resAddress);
		invoiceView = (TextView) findViewById(R.id.invoice);
		totalPriceView = (TextView) findViewById(R.id.productTotilPrice);
		productNumView = (TextView) findViewById(R.id.productNum);
		
		invoiceLayout = (LinearLayout) findViewById(R.id.invoice_lay);
		resPhoneLayout = (LinearLayout) findViewById(R.id.res_phone_lay);
		disPhoneLayout = (LinearLayout) findViewById(R.id.dis_phone_lay);
		resPhoneLayout.setOnClickListener(this);
		disPhoneLayout.setOnClickListener(this);
		
		productList = (ListView) findViewById(R.id.listView);
		productAdapter = new ProductListAdapter(this);
		productList.setAdapter(productAdapter);
	}
	
	/**
	 * Each DensityUtil.setTextOrDefault call gets the raw value, a labeled text built from it and
	 * a fallback text. The fallback texts stand for a missing creation time, delivery person,
	 * delivery time and receiver.
	 */
	private void bindOrder(OrderB.BkListB.DataB order)
	{
		ArrayList<com.talraro.dayoubang.been.client.OrderB.BkListB.DataB.OrderProductListB> orderProductLists = order.getOrderProductList();
		// The product count comes from the list size; when there are no products the count shows 0
		// and the adapter is given no list.
		if (orderProductLists != null && orderProductLists.size() > 0)
		{
			productNumView.setText("" + order.getOrderProductList().size());
			productAdapter.setProducts(order.getOrderProductList());
			productAdapter.notifyDataSetChanged();
		}
		else
		{
			productNumView.setText("0");
		}
		orderIdView.setText("订单号: " + order.getOrderId());
		payTypeView.setText("" + order.getPayType());
		totalPriceView.setText("¥" + order.getSendTotal());
		DensityUtil.setTextOrDefault(createTimeView, order.getCreatedDate(), "创建时间：" + order.getCreatedDate(), "创建时间：暂无");
		DensityUtil.setTextOrDefault(deliveryNameView, order.getDeliveryName(), "配送人员：" + order.getDeliveryName(), "配送人员：正在确认中");
		// Kept so the delivery phone row dials the same number that is shown.
		deliveryPhone = order.getDeliveryMobile();
		DensityUtil.setTextOrDefault(disPhoneView, order.getDeliveryMobile(), "" + order.getDeliveryMobile(), "正在确认中");
		DensityUtil.setTextOrDefault(serviceTimeView, order.getDeliveryDate(), "预计送达时间：" + order.getDeliveryDate(), "预计送达时间：正在确认中");
		DensityUtil.setTextOrDefault(resNameView, order.getContact(), "收货人：" + order.getContact(), "收货人：暂无");
		callPhone = order.getCallPhone();
		DensityUtil.setTextOrDefault(resPhoneView, order.getCallPhone(), "" + order.getCallPhone(), "暂无");
		DensityUtil.setTextOrDefault(addressView, order.getAddress(), order.getAddress(), "暂无");
		DensityUtil.setTextOrDefault(invoiceView, order.getInvoice(), "" + order.getInvoice(), "无");
		// The invoice row is hidden when the invoice text is null or empty.
		if (TextUtils.isEmpty(order.getInvoice()))
		{
			invoiceLayout.setVisibility(android.view.View.GONE);
		}
		else
		{
			invoiceLayout.setVisibility(android.view.View.VISIBLE);
			DensityUtil.setTextOrDefault(invoiceView, order.getInvoice(), "" + order.getInvoice(), "无");
		}
	}
	
	/**
	 * A refund record carries no delivery person, delivery time or invoice, so those views get
	 * fixed pending texts and the invoice row is hidden. The total price is set only when the
	 * refund has lines.
	 */
	private void bindRefund(ReturnListB.Bk.DataB refundData)
	{
		ArrayList<ReturnListB.Bk.DataB.RefundDetailListB> refundLists = refundData.getRefundDetailList();
		if (refundLists != null && refundLists.size() > 0)
		{
			productNumView.setText("" + refundData.getRefundDetailList().size());
			productAdapter.setProducts(toProductList(refundData.getRefundDetailList()));
			productAdapter.notifyDataSetChanged();
			totalPriceView.setText("￥" + refundData.getTotal());
		}
		else
		{
			productNumView.setText("0");
		}
		orderIdView.setText("订单号：" + refundData.getOrderId());
		payTypeView.setText("" + refundData.getPayType());// 支付方式
		deliveryNameView.setText("配送人员：正在确认中");// 配送人员
		disPhoneView.setText("正在确认中");// 配送人员电话
		// The pending text is stored in place of a number, so a tap on the delivery phone row goes
		// through the same isPhoneNumber check in onClick.
		deliveryPhone = "正在确认中";
		createTimeView.setText("创建时间：" + refundData.getCreatedDate());// 创建时间
		serviceTimeView.setText("预计送达时间：正在确认中");// 送达时间
		invoiceLayout.setVisibility(android.view.View.GONE);// 发票
		invoiceView.setText("无");// 发票
		
		DensityUtil.setTextOrDefault(resNameView, refundData.getContact(), "收货人：" + refundData.getContact(), "收货人：暂无");
		callPhone = refundData.getCallPhone();
		DensityUtil.setTextOrDefault(resPhoneView, refundData.getCallPhone(), "" + refundData.getCallPhone(), "暂无");
		DensityUtil.setTextOrDefault(addressView, refundData.getAddress(), refundData.getAddress(), "暂无");
	}
	
	/**
	 * Asks for confirmation and leaves the call itself to CallConfirmListener with the chosen
	 * number; "否" has no listener and only closes the dialog.
	 */
	private void showCallDialog(String callPhone)
	{
		new AlertDialog.Builder(this).setTitle("拨打电话").setMessage("确定要拨打电话？")
				.setPositiveButton("是", new CallConfirmListener(this, callPhone)).setNegativeButton("否", null).show();
	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.back_lay:
				finish();
				break;
			case R.id.res_phone_lay:
				// Only numbers that NetUtil.isPhoneNumber accepts reach the dialog; anything else
				// shows a toast.
				if (NetUtil.isPhoneNumber(callPhone))
					showCallDialog(callPhone);
				else
					DybApplication.showToast(this, "电话号码有误");
				break;
			case R.id.dis_phone_lay:
				if (NetUtil.isPhoneNumber(deliveryPhone))
					showCallDialog(deliveryPhone);
				else
					DybApplication.showToast(this, "电话号码有误");
				break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dyb_dis_details);
		orderData = (OrderB.BkListB.DataB) getIntent().getSerializableExtra("listItem");
		refundData = (ReturnListB.Bk.DataB) getIntent().getSerializableExtra("Item");
		Logger.debug("dataB:" + orderData);
		Logger.debug("reDataB:" + refundData);
		initViews();
		// If neither extra is present, the views keep their layout texts and both phone fields
		// stay null.
		if (orderData != null)
			bindOrder(orderData);
		else if (refundData != null)
			bindRefund(refundData);
	}
}
