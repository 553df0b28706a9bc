/*
 * Application subclass that acts as the app's shared hub. On creation it stores itself in
 * instance2, sets up the crash handler and cache folders, and writes payment gateway settings to
 * the default shared preferences. Static fields hold session state (login flag, user id, counters,
 * the current activities and fragment), and other screens read and write them directly. Static
 * helpers show messages through one reused Toast, map server error codes to text, and keep one
 * loading dialog in loadingDialog. The HTTP client is created lazily, and JPush is registered or
 * stopped on demand.
 */
package com.talraro.dayoubang.constant;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.abmine.util.Logger;
import com.abmine.util.NetUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.talraro.dayoubang.R;
import com.talraro.dayoubang.app.fragment.distribution.DisMainF;
import com.talraro.dayoubang.app.main.HomeActivity;
import com.talraro.dayoubang.app.main.MainA;
import com.talraro.dayoubang.been.client.MyInformationB;
import com.talraro.dayoubang.tools.CrashHandler;
import com.dorrafen.micropay.activity.SDKApplication;

import java.io.File;
import java.util.ArrayList;

// 应用程序入口
public class DybApplication extends SDKApplication
{
    /**
     * Set in onCreate before init runs, so getInstance2 returns this object from then on; until
     * the Application is created it holds the static default null.
     */
    public static DybApplication instance2; // 应用程序入口实例
    public AsyncHttpClient httpClient; // http请求实例
    
    public static int cartCount = 0;
    public static int orderCount = 0;
    public static int messageCount = 0;
    public static boolean hasNewVersion = false;
    public static boolean loggedIn; // 用户是否已登录
    public static ArrayList<String> historyList = null;
    public static int unreadCount = 0;
    public static String cacheDir = "";
    /**
     * Five slots. createCacheSubDirs replaces each empty string with cacheDir + "/" + index, so
     * these values are only usable after initStorage has run.
     */
    public static String[] cacheDirs = { "", "", "", "", "" }; // 缓存子目录, 0 存放下载的 apk
    public static MyInformationB myInformation; // 用户信息
    // ===================================================================
    public static String userId;
    public static String phoneNumber;
    public static String deviceId;
    /**
     * Compared with "distribution" in MyPushReceiver when a notification is opened, to decide
     * whether to send the user to the distribution tab.
     */
    public static String pushTarget;
    
    /**
     * Held statically so MyPushReceiver can finish HomeActivity, switch its tab or reset the
     * distribution list from outside these screens.
     */
    public static HomeActivity homeActivity;
    public static DisMainF distributionFragment;
    public static MainA mainActivity;
    
    /**
     * One Toast shared by all calls, so a new message replaces the text of the one on screen
     * instead of queueing another toast.
     */
    private static Toast toast = null;
    /**
     * Only one loading dialog is tracked. showLoading dismisses the previous one before replacing
     * it, and dismissLoading clears the field.
     */
    public static LoadingDialog loadingDialog = null;
    
    // ==================================== 初始化 ====================================
    
    // 创建缓存文件夹
    private static void createCacheSubDirs()
    {
        // mkdir creates only one level, so cacheDir must already exist; initStorage creates it
        // before calling here. Example: cacheDir /x/talraro_app gives the folders /x/talraro_app/0
        // through /x/talraro_app/4.
        for (int i = 0; i < cacheDirs.length; i++)
        {
            cacheDirs[i] = cacheDir + "/" + i;
            File file = new File(cacheDirs[i]);
            if (!file.exists())
            {
                file.mkdir();
            }
        }
    }
    
