// Stand-in for the LayaAir game engine's bridge into its script runtime: each script handed to the
// game is logged under the tag "ConchJNI", so a run can read what reached the game.
package layaair.game.browser;

import android.util.Log;

public class ConchJNI {
    public static final String TAG = "ConchJNI";

    public static void RunJS(String script) {
        Log.i(TAG, script);
    }
}
