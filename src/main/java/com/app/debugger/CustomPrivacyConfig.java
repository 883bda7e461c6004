/*
 * Answers the mediation layer's privacy questions. OAID use follows PrivacySettings' config, and
 * both personal-ads answers read the "personalized_advertising" preference, which defaults to true
 * when unset.
 */
package com.app.debugger;

import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;

import app.ble.gatt.AppPrefs;
import appcore.PrivacySettings;

public final class CustomPrivacyConfig extends MediationPrivacyConfig {

    @Override
    public boolean isCanUseOaid() {
        return PrivacySettings.Companion.getConfig()
                .getAllowOaid();
    }

    @Override
    public boolean isLimitPersonalAds() {
        // Negates the same preference that isProgrammaticRecommend returns, so for one stored
        // value the two give opposite answers; with nothing stored this returns false.
        return !AppPrefs.INSTANCE
                .getBoolean("personalized_advertising", true);
    }

    @Override
    public boolean isProgrammaticRecommend() {
        return AppPrefs.INSTANCE
                .getBoolean("personalized_advertising", true);
    }
}
