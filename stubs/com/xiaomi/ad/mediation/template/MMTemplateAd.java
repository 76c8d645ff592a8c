// Stand-in for the MiMo ad SDK (a service that can't be had here): a loaded template ad, shown as a
// placeholder in the template container.
package com.xiaomi.ad.mediation.template;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

public class MMTemplateAd {
    public interface TemplateAdInteractionListener {
        void onAdLoaded();

        void onAdRenderFailed();

        void onError(MMAdError error);

        void onAdShow();

        void onAdClicked();

        void onAdDismissed();
    }

    private final MMAdConfig mConfig;
    private View mView;

    MMTemplateAd(MMAdConfig config) {
        mConfig = config;
    }

    public void showAd(final TemplateAdInteractionListener listener) {
        mView = MMAdLoader.placeholder(mConfig.templateContainer.getContext(), "广告 模板", Color.rgb(239, 108, 0));
        mView.setOnClickListener(v -> listener.onAdClicked());
        listener.onAdLoaded();
        mConfig.templateContainer.addView(mView);
        listener.onAdShow();
    }

    public void destroy() {
        if (mView != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
            mView = null;
        }
    }
}
