// Stand-in for the MiMo ad SDK (a service that can't be had here): one image of an ad.
package com.xiaomi.ad.mediation;

public class MMAdImage {
    private final String mUrl;

    public MMAdImage(String url) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }
}
