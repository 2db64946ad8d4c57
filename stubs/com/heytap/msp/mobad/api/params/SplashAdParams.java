// Stand-in for the ad service's splash settings.
package com.heytap.msp.mobad.api.params;

public class SplashAdParams {

    /**
     * Never read here; the real splash honours it.
     */
    private final long fetchTimeout;

    private SplashAdParams(long fetchTimeout) {
        this.fetchTimeout = fetchTimeout;
    }

    public static class Builder {
        private long fetchTimeout;

        public Builder setFetchTimeout(long fetchTimeout) {
            this.fetchTimeout = fetchTimeout;
            return this;
        }

        public SplashAdParams build() {
            return new SplashAdParams(fetchTimeout);
        }
    }
}
