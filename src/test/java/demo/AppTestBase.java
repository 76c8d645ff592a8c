/*
 * Base for the Robolectric tests. Before each test it clears the template stub's noFill switch and
 * launches MainActivity through Robolectric's setup, which runs it up to resumed and visible. Its
 * helpers drain the main looper and read back what was logged, in order. Scripts sent to the game
 * are read from the log under ConchJNI.TAG.
 */
package demo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.xiaomi.ad.mediation.template.MMAdTemplate;

import layaair.game.browser.ConchJNI;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Starts the app as Android does: AdApplication from the manifest, then MainActivity. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void startApp() {
        // noFill is static, so it is reset here; otherwise a test that set it would leave the next
        // test's template ads empty.
        MMAdTemplate.noFill = false;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    protected static void idle() {
        // Runs the tasks due now on the main looper, such as the stub ad loaders' posted answers.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the tag logged, in order. */
    protected static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** Each script the app sent to the game. */
    protected static List<String> scripts() {
        return logs(ConchJNI.TAG);
    }
}
