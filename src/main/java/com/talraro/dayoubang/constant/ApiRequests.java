/*
 * Builds the endpoint addresses and form parameters an HTTP client uses to talk to a mall server.
 * For each endpoint, a URL getter appends a fixed path to the address from getBaseUrl. Most
 * endpoints also have a create method that fills a request bean, serializes it with the shared
 * Gson instance and stores the text under the single form key "json". Callers pair a URL getter
 * with its parameter builder and pass both to the client, and endpoints without a body still send
 * the key with no content. Builders copy only non-empty arguments into their beans, and all shared
 * state sits in one lazily created singleton that holds the Gson.
 */
package com.talraro.dayoubang.constant;

import android.content.Context;
import android.text.TextUtils;

import com.abmine.util.PreferenceUtil;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.talraro.dayoubang.been.client.AccountB;
import com.talraro.dayoubang.been.client.AddressB;
import com.talraro.dayoubang.been.client.AreaB;
import com.talraro.dayoubang.been.client.EditDataB;
import com.talraro.dayoubang.been.client.FindPasswordB;
import com.talraro.dayoubang.been.client.MainFB;
import com.talraro.dayoubang.been.client.OrderB;
import com.talraro.dayoubang.been.client.OrderCreateB;
import com.talraro.dayoubang.been.client.OrderItemB;
import com.talraro.dayoubang.been.client.OrderPayB;
import com.talraro.dayoubang.been.client.PaymentPasswordB;
import com.talraro.dayoubang.been.client.RegistB;
import com.talraro.dayoubang.been.client.ReturnGoodsB;
import com.talraro.dayoubang.been.client.ShopCartCreateB;
import com.talraro.dayoubang.been.client.ShoppingB;
import com.talraro.dayoubang.been.client.StockB;
import com.talraro.dayoubang.been.client.UpdateSwifNumberB;
import com.talraro.dayoubang.been.client.User;
import com.talraro.dayoubang.been.distribution.DisMainDisB;
import com.talraro.dayoubang.been.distribution.DisMainListB;
import com.talraro.dayoubang.been.distribution.DistributionMemberB;
import com.talraro.dayoubang.been.distribution.GetGoodsB;
import com.talraro.dayoubang.been.distribution.ReturnB;
import com.talraro.dayoubang.been.distribution.StringPairHolder;
import com.talraro.dayoubang.been.distribution.StringSixHolder;

import java.util.ArrayList;

/**
 * Apart from the Gson field, no instance state is kept, so the methods can be called in any order,
 * and each builder returns its own new RequestParams.
 */
public class ApiRequests {
	/**
	 * Marked volatile so that another thread sees the fully constructed object once the reference
	 * is published, which the double-checked locking in getInstance depends on.
	 */
	private static volatile ApiRequests instance = null;
	/**
	 * One serializer shared by every builder. Most builders recreate it only when it is null,
	 * while some replace it with a fresh instance before each use.
	 */
	private Gson gson = new Gson();

	/**
	 * Private, so getInstance is the only way to obtain an instance.
	 */
	private ApiRequests() {
	}

	public static ApiRequests getInstance() {
		// The first check lets every call after creation return without taking the lock.
		if (instance == null) {
			synchronized (ApiRequests.class) {
				// This second check inside the lock covers two threads that both passed the first
				// check. Without it, each thread would construct its own instance, and the later
				// one would overwrite the reference the earlier caller had already received.
				if (instance == null) {
					instance = new ApiRequests();
				}
			}
		}
		return instance;
	}

	/**
	 * Static, so it can be used without the singleton. Each call yields a new, empty parameter
	 * set, so builders never share entries or carry over a previous request's "json" value.
	 */
	public static RequestParams createParams() {
		return new RequestParams();
	}

	// 获取baseUrl
	public String getBaseUrl() {
		// The JVM system property "mall.url" overrides the built-in default address. The property
		// is read on every call, so changing it affects every URL built afterwards. Example: with
		// the property set to X, getLoginUrl returns X followed by "/api/app/login". Nothing is
		// inserted between the two parts, so a value ending in a slash produces a doubled slash
		// before the path.
		return System.getProperty("mall.url", "http://m.mall.example");
	}

	// 获取保存的服务器地址
	public String getServerUrl(Context mContext) {
		// The concatenation with "" turns whatever the preference lookup yields into text, so a
		// null lookup becomes the four-letter string "null" rather than null. The URL getters here
		// do not use this value; they all build on getBaseUrl.
		return "" + PreferenceUtil.getValue(mContext, "serverUrl");
	}

	public String getRegisterSendMessageUrl() {
		// Every URL getter has this shape: a fixed path joined to getBaseUrl at call time, with
		// nothing cached, so each call reflects the current base address.
		String endUrl = "/api/app/restaurant/register_send_message";
		return getBaseUrl() + endUrl;
	}

	/**
	 * 注册获取验证码
	 * 
	 * @param Account
	 *            账号
	 * @return 请求数据
	 */
	public RequestParams createRegistGetCodeParams(String Account) {
		// Unlike most builders below, this one copies the username without an emptiness check, so
		// null or "" is passed straight to the bean.
		RequestParams params = createParams();
		RegistB.Regist_getCodeB getCodeB = new RegistB.Regist_getCodeB();
		getCodeB.setUsername(Account);
		// The field is set when the object is constructed, and this guard only recreates it if it
		// has become null. The same guard appears in most builders below.
		if (gson == null) {
			gson = new Gson();
		}
		// The whole bean travels as one JSON string in a single form field named "json", rather
		// than as separate form fields.
		params.add("json", gson.toJson(getCodeB));
		return params;
	}

