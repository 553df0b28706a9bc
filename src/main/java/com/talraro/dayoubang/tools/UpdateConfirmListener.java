/*
 * Handles the "下载" button of the update dialog. For a URL ending in ".apk" it takes the file name
 * after the last slash, deletes any copy of that file in cacheDirs[0] and asks UpdateDownloader to
 * download it there.
 */
package com.talraro.dayoubang.tools;

import android.content.DialogInterface;

import com.talraro.dayoubang.constant.DybApplication;

import java.io.File;

class UpdateConfirmListener implements DialogInterface.OnClickListener
{
    final UpdateDownloader downloader;
    final String url;
    
    UpdateConfirmListener(UpdateDownloader downloader, String url)
    {
        this.downloader = downloader;
        this.url = url;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        if (url != null && url.length() > 4 && url.substring(url.length() - 4).contains(".apk"))
        {
            int lastSplashPosition = url.lastIndexOf("/");
            downloader.apkFileName = url.substring(lastSplashPosition + 1);
            File file = new File(DybApplication.cacheDirs[0] + "/" + downloader.apkFileName);
            // Deleting first means downloadFile starts a fresh download instead of reporting that
            // the file is already downloaded.
            if (file.exists())
            {
                file.delete();
            }
            // 下载APK文件
            downloader.downloadFile(UpdateDownloader.activity, url, DybApplication.cacheDirs[0], downloader.apkFileName);
        }
        dialog.cancel();
    }
}
