package com.talraro.dayoubang.tools;

import org.apache.http.Header;
import org.json.JSONObject;

import com.loopj.android.http.JsonHttpResponseHandler;

/**
 * A failure without a response body (a lost connection, a timeout) reaches loopj's JSONObject
 * overload only; it is handed on to the String overload, where the app's handlers show it.
 */
public class FailureJsonResponseHandler extends JsonHttpResponseHandler {

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        onFailure(statusCode, headers, errorResponse == null ? null : errorResponse.toString(), throwable);
    }
}
