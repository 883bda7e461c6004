/*
 * Supplies the ad SDK's privacy controls. The Android ID, location and Wi-Fi state checks each
 * read the current flag from PrivacySettings' config on every call. The user privacy map is fixed,
 * and mediation privacy is delegated to a new CustomPrivacyConfig.
 */
package com.app.debugger;

import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;

import java.util.HashMap;
import java.util.Map;

import appcore.PrivacySettings;

public final class CustomController extends TTCustomController {

    @Override
    public boolean isCanUseAndroidId() {
        return PrivacySettings.Companion
                .getConfig().getAllowAndroidId();
    }

    @Override
    public boolean isCanUseLocation() {
        return PrivacySettings.Companion
                .getConfig().getAllowLocation();
    }

    @Override
    public boolean isCanUseWifiState() {
        return PrivacySettings.Companion
                .getConfig().getAllowWifiState();
    }

    @Override
    public Map<String, String> userPrivacyConfig() {
        // A new map is built on each call, so every caller gets its own single-entry map.
        HashMap<String, String> map = new HashMap<>();
        map.put("mcod", "0");
        return map;
    }

    @Override
    public IMediationPrivacyConfig getMediationPrivacyConfig() {
        return new CustomPrivacyConfig();
    }
}
