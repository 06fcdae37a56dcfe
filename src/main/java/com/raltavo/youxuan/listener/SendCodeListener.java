/*
 * A success carries a boolean status flag, and a failure carries nothing.
 */
package com.raltavo.youxuan.listener;

/**
 * @todo 发送手机验证码接口
 */
public interface SendCodeListener {

    void sendSucess(boolean sendStauts);

    void sendFail();

}
