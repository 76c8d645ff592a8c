/*
 * Checks sign-in and the exits around it. The application initialises the sign-in SDK before the
 * activity, the okXY consent call signs in and starts TalkingData analytics on channel xm, and a
 * second sign-in is refused. It also covers the back key's leave dialog, the agreement and privacy
 * links, and the network check with its settings dialog. A failed sign-in, or confirming the leave
 * dialog, kills the process, which ShadowProcess records.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Process;
import android.provider.Settings;
import android.view.KeyEvent;

import com.cszs.gbzwb.mi.R;
import com.tendcloud.tenddata.TalkingDataGA;

import layaair.game.config.config;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class LoginTest extends AppTestBase {
    private void assertToast(int id) {
        assertEquals(activity.getString(id), ShadowToast.getTextOfLatestToast());
    }

    private void login() {
        JSBridge.okXY();
        idle();
        assertToast(R.string.login_success);
    }

    @Test
    public void applicationStartsTheSignInSdkBeforeTheActivity() {
        // AdApplication runs before setup creates the activity, so its log already holds exactly
        // the success line.
        assertEquals(Arrays.asList("Init success"), logs(AdApplication.TAG));
    }

    @Test
    public void consentSignsInStartsAnalyticsAndTheAdSdk() {
        login();
        // The device id stub keeps one id in shared preferences, so this call returns the same id
        // that the app passed to the profile.
        String device = TalkingDataGA.getDeviceId(activity);
        assertEquals(Arrays.asList("init YOUR_TALKINGDATA_APP_ID xm", "profile " + device,
                "profile " + device + " type ANONYMOUS"), logs(TalkingDataGA.TAG));
        assertEquals(Arrays.asList("uleeSDK.onShow('');", "uleeSDK.loginSuccess('1');"), scripts());
        assertEquals(Arrays.asList("加载成功"), logs("jsb"));
    }

    @Test
    public void loginTwiceIsRefusedAndFailureEndsTheProcess() {
        // A second sign-in only toasts demo_islogin and leaves the process alive.
        JSBridge.okXY();
        JSBridge.LoginUser();
        idle();
        assertToast(R.string.demo_islogin);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        // Finishing the login with -102 and no data toasts login_failed and kills the process.
        activity.finishLoginProcess(-102, null);
        idle();
        assertToast(R.string.login_failed);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void backAfterLoginAsksBeforeLeaving() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Before sign-in, back shows no leave dialog.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        login();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // The negative button only closes the dialog: the process stays alive and the activity
        // keeps running.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        assertFalse(activity.isFinishing());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void linksOpenInTheBrowserAndExitFinishes() {
        // "ys" opens agreement.html and "yh" opens privacy.html as browser views. "other" starts
        // nothing, as the empty third lookup shows.
        JSBridge.JumpUrl("ys");
        JSBridge.JumpUrl("other");
        JSBridge.JumpUrl("yh");
        idle();
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, agreement.getAction());
        assertTrue(agreement.getData().getPath().endsWith("agreement.html"));
        assertTrue(shadowOf(activity).getNextStartedActivity().getData().getPath().endsWith("privacy.html"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        JSBridge.exitGame();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void networkCheckAndItsSettingsDialog() {
        ConnectivityManager manager = activity.getSystemService(ConnectivityManager.class);
        // The check is true with Robolectric's default connected network and false with no active
        // network. It is true again when config's m_bCheckNetwork is off. The finally turns the
        // flag back on so later tests see the check enabled.
        assertTrue(activity.isOpenNetwork(activity));
        shadowOf(manager).setActiveNetworkInfo(null);
        assertFalse(activity.isOpenNetwork(activity));
        config.GetInstance().m_bCheckNetwork = false;
        try {
            assertTrue(activity.isOpenNetwork(activity));
        } finally {
            config.GetInstance().m_bCheckNetwork = true;
        }

        // A positive click opens the wireless settings for a result and keeps the activity; a
        // negative click finishes it.
        activity.settingNetwork(activity, 7);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        assertFalse(activity.isFinishing());
        activity.settingNetwork(activity, 7);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }
}
