/*
 * Holds shared constants; SAVE_PATH is a bare folder name with no separators.
 */
package com.raltavo.youxuan.constant;

public class Constants {
    public static final String SAVE_PATH = "youxuan";
}
