package com.yj.www.frameworks.app;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 图片加载
 */
public class ImageLoaderUtil {

    private static ImageLoaderUtil instance;

    public static synchronized ImageLoaderUtil getInstance(Context context) {
        if (instance == null) {
            if (!ImageLoader.getInstance().isInited()) {
                ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
            }
            instance = new ImageLoaderUtil();
        }
        return instance;
    }

    /**
     * 把url的图片显示到imageView
     */
    public void displayImage(String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView);
    }
}
