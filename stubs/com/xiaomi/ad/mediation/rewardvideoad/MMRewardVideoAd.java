// Stand-in for the MiMo ad SDK (a service that can't be had here): a loaded reward video, shown as
// a placeholder over the activity that the player watches to the end or skips.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;
import android.graphics.Color;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

public class MMRewardVideoAd {
    public interface RewardVideoAdInteractionListener {
        void onAdShown(MMRewardVideoAd ad);

        void onAdClicked(MMRewardVideoAd ad);

        void onAdError(MMRewardVideoAd ad, MMAdError error);

        void onAdVideoComplete(MMRewardVideoAd ad);

        void onAdClosed(MMRewardVideoAd ad);

        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);

        void onAdVideoSkipped(MMRewardVideoAd ad);
    }

    private final MMAdConfig mConfig;
    private RewardVideoAdInteractionListener mListener;

    MMRewardVideoAd(MMAdConfig config) {
        mConfig = config;
    }

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        mListener = listener;
    }

    public void showAd(Activity activity) {
        MMAdLoader.overlay(activity, "广告视频", Color.rgb(106, 27, 154))
                .setPositiveButton("看完", (dialog, which) -> {
                    mListener.onAdVideoComplete(this);
                    mListener.onAdReward(this, new MMAdReward(mConfig.rewardCount, mConfig.rewardName));
                    mListener.onAdClosed(this);
                })
                .setNegativeButton("跳过", (dialog, which) -> {
                    mListener.onAdVideoSkipped(this);
                    mListener.onAdClosed(this);
                })
                .show();
        mListener.onAdShown(this);
    }
}
