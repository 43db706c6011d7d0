// Stand-in for the AppLovin SDK's start configuration: the SDK key, the mediation provider and the segments.
package com.applovin.sdk;

import com.applovin.mediation.MaxSegmentCollection;

public final class AppLovinSdkInitializationConfiguration {
    private final String sdkKey;
    private String mediationProvider;
    private MaxSegmentCollection segmentCollection = MaxSegmentCollection.builder().build();

    private AppLovinSdkInitializationConfiguration(String sdkKey) {
        this.sdkKey = sdkKey;
    }

    public static Builder builder(String sdkKey) {
        return new Builder(new AppLovinSdkInitializationConfiguration(sdkKey));
    }

    public String getSdkKey() {
        return sdkKey;
    }

    public String getMediationProvider() {
        return mediationProvider;
    }

    public MaxSegmentCollection getSegmentCollection() {
        return segmentCollection;
    }

    public static final class Builder {
        private final AppLovinSdkInitializationConfiguration config;

        private Builder(AppLovinSdkInitializationConfiguration config) {
            this.config = config;
        }

        public Builder setMediationProvider(String mediationProvider) {
            config.mediationProvider = mediationProvider;
            return this;
        }

        public Builder setSegmentCollection(MaxSegmentCollection segmentCollection) {
            config.segmentCollection = segmentCollection;
            return this;
        }

        public AppLovinSdkInitializationConfiguration build() {
            return config;
        }
    }
}
