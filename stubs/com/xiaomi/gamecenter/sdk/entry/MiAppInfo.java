// Stand-in for the game center sign-in SDK (a service that can't be had here): the app's id and key.
package com.xiaomi.gamecenter.sdk.entry;

public class MiAppInfo {
    private String appId;
    private String appKey;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    @Override
    public String toString() {
        return "MiAppInfo{appId=" + appId + ", appKey=" + appKey + "}";
    }
}
