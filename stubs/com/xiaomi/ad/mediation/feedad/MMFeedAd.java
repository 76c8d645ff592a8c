// Stand-in for the MiMo ad SDK (a service that can't be had here): a loaded feed ad, whose texts
// say it is a placeholder and whose one large image is a local placeholder.
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdImage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MMFeedAd {
    public static final int PATTERN_LARGE_1_IMAGE = 1;

    public interface FeedAdAppDownLoadListener {
        void onDownLoadFinished(MMFeedAd ad);

        void onDownLoadProgress(MMFeedAd ad, int progress);

        void onDownloadFailed(MMFeedAd ad);

        void onDownloadPause(MMFeedAd ad);

        void onIdle(MMFeedAd ad);

        void onInstalled(MMFeedAd ad);
    }

    public interface FeedAdInteractionListener {
        void onAdShown(MMFeedAd ad);

        void onAdClicked(MMFeedAd ad);

        void onAdError(MMFeedAd ad, MMAdError error);
    }

    private final String mTagId;
    private final MMAdImage mImage;
    private final List<View> mClickViews = new ArrayList<>();

    MMFeedAd(Context context, String tagId) {
        mTagId = tagId;
        mImage = new MMAdImage("android.resource://android/" + android.R.drawable.ic_menu_gallery);
    }

    public String getDescription() {
        return "占位广告 " + mTagId;
    }

    public String getBrand() {
        return "广告";
    }

    public String getCTAText() {
        return "查看";
    }

    public int getPatternType() {
        return PATTERN_LARGE_1_IMAGE;
    }

    public List<MMAdImage> getImageList() {
        return Collections.singletonList(mImage);
    }

    public void setDownLoadListener(FeedAdAppDownLoadListener listener) {
    }

    /** The last argument stands for the video listener, which no caller here passes. */
    public void registerView(Context context, ViewGroup container, View customView, List<View> clickViews,
                             List<View> ctaViews, FrameLayout.LayoutParams layoutParams,
                             final FeedAdInteractionListener listener, Object videoListener) {
        List<View> views = new ArrayList<>(clickViews);
        views.addAll(ctaViews);
        for (View view : views) {
            view.setOnClickListener(v -> listener.onAdClicked(this));
        }
        mClickViews.addAll(views);
        listener.onAdShown(this);
    }

    public void destroy() {
        for (View view : mClickViews) {
            view.setOnClickListener(null);
        }
        mClickViews.clear();
    }
}
