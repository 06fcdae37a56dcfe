/*
 * Keeps one shared instance over one SharedPreferences file that stores a device id and a guide
 * flag. init must run before any other member, because the static methods and the instance methods
 * all read the sharedPreferences field it sets.
 */
package com.raltavo.youxuan.utils;

import android.content.Context;
import android.content.SharedPreferences;

//存储是否引导页  设备id等信息
public class SharePreferenceUtils {
    private static SharePreferenceUtils preferences;
    private static SharedPreferences sharedPreferences;


    /**
     * Only the first call opens a file; later calls return the same instance and ignore sqName.
     */
    public static SharePreferenceUtils init(Context context, String sqName) {
        if (null == preferences) {
            preferences = new SharePreferenceUtils();
            sharedPreferences = context.getSharedPreferences(sqName, Context.MODE_PRIVATE);
        }
        return preferences;
    }

    public void setDeivceId(String deivceId) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // Concatenating an empty string stores a null id as the text null.
        edit.putString("deviceId", deivceId + "");
        edit.commit();
    }

    public String getDeviceId() {
        String deviceId = sharedPreferences.getString("deviceId", "");
        return deviceId;
    }

    /**
     * 设置是否是引导页
     * @param isGuide
     */
    public static void setGuild(boolean isGuide) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("isGuide", isGuide);
        edit.commit();

    }

    public static boolean IsGuide() {
        // Returns true until setGuild has stored a value.
        return sharedPreferences.getBoolean("isGuide", true);
    }
}
