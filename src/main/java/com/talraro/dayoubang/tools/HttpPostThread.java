/*
 * Background POST of a map of form fields. run() checks the network, encodes each entry's key and
 * value as UTF-8 form pairs, executes the request with fixed timeouts, and turns the outcome into
 * a result code: 100 with the body for HTTP 200, 101 for any other status, 102 with no network,
 * 104 on IOException, 105 on any other exception. notifyResult packs that code into a Bundle and
 * hands it to the callback through the main Looper.
 */
package com.talraro.dayoubang.tools;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.abmine.util.Logger;
import com.abmine.util.NetUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * Posts form parameters on its own thread and reports the outcome through MessageCallback on the main thread.
 */
public class HttpPostThread extends Thread{
	private MessageCallback callback = null;
	/**
	 * dataType and requestFlag have no setter and go into every result bundle unchanged.
	 */
	private int dataType = 201; // 数据类型
	private int requestFlag = -1; // 发起请求的标志
	private HashMap<String, ?> params = null;
	private Context context;
	String url = null;

	/**
	 * 构造函数
	 * @param c 调用此中间类的Context，依据此对象判断设备网络状态
	 * @param callback 回调接口
	 * @param params map格式参数
	 * @param url 访问地址
	 */
	public HttpPostThread(Context c, MessageCallback callback, HashMap<String, ?> params, String url) {
		this.url = url;
		this.context = c;
		this.params = params;
		this.callback = callback;
	}


	

	/**
	 * 通知网络连接结果
	 * @param result 连接反馈码
	 * @param data 网络获取数据
	 */
	private synchronized void notifyResult(int result, String data) {
		// With no callback the result is dropped.
		if (callback != null) {
			Bundle bundle = new Bundle();
			bundle.putInt("ACTION_RESULT", result);
			bundle.putInt("DATA_TYPE", dataType);
			bundle.putInt("REQUES_FLAG", requestFlag);
			// The body key is set only when there is data, so receivers must expect it to be
			// absent for every code but 100.
			if (data != null) {
				bundle.putString("DATA_ARR", data); // String数据
			}
			final Message message = Message.obtain();
			message.setData(bundle);
			final MessageCallback target = callback;
			// on the main thread: the callbacks show toasts and open the pay screen
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					target.onMessage(message);
				}
			});
		}
	}

	/**
	 * 此方法中，采用post请求
	 */
	@Override
	public void run() {
		super.run();
		try {
			if (!NetUtil.isNetworkAvailable(context)) {
				notifyResult(102, null);
			} else {
				HttpPost post = new HttpPost(url);
				List<NameValuePair> pairs = new ArrayList<NameValuePair>();

				if (params != null) {
					Iterator<? extends Map.Entry<String, ?>> iter = params.entrySet().iterator();
					while (iter.hasNext()) {
						// Keys and values are sent as toString(); for {id=7} the body is id=7. A
						// null key or value throws and ends as code 105.
						Map.Entry entry = (Map.Entry) iter.next();
						String key = entry.getKey().toString();
						String val = entry.getValue().toString();
						pairs.add(new BasicNameValuePair(key, val));

					}
				}

				post.setEntity(new UrlEncodedFormEntity(pairs, HTTP.UTF_8));// 设置请求参数
				
				HttpClient client = HttpClientFactory.getHttpClient();
				// This string key is the one CoreConnectionPNames.CONNECTION_TIMEOUT names: 90 s
				// to connect, then 60 s of socket inactivity.
				client.getParams().setParameter("http.connection.timeout", 90000);
				client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 60000);  
				HttpResponse response = client.execute(post);
				int resHttpCode = response.getStatusLine().getStatusCode();
				switch (resHttpCode) {
				case HttpStatus.SC_OK:// 请求服务器成功
					// Only a 200 response has its body read and sent.
					String data = EntityUtils.toString(response.getEntity());
					notifyResult(100, data);
				break;
				default:
					notifyResult(101, null);
					break;
				}
			}
		} catch (IOException e) {
			// IO异常
			Logger.d(getClass().getSimpleName() + "  IOException--------------------->" + e.toString());
			// IOException is caught first, so I/O and encoding failures get 104 and everything
			// else falls to 105.
			notifyResult(104, null);
		} catch (Exception e) {
			// 未知异常
			Logger.d(getClass().getSimpleName() + "  Exception--------------------->" + e.toString());
			notifyResult(105, null);
		}
	}
}
