/*
 * Mutable holder for two version strings, current and old, outside the BaseBean reply family; it
 * does no comparison itself.
 */
package com.raltavo.youxuan.bean;

public class VersionBean {

    private String curentVersion;
    private String oldVersion;

    public String getCurentVersion() { return curentVersion; }

    public void setCurentVersion(String curentVersion) { this.curentVersion = curentVersion; }

    public String getOldVersion() { return oldVersion; }

    public void setOldVersion(String oldVersion) { this.oldVersion = oldVersion; }
}