	public String getUserRegisterUrl() {
		String endUrl = "/api/app/user/register";
		return getBaseUrl() + endUrl;
	}

	/**
	 * 用户注册请求
	 * 
	 * @return 请求数据
	 */
	public RequestParams createRegisterParams(String Account, String Code,
			String Pwd, String recommed) {
		RequestParams params = createParams();
		RegistB.Regist_requstB RequestB = new RegistB.Regist_requstB();

		// TextUtils.isEmpty is true for both null and "", so either leaves the field at the bean's
		// default. Under Gson's default settings, fields that are still null are left out of the
		// output entirely.
		if (!TextUtils.isEmpty(Account))
			RequestB.setUsername(Account);
		if (!TextUtils.isEmpty(Code))
			RequestB.setVerifyCode(Code);
		if (!TextUtils.isEmpty(Pwd))
			RequestB.setPassword(Pwd);
		if (!TextUtils.isEmpty(recommed))
			RequestB.setExtension(recommed);
		if (gson == null) {
			gson = new Gson();
		}
		params.add("json", gson.toJson(RequestB));
		return params;
	}

	public String getLoginUrl() {
		String endUrl = "/api/app/login";
		return getBaseUrl() + endUrl;
	}

	/**
	 * 登录
	 * 
	 * @param user
	 *            用户名
	 * @param passWord
	 *            密码
	 * @return 请求数据
	 */
	public RequestParams createLoginParams(String user, String passWord) {
		RequestParams params = createParams();
		// The local variable named User hides the class name User for the rest of this method, so
		// the calls below go to the variable. Both username and password are copied even when
		// empty.
		User User = new User();
		User.setUsername(user);
		User.setPassword(passWord);
		if (gson == null) {
			gson = new Gson();
		}
		params.add("json", gson.toJson(User));
		return params;
	}

	public String getRetrievePwdSendMessageUrl() {
		String endUrl = "/api/app/restaurant/retrieve_pwd_send_message";
		return getBaseUrl() + endUrl;
	}

	/**
	 * 找回密码请求验证码
	 * 
	 * @param Account
	 *            参数
	 * @return 请求数据
	 */
	public RequestParams createFindPasswordCodeParams(String Account) {
		RequestParams params = createParams();
		FindPasswordB.CodeRq codeRq = new FindPasswordB.CodeRq();
		// No emptiness check here, so a null account reaches the bean unchanged.
		codeRq.setUsername(Account);
		if (gson == null) {
			gson = new Gson();
		}
		params.add("json", gson.toJson(codeRq));
		return params;
	}

	public String getRetrievePwdUrl() {
		String endUrl = "/api/app/restaurant/retrieve_pwd";
		return getBaseUrl() + endUrl;
	}

	/**
	 * 找回密码
	 * 
	 * @return 请求数据
	 */
	public RequestParams createFindPasswordParams(String Account, String newPwd,
			String code) {
		RequestParams params = createParams();
		FindPasswordB.Rq rq = new FindPasswordB.Rq();
		// The three arguments are independent and optional. The verification code goes to a setter
		// named setVerifyCodes, plural as written.
		if (!TextUtils.isEmpty(Account))
			rq.setUsername(Account);
		if (!TextUtils.isEmpty(newPwd))
			rq.setPassword(newPwd);
		if (!TextUtils.isEmpty(code))
			rq.setVerifyCodes(code);
		if (gson == null) {
			gson = new Gson();
		}
		params.add("json", gson.toJson(rq));
		return params;
	}

	public String getRestaurantShowUrl() {
		String endUrl = "/api/app/restaurant/show";
		return getBaseUrl() + endUrl;
	}

	/**
	 * 获取用户个人信息
	 * 
	 * @return 请求数据
	 */
	public RequestParams createRestaurantShowParams() {
		RequestParams params = createParams();
		// No bean is built, and the request carries the "json" key with no content.
		params.add("json", "");
		return params;
	}

	public String getProductSearchUrl() {
		String endUrl = "/api/app/product/search";
		return getBaseUrl() + endUrl;
	}

	public String getProductShowAllUrl() {
		String endUrl = "/api/app/product/show_all";
		return getBaseUrl() + endUrl;
	}

	public String getRealTimeInfoUrl() {
		String endUrl = "/api/app/china_tme/get_real_time_info";
		return getBaseUrl() + endUrl;
	}

	public RequestParams createProductSearchParams(String productName,
			String areaId, int page, String sort) {
		RequestParams params = createParams();
		MainFB.DataB_rq DataB_rq = new MainFB.DataB_rq();
		// The page is an int and is always set, including zero or negative values. Only the name,
		// area and sort arguments are optional. Example: page 2 with a null name and an empty sort
		// produces JSON holding the page plus any bean defaults, with no name or sort entry when
		// those fields default to null.
		DataB_rq.setPage(page);

		if (!TextUtils.isEmpty(productName))
			DataB_rq.setProductName(productName);

		// The area id and sort arguments are set independently, so either can be sent without the
		// other.
		if (!TextUtils.isEmpty(areaId)) {
			DataB_rq.setAreaId(areaId);
		}
		if (!TextUtils.isEmpty(sort)) {
			DataB_rq.setSortWay(sort);
		}
		if (gson == null) {
			gson = new Gson();
		}
		params.add("json", gson.toJson(DataB_rq));
		return params;
	}

