// Stand-in for the Pangle/CSJ ad SDK's device-data permission hooks (not served).
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;

import java.util.Map;

public abstract class TTCustomController {
    /**
     * No stub here consults these; the SDK does.
     */
    public boolean isCanUseAndroidId() { return true; }

    public boolean isCanUseLocation() { return true; }

    public boolean isCanUseWifiState() { return true; }

    public Map<String, String> userPrivacyConfig() { return null; }

    public IMediationPrivacyConfig getMediationPrivacyConfig() { return null; }
}
