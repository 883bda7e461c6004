// Stand-in for the Pangle/CSJ ad SDK entry point (not served): keeps the config it is given and starts.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static TTAdConfig config;
    private static boolean ready;
    private static final TTAdManager adManager = new TTAdManager();

    public interface Callback {
        void success();

        void fail(int code, String message);
    }

    public static void init(Context context, TTAdConfig adConfig) {
        // Ignores context and sets nothing up; start only checks that a config was kept.
        config = adConfig;
    }

    public static boolean isInitSuccess() {
        return config != null;
    }

    public static void start(Callback callback) {
        if (config != null) {
            ready = true;
            callback.success();
        } else {
            callback.fail(4000, "init not called");
        }
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
