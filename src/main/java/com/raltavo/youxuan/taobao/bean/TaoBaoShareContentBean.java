/*
 * Mutable pairing of a platform name with a Bitmap; the bean only keeps the Bitmap reference and
 * never copies or recycles it.
 */
package com.raltavo.youxuan.taobao.bean;

import android.graphics.Bitmap;

public class TaoBaoShareContentBean {

    private String platFormName;
    private Bitmap bitmap;

    public String getPlatFormName() { return platFormName; }

    public void setPlatFormName(String platFormName) { this.platFormName = platFormName; }

    public Bitmap getBitmap() { return bitmap; }

    public void setBitmap(Bitmap bitmap) { this.bitmap = bitmap; }
}
