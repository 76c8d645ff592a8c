/*
 * Checks how MainActivity hosts the game engine. The engine view is the first full-size child of
 * the content view, the window is full screen, and the splash dialog shows over it. Each lifecycle
 * step reaches the engine in order, as logged under GameEngine.TAG, and each resume also sends
 * uleeSDK.onShow('') to the game.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import layaair.game.Market.GameEngine;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class GameEngineTest extends AppTestBase {
    @Test
    public void startShowsTheEngineViewFullScreenUnderTheSplash() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View engineView = content.getChildAt(0);
        assertEquals(View.class, engineView.getClass());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, engineView.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, engineView.getLayoutParams().height);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(MainActivity.mSplashDialog.isShowing());
        assertEquals(Arrays.asList("init 3 http://stand.alone.version/index.js", "resume"), logs(GameEngine.TAG));
    }

    @Test
    public void lifecycleReachesTheEngineAndEachResumeTellsTheGame() {
        // Setup has already resumed once, so with this second resume two onShow scripts are
        // expected.
        controller.pause().resume().pause().stop().destroy();
        assertEquals(Arrays.asList("init 3 http://stand.alone.version/index.js", "resume", "pause", "resume", "pause", "destroy"),
                logs(GameEngine.TAG));
        assertEquals(Collections.nCopies(2, "uleeSDK.onShow('');"), scripts());
    }
}
