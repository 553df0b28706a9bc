/*
 * Single-image zoom screen. It loads the image named by the "BigUrl" intent extra with an
 * ImageLoader. When a "Url_LocalPath" extra is present, it also decodes that local file straight
 * into the same ZoomImageView. The load listener hides the loader's progress and shows the bitmap
 * when it arrives.
 */
package com.talraro.dayoubang.tools;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.abmine.control.ZoomImageView;
import com.api.bitmap.ImageLoader;
import com.api.bitmap.ImageLoader.LoadBitmapListener;
import com.talraro.dayoubang.R;

/**
 * 图片放大显示页面
 */
public class Show_bigPic extends Activity
{
    
    /**
     * Set in loadImage before any load starts, so the listener can use it.
     */
    ZoomImageView imageView;
    
    // 大图加载完毕后，停止滚动动画显示
    class BigPicLoadListener implements LoadBitmapListener
    {
        
        ImageLoader imageLoader;
        
        BigPicLoadListener(Activity activity, ImageLoader imageLoader)
        {
            this.imageLoader = imageLoader;
        }
        
        @Override
        public void loadBitmap(Bitmap bitmap)
        {
            // Progress is hidden whether or not a bitmap came back, and the view is shown in both
            // cases.
            imageLoader.hideLoading();
            if (bitmap != null)
            {
                imageView.setImageBitmap(bitmap);
            }
            imageView.setVisibility(View.VISIBLE);
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.show_bigpic_a);
        
        loadImage();
    }
    
    private void loadImage()
    {
        
        imageView = (ZoomImageView) findViewById(R.id.iv_zqck_showBig);
        // 得到大图url
        String urls = getIntent().getStringExtra("BigUrl");
        
        if (!TextUtils.isEmpty(urls))
        {
            ImageLoader imageLoader = new ImageLoader(this);
            imageLoader.display(imageView, urls, new BigPicLoadListener(this, imageLoader));
        }
        // The local file is decoded on the main thread and set directly, without waiting for the
        // URL load.
        String localPath = getIntent().getStringExtra("Url_LocalPath");
        if (!TextUtils.isEmpty(localPath))
        {
            imageView.setImageBitmap(BitmapFactory.decodeFile(localPath));
        }
    }
    
}
