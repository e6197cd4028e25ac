/*
 * Keeps only the app id and the data; the SDK's builder also records the settings ignored here.
 */
package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK's config (not served): what the app sets.
 */
public class TTAdConfig {
    String appId;
    String data;

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder data(String data) {
            config.data = data;
            return this;
        }

        public Builder useTextureView(boolean useTextureView) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder allowShowNotify(boolean allowShowNotify) {
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            return this;
        }

        public Builder directDownloadNetworkType(int... networkTypes) {
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
