package com.dorrafen.www.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dorrafen.www.data.framework.util.ResponseUtil;
import com.yj.www.frameworks.model.BaseModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The result-code checks the screens make on every reply. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResponseUtilTest {

    @Test
    public void onlyTheSuccessCodesAndNoMatchingCardPass() {
        assertFalse(ResponseUtil.isFailed(model("SUCCESS", null)));
        assertFalse(ResponseUtil.isFailed(model("EXECUTE_SUCCESS", null)));
        assertFalse(ResponseUtil.isFailed(model("NO_MATCH_BIND_CARD_INFO", null)));
        assertTrue(ResponseUtil.isFailed(model("PASSWORD_VALIDATE_FAIL", null)));
        assertTrue(ResponseUtil.isFailed(model("SOMETHING_NEW", "新的返回码")));
        assertTrue(ResponseUtil.isFailed(model(null, null)));
        assertTrue(ResponseUtil.isFailed(null));
    }

    @Test
    public void failedMessagePrefersTheReplysTextThenTheCodesThenTheCallers() {
        assertEquals("支付密码错误", ResponseUtil.getFailedMessage(model("PASSWORD_VALIDATE_FAIL", "支付密码错误"), "失败"));
        assertEquals("密码校验失败", ResponseUtil.getFailedMessage(model("PASSWORD_VALIDATE_FAIL", ""), "失败"));
        assertEquals("失败", ResponseUtil.getFailedMessage(model("SOMETHING_NEW", null), "失败"));
        assertEquals("失败", ResponseUtil.getFailedMessage(null, "失败"));
    }

    private static BaseModel model(String code, String message) {
        BaseModel model = new BaseModel();
        model.setResultCode(code);
        model.setResultMessage(message);
        return model;
    }
}
