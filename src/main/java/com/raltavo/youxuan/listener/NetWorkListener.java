/*
 * Generic result callback with a typed success value or a failure value of any type.
 */
package com.raltavo.youxuan.listener;

public interface NetWorkListener<T> {
    void Sucess(T t);
    void Fail(Object fail);
}
