/*
 * Holds one int constant, _all, fixed at zero.
 */
package com.raltavo.youxuan;

public class BR {
  public static final int _all = 0;
}
