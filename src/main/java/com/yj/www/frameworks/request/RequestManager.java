package com.yj.www.frameworks.request;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.yj.www.frameworks.app.BaseAppContext;

/**
 * 全局请求队列
 */
public class RequestManager {

    private static RequestQueue requestQueue;

    private RequestManager() {
    }

    public static synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(BaseAppContext.getApplication());
        }
        return requestQueue;
    }

    /**
     * 以tag标记请求并加入队列; BaseRequest的开始监听在此时回调
     */
    public static void addRequest(Request<?> request, Object tag) {
        if (tag != null) {
            request.setTag(tag);
        }
        if (request instanceof BaseRequest) {
            ((BaseRequest<?>) request).notifyStart();
        }
        getRequestQueue().add(request);
    }
}
