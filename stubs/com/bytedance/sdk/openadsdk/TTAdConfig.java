// Stand-in for the Pangle/CSJ ad SDK configuration (not served): holds what the app sets.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;

public final class TTAdConfig {
    public String appId;
    public String appName;
    public boolean debug;
    public boolean useMediation;
    public String data;
    public MediationConfig mediationConfig;
    public TTCustomController customController;

    public static final class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) { config.appId = appId; return this; }

        public Builder appName(String appName) { config.appName = appName; return this; }

        /**
         * titleBarTheme, allowShowNotify, directDownloadNetworkType and supportMultiProcess drop
         * their arguments here, while the SDK's builder keeps them in the config.
         */
        public Builder titleBarTheme(int theme) { return this; }

        public Builder allowShowNotify(boolean allow) { return this; }

        public Builder debug(boolean debug) { config.debug = debug; return this; }

        public Builder useMediation(boolean use) { config.useMediation = use; return this; }

        public Builder directDownloadNetworkType(int... types) { return this; }

        public Builder supportMultiProcess(boolean support) { return this; }

        public Builder setMediationConfig(MediationConfig mediationConfig) { config.mediationConfig = mediationConfig; return this; }

        public Builder data(String data) { config.data = data; return this; }

        public Builder customController(TTCustomController controller) { config.customController = controller; return this; }

        public TTAdConfig build() { return config; }
    }
}