	public String getAreaSearchChildrenUrl() {
		String endUrl = "/api/app/area/search_children";
		return getBaseUrl() + endUrl;
	}

	/**
	 * A null or empty areaId leaves the id unset, so the same endpoint can be called with or
	 * without an id.
	 */
	public RequestParams createAreaParams(String areaId) {
		RequestParams params = createParams();
		AreaB.Rq rq = new AreaB.Rq();
		if (!TextUtils.isEmpty(areaId))
			rq.setId(areaId);
		if (gson == null) {
			gson = new Gson();
		}
		params.add("json", gson.toJson(rq));
		return params;
	}

	/**
	 * This sends no bean at all, so unlike createAreaParams it never carries an id, whatever the
	 * caller's context.
	 */
	public RequestParams createAreaChildrenParams() {
		RequestParams params = createParams();
		params.add("json", "");
		return params;
	}

	public String getVersionSearchUrl() {
		String endUrl = "/api/app/version/search";
		return getBaseUrl() + endUrl;
	}

	public RequestParams createVersionSearchParams() {
		RequestParams params = createParams();
		if (gson == null) {
			gson = new Gson();
		}
		params.add("json", "");
		return params;
	}

	public String getPreferentialSearchUrl() {
		String endUrl = "/api/app/preferential/search";
		return getBaseUrl() + endUrl;
	}

	public String getShopCartListUrl() {
		String endUrl = "/api/app/shop_cart/list";
		return getBaseUrl() + endUrl;
	}

	public RequestParams createShopCartListParams() {
		RequestParams params = createParams();
		params.add("json", "");
		return params;
	}

	public String getShopCartCreateUrl() {
		String endUrl = "/api/app/shop_cart/create";
		return getBaseUrl() + endUrl;
	}

	public RequestParams createShopCartCreateParams(String productId,
			int minQua) {
		RequestParams params = createParams();
		// Wraps a single product per call, so adding several products takes one request each.
		ShopCartCreateB sccB = new ShopCartCreateB();
		if (!TextUtils.isEmpty(productId))
			sccB.setProductId(productId);
		// The quantity is copied as given, with no range check, so zero and negative values reach
		// the server unchanged.
		sccB.setMinimumQuantity(minQua);
		if (gson == null) {
			gson = new Gson();
		}
		params.add("json", gson.toJson(sccB));
		return params;
	}

	public String getShopCartRemoveUrl() {
		String endUrl = "/api/app/shop_cart/remove";
		return getBaseUrl() + endUrl;
	}

	public String getOrderResultUrl() {
		String endUrl = "/api/app/order/result_url";
		return getBaseUrl() + endUrl;
	}

	public String getUpdateSwiftNumberUrl() {
		String endUrl = "/api/app/order/update_swift_number";
		return getBaseUrl() + endUrl;
	}

	/**
	 * 更新订单流水号
	 * 
	 * @param orderId
	 *            订单id
	 * @param version
	 *            版本号
	 */
	public RequestParams createUpdateSwiftNumberParams(String orderId,
			String version) {
		RequestParams params = createParams();
		// The order id and version are each optional and set independently of one another.
		UpdateSwifNumberB.Rq rq = new UpdateSwifNumberB.Rq();
		if (!TextUtils.isEmpty(orderId))
			rq.setOrderId(orderId);
		if (!TextUtils.isEmpty(version))
			rq.setVersion(version);
		if (gson == null) {
			gson = new Gson();
		}
		params.add("json", gson.toJson(rq));
		return params;
	}

	public String getOrderCreateUrl() {
		String endUrl = "/api/app/order/create";
		return getBaseUrl() + endUrl;
	}

	/**
	 * 结算
	 * 
	 * @param shopProductList
	 *            商品列表
	 */
	public RequestParams createSettlementParams(
			ArrayList<ShoppingB.Settlement_rq.ShopProducB> shopProductList) {
		RequestParams params = createParams();
		ShoppingB.Settlement_rq settlement_rq = new ShoppingB.Settlement_rq();

		// A null list and an empty list are treated alike: the list is left unset rather than sent
		// as an empty array.
		if (shopProductList != null && shopProductList.size() > 0) {
			settlement_rq.setShopProductList(shopProductList);
		}
		if (gson == null) {
			gson = new Gson();
		}
		params.add("json", gson.toJson(settlement_rq));
		return params;
	}

	/**
	 * 创建订单
	 * 
	 * @param productList
	 *            商品列表
	 * @param invoice
	 *            发票
	 * @param address
	 *            地址
	 * @param areaId
	 *            地址id
	 * @param userId
	 *            用户id
	 * @param payType
	 *            支付类型
	 */
	public RequestParams createOrderCreateParams(
			ArrayList<OrderCreateB.OrderListB> productList, String invoice,
			String address, String areaId, String userId, String userName,
			String userPhone, String payType, String voucherConfirm) {
		RequestParams params = createParams();
		OrderCreateB ocb = new OrderCreateB();
		// The product list is set without any check, so a null list stays null, and an empty list
		// is serialized by Gson as an empty array. Each of the eight string arguments after it is
		// set only when it is non-empty.
		ocb.setProductList(productList);
		if (!TextUtils.isEmpty(address)) {
			ocb.setAddress(address);
		}
		if (!TextUtils.isEmpty(areaId)) {
			ocb.setAreaId(areaId);
		}

		if (!TextUtils.isEmpty(userId)) {
			ocb.setUserId(userId);
		}
		if (!TextUtils.isEmpty(userName)) {
			ocb.setUsername(userName);
		}
		if (!TextUtils.isEmpty(userPhone)) {
			ocb.setUserPhone(userPhone);
		}
		if (!TextUtils.isEmpty(invoice)) {
			ocb.setInvoice(invoice);
		}
		if (!TextUtils.isEmpty(payType)) {
			ocb.setPayType(payType);
		}
		// voucherConfirm is copied as text just like the other strings, so its meaning depends on
		// what the caller passes.
		if (!TextUtils.isEmpty(voucherConfirm)) {
			ocb.setVoucherConfirm(voucherConfirm);
		}
		if (gson == null) {
			gson = new Gson();
		}
		params.add("json", gson.toJson(ocb));
		return params;
	}

