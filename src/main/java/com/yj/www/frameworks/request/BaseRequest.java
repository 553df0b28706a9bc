package com.yj.www.frameworks.request;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;

/**
 * 请求基类: 响应按UTF-8(或响应头指定的编码)解码后交给子类解析, 解析中的异常作为ParseError交给错误监听.
 * 不缓存, 不重试(重复提交支付等请求会造成重复交易).
 */
public abstract class BaseRequest<T> extends Request<T> {

    protected final Gson gson = new Gson();

    private final Response.Listener<T> listener;
    private OnRequestStartListener onRequestStartListener;
    private OnRequestStopListener onRequestStopListener;

    public BaseRequest(int method, String url, Response.Listener<T> listener,
            Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
        setShouldCache(false);
        setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
    }

    /**
     * 子类把响应文本解析为结果对象
     */
    protected abstract T parseResult(String responseString);

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String body = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            return Response.success(parseResult(body), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        if (listener != null) {
            listener.onResponse(response);
        }
        notifyStop();
    }

    @Override
    public void deliverError(VolleyError error) {
        super.deliverError(error);
        notifyStop();
    }

    /**
     * 由RequestManager在请求加入队列时调用
     */
    void notifyStart() {
        if (onRequestStartListener != null) {
            onRequestStartListener.onRequestStart();
        }
    }

    private void notifyStop() {
        if (onRequestStopListener != null) {
            onRequestStopListener.onRequestStop();
        }
    }

    public void setOnRequestStartListener(OnRequestStartListener onRequestStartListener) {
        this.onRequestStartListener = onRequestStartListener;
    }

    public void setOnRequestStopListener(OnRequestStopListener onRequestStopListener) {
        this.onRequestStopListener = onRequestStopListener;
    }
}
