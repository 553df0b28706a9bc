/*
 * Receiver of result Messages, which HttpPostThread delivers on the main thread.
 */
package com.talraro.dayoubang.tools;

import android.os.Message;

public interface MessageCallback {

    void onMessage(Message message);
}
