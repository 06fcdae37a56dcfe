/*
 * Mutable holder for one message string, outside the BaseBean reply family.
 */
package com.raltavo.youxuan.bean;

public class MessageEvent {

    private String message;

    public String getMessage() { return message; }

    public void setMessage(String message) { this.message = message; }
}
