// Stand-in for the MiMo ad SDK (a service that can't be had here): its start settings.
package com.xiaomi.ad.mediation.mimonew;

public class MIMOAdSdkConfig {
    private boolean debug;
    private boolean staging;

    public static class Builder {
        private final MIMOAdSdkConfig config = new MIMOAdSdkConfig();

        public Builder setDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder setStaging(boolean staging) {
            config.staging = staging;
            return this;
        }

        public MIMOAdSdkConfig build() {
            return config;
        }
    }

    @Override
    public String toString() {
        return "MIMOAdSdkConfig{debug=" + debug + ", staging=" + staging + "}";
    }
}
