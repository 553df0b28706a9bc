package com.dorrafen.www.paymentcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.CheckBox;

import com.dorrafen.www.paymentcenter.bindcard.activity.BindCardResultActivity;
import com.dorrafen.www.paymentcenter.bindcard.activity.InputCardNoActivity;
import com.dorrafen.www.paymentcenter.bindcard.activity.ValidMobileActivity;
import com.dorrafen.www.paymentcenter.bindcard.activity.ValidUserInfoActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The checks of a new user's bind-card screens: card number, identity, SMS code and pay password. */
@RunWith(RobolectricTestRunner.class)
public class BindCardRulesTest extends PaymentCenterTest {
    private static final String USER = "u8001";
    private static final int NEXT = R.id.paymentcenter_bindcard_inputcardno_activity_next_btn;
    private static final int CARD_NO = R.id.paymentcenter_bindcard_inputcardno_activity_cardNo_cet;

    @Test
    public void aWrongCardNumberIsRefusedWithItsMessage() throws Exception {
        InputCardNoActivity input = cardNumberScreen();
        click(input, NEXT);
        assertToast("请输入银行卡卡号");
        type(input, CARD_NO, "6222 02");
        click(input, NEXT);
        assertToast("查询银行卡bin失败");
        type(input, CARD_NO, "6011000000000000");
        click(input, NEXT);
        assertToast("不支持的银行渠道或卡类型");
        assertEquals(null, shadowOf(input).peekNextStartedActivity());
    }

    @Test
    public void aWrongIdentityIsRefusedBeforeAnyRequest() throws Exception {
        ValidUserInfoActivity userInfo = identityScreen();
        int sent = stub.getExchanges().size();
        click(userInfo, R.id.paymentcenter_bindcard_validuserinfo_activity_next_btn);
        assertToast("请输入正确的姓名");
        type(userInfo, R.id.paymentcenter_bindcard_validuserinfo_activity_realName_cet, "张三");
        type(userInfo, R.id.paymentcenter_bindcard_validuserinfo_activity_cardNo_cet, "1101051949123100");
        click(userInfo, R.id.paymentcenter_bindcard_validuserinfo_activity_next_btn);
        assertToast("请输入正确的身份证号码");
        type(userInfo, R.id.paymentcenter_bindcard_validuserinfo_activity_cardNo_cet, "110105194912310");
        type(userInfo, R.id.paymentcenter_bindcard_validuserinfo_activity_mobile_cet, "2380013800");
        click(userInfo, R.id.paymentcenter_bindcard_validuserinfo_activity_next_btn);
        assertToast("请输入正确的手机号");
        type(userInfo, R.id.paymentcenter_bindcard_validuserinfo_activity_mobile_cet, "13800138000");
        click(userInfo, R.id.paymentcenter_bindcard_validuserinfo_activity_next_btn);
        assertToast("请选择身份证有效期");
        assertEquals(sent, stub.getExchanges().size());
    }

    @Test
    public void aWrongSmsCodeOrPayPasswordIsRefused() throws Exception {
        ValidUserInfoActivity userInfo = identityScreen();
        type(userInfo, R.id.paymentcenter_bindcard_validuserinfo_activity_realName_cet, "张三");
        type(userInfo, R.id.paymentcenter_bindcard_validuserinfo_activity_cardNo_cet, "11010519491231002X");
        type(userInfo, R.id.paymentcenter_bindcard_validuserinfo_activity_mobile_cet, "13800138000");
        ((CheckBox) userInfo.findViewById(R.id.paymentcenter_bindcard_validuserinfo_activity_certValidDateLong_cb)).setChecked(true);
        click(userInfo, R.id.paymentcenter_bindcard_validuserinfo_activity_next_btn);
        ValidMobileActivity mobile = opened(userInfo, ValidMobileActivity.class);
        String pactNo = last("mpayPFAnySign").reply.replaceAll(".*\"pactNo\":\"([^\"]+)\".*", "$1");
        String code = stub.getSmsCode(pactNo);
        int ok = R.id.paymentcenter_bindcard_validmobile_activity_ok_btn;

        type(mobile, R.id.paymentcenter_bindcard_validmobile_activity_code_cet, "12345");
        click(mobile, ok);
        assertToast("请输入正确的短信验证码");
        type(mobile, R.id.paymentcenter_bindcard_validmobile_activity_code_cet, code.equals("000000") ? "000001" : "000000");
        type(mobile, R.id.paymentcenter_bindcard_validmobile_activity_password_pge, "13579");
        type(mobile, R.id.paymentcenter_bindcard_validmobile_activity_password1_pge, "135790");
        click(mobile, ok);
        assertToast("请输入正确的支付密码");
        type(mobile, R.id.paymentcenter_bindcard_validmobile_activity_password_pge, "135790");
        type(mobile, R.id.paymentcenter_bindcard_validmobile_activity_password1_pge, "135791");
        click(mobile, ok);
        assertToast("请输入相同的支付密码");
        type(mobile, R.id.paymentcenter_bindcard_validmobile_activity_password1_pge, "135790");
        click(mobile, ok);
        assertToast("验证码错误");
        assertEquals(null, shadowOf(mobile).peekNextStartedActivity());

        type(mobile, R.id.paymentcenter_bindcard_validmobile_activity_code_cet, code);
        click(mobile, ok);
        opened(mobile, BindCardResultActivity.class);
    }

    private InputCardNoActivity cardNumberScreen() throws Exception {
        YijiPayPlugin.startBindCard(host, USER);
        return opened(host, InputCardNoActivity.class);
    }

    private ValidUserInfoActivity identityScreen() throws Exception {
        InputCardNoActivity input = cardNumberScreen();
        type(input, CARD_NO, "6222021234567890123");
        click(input, NEXT);
        ValidUserInfoActivity userInfo = opened(input, ValidUserInfoActivity.class);
        assertFalse(userInfo.isFinishing());
        return userInfo;
    }

    private static void assertToast(String text) throws InterruptedException {
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static org.robolectric.shadows.ShadowActivity shadowOf(android.app.Activity activity) {
        return org.robolectric.Shadows.shadowOf(activity);
    }
}
