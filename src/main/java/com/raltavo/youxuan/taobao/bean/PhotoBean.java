/*
 * Serializable holder for a list of photo strings; the list is stored and returned as given, with
 * no copy made here.
 */
package com.raltavo.youxuan.taobao.bean;

import java.io.Serializable;
import java.util.List;

public class PhotoBean implements Serializable {

    private List<String> photos;

    public List<String> getPhotos() { return photos; }

    public void setPhotos(List<String> photos) { this.photos = photos; }
}
