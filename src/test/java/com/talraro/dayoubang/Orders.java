package com.talraro.dayoubang;

import static org.junit.Assert.assertEquals;

import com.abmine.util.Md5Util;
import com.dorrafen.openapi.stub.OpenApiStub;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Puts orders and refunds into the mall stand-in over HTTP, as the restaurant and the distributor would
 * (a form POST with one field "json"), so that the distributor's screens have something to show.
 */
public final class Orders {
    private final Session session;
    private final String restaurant, distributor;

    public Orders(Session session) throws Exception {
        this.session = session;
        restaurant = login(Session.RESTAURANT);
        distributor = login(Session.DISTRIBUTOR);
    }

    private String login(String user) throws Exception {
        return post(null, "login", "{\"username\":\"" + user + "\",\"password\":\"" + Session.PASSWORD + "\"}")[0];
    }

    /** Returns {cookie, decoded data}; fails unless the reply's code is 10000. */
    private String[] post(String cookie, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(session.mall.url() + "/api/app/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        if (cookie != null) c.setRequestProperty("Cookie", cookie);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("json=" + URLEncoder.encode(json, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            JsonObject body = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject();
            assertEquals(path + " " + json, 10000, body.get("code").getAsInt());
            String setCookie = c.getHeaderField("Set-Cookie");
            return new String[] {setCookie == null ? cookie : setCookie.split(";")[0],
                    URLDecoder.decode(body.get("data").getAsString(), "UTF-8")};
        }
    }

    private JsonObject first(String data) {
        return JsonParser.parseString(data).getAsJsonArray().get(0).getAsJsonObject();
    }

    /** n orders of the restaurant paid cash on delivery, so waiting for delivery; their ids, oldest first. */
    public List<String> cash(int n) throws Exception {
        List<String> ids = new ArrayList<String>();
        for (int i = 0; i < n; i++) {
            JsonObject o = first(post(restaurant, "order/create", "{\"productList\":[{\"productId\":\"P003\",\"number\":1}],"
                    + "\"address\":\"建国路88号\",\"areaId\":\"110105\",\"username\":\"张三\",\"userPhone\":\"13800000000\","
                    + "\"payType\":\"CASH_DELIVERY\"}")[1]);
            String id = o.get("orderId").getAsString();
            post(restaurant, "order/result_url", "{\"orderId\":\"" + id + "\",\"version\":\"" + o.get("version").getAsString()
                    + "\",\"payType\":\"CASH_DELIVERY\"}");
            ids.add(id);
        }
        return ids;
    }

    /**
     * An order of the restaurant paid online: its trade made at the gateway stand-in as PaymentManager makes it,
     * set paid there (the stand-in never pays one itself), and reported back (result_url, code 200). Its id.
     */
    public String online(OpenApiStub gateway) throws Exception {
        JsonObject o = first(post(restaurant, "order/create", "{\"productList\":[{\"productId\":\"P003\",\"number\":1}],"
                + "\"address\":\"建国路88号\",\"areaId\":\"110105\",\"username\":\"张三\",\"userPhone\":\"13800000000\","
                + "\"payType\":\"ONLINE_PAYMENT\"}")[1]);
        String swiftNumber = o.get("swiftNumber").getAsString();
        TreeMap<String, String> form = new TreeMap<String, String>(Map.of("service", "createTradeOrder", "partnerId",
                OpenApiStub.PARTNER_ID, "sellerUserId", OpenApiStub.PARTNER_ID, "orderNo", swiftNumber, "signType", "MD5",
                "tradeAmount", o.get("sendTotal").getAsString(), "tradeName", "交易订单", "currency", "CNY"));
        StringBuilder signed = new StringBuilder(), body = new StringBuilder();
        for (Map.Entry<String, String> e : form.entrySet()) {
            signed.append(signed.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            body.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8")).append('&');
        }
        body.append("sign=").append(Md5Util.md5(signed + OpenApiStub.SECRET_KEY));
        HttpURLConnection c = (HttpURLConnection) new URL(gateway.getGatewayUrl()).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        String tradeNo;
        try (InputStream in = c.getInputStream()) {
            tradeNo = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject()
                    .get("tradeNo").getAsString();
        }
        gateway.getTrade(tradeNo).tradeStatus = "TRADE_FINISHED";
        String id = o.get("orderId").getAsString();
        post(restaurant, "order/result_url", "{\"orderId\":\"" + id + "\",\"version\":\"" + o.get("version").getAsString()
                + "\",\"payType\":\"ONLINE_PAYMENT\",\"tradeNo\":\"" + tradeNo + "\",\"orderNo\":\"" + swiftNumber
                + "\",\"resultCode\":\"200\"}");
        return id;
    }

    /** The order as the distributor's list shows it. */
    public JsonObject order(String id) throws Exception {
        JsonArray data = first(post(distributor, "order/distribution_list", "{\"page\":\"1\",\"orderId\":\"" + id + "\"}")[1])
                .getAsJsonArray("data");
        return data.get(0).getAsJsonObject();
    }

    /** The distributor sends a waiting order out with delivery person S1 (王五). */
    public void assign(String id) throws Exception {
        post(distributor, "distribution/distribution", "{\"orderId\":\"" + id + "\",\"version\":\""
                + order(id).get("version").getAsString() + "\",\"deliveryStaffId\":\"S1\"}");
    }

    /** The restaurant returns the whole order: a refund waiting for pick-up. */
    public void returns(String id) throws Exception {
        post(restaurant, "order/returns", "{\"orderId\":\"" + id + "\",\"version\":\"" + order(id).get("version").getAsString()
                + "\",\"productList\":[{\"productId\":\"P003\",\"number\":1}]}");
    }

    /** The refund of the order, as the distributor's refund list shows it. */
    public JsonObject refund(String id) throws Exception {
        return first(post(distributor, "refund/list", "{\"page\":\"1\",\"orderId\":\"" + id + "\"}")[1])
                .getAsJsonArray("data").get(0).getAsJsonObject();
    }

    /** The distributor picks up the returned goods with S1: the refund then waits for its money. */
    public void pickUp(String id) throws Exception {
        JsonObject r = refund(id);
        post(distributor, "refund/get_goods", "{\"refundId\":\"" + r.get("refundId").getAsString() + "\",\"version\":\""
                + r.get("version").getAsString() + "\",\"deliveryStaffId\":\"S1\"}");
    }

    /** The texts of the visible TextViews under v, one a line: what the screen shows there. */
    public static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** Whether the stand-in recorded a call of path that succeeded and carried each of the "key":"value" parts. */
    public boolean logged(String path, String... parts) {
        for (String line : session.log().split("\n")) {
            boolean all = line.startsWith("[mall] /api/app/" + path + " {") && line.endsWith("-> 10000");
            for (String part : parts) all &= line.contains(part);
            if (all) return true;
        }
        return false;
    }
}
