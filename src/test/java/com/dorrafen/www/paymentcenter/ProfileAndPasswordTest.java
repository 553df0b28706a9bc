package com.dorrafen.www.paymentcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;

import com.dorrafen.www.paymentcenter.bindcard.activity.ChangeUserInfoActivity;
import com.dorrafen.www.paymentcenter.bindcard.activity.ForgetPasswordActivity;
import com.dorrafen.www.paymentcenter.bindcard.activity.ForgetPasswordResultActivity;
import com.dorrafen.www.paymentcenter.bindcard.activity.InputCardNoActivity;
import com.dorrafen.www.paymentcenter.bindcard.activity.MyBankCardListActivity;
import com.dorrafen.www.paymentcenter.bindcard.activity.ValidMobileActivity;
import com.dorrafen.www.paymentcenter.bindcard.activity.ValidMobileForgetPasswordActivity;
import com.dorrafen.www.paymentcenter.bindcard.activity.ValidPasswordActivity;
import com.dorrafen.www.paymentcenter.bindcard.activity.ValidUserInfoActivity;
import com.dorrafen.www.paymentcenter.bindcard.activity.ValidUserInfoForgetPasswordActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** From the card list: adding a card as a named user, changing the profile, the agreement, resetting the pay password. */
@RunWith(RobolectricTestRunner.class)
public class ProfileAndPasswordTest extends PaymentCenterTest {
    private static final String USER = "u7001";

    @Test
    public void aNamedUserAddingACardChangesTheProfileAndReadsTheAgreement() throws Exception {
        bindCard(USER, "6222021234567890123", "13800138000");
        ValidPasswordActivity password = addCard(openCardList(USER, 1));
        type(password, R.id.paymentcenter_bindcard_validpassword_activity_password_pge, "135790");
        click(password, R.id.paymentcenter_next_btn);
        InputCardNoActivity input = opened(password, InputCardNoActivity.class);
        type(input, R.id.paymentcenter_bindcard_inputcardno_activity_cardNo_cet, "6222021234567890123");
        click(input, R.id.paymentcenter_bindcard_inputcardno_activity_next_btn);
        waitUntil("a bound card refused", () -> "已绑过卡".equals(ShadowToast.getTextOfLatestToast()));
        type(input, R.id.paymentcenter_bindcard_inputcardno_activity_cardNo_cet, "6228481234567890");
        click(input, R.id.paymentcenter_bindcard_inputcardno_activity_next_btn);
        ValidUserInfoActivity userInfo = opened(input, ValidUserInfoActivity.class);
        assertEquals("张三", textOf(userInfo, R.id.paymentcenter_bindcard_validuserinfo_activity_realName_tv));

        click(userInfo, R.id.paymentcenter_bindcard_validuserinfo_activity_protocol_tv);
        WebviewActivity agreement = opened(userInfo, WebviewActivity.class);
        assertEquals("协议内容", textOf(agreement, R.id.paymentcenter_header2_title_tv));
        ShadowWebView web = shadowOf((WebView) agreement.findViewById(R.id.paymentcenter_webview_activity_webview_wv));
        assertEquals("file:///android_asset/zftpro.htm", web.getLastLoadedUrl());

        click(userInfo, R.id.paymentcenter_bindcard_validuserinfo_activity_notice_iv);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ChangeUserInfoActivity change = opened(userInfo, ChangeUserInfoActivity.class);
        assertEquals("张三", textOf(change, R.id.paymentcenter_bindcard_changeuserinfo_activity_realName_tv));
        assertEquals("2030-01-01", textOf(change, R.id.paymentcenter_bindcard_changeuserinfo_activity_certValidDate_det));
        ((CheckBox) change.findViewById(R.id.paymentcenter_bindcard_changeuserinfo_activity_certValidDateLong_cb)).setChecked(true);
        type(change, R.id.paymentcenter_bindcard_changeuserinfo_activity_address_cet, "北京市海淀区");
        type(change, R.id.paymentcenter_bindcard_changeuserinfo_activity_phone_cet, "010-12345678");
        click(change, R.id.paymentcenter_ok_btn);
        waitUntil("saved", change::isFinishing);
        assertEquals("北京市海淀区", last("mpayPFCompleteUserInfo").request.get("address"));
        assertEquals("1972-12-12", last("mpayPFCompleteUserInfo").request.get("certNoValidDate"));

        ChangeUserInfoActivity again = Robolectric.buildActivity(ChangeUserInfoActivity.class).setup().get();
        assertEquals("北京市海淀区", textOf(again, R.id.paymentcenter_bindcard_changeuserinfo_activity_address_cet));
        assertTrue(((CheckBox) again.findViewById(R.id.paymentcenter_bindcard_changeuserinfo_activity_certValidDateLong_cb)).isChecked());

        type(userInfo, R.id.paymentcenter_bindcard_validuserinfo_activity_mobile_cet, "13800138000");
        click(userInfo, R.id.paymentcenter_bindcard_validuserinfo_activity_next_btn);
        opened(userInfo, ValidMobileActivity.class);
        assertEquals("6228481234567890", last("mobileAddBankCard").request.get("bankAccountNo"));
    }

