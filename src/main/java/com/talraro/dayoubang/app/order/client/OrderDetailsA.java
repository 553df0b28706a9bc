/*
 * Shows one order's details. onCreate reads the order from the launching Intent, initViews looks
 * up and wires the views, and bindOrder fills them, so initViews must run first. The product rows
 * go to a ProductListAdapter. The receiver and delivery phone numbers kept by bindOrder are
 * checked in onClick before a call confirmation dialog opens.
 */
package com.talraro.dayoubang.app.order.client;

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
import com.talraro.dayoubang.been.client.OrderB;
import com.talraro.dayoubang.been.distribution.ReturnListB;
import com.talraro.dayoubang.constant.DybApplication;

/**
 * 配送记录详情
 */
public class OrderDetailsA extends Activity implements View.OnClickListener
{
    private TextView orderIdText;
    private TextView deliveryNameText; //配送员名字
    private TextView resNameText; //收货人名字
    private TextView createTimeText; //订单创建时间
    private TextView resPhoneText;//收货人电话
    private TextView deliveryPhoneText; //配送员电话
    private TextView serviceTimeText; //配送时间
    private TextView resAddressText; //收货地址
    private TextView paymentText; //支付方式
    private TextView invoiceText; //发票
    private TextView totalPriceText;
    private TextView productNumText;
    private LinearLayout invoiceLayout;
    private LinearLayout resPhoneLayout;
    private LinearLayout deliveryPhoneLayout;
    private ListView productList;

    /**
     * Phone numbers saved by bindOrder for onClick to validate; both are null until bound.
     */
    private String resPhone;
    private String deliveryPhone;

    /**
     * Replaced in onCreate by the "listItem" extra. The caller must supply that extra, because
     * bindOrder reads it without a null check.
     */
    private OrderB.BkListB.DataB orderData = new OrderB.BkListB.DataB();

    private ProductListAdapter productAdapter;

    private ReturnListB.Bk.DataB returnData=new ReturnListB.Bk.DataB();
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dyb_dis_details);

        // The cast expects this exact type; a different Serializable under this key would throw
        // ClassCastException.
        orderData = (OrderB.BkListB.DataB) getIntent().getSerializableExtra("listItem");
        returnData = (ReturnListB.Bk.DataB) getIntent().getSerializableExtra("Item");

        Logger.debug("dataB:" + orderData);
        Logger.debug("reDataB:" + returnData);
        initViews();
        bindOrder(orderData);
    }

    private void initViews()
    {
        ((TextView) findViewById(R.id.tV_top_title)).setText("配送详情");
        findViewById(R.id.back_lay).setOnClickListener(this);
        orderIdText = (TextView) findViewById(R.id.orderId);
        paymentText = (TextView) findViewById(R.id.paymentMethod);
        deliveryNameText = (TextView) findViewById(R.id.disPeopleName);
        resNameText = (TextView) findViewById(R.id.resName);
        deliveryPhoneText = (TextView) findViewById(R.id.disPhoneNum);
        resPhoneText = (TextView) findViewById(R.id.resPhoneNum);
        createTimeText = (TextView) findViewById(R.id.createTime);
        serviceTimeText = (TextView) findViewById(R.id.serviceTime);
        resAddressText = (TextView) findViewById(R.id.resAddress);
        invoiceText = (TextView) findViewById(R.id.invoice);
        totalPriceText = (TextView) findViewById(R.id.productTotilPrice);
        productNumText = (TextView) findViewById(R.id.productNum);
        invoiceLayout = (LinearLayout) findViewById(R.id.invoice_lay);
        resPhoneLayout = (LinearLayout) findViewById(R.id.res_phone_lay);
        deliveryPhoneLayout = (LinearLayout) findViewById(R.id.dis_phone_lay);
        productList=(ListView)findViewById(R.id.listView);
        productAdapter = new ProductListAdapter(this);
        productList.setAdapter(productAdapter);
        // Only the two phone rows and the back button send clicks to onClick.
        resPhoneLayout.setOnClickListener(this);
        deliveryPhoneLayout.setOnClickListener(this);
    }

    /**
     * A null or empty product list shows a count of 0 and leaves the adapter untouched. Otherwise
     * the count is the number of product rows, so three rows show 3.
     */
    private void bindOrder(OrderB.BkListB.DataB data)
    {
        if(data.getOrderProductList()!=null&&data.getOrderProductList().size()>0)
        {
           productNumText.setText(""+data.getOrderProductList().size());
            productAdapter.setProducts(data.getOrderProductList());
            productAdapter.notifyDataSetChanged();
        }
        else
        {
            productNumText.setText("0");
        }
        // These values are joined into labels with +, so a null value appears as the text null.
        orderIdText.setText("订单号: " + data.getOrderId());
        paymentText.setText(data.getPayType()+"");
        totalPriceText.setText("¥" + data.getSendTotal());
        createTimeText.setText("创建时间：" + data.getCreatedDate());
        // Each setTextOrDefault call passes the raw value, then the labelled text to show, then a
        // fallback label. The labelled text is built before the call, whatever the value is.
        DensityUtil.setTextOrDefault(resNameText, data.getContact(), "收货人：" + data.getContact(), "收货人：暂无");
        // Kept raw for onClick's validity check, separate from the displayed text.
        resPhone = data.getCallPhone();
        DensityUtil.setTextOrDefault(resPhoneText, data.getCallPhone(), data.getCallPhone(), "暂无");
        DensityUtil.setTextOrDefault(resAddressText, data.getAddress(), data.getAddress(), "暂无");
        DensityUtil.setTextOrDefault(deliveryNameText, data.getDeliveryName(), "配送员：" + data.getDeliveryName(), "配送员：正在确认中");
        deliveryPhone = data.getDeliveryMobile();
        DensityUtil.setTextOrDefault(deliveryPhoneText, data.getDeliveryMobile(), data.getDeliveryMobile(), "正在确认中");
        DensityUtil.setTextOrDefault(serviceTimeText, data.getDeliveryDate(), "预计送达时间：" + data.getDeliveryDate(), "预计送达时间：正在确认中");

        // TextUtils.isEmpty is true for both null and "", so the invoice row is hidden in either
        // case.
        if (TextUtils.isEmpty(data.getInvoice()))
        {
            invoiceLayout.setVisibility(View.GONE);
        }
        else
        {
            invoiceLayout.setVisibility(View.VISIBLE);
            DensityUtil.setTextOrDefault(invoiceText, data.getInvoice(), data.getInvoice() + "", "无");
        }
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
                // Only a number that passes NetUtil.isValidPhone opens the dialog; any other
                // number shows 电话号码有误.
                if (NetUtil.isValidPhone(resPhone))
                {
                    showCallDialog(resPhone);
                }
                else
                {
                    DybApplication.showToast(this, "电话号码有误");
                }
                break;
            case R.id.dis_phone_lay:
                if (NetUtil.isValidPhone(deliveryPhone))
                {
                    showCallDialog(deliveryPhone);
                }
                else
                {
                    DybApplication.showToast(this, "电话号码有误");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Confirming hands the activity and the number to CallConfirmListener. 否 has no listener, so
     * that button just closes the dialog.
     */
    private void showCallDialog(String phone)
    {
        new AlertDialog.Builder(this).setTitle("拨打电话").setMessage("确定要拨打电话？").setPositiveButton("是", new CallConfirmListener(this, phone)).setNegativeButton("否", null).show();
    }
}
