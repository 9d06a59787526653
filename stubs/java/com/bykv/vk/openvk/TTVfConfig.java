// Stand-in for the ByteDance rewarded-video ad SDK (com.bykv.vk.openvk; not served by any registry): loads no ad, pays no reward.
package com.bykv.vk.openvk;

/** SDK configuration; kept only so callers can build one. */
public final class TTVfConfig {
    public final String appId;
    public final String appName;
    public final boolean debug;
    public final TTCustomController customController;

    private TTVfConfig(Builder b) {
        this.appId = b.appId;
        this.appName = b.appName;
        this.debug = b.debug;
        this.customController = b.customController;
    }

    public static final class Builder {
        private String appId;
        private String appName;
        private boolean debug;
        private TTCustomController customController;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder customController(TTCustomController controller) {
            this.customController = controller;
            return this;
        }

        public TTVfConfig build() {
            return new TTVfConfig(this);
        }
    }
}
