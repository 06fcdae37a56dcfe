/*
 * Callback with separate success and failure hooks.
 */
package com.raltavo.youxuan.listener;

/**
 * 在fragment中调用登录，成功后回调接口
 */
public interface LoginListener {
    void sucess();
    void fail();
}
