// Stand-in for the MiMo ad SDK (a service that can't be had here): a loaded banner ad, shown as a
// placeholder in the banner container.
package com.xiaomi.ad.mediation.bannermimo;

import android.graphics.Color;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMContainerAd;

public class MMBannerAd extends MMContainerAd {
    public interface AdBannerActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int code, String message);
    }

    MMBannerAd(MMAdConfig config) {
        super(config.bannerContainer);
    }

    public void show(final AdBannerActionListener listener) {
        put("广告 Banner", Color.rgb(0, 121, 107), v -> listener.onAdClicked());
        listener.onAdShow();
    }
}