	public String getOrderListUrl() {
		String endUrl = "/api/app/order/list";
		return getBaseUrl() + endUrl;
	}

	/**
	 * 获取订单列表
	 */
	public RequestParams createOrderListParams(String orderId, String status,
			String page, String firstTime, String lastTime) {
		RequestParams params = createParams();
		// The page is a String here, unlike the int page in createProductSearchParams. firstTime
		// and lastTime fill the start and end date fields respectively.
		OrderB.Rq orderrq = new OrderB.Rq();
		if (!TextUtils.isEmpty(firstTime))
			orderrq.setStartDate(firstTime);
		if (!TextUtils.isEmpty(lastTime))
			orderrq.setEndDate(lastTime);

		if (!TextUtils.isEmpty(page))
			orderrq.setPage(page);
		if (!TextUtils.isEmpty(orderId))
			orderrq.setOrderId(orderId);
		if (!TextUtils.isEmpty(status))
			orderrq.setStatus(status);
		if (gson == null) {
			gson = new Gson();
		}
		params.add("json", gson.toJson(orderrq));
		return params;
	}

	/**
	 * 订单支付
	 * 
	 * @param Id
	 *            id
	 * @param Version
	 *            版本
	 * @param PayType
	 *            支付类型
	 * @param tradeNo
	 *            流水号
	 * @param orderNo
	 *            订单号
	 * @param resultCode
	 *            resultCode
	 */
	public RequestParams createOrderPayParams(String Id, String Version,
			String PayType, String tradeNo, String orderNo, String resultCode) {
		RequestParams params = createParams();
		// All six arguments are optional and set independently. The Id argument fills the orderId
		// field.
		OrderPayB.Rq rq = new OrderPayB.Rq();
		if (!TextUtils.isEmpty(Id))
			rq.setOrderId(Id);

		if (!TextUtils.isEmpty(Version))
			rq.setVersion(Version);

		if (!TextUtils.isEmpty(PayType))
			rq.setPayType(PayType);

		if (!TextUtils.isEmpty(tradeNo))
			rq.setTradeNo(tradeNo);

		if (!TextUtils.isEmpty(orderNo))
			rq.setOrderNo(orderNo);

		if (!TextUtils.isEmpty(resultCode))
			rq.setResultCode(resultCode);

		if (gson == null) {
			gson = new Gson();
		}
		params.add("json", gson.toJson(rq));
		return params;
	}

	public String getOrderDeleteUrl() {
		String endUrl = "/api/app/order/delete";
		return getBaseUrl() + endUrl;
	}

	/**
	 * 订单删除
	 * 
	 * @param orderId
	 *            订单id
	 * @param ver
	 *            版本号
	 */
	public RequestParams createOrderItemDeleteParams(String orderId, String ver) {
		RequestParams params = createParams();
		// The order id and version are copied only when non-empty. The same pairing of id and
		// version recurs in the receive, returns and address builders below.
		OrderItemB.OrderDelect_rq delect_rq = new OrderItemB.OrderDelect_rq();
		if (!TextUtils.isEmpty(orderId))
			delect_rq.setOrderId(orderId);
		if (!TextUtils.isEmpty(ver))
			delect_rq.setVersion(ver);
		if (gson == null) {
			gson = new Gson();
		}
		params.add("json", gson.toJson(delect_rq));
		return params;
	}

	public String getOrderReceiveUrl() {
		String endUrl = "/api/app/order/receive";
		return getBaseUrl() + endUrl;
	}

	/**
	 * 确认收货
	 * 
	 * @param orderId
	 *            订单id
	 * @param Version
	 *            版本号
	 */
	public RequestParams createOrderReceiveParams(String orderId, String Version) {
		RequestParams params = createParams();
		// Same id-and-version shape as the delete builder, but it fills a separate bean type, so
		// the two request formats can diverge independently.
		OrderItemB.OrderReceive_rq Result_rq = new OrderItemB.OrderReceive_rq();
		if (!TextUtils.isEmpty(orderId))
			Result_rq.setOrderId(orderId);
		if (!TextUtils.isEmpty(Version))
			Result_rq.setVersion(Version);
		if (gson == null) {
			gson = new Gson();
		}
		params.add("json", gson.toJson(Result_rq));
		return params;
	}

	public String getOrderReturnsUrl() {
		String endUrl = "/api/app/order/returns";
		return getBaseUrl() + endUrl;
	}

