package com.dorrafen.www.paymentcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.www.paymentcenter.payment.activity.PaymentPasswordActivity;
import com.dorrafen.www.paymentcenter.payment.activity.PaymentTypeActivity;
import com.dorrafen.www.paymentcenter.payment.activity.TradeDetailActivity;
import com.dorrafen.www.paymentcenter.payment.activity.TradeInfoActivity;
import com.wepayplugin.nfc.ui.PayStartActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNfcAdapter;

/** YijiPayPlugin.startPay: the trade sheet, its payment type, password, detail and NFC screens. */
@RunWith(RobolectricTestRunner.class)
public class StartPayTest extends PaymentCenterTest {
    private static final String USER = "u4001";

    @Test
    public void aPaymentTakenButLeftUnpaidEndsInProcess() throws Exception {
        String pactNo = bindCard(USER, "6222021234567890123", "13800138000");
        String tradeNo = createTrade(USER, "10.00");
        TradeInfoActivity sheet = pay(tradeNo);
        waitUntil("polled to its end", sheet::isFinishing);
        assertEquals(pactNo, last("mpayPFPay").request.get("pactNo"));
        assertEquals("WAIT_DEDUCT_NOTIFY", stub.getTrade(tradeNo).tradeStatus);
        assertEquals(201, shadowOf(sheet).getResultCode());
        assertEquals("支付处理中", shadowOf(sheet).getResultIntent().getStringExtra("message"));
    }

    @Test
    public void aTradePaidWhilePollingEndsWith200() throws Exception {
        bindCard(USER, "6222021234567890123", "13800138000");
        final String tradeNo = createTrade(USER, "10.00");
        TradeInfoActivity sheet = pay(tradeNo);
        waitUntil("payment taken", () -> "WAIT_DEDUCT_NOTIFY".equals(stub.getTrade(tradeNo).tradeStatus));
        stub.getTrade(tradeNo).tradeStatus = "TRADE_FINISHED";

        Button ok = sheet.findViewById(R.id.paymentcenter_payment_tradeinfo_activity_ok_btn);
        waitUntil("paid", () -> "交易完成".equals(ok.getText().toString()));
        waitUntil("closed after 3 s", sheet::isFinishing);
        assertEquals(200, shadowOf(sheet).getResultCode());
    }

    @Test
    public void theTradeDetailShowsTheTradeNumberAndName() throws Exception {
        String tradeNo = createTrade(USER, "10.00");
        TradeInfoActivity sheet = openTradeSheet(tradeNo);
        click(sheet, R.id.paymentcenter_payment_tradeinfo_activity_tradeDetail_pcbi);
        TradeDetailActivity detail = opened(sheet, TradeDetailActivity.class);
        assertEquals(tradeNo, text(detail.findViewById(R.id.paymentcenter_widget_baritem_right_tv)));
        assertEquals("大米一袋", text(detail.findViewById(R.id.paymentcenter_payment_tradedetail_activity_orderDetail_tv)));
    }

    @Test
    public void nfcPayReachesTheNfcPluginAndShowsItsFailure() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(true);
        bindCard(USER, "6222021234567890123", "13800138000");
        String tradeNo = createTrade(USER, "10.00");
        TradeInfoActivity sheet = openTradeSheet(tradeNo);

        click(sheet, R.id.paymentcenter_payment_tradeinfo_activity_paymentType_pcbi);
        PaymentTypeActivity type = opened(sheet, PaymentTypeActivity.class);
        click(type, R.id.paymentcenter_payment_type_activity_nfc_pcbi);
        returnResult(type, sheet);
        assertEquals("NFC支付", text(sheet.findViewById(R.id.paymentcenter_payment_tradeinfo_activity_paymentType_pcbi)
                .findViewById(R.id.paymentcenter_widget_baritem_right_tv)));

        click(sheet, R.id.paymentcenter_payment_tradeinfo_activity_ok_btn);
        PayStartActivity plugin = opened(sheet, PayStartActivity.class);
        returnResult(plugin, sheet);
        assertEquals("失败原因：认证失败", text(sheet.findViewById(R.id.paymentcenter_payment_tradeinfo_activity_message_tv)));

        sheet.finish();
        assertEquals(300, shadowOf(sheet).getResultCode());
        assertEquals("WAIT_BUYER_PAY", stub.getTrade(tradeNo).tradeStatus);
    }

    /** trade sheet, payment type (the bound card), pay button, password 135790, ok */
    private TradeInfoActivity pay(String tradeNo) throws Exception {
        TradeInfoActivity sheet = openTradeSheet(tradeNo);
        click(sheet, R.id.paymentcenter_payment_tradeinfo_activity_paymentType_pcbi);
        PaymentTypeActivity type = opened(sheet, PaymentTypeActivity.class);
        LinearLayout cards = type.findViewById(R.id.paymentcenter_payment_type_activity_cards_ll);
        assertEquals("中国工商银行(0123)", text(cards.getChildAt(0).findViewById(R.id.paymentcenter_payment_type_item_view_cardName_tv)));
        assertTrue(cards.getChildAt(0).isSelected());
        cards.getChildAt(0).performClick();
        returnResult(type, sheet);

        click(sheet, R.id.paymentcenter_payment_tradeinfo_activity_ok_btn);
        PaymentPasswordActivity password = opened(sheet, PaymentPasswordActivity.class);
        ((TextView) password.findViewById(R.id.paymentcenter_password_activity_password_pge)).setText("135790");
        click(password, R.id.paymentcenter_password_activity_ok_tv);
        assertEquals(Activity.RESULT_OK, shadowOf(password).getResultCode());
        returnResult(password, sheet);
        return sheet;
    }

    private static String text(android.view.View view) {
        return ((TextView) view).getText().toString();
    }
}
