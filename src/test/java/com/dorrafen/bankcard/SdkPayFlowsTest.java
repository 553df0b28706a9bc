package com.dorrafen.bankcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrafen.micropay.activity.SDKApplication;
import com.dorrafen.micropay.sdk.YijiPayActivity;
import com.dorrafen.openapi.stub.OpenApiStub;
import com.dorrafen.page.BasePage;
import com.google.gson.Gson;
import com.talraro.dayoubang.R;
import com.talraro.dayoubang.Session;
import com.talraro.dayoubang.app.main.client.PaymentManager;
import com.talraro.dayoubang.been.client.OrderB;
import com.talraro.dayoubang.constant.DybApplication;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The micro-pay SDK's flows from the app's online payment, through its pages, against the gateway stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SdkPayFlowsTest {
    OpenApiStub gateway;
    Activity host;
    ShadowActivity.IntentForResult pay;
    YijiPayActivity sdk;
    String tradeNo;

    /** a fresh gateway a test (its buyer's cards are kept), set as the app's gateway setting */
    @Before
    public void startGateway() throws Exception {
        gateway = new OpenApiStub(OpenApiStub.PARTNER_ID, OpenApiStub.SECRET_KEY);
        gateway.start(0);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("serverUrl", gateway.getGatewayUrl()).commit();
    }

    @After
    public void stopGateway() {
        gateway.stop();
    }

    @Test
    public void newCardPaysAndIsSavedThenTheBoundCardPays() throws Exception {
        bindFirstCard("123456");

        // the stand-in leaves the trade unpaid: after the polling budget (10 x 5 s) the result page shows 201
        poll(PayResultPage.class, 12);
        assertEquals("WAIT_DEDUCT_NOTIFY", gateway.getTrade(tradeNo).tradeStatus);
        assertEquals(201, shadowOf(sdk).getResultCode());
        // the trade check's query, then the budget of tryPayCount (10) polls
        assertEquals(11, gateway.getExchanges().stream().filter(e -> "queryTradeInfo".equals(e.request.get("service"))).count());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(sdk.isFinishing());
        backToHost();
        assertEquals("交易正在处理", ShadowToast.getTextOfLatestToast());

        // the next trade finds the saved card (page 5), sends its code (page 6); paid by the test, it ends 200
        startPay("SW101", "118.00");
        payWithBoundCard("123456");
        assertTrue(Session.idleUntil(() -> "WAIT_DEDUCT_NOTIFY".equals(gateway.getTrade(tradeNo).tradeStatus), 10000));
        gateway.getTrade(tradeNo).tradeStatus = "TRADE_FINISHED";
        poll(PayResultPage.class, 3);
        assertEquals(200, shadowOf(sdk).getResultCode());
        try (Session mall = new Session()) {
            backToHost();
            assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
            // the paid result is reported to the mall
            assertTrue(Session.idleUntil(() -> DybApplication.loadingDialog == null, 10000));
            assertTrue(mall.log().contains("order/result_url"));
        }
    }

    /** 忘记密码 on the bound card's code page (6) goes to the card pages (2, 3), where 开通快捷支付 sets a new password */
    @Test
    public void forgottenPayPasswordIsSetAgainThroughTheCardPages() {
        bindFirstCard("123456");
        startPay("SW501", "20.00");
        page(BankCardBindPage2.class);
        click(R.dimen.abc_dropdownitem_text_padding_left);
        page(CardPayVerifyPage.class);
        click(R.dimen.abc_dropdownitem_icon_width);
        page(CardInfoPage2.class);
        payWithNewCard("654321");

        startPay("SW502", "30.00");
        payWithBoundCard("123456");
        assertTrue(Session.idleUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
        type(R.dimen.abc_dialog_list_padding_vertical_material, "654321");
        click(R.dimen.abc_dropdownitem_text_padding_left);
        assertTrue(Session.idleUntil(() -> "WAIT_DEDUCT_NOTIFY".equals(gateway.getTrade(tradeNo).tradeStatus), 10000));
    }

    /** a first card, bound by paying with it (开通快捷支付); the trade is left unpaid */
    private void bindFirstCard(String password) {
        startPay("SW100", "236.00");
        page(BankCardQueryPage.class);
        type(R.dimen.abc_button_inset_horizontal_material, "6222020000000000018");
        click(R.dimen.abc_dropdownitem_text_padding_left);
        page(CardInfoPage2.class);
        payWithNewCard(password);
    }

    /** the card holder's page (2) and the code page (3) with 开通快捷支付 and the password */
    private void payWithNewCard(String password) {
        type(R.dimen.abc_text_size_menu_material, "张三");
        type(R.dimen.abc_text_size_subhead_material, "110101199001011234");
        type(R.dimen.activity_vertical_margin, "13800000000");
        click(R.dimen.abc_dropdownitem_text_padding_left);
        page(PayVerifyView.class);
        ((CheckBox) sdk.findViewById(2131230794)).setChecked(true);
        type(R.dimen.abc_dialog_list_padding_vertical_material, password);
        type(2131230796, password);
        // a wrong code is refused with the gateway's message; the code sent pays
        type(R.dimen.abc_control_inset_material, "000000".equals(gateway.getSmsCode(tradeNo)) ? "111111" : "000000");
        click(R.dimen.abc_dropdownitem_text_padding_left);
        assertTrue(Session.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
        type(R.dimen.abc_control_inset_material, gateway.getSmsCode(tradeNo));
        click(R.dimen.abc_dropdownitem_text_padding_left);
        assertTrue(Session.idleUntil(() -> "WAIT_DEDUCT_NOTIFY".equals(gateway.getTrade(tradeNo).tradeStatus), 10000));
    }

    /** the bound card's page (5), then its code page (6) with the code sent and the pay password */
    private void payWithBoundCard(String password) {
        page(BankCardBindPage2.class);
        click(R.dimen.abc_dropdownitem_text_padding_left);
        page(CardPayVerifyPage.class);
        type(R.dimen.abc_control_inset_material, gateway.getSmsCode(tradeNo));
        type(R.dimen.abc_dialog_list_padding_vertical_material, password);
        click(R.dimen.abc_dropdownitem_text_padding_left);
    }

    /** page 1's help lists the supported banks (8) with debit and credit tabs; page 2's link opens the agreement (9) */
    @Test
    public void supportedBanksByCardTypeAndTheAgreement() {
        startPay("SW400", "10.00");
        page(BankCardQueryPage.class);
        click(R.dimen.abc_text_size_medium_material);
        page(BankCardListView.class);
        ListView banks = (ListView) sdk.findViewById(R.dimen.abc_action_bar_subtitle_top_margin_material);
        assertTrue(Session.idleUntil(() -> banks.getAdapter() != null && banks.getAdapter().getCount() == 5, 10000));
        assertEquals("储蓄卡", firstCardType(banks));
        click(2131230807);
        assertEquals("信用卡", firstCardType(banks));
        sdk.onBackPressed();
        page(BankCardQueryPage.class);

        type(R.dimen.abc_button_inset_horizontal_material, "6222020000000000018");
        click(R.dimen.abc_dropdownitem_text_padding_left);
        page(CardInfoPage2.class);
        click(R.dimen.tab_text_size);
        page(AgreementPage.class);
        WebView agreement = (WebView) sdk.findViewById(com.dorrafen.micropay.sdk.R.id.sdk_protocol_webview);
        assertEquals("file:///android_asset/yijipay-payment-agreement.html", shadowOf(agreement).getLastLoadedUrl());
    }

    private static String firstCardType(ListView banks) {
        View row = banks.getAdapter().getView(0, null, banks);
        return ((TextView) row.findViewById(com.dorrafen.micropay.sdk.R.id.sdk_card_type_text)).getText().toString();
    }

    /** the trade check (page 7) ends a finished or closed trade with 401, which the app shows as 数据异常 */
    @Test
    public void tradeCheckEndsAFinishedOrClosedTradeWith401() {
        String[] statuses = {"TRADE_FINISHED", "TRADE_CLOSED"};
        String[] messages = {"该笔交易已经付款成功", "该笔交易已经关闭"};
        for (int i = 0; i < statuses.length; i++) {
            startPay("SW20" + i, "10.00", statuses[i]);
            assertTrue(Session.idleUntil(() -> sdk.isFinishing(), 10000));
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            assertEquals(401, shadowOf(sdk).getResultCode());
            backToHost();
            assertEquals("数据异常（校验失败、参数错误等）", ShadowToast.getTextOfLatestToast());
        }
    }

    /** the result page (4) maps the final status to the code the app receives */
    @Test
    public void resultPageMapsTheFinalStatusToTheResultCode() {
        String[] statuses = {"TRADE_FINISHED", "WAIT_DEDUCT_NOTIFY", "DEDUCT_FAIL", "TRADE_PAY_FAIL", "DEPOSIT_BACK_SUCCESS", "NO_MONEY", "SOMETHING_ELSE"};
        int[] codes = {200, 201, 400, 400, 400, 400, 400};
        for (int i = 0; i < statuses.length; i++) {
            SDKApplication.getInstance().putCache("PAY_RESULT", statuses[i]);
            YijiPayActivity result = Robolectric.buildActivity(YijiPayActivity.class, new Intent().putExtra("pageId", 4)).setup().get();
            assertEquals(statuses[i], codes[i], shadowOf(result).getResultCode());
        }
    }

    /** the pages' own checks: the card number, a credit card's expiry, the pay password to set */
    @Test
    public void pagesRefuseAMissingOrUnsupportedCardABadExpiryAndAShortPassword() {
        startPay("SW300", "10.00", null);
        page(BankCardQueryPage.class);
        click(R.dimen.abc_dropdownitem_text_padding_left);
        assertEquals("请输入有效的银行卡号", ShadowToast.getTextOfLatestToast());
        type(R.dimen.abc_button_inset_horizontal_material, "6011000000000004");
        click(R.dimen.abc_dropdownitem_text_padding_left);
        TextView tip = (TextView) sdk.findViewById(R.dimen.abc_text_size_large_material);
        assertTrue(Session.idleUntil(() -> "不支持该银行".equals(tip.getText().toString()), 10000));

        type(R.dimen.abc_button_inset_horizontal_material, "6225880000000000");
        click(R.dimen.abc_dropdownitem_text_padding_left);
        page(CardInfoPage2.class);
        type(R.dimen.abc_text_size_menu_material, "张三");
        type(R.dimen.abc_text_size_subhead_material, "110101199001011234");
        type(R.dimen.activity_vertical_margin, "13800000000");
        type(R.dimen.abc_dialog_padding_material, "127");
        click(R.dimen.abc_dropdownitem_text_padding_left);
        assertEquals("请填写4位数有效期", ShadowToast.getTextOfLatestToast());
        type(R.dimen.abc_dialog_padding_material, "1227");
        type(R.dimen.notification_large_icon_width, "123");
        click(R.dimen.abc_dropdownitem_text_padding_left);
        page(PayVerifyView.class);
        assertEquals("2712", gateway.getExchanges().get(gateway.getExchanges().size() - 2).request.get("validDate"));

        ((CheckBox) sdk.findViewById(2131230794)).setChecked(true);
        type(R.dimen.abc_control_inset_material, gateway.getSmsCode(tradeNo));
        type(R.dimen.abc_dialog_list_padding_vertical_material, "12345");
        click(R.dimen.abc_dropdownitem_text_padding_left);
        assertEquals("保存卡前,请至少输入６位支付密码", ShadowToast.getTextOfLatestToast());
    }

    /** the app's online payment: PaymentManager creates the trade, the SDK opens on page 7 */
    private void startPay(String swiftNumber, String amount) {
        startPay(swiftNumber, amount, null);
    }

    /** with a trade status set by the test before the SDK looks */
    private void startPay(String swiftNumber, String amount, String tradeStatus) {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        PaymentManager manager = PaymentManager.getInstance(host);
        manager.submitOnlineOrder(new Gson().fromJson("{\"orderId\":\"O" + swiftNumber + "\",\"version\":\"1\",\"swiftNumber\":\""
                + swiftNumber + "\",\"sendTotal\":\"" + amount + "\"}", OrderB.BkListB.DataB.class));
        assertTrue(Session.idleUntil(() -> (pay = shadowOf(host).getNextStartedActivityForResult()) != null, 10000));
        tradeNo = manager.payResult.getTradeNo();
        if (tradeStatus != null) {
            gateway.getTrade(tradeNo).tradeStatus = tradeStatus;
        }
        sdk = Robolectric.buildActivity(YijiPayActivity.class, pay.intent).setup().get();
    }

    private void backToHost() {
        PaymentManager.getInstance(host).onPayResult(pay.requestCode, shadowOf(sdk).getResultCode(), null);
    }

    private void page(Class<? extends BasePage> expected) {
        assertTrue("waiting for " + expected.getSimpleName(),
                Session.idleUntil(() -> expected.isInstance(sdk.pageStack.isEmpty() ? null : sdk.pageStack.peek()), 10000));
    }

    /** idles through the SDK's polling (5 s apart) until the page shows */
    private void poll(Class<? extends BasePage> expected, int rounds) {
        for (int i = 0; i < rounds && !expected.isInstance(sdk.pageStack.peek()); i++) {
            Session.idle(300);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        }
        page(expected);
    }

    private void type(int id, String text) {
        ((EditText) sdk.findViewById(id)).setText(text);
    }

    private void click(int id) {
        assertTrue(sdk.findViewById(id).performClick());
    }
}