	/**
	 * 退货申请
	 * 
	 * @param orderId
	 *            订单id
	 * @param Version
	 *            版本号
	 * @param list
	 *            退货商品列表
	 */
	public RequestParams createReturnGoodsParams(String orderId,
			String Version, ArrayList<ReturnGoodsB.Rq.ProductListB> list) {
		RequestParams params = createParams();
		ReturnGoodsB.Rq rq = new ReturnGoodsB.Rq();
		if (!TextUtils.isEmpty(orderId))
			rq.setOrderId(orderId);
		if (!TextUtils.isEmpty(Version))
			rq.setVersion(Version);
		// Uses the same rule as the settlement builder: a null or empty list of returned products
		// is left unset rather than sent as an empty array.
		if (list != null && list.size() > 0)
			rq.setProductList(list);
		if (gson == null) {
			gson = new Gson();
		}
		params.add("json", gson.toJson(rq));
		return params;
	}

	public String getFileUploadUrl() {
		// This path starts with "/app/api" rather than the "/api/app" prefix the other getters
		// use, so a change to the common prefix has to handle it separately. No parameter builder
		// here pairs with it.
		String endUrl = "/app/api/file/upload";
		return getBaseUrl() + endUrl;
	}

	public String getRestaurantEditUrl() {
		String endUrl = "/api/app/restaurant/edit";
		return getBaseUrl() + endUrl;
	}

	/**
	 * 编辑资料
	 * 
	 * @param name
	 * @param regionId
	 * @param address
	 * @param shopName
	 * @param account
	 * @param telePhone
	 * @param cardIds
	 */
	public RequestParams createEditDataParams(String name, String regionId,
			String address, String shopName, String account, String telePhone,
			String cardIds) {
		RequestParams params = createParams();
		// Several arguments go to setters whose names differ from theirs: name goes to setContact,
		// regionId to setArea, shopName to setRoleName, account to setName, telePhone to setType
		// and cardIds to setCertificateList. Any change must keep this mapping, because the JSON
		// keys follow the bean fields, not the argument names.
		EditDataB.Rq editDataRq = new EditDataB.Rq();
		if (!TextUtils.isEmpty(name))
			editDataRq.setContact(name);
		if (!TextUtils.isEmpty(regionId))
			editDataRq.setArea(regionId);
		if (!TextUtils.isEmpty(address))
			editDataRq.setAddress(address);
		if (!TextUtils.isEmpty(shopName))
			editDataRq.setRoleName(shopName);
		if (!TextUtils.isEmpty(account))
			editDataRq.setName(account);
		if (!TextUtils.isEmpty(telePhone))
			editDataRq.setType(telePhone);
		if (!TextUtils.isEmpty(cardIds))
			editDataRq.setCertificateList(cardIds);
		if (gson == null) {
			gson = new Gson();
		}
		params.add("json", gson.toJson(editDataRq));
		return params;
	}

	public String getAddressListUrl() {
		String endUrl = "/api/app/restaurant/address_list";
		return getBaseUrl() + endUrl;
	}

	public RequestParams createAddressListParams() {
		RequestParams params = createParams();
		params.add("json", "");
		return params;
	}

	public String getAddressEditUrl() {
		String endUrl = "/api/app/restaurant/address_edit";
		return getBaseUrl() + endUrl;
	}

	/**
	 * 编辑收货地址
	 * 
	 * @param Id
	 *            id
	 * @param Ver
	 *            版本号
	 * @param name
	 *            姓名
	 * @param phone
	 *            电话
	 * @param address
	 *            地址
	 * @param City
	 *            城市id
	 */
	public RequestParams createAddressEditParams(String Id, String Ver,
			String name, String phone, String address, String City) {
		RequestParams params = createParams();
		// The argument-to-setter mapping is: Id to setId, Ver to setVersion, name to setContact,
		// phone to setCallPhone, address to setAddress and City to setAreaId.
		AddressB.ReEditAdress Result_rq = new AddressB.ReEditAdress();
		if (!TextUtils.isEmpty(Id))
			Result_rq.setId(Id);
		if (!TextUtils.isEmpty(Ver))
			Result_rq.setVersion(Ver);
		if (!TextUtils.isEmpty(name))
			Result_rq.setContact(name);
		if (!TextUtils.isEmpty(phone))
			Result_rq.setCallPhone(phone);
		if (!TextUtils.isEmpty(address))
			Result_rq.setAddress(address);
		if (!TextUtils.isEmpty(City))
			Result_rq.setAreaId(City);
		if (gson == null) {
			gson = new Gson();
		}
		params.add("json", gson.toJson(Result_rq));
		return params;
	}

	public String getAddressCreateUrl() {
		String endUrl = "/api/app/restaurant/address_create";
		return getBaseUrl() + endUrl;
	}

	/**
	 * 添加收货地址
	 * 
	 * @param toName
	 *            姓名
	 * @param phone
	 *            电话
	 * @param cityCode
	 *            地址
	 * @param detailAddress
	 *            详细地址
	 */
	public RequestParams createAddressAddParams(String toName, String phone,
			String cityCode, String detailAddress) {
		RequestParams params = createParams();
		// The same contact, callPhone, areaId and address fields as editing, but with no id or
		// version, since a new address has neither yet. cityCode fills areaId, and detailAddress
		// fills address.
		AddressB.ReAdressAdd_rq Result_rq = new AddressB.ReAdressAdd_rq();
		if (!TextUtils.isEmpty(toName))
			Result_rq.setContact(toName);
		if (!TextUtils.isEmpty(phone))
			Result_rq.setCallPhone(phone);
		if (!TextUtils.isEmpty(cityCode))
			Result_rq.setAreaId(cityCode);
		if (!TextUtils.isEmpty(detailAddress))
			Result_rq.setAddress(detailAddress);
		if (gson == null) {
			gson = new Gson();
		}
		params.add("json", gson.toJson(Result_rq));
		return params;
	}

