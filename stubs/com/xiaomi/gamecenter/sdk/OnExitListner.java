// Stand-in for the game center sign-in SDK (a service that can't be had here).
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {
    void onExit(int code);
}