    // 初始化存储设置
    private static void initStorage(Context ctx)
    {
        // 目前使用的应用ID
        String appId = ctx.getPackageName();
        
        // 初始化程序缓存目录
        if (NetUtil.hasSdCard())
        { // 如果有SD卡
            // The folder name is "talraro_" plus the text after the last dot of the application
            // ID, so an ID a.b.shop gives <external storage>/talraro_shop. An ID with no dot uses
            // the whole ID, because lastIndexOf returns -1.
            cacheDir = Environment.getExternalStorageDirectory() + "/talraro_" + appId.substring(appId.lastIndexOf(".") + 1);
            File file = new File(cacheDir);
            if (!file.exists())
            {
                file.mkdir(); // 创建文件夹
            }
        }
        else
        {
            // Without external storage the folder goes under the app's private files directory,
            // named "talraro" followed by the same last segment of the ID.
            cacheDir = ctx.getFilesDir().getAbsolutePath() + "/talraro" + appId.substring(appId.lastIndexOf(".") + 1);
            File file = new File(cacheDir);
            if (!file.exists())
            {
                file.mkdir();
            }
        }
        // Runs after cacheDir exists, so each sub-folder can be made with a single-level mkdir.
        createCacheSubDirs();
    }
    
    /** 初始化设置 **/
    public static void init(DybApplication app)
    {
        // Each call to init replaces the history with a new empty list.
        historyList = new ArrayList<String>();
        
        CrashHandler crashHandler = CrashHandler.getInstance(app);
        crashHandler.init();
        
        initStorage(app);
    }
    
    // ==================================== 其它 ====================================
    
    /** 获取应用程序入口实例 **/
    public static DybApplication getInstance2()
    {
        return instance2;
    }
    
    // 展示错误信息
    public static void showErrorMessage(Context ctx, int error, String defaultMsg, boolean showValidationMsg)
    {
        // Maps server error codes to fixed messages. Code 10000 carries a validation message from
        // the server in defaultMsg and shows it only when showValidationMsg is true, so callers
        // can silence it. Any code not listed, for example 70000, shows the generic "数据获取失败".
        switch (error)
        {
            case 10000:
                if (showValidationMsg)
                {
                    // Concatenating with "" turns a null defaultMsg into the text "null".
                    showToast(ctx, "" + defaultMsg);
                }
                break;
            case 10001:
                showToast(ctx, "用户不存在");
                break;
            case 10002:
                showToast(ctx, "用户名或密码错误");
                break;
            case 10003:
                showToast(ctx, "用户已被冻结");
                break;
            case 10004:
                showToast(ctx, "登录失败");
                break;
            case 10005:
                showToast(ctx, "验证码失效或不正确");
                break;
            case 10006:
                showToast(ctx, "未发送验证码");
                break;
            case 10007:
                showToast(ctx, "该手机号已被注册");
                break;
            case 20001:
                showToast(ctx, "请求失败，请重新进入页面");
                break;
            case 20002:
                showToast(ctx, "产品不存在，请重新选择");
                break;
            case 30001:
                showToast(ctx, "没有查询到该订单");
                break;
            case 30002:
                showToast(ctx, "供货区域与餐馆地址不匹配");
                break;
            case 30003:
                showToast(ctx, "用户地址有误，请到个人资料修改地址");
                break;
            case 30004:
                showToast(ctx, "用户购买数量不能少于产品起订数量并且不能多于库存数量");
                break;
            case 40001:
                showToast(ctx, "购物车已存在");
                break;
            case 50001:
                showToast(ctx, "餐馆不存在");
                break;
            case 50002:
                showToast(ctx, "旧密码错误");
                break;
            case 50003:
                showToast(ctx, "相关用户信息不存在");
                break;
            case 60001:
                showToast(ctx, "餐馆不存在");
                break;
            case 60002:
                showToast(ctx, "旧密码错误");
                break;
            case 60003:
                showToast(ctx, "相关用户信息不存在");
                break;
            case 90000:
                showToast(ctx, "api远程调用失败");
                break;
            case 90001:
                showToast(ctx, "验证码验证失败");
                break;
            default:
                showToast(ctx, "数据获取失败");
                break;
        }
    }
    
    /** 显示一个Toast提示 **/
    public static void showToast(Context ctx, String msg)
    {
        // Uses the short duration; showToastWithDuration explains how the shared toast is reused.
        showToastWithDuration(ctx, msg, false);
    }
    
    /** 显示一个Toast提示 **/
    public static void showToastWithDuration(Context ctx, String msg, boolean longDuration)
    {
        // The duration is chosen only when the shared toast is first created; later calls keep
        // that duration and only change the text. The application context is used so the toast
        // does not keep an Activity.
        if (toast == null)
        {
            if (longDuration)
            {
                toast = Toast.makeText(ctx.getApplicationContext(), msg, Toast.LENGTH_LONG);
            }
            else
            {
                toast = Toast.makeText(ctx.getApplicationContext(), msg, Toast.LENGTH_SHORT);
            }
        }
        else
        {
            toast.setText(msg);
        }
        toast.show();
    }
    
