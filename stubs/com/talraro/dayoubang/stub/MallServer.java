/*
 * Stand-in for the mall backend that the app calls through ApiRequests (base URL ApiRequests.getBaseUrl(),
 * whose default "http://m.mall.example" is no real host), and for the SMS gateway behind its verification
 * codes: codes are generated here and printed on the console instead of being sent.
 * Every call is a form POST with one field "json" (the request bean as JSON; the certificate upload is a
 * multipart field "files"); every reply is {"code":..,"data":"<URL-encoded JSON array>"}, 10000 for
 * success, otherwise one of the codes DybApplication.showErrorMessage knows. Login sets a session cookie.
 * Its state lives in memory, loaded at start from mall-seed.json beside this file; pictures are drawn
 * and served here (/pic/..), uploaded files are kept and served back (/files/..).
 * Start: java -cp <classes:gson> com.talraro.dayoubang.stub.MallServer <port> [<newer versionCode> <.apk file>]
 *   (binds 127.0.0.1; with the two more arguments it offers that .apk as the newer version)
 */
package com.talraro.dayoubang.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class MallServer {
	static final int OK = 10000, NO_USER = 10001, BAD_PASSWORD = 10002, FROZEN = 10003, LOGIN_FAILED = 10004,
			BAD_CODE = 10005, NO_CODE = 10006, REGISTERED = 10007, FAILED = 20001, NO_PRODUCT = 20002,
			NO_ORDER = 30001, AREA_MISMATCH = 30002, BAD_ADDRESS = 30003, BAD_QUANTITY = 30004, IN_CART = 40001,
			NO_RESTAURANT = 50001, OLD_PASSWORD = 50002, NO_INFO = 50003, OLD_PASSWORD_DIS = 60002;
	static final int PAGE_SIZE = 10;
	static final String REAL_TIME_INFO = "/api/app/china_tme/get_real_time_info";
	static final long CODE_TTL = 10 * 60 * 1000L;
	static final String[][] ORDER_STATUS = { { "1", "待配送" }, { "2", "已送达" }, { "3", "退货，待上门取货" },
			{ "5", "配送中" }, { "6", "待付款" }, { "7", "已完成" }, { "8", "待退款" }, { "9", "已退货退款" } };
	static final String[][] RESTAURANT_TYPE = { { "MESS", "企事业单位机关食堂" }, { "CHAIN", "连锁餐饮" },
			{ "CANTEEN", "中小餐馆" }, { "OTHER", "其他" } };

	// ---- state, as in mall-seed.json ----
	static class Seed {
		List<User> users;
		List<Area> areas;
		List<Product> products;
		List<Banner> banners;
		JsonArray realTimeInfo;
		JsonObject version;
		String voucherRule;
		String registerGift;
	}

	static class User {
		String id, username, password, type;
		boolean frozen;
		String payPassword;
		// restaurant
		String name, contact, restaurantType, areaId, address, roleName;
		List<String> certificates = new ArrayList<String>();
		List<Address> addresses = new ArrayList<Address>();
		List<Voucher> vouchers = new ArrayList<Voucher>();
		Map<String, Integer> cart = new LinkedHashMap<String, Integer>();
		Map<String, String> cartDates = new HashMap<String, String>();
		// distributor
		String distributionName;
		List<Staff> staff = new ArrayList<Staff>();
	}

	static class Area {
		String id, name, parentId;
	}

	static class Product {
		String id, name, standard, price, description;
		int stockQuantity, minimumQuantity, salesVolume;
		List<String> supplyAreaIds, pics;
	}

	static class Banner {
		String type, imageUrl, url;
	}

	static class Address {
		String id;
		int version;
		String contact, callPhone, areaId, address;
		boolean isDefault;
	}

	static class Staff {
		String id;
		int version;
		String name, mobile, status;
	}

	static class Voucher {
		String id;
		int version;
		String voucherDescription, voucherPrice, voucherStatus, createdDate;
	}

	static class Line {
		String id, productId, productName, productPic, standard, price;
		int size;
	}

	static class Order {
		String orderId, swiftNumber, tradeNumber, payType, sendTotal, createdDate, contact, callPhone, address,
				areaId, invoice, deliveryName, deliveryMobile, deliveryDate;
		int version = 1, status;
		User user, distributor;
		List<Line> lines = new ArrayList<Line>();
	}

	static class Refund {
		String refundId, total, createdDate;
		int version = 1, status;
		Order order;
		List<Line> lines = new ArrayList<Line>();
	}

	static class Code {
		String code;
		long sentAt;
	}

	/** A refusal with one of the codes the app knows. */
	static class Refused extends RuntimeException {
		final int code;

		Refused(int code, String message) {
			super(message);
			this.code = code;
		}
	}

	/** One request: its json field (or multipart file), the session's user and the reply's cookie. */
	static class Call {
		JsonObject in = new JsonObject();
		byte[] file;
		String fileName;
		User user;
		String setCookie;
	}

	private final Gson gson = new Gson();
	private final SecureRandom random = new SecureRandom();
	private final PrintStream console;
	private final HttpServer server;
	private final Map<String, Function<Call, Object>> routes = new HashMap<String, Function<Call, Object>>();
	private final Seed seed;
	private final Map<String, User> sessions = new HashMap<String, User>();
	private final Map<String, Code> registerCodes = new HashMap<String, Code>();
	private final Map<String, Code> retrieveCodes = new HashMap<String, Code>();
	private final List<Order> orders = new ArrayList<Order>();
	private final List<Refund> refunds = new ArrayList<Refund>();
	private final Map<String, byte[]> files = new ConcurrentHashMap<String, byte[]>(); // also read by GETs
	private int sequence = 100;

	public MallServer(int port, PrintStream console) throws IOException {
		this.console = console;
		InputStream seedIn = MallServer.class.getResourceAsStream("mall-seed.json");
		if (seedIn == null) {
			throw new IOException("mall-seed.json is not on the class path");
		}
		try (InputStreamReader r = new InputStreamReader(seedIn, StandardCharsets.UTF_8)) {
			seed = gson.fromJson(r, Seed.class);
		}
		for (User u : seed.users) {
			if (u.certificates == null) u.certificates = new ArrayList<String>();
			if (u.addresses == null) u.addresses = new ArrayList<Address>();
			if (u.vouchers == null) u.vouchers = new ArrayList<Voucher>();
			if (u.staff == null) u.staff = new ArrayList<Staff>();
			u.cart = new LinkedHashMap<String, Integer>();
			u.cartDates = new HashMap<String, String>();
		}
		route();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.setExecutor(Executors.newCachedThreadPool(runnable -> {
			Thread t = new Thread(runnable, "mall-server");
			t.setDaemon(true);
			return t;
		}));
		server.start();
		console.println("[mall] listening on " + url());
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** Start: port, and optionally a newer version to offer: its number and its .apk file. */
	public static void main(String[] args) throws IOException {
		MallServer mall = new MallServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080, System.out);
		if (args.length > 2) {
			File apk = new File(args[2]);
			mall.release(Integer.parseInt(args[1]), args[1], mall.serve(apk.getName(), Files.readAllBytes(apk.toPath())));
		}
	}

	/** Serves the content under /files/name (as the upload does); returns its URL. */
	public String serve(String name, byte[] content) {
		files.put(name, content);
		return url() + "/files/" + name;
	}

	/** Makes this the version that version/search answers, as publishing a release would. */
	public synchronized void release(int number, String name, String url) {
		seed.version = obj("id", String.valueOf(++sequence), "dybVersionNumber", number, "dybVersionName", name,
				"url", url, "remark", "新版本 " + name, "createdDate", now(), "version", 1);
	}

	// ---- HTTP ----

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			if ("GET".equals(ex.getRequestMethod())) {
				serveFile(ex, path);
				return;
			}
			Function<Call, Object> route = routes.get(path);
			if (route == null && !path.equals(REAL_TIME_INFO)) {
				send(ex, 404, "text/plain", ("no such endpoint: " + path).getBytes(StandardCharsets.UTF_8), null);
				return;
			}
			JsonObject reply = new JsonObject();
			Call call = new Call();
			int code = OK;
			String message = "ok";
			Object data;
			synchronized (this) {
				try {
					read(ex, call);
					data = route == null ? seed.realTimeInfo : route.apply(call);
				} catch (Refused r) {
					code = r.code;
					message = r.getMessage();
					data = new JsonArray();
				}
			}
			console.println("[mall] " + path + " " + call.in + " -> " + code);
			if (route == null) {
				// the price board's reply has no code: {queryDate, data}
				reply.addProperty("queryDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
			} else {
				reply.addProperty("code", code);
				reply.addProperty("message", message);
			}
			reply.addProperty("data", URLEncoder.encode(gson.toJson(data), "UTF-8"));
			send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8),
					call.setCookie);
		} catch (RuntimeException e) {
			e.printStackTrace(console);
			send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8), null);
		}
	}

	private void read(HttpExchange ex, Call call) throws IOException {
		byte[] body = readAll(ex.getRequestBody());
		String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
		if (type.startsWith("multipart/form-data")) {
			readMultipart(call, body, type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", ""));
		} else {
			for (String pair : new String(body, StandardCharsets.ISO_8859_1).split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0 && "json".equals(pair.substring(0, eq))) {
					String json = URLDecoder.decode(pair.substring(eq + 1), "UTF-8").trim();
					if (json.length() > 0) {
						try {
							call.in = JsonParser.parseString(json).getAsJsonObject();
						} catch (RuntimeException e) {
							throw new Refused(FAILED, "json is not a JSON object");
						}
					}
				}
			}
		}
		String cookies = ex.getRequestHeaders().getFirst("Cookie");
		if (cookies != null) {
			for (String c : cookies.split(";")) {
				String[] kv = c.trim().split("=", 2);
				if (kv.length == 2 && "JSESSIONID".equals(kv[0])) call.user = sessions.get(kv[1]);
			}
		}
	}

	private void readMultipart(Call call, byte[] body, String boundary) {
		byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		int at = indexOf(body, delimiter, 0);
		while (at >= 0) {
			int headersStart = at + delimiter.length + 2;
			int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
			int next = indexOf(body, delimiter, headersStart);
			if (headersEnd < 0 || next < 0) break;
			String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
			if (headers.contains("name=\"files\"")) {
				call.file = Arrays.copyOfRange(body, headersEnd + 4, next - 2);
				int fn = headers.indexOf("filename=\"");
				call.fileName = fn < 0 ? "file" : headers.substring(fn + 10, headers.indexOf('"', fn + 10));
			}
			at = next;
		}
	}

	private static int indexOf(byte[] data, byte[] part, int from) {
		outer: for (int i = from; i <= data.length - part.length; i++) {
			for (int j = 0; j < part.length; j++) {
				if (data[i + j] != part[j]) continue outer;
			}
			return i;
		}
		return -1;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0;) out.write(buf, 0, n);
		return out.toByteArray();
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body, String cookie) throws IOException {
		ex.getResponseHeaders().add("Content-Type", type);
		if (cookie != null) ex.getResponseHeaders().add("Set-Cookie", cookie);
		ex.sendResponseHeaders(status, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	/** Pictures of products and banners are drawn here (one colour per name); uploads are served back. */
	private void serveFile(HttpExchange ex, String path) throws IOException {
		byte[] body;
		String type = "image/png";
		if (path.startsWith("/pic/") && path.endsWith(".png")) {
			String name = path.substring(5, path.length() - 4);
			BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
			Graphics2D g = img.createGraphics();
			g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.9f));
			g.fillRect(0, 0, 240, 240);
			g.dispose();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ImageIO.write(img, "png", out);
			body = out.toByteArray();
		} else if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
			body = files.get(path.substring(7));
			type = path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/jpeg";
		} else {
			send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8), null);
			return;
		}
		send(ex, 200, type, body, null);
	}

	// ---- endpoints ----

	private void route() {
		String a = "/api/app/";
		routes.put(a + "restaurant/register_send_message", this::registerSendMessage);
		routes.put(a + "user/register", this::register);
		routes.put(a + "login", this::login);
		routes.put(a + "restaurant/retrieve_pwd_send_message", this::retrieveSendMessage);
		routes.put(a + "restaurant/retrieve_pwd", this::retrievePassword);
		routes.put(a + "restaurant/reset_pwd", this::resetPassword);
		routes.put(a + "restaurant/reset_pay_pwd", this::resetPayPassword);
		routes.put(a + "restaurant/show", c -> list(restaurantJson(restaurant(c))));
		routes.put(a + "restaurant/edit", this::editRestaurant);
		routes.put("/app/api/file/upload", this::upload);
		routes.put(a + "version/search", c -> list(seed.version));
		routes.put(a + "preferential/search", this::banners);
		routes.put(a + "product/search", this::searchProducts);
		routes.put(a + "area/search_children", this::areaChildren);
		routes.put(a + "product/show_all", this::settlement);
		routes.put(a + "shop_cart/list", this::cartList);
		routes.put(a + "shop_cart/create", this::cartCreate);
		routes.put(a + "shop_cart/remove", this::cartRemove);
		routes.put(a + "restaurant/address_list", c -> addressList(restaurant(c)));
		routes.put(a + "restaurant/address_create", this::addressCreate);
		routes.put(a + "restaurant/address_edit", this::addressEdit);
		routes.put(a + "restaurant/address_delete", this::addressDelete);
		routes.put(a + "restaurant/address_set_default", this::addressSetDefault);
		routes.put(a + "order/create", this::orderCreate);
		routes.put(a + "order/result_url", this::orderResult);
		routes.put(a + "order/update_swift_number", this::updateSwiftNumber);
		routes.put(a + "order/list", this::orderList);
		routes.put(a + "order/delete", this::orderDelete);
		routes.put(a + "order/receive", c -> move(ownOrder(c), c, 7, 2, 5));
		routes.put(a + "order/returns", this::orderReturns);
		routes.put(a + "restaurant/find_restaurant_voucher", this::vouchers);
		routes.put(a + "order/distribution_list", this::distributionList);
		routes.put(a + "distribution/distribution", this::assignDelivery);
		routes.put(a + "order/delivery", this::deliver);
		routes.put(a + "refund/list", this::refundList);
		routes.put(a + "refund/get_goods", this::getGoods);
		routes.put(a + "refund/change_refund_with_cash_delivery", this::cashRefund);
		routes.put(a + "refund/change_order_status_with_notify", this::refundNotified);
		routes.put(a + "distribution/show", c -> list(obj("distributionName", distributor(c).distributionName,
				"userName", distributor(c).username)));
		routes.put(a + "delivery/list", c -> staffList(distributor(c)));
		routes.put(a + "delivery/create", this::staffCreate);
		routes.put(a + "delivery/edit", this::staffEdit);
		routes.put(a + "delivery/delete", this::staffToggle);
	}

	// account

	private Object registerSendMessage(Call c) {
		String phone = phone(c, "username");
		check(findUser(phone) == null, REGISTERED, "number already registered");
		sendCode(registerCodes, phone);
		return list();
	}

	private Object register(Call c) {
		String phone = phone(c, "username");
		check(findUser(phone) == null, REGISTERED, "number already registered");
		useCode(registerCodes, phone, str(c, "verifyCode"));
		String password = required(c, "password");
		User u = new User();
		u.id = "U" + (++sequence);
		u.username = phone;
		u.password = password;
		u.type = "restaurant";
		u.roleName = "餐馆";
		Voucher gift = new Voucher();
		gift.id = "V" + (++sequence);
		gift.version = 1;
		gift.voucherDescription = "GIVE";
		gift.voucherPrice = seed.registerGift;
		gift.voucherStatus = "PLUS";
		gift.createdDate = now();
		u.vouchers.add(gift);
		seed.users.add(u);
		console.println("[mall] registered " + phone + (str(c, "extension").isEmpty() ? ""
				: " (invited by " + str(c, "extension") + ")"));
		return list();
	}

	private Object login(Call c) {
		String name = str(c, "username"), password = str(c, "password");
		check(!name.isEmpty() && !password.isEmpty(), LOGIN_FAILED, "username and password required");
		User u = findUser(name);
		check(u != null, NO_USER, "no such user");
		check(u.password.equals(password), BAD_PASSWORD, "wrong password");
		check(!u.frozen, FROZEN, "user frozen");
		String session = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
		sessions.put(session, u);
		c.setCookie = "JSESSIONID=" + session + "; Path=/; HttpOnly";
		return list(obj("id", u.id, "username", u.username, "type", u.type));
	}

	private Object retrieveSendMessage(Call c) {
		String phone = phone(c, "username");
		check(findUser(phone) != null, NO_USER, "no such user");
		sendCode(retrieveCodes, phone);
		return list();
	}

	private Object retrievePassword(Call c) {
		User u = findUser(str(c, "username"));
		check(u != null, NO_USER, "no such user");
		useCode(retrieveCodes, u.username, str(c, "verifyCodes"));
		u.password = required(c, "password");
		return list();
	}

	private Object resetPassword(Call c) {
		User u = loggedIn(c);
		check(u.password.equals(str(c, "oldPassword")), "distribution".equals(u.type) ? OLD_PASSWORD_DIS
				: OLD_PASSWORD, "old password wrong");
		u.password = required(c, "newPassword");
		return list();
	}

	private Object resetPayPassword(Call c) {
		User u = loggedIn(c);
		useCode(retrieveCodes, u.username, str(c, "verifyCodes"));
		u.payPassword = required(c, "newPassword");
		return list();
	}

	private Object editRestaurant(Call c) {
		User u = restaurant(c);
		String areaId = str(c, "area");
		check(areaId.isEmpty() || area(areaId) != null, BAD_ADDRESS, "no such area");
		String type = str(c, "type");
		check(type.isEmpty() || lookup(RESTAURANT_TYPE, type) != null, FAILED, "unknown restaurant type");
		if (!areaId.isEmpty()) u.areaId = areaId;
		if (!type.isEmpty()) u.restaurantType = type;
		if (c.in.has("contact")) u.contact = str(c, "contact");
		if (c.in.has("name")) u.name = str(c, "name");
		if (c.in.has("address")) u.address = str(c, "address");
		if (c.in.has("roleName")) u.roleName = str(c, "roleName");
		String certificate = str(c, "certificateList");
		if (!certificate.isEmpty()) {
			String url = certificate.split(";")[0];
			check(url.startsWith(url() + "/files/") && files.containsKey(url.substring(url.lastIndexOf('/') + 1)),
					FAILED, "certificate was not uploaded");
			u.certificates.clear();
			u.certificates.add(url);
		}
		return list();
	}

	private Object upload(Call c) {
		loggedIn(c);
		check(c.file != null && c.file.length > 0, FAILED, "no file in field files");
		String name = (++sequence) + "_" + c.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
		files.put(name, c.file);
		return list(obj("files", list(obj("thumbnailUrl", url() + "/files/" + name, "name", name, "size",
				String.valueOf(c.file.length)))));
	}

	private JsonObject restaurantJson(User u) {
		List<Area> path = areaPath(u.areaId);
		Area city = null;
		for (Area a : path) {
			if (a.id.length() == 4) city = a;
		}
		String cityName = city == null ? null : "市辖区".equals(city.name) ? area(city.parentId).name : city.name;
		JsonArray certificates = new JsonArray();
		for (String url : u.certificates) certificates.add(obj("url", url));
		return obj("name", u.name, "contact", u.contact == null ? null : obj("contact", u.contact), "type",
				lookup(RESTAURANT_TYPE, u.restaurantType), "address", u.address, "dataDic", areaText(u.areaId),
				"areaId", u.areaId, "roleName", u.roleName, "city", cityName, "cityId",
				city == null ? null : city.id, "certificateList", certificates);
	}

	// catalogue

	private Object banners(Call c) {
		String type = str(c, "type");
		JsonArray out = new JsonArray();
		for (Banner b : seed.banners) {
			if (type.isEmpty() || type.equals(b.type)) out.add(obj("imageUrl", url() + b.imageUrl, "url", url() + b.url));
		}
		return out;
	}

	private Object searchProducts(Call c) {
		String keyword = str(c, "productName"), areaId = str(c, "areaId"), sort = str(c, "sortWay");
		check(areaId.isEmpty() || area(areaId) != null, FAILED, "no such area");
		List<Product> found = new ArrayList<Product>();
		for (Product p : seed.products) {
			if (!p.name.contains(keyword)) continue;
			if (!areaId.isEmpty() && !supplies(p, areaId, true)) continue;
			found.add(p);
		}
		if ("UP".equals(sort)) found.sort(Comparator.comparing(p -> new BigDecimal(p.price)));
		else if ("DOWN".equals(sort)) found.sort(Comparator.comparing((Product p) -> new BigDecimal(p.price)).reversed());
		else if ("SALES".equals(sort)) found.sort(Comparator.comparingInt((Product p) -> p.salesVolume).reversed());
		else check(sort.isEmpty(), FAILED, "unknown sortWay");
		return page(c, found.stream().map(this::productJson).collect(Collectors.toList()));
	}

	private JsonObject productJson(Product p) {
		JsonArray areas = new JsonArray(), pics = new JsonArray();
		for (String id : p.supplyAreaIds) areas.add(areaText(id));
		for (String pic : p.pics) pics.add(obj("url", url() + pic));
		return obj("id", p.id, "name", p.name, "price", p.price, "standard", p.standard, "supplyArea", areas,
				"salesVolume", p.salesVolume, "productPics", pics, "stockQuantity", p.stockQuantity,
				"minimumQuantity", p.minimumQuantity, "description", p.description);
	}

	private Object areaChildren(Call c) {
		String id = str(c, "id");
		check(id.isEmpty() || area(id) != null, FAILED, "no such area");
		JsonArray out = new JsonArray();
		for (Area a : seed.areas) {
			if (id.equals(a.parentId)) out.add(obj("id", a.id, "name", a.name, "priority", a.id));
		}
		return out;
	}

	private Object settlement(Call c) {
		JsonArray wanted = array(c, "shopProductList");
		check(wanted.size() > 0, FAILED, "shopProductList is empty");
		JsonArray out = new JsonArray();
		for (JsonElement e : wanted) {
			Product p = product(str(e.getAsJsonObject(), "productId"));
			JsonArray pics = new JsonArray(), areas = new JsonArray();
			for (String pic : p.pics) pics.add(obj("url", url() + pic));
			for (String id : p.supplyAreaIds) areas.add(obj("name", areaText(id)));
			out.add(obj("size", integer(e.getAsJsonObject(), "number"), "product", obj("id", p.id, "name", p.name,
					"price", p.price, "standard", p.standard, "minimumQuantity", p.minimumQuantity, "productPics",
					pics, "supplyAreaList", areas)));
		}
		return out;
	}

	// cart and addresses

	private Object cartList(Call c) {
		User u = restaurant(c);
		JsonArray out = new JsonArray();
		for (Map.Entry<String, Integer> e : u.cart.entrySet()) {
			Product p = product(e.getKey());
			out.add(obj("productId", p.id, "productName", p.name, "productPic", url() + p.pics.get(0), "productPrice",
					p.price, "standard", p.standard, "minimumQuantity", p.minimumQuantity, "count", e.getValue(),
					"createdDate", u.cartDates.get(p.id)));
		}
		return out;
	}

	private Object cartCreate(Call c) {
		User u = restaurant(c);
		Product p = product(str(c, "productId"));
		check(!u.cart.containsKey(p.id), IN_CART, "already in cart");
		int count = Math.max(integer(c.in, "minimumQuantity"), p.minimumQuantity);
		check(count <= p.stockQuantity, BAD_QUANTITY, "not enough stock");
		u.cart.put(p.id, count);
		u.cartDates.put(p.id, now());
		return list();
	}

	private Object cartRemove(Call c) {
		User u = restaurant(c);
		check(u.cart.remove(str(c, "id")) != null, NO_PRODUCT, "not in cart");
		return list();
	}

	private JsonArray addressList(User u) {
		JsonArray out = new JsonArray();
		for (Address a : u.addresses) {
			out.add(obj("id", a.id, "version", String.valueOf(a.version), "contact", a.contact, "callPhone",
					a.callPhone, "address", a.address, "area", areaText(a.areaId), "areaId", a.areaId, "isDefault",
					String.valueOf(a.isDefault)));
		}
		return out;
	}

	private Object addressCreate(Call c) {
		User u = restaurant(c);
		Address a = new Address();
		a.id = "A" + (++sequence);
		a.version = 1;
		fillAddress(c, a);
		a.isDefault = u.addresses.isEmpty();
		u.addresses.add(a);
		return list();
	}

	private Object addressEdit(Call c) {
		Address a = address(c);
		fillAddress(c, a);
		a.version++;
		return list();
	}

	private void fillAddress(Call c, Address a) {
		a.contact = required(c, "contact");
		a.callPhone = phone(c, "callPhone");
		a.areaId = required(c, "areaId");
		a.address = required(c, "address");
		check(area(a.areaId) != null && children(a.areaId).isEmpty(), BAD_ADDRESS, "area is not a district");
	}

	private Object addressDelete(Call c) {
		User u = restaurant(c);
		Address a = findAddress(u, str(c, "id"));
		check(!a.isDefault, FAILED, "the default address can not be deleted");
		u.addresses.remove(a);
		return list();
	}

	private Object addressSetDefault(Call c) {
		Address a = address(c);
		for (Address other : restaurant(c).addresses) {
			if (other.isDefault && other != a) {
				other.isDefault = false;
				other.version++;
			}
		}
		a.isDefault = true;
		a.version++;
		return list();
	}

	private Address address(Call c) {
		Address a = findAddress(restaurant(c), str(c, "id"));
		checkVersion(c, a.version);
		return a;
	}

	private Address findAddress(User u, String id) {
		for (Address a : u.addresses) {
			if (a.id.equals(id)) return a;
		}
		throw new Refused(BAD_ADDRESS, "no such address");
	}

	// orders

	private Object orderCreate(Call c) {
		User u = restaurant(c);
		JsonArray wanted = array(c, "productList");
		check(wanted.size() > 0, FAILED, "productList is empty");
		String areaId = str(c, "areaId"), address = str(c, "address");
		check(!address.isEmpty() && area(areaId) != null, BAD_ADDRESS, "address or area missing");
		Order o = new Order();
		BigDecimal total = BigDecimal.ZERO;
		Map<Product, Integer> taken = new LinkedHashMap<Product, Integer>();
		for (JsonElement e : wanted) {
			Product p = product(str(e.getAsJsonObject(), "productId"));
			int n = integer(e.getAsJsonObject(), "number");
			check(n >= p.minimumQuantity && n <= p.stockQuantity && !taken.containsKey(p), BAD_QUANTITY,
					p.id + ": " + n + " outside [" + p.minimumQuantity + ", " + p.stockQuantity + "]");
			check(supplies(p, areaId, false), AREA_MISMATCH, p.id + " is not supplied to " + areaId);
			taken.put(p, n);
			Line l = new Line();
			l.id = "L" + (++sequence);
			l.productId = p.id;
			l.productName = p.name;
			l.productPic = p.pics.get(0);
			l.standard = p.standard;
			l.price = p.price;
			l.size = n;
			o.lines.add(l);
			total = total.add(new BigDecimal(p.price).multiply(BigDecimal.valueOf(n)));
		}
		String payType = str(c, "payType");
		check(payType.isEmpty() || "ONLINE_PAYMENT".equals(payType) || "CASH_DELIVERY".equals(payType), FAILED,
				"unknown payType");
		if ("true".equals(str(c, "voucherConfirm"))) {
			BigDecimal used = voucherBalance(u).min(total);
			if (used.signum() > 0) {
				total = total.subtract(used);
				Voucher v = new Voucher();
				v.id = "V" + (++sequence);
				v.version = 1;
				v.voucherDescription = "CONSUME";
				v.voucherPrice = used.setScale(2).toPlainString();
				v.voucherStatus = "REDUCE";
				v.createdDate = now();
				u.vouchers.add(v);
			}
		}
		for (Map.Entry<Product, Integer> e : taken.entrySet()) {
			e.getKey().stockQuantity -= e.getValue();
			e.getKey().salesVolume += e.getValue();
			u.cart.remove(e.getKey().id);
		}
		o.orderId = new SimpleDateFormat("yyyyMMdd").format(new Date()) + (++sequence);
		o.swiftNumber = swiftNumber();
		o.payType = payType.isEmpty() ? null : payType;
		o.sendTotal = total.setScale(2).toPlainString();
		o.createdDate = now();
		o.contact = str(c, "username");
		o.callPhone = str(c, "userPhone");
		o.address = areaText(areaId) + " " + address;
		o.areaId = areaId;
		o.invoice = str(c, "invoice");
		o.user = u;
		o.distributor = firstDistributor();
		o.status = 6;
		orders.add(o);
		return list(orderJson(o));
	}

	/** The payment's result: cash on delivery, or an online payment the gateway reported as done (200). */
	private Object orderResult(Call c) {
		Order o = ownOrder(c);
		checkVersion(c, o.version);
		check(o.status == 6, FAILED, "order is not waiting for payment");
		String payType = str(c, "payType");
		if ("CASH_DELIVERY".equals(payType)) {
			o.payType = payType;
		} else {
			check("ONLINE_PAYMENT".equals(payType), FAILED, "unknown payType");
			check("200".equals(str(c, "resultCode")) && !str(c, "tradeNo").isEmpty(), FAILED, "not paid");
			check(str(c, "orderNo").isEmpty() || o.swiftNumber.equals(str(c, "orderNo")), NO_ORDER,
					"orderNo is not this order's swift number");
			o.payType = payType;
			o.tradeNumber = str(c, "tradeNo");
		}
		o.status = 1;
		o.version++;
		return list();
	}

	private Object updateSwiftNumber(Call c) {
		Order o = ownOrder(c);
		checkVersion(c, o.version);
		check(o.status == 6 && !"CASH_DELIVERY".equals(o.payType), FAILED, "order can not be paid online");
		o.swiftNumber = swiftNumber();
		o.payType = "ONLINE_PAYMENT";
		o.version++;
		return list(orderJson(o));
	}

	/** A restaurant's orders; no status, or 0 as the all tab refreshes with, lists every status. */
	private Object orderList(Call c) {
		User u = restaurant(c);
		String status = str(c, "status");
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (int i = orders.size() - 1; i >= 0; i--) {
			Order o = orders.get(i);
			if (o.user != u || !listed(c, o)) continue;
			boolean returning = "3".equals(status) && (o.status == 3 || o.status == 8);
			boolean all = status.isEmpty() || "0".equals(status);
			if (all || returning || status.equals(String.valueOf(o.status))) out.add(orderJson(o));
		}
		return page(c, out);
	}

	private Object orderDelete(Call c) {
		Order o = ownOrder(c);
		checkVersion(c, o.version);
		check(o.status == 6, FAILED, "only an unpaid order can be deleted");
		restock(o.lines);
		orders.remove(o);
		return list();
	}

	private Object orderReturns(Call c) {
		Order o = ownOrder(c);
		checkVersion(c, o.version);
		check(o.status == 1 || o.status == 5 || o.status == 2, FAILED, "order can not be returned now");
		JsonArray wanted = array(c, "productList");
		check(wanted.size() > 0, FAILED, "productList is empty");
		Refund r = new Refund();
		BigDecimal total = BigDecimal.ZERO;
		for (JsonElement e : wanted) {
			String productId = str(e.getAsJsonObject(), "productId");
			int n = integer(e.getAsJsonObject(), "number");
			Line ordered = null;
			for (Line l : o.lines) {
				if (l.productId.equals(productId)) ordered = l;
			}
			check(ordered != null, NO_PRODUCT, productId + " is not in this order");
			check(n > 0 && n <= ordered.size, BAD_QUANTITY, productId + ": " + n + " more than ordered");
			Line l = new Line();
			l.id = "R" + (++sequence);
			l.productId = productId;
			l.productName = ordered.productName;
			l.productPic = ordered.productPic;
			l.standard = ordered.standard;
			l.price = ordered.price;
			l.size = n;
			r.lines.add(l);
			total = total.add(new BigDecimal(l.price).multiply(BigDecimal.valueOf(n)));
		}
		r.refundId = "T" + (++sequence);
		r.total = total.min(new BigDecimal(o.sendTotal)).setScale(2).toPlainString(); // never more than was paid
		r.createdDate = now();
		r.order = o;
		r.status = 3;
		refunds.add(r);
		o.status = 3;
		o.version++;
		return list();
	}

	private Object vouchers(Call c) {
		User u = restaurant(c);
		JsonArray entries = new JsonArray();
		for (Voucher v : u.vouchers) {
			entries.add(obj("id", v.id, "version", String.valueOf(v.version), "voucherDescription",
					v.voucherDescription, "voucherPrice", v.voucherPrice, "voucherStatus", v.voucherStatus,
					"createdDate", v.createdDate));
		}
		return list(obj("voucher", voucherBalance(u).setScale(2).toPlainString(), "voucherRule", seed.voucherRule,
				"appApiVoucherInfoList", entries));
	}

	private JsonObject orderJson(Order o) {
		JsonArray lines = new JsonArray();
		for (Line l : o.lines) {
			lines.add(obj("id", l.id, "productId", l.productId, "productNo", l.productId, "productName",
					l.productName, "productPic", url() + l.productPic, "standard", l.standard, "price", l.price,
					"size", l.size));
		}
		return obj("orderId", o.orderId, "version", String.valueOf(o.version), "swiftNumber", o.swiftNumber,
				"sendTotal", o.sendTotal, "payType", payTypeText(o.payType), "orderStatus",
				lookup(ORDER_STATUS, String.valueOf(o.status)), "createdDate", o.createdDate, "contact", o.contact,
				"callPhone", o.callPhone, "address", o.address, "invoice", o.invoice, "deliveryName", o.deliveryName,
				"deliveryMobile", o.deliveryMobile, "deliveryDate", o.deliveryDate, "orderProductList", lines);
	}

	/** Moves an order from one of the given states to the next one, checking its version. */
	private Object move(Order o, Call c, int to, int... from) {
		checkVersion(c, o.version);
		boolean allowed = false;
		for (int f : from) allowed |= o.status == f;
		check(allowed, FAILED, "order is " + lookup(ORDER_STATUS, String.valueOf(o.status)));
		o.status = to;
		o.version++;
		return list();
	}

	private Order ownOrder(Call c) {
		User u = restaurant(c);
		Order o = findOrder(str(c, "orderId"));
		check(o.user == u, NO_ORDER, "not this restaurant's order");
		return o;
	}

	private Order findOrder(String id) {
		for (Order o : orders) {
			if (o.orderId.equals(id)) return o;
		}
		throw new Refused(NO_ORDER, "no such order");
	}

	// distributor

	private Object distributionList(Call c) {
		User d = distributor(c);
		String status = str(c, "status");
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (int i = orders.size() - 1; i >= 0; i--) {
			Order o = orders.get(i);
			if (o.distributor != d || o.status == 6 || !listed(c, o)) continue;
			if (status.isEmpty() || status.equals(String.valueOf(o.status))) out.add(orderJson(o));
		}
		return page(c, out);
	}

	private Object assignDelivery(Call c) {
		Order o = distributorOrder(c);
		Staff s = staff(c);
		move(o, c, 5, 1);
		o.deliveryName = s.name;
		o.deliveryMobile = s.mobile;
		o.deliveryDate = str(c, "deliveryDate").isEmpty() ? now() : str(c, "deliveryDate");
		return list();
	}

	/** Marks an order delivered; the app's request bean (StringPairHolder) names its id "first", its version "second". */
	private Object deliver(Call c) {
		Call named = new Call();
		named.user = c.user;
		named.in = obj("orderId", str(c, "first"), "version", str(c, "second"));
		return move(distributorOrder(named), named, 2, 5);
	}

	private Order distributorOrder(Call c) {
		User d = distributor(c);
		Order o = findOrder(str(c, "orderId"));
		check(o.distributor == d, NO_ORDER, "not this distributor's order");
		return o;
	}

	private Object refundList(Call c) {
		User d = distributor(c);
		String status = str(c, "status"), orderId = str(c, "orderId");
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (int i = refunds.size() - 1; i >= 0; i--) {
			Refund r = refunds.get(i);
			if (r.order.distributor != d || !r.order.orderId.contains(orderId)) continue;
			if (status.isEmpty() || status.equals(String.valueOf(r.status))) out.add(refundJson(r));
		}
		return page(c, out);
	}

	private JsonObject refundJson(Refund r) {
		JsonArray lines = new JsonArray();
		for (Line l : r.lines) {
			lines.add(obj("id", l.id, "productId", l.productId, "productNo", l.productId, "productName",
					l.productName, "productPic", url() + l.productPic, "standard", l.standard, "price", l.price,
					"count", l.size));
		}
		Order o = r.order;
		return obj("refundId", r.refundId, "version", String.valueOf(r.version), "orderId", o.orderId, "payType",
				payTypeText(o.payType), "orderStatus", lookup(ORDER_STATUS, String.valueOf(o.status)), "total",
				r.total, "createdDate", r.createdDate, "contact", o.contact, "callPhone", o.callPhone, "address",
				o.address, "swiftNumber", o.swiftNumber, "tradeNumber", o.tradeNumber, "refundDetailList", lines);
	}

	private Object getGoods(Call c) {
		Refund r = refund(c, 3);
		Staff s = staff(c);
		console.println("[mall] refund " + r.refundId + ": " + s.name + " " + s.mobile + " picks up the goods");
		r.status = 4;
		r.version++;
		r.order.status = 8;
		r.order.version++;
		return list();
	}

	private Object cashRefund(Call c) {
		Refund r = refund(c, 4);
		check(!"ONLINE_PAYMENT".equals(r.order.payType), FAILED, "an online payment is refunded by the gateway");
		refunded(r);
		return list();
	}

	/** After the payment gateway refunded an online payment: the refund of the order with this swift number. */
	private Object refundNotified(Call c) {
		User d = distributor(c);
		String swiftNumber = required(c, "swiftNumber");
		for (Refund r : refunds) {
			if (r.order.distributor == d && r.status == 4 && swiftNumber.equals(r.order.swiftNumber)
					&& "ONLINE_PAYMENT".equals(r.order.payType)) {
				refunded(r);
				return list();
			}
		}
		throw new Refused(NO_ORDER, "no refund waiting for swift number " + swiftNumber);
	}

	private void refunded(Refund r) {
		r.status = 6;
		r.version++;
		r.order.status = 9;
		r.order.version++;
		restock(r.lines);
	}

	private Refund refund(Call c, int status) {
		User d = distributor(c);
		for (Refund r : refunds) {
			if (r.refundId.equals(str(c, "refundId")) && r.order.distributor == d) {
				checkVersion(c, r.version);
				check(r.status == status, FAILED, "refund is in state " + r.status);
				return r;
			}
		}
		throw new Refused(NO_ORDER, "no such refund");
	}

	private JsonArray staffList(User d) {
		JsonArray out = new JsonArray();
		for (Staff s : d.staff) {
			out.add(obj("id", s.id, "version", String.valueOf(s.version), "name", s.name, "mobile", s.mobile,
					"status", s.status));
		}
		return out;
	}

	private Object staffCreate(Call c) {
		User d = distributor(c);
		Staff s = new Staff();
		s.id = "S" + (++sequence);
		s.version = 1;
		s.name = required(c, "name");
		s.mobile = phone(c, "mobile");
		s.status = "ENABLE";
		d.staff.add(s);
		return list();
	}

	private Object staffEdit(Call c) {
		Staff s = findStaff(distributor(c), str(c, "id"));
		checkVersion(c, s.version);
		s.name = required(c, "name");
		s.mobile = phone(c, "mobile");
		s.version++;
		return list();
	}

	/** The app labels this call 禁用/启用: it switches a member between ENABLE and DISABLE. */
	private Object staffToggle(Call c) {
		Staff s = findStaff(distributor(c), str(c, "id"));
		s.status = "DISABLE".equals(s.status) ? "ENABLE" : "DISABLE";
		s.version++;
		return list();
	}

	private Staff staff(Call c) {
		Staff s = findStaff(distributor(c), str(c, "deliveryStaffId"));
		check("ENABLE".equals(s.status), FAILED, "delivery staff member is disabled");
		return s;
	}

	private Staff findStaff(User d, String id) {
		for (Staff s : d.staff) {
			if (s.id.equals(id)) return s;
		}
		throw new Refused(NO_INFO, "no such delivery staff member");
	}

	// ---- helpers ----

	private User loggedIn(Call c) {
		check(c.user != null, NO_INFO, "not logged in");
		return c.user;
	}

	private User restaurant(Call c) {
		check("restaurant".equals(loggedIn(c).type), NO_RESTAURANT, "not a restaurant");
		return c.user;
	}

	private User distributor(Call c) {
		check("distribution".equals(loggedIn(c).type), NO_INFO, "not a distributor");
		return c.user;
	}

	private User findUser(String username) {
		for (User u : seed.users) {
			if (u.username.equals(username)) return u;
		}
		return null;
	}

	private User firstDistributor() {
		for (User u : seed.users) {
			if ("distribution".equals(u.type)) return u;
		}
		throw new Refused(AREA_MISMATCH, "no distributor");
	}

	private Product product(String id) {
		for (Product p : seed.products) {
			if (p.id.equals(id)) return p;
		}
		throw new Refused(NO_PRODUCT, "no such product " + id);
	}

	private void restock(List<Line> lines) {
		for (Line l : lines) product(l.productId).stockQuantity += l.size;
	}

	private BigDecimal voucherBalance(User u) {
		BigDecimal sum = BigDecimal.ZERO;
		for (Voucher v : u.vouchers) {
			BigDecimal p = new BigDecimal(v.voucherPrice);
			sum = "REDUCE".equals(v.voucherStatus) ? sum.subtract(p) : sum.add(p);
		}
		return sum;
	}

	private String swiftNumber() {
		return "SW" + System.currentTimeMillis() + (++sequence);
	}

	private static String payTypeText(String payType) {
		return "ONLINE_PAYMENT".equals(payType) ? "网银支付" : "CASH_DELIVERY".equals(payType) ? "货到付款" : "未选择";
	}

	/** Order id keyword and creation-date range (yyyyMMdd) of the list requests. */
	private boolean listed(Call c, Order o) {
		String day = o.createdDate.substring(0, 10).replace("-", "");
		String start = str(c, "startDate"), end = str(c, "endDate");
		return o.orderId.contains(str(c, "orderId")) && (start.isEmpty() || day.compareTo(start) >= 0)
				&& (end.isEmpty() || day.compareTo(end) <= 0);
	}

	private Area area(String id) {
		for (Area a : seed.areas) {
			if (a.id.equals(id)) return a;
		}
		return null;
	}

	private List<Area> children(String id) {
		return seed.areas.stream().filter(a -> id.equals(a.parentId)).collect(Collectors.toList());
	}

	private List<Area> areaPath(String id) {
		List<Area> path = new ArrayList<Area>();
		for (Area a = area(id); a != null; a = area(a.parentId)) path.add(0, a);
		return path;
	}

	/** Names from the top down, "市辖区" left out, as the app's address picker joins them. */
	private String areaText(String id) {
		return areaPath(id).stream().map(a -> a.name).filter(n -> !"市辖区".equals(n)).collect(Collectors.joining("-"));
	}

	/** A product supplies an area that lies within one of its supply areas (or, for a search, contains one). */
	private boolean supplies(Product p, String areaId, boolean orContains) {
		for (String s : p.supplyAreaIds) {
			if (areaPath(areaId).contains(area(s)) || orContains && areaPath(s).contains(area(areaId))) return true;
		}
		return false;
	}

	private void sendCode(Map<String, Code> codes, String phone) {
		Code code = new Code();
		code.code = String.format("%06d", random.nextInt(1000000));
		code.sentAt = System.currentTimeMillis();
		codes.put(phone, code);
		console.println("[mall] SMS to " + phone + ": verification code " + code.code);
	}

	private void useCode(Map<String, Code> codes, String phone, String given) {
		Code code = codes.get(phone);
		check(code != null, NO_CODE, "no code was sent to " + phone);
		check(code.code.equals(given) && System.currentTimeMillis() - code.sentAt < CODE_TTL, BAD_CODE,
				"wrong or expired code");
		codes.remove(phone);
	}

	private void checkVersion(Call c, int version) {
		check(String.valueOf(version).equals(str(c, "version")), FAILED, "stale version");
	}

	private static void check(boolean ok, int code, String message) {
		if (!ok) throw new Refused(code, message);
	}

	private JsonArray page(Call c, List<JsonObject> all) {
		int page = Math.max(1, c.in.has("page") ? integer(c.in, "page") : 1);
		JsonArray data = new JsonArray();
		for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) data.add(all.get(i));
		return list(obj("page", page, "count", all.size(), "pageSize", PAGE_SIZE, "data", data));
	}

	private static String str(Call c, String key) {
		return str(c.in, key);
	}

	private static String str(JsonObject o, String key) {
		JsonElement e = o.get(key);
		return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
	}

	private static String required(Call c, String key) {
		String v = str(c, key);
		check(!v.isEmpty(), FAILED, key + " is required");
		return v;
	}

	private static String phone(Call c, String key) {
		String v = str(c, key);
		check(v.matches("1\\d{10}"), FAILED, key + " is not a mobile number");
		return v;
	}

	private static int integer(JsonObject o, String key) {
		try {
			return Integer.parseInt(str(o, key));
		} catch (NumberFormatException e) {
			throw new Refused(FAILED, key + " is not a number");
		}
	}

	private static JsonArray array(Call c, String key) {
		JsonElement e = c.in.get(key);
		return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
	}

	private static String lookup(String[][] table, String key) {
		for (String[] row : table) {
			if (row[0].equals(key)) return row[1];
		}
		return null;
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	private JsonArray list(Object... items) {
		JsonArray out = new JsonArray();
		for (Object item : items) out.add(gson.toJsonTree(item));
		return out;
	}

	private JsonObject obj(Object... keysAndValues) {
		JsonObject o = new JsonObject();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			o.add((String) keysAndValues[i], gson.toJsonTree(keysAndValues[i + 1]));
		}
		return o;
	}
}
