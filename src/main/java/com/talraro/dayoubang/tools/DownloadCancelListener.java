/*
 * Handles the "取消下载" button of the download progress dialog. It stops the running download held by
 * UpdateDownloader, closes its output stream and deletes the partly written file at
 * dirPath/fileName. It then closes the progress dialog and tells the user the download was
 * cancelled.
 */
package com.talraro.dayoubang.tools;

import android.content.Context;
import android.content.DialogInterface;

import com.talraro.dayoubang.constant.DybApplication;

import java.io.File;
import java.io.IOException;

class DownloadCancelListener implements DialogInterface.OnClickListener
{
    final UpdateDownloader downloader;
    final String dirPath;
    final String fileName;
    final Context context;
    
    DownloadCancelListener(UpdateDownloader downloader, String dirPath, String fileName, Context context)
    {
        this.downloader = downloader;
        this.dirPath = dirPath;
        this.fileName = fileName;
        this.context = context;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // 停止下载线程
        if (downloader.downloadThread != null)
        {
            // The field is cleared after the interrupt, so the downloader no longer refers to the
            // stopped thread.
            downloader.downloadThread.interrupt();
            downloader.downloadThread = null;
        }
        // 关闭文件流
        if (downloader.outputStream != null)
        {
            try
            {
                // Closing the stream releases the file before it is deleted below. A failure to
                // close is only printed, and the cleanup carries on.
                downloader.outputStream.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        // 删除下载文件
        File file = new File(dirPath + "/" + fileName);
        if (file.exists())
        {
            file.delete();
        }
        // 取消进度
        downloader.progressDialog.cancel();
        
        // 提示
        DybApplication.showToast(context.getApplicationContext(), "已取消下载");
    }
}
