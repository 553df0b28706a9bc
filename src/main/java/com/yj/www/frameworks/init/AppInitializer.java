package com.yj.www.frameworks.init;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.yj.www.frameworks.app.BaseAppContext;
import com.yj.www.frameworks.request.RequestManager;

/**
 * 框架初始化: 请求队列和图片加载器
 */
public class AppInitializer {

    private static AppInitializer instance = new AppInitializer();

    public static AppInitializer getInstance() {
        return instance;
    }

    public void init() {
        RequestManager.getRequestQueue();
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(BaseAppContext.getApplication()));
        }
    }
}
