/*
 * Singleton that drives app updates. showUpdateDialog asks the user, and UpdateConfirmListener
 * then calls downloadFile, which starts a FileDownloadThread and shows a horizontal progress
 * dialog. Status reaches the UI as messages through DownloadHandler, and DownloadCancelListener
 * tears the download down. The download state lives in package-private fields that these helper
 * classes share.
 */
package com.talraro.dayoubang.tools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.talraro.dayoubang.constant.DybApplication;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 更新下载
 */
public class UpdateDownloader
{
    
    /**
     * Replaced on every getInstance call, so the dialogs and DownloadHandler use the activity that
     * called most recently.
     */
    static Activity activity;
    public static UpdateDownloader instance;
    
    public static UpdateDownloader getInstance(Activity _activity)
    {
        if (instance == null)
        {
            instance = new UpdateDownloader();
        }
        activity = _activity;
        return instance;
    }
    
    // 显示提示，并决定是否对软件进行更新
    public void showUpdateDialog(final String apkUrl)
    {
        // activity must have been set through getInstance before this is called.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("更新提示");
        builder.setMessage("软件版本已过期,是否下载新版本?");
        builder.setPositiveButton("下载", new UpdateConfirmListener(this, apkUrl));
        builder.setNegativeButton("取消", new UpdateCancelListener(this));
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
    }
    
    /**
     * Handler() binds to the Looper of the thread that first builds the instance, so messages are
     * handled on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new DownloadHandler(this);
    
    /**
     * Set by UpdateConfirmListener and read by DownloadHandler to find the file to install.
     */
    String apkFileName = ""; // 当前需要下载的应用文件名
    ProgressDialog progressDialog = null; // APK下载中的进度条
    FileDownloadThread downloadThread = null; // 下载线程
    /**
     * Closed by DownloadCancelListener when the user cancels.
     */
    FileOutputStream outputStream = null; // 文件流
    
    final void sendMessage(int messageId, int arg)
    {
        // Message.obtain reuses a pooled message. what carries 425, 426 or 427, and arg1 carries
        // the progress for 425.
        Message msg = Message.obtain();
        msg.what = messageId;
        msg.arg1 = arg;
        handler.sendMessage(msg); // 使用DownloadHandler处理message
    }
    
    /** 下载APK文件 **/
    final void downloadFile(Context ctx, String urls, String dirPath, String fileName)
    {
        File filePath = new File(dirPath);
        // mkdir creates only the last folder, so the parent must already exist.
        if(!filePath.exists())
            filePath.mkdir();
        
        File file = new File(dirPath + "/" + fileName);
        // An existing file is not downloaded again. UpdateConfirmListener deletes the file
        // beforehand, so its calls skip this branch.
        if (file.exists())
        {
            DybApplication.showToast(ctx.getApplicationContext(), "文件已下载");
        }
        else
        {
            // 初始化下载的进度等等信息
            progressDialog = new ProgressDialog(ctx);
            progressDialog.setCanceledOnTouchOutside(false);
            // Not cancelable by the back key or an outside touch, so the "取消下载" button is the
            // dialog's way to stop the download.
            progressDialog.setCancelable(false);
            progressDialog.setMessage("下载中...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setButton("取消下载", new DownloadCancelListener(this, dirPath, fileName, ctx));
            progressDialog.setOnKeyListener(new ProgressKeyListener(this));
            // Values passed to setProgress are measured against a maximum of 100.
            progressDialog.setMax(100);
            progressDialog.setIndeterminate(false);
            progressDialog.show();
            
            // 开启线程开始下载
            downloadThread = new FileDownloadThread(this, urls, dirPath, fileName);
            downloadThread.start();
        }
    }
    
}
