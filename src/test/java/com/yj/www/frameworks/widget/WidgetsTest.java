package com.yj.www.frameworks.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.dorrafen.www.paymentcenter.R;
import com.yj.www.frameworks.app.BaseAppContext;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The checks of the framework's input widgets, as the payment screens use them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetsTest {
    private Activity activity;

    @Before
    public void setUp() {
        BaseAppContext.setInstance((Application) org.robolectric.RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void cusEditTextChecksRequiredThenEachPatternAndToastsTheFirstFailure() {
        CusEditText mobile = new CusEditText(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.describeName, "手机号")
                .addAttribute(R.attr.notEmpty, "true")
                .addAttribute(R.attr.regular1, "\\d+")
                .addAttribute(R.attr.regular1Message, "手机号只能是数字")
                .addAttribute(R.attr.regular2, "1\\d{10}")
                .build());

        assertFalse(checked(mobile, ""));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(checked(mobile, "138-0013"));
        assertEquals("手机号只能是数字", ShadowToast.getTextOfLatestToast());
        assertFalse(checked(mobile, "23800138000"));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(checked(mobile, "13800138000"));

        ShadowToast.reset();
        mobile.setText("");
        assertFalse(mobile.validate(false));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());

        mobile.setNotEmpty(false);
        assertTrue(checked(mobile, ""));
    }

    @Test
    public void blank4EditTextShowsGroupsOfFourAndKeepsTheBareDigits() {
        Blank4EditText card = new Blank4EditText(activity);
        card.setText("6222021234567890123");
        assertEquals("6222 0212 3456 7890 123", card.getText().toString());
        assertEquals("6222021234567890123", card.getValue());
        assertEquals(card.getText().length(), card.getSelectionEnd());

        card.setText("6222 02a-12");
        assertEquals("6222 0212", card.getText().toString());
        assertEquals("62220212", card.getValue());

        card.setValue("6217001234");
        assertEquals("6217 0012 34", card.getText().toString());
        assertEquals("6217001234", card.getValue());
    }

    @Test
    public void countDownButtonCountsSixtySecondsDisabledThenGivesItsLabelBack() {
        CountDownButton button = new CountDownButton(activity);
        button.setText("获取验证码");
        button.startCountDown();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(button.isEnabled());
        assertEquals("60秒", button.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("30秒", button.getText().toString());
        assertFalse(button.isEnabled());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(button.isEnabled());
        assertEquals("获取验证码", button.getText().toString());
    }

    @Test
    public void datetimeEditTextReadsAndWritesYearMonthDay() throws Exception {
        DatetimeEditText date = new DatetimeEditText(activity, null);
        assertNull(date.getDateValue());
        assertEquals("", date.formatDate("yyyyMMdd"));

        date.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        picker.getDatePicker().updateDate(2030, 0, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2030-01-05", date.getText().toString());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse("2030-01-05"), date.getDateValue());
        assertEquals("2030年01月05日", date.formatDate("yyyy年MM月dd日"));

        List<String> picked = new ArrayList<>();
        date.setOnDateSetListener(picked::add);
        date.showDialog();
        picker.getDatePicker().updateDate(2031, 11, 31);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[2031-12-31]", picked.toString());
        assertEquals("2030-01-05", date.getText().toString());

        date.setText("2030/01/05");
        try {
            date.getDateValue();
            fail("parsed 2030/01/05");
        } catch (ParseException expected) {
        }
    }

    private static boolean checked(CusEditText edit, String text) {
        edit.setText(text);
        boolean valid = edit.isValid();
        shadowOf(Looper.getMainLooper()).idle();
        return valid;
    }
}
