/*
 * Carries one protocol version number through its getter and setter; it reads 0 until set.
 */
package com.e.debugger.data;

import androidx.annotation.Keep;

/**
 * 协议版本信息
 *
 */
@Keep
public final class ProtocolInfo {

    private int versionCode;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

}