	public String getAddressDeleteUrl() {
		String endUrl = "/api/app/restaurant/address_delete";
		return getBaseUrl() + endUrl;
	}

	/**
	 * 删除地址
	 * 
	 * @param ID
	 *            参数id
	 */
	public RequestParams createAddressDeleteParams(String ID) {
		RequestParams params = createParams();
		AddressB.ReDeleteAdress DeleteAdress = new AddressB.ReDeleteAdress();
		// An empty ID leaves the bean with only its defaults, which are still serialized and sent.
		if (!TextUtils.isEmpty(ID))
			DeleteAdress.setId(ID);
		if (gson == null) {
			gson = new Gson();
		}
		params.add("json", gson.toJson(DeleteAdress));
		return params;
	}

	public String getAddressSetDefaultUrl() {
		String endUrl = "/api/app/restaurant/address_set_default";
		return getBaseUrl() + endUrl;
	}

	/**
	 * 设置默认地址
	 * 
	 * @param Id
	 *            地址id
	 * @param Version
	 *            版本号
	 */
	public RequestParams createAddressSetDefaultParams(String Id, String Version) {
		RequestParams params = createParams();
		// The id and version are each optional and set independently.
		AddressB.ReSetDefault Result_rq = new AddressB.ReSetDefault();
		if (!TextUtils.isEmpty(Id))
			Result_rq.setId(Id);
		if (!TextUtils.isEmpty(Version))
			Result_rq.setVersion(Version);
		if (gson == null) {
			gson = new Gson();
		}
		params.add("json", gson.toJson(Result_rq));
		return params;
	}

	public String getResetPasswordUrl() {
		String endUrl = "/api/app/restaurant/reset_pwd";
		return getBaseUrl() + endUrl;
	}

	/**
	 * 修改密码
	 * 
	 * @param oldPw
	 *            旧密码
	 * @param newPw
	 *            新密码
	 */
	public RequestParams createAccountPasswordParams(String oldPw, String newPw) {
		RequestParams params = createParams();
		// Both passwords are optional. If both are empty, the JSON carries neither of them, only
		// whatever the bean holds by default.
		AccountB.Rq rq = new AccountB.Rq();
		if (!TextUtils.isEmpty(oldPw))
			rq.setOldPassword(oldPw);
		if (!TextUtils.isEmpty(newPw))
			rq.setNewPassword(newPw);
		if (gson == null) {
			gson = new Gson();
		}
		params.add("json", gson.toJson(rq));
		return params;
	}

	public String getResetPayPasswordUrl() {
		String endUrl = "/api/app/restaurant/reset_pay_pwd";
		return getBaseUrl() + endUrl;
	}

	/**
	 * 设置支付密码
	 * 
	 * @param New
	 *            新密码
	 * @param Code
	 *            验证码
	 */
	public RequestParams createPaymentPasswordParams(String New, String Code) {
		RequestParams params = createParams();
		PaymentPasswordB.Rq rq = new PaymentPasswordB.Rq();
		// The new password fills newPassword, and the code fills verifyCodes. No old password is
		// part of this request.
		if (!TextUtils.isEmpty(New))
			rq.setNewPassword(New);
		if (!TextUtils.isEmpty(Code))
			rq.setVerifyCodes(Code);
		if (gson == null) {
			gson = new Gson();
		}
		params.add("json", gson.toJson(rq));
		return params;
	}

	public String getFindVoucherUrl() {
		String endUrl = "/api/app/restaurant/find_restaurant_voucher";
		return getBaseUrl() + endUrl;
	}

	/**
	 * Parameterless endpoint: the request carries only the empty "json" key.
	 */
	public RequestParams createFindVoucherParams() {
		RequestParams params = createParams();
		params.add("json", "");
		return params;
	}

	public String getDistributionListUrl() {
		String endUrl = "/api/app/order/distribution_list";
		return getBaseUrl() + endUrl;
	}

	public String getDistributionUrl() {
		String endUrl = "/api/app/distribution/distribution";
		return getBaseUrl() + endUrl;
	}

	public String getOrderDeliveryUrl() {
		String endUrl = "/api/app/order/delivery";
		return getBaseUrl() + endUrl;
	}

	public String getRefundListUrl() {
		String endUrl = "/api/app/refund/list";
		return getBaseUrl() + endUrl;
	}

	public String getRefundGoodsUrl() {
		String endUrl = "/api/app/refund/get_goods";
		return getBaseUrl() + endUrl;
	}

	public String getRefundCashDeliveryUrl() {
		String endUrl = "/api/app/refund/change_refund_with_cash_delivery";
		return getBaseUrl() + endUrl;
	}

	public String getRefundNotifyUrl() {
		String endUrl = "/api/app/refund/change_order_status_with_notify";
		return getBaseUrl() + endUrl;
	}

	/**
	 * 在线支付退款
	 * 
	 * @param swiftNumber
	 *            流水号
	 */
	public RequestParams createOnLinePayReturnParams(String swiftNumber) {
		RequestParams params = createParams();
		ReturnB.OnLinePayReturn_rqB rq = new ReturnB.OnLinePayReturn_rqB();
		// The serial number is the only field copied in, and only when non-empty.
		if (!TextUtils.isEmpty(swiftNumber))
			rq.setSwiftNumber(swiftNumber);
		// Replaces the shared Gson field with a new instance on every call instead of using the
		// null guard. Builders called afterwards then serialize with this new instance. The same
		// replacement appears in several builders below.
		gson = new Gson();
		params.add("json", gson.toJson(rq));
		return params;
	}

