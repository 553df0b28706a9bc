package com.dorrafen.www.paymentcenter;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.dorrafen.openapi.stub.OpenApiStub;
import com.dorrafen.www.data.OpenApiTest;
import com.dorrafen.www.paymentcenter.bindcard.activity.MyBankCardListActivity;
import com.dorrafen.www.paymentcenter.payment.activity.TradeInfoActivity;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Shared base of the library's job tests: the open API stand-in (OpenApiTest), the library started as
 * PaymentCenterExample starts it, a host activity, and the moves of a user between the library's screens.
 */
public abstract class PaymentCenterTest extends OpenApiTest {
    protected Activity host;

    @Before
    public void startLibrary() {
        PaymentCenterExample.start(RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** idles the main looper, its clock running, until the condition holds */
    protected static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting: " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    /** the next activity that from starts, created and resumed */
    protected static <T extends Activity> T opened(Activity from, Class<T> type) throws InterruptedException {
        waitUntil(type.getSimpleName() + " started", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).peekNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            fail(type.getSimpleName() + " not started, got " + intent);
        }
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** hands the finished child's result to the activity that started it for result */
    protected static void returnResult(Activity child, Activity parent) {
        ShadowActivity shadow = shadowOf(child);
        shadowOf(parent).receiveResult(child.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
    }

    /** the last form post of that service to the stand-in */
    protected OpenApiStub.Exchange last(String service) {
        return stub.getExchanges().stream().filter(e -> service.equals(e.request.get("service"))).reduce((a, b) -> b).get();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String textOf(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** createTradeOrder of PaymentCenterExample's order; returns the trade number */
    protected String createTrade(String user, String amount) throws Exception {
        final String[] tradeNo = new String[1];
        YijiPayPlugin.createTradeOrder(PaymentCenterExample.order(user, amount), new YijiPayPlugin.OnCreateTradeOrderListener() {
            public void onStart() {
            }

            public void onStop() {
            }

            public void onSuccess(String no) {
                tradeNo[0] = no;
            }

            public void onError(VolleyError error) {
                fail(error.getMessage());
            }
        });
        waitUntil("trade number", () -> tradeNo[0] != null);
        return tradeNo[0];
    }

    /** startBindCard from the host for a user with cards: my bank cards, once listed */
    protected MyBankCardListActivity openCardList(String user, int cards) throws Exception {
        YijiPayPlugin.startBindCard(host, user);
        MyBankCardListActivity list = opened(host, MyBankCardListActivity.class);
        ListView view = list.findViewById(R.id.common_swipe_list_fragment_listview);
        waitUntil("my cards", () -> view.getAdapter() != null && view.getAdapter().getCount() == cards);
        return list;
    }

    /** startPay from the host: the trade sheet once its trade, cards and partner config are loaded */
    protected TradeInfoActivity openTradeSheet(String tradeNo) throws Exception {
        YijiPayPlugin.startPay(host, tradeNo, PaymentCenterExample.REQUEST_PAY);
        final TradeInfoActivity sheet = opened(host, TradeInfoActivity.class);
        waitUntil("trade sheet loaded", () -> sheet.isFinishing()
                || sheet.findViewById(R.id.paymentcenter_loading_view_loading_rl).getVisibility() == View.GONE
                && AppContext.getFromRuntimeCache("r_bind_card_default") != null);
        return sheet;
    }
}
