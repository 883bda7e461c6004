/*
 * Describes a published app version: its code, name, force-update flag and release notes in three
 * locales. isUpdated compares the stored code with the running app's code, taken from
 * AppInfo.INSTANCE.
 */
package com.e.debugger.data;

import androidx.annotation.Keep;

import app.ble.gatt.AppInfo;

/**
 * app版本信息
 *
 */
@Keep
public final class AppVersionInfo {

    /**
     * forceUpdate and the three description fields have no setters, so unless the fields are
     * filled directly they read false and null.
     */
    private boolean forceUpdate;

    private int versionCode;

    private String versionName;

    private String describeInfo_zh_CN;

    private String describeInfo_zh_TW;

    private String describeInfo_en;

    public boolean getForceUpdate() {
        return forceUpdate;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDescribeInfo_zh_CN() {
        return describeInfo_zh_CN;
    }

    public String getDescribeInfo_zh_TW() {
        return describeInfo_zh_TW;
    }

    public String getDescribeInfo_en() {
        return describeInfo_en;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    /**
     * 更新是否大于当前
     */
    public boolean isUpdated() {
        // The comparison is strict: with an installed code of 12, a stored 12 gives false and 13
        // gives true.
        return versionCode > AppInfo.INSTANCE.getVersionCode();
    }

}
