/*
 * Declares no members of its own and holds only what BaseBean gives it.
 */
package com.raltavo.youxuan.bean;

public class SignBean extends BaseBean {
}
