// Stand-in for the TalkingData analytics SDK, which no registry serves (nor its server):
// the privacy switches handed to TalkingDataSDK.setConfig.
package com.tendcloud.tenddata;

/**
 * Stores five privacy switches that only toString reads; setting one affects nothing else in this
 * stub.
 */
public class TalkingDataSDKConfig {
    private boolean imeiAndMeidEnabled;
    private boolean macEnabled;
    private boolean appListEnabled;
    private boolean locationEnabled;
    private boolean wifiEnabled;

    public void setIMEIAndMEIDEnabled(boolean enabled) {
        imeiAndMeidEnabled = enabled;
    }

    public void setMACEnabled(boolean enabled) {
        macEnabled = enabled;
    }

    public void setAppListEnabled(boolean enabled) {
        appListEnabled = enabled;
    }

    public void setLocationEnabled(boolean enabled) {
        locationEnabled = enabled;
    }

    public void setWifiEnabled(boolean enabled) {
        wifiEnabled = enabled;
    }

    @Override
    public String toString() {
        return "TalkingDataSDKConfig{IMEIAndMEIDEnabled=" + imeiAndMeidEnabled + ", MACEnabled=" + macEnabled
                + ", AppListEnabled=" + appListEnabled + ", LocationEnabled=" + locationEnabled + ", WifiEnabled=" + wifiEnabled + "}";
    }
}
