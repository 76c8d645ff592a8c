package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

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
        assertSame(content, content.getChildAt(0).getParent());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, content.getChildAt(0).getLayoutParams().width);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(MainActivity.mSplashDialog.isShowing());
        assertEquals(Arrays.asList("init 3 http://stand.alone.version/index.js", "resume"), logs(GameEngine.TAG));
    }

    @Test
    public void lifecycleReachesTheEngineAndEachResumeTellsTheGame() {
        controller.pause().resume().pause().stop().destroy();
        assertEquals(Arrays.asList("init 3 http://stand.alone.version/index.js", "resume", "pause", "resume", "pause", "destroy"),
                logs(GameEngine.TAG));
        assertEquals(Collections.nCopies(2, "uleeSDK.onShow('');"), scripts());
    }
}
