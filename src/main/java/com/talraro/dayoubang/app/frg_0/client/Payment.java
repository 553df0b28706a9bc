/*
 * Holds payment settings read from the manifest meta-data and the order being paid, and signs pay
 * requests with an HMAC. Every getter reads one meta-data key of the application; messages go
 * through the Activity kept in the static content field. The ID and key values must start with an underscore, which is stripped
 * before the value is returned. A missing or malformed value is reported through DybApplication.showToast and
 * yields an empty string. signApi relies on getAppKey, so the QQ_APP_KEY entry has to be
 * configured for a request to be signed with the real key.
 */
package com.talraro.dayoubang.app.frg_0.client;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.talraro.dayoubang.been.client.OrderB;
import com.talraro.dayoubang.been.client.YiJiPay;
import com.talraro.dayoubang.constant.DybApplication;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Payment implements Serializable {

    public  static final String ACTION_NAME ="发送广播";
    /**
     * Static and replaced by each constructor call, so messages go through the Activity that
     * constructed the most recent Payment.
     */
    public static Activity content;

    public int paySerial = 1 ;

    public String callbackScheme = "qwalletYOUR_QQ_APP_ID";

    /**
     * 易极付  相关参数
     */
    public YiJiPay.Bk  bk;
    public OrderB.BkListB.DataB orderDataB;

    public com.a.a.a.a.a openApi; // 支付Api

    public static final int REQUEST_CODE_PAY = 100;

    public Payment(Activity context)
    {
        content = context;
    }


    /**
     * For example, a meta-data value "_1001" returns "1001", while null or "1001" without the
     * underscore returns an empty string.
     */
    public String getAppId(){
        String id = DybApplication.getInstance2().getMetaString("QQ_APP_ID", null);
        if (id == null || !id.startsWith("_")) {
            DybApplication.showToast(content, "请配置QQ_APP_ID");
            return  "";
        }else{
            id = id.substring(1);
            return id;
        }
    }
    public String getAppKey(){
        String key =  DybApplication.getInstance2().getMetaString("QQ_APP_KEY", null);
        if( key == null || !key.startsWith("_")){
            DybApplication.showToast(content, "请配置QQ_APP_KEY");
            return  "";
        }else{
            key = key.substring(1);
            return key;
        }
    }
    public String getBargainorId(){
        String id = DybApplication.getInstance2().getMetaString("QQ_BARGAINOR_ID", null);
        if (id == null || !id.startsWith("_")) {
            DybApplication.showToast(content, "请配置QQ_BARGAINOR_ID");
            return "";
        }
        else{
            id = id.substring(1);
            return id;
        }
    }


    /**
     * 获取易极付商户id
     */
    public String getYiJiPartnerId(){
        String id = DybApplication.getInstance2().getMetaString("YIJI_PARTNER_ID", null);
        if(id == null || !id.startsWith("_")){
            DybApplication.showToast(content, "请配置易极付商户ID");
            return "";
        }else{
            id = id.substring(1);
            return id;
        }
    }


    /**
     * 获取易极付服务器地址
     */
    public String getYiJiServerUrl(){
        // Unlike the other getters, no underscore prefix is required or stripped here; only a null
        // or empty value is rejected.
        String yiJi_url = DybApplication.getInstance2().getMetaString("NewServerUrl", null);
        if(TextUtils.isEmpty(yiJi_url)){
            DybApplication.showToast(content , "请配置易极付服务器地址");
            return "";
        }else{
            return yiJi_url;
        }
    }

    /**
     * 获取易极付安全码
     */
    public String getYiJiSignKey(){
        String yiJi_key = DybApplication.getInstance2().getMetaString("YIJI_SECRET_KEY", null);
        if (yiJi_key == null || !yiJi_key.startsWith("_")) {
            DybApplication.showToast(content, "请配置易极付安全码");
            return "";
        } else {
            yiJi_key = yiJi_key.substring(1);
            return yiJi_key;
        }
    }

    /**
     * 对支付请求进行签名
     */
    public void signApi(com.a.a.a.b.b.a apiRequest) throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException
    {
        StringBuilder sb = new StringBuilder();
        // Fields are joined in alphabetical key order, with pubAcc always empty; this exact string
        // is the HMAC input, so changing the order or spelling changes the signature.
        sb.append("appId=").append(apiRequest.a).append("&bargainorId=").append(apiRequest.l)
                .append("&nonce=").append(apiRequest.j).append("&pubAcc=").append("")
                .append("&tokenId=").append(apiRequest.i);

        // The HMAC key is the app key followed by '&'; for example, app key "k" gives key bytes
        // for "k&".
        String key = getAppKey() + "&";
        byte[] keyBytes = key.getBytes("UTF-8");
        SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "HmacSHA1");

        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(secretKey);

        byte[] data = sb.toString().getBytes("UTF-8");
        byte[] rawHmac = mac.doFinal(data);

        // NO_WRAP keeps the Base64 text on one line with no trailing newline; the 20-byte
        // HMAC-SHA1 digest becomes 28 characters.
        String base64Str = Base64.encodeToString(rawHmac, Base64.NO_WRAP);
        // The result is written into the request object itself, so it must be signed after the
        // five fields above are filled, since later changes are not reflected in n.
        apiRequest.n = base64Str;
        apiRequest.m = "HMAC-SHA1";
    }
}
