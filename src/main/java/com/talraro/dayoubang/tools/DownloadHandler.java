/*
 * Receives download status messages posted through UpdateDownloader.sendMessage and applies them
 * on the handler's thread. Message 425 sets the progress bar to arg1, 426 closes the bar and
 * starts installing the APK, and 427 closes the bar and shows a failure toast.
 */
package com.talraro.dayoubang.tools;

import android.os.Handler;
import android.os.Message;

import com.abmine.util.NetUtil;
import com.talraro.dayoubang.constant.DybApplication;

class DownloadHandler extends Handler
{
    final UpdateDownloader downloader;
    
    DownloadHandler(UpdateDownloader downloader)
    {
        super();
        this.downloader = downloader;
    }
    
    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        // Messages that arrive after the current activity has started finishing are dropped, so no
        // dialog change or install starts for a closing screen.
        if (!UpdateDownloader.activity.isFinishing())
        {
            switch (msg.what)
            {
            // 更新文件下载进度值
                case 425:
                    downloader.progressDialog.setProgress(msg.arg1);
                break;
                // 关闭下载进度并安装APK
                case 426:
                    // Closes the bar, then installs from cacheDirs[0] plus apkFileName, which is
                    // the directory UpdateConfirmListener passes to downloadFile.
                    downloader.progressDialog.cancel();
                    // 安装APK文件
                    NetUtil.installApk(UpdateDownloader.activity, DybApplication.cacheDirs[0] + "/" + downloader.apkFileName);
                break;
                // 下载失败
                case 427:
                    downloader.progressDialog.cancel();
                    DybApplication.showToast(UpdateDownloader.activity.getApplicationContext(), "下载失败");
                break;
                default:
                break;
            }
        }
    }
}
