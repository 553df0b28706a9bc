/*
 * Broadcast receiver for JPush intents. The extras of every intent are logged, and the action
 * decides what happens next. Registration IDs, custom messages, received notifications, rich-push
 * callbacks and connection changes are only logged. When the user opens a notification, a
 * logged-out user is offered a login dialog. A logged-in user whose DybApplication.pushTarget is
 * "distribution" is taken to the first tab of HomeActivity, either by restarting that activity or
 * by switching tabs and refreshing the distribution list.
 */
package com.talraro.dayoubang.tools;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;

import com.abmine.util.Logger;
import com.abmine.util.NetUtil;
import com.talraro.dayoubang.app.main.HomeActivity;
import com.talraro.dayoubang.constant.DybApplication;

/**
 * 自己定义的接收极光推送的方法
 */
public class MyPushReceiver extends BroadcastReceiver
{
    
    @Override
    public void onReceive(Context context, Intent intent)
    {
        
        Bundle bundle = intent.getExtras();
        Logger.debug("[MyPushReceiver] onReceive - " + intent.getAction() + ", extras: " + bundleToString(bundle));
        
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction()))
        {
            Logger.debug("[MyPushReceiver] 接收Registration Id : "
                    + bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));
        }
        else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction()))
        {
            Logger.debug("[MyPushReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
        }
        else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction()))
        {
            Logger.debug("[MyPushReceiver] 接收到推送下来的通知");
            
            // The notification id is an int extra, so it is read with getInt; it is only logged
            // here.
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            
            Logger.debug("[MyPushReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            
        }
        else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction()))
        {
            Logger.debug("[MyPushReceiver] 用户点击打开了通知");
            // Without a login the user is asked whether to log in and is not taken anywhere. When
            // logged in, push targets other than "distribution" do nothing.
            if(!DybApplication.loggedIn){
                showLoginDialog(context);
            }else{
                if ("distribution".equals(DybApplication.pushTarget))
                {
                    // Checked by class name. When HomeActivity is not running, the stored instance
                    // is finished and a new one is started; otherwise the existing one is reused.
                    if (!NetUtil.isActivityRunning(context, "com.talraro.dayoubang.app.main.HomeActivity"))
                    {
                        // 关闭以前的页面
                        DybApplication.getInstance2().homeActivity.finish();
                        // 重新起页
                        Intent x = new Intent(context, HomeActivity.class);
                        // Forwards the push extras and adds goWhere=push for the new HomeActivity
                        // to read.
                        x.putExtras(bundle);
                        // NEW_TASK is needed because a receiver's context is not an Activity.
                        // CLEAR_TOP removes any activities above an existing HomeActivity in its
                        // task.
                        x.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        x.putExtra("goWhere", "push");
                        context.startActivity(x);
                    }
                    else
                    {
                        // 切换到第一个标签页
                        DybApplication.getInstance2().homeActivity.selectTab(0);
                        // The list is reset only when the fragment exists and is attached, so a
                        // fragment that is not yet created or has been removed is left alone.
                        if (DybApplication.getInstance2().distributionFragment != null && DybApplication.getInstance2().distributionFragment.isAdded())
                        {
                            DybApplication.getInstance2().distributionFragment.resetList();
                        }
                    }
                }
            }
            
        }
        else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction()))
        {
            Logger.debug("[MyPushReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
        }
        else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction()))
        {
            // False is used when the extra is missing.
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Logger.warn("[MyPushReceiver]" + intent.getAction() + " connected state change to " + connected);
        }
        else
        {
            Logger.debug("[MyPushReceiver] Unhandled intent - " + intent.getAction());
        }
    }
    
    private void showLoginDialog(final Context context)
    {
        // LoginRedirectListener handles "是"; "否" has no listener and only closes the dialog.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("请问是否登录？")
                .setPositiveButton("是", new LoginRedirectListener(this, context))
                .setNegativeButton("否", null)
                .create();
        // 接收器的 Context 不是 Activity：对话框以悬浮窗显示（SYSTEM_ALERT_WINDOW）
        dialog.getWindow().setType(Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        dialog.show();
    }
    
    // 打印所有的 intent extra 数据
    private static String bundleToString(Bundle bundle)
    {
        // Builds one "key:..., value:..." line per extra for the debug log.
        StringBuilder sb = new StringBuilder();
        
        for (String key : bundle.keySet())
        {
            // These two extras are an int and a boolean. Reading them with getString would give
            // null, so each uses its own typed getter.
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID))
            {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            }
            else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE))
            {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            }
            else
            {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        
        return sb.toString();
    }
    
}
