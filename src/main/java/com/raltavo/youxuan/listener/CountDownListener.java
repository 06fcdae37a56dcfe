/*
 * Callback for a countdown that receives each value as a string and then a completion signal.
 */
package com.raltavo.youxuan.listener;

/**
 * 倒计时处理Activity接口
 */
public interface CountDownListener {
    void Value(String value);

    void complete();
}
