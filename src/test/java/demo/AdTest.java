/*
 * Plays the game's side of the ad bridge against the ad SDK stubs. Each test calls a JSBridge
 * method, then drains the main looper with idle so the loaders' posted answers and any UI work run
 * before asserting. It then checks what appears in MiMoTool's ad container, in the activity's feed
 * layouts and in alert dialogs, plus the scripts sent back to the game and the logs. The stub
 * loaders report a load error for an empty tag id, and template loads show nothing while
 * MMAdTemplate.noFill is set.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cszs.gbzwb.mi.R;
import com.xiaomi.ad.mediation.MMAdLoader;
import com.xiaomi.ad.mediation.template.MMAdTemplate;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AdTest extends AppTestBase {
    private final MiMoTool tool = MiMoTool.getInstance();

    private void clickDialogButton(int which) {
        // Idles after the click so that the work the click posts, and any script it sends, is done
        // before the test asserts.
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        idle();
    }

    /** The scripts sent after the start's uleeSDK.onShow. */
    private List<String> newScripts() {
        // The first script is the uleeSDK.onShow sent on the start-up resume. Dropping it leaves
        // only what the test's own calls sent, which relies on that script coming first.
        List<String> sent = scripts();
        return sent.subList(1, sent.size());
    }

    @Test
    public void bannerShowsInTheAdContainerAndGoes() {
        // The banner stub answers its load through a post to the main looper, so the placeholder
        // is only in the container after idle.
        JSBridge.showBanner(true);
        idle();
        assertEquals(1, tool.adContainer.getChildCount());
        assertTrue(((TextView) tool.adContainer.getChildAt(0)).getText().toString().contains("广告"));
        JSBridge.showBanner(false);
        idle();
        assertEquals(0, tool.adContainer.getChildCount());
    }

    @Test
    public void rewardVideoTellsTheGameWhetherItWasWatched() {
        JSBridge.showVideo();
        idle();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        JSBridge.showVideo();
        idle();
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        // A positive click counts as watched and reports '1'; a negative click reports '0'.
        assertEquals(Arrays.asList("uleeSDK.videoComplete('1');", "uleeSDK.videoComplete('0');"), newScripts());
    }

    @Test
    public void interstitialShowsUntilClosed() {
        JSBridge.showInterstitialVideo();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void templateAdLoadsAheadShowsAndHides() {
        JSBridge.loadTemplateAD("2");
        idle();
        assertEquals(0, tool.adContainer.getChildCount());
        JSBridge.showTemplateAD("true,2");
        idle();
        assertEquals(1, tool.adContainer.getChildCount());
        JSBridge.showTemplateAD("false,2");
        idle();
        assertEquals(0, tool.adContainer.getChildCount());

        // Id "0" ends in a load error with code -300, which the app logs under the MiMoTool tag,
        // so nothing is added to the container.
        JSBridge.loadTemplateAD("0");
        JSBridge.showTemplateAD("true,0");
        idle();
        assertEquals(0, tool.adContainer.getChildCount());
        assertTrue(logs("MiMoTool").contains("广告-原生模板-加载错误 MMAdError{errorCode=-300, errorMessage=no ad for this tag id}"));

        // With noFill set, the app logs that the template had no data and shows nothing.
        MMAdTemplate.noFill = true;
        JSBridge.loadTemplateAD("2");
        JSBridge.showTemplateAD("true,2");
        idle();
        assertEquals(0, tool.adContainer.getChildCount());
        assertTrue(logs("MiMoTool").contains("广告-原生-结算原生模板-无数据"));
    }

    @Test
    public void templateBannerShowsHidesAndReportsAnEmptyId() {
        JSBridge.showTemplateADBanner("true,4");
        idle();
        assertEquals(1, tool.adContainer.getChildCount());
        JSBridge.showTemplateADBanner("false,4");
        idle();
        assertEquals(0, tool.adContainer.getChildCount());
        // This call adds no view, and the only script it sends is showFail with an empty argument.
        JSBridge.showTemplateADBanner("true,0");
        idle();
        assertEquals(0, tool.adContainer.getChildCount());
        assertEquals(Collections.singletonList("uleeSDK.showFail('');"), newScripts());
        // With noFill set the banner template shows nothing, and no further script is checked.
        MMAdTemplate.noFill = true;
        JSBridge.showTemplateADBanner("true,4");
        idle();
        assertEquals(0, tool.adContainer.getChildCount());
    }

    /** The root of each feed layout, in the order MiMoTool adds them: containers 2, 3, 4 and 5. */
    private View feedLayout(int container) {
        // Indexes android.R.id.content's children: index 0 is the engine view, and 2 to 5 are the
        // four feed layouts. Adding content views in another order breaks these lookups.
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(container);
    }

    private void waitForImage(ImageView image) throws InterruptedException {
        // Polls at most 50 times, with 20 ms of real sleep plus 20 ms of looper time each, so for
        // about a second. The real sleep gives work done outside the main looper time to finish.
        for (int i = 0; i < 50 && image.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertNotNull(image.getDrawable());
    }

    private void assertShowsTheAd(View layout) throws InterruptedException {
        // Checks the texts the feed stub returns for its tag id, then waits for the large image to
        // be set.
        assertTrue(layout.findViewById(R.id.feed_native_ad_2).isShown());
        assertEquals("占位广告 YOUR_FEED_TAG_ID_2", ((TextView) layout.findViewById(R.id.view_desc_2)).getText().toString());
        assertEquals("广告", ((TextView) layout.findViewById(R.id.view_ad_biaoshi)).getText().toString());
        assertEquals("查看", ((TextView) layout.findViewById(R.id.view_ad_cta_2)).getText().toString());
        waitForImage(layout.findViewById(R.id.view_large_image_2));
    }

    private static void assertVisible(View layout, int id, boolean visible) {
        assertEquals(visible ? View.VISIBLE : View.INVISIBLE, layout.findViewById(id).getVisibility());
    }

    @Test
    public void feedAdShowsInContainersTwoAndThreeUntilClosed() throws Exception {
        View two = feedLayout(2);
        View three = feedLayout(3);
        // All four feed layouts start hidden.
        assertFalse(two.isShown() || three.isShown() || feedLayout(4).isShown() || feedLayout(5).isShown());
        // The first flags choose the close buttons. All false shows the plain mini close in layout
        // 2 and view_button_close_true in layout 3, and clicking that mini close hides both
        // layouts.
        JSBridge.getFeedInfo("false,false,false,1");
        idle();
        assertShowsTheAd(two);
        assertTrue(three.isShown());
        assertVisible(two, R.id.view_button_close_true_mini, true);
        assertVisible(two, R.id.view_button_close_true_mini_copy, false);
        assertVisible(three, R.id.view_button_close_true, true);
        assertVisible(three, R.id.view_button_close_2, false);
        two.findViewById(R.id.view_button_close_true_mini).performClick();
        assertFalse(two.isShown() || three.isShown());

        // With "true,true,false" the copy close buttons show instead, and a click on layout 3
        // itself hides both layouts.
        JSBridge.getFeedInfo("true,true,false,1");
        idle();
        assertVisible(two, R.id.view_button_close_true_mini, false);
        assertVisible(two, R.id.view_button_close_true_mini_copy, true);
        assertVisible(three, R.id.view_button_close_true, false);
        assertVisible(three, R.id.view_button_close_2, true);
        three.performClick();
        assertFalse(two.isShown() || three.isShown());

        // With "true,false,true" layout 2 shows mini_2_copy, and a click on its call-to-action
        // hides it.
        JSBridge.getFeedInfo("true,false,true,1");
        idle();
        assertVisible(two, R.id.view_button_close_true_mini_2_copy, true);
        assertVisible(two, R.id.view_button_close_true_mini_copy, false);
        two.findViewById(R.id.view_ad_cta_2).performClick();
        assertFalse(two.isShown());

        // A last flag of 0 shows nothing. Across the four calls, the game receives
        // setNativeRender('') four times and no other script.
        JSBridge.getFeedInfo("false,false,false,0");
        idle();
        assertEquals(Collections.nCopies(4, "uleeSDK.setNativeRender('');"), newScripts());
    }

    /**
     * Loads a feed ad into the layout twice: a click hides it and tells the game, the script's
     * own close hides it untold.
     */
    private void assertFeedShowsUntilClickedOrClosed(View layout, Runnable load, Runnable close) throws Exception {
        load.run();
        idle();
        assertShowsTheAd(layout);
        layout.performClick();
        assertFalse(layout.isShown());
        load.run();
        idle();
        assertTrue(layout.isShown());
        close.run();
        idle();
        assertFalse(layout.isShown());
        assertEquals(Collections.singletonList("uleeSDK.setNativeRender2('');"), newScripts());
    }

    @Test
    public void secondFeedAdShowsInContainerFourUntilClickedOrClosed() throws Exception {
        assertFeedShowsUntilClickedOrClosed(feedLayout(4), JSBridge::getFeedInfo2, JSBridge::closeFeedInfo);
    }

    @Test
    public void feedBannerShowsInContainerFiveUntilClosed() throws Exception {
        assertFeedShowsUntilClickedOrClosed(feedLayout(5), JSBridge::getFeedInfoBanner, JSBridge::closeFeedAdBanner);
    }

    @Test
    public void feedAdRequestedAheadReplacesTheEarlierOne() {
        // A second request destroys the ad loaded by the first before loading again, as the loader
        // stub's log shows: load, destroy, load, all for the same tag id.
        JSBridge.requestFeedAD();
        idle();
        JSBridge.requestFeedAD();
        idle();
        assertEquals(Arrays.asList("load YOUR_FEED_TAG_ID_2_1", "destroy YOUR_FEED_TAG_ID_2_1", "load YOUR_FEED_TAG_ID_2_1"),
                logs(MMAdLoader.TAG));
    }
}
