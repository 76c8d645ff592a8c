// Stand-in for the game center sign-in SDK (a service that can't be had here).
package com.xiaomi.gamecenter.sdk;

import java.util.List;

public interface OnInitProcessListener {
    void onMiSplashEnd();

    void finishInitProcess(List<String> loginMethod, int gameConfig);
}
