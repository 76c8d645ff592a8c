package demo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import layaair.game.browser.ConchJNI;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as Android's launcher does, with Robolectric as its host, then plays the game
 * script's part: tips, loading, hiding the splash and the player's consent. Not a test: run it
 * with -Dtest=Launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        System.out.println("splash showing: " + MainActivity.mSplashDialog.isShowing());
        JSBridge.setTips(new JSONArray("[\"加载中\"]"));
        shadowOf(Looper.getMainLooper()).idle();
        JSBridge.loading(100);
        shadowOf(Looper.getMainLooper()).idle();
        JSBridge.hideSplash();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("splash showing: " + MainActivity.mSplashDialog.isShowing());
        JSBridge.okXY();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(ConchJNI.TAG)) {
            System.out.println("script: " + item.msg);
        }
    }
}
