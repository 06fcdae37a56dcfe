/*
 * Callback that receives an asynchronous Android Message.
 */
package com.raltavo.youxuan.listener;

import android.os.Message;

/**
 * @todo 异步通知接口
 */
public interface HandlerListener {
    void HandlerMessage(Message msg);
}
