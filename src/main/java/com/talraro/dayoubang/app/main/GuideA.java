/*
 * Shows the first-run guide pages, or skips straight to LogoA once they have been seen. onCreate
 * reads the "isFirst" counter from the "SAVE_USENAME" preferences; a non-zero value calls goToLogo
 * at once, without setting any layout. Otherwise the ViewPager gets a GuidePagerAdapter built with
 * this activity. goToLogo increments and stores the counter, then starts LogoA and finishes.
 */
package com.talraro.dayoubang.app.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.talraro.dayoubang.R;

/**
 * 引导界面
 */
public class GuideA extends Activity {

    private ViewPager viewPager;

    private GuidePagerAdapter pagerAdapter;

    int[] guideImages;

    /**
     * Builds the three page image ids, keeps them in guideImages and also returns them.
     */
    final int[] loadGuideImages() {
        guideImages = new int[]{R.mipmap.yindaoye1, R.mipmap.yindaoye2, R.mipmap.yindaoye3};
        return guideImages;
    }

    private void initViews() {
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        pagerAdapter = new GuidePagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);

    }

    private int firstRunFlag = 0;

    final void goToLogo() {
        SharedPreferences sharedPreferences = getSharedPreferences("SAVE_USENAME", Context.MODE_PRIVATE);
        // Pre-increment stores the new value, e.g. 0 becomes 1, so the next launch skips the
        // guide; commit writes it synchronously before finish.
        sharedPreferences.edit().putInt("isFirst", ++firstRunFlag).commit();
        Intent intent = new Intent(this, LogoA.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so the guide cannot be dismissed with it.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sharedPreferences = getSharedPreferences("SAVE_USENAME", Context.MODE_PRIVATE);
        // The default is the field's current value, 0, so a fresh install shows the guide.
        firstRunFlag = sharedPreferences.getInt("isFirst", firstRunFlag);
        if (firstRunFlag != 0) {
            goToLogo();
            return;
        }
        setContentView(R.layout.activity_logo);

        initViews();

    }

}