    @Test
    public void aForgottenPayPasswordIsResetWithTheSmsCode() throws Exception {
        bindCard(USER, "6222021234567890123", "13800138000");
        ValidPasswordActivity password = addCard(openCardList(USER, 1));
        click(password, R.id.paymentcenter_bindcard_validpassword_activity_forget_tv);
        ForgetPasswordActivity cards = opened(password, ForgetPasswordActivity.class);
        ListView list = cards.findViewById(R.id.common_swipe_list_fragment_listview);
        waitUntil("cards", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);

        ValidUserInfoForgetPasswordActivity identity = opened(cards, ValidUserInfoForgetPasswordActivity.class);
        assertEquals(View.GONE, identity.findViewById(R.id.paymentcenter_bindcard_validuserinfo_activity_protocolContainer_ll).getVisibility());
        type(identity, R.id.paymentcenter_bindcard_validuserinfo_activity_realName_cet, "张三");
        type(identity, R.id.paymentcenter_bindcard_validuserinfo_activity_cardNo_cet, "11010519491231002X");
        type(identity, R.id.paymentcenter_bindcard_validuserinfo_activity_mobile_cet, "13800138000");
        click(identity, R.id.paymentcenter_bindcard_validuserinfo_activity_next_btn);

        ValidMobileForgetPasswordActivity mobile = opened(identity, ValidMobileForgetPasswordActivity.class);
        String tradeNo = last("mpayPFForgetPwd").request.get("tradeNo");
        type(mobile, R.id.paymentcenter_bindcard_validmobile_activity_code_cet, stub.getSmsCode(tradeNo));
        type(mobile, R.id.paymentcenter_bindcard_validmobile_activity_password_pge, "246800");
        type(mobile, R.id.paymentcenter_bindcard_validmobile_activity_password1_pge, "246800");
        click(mobile, R.id.paymentcenter_bindcard_validmobile_activity_ok_btn);
        ForgetPasswordResultActivity result = opened(mobile, ForgetPasswordResultActivity.class);
        click(result, R.id.paymentcenter_ok_btn);
        returnResult(result, mobile);
        assertTrue(mobile.isFinishing());
        returnResult(mobile, identity);
        assertTrue(identity.isFinishing());

        type(password, R.id.paymentcenter_bindcard_validpassword_activity_password_pge, "135790");
        click(password, R.id.paymentcenter_next_btn);
        waitUntil("old password refused", () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(password, R.id.paymentcenter_bindcard_validpassword_activity_password_pge, "246800");
        click(password, R.id.paymentcenter_next_btn);
        opened(password, InputCardNoActivity.class);
    }

    /** the card list's add bar: the pay password first */
    private static ValidPasswordActivity addCard(MyBankCardListActivity cards) throws Exception {
        click(cards, R.id.paymentcenter_bindcard_mybankcardlist_activity_add_pcbi);
        return opened(cards, ValidPasswordActivity.class);
    }
}
