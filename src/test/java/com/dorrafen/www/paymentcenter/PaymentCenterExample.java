package com.dorrafen.www.paymentcenter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.android.volley.VolleyError;
import com.dorrafen.openapi.stub.OpenApiStub;
import com.dorrafen.www.data.framework.config.Variables;
import com.dorrafen.www.paymentcenter.model.CreateTradeInfo;
import com.dorrafen.www.paymentcenter.model.Goods;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A host app's part (not a test): start the library's application context, then call the three
 * public calls of YijiPayPlugin and print the screen each one opens. Run it with
 *   mvn -q test -Dtest=PaymentCenterExample     (optionally -Dopenapi.gateway.url=http://127.0.0.1:8090/gateway.html)
 * Without openapi.gateway.url it starts the open API stand-in in-process on an ephemeral 127.0.0.1 port.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaymentCenterExample {
    public static final int REQUEST_PAY = 1;

    /** what a host does in its Application.onCreate */
    public static void start(Application application) {
        AppContext.setInstance(application);
    }

    /** an order of one goods item that the buyer partnerUserId pays to seller1 */
    public static CreateTradeInfo order(String partnerUserId, String amount) {
        Goods goods = new Goods();
        goods.setOutId("A1");
        goods.setName("大米");
        goods.setMemo("东北大米 10kg");
        goods.setPrice(amount);
        goods.setQuantity(1);
        goods.setOtherFee("0.00");
        goods.setUnit("袋");
        goods.setDetailUrl("http://127.0.0.1/goods/A1");
        goods.setReferUrl("http://127.0.0.1/");
        goods.setCategory("粮油");
        CreateTradeInfo tradeInfo = new CreateTradeInfo();
        tradeInfo.setTradeName("大米一袋");
        tradeInfo.setSellerUserId("seller1");
        tradeInfo.setPartnerUserId(partnerUserId);
        tradeInfo.setTradeAmount(amount);
        tradeInfo.setCurrency("CNY");
        tradeInfo.setGoods(Collections.singletonList(goods));
        return tradeInfo;
    }

    @Test
    public void run() throws Exception {
        OpenApiStub stub = null;
        if (System.getProperty("openapi.gateway.url", "").isEmpty()) {
            stub = new OpenApiStub(OpenApiStub.PARTNER_ID, OpenApiStub.SECRET_KEY);
            stub.start(0);
            Variables.OPENAPI_GATEWAY_URL = stub.getGatewayUrl();
        }
        try {
            start(RuntimeEnvironment.getApplication());
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();

            final String[] tradeNo = new String[1];
            YijiPayPlugin.createTradeOrder(order("u2001", "10.00"), new YijiPayPlugin.OnCreateTradeOrderListener() {
                public void onStart() {
                    System.out.println("createTradeOrder: sent");
                }

                public void onStop() {
                }

                public void onSuccess(String no) {
                    tradeNo[0] = no;
                    System.out.println("createTradeOrder: trade " + no);
                }

                public void onError(VolleyError error) {
                    System.out.println("createTradeOrder: refused, " + error.getMessage());
                }
            });
            idle(3000);

            YijiPayPlugin.startBindCard(host, "u2001");
            idle(3000);
            Intent bind = shadowOf(host).getNextStartedActivity();
            System.out.println("startBindCard opens: " + (bind == null ? null : bind.getComponent().getClassName()));

            YijiPayPlugin.startPay(host, tradeNo[0], REQUEST_PAY);
            Intent pay = shadowOf(host).getNextStartedActivity();
            System.out.println("startPay opens: " + pay.getComponent().getClassName() + " for trade " + pay.getStringExtra("tradeNo"));
        } finally {
            if (stub != null) {
                stub.stop();
            }
        }
    }

    private static void idle(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
