/*
 * Generic result callback with a typed success value or a failure message string.
 */
package com.raltavo.youxuan.listener;

public interface OrderLisener<T> {
    void Sucess(T t);

    void Fail(String fail);
}
