// Stand-in for the MiMo ad SDK (a service that can't be had here): a loaded banner ad, shown as a
// placeholder in the banner container.
package com.xiaomi.ad.mediation.bannermimo;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdLoader;

public class MMBannerAd {
    public interface AdBannerActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int code, String message);
    }

    private final MMAdConfig mConfig;
    private View mView;

    MMBannerAd(MMAdConfig config) {
        mConfig = config;
    }

    public void show(final AdBannerActionListener listener) {
        mView = MMAdLoader.placeholder(mConfig.bannerContainer.getContext(), "广告 Banner", Color.rgb(0, 121, 107));
        mView.setOnClickListener(v -> listener.onAdClicked());
        mConfig.bannerContainer.addView(mView);
        listener.onAdShow();
    }

    public void destroy() {
        if (mView != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
            mView = null;
        }
    }
}
