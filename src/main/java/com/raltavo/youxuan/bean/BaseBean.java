/*
 * Common reply fields that every bean extends; success stays false unless it is set.
 */
package com.raltavo.youxuan.bean;

public class BaseBean {

    public String code;
    public String message;
    private boolean success;

    public String getCode() { return code; }

    public String getMessage() { return message; }

    public boolean isSuccess() { return success; }

    public void setSuccess(boolean success) { this.success = success; }
}
