// Stand-in for the MiMo ad SDK (a service that can't be had here): how its start is answered.
package com.xiaomi.ad.mediation.internal.config;

public interface IMediationConfigInitListener {
    void onSuccess();

    void onFailed(int code);
}
