// Stand-in for the MiMo ad SDK (a service that can't be had here): what its banner and template
// ads share, a placeholder put into the container that the config names.
package com.xiaomi.ad.mediation;

import android.view.View;
import android.view.ViewGroup;

public abstract class MMContainerAd {
    private final ViewGroup mContainer;
    private View mView;

    protected MMContainerAd(ViewGroup container) {
        mContainer = container;
    }

    protected void put(String word, int colour, View.OnClickListener onClick) {
        mView = MMAdLoader.placeholder(mContainer.getContext(), word, colour);
        mView.setOnClickListener(onClick);
        mContainer.addView(mView);
    }

    public void destroy() {
        mContainer.removeView(mView);
        mView = null;
    }
}
