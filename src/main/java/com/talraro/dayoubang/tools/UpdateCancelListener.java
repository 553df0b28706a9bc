/*
 * Click handler for the update dialog's "取消" button. It only cancels the dialog, so no download
 * starts.
 */
package com.talraro.dayoubang.tools;

import android.content.DialogInterface;

class UpdateCancelListener implements DialogInterface.OnClickListener
{
    final UpdateDownloader downloader;
    
    UpdateCancelListener(UpdateDownloader downloader)
    {
        this.downloader = downloader;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }
}
