package com.dorrafen.www.data;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorrafen.appsecretkey.AppSecretTool2;
import com.dorrafen.openapi.stub.OpenApiStub;
import com.dorrafen.www.data.framework.config.Variables;
import com.dorrafen.www.data.model.ConfirmSignResponseModel;
import com.dorrafen.www.data.model.RegisterAndSignResponseModel;
import com.dorrafen.www.data.request.ConfirmSignRequest;
import com.dorrafen.www.data.request.RegisterAndSignRequest;
import com.yj.www.frameworks.app.BaseAppContext;
import com.yj.www.frameworks.request.BaseRequest;
import com.yj.www.frameworks.request.RequestManager;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Shared base: the open API stand-in on an ephemeral 127.0.0.1 port, Variables pointed at it with the
 * partner of the manifest meta-data (as AppContext sets them), and a way to send a request through
 * RequestManager and wait on the main looper until it stops.
 * The library runs under a plain Application, as in a host app that wires it up itself.
 */
@Config(application = Application.class)
public abstract class OpenApiTest {
    protected OpenApiStub stub;

    @Before
    public void startStandIn() throws Exception {
        stub = new OpenApiStub(OpenApiStub.PARTNER_ID, OpenApiStub.SECRET_KEY);
        stub.start(0);
        Variables.OPENAPI_GATEWAY_URL = stub.getGatewayUrl();
        Variables.OPENAPI_PARTNER_ID = OpenApiStub.PARTNER_ID;
        Variables.OPENAPI_SECURITY_KEY = OpenApiStub.SECRET_KEY;
        BaseAppContext.setInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopStandIn() {
        stub.stop();
    }

    /** enqueues the request and idles the main looper until its stop listener fires (after the listeners) */
    protected void send(BaseRequest<?> request) throws InterruptedException {
        final boolean[] stopped = {false};
        request.setOnRequestStopListener(() -> stopped[0] = true);
        RequestManager.addRequest(request, this);
        long end = System.currentTimeMillis() + 20000;
        while (!stopped[0]) {
            if (System.currentTimeMillis() > end) {
                fail("no reply from " + request.getUrl());
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** the pay password as PasswordUtil sends it */
    protected static String password(String plain) {
        return AppSecretTool2.entryPassword(Variables.OPENAPI_SECURITY_KEY, plain);
    }

    /** binds the user's first card (pay password 135790) through the requests; returns its pact number */
    protected String bindCard(String user, String card, String mobile) throws Exception {
        Reply<RegisterAndSignResponseModel> sign = new Reply<>();
        send(RegisterAndSignRequest.create(user, card, "张三", "11010519491231002X", "2030-01-01", mobile, "M",
                "中国", "身份证", null, null, "COMPUTER", null, null, null, null, sign, sign));
        String pactNo = sign.response.getPactNo();
        Reply<ConfirmSignResponseModel> confirm = new Reply<>();
        send(ConfirmSignRequest.create(pactNo, user, password("135790"), stub.getSmsCode(pactNo), confirm, confirm));
        return pactNo;
    }

    /** what a request's listener and error listener received */
    public static class Reply<T> implements Response.Listener<T>, Response.ErrorListener {
        public T response;
        public VolleyError error;

        @Override
        public void onResponse(T response) {
            this.response = response;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            this.error = error;
        }
    }
}
