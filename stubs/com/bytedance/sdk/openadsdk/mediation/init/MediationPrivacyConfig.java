// Stand-in for the Pangle/CSJ mediation privacy defaults (not served).
package com.bytedance.sdk.openadsdk.mediation.init;

public class MediationPrivacyConfig implements IMediationPrivacyConfig {
    public boolean isCanUseOaid() { return true; }

    public boolean isLimitPersonalAds() { return false; }

    public boolean isProgrammaticRecommend() { return true; }
}
