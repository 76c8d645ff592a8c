// Stand-in for the game center sign-in SDK, a service that can't be had here. It signs the player
// in with an account made on this device, once the player has agreed to the terms; it reaches no
// server.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.ArrayList;
import java.util.UUID;

/**
 * One shared instance holds the app info from Init and the consent flag, and miLogin fails unless
 * both are set. A second call made before the first one's posted answer runs gets LOGIN_EXECUTING.
 * Init answers at once with an empty login-method list and never calls onMiSplashEnd.
 */
public class MiCommplatform {
    public static final String TAG = "MiCommplatform";
    public static final int LOGIN_SUCCESS = 0;
    public static final int LOGIN_FAILED = -102;
    public static final int LOGIN_EXECUTING = -18006;
    public static final int EXIT_CONFIRM = 10001;
    public static final int EXIT_CANCEL = 10002;

    private static MiCommplatform sInstance;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MiAppInfo mAppInfo;
    private boolean mUserAgreed = false;
    private boolean mLoginRunning = false;

    public static void Init(Context context, MiAppInfo appInfo, OnInitProcessListener listener) {
        getInstance().mAppInfo = appInfo;
        Log.i(TAG, "init " + appInfo);
        listener.finishInitProcess(new ArrayList<String>(), 0);
    }

    public static MiCommplatform getInstance() {
        if (sInstance == null) {
            sInstance = new MiCommplatform();
        }
        return sInstance;
    }

    public void onUserAgreed(Activity activity) {
        mUserAgreed = true;
    }

    /** Answers on the main thread after it returns; a login needs the player's consent first. */
    public void miLogin(final Activity activity, final OnLoginProcessListener listener) {
        if (mLoginRunning) {
            mHandler.post(() -> listener.finishLoginProcess(LOGIN_EXECUTING, null));
            return;
        }
        mLoginRunning = true;
        mHandler.post(() -> {
            mLoginRunning = false;
            if (!mUserAgreed || mAppInfo == null) {
                listener.finishLoginProcess(LOGIN_FAILED, null);
                return;
            }
            SharedPreferences prefs = activity.getSharedPreferences(TAG, Context.MODE_PRIVATE);
            String uid = prefs.getString("uid", null);
            if (uid == null) {
                uid = String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits()) % 1000000000L);
                prefs.edit().putString("uid", uid).apply();
            }
            listener.finishLoginProcess(LOGIN_SUCCESS,
                    new MiAccountInfo(uid, UUID.randomUUID().toString(), "玩家" + uid));
        });
    }

    public void miAppExit(Activity activity, final OnExitListner listener) {
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗?")
                .setPositiveButton("退出", (dialog, which) -> listener.onExit(EXIT_CONFIRM))
                .setNegativeButton("取消", (dialog, which) -> listener.onExit(EXIT_CANCEL))
                .setCancelable(false)
                .show();
    }
}