	/**
	 * 账期支付退款
	 * 
	 * @param refundId
	 *            退款id
	 * @param version
	 *            版本号
	 */
	public RequestParams createTimePayReturnParams(String refundId,
			String version) {
		RequestParams params = createParams();
		ReturnB.TimePayReturn_rqB rq = new ReturnB.TimePayReturn_rqB();
		// The refund id and version are each optional and set independently.
		if (!TextUtils.isEmpty(refundId))
			rq.setRefundId(refundId);
		if (!TextUtils.isEmpty(version))
			rq.setVersion(version);
		gson = new Gson();
		params.add("json", gson.toJson(rq));
		return params;
	}

	public String getDistributionShowUrl() {
		String endUrl = "/api/app/distribution/show";
		return getBaseUrl() + endUrl;
	}

	public RequestParams createDistributionShowParams() {
		RequestParams params = createParams();
		params.add("json", "");
		return params;
	}

	public String getDeliveryListUrl() {
		String endUrl = "/api/app/delivery/list";
		return getBaseUrl() + endUrl;
	}

	public RequestParams createDeliveryListParams() {
		RequestParams params = createParams();
		if (gson == null) {
			gson = new Gson();
		}
		params.add("json", "");
		return params;
	}

	public String getDeliveryDeleteUrl() {
		String endUrl = "/api/app/delivery/delete";
		return getBaseUrl() + endUrl;
	}

	/**
	 * 删除配送地址
	 * 
	 * @param Id
	 *            id
	 * @param Ver
	 *            版本号
	 */
	public RequestParams createDistributionAddressParams(String Id, String Ver) {
		RequestParams params = createParams();
		// Id fills the holder's first slot and Ver fills its second. The JSON keys come from the
		// holder's own fields, not from these argument names.
		StringPairHolder SPH = new StringPairHolder();
		if (!TextUtils.isEmpty(Id))
			SPH.setFirst(Id);
		if (!TextUtils.isEmpty(Ver))
			SPH.setSecond(Ver);
		gson = new Gson();
		params.add("json", gson.toJson(SPH));
		return params;
	}

	public String getDeliveryCreateUrl() {
		String endUrl = "/api/app/delivery/create";
		return getBaseUrl() + endUrl;
	}

	public String getDeliveryEditUrl() {
		String endUrl = "/api/app/delivery/edit";
		return getBaseUrl() + endUrl;
	}

	/**
	 * 编辑配送地址
	 */
	public RequestParams createDistributionAddressEditParams(String rId,
			String rVersion, String rUserName, String rAddress,
			String rMobile, String rDeliveryTime) {
		RequestParams params = createParams();
		// The arguments land in numbered slots out of argument order: rAddress in item1, rId in
		// item2, rMobile in item3, rVersion in item4, rUserName in item5 and rDeliveryTime in
		// item6. Any change to argument order must keep this mapping, because the JSON keys follow
		// the slot names.
		StringSixHolder DeliveryEditB = new StringSixHolder();
		if (!TextUtils.isEmpty(rId))
			DeliveryEditB.setItem2(rId);
		if (!TextUtils.isEmpty(rVersion))
			DeliveryEditB.setItem4(rVersion);
		if (!TextUtils.isEmpty(rUserName))
			DeliveryEditB.setItem5(rUserName);
		if (!TextUtils.isEmpty(rAddress))
			DeliveryEditB.setItem1(rAddress);
		if (!TextUtils.isEmpty(rMobile))
			DeliveryEditB.setItem3(rMobile);
		if (!TextUtils.isEmpty(rDeliveryTime))
			DeliveryEditB.setItem6(rDeliveryTime);
		gson = new Gson();
		params.add("json", gson.toJson(DeliveryEditB));
		return params;
	}

	/**
	 * 股票查询
	 * 
	 * @param key
	 *            key
	 * @param secret
	 *            secret
	 * @param type
	 *            类型
	 */
	public RequestParams setStock(String key, String secret, String type) {
		RequestParams params = createParams();
		StockB.rqB rqB = new StockB.rqB();
		// The key and secret are copied into the JSON body as given, and they are sent only when
		// non-empty.
		if (!TextUtils.isEmpty(key))
			rqB.setKey(key);
		if (!TextUtils.isEmpty(secret))
			rqB.setSecret(secret);
		if (!TextUtils.isEmpty(type))
			rqB.setType(type);
		if (gson == null) {
			gson = new Gson();
		}
		params.add("json", gson.toJson(rqB));
		return params;
	}

	/**
	 * 代购订单列表参数
	 */
	public RequestParams createDisMianListParams(String orderId, String page,
			String startDate, String endDate, String status) {
		RequestParams params = createParams();
		// Same five filters as createOrderListParams (order id, page, start date, end date and
		// status), but built on a separate bean type, with every filter optional.
		DisMainListB.Rq rq = new DisMainListB.Rq();
		if (!TextUtils.isEmpty(orderId))
			rq.setOrderId(orderId);
		if (!TextUtils.isEmpty(page))
			rq.setPage(page);
		if (!TextUtils.isEmpty(startDate))
			rq.setStartDate(startDate);
		if (!TextUtils.isEmpty(endDate))
			rq.setEndDate(endDate);
		if (!TextUtils.isEmpty(status))
			rq.setStatus(status);
		if (gson == null) {
			gson = new Gson();
		}
		params.add("json", gson.toJson(rq));
		return params;
	}

