/*
 * Builds a GradientDrawable from color strings and pixel sizes, with a fill, a stroke and rounded
 * corners; Color.parseColor throws IllegalArgumentException for a color string it cannot parse.
 */
package com.raltavo.youxuan.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class ShapeUtils {
    public static GradientDrawable drawShape(int strokWidth, String  strokColor, String fillColor, int conner) {
        int strokeColor = Color.parseColor(strokColor);
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor(fillColor));
        gd.setCornerRadius(conner);
        gd.setStroke(strokWidth, strokeColor);
        return gd;
    }
}
