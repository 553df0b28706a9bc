/*
 * Shows a full-screen splash image decoded from a raw resource, then opens MainA after 2.5
 * seconds. goToMainTask is posted in onCreate, removed in onStop and posted again in onRestart.
 * Leaving the screen therefore cancels the jump, and coming back starts a fresh 2.5-second wait.
 * onDestroy recycles the bitmap.
 */
package com.talraro.dayoubang.app.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

import com.talraro.dayoubang.R;

/**
 * 欢迎界面
 */
public class LogoA extends Activity {


    private int savedTag;

    final void goToMain() {
        Intent intent = new Intent(this, MainA.class);
        if (intent != null) {
            startActivity(intent);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so the splash cannot be skipped with it.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    private Bitmap logoBitmap;

    private final Handler handler = new Handler();

    private final Runnable goToMainTask = new Runnable() {
        public void run() {
            goToMain();

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedTag = getSharedPreferences("SAVE_USENAME", MODE_PRIVATE).getInt("tag", 1);
        InputStream logoStream = getResources().openRawResource(R.raw.dayoubang);
        // The finally block closes the stream even if decoding throws; a failure to close is
        // ignored.
        try {
            logoBitmap = BitmapFactory.decodeStream(logoStream);
        } finally {
            try {
                logoStream.close();
            } catch (IOException e) {
            }
        }
        ImageView imageView = new ImageView(this);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setImageBitmap(logoBitmap);
        // CENTER_CROP fills the whole screen, cropping the image edges rather than leaving bars.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        setContentView(imageView);
        handler.postDelayed(goToMainTask, 2500L);

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removing the pending jump stops MainA from opening while this screen is not visible.
        handler.removeCallbacks(goToMainTask);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reposts after a stop, since onStop removed the earlier callback.
        handler.postDelayed(goToMainTask, 2500L);
    }

    @Override
    protected void onDestroy() {
        // decodeStream can return null, hence the check; the field is cleared after recycle so the
        // freed bitmap is not used again.
        if (null != logoBitmap) {
            logoBitmap.recycle();
            logoBitmap = null;
        }

        super.onDestroy();
    }

}