    /** 支付结果: 200 为支付成功, 其它结果提示后返回 false **/
    public static boolean checkResult(Context ctx, int resultCode)
    {
        // Example: 200 returns true with no toast; 300 shows "支付被取消" and returns false; any other
        // code, such as 400, shows "支付失败" and returns false.
        if (resultCode == 200)
        {
            return true;
        }
        showToast(ctx, resultCode == 300 ? "支付被取消" : "支付失败");
        return false;
    }
    
    /** 显示加载中.. **/
    public static void showLoading(Context ctx, DialogInterface.OnKeyListener keyListener, String msg)
    {
        // Closes and forgets any dialog still tracked, so only the newest dialog stays in
        // loadingDialog.
        if (loadingDialog != null)
        {
            dismissLoading();
        }
        
        loadingDialog = new LoadingDialog(ctx, R.style.CustomDialog);
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Touching outside does not close the dialog, but it stays cancelable, so the back key can
        // close it through LoadingDialog.onKeyUp.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(true);
        
        // A null or empty message falls back to the default loading text.
        if (msg == null || msg.equals(""))
        {
            msg = "正在加载...";
        }
        loadingDialog.setMessage(msg);
        
        // The key listener sees key events before LoadingDialog.onKeyUp runs, so returning true
        // from it for the back key stops the built-in dismissal.
        if (keyListener != null)
        {
            loadingDialog.setOnKeyListener(keyListener);
        }
        
        loadingDialog.show();
    }
    
    /** 取消加载中显示 **/
    public static void dismissLoading()
    {
        // Does nothing when no dialog is tracked. The field is cleared even if the dialog is no
        // longer showing, so the next showLoading starts fresh.
        if (loadingDialog != null)
        {
            if (loadingDialog.isShowing())
            {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }
    
    /** 获取网络客户端 **/
    public AsyncHttpClient getHttpClient()
    {
        // Created on first use and reused afterwards; the timeout of 90000 ms is 90 seconds.
        if (httpClient == null)
        {
            httpClient = new AsyncHttpClient();
            httpClient.setTimeout(90000);
        }
        return httpClient;
    }
    
    /**
     * 初始化注册极光推送,注册别名是用户id
     */
    public void initPush()
    {
        // 打开极光推送调试日志
        JPushInterface.setDebugMode(true);
        // Initialised with the Application instance stored in onCreate, so this must run after
        // onCreate.
        JPushInterface.init(getInstance2());
        
        // A push service halted by stopPush is resumed before the alias is set.
        if (JPushInterface.isPushStopped(getInstance2()))
        {
            JPushInterface.resumePush(getInstance2());
        }
        // The alias is whatever userId holds at this moment, so userId must be set before this
        // call; no tags are passed.
        JPushInterface.setAliasAndTags(getInstance2(), userId, null);
        Logger.info("userId================" + userId);
    }
    
    /**
     * 停止推送
     */
    public void stopPush()
    {
        // Stops the service only while it is running, so repeated calls do nothing.
        if (!JPushInterface.isPushStopped(getInstance2()))
        {
            JPushInterface.stopPush(getInstance2());
        }
    }
    
    @Override
    public void onCreate()
    {
        super.onCreate();
        // Stored first so that getInstance2, which initPush and MyPushReceiver use, returns this
        // object.
        instance2 = this;
        init(this);
        // 在线支付的网关和商户 (PaymentManager, RefundManager, the SDK): the manifest's YIJI_PARTNER_ID /
        // YIJI_SECRET_KEY and the gateway URL of the system property openapi.gateway.url
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putString("serverUrl", System.getProperty("openapi.gateway.url"))
                .putString("kYjParamPartnerID", getMetaString("YIJI_PARTNER_ID", null))
                .putString("kYjParamSignKey", getMetaString("YIJI_SECRET_KEY", null)).commit();
    }
    
}
