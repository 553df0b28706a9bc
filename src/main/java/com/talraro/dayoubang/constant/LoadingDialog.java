/*
 * ProgressDialog variant that closes itself when the back key is released and passes every other
 * key to the normal dialog handling.
 */
package com.talraro.dayoubang.constant;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;

/**
 * 加载中对话框, 按返回键关闭
 */
public class LoadingDialog extends ProgressDialog
{
    
    public LoadingDialog(Context context)
    {
        super(context);
    }
    
    public LoadingDialog(Context context, int theme)
    {
        super(context, theme);
    }
    
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        boolean handled = false;
        // Back calls dismiss rather than cancel, so an OnCancelListener set on the dialog is not
        // notified.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            this.dismiss();
            handled = true;
        }
        else
        {
            handled = super.onKeyUp(keyCode, event);
        }
        return handled;
    }
    
    @Override
    public void setView(View view)
    {
        super.setView(view);
    }
}
