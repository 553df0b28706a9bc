/*
 * Stand-in for the payment gateway (a plain stand-in for a billing service; no money moves), one for
 * the three clients: the open API requests of com.dorrafen.www.data, the app's createTradeOrder and
 * tradeRefund (PaymentManager, RefundManager) and the micro-pay SDK's services (SdkClient). A JDK
 * HTTP server on 127.0.0.1: it takes the signed form posts (POST /gateway.html), checks the sign
 * with the partner's key, keeps users, bound cards, trades and SMS codes in memory, and answers
 * each service with a signed JSON reply. SMS codes are made at random and printed on the console
 * instead of being sent. A payment or withdrawal is taken and left unpaid (WAIT_DEDUCT_NOTIFY,
 * EXECUTE_PROCESSING); nothing here ever marks a trade paid.
 *
 * Start: java -cp target/classes com.dorrafen.openapi.stub.OpenApiStub PORT [PARTNER_ID SECRET_KEY]
 */
package com.dorrafen.openapi.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class OpenApiStub implements HttpHandler {
	/** the partner of the manifest meta-data YIJI_PARTNER_ID / YIJI_SECRET_KEY */
	public static final String PARTNER_ID = "8800001";
	public static final String SECRET_KEY = "openapi-stub-key";
	public static final String GATEWAY_PATH = "/gateway.html";
	private static final String SDK_FIELDS = "";

	/** banks by card number prefix: code, name, card type, single / daily limit, daily count */
	private static final String[][] BANKS = {
			{"622202", "ICBC", "中国工商银行", "DEBIT_CARD", "50000.00", "200000.00", "20"},
			{"622848", "ABC", "中国农业银行", "DEBIT_CARD", "50000.00", "200000.00", "20"},
			{"621700", "CCB", "中国建设银行", "DEBIT_CARD", "50000.00", "100000.00", "10"},
			{"622588", "CMB", "招商银行", "CREDIT_CARD", "20000.00", "50000.00", "10"},
			{"625802", "CMB", "招商银行", "CREDIT_CARD", "20000.00", "50000.00", "10"},
	};
	private static final BigDecimal BASE_AMOUNT = new BigDecimal("500.00");
	private static final BigDecimal SINGLE_MAX_AMOUNT = new BigDecimal("50000.00");

	public static class User {
		public String partnerUserId, realName, certNo, certNoValidDate, country, certType, gender,
				phone, address, profession, mobileNo, payPassword, defaultPactNo;
		public BigDecimal balance = BigDecimal.ZERO.setScale(2);
		/** the wallet's account states: T in operation, W not activated */
		public String runtimeStatus = "T", userStatus = "N";
	}

	public static class Card {
		public String pactNo, partnerUserId, cardNo, bankCode, bankName, cardType, mobileNo;
		public boolean active;
	}

	public static class Trade {
		public String tradeNo, tradeName, tradeAmount, currency, sellerUserId, partnerUserId, goods, orderNo, orderType;
		public volatile String tradeStatus = "WAIT_BUYER_PAY";
	}

	/** one form post and the reply it got */
	public static class Exchange {
		public final Map<String, String> request;
		public String reply;

		Exchange(Map<String, String> request) {
			this.request = request;
		}
	}

	private final String partnerId;
	private final String secretKey;
	private final SecureRandom random = new SecureRandom();
	private final Map<String, User> users = new LinkedHashMap<String, User>();
	private final Map<String, Card> cards = new LinkedHashMap<String, Card>();
	private final Map<String, Trade> trades = new LinkedHashMap<String, Trade>();
	/** SMS codes by pactNo or tradeNo; a forget-password tradeNo also remembers its pactNo */
	private final Map<String, String> smsCodes = new LinkedHashMap<String, String>();
	private final Map<String, String> smsPacts = new LinkedHashMap<String, String>();
	/** the real name given with a first card, taken on when that card is confirmed */
	private final Map<String, String> pendingNames = new LinkedHashMap<String, String>();
	/** SMS captchas of the SDK by captchaId */
	private final Map<String, String> captchas = new LinkedHashMap<String, String>();
	private final List<Exchange> exchanges = Collections.synchronizedList(new ArrayList<Exchange>());
	private HttpServer server;
	private int sequence;

	public OpenApiStub(String partnerId, String secretKey) {
		this.partnerId = partnerId;
		this.secretKey = secretKey;
	}

	public static void main(String[] args) throws IOException {
		OpenApiStub stub = args.length >= 3 ? new OpenApiStub(args[1], args[2]) : new OpenApiStub(PARTNER_ID, SECRET_KEY);
		stub.start(Integer.parseInt(args[0]));
		System.out.println("open API stand-in: " + stub.getGatewayUrl() + " (partner " + stub.partnerId + ")");
	}

	/** port 0 takes a free port */
	public void start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext(GATEWAY_PATH, this);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	public String getGatewayUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + GATEWAY_PATH;
	}

	public List<Exchange> getExchanges() {
		return exchanges;
	}

	public synchronized Trade getTrade(String tradeNo) {
		return trades.get(tradeNo);
	}

	public synchronized String getSmsCode(String pactNoOrTradeNo) {
		return smsCodes.get(pactNoOrTradeNo);
	}

	public synchronized User getUser(String partnerUserId) {
		return users.get(partnerUserId);
	}

	public synchronized String getCaptcha(String captchaId) {
		return captchas.get(captchaId);
	}

	@Override
	public void handle(HttpExchange http) throws IOException {
		try {
			if (!"POST".equals(http.getRequestMethod())) {
				http.sendResponseHeaders(405, -1);
				return;
			}
			Map<String, String> form = parseForm(new String(readAll(http.getRequestBody()), StandardCharsets.UTF_8));
			Exchange exchange = new Exchange(form);
			exchanges.add(exchange);
			Map<String, Object> reply;
			synchronized (this) {
				reply = answer(form);
			}
			exchange.reply = toJson(reply);
			byte[] body = exchange.reply.getBytes(StandardCharsets.UTF_8);
			http.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
			http.sendResponseHeaders(200, body.length);
			OutputStream os = http.getResponseBody();
			os.write(body);
			os.close();
		} finally {
			http.close();
		}
	}

	private Map<String, Object> answer(Map<String, String> req) {
		Map<String, Object> out = new LinkedHashMap<String, Object>();
		for (String echo : new String[]{"partnerId", "orderNo", "service", "signType"}) {
			if (req.get(echo) != null) {
				out.put(echo, req.get(echo));
			}
		}
		String code;
		if (!partnerId.equals(req.get("partnerId"))) {
			code = "PARTNER_NOT_EXIST";
		} else if (!sign(req, secretKey).equalsIgnoreCase(String.valueOf(req.get("sign")))) {
			code = "Unauthenticated";
		} else {
			code = serve(req.get("service"), req, out);
		}
		out.put("resultCode", code);
		out.put("resultMessage", MESSAGES.containsKey(code) ? MESSAGES.get(code) : code);
		out.put("success", String.valueOf(code.endsWith("SUCCESS")));
		if (partnerId.equals(req.get("partnerId"))) {
			out.put("sign", sign(out, secretKey));
		}
		// the trade fields that only the SDK reads go out unsigned: the open API client checks the sign
		// over the fields of its reply model
		Object sdkFields = out.remove(SDK_FIELDS);
		if (sdkFields != null) {
			out.putAll((Map<String, Object>) sdkFields);
		}
		return out;
	}

	private String serve(String service, Map<String, String> req, Map<String, Object> out) {
		if ("createTradeOrder".equals(service)) {
			if (blank(req, "tradeName", "sellerUserId", "tradeAmount") || amount(req.get("tradeAmount")) == null) {
				return "PARAMETER_ERROR";
			}
			Trade trade = new Trade();
			trade.tradeNo = String.format("T%015d", ++sequence);
			trade.tradeName = req.get("tradeName");
			trade.tradeAmount = amount(req.get("tradeAmount")).setScale(2).toPlainString();
			trade.currency = req.get("currency");
			trade.sellerUserId = req.get("sellerUserId");
			trade.partnerUserId = "2".equals(req.get("orderType")) ? req.get("buyerUserId") : req.get("partnerUserId");
			trade.goods = req.get("goods");
			trade.orderNo = req.get("orderNo");
			trade.orderType = req.get("orderType");
			trades.put(trade.tradeNo, trade);
			out.put("tradeNo", trade.tradeNo);
			return "EXECUTE_SUCCESS";
		} else if ("queryTradeInfo".equals(service)) {
			Trade trade = trades.get(req.get("tradeNo"));
			if (trade == null) {
				return "TRADE_NOT_EXIST";
			}
			out.put("tradeNo", trade.tradeNo);
			out.put("tradeName", trade.tradeName);
			out.put("tradeAmount", trade.tradeAmount);
			out.put("tradeStatus", trade.tradeStatus);
			out.put("partnerUserId", trade.partnerUserId);
			// the SDK's trade check: the buyer's real name and ID number when known, no currency exchange
			User buyer = users.get(trade.partnerUserId);
			User seller = users.get(trade.sellerUserId);
			Map<String, Object> sdk = new LinkedHashMap<String, Object>();
			out.put(SDK_FIELDS, sdk);
			sdk.put("outOrderNo", trade.orderNo);
			sdk.put("orderType", trade.orderType);
			sdk.put("buyerId", trade.partnerUserId);
			sdk.put("swapAmount", trade.tradeAmount);
			sdk.put("swapCurrency", trade.currency == null ? "CNY" : trade.currency);
			sdk.put("rate", "1");
			sdk.put("sellerRealName", seller == null || seller.realName == null ? trade.sellerUserId : seller.realName);
			sdk.put("realName", buyer == null ? null : buyer.realName);
			sdk.put("certNo", buyer == null ? null : buyer.certNo);
			return "EXECUTE_SUCCESS";
		} else if ("tradeRefund".equals(service)) {
			Trade trade = trades.get(req.get("tradeNo"));
			if (trade == null) {
				return "TRADE_NOT_EXIST";
			}
			if (!"TRADE_FINISHED".equals(trade.tradeStatus)) {
				return "TRADE_STATUS_NOT_MATCH";
			}
			trade.tradeStatus = "TRADE_CLOSED";
			out.put("tradeNo", trade.tradeNo);
			out.put("outOrderNo", req.get("outOrderNo"));
			out.put("refundAmount", trade.tradeAmount);
			out.put("refundStatus", "REFUND_SUCCESS");
			return "EXECUTE_SUCCESS";
		} else if ("mpayPFQueryPartnerConfirg".equals(service)) {
			out.put("baseAmount", BASE_AMOUNT.toPlainString());
			out.put("singleMaxAmount", SINGLE_MAX_AMOUNT.toPlainString());
			out.put("nfcPay", "1");
			out.put("color", "#1E88E5");
			return "EXECUTE_SUCCESS";
		} else if ("mpayPFQueryBindCards".equals(service)) {
			User user = users.get(req.get("partnerUserId"));
			List<Object> list = new ArrayList<Object>();
			for (Card card : cards.values()) {
				if (card.active && user != null && card.partnerUserId.equals(user.partnerUserId)) {
					Map<String, Object> item = new LinkedHashMap<String, Object>();
					item.put("pactNo", card.pactNo);
					item.put("bankCode", card.bankCode);
					item.put("bankName", card.bankName);
					item.put("cardNo", tail(card.cardNo));
					item.put("cardType", card.cardType);
					item.put("mobileNo", card.mobileNo);
					list.add(item);
				}
			}
			out.put("realName", user == null || user.realName == null ? "" : user.realName);
			out.put("certNo", user == null || user.realName == null ? "" : tail(user.certNo));
			out.put("mobileNo", user == null || user.realName == null ? "" : user.mobileNo);
			out.put("defaultPactNo", user == null || user.defaultPactNo == null ? "" : user.defaultPactNo);
			out.put("cardList", list);
			return "EXECUTE_SUCCESS";
		} else if ("mpayPFQueryUserInfo".equals(service)) {
			User user = users.get(req.get("partnerUserId"));
			if (user == null) {
				return "QUERY_USER_FAIL";
			}
			out.put("partnerUserId", user.partnerUserId);
			out.put("realName", user.realName);
			out.put("certNo", user.certNo);
			out.put("country", user.country);
			out.put("certType", user.certType);
			out.put("address", user.address);
			out.put("phone", user.phone);
			out.put("certNoValidDate", user.certNoValidDate);
			out.put("gender", user.gender);
			out.put("profession", user.profession);
			return "EXECUTE_SUCCESS";
		} else if ("querySupportBank".equals(service)) {
			List<Object> list = new ArrayList<Object>();
			String cardNo = req.get("bankAccountNo");
			if (cardNo != null && !cardNo.matches("\\d{12,19}")) {
				return "QUERY_BANKCARD_BIN_FAIL";
			}
			for (String[] bank : BANKS) {
				if (cardNo == null || cardNo.startsWith(bank[0])) {
					Map<String, Object> item = new LinkedHashMap<String, Object>();
					item.put("bankCode", bank[1]);
					item.put("bankName", bank[2]);
					item.put("cardType", bank[3]);
					item.put("singleMaxAmount", bank[4]);
					item.put("dailyMaxAmount", bank[5]);
					item.put("dailyMaxCount", bank[6]);
					list.add(item);
				}
			}
			if (list.isEmpty()) {
				return "BANK_NOT_SUPPORT";
			}
			out.put("count", String.valueOf(list.size()));
			out.put("banks", list);
			return "SUCCESS";
		} else if ("mpayPFAnySign".equals(service)) {
			if (blank(req, "partnerUserId", "bankAccountNo", "realName", "certNo", "mobileNo")
					|| !req.get("certNo").matches("\\d{15}|\\d{17}[\\dXx]") || !req.get("mobileNo").matches("1\\d{10}")) {
				return "PARAMETER_ERROR";
			}
			User user = users.get(req.get("partnerUserId"));
			if (user != null && user.realName != null) {
				return "REALNAME_VERIFY_FAIL";
			}
			String[] bank = bank(req.get("bankAccountNo"));
			if (bank == null) {
				return "BANK_NOT_SUPPORT";
			}
			user = new User();
			user.partnerUserId = req.get("partnerUserId");
			user.certNo = req.get("certNo").toUpperCase();
			user.mobileNo = req.get("mobileNo");
			for (String field : new String[]{"certNoValidDate", "country", "certType", "gender", "phone", "address", "profession"}) {
				setProfile(user, field, req.get(field));
			}
			users.put(user.partnerUserId, user);
			Card card = newCard(user.partnerUserId, req.get("bankAccountNo"), bank, req.get("mobileNo"));
			pendingNames.put(card.pactNo, req.get("realName"));
			out.put("pactNo", card.pactNo);
			return "EXECUTE_SUCCESS";
		} else if ("mobileAddBankCard".equals(service)) {
			User user = users.get(req.get("partnerUserId"));
			if (user == null || user.realName == null) {
				return "QUERY_USER_FAIL";
			}
			if (blank(req, "bankAccountNo", "mobileNo")) {
				return "PARAMETER_ERROR";
			}
			String[] bank = bank(req.get("bankAccountNo"));
			if (bank == null) {
				return "BANK_NOT_SUPPORT";
			}
			for (Card card : cards.values()) {
				if (card.active && card.partnerUserId.equals(user.partnerUserId) && card.cardNo.equals(req.get("bankAccountNo"))) {
					return "DATA_DUPLICATE";
				}
			}
			out.put("pactNo", newCard(user.partnerUserId, req.get("bankAccountNo"), bank, req.get("mobileNo")).pactNo);
			return "EXECUTE_SUCCESS";
		} else if ("mobileReSendVerifyCode".equals(service)) {
			Card card = cards.get(req.get("pactNo"));
			if (card == null || card.active) {
				return "PARAMETER_ERROR";
			}
			sendSms(card.pactNo, card.mobileNo);
			return "EXECUTE_SUCCESS";
		} else if ("mpayPFConfirmSign".equals(service)) {
			Card card = cards.get(req.get("pactNo"));
			if (card == null || card.active || !card.partnerUserId.equals(req.get("partnerUserId"))) {
				return "PARAMETER_ERROR";
			}
			if (!useSms(card.pactNo, req.get("verifyCode"))) {
				return "VERIFY_CODE_VALIDATE_FAIL";
			}
			String password = decrypt(req.get("payPassword"));
			if (password == null) {
				return "PASSWORD_SET_FAIL";
			}
			User user = users.get(card.partnerUserId);
			user.realName = pendingNames.remove(card.pactNo);
			user.payPassword = password;
			user.defaultPactNo = card.pactNo;
			card.active = true;
			out.put("userName", user.realName);
			return "EXECUTE_SUCCESS";
		} else if ("mobileConfirmBind".equals(service)) {
			Card card = cards.get(req.get("pactNo"));
			if (card == null || card.active) {
				return "PARAMETER_ERROR";
			}
			if (!useSms(card.pactNo, req.get("verifyCode"))) {
				return "VERIFY_CODE_VALIDATE_FAIL";
			}
			card.active = true;
			return "EXECUTE_SUCCESS";
		} else if ("mpayPFSetDefaultCard".equals(service)) {
			Card card = ownCard(req);
			if (card == null) {
				return "PARAMETER_ERROR";
			}
			users.get(card.partnerUserId).defaultPactNo = card.pactNo;
			return "EXECUTE_SUCCESS";
		} else if ("mpayPFUnSign".equals(service)) {
			Card card = ownCard(req);
			if (card == null) {
				return "PARAMETER_ERROR";
			}
			cards.remove(card.pactNo);
			User user = users.get(card.partnerUserId);
			if (card.pactNo.equals(user.defaultPactNo)) {
				user.defaultPactNo = null;
				for (Card other : cards.values()) {
					if (other.active && other.partnerUserId.equals(user.partnerUserId)) {
						user.defaultPactNo = other.pactNo;
						break;
					}
				}
			}
			return "EXECUTE_SUCCESS";
		} else if ("mpayPFVerifyPwd".equals(service)) {
			User user = users.get(req.get("partnerUserId"));
			if (user == null || user.payPassword == null) {
				return "QUERY_USER_FAIL";
			}
			return user.payPassword.equals(decrypt(req.get("payPassword"))) ? "EXECUTE_SUCCESS" : "PASSWORD_VALIDATE_FAIL";
		} else if ("mpayPFForgetPwd".equals(service)) {
			Card card = cards.get(req.get("pactNo"));
			User user = card == null || !card.active ? null : users.get(card.partnerUserId);
			if (user == null || blank(req, "tradeNo") || !user.realName.equals(req.get("realName"))
					|| !user.certNo.equals(String.valueOf(req.get("certNo")).toUpperCase())
					|| !card.mobileNo.equals(req.get("mobileNo"))) {
				return "QUERY_USER_FAIL";
			}
			smsPacts.put(req.get("tradeNo"), card.pactNo);
			sendSms(req.get("tradeNo"), card.mobileNo);
			return "EXECUTE_SUCCESS";
		} else if ("getVerifyCode".equals(service)) {
			if (blank(req, "tradeNo", "mobileNo")) {
				return "PARAMETER_ERROR";
			}
			sendSms(req.get("tradeNo"), req.get("mobileNo"));
			return "EXECUTE_SUCCESS";
		} else if ("mpayPFVerifyAndSetPwd".equals(service)) {
			User user = users.get(req.get("partnerUserId"));
			Card card = cards.get(smsPacts.get(req.get("tradeNo")));
			if (user == null || card == null || !card.partnerUserId.equals(user.partnerUserId)) {
				return "QUERY_USER_FAIL";
			}
			if (!useSms(req.get("tradeNo"), req.get("verifyCode"))) {
				return "VERIFY_CODE_VALIDATE_FAIL";
			}
			String password = decrypt(req.get("payPassword"));
			if (password == null) {
				return "PASSWORD_SET_FAIL";
			}
			user.payPassword = password;
			smsPacts.remove(req.get("tradeNo"));
			return "EXECUTE_SUCCESS";
		} else if ("mpayPFCompleteUserInfo".equals(service)) {
			User user = users.get(req.get("partnerUserId"));
			if (user == null) {
				return "QUERY_USER_FAIL";
			}
			for (String field : new String[]{"gender", "certNoValidDate", "phone", "address", "profession"}) {
				if (req.get(field) != null) {
					setProfile(user, field, req.get(field));
				}
			}
			return "EXECUTE_SUCCESS";
		} else if ("mpayPFPay".equals(service)) {
			Trade trade = trades.get(req.get("tradeNo"));
			if (trade == null) {
				return "TRADE_NOT_EXIST";
			}
			if (!"WAIT_BUYER_PAY".equals(trade.tradeStatus) && !"DEDUCT_FAIL".equals(trade.tradeStatus)) {
				return "TRADE_STATUS_NOT_MATCH";
			}
			Card card = cards.get(req.get("pactNo"));
			if (card == null || !card.active || !card.partnerUserId.equals(trade.partnerUserId)) {
				return "PARAMETER_ERROR";
			}
			BigDecimal amount = new BigDecimal(trade.tradeAmount);
			if (amount.compareTo(SINGLE_MAX_AMOUNT) > 0) {
				return "PARTNER_SINGLE_LIMIT";
			}
			String password = users.get(card.partnerUserId).payPassword;
			if (password == null || !password.equals(decrypt(req.get("payPassword")))) {
				return "PASSWORD_VALIDATE_FAIL";
			}
			if (amount.compareTo(BASE_AMOUNT) >= 0 && !useSms(trade.tradeNo, req.get("verifyCode"))) {
				return "VERIFY_CODE_VALIDATE_FAIL";
			}
			if ("CREDIT_CARD".equals(card.cardType) && "CMB".equals(card.bankCode) && blank(req, "cvv2", "validDate")) {
				return "BANK_VALIDATE_FAIL";
			}
			// taken for deduction; the bank's notice never comes here, so the trade stays unpaid
			trade.tradeStatus = "WAIT_DEDUCT_NOTIFY";
			return "EXECUTE_SUCCESS";
		}
		return serveSdk(service, req, out);
	}

	/** the micro-pay SDK's services; the buyer of a trade is its partnerUserId */
	private String serveSdk(String service, Map<String, String> req, Map<String, Object> out) {
		Trade trade = trades.get(req.get("tradeNo"));
		if ("queryBindCard".equals(service)) {
			String owner = req.get("buyerUserId") != null ? req.get("buyerUserId") : trade != null ? trade.partnerUserId : req.get("partnerUserId");
			List<Object> list = new ArrayList<Object>();
			for (Card card : cards.values()) {
				if (card.active && card.partnerUserId.equals(owner)) {
					list.add(cardInfo(card));
				}
			}
			if (req.get("buyerUserId") != null) {
				out.put("bankCards", list);
				return "EXECUTE_SUCCESS";
			}
			if (list.isEmpty()) {
				return "BIND_CARD_NOT_EXIST";
			}
			out.putAll((Map<String, Object>) list.get(0));
			return "EXECUTE_SUCCESS";
		} else if ("validateVerifyCode".equals(service)) {
			String code = smsCodes.get(req.get("tradeNo"));
			return code != null && code.equals(req.get("verifyCode")) ? "EXECUTE_SUCCESS" : "VERIFY_CODE_VALIDATE_FAIL";
		} else if ("validateBankCard".equals(service)) {
			return checkCard(req, trade == null ? null : users.get(trade.partnerUserId));
		} else if ("mobilePay".equals(service) || "mobileBindPay".equals(service)) {
			if (trade == null) {
				return "TRADE_NOT_EXIST";
			}
			if (!"WAIT_BUYER_PAY".equals(trade.tradeStatus) && !"DEDUCT_FAIL".equals(trade.tradeStatus)) {
				return "TRADE_STATUS_NOT_MATCH";
			}
			if (new BigDecimal(trade.tradeAmount).compareTo(SINGLE_MAX_AMOUNT) > 0) {
				return "PARTNER_SINGLE_LIMIT";
			}
			User user = users.get(trade.partnerUserId);
			boolean bind = "true".equals(req.get("isBind"));
			if ("mobileBindPay".equals(service)) {
				if (ownCard(trade.partnerUserId, req.get("bankAccountNo")) == null) {
					return "PARAMETER_ERROR";
				}
				if (user.payPassword == null || !user.payPassword.equals(req.get("payPassword"))) {
					return "PASSWORD_VALIDATE_FAIL";
				}
			} else {
				String code = checkCard(req, user);
				if (!"EXECUTE_SUCCESS".equals(code)) {
					return code;
				}
				if (bind && (req.get("payPassword") == null || req.get("payPassword").length() < 6)) {
					return "PASSWORD_SET_FAIL";
				}
			}
			if ("CREDIT_CARD".equals(bank(req.get("bankAccountNo"))[3]) && blank(req, "cvv2", "validDate")) {
				return "BANK_VALIDATE_FAIL";
			}
			if (!useSms(trade.tradeNo, req.get("verifyCode"))) {
				return "VERIFY_CODE_VALIDATE_FAIL";
			}
			if (bind) {
				user = sdkUser(trade.partnerUserId, req);
				user.payPassword = req.get("payPassword");
				saveCard(user, req.get("bankAccountNo"), req.get("mobileNo"));
			}
			// taken for deduction; the bank's notice never comes here, so the trade stays unpaid
			trade.tradeStatus = "WAIT_DEDUCT_NOTIFY";
			out.put("tradeNo", trade.tradeNo);
			return "EXECUTE_SUCCESS";
		} else if ("saveBankCard".equals(service)) {
			if (trade == null) {
				return "TRADE_NOT_EXIST";
			}
			User user = users.get(trade.partnerUserId);
			if (user == null || user.realName == null || bank(String.valueOf(req.get("bankAccountNo"))) == null) {
				return "PARAMETER_ERROR";
			}
			saveCard(user, req.get("bankAccountNo"), req.get("mobileNo"));
			return "EXECUTE_SUCCESS";
		} else if ("smsCaptchaSend".equals(service)) {
			if (blank(req, "mobileNo") || !req.get("mobileNo").matches("1\\d{10}")) {
				return "PARAMETER_ERROR";
			}
			String captchaId = String.format("C%015d", ++sequence);
			String code = String.format("%06d", random.nextInt(1000000));
			captchas.put(captchaId, code);
			String template = req.get("smsTemplate") == null ? "{captcha}" : req.get("smsTemplate");
			System.out.println("[gateway stand-in] SMS to " + req.get("mobileNo") + ": " + template.replace("{captcha}", code) + " (" + captchaId + ")");
			out.put("captchaId", captchaId);
			return "EXECUTE_SUCCESS";
		} else if ("smsCaptchaVerify".equals(service)) {
			String code = captchas.get(req.get("captchaId"));
			return code != null && code.equals(req.get("captchaCode")) ? "EXECUTE_SUCCESS" : "VERIFY_CODE_VALIDATE_FAIL";
		} else if ("mpayBindBankCard".equals(service)) {
			User user = users.get(req.get("userId"));
			if (user == null || user.realName == null) {
				return "QUERY_USER_FAIL";
			}
			if (bank(String.valueOf(req.get("bankAccountNo"))) == null) {
				return "BANK_NOT_SUPPORT";
			}
			String code = captchas.get(req.get("captchaId"));
			if (code == null || !code.equals(req.get("captchaCode"))) {
				return "VERIFY_CODE_VALIDATE_FAIL";
			}
			captchas.remove(req.get("captchaId"));
			if (req.get("payPassword") != null) {
				user.payPassword = req.get("payPassword");
			}
			saveCard(user, req.get("bankAccountNo"), req.get("mobileNo"));
			return "EXECUTE_SUCCESS";
		} else if ("bankCardBindingList".equals(service)) {
			// the wallet knows its member by user id or by mobile number
			List<Object> list = new ArrayList<Object>();
			for (Card card : cards.values()) {
				User owner = users.get(card.partnerUserId);
				if (card.active && (card.partnerUserId.equals(req.get("userId")) || owner != null && owner.mobileNo != null && owner.mobileNo.equals(req.get("userId")))) {
					list.add(cardInfo(card));
				}
			}
			out.put("bankCards", list);
			return "EXECUTE_SUCCESS";
		} else if ("resetMPayPwd".equals(service)) {
			User user = users.get(req.get("userId"));
			if (user == null || user.realName == null || !user.realName.equals(req.get("realName"))
					|| !user.certNo.equalsIgnoreCase(String.valueOf(req.get("certNo")))) {
				return "QUERY_USER_FAIL";
			}
			if ("UPDATE".equals(req.get("operType"))) {
				if (req.get("payPassword") == null || req.get("payPassword").length() < 6) {
					return "PASSWORD_SET_FAIL";
				}
				user.payPassword = req.get("payPassword");
			}
			return "EXECUTE_SUCCESS";
		} else if ("mpayQueryUserInfo".equals(service)) {
			User user = null;
			for (User each : users.values()) {
				if (each.mobileNo != null && each.mobileNo.equals(req.get("mobileNo"))) {
					user = each;
				}
			}
			if (user == null) {
				return "QUERY_USER_FAIL";
			}
			out.put("userId", user.partnerUserId);
			out.put("realName", user.realName);
			out.put("balance", user.balance.toPlainString());
			out.put("certifyStatus", user.realName == null ? "N" : "Y");
			out.put("certifyRank", user.realName == null ? "1" : "3");
			out.put("mPayStatus", user.payPassword == null ? "N" : "Y");
			out.put("mobileNo", user.mobileNo);
			out.put("runtimeStatus", user.runtimeStatus);
			out.put("userStatus", user.userStatus);
			return "EXECUTE_SUCCESS";
		} else if ("mpayWithdraw".equals(service)) {
			User user = users.get(req.get("userId"));
			Card card = cards.get(req.get("bindId"));
			BigDecimal amount = amount(req.get("amount"));
			if (user == null || card == null || !card.partnerUserId.equals(user.partnerUserId) || amount == null) {
				return "PARAMETER_ERROR";
			}
			if (user.payPassword == null || !user.payPassword.equals(req.get("payPassword"))) {
				return "WRONG_PASSWORD";
			}
			if (amount.compareTo(user.balance) > 0) {
				return "BALANCE_NOT_ENOUGH";
			}
			// taken; the bank's notice never comes here, so the withdrawal stays in progress
			user.balance = user.balance.subtract(amount);
			return "EXECUTE_PROCESSING";
		}
		return "Unauthorized";
	}

	/** the card's bank is supported, the holder's name and ID number agree with a known user, a credit card has its CVN2 and expiry */
	private String checkCard(Map<String, String> req, User user) {
		if (blank(req, "bankAccountNo", "realName", "certNo", "mobileNo")
				|| !req.get("certNo").matches("\\d{15}|\\d{17}[\\dXx]") || !req.get("mobileNo").matches("1\\d{10}")) {
			return "PARAMETER_ERROR";
		}
		String[] bank = bank(req.get("bankAccountNo"));
		if (bank == null) {
			return "BANK_NOT_SUPPORT";
		}
		if (user != null && user.realName != null
				&& (!user.realName.equals(req.get("realName")) || !user.certNo.equalsIgnoreCase(req.get("certNo")))) {
			return "REALNAME_VERIFY_FAIL";
		}
		if ("CREDIT_CARD".equals(bank[3]) && blank(req, "cvv2", "validDate")) {
			return "BANK_VALIDATE_FAIL";
		}
		return "EXECUTE_SUCCESS";
	}

	private User sdkUser(String partnerUserId, Map<String, String> req) {
		User user = users.get(partnerUserId);
		if (user == null) {
			user = new User();
			user.partnerUserId = partnerUserId;
			users.put(partnerUserId, user);
		}
		if (user.realName == null) {
			user.realName = req.get("realName");
			user.certNo = req.get("certNo").toUpperCase();
			user.mobileNo = req.get("mobileNo");
		}
		return user;
	}

	private void saveCard(User user, String cardNo, String mobileNo) {
		if (ownCard(user.partnerUserId, cardNo) == null) {
			Card card = new Card();
			String[] bank = bank(cardNo);
			card.pactNo = String.format("P%015d", ++sequence);
			card.partnerUserId = user.partnerUserId;
			card.cardNo = cardNo;
			card.bankCode = bank[1];
			card.bankName = bank[2];
			card.cardType = bank[3];
			card.mobileNo = mobileNo == null ? user.mobileNo : mobileNo;
			card.active = true;
			cards.put(card.pactNo, card);
			if (user.defaultPactNo == null) {
				user.defaultPactNo = card.pactNo;
			}
		}
	}

	private Card ownCard(String partnerUserId, String cardNo) {
		for (Card card : cards.values()) {
			if (card.active && card.partnerUserId.equals(partnerUserId) && card.cardNo.equals(cardNo)) {
				return card;
			}
		}
		return null;
	}

	/** a bound card as the SDK reads it (CardBindInfo) */
	private Map<String, Object> cardInfo(Card card) {
		User user = users.get(card.partnerUserId);
		Map<String, Object> item = new LinkedHashMap<String, Object>();
		item.put("bindId", card.pactNo);
		item.put("bankName", card.bankName);
		item.put("bankCode", card.bankCode);
		item.put("cardType", card.cardType);
		item.put("bankCardType", card.cardType.replace("_CARD", ""));
		item.put("bankAccountNo", card.cardNo);
		item.put("bankCardNo", card.cardNo);
		item.put("mobileNo", card.mobileNo);
		item.put("realName", user == null ? null : user.realName);
		return item;
	}

	private Card newCard(String partnerUserId, String cardNo, String[] bank, String mobileNo) {
		Card card = new Card();
		card.pactNo = String.format("P%015d", ++sequence);
		card.partnerUserId = partnerUserId;
		card.cardNo = cardNo;
		card.bankCode = bank[1];
		card.bankName = bank[2];
		card.cardType = bank[3];
		card.mobileNo = mobileNo;
		cards.put(card.pactNo, card);
		sendSms(card.pactNo, mobileNo);
		return card;
	}

	private Card ownCard(Map<String, String> req) {
		Card card = cards.get(req.get("pactNo"));
		return card != null && card.active && card.partnerUserId.equals(req.get("partnerUserId")) ? card : null;
	}

	private static String[] bank(String cardNo) {
		for (String[] bank : BANKS) {
			if (cardNo.matches("\\d{12,19}") && cardNo.startsWith(bank[0])) {
				return bank;
			}
		}
		return null;
	}

	private static void setProfile(User user, String field, String value) {
		if ("certNoValidDate".equals(field)) user.certNoValidDate = value;
		else if ("country".equals(field)) user.country = value;
		else if ("certType".equals(field)) user.certType = value;
		else if ("gender".equals(field)) user.gender = value;
		else if ("phone".equals(field)) user.phone = value;
		else if ("address".equals(field)) user.address = value;
		else if ("profession".equals(field)) user.profession = value;
	}

	private void sendSms(String key, String mobileNo) {
		String code = String.format("%06d", random.nextInt(1000000));
		smsCodes.put(key, code);
		System.out.println("[open API stand-in] SMS to " + mobileNo + ": verify code " + code + " (" + key + ")");
	}

	/** a code is good once */
	private boolean useSms(String key, String code) {
		if (code != null && code.equals(smsCodes.get(key))) {
			smsCodes.remove(key);
			return true;
		}
		return false;
	}

	/** the client's pay password: Base64 of AES/ECB/PKCS5Padding keyed with MD5 of the partner's key */
	private String decrypt(String payPassword) {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(MessageDigest.getInstance("MD5").digest(secretKey.getBytes(StandardCharsets.UTF_8)), "AES"));
			return new String(cipher.doFinal(Base64.getDecoder().decode(payPassword)), StandardCharsets.UTF_8);
		} catch (Exception e) {
			return null;
		}
	}

	private static boolean blank(Map<String, String> req, String... names) {
		for (String name : names) {
			if (req.get(name) == null || req.get(name).trim().isEmpty()) {
				return true;
			}
		}
		return false;
	}

	private static BigDecimal amount(String text) {
		try {
			BigDecimal amount = new BigDecimal(text);
			return amount.signum() > 0 && amount.scale() <= 2 ? amount : null;
		} catch (RuntimeException e) {
			return null;
		}
	}

	private static String tail(String text) {
		return text.length() > 4 ? text.substring(text.length() - 4) : text;
	}

	/** sorted k=v pairs of the non-empty plain values (sign, lists and maps left out), the key appended, MD5 in hex */
	static String sign(Map<String, ?> fields, String key) {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, ?> e : new TreeMap<String, Object>(fields).entrySet()) {
			if ("sign".equals(e.getKey()) || !(e.getValue() instanceof String) || ((String) e.getValue()).isEmpty()) {
				continue;
			}
			sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
		}
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(sb.append(key).toString().getBytes(StandardCharsets.UTF_8))) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static Map<String, String> parseForm(String body) throws IOException {
		Map<String, String> form = new LinkedHashMap<String, String>();
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return form;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0; ) {
			bos.write(buf, 0, n);
		}
		return bos.toByteArray();
	}

	private static String toJson(Object value) {
		if (value instanceof Map) {
			StringBuilder sb = new StringBuilder("{");
			for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
				if (e.getValue() == null) {
					continue;
				}
				sb.append(sb.length() > 1 ? "," : "").append(toJson(e.getKey())).append(':').append(toJson(e.getValue()));
			}
			return sb.append('}').toString();
		}
		if (value instanceof List) {
			StringBuilder sb = new StringBuilder("[");
			for (Object item : (List<?>) value) {
				sb.append(sb.length() > 1 ? "," : "").append(toJson(item));
			}
			return sb.append(']').toString();
		}
		StringBuilder sb = new StringBuilder("\"");
		for (char c : value.toString().toCharArray()) {
			if (c == '"' || c == '\\') sb.append('\\').append(c);
			else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
			else sb.append(c);
		}
		return sb.append('"').toString();
	}

	private static final Map<String, String> MESSAGES = new LinkedHashMap<String, String>();

	static {
		MESSAGES.put("SUCCESS", "成功");
		MESSAGES.put("EXECUTE_SUCCESS", "成功");
		MESSAGES.put("Unauthenticated", "认证(签名)失败");
		MESSAGES.put("Unauthorized", "未授权的服务");
		MESSAGES.put("PARAMETER_ERROR", "参数错误");
		MESSAGES.put("PARTNER_NOT_EXIST", "合作伙伴不存在");
		MESSAGES.put("PARTNER_SINGLE_LIMIT", "超过单笔限额");
		MESSAGES.put("TRADE_NOT_EXIST", "交易不存在");
		MESSAGES.put("TRADE_STATUS_NOT_MATCH", "交易状态不匹配");
		MESSAGES.put("QUERY_USER_FAIL", "用户信息不符");
		MESSAGES.put("QUERY_BANKCARD_BIN_FAIL", "卡号有误");
		MESSAGES.put("BANK_NOT_SUPPORT", "不支持该银行卡");
		MESSAGES.put("BANK_VALIDATE_FAIL", "请填写信用卡安全码和有效期");
		MESSAGES.put("REALNAME_VERIFY_FAIL", "已实名认证，不能重复申请");
		MESSAGES.put("DATA_DUPLICATE", "该卡已绑定");
		MESSAGES.put("VERIFY_CODE_VALIDATE_FAIL", "验证码错误");
		MESSAGES.put("PASSWORD_VALIDATE_FAIL", "支付密码错误");
		MESSAGES.put("PASSWORD_SET_FAIL", "支付密码设置失败");
		MESSAGES.put("WRONG_PASSWORD", "支付密码错误");
		MESSAGES.put("BALANCE_NOT_ENOUGH", "余额不足");
		MESSAGES.put("BIND_CARD_NOT_EXIST", "未绑定银行卡");
		MESSAGES.put("EXECUTE_PROCESSING", "处理中");
	}
}
