// Stand-in for the MiMo ad SDK (a service that can't be had here): a loaded template ad, shown as a
// placeholder in the template container.
package com.xiaomi.ad.mediation.template;

import android.graphics.Color;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMContainerAd;

public class MMTemplateAd extends MMContainerAd {
    public interface TemplateAdInteractionListener {
        void onAdLoaded();

        void onAdRenderFailed();

        void onError(MMAdError error);

        void onAdShow();

        void onAdClicked();

        void onAdDismissed();
    }

    MMTemplateAd(MMAdConfig config) {
        super(config.templateContainer);
    }

    public void showAd(final TemplateAdInteractionListener listener) {
        listener.onAdLoaded();
        put("广告 模板", Color.rgb(239, 108, 0), v -> listener.onAdClicked());
        listener.onAdShow();
    }
}
