// Stand-in for the MiMo ad SDK (a service that can't be had here): the template ad loader.
package com.xiaomi.ad.mediation.template;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

import java.util.Collections;
import java.util.List;

public class MMAdTemplate extends MMAdLoader {
    /** Set by a test: the network has no ad for a template load, which then gets an empty list. */
    public static boolean noFill = false;

    public interface TemplateAdListener {
        void onTemplateAdLoaded(List<MMTemplateAd> ads);

        void onTemplateAdLoadError(MMAdError error);
    }

    public MMAdTemplate(Context context, String tagId) {
        super(context, tagId);
    }

    public void load(final MMAdConfig config, final TemplateAdListener listener) {
        answer(() -> listener.onTemplateAdLoaded(noFill ? Collections.<MMTemplateAd>emptyList()
                        : Collections.singletonList(new MMTemplateAd(config))),
                listener::onTemplateAdLoadError);
    }
}
