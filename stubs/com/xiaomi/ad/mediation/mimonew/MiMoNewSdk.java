// Stand-in for the MiMo ad SDK, a service that can't be had here: its start answers at once,
// failing only for an empty app id.
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {
    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config,
                            IMediationConfigInitListener listener) {
        Log.i("MiMoNewSdk", "init " + appId + " " + appName + " " + config);
        if (TextUtils.isEmpty(appId)) {
            listener.onFailed(MMAdError.LOAD_NO_AD);
        } else {
            listener.onSuccess();
        }
    }
}
