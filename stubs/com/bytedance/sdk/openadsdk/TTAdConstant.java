// Stand-in for the Pangle/CSJ constants (not served).
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    public enum RitScenes {
        GAME_GIFT_BONUS
    }
}