	/**
	 * 分配配送
	 */
	public RequestParams createDisMianDisParams(String orderId, String version,
			String deliveryStaffId, String deliveryStaffPhone,
			String deliveryStaffName, String deliveryDate, String phone) {
		RequestParams params = createParams();
		// All seven arguments are optional and set independently. The staff id, phone and name
		// describe the person assigned, while phone is a separate field.
		DisMainDisB.Rq rq = new DisMainDisB.Rq();
		if (!TextUtils.isEmpty(orderId))
			rq.setOrderId(orderId);
		if (!TextUtils.isEmpty(version))
			rq.setVersion(version);
		if (!TextUtils.isEmpty(deliveryStaffId))
			rq.setDeliveryStaffId(deliveryStaffId);
		if (!TextUtils.isEmpty(deliveryStaffPhone))
			rq.setDeliveryStaffPhone(deliveryStaffPhone);
		if (!TextUtils.isEmpty(deliveryStaffName))
			rq.setDeliveryStaffName(deliveryStaffName);
		if (!TextUtils.isEmpty(deliveryDate))
			rq.setDeliveryDate(deliveryDate);
		if (!TextUtils.isEmpty(phone))
			rq.setPhone(phone);
		gson = new Gson();
		params.add("json", gson.toJson(rq));
		return params;
	}

	/**
	 * 退货取货
	 */
	public RequestParams createGetGoodsParams(String refundId, String version,
			String deliveryStaffId, String deliveryStaffPhone,
			String deliveryStaffName, String deliveryDate, String phone) {
		RequestParams params = createParams();
		// Same seven-field shape as createDisMianDisParams, except that the first argument fills
		// refundId instead of orderId.
		GetGoodsB.Rq rq = new GetGoodsB.Rq();
		if (!TextUtils.isEmpty(refundId))
			rq.setRefundId(refundId);
		if (!TextUtils.isEmpty(version))
			rq.setVersion(version);
		if (!TextUtils.isEmpty(deliveryStaffId))
			rq.setDeliveryStaffId(deliveryStaffId);
		if (!TextUtils.isEmpty(deliveryStaffPhone))
			rq.setDeliveryStaffPhone(deliveryStaffPhone);
		if (!TextUtils.isEmpty(deliveryStaffName))
			rq.setDeliveryStaffName(deliveryStaffName);
		if (!TextUtils.isEmpty(deliveryDate))
			rq.setDeliveryDate(deliveryDate);
		if (!TextUtils.isEmpty(phone))
			rq.setPhone(phone);
		gson = new Gson();
		params.add("json", gson.toJson(rq));
		return params;
	}

	/**
	 * 购物车删除
	 */
	public RequestParams createShoppingDeleteParams(String Id) {
		RequestParams params = createParams();
		// A single id per request, so removing several cart rows takes one call each.
		ShoppingB.Delect_rq Delect_rq = new ShoppingB.Delect_rq();
		if (!TextUtils.isEmpty(Id))
			Delect_rq.setId(Id);
		if (gson == null) {
			gson = new Gson();
		}
		params.add("json", gson.toJson(Delect_rq));
		return params;
	}

	/**
	 * 成员创建
	 */
	public RequestParams createAddDistributionParams(String name,
			String phone_num) {
		RequestParams params = createParams();
		// The phone_num argument fills the mobile field, and name fills name. Each is set only
		// when non-empty.
		DistributionMemberB.CreateRq CreateRq = new DistributionMemberB.CreateRq();
		if (!TextUtils.isEmpty(phone_num))
			CreateRq.setMobile(phone_num);
		if (!TextUtils.isEmpty(name))
			CreateRq.setName(name);
		if (gson == null) {
			gson = new Gson();
		}
		params.add("json", gson.toJson(CreateRq));
		return params;
	}

	/**
	 * 成员删除
	 */
	public RequestParams createAddDistributionDeleteParams(String Id) {
		RequestParams params = createParams();
		// Sends only the member id, with no version, unlike the edit builder below.
		DistributionMemberB.DeleteRq DeleteRq = new DistributionMemberB.DeleteRq();
		if (!TextUtils.isEmpty(Id))
			DeleteRq.setId(Id);
		if (gson == null) {
			gson = new Gson();
		}
		params.add("json", gson.toJson(DeleteRq));
		return params;
	}

	/**
	 * 成员编辑
	 */
	public RequestParams createAddDistributionEditParams(String Id,
			String Version, String name, String phone) {
		RequestParams params = createParams();
		// Id, Version and name go to matching setters, while phone goes to setMobile, the same
		// field the create builder fills.
		DistributionMemberB.EditRq EditRq = new DistributionMemberB.EditRq();
		if (!TextUtils.isEmpty(Id))
			EditRq.setId(Id);
		if (!TextUtils.isEmpty(Version))
			EditRq.setVersion(Version);
		if (!TextUtils.isEmpty(name))
			EditRq.setName(name);
		if (!TextUtils.isEmpty(phone))
			EditRq.setMobile(phone);
		if (gson == null) {
			gson = new Gson();
		}
		params.add("json", gson.toJson(EditRq));
		return params;
	}
}
