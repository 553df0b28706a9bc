package com.dorrafen.www.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;

import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.dorrafen.www.data.framework.request.DefaultErrorListener;
import com.dorrafen.www.data.framework.request.DefaultOnRequestStartListener;
import com.dorrafen.www.data.framework.request.DefaultOnRequestStopListener;
import com.dorrafen.www.data.model.QueryPartnerConfigResponseModel;
import com.dorrafen.www.data.request.QueryPartnerConfigRequest;
import com.yj.www.frameworks.request.RequestManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The default error listener's toasts and the loading dialog of the start / stop listeners. */
@RunWith(RobolectricTestRunner.class)
public class DefaultListenersTest extends OpenApiTest {

    @Test
    public void errorListenerToastsTimeoutTheErrorsMessageOrTheErrorItself() {
        DefaultErrorListener listener = new DefaultErrorListener(RuntimeEnvironment.getApplication());
        assertEquals("请求服务器超时，请稍后重试", toastFor(listener, new TimeoutError()));
        assertEquals("网络不可用", toastFor(listener, new VolleyError("网络不可用")));
        assertEquals(new VolleyError().toString(), toastFor(listener, new VolleyError()));
    }

    @Test
    public void loadingDialogShowsFromStartUntilTheReplyIsHandled() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Reply<QueryPartnerConfigResponseModel> reply = new Reply<>();
        QueryPartnerConfigRequest request = QueryPartnerConfigRequest.create(reply, reply);
        request.setOnRequestStartListener(new DefaultOnRequestStartListener(activity));
        request.setOnRequestStopListener(new DefaultOnRequestStopListener(activity));

        RequestManager.addRequest(request, activity);
        // the reply is handed over on the main looper, not yet idled here
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals("加载中……", shadowOf((ProgressDialog) loading).getMessage().toString());

        long end = System.currentTimeMillis() + 20000;
        while (loading.isShowing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertFalse(loading.isShowing());
        assertEquals("500.00", reply.response.getBaseAmount());
    }

    private static String toastFor(DefaultErrorListener listener, VolleyError error) {
        listener.onErrorResponse(error);
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }
}
