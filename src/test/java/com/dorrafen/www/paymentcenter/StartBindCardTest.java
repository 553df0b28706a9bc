package com.dorrafen.www.paymentcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrafen.www.data.framework.model.BaseResponseModel;
import com.dorrafen.www.data.model.BindCard;
import com.dorrafen.www.data.model.MobileAddBankCardResponseModel;
import com.dorrafen.www.data.request.MobileAddBankCardRequest;
import com.dorrafen.www.data.request.MobileConfirmBindRequest;
import com.dorrafen.www.paymentcenter.bindcard.activity.BindCardResultActivity;
import com.dorrafen.www.paymentcenter.bindcard.activity.InputCardNoActivity;
import com.dorrafen.www.paymentcenter.bindcard.activity.InputUserInfoActivity;
import com.dorrafen.www.paymentcenter.bindcard.activity.MyBankCardListActivity;
import com.dorrafen.www.paymentcenter.bindcard.activity.SupportedBankListActivity;
import com.dorrafen.www.paymentcenter.bindcard.activity.ValidMobileActivity;
import com.dorrafen.www.paymentcenter.bindcard.activity.ValidUserInfoActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** YijiPayPlugin.startBindCard: the bind-card screens against the open API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartBindCardTest extends PaymentCenterTest {
    private static final String USER = "u6001";
    private static final String CARD = "6222021234567890123";
    private static final String MOBILE = "13800138000";

    @Test
    public void aNewUserBindsAFirstCardWithTheSmsCode() throws Exception {
        YijiPayPlugin.startBindCard(host, USER);
        InputCardNoActivity input = opened(host, InputCardNoActivity.class);

        click(input, R.id.paymentcenter_bindcard_inputcardno_activity_supportedBankList_tv);
        SupportedBankListActivity banks = opened(input, SupportedBankListActivity.class);
        ListView list = banks.findViewById(R.id.common_swipe_list_fragment_listview);
        waitUntil("debit banks", () -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        click(banks, R.id.paymentcenter_bindcard_supportedbanklist_activity_creditType_rb);
        waitUntil("credit banks", () -> list.getAdapter().getCount() == 2);

        type(input, R.id.paymentcenter_bindcard_inputcardno_activity_cardNo_cet, CARD);
        click(input, R.id.paymentcenter_bindcard_inputcardno_activity_next_btn);
        ValidUserInfoActivity userInfo = opened(input, ValidUserInfoActivity.class);
        assertTrue(textOf(userInfo, R.id.paymentcenter_bindcard_validuserinfo_activity_card_tv).contains("中国工商银行   借记卡(尾号  0123)"));
        click(userInfo, R.id.paymentcenter_bindcard_validuserinfo_activity_notice1_iv);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        InputUserInfoActivity identity = opened(userInfo, InputUserInfoActivity.class);
        type(identity, R.id.paymentcenter_bindcard_inputuserinfo_activity_realName_cet, "张三");
        type(identity, R.id.paymentcenter_bindcard_inputuserinfo_activity_certNo_cet, "11010519491231002x");
        ((CheckBox) identity.findViewById(R.id.paymentcenter_bindcard_inputuserinfo_activity_certValidDateLong_cb)).setChecked(true);
        click(identity, R.id.paymentcenter_ok_btn);
        returnResult(identity, userInfo);
        assertEquals("11010519491231002x", textOf(userInfo, R.id.paymentcenter_bindcard_validuserinfo_activity_cardNo_cet));
        type(userInfo, R.id.paymentcenter_bindcard_validuserinfo_activity_mobile_cet, MOBILE);
        click(userInfo, R.id.paymentcenter_bindcard_validuserinfo_activity_next_btn);

        ValidMobileActivity mobile = opened(userInfo, ValidMobileActivity.class);
        assertEquals("11010519491231002X", last("mpayPFAnySign").request.get("certNo"));
        assertEquals("COMPUTER", last("mpayPFAnySign").request.get("profession"));
        assertEquals("1972-12-12", last("mpayPFAnySign").request.get("certNoValidDate"));
        assertEquals("验证码已发送至手机1380***8000", textOf(mobile, R.id.paymentcenter_bindcard_validmobile_activity_notice_tv));
        View resend = mobile.findViewById(R.id.paymentcenter_bindcard_validmobile_activity_code_btn);
        assertFalse(resend.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(resend.isEnabled());
        String pactNo = last("mpayPFAnySign").reply.replaceAll(".*\"pactNo\":\"([^\"]+)\".*", "$1");
        String firstCode = stub.getSmsCode(pactNo);
        resend.performClick();
        waitUntil("new code", () -> stub.getSmsCode(pactNo) != null && !stub.getSmsCode(pactNo).equals(firstCode));
        waitUntil("resent", () -> !resend.isEnabled());

        type(mobile, R.id.paymentcenter_bindcard_validmobile_activity_code_cet, stub.getSmsCode(pactNo));
        type(mobile, R.id.paymentcenter_bindcard_validmobile_activity_password_pge, "135790");
        type(mobile, R.id.paymentcenter_bindcard_validmobile_activity_password1_pge, "135790");
        click(mobile, R.id.paymentcenter_bindcard_validmobile_activity_ok_btn);
        BindCardResultActivity result = opened(mobile, BindCardResultActivity.class);
        assertTrue(textOf(result, R.id.paymentcenter_bindcard_bindcardresult_activity_successMessage_tv).startsWith("中国工商银行(0123)借记卡 绑定成功"));

        click(result, R.id.paymentcenter_ok_btn);
        returnResult(result, mobile);
        returnResult(mobile, userInfo);
        returnResult(userInfo, input);
        assertTrue(input.isFinishing());
        MyBankCardListActivity cards = opened(input, MyBankCardListActivity.class);
        ListView cardList = cards.findViewById(R.id.common_swipe_list_fragment_listview);
        waitUntil("my cards", () -> cardList.getAdapter() != null && cardList.getAdapter().getCount() == 1);
        assertEquals(pactNo, ((BindCard) cardList.getAdapter().getItem(0)).getPactNo());
    }

    @Test
    public void withCardsTheListSetsTheDefaultAndUnbindsAnotherCard() throws Exception {
        String first = bindCard(USER, CARD, MOBILE);
        String second = addCard(USER, "6228481234567890", MOBILE);
        String third = addCard(USER, "6217001234567890", MOBILE);
        ListView list = openCardList(USER, 3).findViewById(R.id.common_swipe_list_fragment_listview);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.paymentcenter_bindcard_bindcard_item_view_default_tv).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.paymentcenter_bindcard_bindcard_item_view_default_tv).getVisibility());
        assertEquals("中国农业银行", ((TextView) row(list, 1).findViewById(R.id.paymentcenter_bindcard_bindcard_item_view_bankName_tv)).getText().toString());

        list.performItemClick(row(list, 1), 1, 1);
        waitUntil("default moved", () -> row(list, 1).findViewById(R.id.paymentcenter_bindcard_bindcard_item_view_default_tv).getVisibility() == View.VISIBLE);
        assertEquals(second, last("mpayPFSetDefaultCard").request.get("pactNo"));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.paymentcenter_bindcard_bindcard_item_view_default_tv).getVisibility());
        assertFalse(menuItems(row(list, 1)).contains("解绑"));

        menuItem(row(list, 2), "解绑").performClick();
        waitUntil("unbound", () -> list.getAdapter().getCount() == 2);
        assertEquals(third, last("mpayPFUnSign").request.get("pactNo"));
        assertEquals(first, ((BindCard) list.getAdapter().getItem(0)).getPactNo());
        assertEquals(second, ((BindCard) list.getAdapter().getItem(1)).getPactNo());
    }

    /** a later card of a named user, through the requests */
    private String addCard(String user, String card, String mobile) throws Exception {
        Reply<MobileAddBankCardResponseModel> add = new Reply<>();
        send(MobileAddBankCardRequest.create(null, card, mobile, null, null, user, add, add));
        Reply<BaseResponseModel> confirm = new Reply<>();
        String pactNo = add.response.getPactNo();
        send(MobileConfirmBindRequest.create(pactNo, stub.getSmsCode(pactNo), null, null, confirm, confirm));
        return pactNo;
    }

    /** the list's row at position, as the list builds it (with its swipe menu) */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static String menuItems(View row) {
        StringBuilder sb = new StringBuilder();
        collect(row, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('|');
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    private static View menuItem(View row, String title) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        row.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

}
