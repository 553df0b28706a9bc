package com.talraro.dayoubang.app.main.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrafen.bankcard.BankCardBindPage;
import com.dorrafen.bankcard.BankCardListView;
import com.dorrafen.bankcard.BankCardPage;
import com.dorrafen.bankcard.BankCardQueryPage;
import com.dorrafen.bankcard.BindCardConfirmPage;
import com.dorrafen.bankcard.CardInfoPage;
import com.dorrafen.bankcard.CardNoPage;
import com.dorrafen.bankcard.CardPayVerifyPage;
import com.dorrafen.bankcard.PayPasswordPage;
import com.dorrafen.bankcard.SmsVerifyPage;
import com.dorrafen.bankcard.WithdrawPage;
import com.dorrafen.bankcard.WithdrawResultPage;
import com.dorrafen.micropay.activity.SDKApplication;
import com.dorrafen.micropay.sdk.YijiPayActivity;
import com.dorrafen.micropay.util.HttpsResponseHandler;
import com.dorrafen.micropay.util.ResultCode;
import com.dorrafen.micropay.util.SdkClient;
import com.dorrafen.openapi.stub.OpenApiStub;
import com.dorrafen.page.BasePage;
import com.talraro.dayoubang.R;
import com.talraro.dayoubang.Session;
import com.talraro.dayoubang.app.frg_2.client.SettlementCallback;
import com.talraro.dayoubang.app.frg_2.client.SettlementLoader;
import com.talraro.dayoubang.app.main.HomeActivity;
import com.talraro.dayoubang.been.client.ShopSettlementB;
import com.talraro.dayoubang.been.client.ShoppingB;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The micro-pay SDK's card pages from the app's online payment (the seed restaurant's checkout, 在线支付):
 * binding a new card and resetting the pay password on a trade of order type "2", and the wallet pages
 * (withdraw, bind and reset in mode "2", which nothing in the app opens) against the gateway stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkCardFlowsTest {
    static final String MOBILE = "13800000000", CERT_NO = "110101199001011234", BUYER = "11011";
    OpenApiStub gateway;
    @Rule
    public final Session session = Session.perTest();
    HomeActivity home;
    YijiPayActivity sdk;
    String tradeNo;

    @Before
    public void start() throws Exception {
        gateway = new OpenApiStub(OpenApiStub.PARTNER_ID, OpenApiStub.SECRET_KEY);
        gateway.start(0);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("serverUrl", gateway.getGatewayUrl()).commit();
    }

    @After
    public void stop() {
        gateway.stop();
    }

    /** on a trade of order type "2" whose buyer has a card (page 11), 新增银行 binds another one: 12 → 13 → 14 → 11 with both */
    @Test
    public void aNewCardIsBoundFromTheBankDialogAndTheTradeShowsBothCards() {
        certifiedBuyerWithCard("6222020000000000018");
        payAtCheckout("2");
        page(BindCardConfirmPage.class);
        click(R.dimen.abc_text_size_body_1_material);
        Dialog banks = ShadowDialog.getLatestDialog();
        assertTrue(banks.findViewById(R.dimen.abc_action_button_min_height_material).performClick());
        assertFalse(banks.isShowing());
        page(CardNoPage.class);
        assertEquals("张**", text(com.dorrafen.micropay.sdk.R.id.sdk_add_card_holder));
        type(R.dimen.abc_button_inset_horizontal_material, "6258 0200 0000 0000 11");
        click(R.dimen.abc_dropdownitem_text_padding_left);
        page(CardInfoPage.class);
        assertEquals("**0011", text(R.dimen.abc_button_inset_horizontal_material));
        type(R.dimen.activity_vertical_margin, MOBILE);
        type(R.dimen.abc_dialog_padding_material, "1227");
        type(R.dimen.notification_large_icon_width, "123");
        click(R.dimen.abc_dropdownitem_text_padding_left);
        page(BankCardBindPage.class);
        assertEquals("短信发送成功", ShadowToast.getTextOfLatestToast());

        wrongThenRightCode(gateway.getSmsCode(tradeNo));
        page(BindCardConfirmPage.class);
        assertEquals(2, ((List<?>) SDKApplication.getInstance().getCache("bindBank")).size());
        assertEquals("2712", last("saveBankCard").get("validDate"));
        assertEquals("WAIT_BUYER_PAY", gateway.getTrade(tradeNo).tradeStatus);
    }

    /** a buyer whose card was unbound (payment center) goes from the trade check to 12; 14 then sets a pay password and pays, saving the card */
    @Test
    public void aBuyerWithoutCardsBindsOneWithANewPasswordAndPays() {
        certifiedBuyerWithCard("6222020000000000018");
        send(new HashMap<String, String>(Map.of("service", "mpayPFUnSign", "partnerUserId", BUYER, "pactNo", gateway.getUser(BUYER).defaultPactNo)));
        payAtCheckout("2");
        page(CardNoPage.class);
        type(R.dimen.abc_button_inset_horizontal_material, "6228480000000000017");
        click(R.dimen.abc_dropdownitem_text_padding_left);
        page(CardInfoPage.class);
        type(R.dimen.activity_vertical_margin, MOBILE);
        click(R.dimen.abc_dropdownitem_text_padding_left);
        page(BankCardBindPage.class);
        type(R.dimen.abc_control_inset_material, gateway.getSmsCode(tradeNo));
        type(R.dimen.abc_dialog_list_padding_vertical_material, "65432");
        click(R.dimen.abc_dropdownitem_text_padding_left);
        assertEquals("保存卡前,请至少输入６位支付密码", ShadowToast.getTextOfLatestToast());
        type(R.dimen.abc_dialog_list_padding_vertical_material, "654321");
        type(2131230796, "654320");
        click(R.dimen.abc_dropdownitem_text_padding_left);
        assertEquals("两次输入支付密码不同，请重新设置", ShadowToast.getTextOfLatestToast());
        type(R.dimen.abc_dialog_list_padding_vertical_material, "654321");
        type(2131230796, "654321");
        click(R.dimen.abc_dropdownitem_text_padding_left);
        assertTrue(Session.idleUntil(() -> "WAIT_DEDUCT_NOTIFY".equals(gateway.getTrade(tradeNo).tradeStatus), 10000));
        assertEquals("true", last("mobilePay").get("isBind"));
        assertEquals("654321", gateway.getUser(BUYER).payPassword);
        assertTrue("the card is saved", gateway.getUser(BUYER).defaultPactNo != null);
    }

    /** 忘记密码 on the bound credit card's pay page of an order type "2" trade: 15 → 16 (with the card's expiry and CVN2 checked) → 17 sets a new password and pays with it */
    @Test
    public void forgottenPasswordIsResetWithTheSmsCodeAndPays() {
        certifiedBuyerWithCard("6258020000000000011");
        payAtCheckout("2");
        page(BindCardConfirmPage.class);
        click(R.dimen.abc_dropdownitem_text_padding_left);
        page(CardPayVerifyPage.class);
        ShadowToast.reset();
        click(R.dimen.abc_dropdownitem_icon_width);
        page(SmsVerifyPage.class);
        assertTrue(Session.idleUntil(() -> "短信发送成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        String code = gateway.getSmsCode(tradeNo);
        wrongThenRightCode(code);
        page(BankCardPage.class);

        type(com.dorrafen.micropay.sdk.R.id.sdk_fgt_name_input, "张三");
        type(com.dorrafen.micropay.sdk.R.id.sdk_fgt_certno_input, CERT_NO);
        String[][] credit = {{"", "123"}, {"1227", ""}, {"127", "123"}, {"1227", "12"}};
        String[] messages = {"请输入信用卡有效期", "请输入信用卡cvn2", "请填写4位有效期", "请填写3位或者4位cvn2"};
        for (int i = 0; i < credit.length; i++) {
            type(R.dimen.abc_dialog_padding_material, credit[i][0]);
            type(R.dimen.abc_disabled_alpha_material_dark, credit[i][1]);
            click(R.dimen.abc_dropdownitem_text_padding_left);
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
        }
        type(R.dimen.abc_dialog_padding_material, "1227");
        type(R.dimen.abc_disabled_alpha_material_dark, "123");
        click(R.dimen.abc_dropdownitem_text_padding_left);
        page(PayPasswordPage.class);
        type(com.dorrafen.micropay.sdk.R.id.sdk_new_pwd, "65432");
        click(R.dimen.abc_dropdownitem_text_padding_left);
        assertEquals("保存卡前,请至少输入６位支付密码", ShadowToast.getTextOfLatestToast());
        type(com.dorrafen.micropay.sdk.R.id.sdk_new_pwd, "654321");
        type(com.dorrafen.micropay.sdk.R.id.sdk_new_pwd_confirm, "654321");
        click(R.dimen.abc_dropdownitem_text_padding_left);
        assertTrue(Session.idleUntil(() -> "WAIT_DEDUCT_NOTIFY".equals(gateway.getTrade(tradeNo).tradeStatus), 10000));
        assertEquals(code, last("mobilePay").get("verifyCode"));
        assertEquals("2712", last("mobilePay").get("validDate"));
        assertEquals("654321", gateway.getUser(BUYER).payPassword);
    }

    /** the wallet (mode "2", page 18) of a member with only a credit card: bind a debit card (12 → 13 → 14), then withdraw (19 → 20) */
    @Test
    public void walletBindsADebitCardAndWithdraws() {
        certifiedBuyerWithCard("6258020000000000011");
        gateway.getUser(BUYER).balance = new BigDecimal("100.00");
        openWallet();
        page(CardNoPage.class);
        assertEquals("100.00", text(com.dorrafen.micropay.sdk.R.id.sdk_add_card_balance));
        // the wallet's supported banks are the debit ones alone, without the credit tab
        click(R.dimen.abc_text_size_medium_material);
        page(BankCardListView.class);
        ListView banks = (ListView) sdk.findViewById(R.dimen.abc_action_bar_subtitle_top_margin_material);
        assertTrue(Session.idleUntil(() -> banks.getAdapter() != null && banks.getAdapter().getCount() == 3, 10000));
        assertEquals(View.GONE, sdk.findViewById(2131230807).getVisibility());
        click(R.dimen.abc_button_padding_vertical_material);
        page(CardNoPage.class);
        type(R.dimen.abc_button_inset_horizontal_material, "6228480000000000017");
        click(R.dimen.abc_dropdownitem_text_padding_left);
        page(CardInfoPage.class);
        type(R.dimen.activity_vertical_margin, MOBILE);
        click(R.dimen.abc_dropdownitem_text_padding_left);
        page(BankCardBindPage.class);
        String captchaId = (String) SDKApplication.getInstance().getCache("captchaId");
        type(R.dimen.abc_control_inset_material, gateway.getCaptcha(captchaId));
        type(R.dimen.abc_dialog_list_padding_vertical_material, "123456");
        type(2131230796, "123456");
        click(R.dimen.abc_dropdownitem_text_padding_left);
        page(WithdrawPage.class);
        assertEquals("**0017", text(R.dimen.abc_button_inset_horizontal_material));
        assertEquals("中国农业银行", text(R.dimen.abc_action_button_min_width_material));

        type(2131230812, "40");
        type(2131230813, "123456");
        click(R.dimen.abc_dropdownitem_text_padding_left);
        page(WithdrawResultPage.class);
        assertEquals(ResultCode.WITHDRAW_PROCESSING, shadowOf(sdk).getResultCode());
        assertEquals(new BigDecimal("60.00"), gateway.getUser(BUYER).balance);
    }

    /** 忘记密码 on the withdraw page: the captcha (15), name and ID number checked (16), the new password set (17), back to 19 */
    @Test
    public void walletResetsThePayPasswordWithTheCaptcha() {
        certifiedBuyerWithCard("6222020000000000018");
        openWallet();
        page(WithdrawPage.class);
        click(2131230815);
        page(SmsVerifyPage.class);
        assertTrue(Session.idleUntil(() -> SDKApplication.getInstance().getCache("captchaId") != null, 10000));
        String captchaId = (String) SDKApplication.getInstance().getCache("captchaId");
        wrongThenRightCode(gateway.getCaptcha(captchaId));
        page(BankCardPage.class);
        type(com.dorrafen.micropay.sdk.R.id.sdk_fgt_name_input, "李四");
        type(com.dorrafen.micropay.sdk.R.id.sdk_fgt_certno_input, CERT_NO);
        click(R.dimen.abc_dropdownitem_text_padding_left);
        assertTrue(Session.idleUntil(() -> "用户信息不符".equals(ShadowToast.getTextOfLatestToast()), 10000));
        type(com.dorrafen.micropay.sdk.R.id.sdk_fgt_name_input, "张三");
        click(R.dimen.abc_dropdownitem_text_padding_left);
        page(PayPasswordPage.class);
        type(com.dorrafen.micropay.sdk.R.id.sdk_new_pwd, "654321");
        type(com.dorrafen.micropay.sdk.R.id.sdk_new_pwd_confirm, "654320");
        click(R.dimen.abc_dropdownitem_text_padding_left);
        assertEquals("两次输入支付密码不同，请重新设置", ShadowToast.getTextOfLatestToast());
        type(com.dorrafen.micropay.sdk.R.id.sdk_new_pwd, "654321");
        type(com.dorrafen.micropay.sdk.R.id.sdk_new_pwd_confirm, "654321");
        click(R.dimen.abc_dropdownitem_text_padding_left);
        page(WithdrawPage.class);
        assertEquals("654321", gateway.getUser(BUYER).payPassword);
    }

    /** the wallet's rules: an uncertified, frozen or inactive member goes to the result page and no further; without a debit card to 12 */
    @Test
    public void walletRefusesMembersItsRulesStopAtTheResultPage() {
        certifiedBuyerWithCard("6258020000000000011");
        OpenApiStub.User member = gateway.getUser(BUYER);
        String[] results = {"实名认证", "账户异常", "未激活"};
        int[] codes = {ResultCode.WITHDRAW_DENIED, ResultCode.ACCOUNT_ERROR, ResultCode.ACCOUNT_ERROR};
        for (int i = 0; i < results.length; i++) {
            member.realName = i == 0 ? null : "张三";
            member.runtimeStatus = i == 1 ? "F" : "T";
            member.userStatus = i == 2 ? "W" : "N";
            int posts = gateway.getExchanges().size();
            openWallet();
            page(WithdrawResultPage.class);
            assertEquals(results[i], text(R.dimen.abc_action_bar_subtitle_bottom_margin_material));
            assertEquals(codes[i], shadowOf(sdk).getResultCode());
            Session.idle(300);
            assertTrue(sdk.pageStack.peek() instanceof WithdrawResultPage);
            assertEquals(posts + 1, gateway.getExchanges().size());
        }
        member.userStatus = "N";
        openWallet();
        page(CardNoPage.class);
    }

    /** the withdraw page's own checks of the amount and the password, and the gateway refusing a wrong password */
    @Test
    public void withdrawPageRefusesBadAmountsAMissingOrWrongPassword() {
        certifiedBuyerWithCard("6222020000000000018");
        gateway.getUser(BUYER).balance = new BigDecimal("100.00");
        openWallet();
        page(WithdrawPage.class);
        String[] amounts = {"", "  ", "1.2.3", "0", "100.01", "100"};
        String[] messages = {"请输入提现金额", "请输入提现金额", "提现金额不合法", "提现金额不合法", "提现金额大于账户余额", "请输入支付密码"};
        for (int i = 0; i < amounts.length; i++) {
            type(2131230812, amounts[i]);
            click(R.dimen.abc_dropdownitem_text_padding_left);
            assertEquals(amounts[i], messages[i], ShadowToast.getTextOfLatestToast());
        }
        type(2131230813, "000000");
        click(R.dimen.abc_dropdownitem_text_padding_left);
        assertTrue(Session.idleUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals("", text(2131230813));
        assertTrue(sdk.pageStack.peek() instanceof WithdrawPage);
        assertEquals(new BigDecimal("100.00"), gateway.getUser(BUYER).balance);
    }

    /** the bind pages' own checks: a missing or unsupported card number (12), the mobile, expiry and CVN2 of a credit card (13) */
    @Test
    public void bindPagesRefuseAMissingOrUnsupportedCardABadMobileExpiryOrCvn2() {
        certifiedBuyerWithCard("6222020000000000018");
        payAtCheckout("2");
        page(BindCardConfirmPage.class);
        click(R.dimen.abc_text_size_body_1_material);
        ShadowDialog.getLatestDialog().findViewById(R.dimen.abc_action_button_min_height_material).performClick();
        page(CardNoPage.class);
        click(R.dimen.abc_dropdownitem_text_padding_left);
        assertEquals("请输入有效的银行卡号", ShadowToast.getTextOfLatestToast());
        type(R.dimen.abc_button_inset_horizontal_material, "6011000000000004");
        click(R.dimen.abc_dropdownitem_text_padding_left);
        assertTrue(Session.idleUntil(() -> "不支持该银行".equals(text(R.dimen.abc_text_size_large_material)), 10000));
        type(R.dimen.abc_button_inset_horizontal_material, "6225880000000000");
        click(R.dimen.abc_dropdownitem_text_padding_left);
        page(CardInfoPage.class);
        String[][] inputs = {{"1380000000", "1227", "123"}, {MOBILE, "127", "123"}, {MOBILE, "1227", "12"}};
        String[] messages = {"手机号错误", "请填写4位数有效期", "请填写3位或4位CVN2"};
        int posts = gateway.getExchanges().size();
        for (int i = 0; i < inputs.length; i++) {
            type(R.dimen.activity_vertical_margin, inputs[i][0]);
            type(R.dimen.abc_dialog_padding_material, inputs[i][1]);
            type(R.dimen.notification_large_icon_width, inputs[i][2]);
            click(R.dimen.abc_dropdownitem_text_padding_left);
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
        }
        assertEquals(posts, gateway.getExchanges().size());
    }

    /** logged in as the seed restaurant, a checkout paid 在线支付: the trade at the gateway (of the given order type), the SDK on its trade check */
    private void payAtCheckout(String orderType) {
        if (home == null) {
            home = Session.login(Session.RESTAURANT, Session.PASSWORD);
        }
        ArrayList<ShopSettlementB> settled = new ArrayList<ShopSettlementB>();
        SettlementLoader loader = SettlementLoader.obtain(home);
        loader.setCallback(new SettlementCallback() {
            public void onSuccess(ArrayList<ShopSettlementB> list) { settled.addAll(list); }
            public void onFailure(String message) { }
        });
        ShoppingB.Settlement_rq.ShopProducB rice = new ShoppingB.Settlement_rq.ShopProducB();
        rice.setProductId("P001");
        rice.setNumber(2);
        loader.requestSettlement(new ArrayList<ShoppingB.Settlement_rq.ShopProducB>(List.of(rice)));
        assertTrue(Session.idleUntil(() -> !settled.isEmpty(), 10000));
        Intent toCheckout = new Intent().putExtra("list", settled).putExtra("tag", "MainItemA");
        NowBuyA checkout = Robolectric.buildActivity(NowBuyA.class, toCheckout).setup().get();
        assertTrue(Session.idleUntil(() -> !checkout.addressList.isEmpty(), 10000));
        shadowOf(checkout).clearNextStartedActivities();
        checkout.findViewById(R.id.confirmBtn).performClick();
        checkout.payDialog.findViewById(R.id.OnlinePay).performClick();
        ShadowActivity.IntentForResult[] pay = new ShadowActivity.IntentForResult[1];
        assertTrue(Session.idleUntil(() -> (pay[0] = shadowOf(checkout).getNextStartedActivityForResult()) != null, 10000));
        tradeNo = PaymentManager.getInstance(checkout).payResult.getTradeNo();
        gateway.getTrade(tradeNo).orderType = orderType;
        sdk = Robolectric.buildActivity(YijiPayActivity.class, pay[0].intent).setup().get();
    }

    /** the restaurant (the app's buyer 11011) paid a checkout with this card and saved it (开通快捷支付, pay password 123456) */
    private void certifiedBuyerWithCard(String cardNo) {
        payAtCheckout(null);
        page(BankCardQueryPage.class);
        send(SdkClient.getVerifyCode(MOBILE, tradeNo));
        send(SdkClient.mobilePay(tradeNo, "张三", MOBILE, CERT_NO, cardNo, null, null, "2712", "123", true, "123456",
                gateway.getSmsCode(tradeNo)));
        assertEquals("张三", gateway.getUser(BUYER).realName);
        sdk.finish();
    }

    /** the wallet's entry as its host opens it: the SDK in mode "2" on page 18 for the member's mobile number */
    private void openWallet() {
        SDKApplication app = SDKApplication.getInstance();
        app.putCache("1", "2");
        app.putCache("mobileNo", MOBILE);
        app.putCache("outBizNo", "W" + System.nanoTime());
        app.putCache("notifyUrl", "http://127.0.0.1/notify");
        app.putCache("bindBank", null);
        sdk = Robolectric.buildActivity(YijiPayActivity.class, new Intent().putExtra("pageId", 18)).setup().get();
    }

    private void send(Map<String, String> form) {
        boolean[] done = {false};
        SdkClient.post(form, new HttpsResponseHandler() {
            public void onResult(int status, String service, JSONObject json, Throwable error) {
                done[0] = true;
            }
        });
        assertTrue(Session.idleUntil(() -> done[0], 10000));
    }

    private Map<String, String> last(String service) {
        for (int i = gateway.getExchanges().size() - 1; i >= 0; i--) {
            if (service.equals(gateway.getExchanges().get(i).request.get("service"))) {
                return gateway.getExchanges().get(i).request;
            }
        }
        throw new AssertionError("no " + service);
    }

    /** a wrong code is refused on the page with the gateway's message, then the code sent is entered */
    private void wrongThenRightCode(String code) {
        type(R.dimen.abc_control_inset_material, "000000".equals(code) ? "111111" : "000000");
        click(R.dimen.abc_dropdownitem_text_padding_left);
        assertTrue(Session.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 10000));
        type(R.dimen.abc_control_inset_material, code);
        click(R.dimen.abc_dropdownitem_text_padding_left);
    }

    private void page(Class<? extends BasePage> expected) {
        assertTrue("waiting for " + expected.getSimpleName(),
                Session.idleUntil(() -> expected.isInstance(sdk.pageStack.isEmpty() ? null : sdk.pageStack.peek()), 10000));
    }

    private String text(int id) {
        return ((TextView) sdk.findViewById(id)).getText().toString();
    }

    private void type(int id, String text) {
        ((EditText) sdk.findViewById(id)).setText(text);
    }

    private void click(int id) {
        assertTrue(sdk.findViewById(id).performClick());
    }
}
