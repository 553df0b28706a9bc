package com.dorrafen.www.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.android.volley.ParseError;
import com.dorrafen.appsecretkey.AppSecretTool2;
import com.dorrafen.openapi.stub.OpenApiStub;
import com.dorrafen.www.data.framework.config.Variables;
import com.dorrafen.www.data.framework.exception.ValidKeyException;
import com.dorrafen.www.data.framework.request.chains.AllKeysValidOnBeforeProcessResultListener;
import com.dorrafen.www.data.framework.request.chains.OnBeforeProcessResultListener;
import com.dorrafen.www.data.framework.request.chains.SepecifyValidOnBeforeProcessResultListener;
import com.dorrafen.www.data.model.QueryPartnerConfigResponseModel;
import com.dorrafen.www.data.request.QueryPartnerConfigRequest;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Requests go out signed; replies are taken only when their sign checks out. */
@RunWith(RobolectricTestRunner.class)
public class SignedRequestTest extends OpenApiTest {

    @Test
    public void requestCarriesProtocolFieldsAndSignAndItsCheckedReplyIsParsed() throws Exception {
        Reply<QueryPartnerConfigResponseModel> reply = new Reply<>();
        send(QueryPartnerConfigRequest.create(reply, reply));

        Map<String, String> sent = stub.getExchanges().get(0).request;
        assertEquals("mpayPFQueryPartnerConfirg", sent.get("service"));
        assertEquals(OpenApiStub.PARTNER_ID, sent.get("partnerId"));
        assertTrue(sent.get("orderNo").matches("\\d{17}"));
        assertEquals("1.0", sent.get("version"));
        assertEquals("MD5", sent.get("signType"));
        assertTrue(sent.get("sign").matches("[0-9a-f]{32}"));
        assertFalse(sent.containsKey("secretKey"));
        assertNull(reply.error);
        assertEquals("EXECUTE_SUCCESS", reply.response.getResultCode());
        assertEquals("500.00", reply.response.getBaseAmount());
        assertEquals("50000.00", reply.response.getSingleMaxAmount());
    }

    @Test
    public void signIsMd5OfSortedNonEmptyPlainFieldsWithKeyAppended() throws Exception {
        JSONObject json = new JSONObject("{service:mpayPFPay,nfcPay:false,start:0,tradeNo:T1,partnerId:P1,orderNo:'20240101123456789'}");
        assertEquals("a5a50301fa0ecbda7241a1204412f7c1", AppSecretTool2.signWithKey(json.toString(), null, "KEY"));

        // the sign itself, empty values, nested objects and arrays take no part
        json.put("sign", "x").put("memo", "").put("cardList", new JSONArray("[{a:1}]")).put("extra", new JSONObject("{b:2}"));
        assertEquals("a5a50301fa0ecbda7241a1204412f7c1", AppSecretTool2.signWithKey(json.toString(), null, "KEY"));
        assertEquals(AppSecretTool2.signWithKey("{tradeNo:T1}", null, "KEY"),
                AppSecretTool2.signWithKey(json.toString(), new String[]{"tradeNo"}, "KEY"));
    }

    @Test
    public void requestSignedWithAnotherKeyIsRefusedAndSoIsTheReply() throws Exception {
        Variables.OPENAPI_SECURITY_KEY = "not-the-partner-key";
        Reply<QueryPartnerConfigResponseModel> reply = new Reply<>();
        send(QueryPartnerConfigRequest.create(reply, reply));

        assertEquals("Unauthenticated", new JSONObject(stub.getExchanges().get(0).reply).getString("resultCode"));
        assertNull(reply.response);
        assertTrue(reply.error instanceof ParseError);
        assertTrue(reply.error.getCause() instanceof ValidKeyException);
        assertEquals("验签失败", reply.error.getCause().getMessage());
    }

    @Test
    public void replyAlteredAfterSigningFailsTheChecks() throws Exception {
        Reply<QueryPartnerConfigResponseModel> reply = new Reply<>();
        send(QueryPartnerConfigRequest.create(reply, reply));
        String body = stub.getExchanges().get(0).reply;
        AllKeysValidOnBeforeProcessResultListener allKeys = new AllKeysValidOnBeforeProcessResultListener(OpenApiStub.SECRET_KEY);
        SepecifyValidOnBeforeProcessResultListener specify =
                new SepecifyValidOnBeforeProcessResultListener(OpenApiStub.SECRET_KEY, QueryPartnerConfigResponseModel.class);
        assertTrue(allKeys.onBefore(body));
        assertTrue(specify.onBefore(body));

        String altered = new JSONObject(body).put("singleMaxAmount", "99999999.00").toString();
        assertRefused(allKeys, altered);
        assertRefused(specify, altered);

        // a field the model does not declare is lost in the model's round trip, so even a good sign fails there
        JSONObject extra = new JSONObject(body).put("imageVersion", "1");
        extra.put("sign", AppSecretTool2.signWithKey(extra.toString(), null, OpenApiStub.SECRET_KEY));
        assertTrue(allKeys.onBefore(extra.toString()));
        assertRefused(specify, extra.toString());

        assertRefused(allKeys, "not json");
        assertRefused(new AllKeysValidOnBeforeProcessResultListener(OpenApiStub.SECRET_KEY),
                new JSONObject(body).put("sign", "").toString());
    }

    @Test
    public void aListenerSayingNoDiscardsTheReply() throws Exception {
        Reply<QueryPartnerConfigResponseModel> before = new Reply<>();
        QueryPartnerConfigRequest request = QueryPartnerConfigRequest.create(before, before);
        request.addOnBeforeProcessResultListener(data -> false);
        send(request);
        assertNull(before.response);
        assertTrue(before.error.getCause() instanceof IllegalArgumentException);

        Reply<QueryPartnerConfigResponseModel> after = new Reply<>();
        request = QueryPartnerConfigRequest.create(after, after);
        request.addOnAfterProcessResultListener(model -> !"EXECUTE_SUCCESS".equals(model.getResultCode()));
        send(request);
        assertNull(after.response);
        assertTrue(after.error.getCause() instanceof IllegalArgumentException);
    }

    private static void assertRefused(OnBeforeProcessResultListener check, String body) {
        try {
            check.onBefore(body);
            fail("accepted " + body);
        } catch (ValidKeyException e) {
            assertEquals("验签失败", e.getMessage());
        }
    }
}
