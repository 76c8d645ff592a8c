// Stand-in for the MiMo ad SDK, a service that can't be had here: what its ad loaders share. A
// load answers on the main thread: an empty tag id gets a load error, any other gets its ads.
package com.xiaomi.ad.mediation;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

public abstract class MMAdLoader {
    public static final String TAG = "MiMoAd";
    protected final Context mContext;
    protected final String mTagId;
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    protected MMAdLoader(Context context, String tagId) {
        mContext = context;
        mTagId = tagId;
    }

    public void onCreate() {
    }

    public interface ErrorListener {
        void onError(MMAdError error);
    }

    protected void answer(final Runnable loaded, final ErrorListener failed) {
        Log.i(TAG, "load " + mTagId);
        sHandler.post(() -> {
            if (TextUtils.isEmpty(mTagId)) {
                failed.onError(new MMAdError(MMAdError.LOAD_NO_AD));
            } else {
                loaded.run();
            }
        });
    }

    /** The placeholder an ad shows: a solid coloured view with a word saying it is an ad. */
    public static TextView placeholder(Context context, String word, int colour) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(colour);
        view.setMinimumHeight(150);
        return view;
    }

    /** A placeholder over the activity, offering the player the given choices. */
    public static AlertDialog.Builder overlay(Context context, String word, int colour) {
        return new AlertDialog.Builder(context)
                .setView(placeholder(context, word, colour))
                .setCancelable(false);
    }
}
