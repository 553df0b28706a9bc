package com.dorrafen.www.paymentcenter.frameworks.app;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * 半屏界面: 窗口贴底, 宽度占满, 高度随内容, 背后变暗
 */
public class BaseHalfActivity extends BaseActivity {

    /**
     * 在setContentView之后设置窗口, 浮动主题会在setContentView时重置窗口大小
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
