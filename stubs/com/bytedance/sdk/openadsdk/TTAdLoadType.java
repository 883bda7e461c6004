// Stand-in for the Pangle/CSJ load type (not served).
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD,
    PRELOAD
}
