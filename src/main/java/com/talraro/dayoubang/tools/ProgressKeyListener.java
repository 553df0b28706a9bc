/*
 * Key listener for the download progress dialog that consumes no keys: it returns false, so every
 * key goes on to the dialog's normal handling.
 */
package com.talraro.dayoubang.tools;

import android.content.DialogInterface;
import android.view.KeyEvent;

class ProgressKeyListener implements DialogInterface.OnKeyListener
{
    final UpdateDownloader downloader;
    
    ProgressKeyListener(UpdateDownloader downloader)
    {
        this.downloader = downloader;
    }
    
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
    {
        return false;
    }
}
