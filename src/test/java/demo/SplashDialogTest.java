/*
 * Plays the game script's splash calls through JSBridge against the dialog MainActivity shows at
 * start: colours, tips, load percentages, hiding the tip line and finally hiding the splash. Each
 * call is followed by idle, so its effect on the dialog has run before the checks.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.Test;

public class SplashDialogTest extends AppTestBase {
    private ViewGroup layout() {
        // The dialog's content view holds the splash's FrameLayout, whose first child is the tip
        // TextView.
        return (ViewGroup) ((ViewGroup) MainActivity.mSplashDialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    private TextView text() {
        return (TextView) layout().getChildAt(0);
    }

    @Test
    public void scriptDrivesTheSplashUntilItIsHidden() throws Exception {
        assertTrue(MainActivity.mSplashDialog.isShowing());
        JSBridge.bgColor("#336699");
        JSBridge.setFontColor("#FFEE00");
        JSBridge.setTips(new JSONArray("[\"tip one\",\"tip two\"]"));
        idle();
        assertEquals(Color.parseColor("#336699"), ((ColorDrawable) layout().getBackground()).getColor());
        assertEquals(Color.parseColor("#FFEE00"), text().getCurrentTextColor());
        // Before any loading the percent is 0.
        assertEquals("tip one 0%", text().getText().toString());
        JSBridge.loading(40);
        idle();
        // 40 differs from 0, so the line moves to the second tip.
        assertEquals("tip two 40%", text().getText().toString());
        JSBridge.loading(99.9);
        idle();
        // 99.9 shows as 99, so the fraction is cut off rather than rounded, and the tip wraps back
        // to the first.
        assertEquals("tip one 99%", text().getText().toString());

        JSBridge.showTextInfo(false);
        idle();
        assertFalse(text().isShown());
        JSBridge.showTextInfo(true);
        idle();
        assertTrue(text().isShown());

        JSBridge.hideSplash();
        idle();
        assertFalse(MainActivity.mSplashDialog.isShowing());
    }
}
