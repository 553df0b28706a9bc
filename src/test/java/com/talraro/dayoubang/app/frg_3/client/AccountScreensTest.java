package com.talraro.dayoubang.app.frg_3.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.FragmentTabHost;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talraro.dayoubang.R;
import com.talraro.dayoubang.Session;
import com.talraro.dayoubang.app.main.HomeActivity;
import com.talraro.dayoubang.tools.Show_bigPic;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The restaurant's account tab: addresses, my information, oil vouchers with help, and about (both roles). */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    private Session session;
    private HomeActivity home;

    @Before
    public void start() throws Exception {
        session = new Session();
    }

    @After
    public void stop() {
        session.close();
    }

    @Test
    public void receivingAddressesListAndAddWithTheAreaDrillDown() {
        ReceivingAddressA screen = open(Session.RESTAURANT, R.id.item_1, ReceivingAddressA.class);
        ListView list = (ListView) screen.findViewById(R.id.listView);
        assertEquals(1, list.getAdapter().getCount());
        View seeded = row(list, 0);
        assertEquals("张三", text(seeded, R.id.disPeopleName));
        assertEquals("北京市-朝阳区 建国路88号", text(seeded, R.id.address));
        assertEquals("已设为默认", text(seeded, R.id.setDefault));
        assertFalse(seeded.findViewById(R.id.setDefault).isEnabled());

        screen.findViewById(R.id.addAddress).performClick();
        EditAddressDialog add = (EditAddressDialog) ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.contact)).setText("李雷");
        ((EditText) add.findViewById(R.id.phone)).setText("13811112222");
        ((EditText) add.findViewById(R.id.detailAdress)).setText("中关村大街1号");
        add.findViewById(R.id.item_2).performClick();
        choose(() -> add.popupWindow, "北京市");
        choose(() -> add.popupWindow, "市辖区");
        choose(() -> add.popupWindow, "海淀区");
        assertTrue(Session.idleUntil(() -> "北京市-海淀区".equals(text(add.getWindow().getDecorView(), R.id.area)), 5000));

        add.findViewById(R.id.editBtn).performClick();
        confirm("确认提交");
        assertTrue(Session.idleUntil(() -> list.getAdapter().getCount() == 2, 5000));
        assertTrue(session.log().contains("restaurant/address_create {\"contact\":\"李雷\",\"callPhone\":\"13811112222\","
                + "\"areaId\":\"110108\",\"address\":\"中关村大街1号\"}"));
        assertFalse(add.isShowing());
        assertEquals("北京市-海淀区 中关村大街1号", text(row(list, 1), R.id.address));
        assertEquals("设为默认", text(row(list, 1), R.id.setDefault));
    }

    @Test
    public void theDefaultAddressMovesAndCannotBeDeleted() throws Exception {
        String shop = session.cookie(Session.RESTAURANT);
        session.call(shop, "restaurant/address_create", "{\"contact\":\"李雷\",\"callPhone\":\"13811112222\","
                + "\"areaId\":\"110108\",\"address\":\"中关村大街1号\"}");
        ReceivingAddressA screen = open(Session.RESTAURANT, R.id.item_1, ReceivingAddressA.class);
        ListView list = (ListView) screen.findViewById(R.id.listView);

        int before = session.log().length();
        swipeAndDelete(list, 0);
        assertEquals("默认地址不能被删除", ShadowToast.getTextOfLatestToast());
        assertFalse(session.log().substring(before).contains("address_delete"));

        row(list, 1).findViewById(R.id.setDefault).performClick();
        assertTrue(Session.idleUntil(() -> "已设为默认".equals(text(row(list, 1), R.id.setDefault)), 5000));
        assertTrue(session.log().contains("restaurant/address_set_default {\"id\":\"A"));
        assertEquals("设为默认", text(row(list, 0), R.id.setDefault));

        swipeAndDelete(list, 0);
        assertTrue(Session.idleUntil(() -> list.getAdapter().getCount() == 1, 5000));
        assertTrue(session.log().contains("restaurant/address_delete {\"id\":\"A1\"}"));
        assertEquals("李雷", text(row(list, 0), R.id.disPeopleName));
    }

    @Test
    public void editingAnAddressChecksThePhoneAndTakesTheLastPickedArea() {
        ReceivingAddressA screen = open(Session.RESTAURANT, R.id.item_1, ReceivingAddressA.class);
        ListView list = (ListView) screen.findViewById(R.id.listView);
        row(list, 0).findViewById(R.id.change).performClick();
        EditAddressDialog edit = (EditAddressDialog) ShadowDialog.getLatestDialog();
        EditText phone = (EditText) edit.findViewById(R.id.phone);
        assertEquals("13800000000", phone.getText().toString());
        assertEquals("北京市-朝阳区", text(edit.getWindow().getDecorView(), R.id.area));

        int before = session.log().length();
        phone.setText("12345");
        edit.findViewById(R.id.editBtn).performClick();
        assertEquals("电话号码格式不正确，请重新输入", ShadowToast.getTextOfLatestToast());
        phone.setText("13899998888");
        for (String district : new String[] { "东城区", "海淀区" }) {
            edit.findViewById(R.id.item_2).performClick();
            choose(() -> edit.popupWindow, "北京市");
            choose(() -> edit.popupWindow, "市辖区");
            choose(() -> edit.popupWindow, district);
            assertTrue(Session.idleUntil(() -> ("北京市-" + district).equals(text(edit.getWindow().getDecorView(), R.id.area)), 5000));
        }
        edit.findViewById(R.id.editBtn).performClick();
        confirm("确认修改？");
        assertTrue(Session.idleUntil(() -> "13899998888".equals(text(row(list, 0), R.id.phoneNum)), 5000));
        assertEquals("北京市-海淀区 建国路88号", text(row(list, 0), R.id.address));
        assertTrue(session.log().substring(before).contains("restaurant/address_edit {\"id\":\"A1\",\"version\":\"1\","
                + "\"contact\":\"张三\",\"callPhone\":\"13899998888\",\"areaId\":\"110108\",\"address\":\"建国路88号\"}"));
    }

    @Test
    public void myInformationEditsAndUploadsTheCertificate() {
        MyInformationA info = open(Session.RESTAURANT, R.id.item_0, MyInformationA.class);
        assertTrue(Session.idleUntil(() -> "好味小馆".equals(text(info, R.id.restaurantName)), 5000));
        assertEquals("北京市-朝阳区", text(info, R.id.area));
        assertEquals("中小餐馆", text(info, R.id.restaurantMethed));
        assertEquals("建国路88号", text(info, R.id.adress));

        ((EditText) info.findViewById(R.id.restaurantName)).setText("新味小馆");
        info.findViewById(R.id.item_2).performClick();
        choose(() -> info.methodPopup, "连锁餐饮");
        info.findViewById(R.id.item_1).performClick();
        choose(() -> info.areaPopup, "北京市");
        choose(() -> info.areaPopup, "市辖区");
        choose(() -> info.areaPopup, "东城区");
        assertTrue(Session.idleUntil(() -> "北京市-东城区".equals(text(info, R.id.area)), 5000));

        // The certificate: from the gallery, cropped, uploaded.
        info.findViewById(R.id.item_3).performClick();
        Session.idle(200);
        buttonOf(ShadowDialog.getLatestDialog(), "从相册获取").performClick();
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Bitmap photo = Bitmap.createBitmap(250, 250, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertTrue(Session.idleUntil(() -> info.uploadFiles.size() == 1, 10000));
        assertTrue(session.log().contains("/app/api/file/upload"));

        info.findViewById(R.id.editBtn).performClick();
        confirm("确认修改？");
        assertTrue(Session.idleUntil(info::isFinishing, 5000));
        String url = info.uploadFiles.get(0).getThumbnailUrl();
        assertTrue(session.log().contains("restaurant/edit {\"name\":\"新味小馆\",\"contact\":\"张三\",\"area\":\"110101\","
                + "\"address\":\"建国路88号\",\"roleName\":\"餐馆\",\"type\":\"CHAIN\",\"certificateList\":\"" + url + ";"));

        // Opened again: the saved values, and the certificate opens big.
        MyInformationA again = Robolectric.buildActivity(MyInformationA.class).setup().get();
        assertTrue(Session.idleUntil(() -> "新味小馆".equals(text(again, R.id.restaurantName)), 5000));
        assertEquals("连锁餐饮", text(again, R.id.restaurantMethed));
        assertEquals("北京市-东城区", text(again, R.id.area));
        again.findViewById(R.id.picUpLoad).performClick();
        assertEquals(url, Session.nextStarted(again, Show_bigPic.class, 1000).getStringExtra("BigUrl"));
    }

    @Test
    public void aCameraPhotoIsCroppedFromTheFileItWasTakenTo() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the camera writes to the card
        MyInformationA info = open(Session.RESTAURANT, R.id.item_0, MyInformationA.class);
        info.findViewById(R.id.item_3).performClick();
        Session.idle(200);
        buttonOf(ShadowDialog.getLatestDialog(), "从相机获取").performClick();
        Intent camera = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri taken = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("file", taken.getScheme());
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(taken, crop.getData());
        assertEquals(250, crop.getIntExtra("outputX", 0));
    }

    @Test
    public void oilVouchersShowTotalLedgerAndHelp() throws Exception {
        String shop = session.cookie(Session.RESTAURANT);
        session.call(shop, "order/create", "{\"productList\":[{\"productId\":\"P005\",\"number\":1}],\"address\":\"建国路88号\","
                + "\"areaId\":\"110105\",\"username\":\"张三\",\"userPhone\":\"13800000000\",\"voucherConfirm\":\"true\"}");
        MyOilVolumeA oil = open(Session.RESTAURANT, R.id.item_2, MyOilVolumeA.class);
        assertEquals("我的油卷", text(oil, R.id.tV_top_title));
        ListView list = (ListView) oil.findViewById(R.id.listView);
        assertTrue(Session.idleUntil(() -> list.getAdapter().getCount() == 2, 5000));
        assertEquals("0.00", text(oil, R.id.oilVolumeNum));
        View gift = row(list, 0), spent = row(list, 1);
        assertEquals("注册赠送", text(gift, R.id.type));
        assertEquals("+20.00", text(gift, R.id.oilVolumeNum));
        assertEquals(oil.getResources().getColor(R.color.cl_green), ((TextView) gift.findViewById(R.id.oilVolumeNum)).getCurrentTextColor());
        assertEquals("消费抵扣", text(spent, R.id.type));
        assertEquals("-20.00", text(spent, R.id.oilVolumeNum));
        assertEquals(oil.getResources().getColor(R.color.cl_Red), ((TextView) spent.findViewById(R.id.oilVolumeNum)).getCurrentTextColor());
        assertFalse(oil.refreshLayout.isRefreshing());

        oil.findViewById(R.id.hide).performClick();
        assertEquals(View.INVISIBLE, list.getVisibility());
        oil.findViewById(R.id.hide).performClick();
        assertEquals(View.VISIBLE, list.getVisibility());

        oil.findViewById(R.id.help).performClick();
        HelpA help = Robolectric.buildActivity(HelpA.class, Session.nextStarted(oil, HelpA.class, 1000)).setup().get();
        assertEquals("操作说明", text(help, R.id.tV_top_title));
        assertEquals("file:///android_asset/youjuantxt.html",
                shadowOf((WebView) help.findViewById(R.id.webShow)).getLastLoadedUrl());
    }

    @Test
    public void aboutOpensFromEitherRolesAccountTab() throws Exception {
        AboutMeA about = open(Session.RESTAURANT, R.id.item_4, AboutMeA.class);
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        assertEquals("关于我们", text(about, R.id.tV_top_title));
        assertEquals("版本号：" + version, text(about, R.id.version));
        about.findViewById(R.id.back_lay).performClick();
        assertTrue(about.isFinishing());

        assertEquals("版本号：" + version, text(open(Session.DISTRIBUTOR, R.id.item_3, AboutMeA.class), R.id.version));
    }

    // ---- helpers ----

    /** Logs in, opens the account tab, taps the row and starts the screen it opens. */
    private <A extends Activity> A open(String phone, int item, Class<A> screen) {
        home = Session.login(phone, Session.PASSWORD);
        FragmentTabHost tabs = (FragmentTabHost) home.findViewById(R.id.tabhost);
        tabs.getTabWidget().getChildTabViewAt(3).performClick();
        Session.idle(200);
        home.findViewById(item).performClick();
        A a = Robolectric.buildActivity(screen, Session.nextStarted(home, screen, 2000)).setup().get();
        Session.idle(500);
        return a;
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** Waits for the popup and taps the entry with this name. */
    private static void choose(java.util.function.Supplier<PopupWindow> popup, String name) {
        assertTrue(name, Session.idleUntil(() -> popup.get() != null && popup.get().isShowing()
                && entry(popup.get(), name) >= 0, 5000));
        ListView items = (ListView) popup.get().getContentView().findViewById(R.id.popupwindow_list);
        int at = entry(popup.get(), name);
        items.performItemClick(items.getAdapter().getView(at, null, items), at, at);
    }

    private static int entry(PopupWindow popup, String name) {
        ListView items = (ListView) popup.getContentView().findViewById(R.id.popupwindow_list);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (name.equals(items.getAdapter().getItem(i))) return i;
        }
        return -1;
    }

    private static void confirm(String message) {
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(message, shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Session.idle(100);
    }

    /** Swipes the shown row left to bare its 删除 and taps it. */
    private static void swipeAndDelete(ListView list, int position) {
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        long t = SystemClock.uptimeMillis();
        int x = row.getWidth() - 20, y = row.getTop() + row.getHeight() / 2;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x - i * 60, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x - 300, y, 0));
        View content = row.findViewById(R.id.view_content), delete = row.findViewById(R.id.holder);
        assertTrue(delete.getWidth() > 0);
        assertEquals(-delete.getWidth(), content.getTranslationX(), 0.5f);
        delete.performClick();
        Session.idle(300);
    }

    private static View buttonOf(Dialog dialog, String label) {
        View found = find(dialog.getWindow().getDecorView(), label);
        assertNotNull(label, found);
        return found;
    }

    private static View find(View v, String label) {
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), label);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View parent, int id) {
        View v = parent.findViewById(id);
        return v == null ? null : ((TextView) v).getText().toString();
    }
}
