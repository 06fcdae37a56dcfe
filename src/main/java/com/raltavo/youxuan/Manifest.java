/*
 * Declares one custom permission name as a string constant.
 */
package com.raltavo.youxuan;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.raltavo.youxuan.permission.JPUSH_MESSAGE";
  }
}
