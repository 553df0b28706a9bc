package com.talraro.dayoubang.app.frg_3.client;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talraro.dayoubang.R;

/**
 * 关于我们：显示应用名称和版本号
 */
public class AboutMeA extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dyb_3_about_me);

        // 退出页面
        findViewById(R.id.back_lay).setOnClickListener(this);
        ((TextView) findViewById(R.id.tV_top_title)).setText("关于我们");

        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.version)).setText("版本号：" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        finish();
    }

}
