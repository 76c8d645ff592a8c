// Stand-in for the MiMo ad SDK (a service that can't be had here): a loaded feed ad, whose texts
// say it is a placeholder and whose one large image is a local placeholder.
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdImage;
import com.xiaomi.ad.mediation.MMAdLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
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
        mImage = new MMAdImage(placeholderImage(context));
    }

    /** A solid coloured image file on this device, standing for the ad's picture. */
    private static String placeholderImage(Context context) {
        File file = new File(context.getCacheDir(), "mimo_placeholder.png");
        if (!file.exists()) {
            Bitmap bitmap = Bitmap.createBitmap(240, 120, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(46, 125, 50));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                Log.e(MMAdLoader.TAG, "placeholder image", e);
            }
        }
        return file.getAbsolutePath();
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
        Log.i(MMAdLoader.TAG, "destroy " + mTagId);
        for (View view : mClickViews) {
            view.setOnClickListener(null);
        }
        mClickViews.clear();
    }
}
