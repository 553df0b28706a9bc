package com.talraro.dayoubang.stub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The mall stand-in's rules, over HTTP as the app sends them: a form POST with one field "json". */
public class MallServerTest {
	static final String RESTAURANT = "13800000000", FROZEN = "13800000002", DISTRIBUTOR = "13900000000";

	private final ByteArrayOutputStream console = new ByteArrayOutputStream();
	private MallServer server;

	/** code, decoded data and session cookie of one reply */
	static class Reply {
		int code;
		JsonArray data;
		String cookie;
		int headers;

		JsonObject first() {
			return data.get(0).getAsJsonObject();
		}
	}

	@Before
	public void start() throws Exception {
		server = new MallServer(0, new PrintStream(console, true, "UTF-8"));
	}

	@After
	public void stop() {
		server.stop();
	}

	private Reply post(String path, String json, String cookie) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/api/app/" + path).openConnection();
		c.setRequestMethod("POST");
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		if (cookie != null) c.setRequestProperty("Cookie", cookie);
		try (OutputStream out = c.getOutputStream()) {
			out.write(("json=" + URLEncoder.encode(json, "UTF-8")).getBytes(StandardCharsets.UTF_8));
		}
		assertEquals(200, c.getResponseCode());
		Reply r = new Reply();
		try (InputStream in = c.getInputStream()) {
			JsonObject body = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
					.getAsJsonObject();
			r.code = body.get("code").getAsInt();
			r.data = JsonParser.parseString(URLDecoder.decode(body.get("data").getAsString(), "UTF-8"))
					.getAsJsonArray();
		}
		String setCookie = c.getHeaderField("Set-Cookie");
		r.cookie = setCookie == null ? null : setCookie.split(";")[0];
		r.headers = c.getHeaderFields().size();
		return r;
	}

	private Reply login(String user, String password) throws Exception {
		return post("login", "{\"username\":\"" + user + "\",\"password\":\"" + password + "\"}", null);
	}

	private String smsCode(String phone) throws Exception {
		Matcher m = Pattern.compile("SMS to " + phone + ": verification code (\\d{6})")
				.matcher(console.toString("UTF-8"));
		String code = null;
		while (m.find()) code = m.group(1);
		return code;
	}

	@Test
	public void loginRefusesWrongPasswordAndFrozenUser() throws Exception {
		assertEquals(10002, login(RESTAURANT, "654321").code);
		assertEquals(10003, login(FROZEN, "123456").code);
		assertEquals(10001, login("13812345678", "123456").code);

		Reply ok = login(RESTAURANT, "123456");
		assertEquals(10000, ok.code);
		assertEquals("restaurant", ok.first().get("type").getAsString());
		assertNotNull(ok.cookie);
		assertTrue(ok.headers >= 2);
		assertEquals(10000, post("restaurant/show", "", ok.cookie).code);
		assertEquals(50003, post("restaurant/show", "", null).code);
	}

	@Test
	public void registerNeedsTheCodeItSentAndRefusesARegisteredNumber() throws Exception {
		String phone = "13811112222";
		String register = "{\"username\":\"" + phone + "\",\"verifyCode\":\"%s\",\"password\":\"abcdef\"}";
		assertEquals(10006, post("user/register", String.format(register, "000000"), null).code);
		assertEquals(10007, post("restaurant/register_send_message", "{\"username\":\"" + RESTAURANT + "\"}", null).code);

		assertEquals(10000, post("restaurant/register_send_message", "{\"username\":\"" + phone + "\"}", null).code);
		String code = smsCode(phone);
		assertNotNull(code);
		String wrong = code.equals("000000") ? "000001" : "000000";
		assertEquals(10005, post("user/register", String.format(register, wrong), null).code);
		assertEquals(10000, post("user/register", String.format(register, code), null).code);

		assertEquals(10007, post("user/register", String.format(register, code), null).code);
		Reply user = login(phone, "abcdef");
		assertEquals(10000, user.code);
		assertEquals("10.00", post("restaurant/find_restaurant_voucher", "", user.cookie).first().get("voucher").getAsString());
	}

	@Test
	public void orderMovesAlongItsStatusMachineAndRefusesAStaleVersion() throws Exception {
		String restaurant = login(RESTAURANT, "123456").cookie;
		String distributor = login(DISTRIBUTOR, "123456").cookie;
		String create = "{\"productList\":[{\"productId\":\"%s\",\"number\":%d}],\"address\":\"建国路88号\","
				+ "\"areaId\":\"110105\",\"username\":\"张三\",\"userPhone\":\"13800000000\",\"payType\":\"CASH_DELIVERY\"}";
		assertEquals(30004, post("order/create", String.format(create, "P001", 1), restaurant).code);
		assertEquals(30002, post("order/create", String.format(create, "P025", 5), restaurant).code);

		Reply created = post("order/create", String.format(create, "P001", 2), restaurant);
		assertEquals(10000, created.code);
		JsonObject order = created.first();
		String id = order.get("orderId").getAsString();
		assertEquals("待付款", order.get("orderStatus").getAsString());
		String v1 = order.get("version").getAsString();

		String byVersion = "{\"orderId\":\"" + id + "\",\"version\":\"%s\"}";
		assertEquals(20001, post("order/receive", String.format(byVersion, v1), restaurant).code);
		String cash = "{\"orderId\":\"" + id + "\",\"version\":\"%s\",\"payType\":\"CASH_DELIVERY\"}";
		assertEquals(20001, post("order/result_url", String.format(cash, "0"), restaurant).code);
		assertEquals(10000, post("order/result_url", String.format(cash, v1), restaurant).code);
		assertEquals(20001, post("order/result_url", String.format(cash, v1), restaurant).code);

		JsonObject listed = post("order/distribution_list", "{\"page\":\"1\",\"status\":\"1\"}", distributor).first()
				.get("data").getAsJsonArray().get(0).getAsJsonObject();
		assertEquals("待配送", listed.get("orderStatus").getAsString());
		String v2 = listed.get("version").getAsString();
		String assign = "{\"orderId\":\"" + id + "\",\"version\":\"%s\",\"deliveryStaffId\":\"S1\"}";
		assertEquals(20001, post("distribution/distribution", String.format(assign, v1), distributor).code);
		assertEquals(10000, post("distribution/distribution", String.format(assign, v2), distributor).code);
		assertEquals(20001, post("order/delete", String.format(byVersion, String.valueOf(Integer.parseInt(v2) + 1)),
				restaurant).code);
		assertEquals(10000, post("order/receive", String.format(byVersion, Integer.parseInt(v2) + 1), restaurant).code);

		JsonObject done = post("order/list", "{\"page\":\"1\",\"status\":\"7\"}", restaurant).first().get("data")
				.getAsJsonArray().get(0).getAsJsonObject();
		assertEquals(id, done.get("orderId").getAsString());
		assertEquals("王五", done.get("deliveryName").getAsString());
		assertEquals(20001, post("order/returns", String.format(byVersion, done.get("version").getAsString()), restaurant).code);
	}
}
