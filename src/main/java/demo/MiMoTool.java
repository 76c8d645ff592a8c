/*
 * Wraps the mediation ad SDK for one activity. It adds a bottom-docked container and four hidden
 * feed-ad overlays to the activity's content, then loads and shows banner, reward-video,
 * full-screen interstitial, template and self-rendered feed ads on request, and reports outcomes
 * through static JSBridge calls. A shared instance comes from getInstance, and initAD must run
 * first, because every loader reads mActivity, adContainer, adLP and the inflated views that it
 * sets up. Each ad kind follows the same path: build an SDK object from a tag id, call onCreate,
 * load with an MMAdConfig, then act in the load listener, usually by showing the first returned ad
 * at once. Banner and template ads share adContainer and move it by rewriting adLP.topMargin,
 * while feed ads render into their own overlay views.
 */
package demo;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.cszs.gbzwb.mi.R;
import com.miui.zeus.mimo.sdk.RewardVideoAd;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds ad state in instance fields that persist across calls on the shared instance, such as the
 * loaded template ad, its show flags and the feed close-button flags read at render time.
 */
public class MiMoTool {

    private static final String TAG = "MiMoTool";

    /**
     * Lazily created shared instance, set on the first getInstance call and never cleared here.
     */
    private static MiMoTool _instance;

    /**
     * Bottom-docked host for banner and template ads, created in createAdContainer; each loader
     * repositions it through adLP rather than moving the view directly.
     */
    public FrameLayout adContainer;
    /**
     * Layout params the container was added with; the banner and template loaders edit topMargin
     * on this same object to move the container, so it must stay the instance passed to
     * addContentView.
     */
    private FrameLayout.LayoutParams adLP;
    /**
     * Activity given to initAD; every SDK constructor, inflater, Glide call and toast here uses
     * it, so calling an ad method before initAD fails on a null activity.
     */
    private Activity mActivity;

    // 定义广告标识
    private static String AD_VER_TAG_ID = "YOUR_REWARD_VIDEO_TAG_ID"; // 应用-竖版激励视频广告 id
    private static String VER_AD_TAG_ID = "YOUR_INTERSTITIAL_TAG_ID"; // 应用-竖版插屏广告 id
    private static String AD_TAG_ID = "YOUR_BANNER_TAG_ID"; // 应用-Banner-广告 id

    private static String AD_HORIZONTAL_TAG_ID = ""; // 应用-横版激励视频广告 id
    private static String HRO_AD_TAG_ID = ""; // 应用-横向插屏 id

    /**
     * Real screen size in pixels from getRealSize, filled by createAdContainer; every container
     * offset is computed as view_height minus a dp distance.
     */
    private int view_width = 0;
    private int view_height = 0;
    /**
     * Display density used to turn dp offsets into pixels, e.g. 80 dp at density 3.0 gives
     * (int)(240 + 0.5) = 240 px.
     */
    private float view_scale = 0;

    /**
     * Template ids are chosen by position through templateIdList, so TEMPLATE_AD_1 is index 0 and
     * TEMPLATE_AD_6 is index 5; callers pass that zero-based index.
     */
    private static String TEMPLATE_AD_1 = "";
    private static String TEMPLATE_AD_2 = "";
    private static String TEMPLATE_AD_3 = "YOUR_TEMPLATE_TAG_ID_3";
    private static String TEMPLATE_AD_4 = "";
    private static String TEMPLATE_AD_5 = "YOUR_TEMPLATE_TAG_ID_5";
    private static String TEMPLATE_AD_6 = "";


    /**
     * These ids are public constants, but feedIdList orders them as 1, 2, 2_1, 3, so index 2
     * selects FEED_POS_ID_2_1 and index 3 selects FEED_POS_ID_3.
     */
    public static final String FEED_POS_ID_1 = "";
    public static final String FEED_POS_ID_2 = "YOUR_FEED_TAG_ID_2";
    public static final String FEED_POS_ID_3 = "";
    public static final String FEED_POS_ID_2_1 = "YOUR_FEED_TAG_ID_2_1";


    // 定义广告类型
    private MMAdBanner mAdBanner; // banner广告
    /**
     * Both reward loaders are rebuilt on each showVideo call by loadRewardVideoAD;
     * requestRewardAd's flag picks which of the two performs the load.
     */
    private MMAdRewardVideo mAdRewardVideo; // 激励视频广告
    private MMAdRewardVideo mAdHorRewardVideo; // 激励视频广告-横版
    /**
     * Rebuilt on every loadFullScreenInterstitial call, so a new loader replaces the previous one
     * each time.
     */
    private MMAdFullScreenInterstitial mVerFullScreenInterstitialAd;
    private MMAdFullScreenInterstitial mHroFullScreenInterstitialAd;

    /**
     * Banner 相关
     */
    private MMBannerAd mBannerAd;
    /**
     * banner 广告-回调
     */
    private MMBannerAd.AdBannerActionListener mAdBannerActionListener = new MMBannerAd.AdBannerActionListener() {
        @Override
        public void onAdShow() {
            Log.i(TAG, "广告-Banner-onAdShow");
        }

        @Override
        public void onAdClicked() {
            Log.i(TAG, "广告-Banner-onAdClicked");
        }

        @Override
        public void onAdDismissed() {
            Log.i(TAG, "广告-Banner-onAdDismissed");
        }

        // Render failure is the only banner event forwarded to the script side; show, click and
        // dismiss are logged only.
        @Override
        public void onAdRenderFail(int errorCode, String errorMessage) {
            Log.i(TAG, "广告-Banner-onAdRenderFail" + errorCode + errorMessage);
            JSBridge.showFail(); // banner广告显示失败
        }
    };


    /**
     * 激励视频广告 相关
     */
    // 用于回调广告加载的成功或失败
    private RewardVideoAd mRewardVideAd;
    /**
     * LiveData holders for the last loaded reward ad and its load error; setValue requires the
     * main thread, so the SDK callbacks that write them must arrive there.
     */
    private MutableLiveData<MMRewardVideoAd> mRewardAd = new MutableLiveData<>();
    private MutableLiveData<MMAdError> mRewardAdError = new MutableLiveData<>();
    /**
     * 激励视频广告-回调
     * onRewardVideoAdLoaded：广告数据请求成功，开始播放广告 onRewardVideoAdLoadError：广告请求失败提示
     */
    private MMAdRewardVideo.RewardVideoAdListener mRewardVideoAdListener = new MMAdRewardVideo.RewardVideoAdListener() {
        // Stores the ad, attaches the interaction listener before showAd so that reward and skip
        // events are caught, and plays it at once in mActivity; every successful load is therefore
        // also a show.
        @Override
        public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
            Log.i(TAG, "广告-激励视频-请求广告成功");
            if (mmRewardVideoAd != null) {
                mRewardAd.setValue(mmRewardVideoAd);
                mRewardAd.getValue().setInteractionListener(mRewardVideoAdInteractionListener);
                mRewardAd.getValue().showAd(mActivity);
            } else {
                // A null ad records error code -100 in the holder and nothing is played.
                mRewardAdError.setValue(new MMAdError(-100));
            }

        }

        // Load failure only shows a toast; no videoAddCallback is sent, so the script side gets
        // neither "1" nor "0" for this attempt.
        @Override
        public void onRewardVideoAdLoadError(MMAdError e) {
            Log.i(TAG, "广告-激励视频-请求广告失败：" + e);
            Toast.makeText(mActivity, "视频加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 激励视频广告-回调
     * 对广告的各种事件的处理回调
     */
    private MMRewardVideoAd.RewardVideoAdInteractionListener mRewardVideoAdInteractionListener = new MMRewardVideoAd.RewardVideoAdInteractionListener() {
        @Override
        public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
            Log.i(TAG, "广告-激励视频-onAdShown");
        }

        @Override
        public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
            Log.i(TAG, "广告-激励视频-onAdClicked");
        }

        // Display errors are logged but not reported to the script side.
        @Override
        public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError e) {
            Log.i(TAG, "广告-激励视频-onAdError");
            Log.e(TAG, "广告-激励视频-广告显示失败" + e);
        }

        @Override
        public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
            Log.i(TAG, "广告-激励视频-onAdVideoComplete");
        }

        @Override
        public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
            Log.i(TAG, "广告-激励视频-onAdClosed");
        }

        // This callback and onAdVideoSkipped are the only ones that call videoAddCallback;
        // closing, errors and completion are only logged, so a close that brings neither reward
        // nor skip reports nothing.
        @Override
        public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
            Log.i(TAG, "广告-激励视频-onAdReward");
            JSBridge.videoAddCallback("1"); // 1成功
        }

        @Override
        public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
            Log.i(TAG, "广告-激励视频-onAdVideoSkipped");
            JSBridge.videoAddCallback("0"); // 0规定时间内关闭
        }
    };


    /**
     * 插屏广告
     * 回调广告加载状态
     */
    private MutableLiveData<MMFullScreenInterstitialAd> mFullAd = new MutableLiveData<>();
    private MutableLiveData<MMAdError> mFullError = new MutableLiveData<>();
    /**
     * Load listener for interstitials: on success it stores the ad, attaches the interaction
     * listener and shows it immediately in mActivity; a null ad records error -100, and a failed
     * load is only logged.
     */
    private MMAdFullScreenInterstitial.FullScreenInterstitialAdListener mFullScreenInterstitialAdListener = new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
        @Override
        public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
            // 此时广告ready,展示广告
            if (mmFullScreenInterstitialAd == null) {
                mFullError.setValue(new MMAdError(-100));
            } else {
                mFullAd.setValue(mmFullScreenInterstitialAd);
                mFullAd.getValue().setInteractionListener(mFullScreenInterstitialAdInteractionListener);
                mFullAd.getValue().showAd(mActivity);
            }
        }

        @Override
        public void onFullScreenInterstitialAdLoadError(MMAdError e) {
            Log.e(TAG, "广告-插屏广告-加载失败 " + e);
        }
    };
    /**
     * 插屏广告-回调
     * 对广告的各种事件的处理回调
     */
    private MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener mFullScreenInterstitialAdInteractionListener = new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
        // All interstitial interaction events, render failure included, are logged only; nothing
        // reaches the script side.
        @Override
        public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
            Log.i(TAG, "广告-插屏广告-onAdShown");
        }

        @Override
        public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
            Log.i(TAG, "广告-插屏广告-onAdClicked");
        }

        @Override
        public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
            Log.i(TAG, "广告-插屏广告-onAdVideoComplete");
        }

        @Override
        public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
            Log.i(TAG, "广告-插屏广告-onAdClosed");
        }

        @Override
        public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
            Log.i(TAG, "广告-插屏广告-onAdVideoSkipped");
        }

        @Override
        public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int i, String s) {
            Log.i(TAG, "广告-插屏广告-onAdRenderFail");
        }
    };


    /**
     * 设置其它
     */
    // 设置边距
    private int AD_PADDING_SIZE_BIG = 0;
    private int AD_PADDING_SIZE_MIDDLE = 50;
    private int AD_PADDING_SIZE_SMALL = 100;

    /**
     * Built at field initialization from the static ids, so reassigning a static template id after
     * the instance exists does not change this list.
     */
    private List<String> templateIdList = Arrays.asList(TEMPLATE_AD_1, TEMPLATE_AD_2, TEMPLATE_AD_3, TEMPLATE_AD_4, TEMPLATE_AD_5, TEMPLATE_AD_6);
    /**
     * Padding values in the order big, middle, small, at indices 0 to 2.
     */
    private List<Integer> adSizeList = Arrays.asList(AD_PADDING_SIZE_BIG, AD_PADDING_SIZE_MIDDLE, AD_PADDING_SIZE_SMALL);
    private MutableLiveData<MMAdError> mTemplateError = new MutableLiveData<>();

    /**
     * 结算原生
     */
    private MMAdTemplate mAdTemplate;
    /**
     * Current settlement template ad: set by mTemplateAdListener, shown by showTemplateAD(true) or
     * on arrival, and destroyed and nulled by showTemplateAD(false) and by loadTemplateAD.
     */
    private MMTemplateAd mTemplateAd = null;
    private MMTemplateAd mTemplateAd_banner = null;

    /**
     * isShowTemplateAD becomes true once the SDK reports onAdShow; inIsShowTemplateAD records that
     * the caller wants the template visible. The load listener shows a new ad only when the second
     * flag is true and the first is false. For example, showTemplateAD(true, i) before the load
     * finishes makes the ad appear on arrival, while an ad that arrives after onAdShow is not
     * shown by the listener.
     */
    private boolean isShowTemplateAD = false;
    private boolean inIsShowTemplateAD = false;
    private int templateIndex = 0;

    private MMAdTemplate.TemplateAdListener mTemplateAdListener = new MMAdTemplate.TemplateAdListener() {
        @Override
        public void onTemplateAdLoaded(List<MMTemplateAd> list) {
            // Takes only the first returned template. A null or empty list records error -100 and
            // leaves mTemplateAd as it was.
            if (list != null && list.size() > 0) {
                Log.i(TAG, "广告-原生-结算原生模板-成功");
                mTemplateAd = list.get(0);
                if (inIsShowTemplateAD) {
                    if (!isShowTemplateAD) {
                        mTemplateAd.showAd(mTemplateAdInteractionListener);
                    }
                }
            } else {
                Log.i(TAG, "广告-原生-结算原生模板-无数据");
                mTemplateError.setValue(new MMAdError(-100));
            }
        }

        // Load errors are only logged; inIsShowTemplateAD stays set, so a later successful load
        // can still show itself.
        @Override
        public void onTemplateAdLoadError(MMAdError e) {
            Log.i(TAG, "广告-原生模板-加载错误 " + e);
        }
    };

    /**
     * Template display events; only onAdShow changes state, and none of them notifies the script
     * side.
     */
    private MMTemplateAd.TemplateAdInteractionListener mTemplateAdInteractionListener = new MMTemplateAd.TemplateAdInteractionListener() {
        @Override
        public void onAdLoaded() {
            Log.i(TAG, "广告-原生模板-onAdLoaded");

        }

        @Override
        public void onAdRenderFailed() {
            Log.i(TAG, "广告-原生模板-onAdRenderFailed");
        }

        @Override
        public void onError(MMAdError e) {
            Log.i(TAG, "广告-原生模板-onError" + e);
        }

        @Override
        public void onAdShow() {
            Log.i(TAG, "广告-原生模板-onAdShow");
            // Marks the template as shown, so a later load callback skips its own showAd call
            // until showTemplateAD(false) resets the flag.
            isShowTemplateAD = true;
        }

        @Override
        public void onAdClicked() {
            Log.i(TAG, "广告-原生模板-onAdClicked");

        }

        @Override
        public void onAdDismissed() {
            Log.i(TAG, "广告-原生模板-onAdDismissed");
        }
    };

    /**
     * 信息流 自渲染原生
     */
    private View feedNativeContent;
    /**
     * Overlay roots: the first two are rendered together by the listener behind requestAd, the
     * third by getFeedInfo2, and the banner one by getFeedInfo_banner.
     */
    private View feedNativeContent_2;
    private View feedNativeContent_3;

    private View feedNativeCloseContainer; // 关闭按钮-返回无点
    private View feedWudianNativemCTAView; // 自渲染广告CTA按钮
    private ViewGroup feedWudianNativeContainer; // 自渲染广告容器-返回无点

    private View feedNativeCloseContainer_2; // 关闭按钮-点击跳过
    private ViewGroup feedWudianNativeContainer_2; // 自渲染广告容器-点击跳过

    private ViewGroup feedWudianNativeContainer_3; // 自渲染广告容器
    /**
     * Each feed kind has its own loader field, which is replaced with a new loader on each
     * request.
     */
    private MMAdFeed mmAdFeed;
    private MMAdFeed mmAdFeed2;
    private MMAdFeed mmAdFeed3;
    private MMAdFeed mmAdFeed_banner;
    private List<String> feedIdList = Arrays.asList(FEED_POS_ID_1, FEED_POS_ID_2, FEED_POS_ID_2_1, FEED_POS_ID_3);

    /**
     * Ad and error holders, one pair per feed kind; the renderers read the ad value, and the close
     * methods destroy it.
     */
    private MutableLiveData<MMFeedAd> mFeedAd = new MutableLiveData<>();
    private MutableLiveData<MMAdError> mFeedAdError = new MutableLiveData<>();

    private MutableLiveData<MMFeedAd> mFeedAd2 = new MutableLiveData<>();
    private MutableLiveData<MMAdError> mFeedAdError2 = new MutableLiveData<>();

    private MutableLiveData<MMFeedAd> mFeedAD3 = new MutableLiveData<>();
    private MutableLiveData<MMAdError> mADError3 = new MutableLiveData<>();

    private MutableLiveData<MMFeedAd> mFeedAD_banner = new MutableLiveData<>();
    private MutableLiveData<MMAdError> mADError_banner = new MutableLiveData<>();

    // 视图缓存
    private View feedNativeContent_banner;
    private ViewGroup feedWudianNativeContainer_banner;

    private boolean isCenter = false;
    /**
     * Set after a paired feed request and cleared by closeFeedAd.
     */
    private boolean inLoad = false;
    /**
     * 信息流广告的一些标记
     */
    private boolean isQieHuan = false; // 是否切换关闭按钮
    private boolean isJumpWudian = false; // 动态跳广点
    private boolean isCloseWudian = false; // 动态关后广点


    /**
     * Returns the shared instance, creating it on the first call; it takes no activity, so initAD
     * must follow before any ad call.
     */
    public static MiMoTool getInstance() {

        if (_instance == null) {
            _instance = new MiMoTool();
        }

        return _instance;
    }

    /**
     * Must run before any other ad method and on the UI thread, since it adds views to the
     * activity's content. It stores the activity, adds the bottom ad container, then inflates the
     * four hidden feed overlays. Calling it again adds another full set of views on top of the
     * earlier ones.
     */
    public void initAD(Activity _activity) {
        this.mActivity = _activity;
        createAdContainer();
        initContent();
    }

    // 创建广告容器
    public void createAdContainer() {
        // Places a wrap-content FrameLayout with its top margin at screen height minus 80 dp,
        // docking it near the bottom edge. For example, a 2340 px tall screen at density 3.0 gives
        // 80 × 3.0 + 0.5 = 240.5, truncated to 240, so topMargin = 2100. The height comes from the
        // real display size, which includes system bar areas.
        adContainer = new FrameLayout(mActivity);
        adLP = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);

        // 获取屏幕真实的分辨率
        Point size = new Point();
        mActivity.getWindowManager().getDefaultDisplay().getRealSize(size);
        view_width = size.x;
        view_height = size.y;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // 使用getMetrics()方法获取该对象的属性值
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        view_scale = mActivity.getResources().getDisplayMetrics().density;
        // Adding 0.5f before the int cast rounds the dp conversion to the nearest pixel for
        // positive values.
        int scrrenPx = (int)(80 * view_scale + 0.5f);
        adLP.topMargin = view_height - scrrenPx;
        adLP.leftMargin = 0;
        adLP.rightMargin = 0;

        // addContentView lays the container over the existing content instead of shrinking the
        // app's own views.
        mActivity.addContentView(adContainer, adLP);
    }

    /**
     * banner 广告
     */
    public void showBanner(boolean isShow) {
        // 每次调用时都把旧的释放掉
        if (mBannerAd != null) {
            // Releasing first means showBanner(false) only removes the current banner, while
            // showBanner(true) replaces it with a freshly loaded one.
            mBannerAd.destroy();
        }

        if (isShow) {
            loadBannerAD(); // 广告位
        }
    }

    /**
     * 加载 banner 广告位
     */
    public void loadBannerAD() {

        // Builds a new banner loader on every call with the application context; the activity
        // reaches the SDK separately through setBannerActivity.
        mAdBanner = new MMAdBanner(mActivity.getApplication(), AD_TAG_ID);
        mAdBanner.onCreate();

        // Clears whatever the shared container holds, including a template ad, before the banner
        // loads into it.
        adContainer.removeAllViews();
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        // Image size 640×320 and view size 600×90 are the banner creative sizes requested from the
        // SDK.
        adConfig.imageWidth = 640;
        adConfig.imageHeight = 320;
        adConfig.viewWidth = 600;
        adConfig.viewHeight = 90;
        adConfig.setBannerContainer(adContainer);
        adConfig.setBannerActivity(mActivity);

        // Re-docks the container 80 dp above the bottom, undoing the 250 dp or 55 dp offset that a
        // template load may have set.
        adLP.topMargin = view_height - (int)(80 * view_scale + 0.5f);
        adContainer.setPadding(0, 0, 0, 0);

        mAdBanner.load(adConfig, new MMAdBanner.BannerAdListener() {
            // A failed banner load is ignored: no toast and no JSBridge call.
            @Override
            public void onBannerAdLoadError(MMAdError mmAdError) {
                // 广告请求失败
            }

            // Shows only the first banner returned; its display events then arrive on
            // mAdBannerActionListener.
            @Override
            public void onBannerAdLoaded(List<MMBannerAd> list) {
                if (list != null && list.size() > 0) {
                    mBannerAd = list.get(0);
                    mBannerAd.show(mAdBannerActionListener);
                    // 广告具体展现结果通过多个listener 回调
                }
            }
        });

    }

    /**
     * 激励视频广告
     */
    public void showVideo() {
        // Rebuilds both reward loaders, then loads through the true branch; the load listener
        // plays the ad as soon as it arrives, so one call is one request-and-play.
        loadRewardVideoAD();
        requestRewardAd(true);
    }

    public void loadRewardVideoAD() {
        // Both loaders are built from AD_VER_TAG_ID, and each gets onCreate right after
        // construction and before any load, like every SDK loader in this class.
        mAdRewardVideo = new MMAdRewardVideo(mActivity,AD_VER_TAG_ID);
        mAdHorRewardVideo = new MMAdRewardVideo(mActivity,AD_VER_TAG_ID);

        mAdRewardVideo.onCreate();
        mAdHorRewardVideo.onCreate();

    }

    /**
     * Takes a boxed Boolean, so passing null throws a NullPointerException at the if. true loads
     * through mAdHorRewardVideo and false through mAdRewardVideo; either field is null until
     * loadRewardVideoAD has run.
     */
    public void requestRewardAd(Boolean isHorVer) {
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        // Both branches request the same full-screen 1080×1920 portrait creative.
        adConfig.imageHeight  = 1920;
        adConfig.imageWidth  = 1080;
        adConfig.viewWidth  = 1080;
        adConfig.viewHeight  = 1920;

        adConfig.rewardCount = 5; // 可选字段，接入媒体/开发者自己的奖励
        adConfig.rewardName = "金币"; // 可选字段，接入媒体/开发者自己的奖励
        adConfig.userId = "test1234"; // 可选字段，接入媒体/开发者自己的用户系统的userID
        adConfig.setRewardVideoActivity(mActivity); // 此处需设置广告展示 Activity 实例对象

        /**
         * isHorVer 是否是横版
         */
        if (isHorVer) {
            mAdHorRewardVideo.load(adConfig,mRewardVideoAdListener);
        } else {
            mAdRewardVideo.load(adConfig,mRewardVideoAdListener);
        }
    }

    /**
     * 全屏广告
     * 插屏广告
     */
    public void showInterstitialVideo() {
        // Always requests the vertical interstitial; the load listener shows the ad when it
        // arrives.
        loadFullScreenInterstitial(false);
    }

    /**
     * Each call builds a new vertical interstitial loader and loads a 1080×1920 portrait ad;
     * mFullScreenInterstitialAdListener shows it immediately.
     */
    public void loadFullScreenInterstitial(Boolean isHorVer) {
        /**
         * 竖版插屏 id
         */
        mVerFullScreenInterstitialAd = new MMAdFullScreenInterstitial(mActivity, VER_AD_TAG_ID);
        mVerFullScreenInterstitialAd.onCreate();

        MMAdConfig mmAdConfig = new MMAdConfig();
        mmAdConfig.supportDeeplink = true;
        mmAdConfig.imageHeight  = 1920;
        mmAdConfig.imageWidth  = 1080;
        mmAdConfig.viewWidth  = 1080;
        mmAdConfig.viewHeight  = 1920;
        // Supplies the activity in which the SDK shows the interstitial.
        mmAdConfig.setInsertActivity(mActivity);
        // 加载插屏广告
        mVerFullScreenInterstitialAd.load(mmAdConfig, mFullScreenInterstitialAdListener);
    }

    /**
     * 结算原生模板
     */

    public void showTemplateAD(boolean isShowTable, int index) {
        // Two-way switch for the settlement template. true marks it wanted and shows it if already
        // loaded, otherwise the load listener shows it later. false clears both flags and destroys
        // the loaded ad, so the next show needs a fresh loadTemplateAD.
        Log.i(TAG, "--------->" + isShowTable);
        Log.i(TAG, "--------->" + index);
        templateIndex = index;
        if (isShowTable) {
            Log.i(TAG, "广告-原生-结算原生模板-显示");
            inIsShowTemplateAD = true;

            // With no ad loaded yet nothing is shown here; the inIsShowTemplateAD flag set above
            // lets mTemplateAdListener show the ad on arrival.
            if (mTemplateAd != null) {
                Log.i(TAG, "广告-原生-结算原生模板-调用显示");
                mTemplateAd.showAd(mTemplateAdInteractionListener);
            }

        } else {
            Log.i(TAG, "广告-原生-结算原生模板-隐藏");
            inIsShowTemplateAD = false;
            isShowTemplateAD = false;

            if (mTemplateAd != null) {
                // Destroyed and nulled, so neither a later show nor the load listener's flags can
                // reuse a released ad.
                mTemplateAd.destroy();
                mTemplateAd = null;
            }

        }

    }

    /**
     * Preloads a template: it discards any current one, builds a loader for templateIdList[index]
     * and requests it. Whether the ad appears on arrival depends on inIsShowTemplateAD; e.g.
     * loadTemplateAD(2) then showTemplateAD(true, 2) shows TEMPLATE_AD_3, either at once if
     * already loaded or when the load completes.
     */
    public void loadTemplateAD(int index) {
        Log.i(TAG, "广告-原生-结算原生模板-预加载");

        if (mTemplateAd != null) {
            mTemplateAd.destroy();
            mTemplateAd = null;
        }
        loadAdTemplate(index); // 不同位置的模板广告id
        requestTemplateAd();

    }

    /**
     * index is zero-based into templateIdList, so 2 selects TEMPLATE_AD_3; an index outside 0..5
     * throws IndexOutOfBoundsException.
     */
    public void loadAdTemplate(int index) {
        mAdTemplate = new MMAdTemplate(mActivity, templateIdList.get(index));
        mAdTemplate.onCreate();
    }

    /**
     * Needs loadAdTemplate first, since it loads through mAdTemplate. It moves the shared
     * container to 250 dp above the bottom before loading; e.g. 2340 px at density 3.0 gives 2340
     * − 750 = 1590.
     */
    public void requestTemplateAd() {
        MMAdConfig adConfig = new MMAdConfig();

        adConfig.imageHeight  = 960;
        adConfig.imageWidth  = 1080;
        adLP.topMargin = view_height - (int)(250 * view_scale + 0.5f);
        adContainer.setPadding(0, 0, 0, 0);
        adConfig.setTemplateContainer(adContainer); // 此处需设置广告容器
        mAdTemplate.load(adConfig, mTemplateAdListener);
    }


    // 横幅模板
    // 判断上次这个模板Banner是不是创建好了
    private MMAdTemplate mAdTemplate_banner;

    /**
     * Banner-style template in the same adContainer. Any previous one is destroyed first, and when
     * isShow is true a new loader for templateIdList[index] loads and shows the first ad at once.
     * The container is moved to 55 dp above the bottom, e.g. 165 px at density 3.0. Load and
     * display errors both call JSBridge.showFail, while an empty result only records error -100.
     */
    public void showTemplateBanner(boolean isShow, int index) {

        if (mTemplateAd_banner != null) {
            mTemplateAd_banner.destroy();
            mTemplateAd_banner = null;
        }

        if (isShow) {
            mAdTemplate_banner = new MMAdTemplate(mActivity, templateIdList.get(index));
            mAdTemplate_banner.onCreate();
            MMAdConfig adConfig = new MMAdConfig();
            adConfig.imageHeight = 960;
            adConfig.imageWidth = 1080;

            adLP.topMargin = view_height - (int)(55 * view_scale + 0.5f);

            adContainer.setPadding(0, 0, 0, 0);
            adConfig.setTemplateContainer(adContainer); // 此处需设置广告容器
            mAdTemplate_banner.load(adConfig, new MMAdTemplate.TemplateAdListener() {
                @Override
                public void onTemplateAdLoaded(List<MMTemplateAd> list) {
                    if (list != null && list.size() > 0) {
                        mTemplateAd_banner = list.get(0);

                        mTemplateAd_banner.showAd(new MMTemplateAd.TemplateAdInteractionListener() {
                            @Override
                            public void onAdLoaded() {
                                Log.i(TAG, "广告-原生模板Banner-onAdLoaded");
                            }

                            @Override
                            public void onAdRenderFailed() {
                                Log.i(TAG, "广告-原生模板Banner-onAdRenderFailed");
                            }

                            @Override
                            public void onError(MMAdError e) {
                                Log.i(TAG, "广告-原生模板Banner-onError:" + e);
                                JSBridge.showFail();
                            }

                            @Override
                            public void onAdShow() {
                                Log.i(TAG, "广告-原生模板Banner-onAdShow");
                            }

                            @Override
                            public void onAdClicked() {
                                Log.i(TAG, "广告-原生模板Banner-onAdClicked");
                            }

                            @Override
                            public void onAdDismissed() {
                                Log.i(TAG, "广告-原生模板Banner-onAdDismissed");
                            }
                        });

                    } else {
                        mTemplateError.setValue(new MMAdError(-100));
                    }
                }

                @Override
                public void onTemplateAdLoadError(MMAdError e) {
                    Log.i(TAG, "广告-原生模板-加载错误 " + e);
                    JSBridge.showFail();
                }

            });
        }

    }

    /**
     * 信息流自渲染原生
     */
    public void getFeedInfo(String isQiehuanAD, String isMoveWudian, String beClose, String feedId) {
        // Entry point for the paired feed overlays. The flags arrive as strings through
        // Boolean.parseBoolean, so only a case-insensitive "true" sets them, and null or any other
        // text gives false. feedId must parse as an int from 0 to 3, or the parse or the list
        // lookup throws. The flags are set before requestAd because renderNative and renderNative2
        // read them when the ad arrives.
        Log.i(TAG, isQiehuanAD + " " + isMoveWudian + " " + beClose + " " + feedId);
        isQieHuan = Boolean.parseBoolean(isQiehuanAD);
        isJumpWudian = Boolean.parseBoolean(isMoveWudian);
        isCloseWudian = Boolean.parseBoolean(beClose);
        initAdFeed(Integer.parseInt(feedId));
        // 按照信息流广告的流程 注册广告回调或者设置样式等
        requestAd();

        // Set after the request is issued; closeFeedAd clears it again.
        inLoad = true;
    }


    // 信息流
    public void initContent() {
        // Inflates four overlay layouts once, adds each at full width to the activity content and
        // hides it. Each container is looked up with the same id feed_native_ad_2, but in a
        // different inflated layout, so the four are distinct views.
        LayoutInflater inflater = mActivity.getLayoutInflater();
        // One shared params object (match-parent width, wrap-content height) serves all four
        // addContentView calls.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        feedNativeContent = inflater.inflate(R.layout.feed_native_ad_container2, null);
        feedWudianNativeContainer = feedNativeContent.findViewById(R.id.feed_native_ad_2);
        feedWudianNativemCTAView = feedNativeContent.findViewById(R.id.view_ad_cta_2);
        feedNativeCloseContainer = feedNativeContent.findViewById(R.id.feed_native_close_view);

        mActivity.addContentView(feedNativeContent, lp);
        // INVISIBLE rather than GONE keeps the overlay laid out, so the renderers can reveal it in
        // place.
        feedNativeContent.setVisibility(View.INVISIBLE);

        feedNativeContent_2 = inflater.inflate(R.layout.feed_native_ad_container3, null);
        feedWudianNativeContainer_2 = feedNativeContent_2.findViewById(R.id.feed_native_ad_2);
        feedNativeCloseContainer_2 = feedNativeContent_2.findViewById(R.id.feed_native_close_view);

        mActivity.addContentView(feedNativeContent_2, lp);
        feedNativeContent_2.setVisibility(View.INVISIBLE);

        feedNativeContent_3 = inflater.inflate(R.layout.feed_native_ad_container4, null);
        feedWudianNativeContainer_3 = feedNativeContent_3.findViewById(R.id.feed_native_ad_2);
        mActivity.addContentView(feedNativeContent_3, lp);
        feedNativeContent_3.setVisibility(View.INVISIBLE);

        // banner
        feedNativeContent_banner = inflater.inflate(R.layout.feed_native_ad_container5, null);
        feedWudianNativeContainer_banner = feedNativeContent_banner.findViewById(R.id.feed_native_ad_2);
        mActivity.addContentView(feedNativeContent_banner, lp);
        feedNativeContent_banner.setVisibility(View.INVISIBLE);
    }

    /**
     * 初始化 AdFeed 对象（务必先调用此方法初始化 AdFeed 对象，再进一步操作）
     * @param index
     */
    public void initAdFeed(int index){
        // Replaces mmAdFeed with a loader for feedIdList[index]; requestAd uses whatever was set
        // last. For example, index 2 picks FEED_POS_ID_2_1, not FEED_POS_ID_3.
        mmAdFeed = new MMAdFeed(mActivity, feedIdList.get(index));

        mmAdFeed.onCreate();

    }


    /**
     * 请求广告 （前面已经成功创建了 AdFeed 对象）
     */
    public void requestAd() {

        // Dereferences mmAdFeed, so initAdFeed must have run. It asks for a single 240×240 feed
        // ad, and the result goes to mFeedAdListener, which renders it into both paired overlays.
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.imageWidth = 240;
        adConfig.imageHeight = 240;
        adConfig.adCount = 1; // 只加载 1 条广告
        mmAdFeed.load(adConfig, mFeedAdListener);

    }

    /**
     * 广告数据请求的回调监听器 MMAdFeed.FeedAdListener。
     */
    private MMAdFeed.FeedAdListener mFeedAdListener = new MMAdFeed.FeedAdListener() {
        // A null or empty list records error -100 and closes the overlays, which also notifies the
        // script side through returnFeedAD. On success the first ad is stored and rendered twice:
        // into the first overlay by renderNative and into the second by renderNative2.
        @Override
        public void onFeedAdLoaded(List<MMFeedAd> list) {
            Log.i(TAG, "广告-自渲染原生-加载成功 " + list);
            if (list == null || list.size() == 0) {
                mFeedAdError.setValue(new MMAdError(-100));
                closeFeedAd(); // 关闭自渲染广告
            } else {
                mFeedAd.setValue(list.get(0));
                // 设置下载监听
                mFeedAd.getValue().setDownLoadListener(mFeedAdAppDownLoadListener);
                // 渲染广告
                renderNative(mFeedAd.getValue());
                renderNative2(mFeedAd.getValue());
            }
        }

        // Load failure closes as well, so the script side hears returnFeedAD for failure and for a
        // normal close alike.
        @Override
        public void onFeedAdLoadError(MMAdError mmAdError) {
            mFeedAdError.setValue(mmAdError);
            Log.i(TAG, "广告-自渲染原生-加载失败 " + mmAdError);
            closeFeedAd(); // 关闭自渲染广告
        }
    };

    /**
     * Download events are accepted with empty bodies, so app-download progress has no effect here;
     * this one listener object is attached to all three rendered feed kinds.
     */
    private MMFeedAd.FeedAdAppDownLoadListener mFeedAdAppDownLoadListener = new MMFeedAd.FeedAdAppDownLoadListener() {
        @Override
        public void onDownLoadFinished(MMFeedAd mmFeedAd) {

        }

        @Override
        public void onDownLoadProgress(MMFeedAd mmFeedAd, int i) {

        }

        @Override
        public void onDownloadFailed(MMFeedAd mmFeedAd) {

        }

        @Override
        public void onDownloadPause(MMFeedAd mmFeedAd) {

        }

        @Override
        public void onIdle(MMFeedAd mmFeedAd) {

        }

        @Override
        public void onInstalled(MMFeedAd mmFeedAd) {

        }
    };

    /**
     * 渲染信息流广告-自渲染信息流逻辑
     * @param ad 信息流 ad 对象
     */
    public void renderNative(MMFeedAd ad) {
        // 可点击的视图列表
        List<View> clickViewList = new ArrayList<>();
        // The whole overlay is the generic click target, while the CTA button is registered
        // separately in ctaViewList.
        clickViewList.add(feedNativeContent);  // 添加一个通用View

        List<View> ctaViewList = new ArrayList<>();
        ctaViewList.add(feedWudianNativemCTAView); // CTA按钮


        FrameLayout.LayoutParams adLayoutParams = new FrameLayout.LayoutParams(0, 0);
        // All three layers become visible before the close-button choice, so the overlay appears
        // even when no close button ends up visible.
        feedNativeContent.setVisibility(View.VISIBLE);
        feedWudianNativeContainer.setVisibility(View.VISIBLE);
        feedNativeCloseContainer.setVisibility(View.VISIBLE);
        /*
            返回无点
         */
        // 默认 干掉 所有 x 按钮
        feedNativeCloseContainer.findViewById(R.id.view_button_close_true_mini).setVisibility(View.INVISIBLE);
        feedNativeCloseContainer.findViewById(R.id.view_button_close_true_mini_copy).setVisibility(View.INVISIBLE);
        feedWudianNativeContainer.findViewById(R.id.view_button_close_true_mini_2).setVisibility(View.INVISIBLE);
        feedWudianNativeContainer.findViewById(R.id.view_button_close_true_mini_2_copy).setVisibility(View.INVISIBLE);
        // isCloseWudian and isQieHuan together pick one button. With isCloseWudian true, only a
        // button found inside the ad container is shown (the _copy one when isQieHuan), and no
        // close listener is attached. With it false, the matching button in the separate close
        // container is shown and closes the feed; e.g. false with isQieHuan true shows
        // view_button_close_true_mini_copy, whose tap calls closeFeedAd.
        if (isCloseWudian) {
            if (isQieHuan) {
                feedWudianNativeContainer.findViewById(R.id.view_button_close_true_mini_2_copy).setVisibility(View.VISIBLE);
                feedNativeCloseContainer.findViewById(R.id.view_button_close_true_mini_copy).setVisibility(View.INVISIBLE);
            } else {
                feedWudianNativeContainer.findViewById(R.id.view_button_close_true_mini_2).setVisibility(View.VISIBLE);
                feedNativeCloseContainer.findViewById(R.id.view_button_close_true_mini).setVisibility(View.INVISIBLE);
            }
        } else {
            if (isQieHuan) {
                feedWudianNativeContainer.findViewById(R.id.view_button_close_true_mini_2_copy).setVisibility(View.INVISIBLE);
                feedNativeCloseContainer.findViewById(R.id.view_button_close_true_mini_copy).setVisibility(View.VISIBLE);

                ImageButton imageButton = feedNativeCloseContainer.findViewById(R.id.view_button_close_true_mini_copy);
                // setOnClickListener replaces any earlier listener, so rendering again does not
                // stack close handlers.
                imageButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d("zhise_app_print", "x按钮点击");
                        closeFeedAd(); // 关闭自渲染广告

                    }
                });
            } else {
                feedWudianNativeContainer.findViewById(R.id.view_button_close_true_mini_2).setVisibility(View.INVISIBLE);
                feedNativeCloseContainer.findViewById(R.id.view_button_close_true_mini).setVisibility(View.VISIBLE);

                ImageButton imageButton = feedNativeCloseContainer.findViewById(R.id.view_button_close_true_mini);
                imageButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d("zhise_app_print", "x按钮点击");
                        closeFeedAd(); // 关闭自渲染广告

                    }
                });
            }

        }


        // Registers mFeedAd's current value, which mFeedAdListener set to the same ad passed in,
        // with feedWudianNativeContainer as the container and the overlay as click target.
        mFeedAd.getValue().registerView(mActivity, feedWudianNativeContainer, feedNativeContent, clickViewList, ctaViewList, adLayoutParams,
                new MMFeedAd.FeedAdInteractionListener() {
                    @Override
                    public void onAdShown(MMFeedAd mmFeedAd) {
                        // 显示回调，广告从不可见到可见，回调
                        Log.d("zhise_app_print", "自渲染广告展示成功");

                    }

                    @Override
                    public void onAdClicked(MMFeedAd mmFeedAd) {
                        // 被点击回调
                        Log.d("zhise_app_print", "自渲染广告被点击");
                        // Closing on a reported click hides both overlays, since closeFeedAd
                        // handles the pair.
                        closeFeedAd(); // 关闭自渲染广告
                    }

                    @Override
                    public void onAdError(MMFeedAd mmFeedAd, MMAdError mmAdError) {
                        Log.d("zhise_app_print", "自渲染广告错误：" + mmAdError.errorCode + mmAdError.errorMessage);

                    }
                }, null);


        // 设置广告描述
        TextView descTextView = feedWudianNativeContainer.findViewById(R.id.view_desc_2);
        descTextView.setText(ad.getDescription());


        // 设置广告推广品牌
        TextView brandTextView = feedWudianNativeContainer.findViewById(R.id.view_ad_biaoshi);
        brandTextView.setText(ad.getBrand());


        // CTA按钮文字
        if (!TextUtils.isEmpty(ad.getCTAText())) {
            // Runs only for non-empty CTA text; otherwise the button keeps whatever text it
            // already had.
            TextView ctaTextView = feedWudianNativeContainer.findViewById(R.id.view_ad_cta_2);
            ctaTextView.setText(ad.getCTAText());
        }


        // 根据广告样式类型加载图片，使用 Glide 异步加载
        ImageView largeImageView = feedWudianNativeContainer.findViewById(R.id.view_large_image_2);
        // Only pattern types 1 and 2, logged as single large and single small image, load the
        // first image URL into the large image view with Glide, which makes the view visible.
        // Types 5 and 3 only log, and other values leave the view untouched. An empty image list
        // shows a toast instead.
        switch (ad.getPatternType()) {
            case 5: {// 视频
                Log.d("zhise_app_print", "NATIVE_VIDEO");

                break;
            }
            case 1: {
                Log.d("zhise_app_print", "NATIVE_LARGE_1_IMAGE");
                if (ad.getImageList().size() > 0) {
                    Glide.with(mActivity).load(ad.getImageList().get(0).getUrl()).into(largeImageView);
                    largeImageView.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(mActivity, "图片url为空", Toast.LENGTH_SHORT).show();
                }

                break;
            }
            case 3: {
                Log.d("zhise_app_print", "NATIVE_SMALL_1_LARGE_1_IMAGE");

                break;
            }
            case 2: {
                Log.d("zhise_app_print", "NATIVE_SMALL_1_IMAGE");
                if (ad.getImageList().size() > 0) {
                    Glide.with(mActivity).load(ad.getImageList().get(0).getUrl()).into(largeImageView);
                    largeImageView.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(mActivity, "图片url为空", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }

    }


    /**
     * Renders the same ad into the second overlay with no CTA views and without setting text or
     * images; only the close-button arrangement differs. isJumpWudian true shows
     * view_button_close_2 from inside the ad container and hides the outer button without
     * attaching a listener. false shows view_button_close_true in the close container, and tapping
     * it calls closeFeedAd.
     */
    public void renderNative2(MMFeedAd ad) {

        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(feedNativeContent_2);  // 添加一个通用View

        List<View> ctaViewList = new ArrayList<>();

        FrameLayout.LayoutParams adLayoutParams = new FrameLayout.LayoutParams(0, 0);
        feedNativeContent_2.setVisibility(View.VISIBLE);
        feedWudianNativeContainer_2.setVisibility(View.VISIBLE);
        feedNativeCloseContainer_2.setVisibility(View.VISIBLE);
        if (isJumpWudian) {
            feedWudianNativeContainer_2.findViewById(R.id.view_button_close_2).setVisibility(View.VISIBLE);
            feedNativeCloseContainer_2.findViewById(R.id.view_button_close_true).setVisibility(View.INVISIBLE);
        } else {
            feedWudianNativeContainer_2.findViewById(R.id.view_button_close_2).setVisibility(View.INVISIBLE);
            feedNativeCloseContainer_2.findViewById(R.id.view_button_close_true).setVisibility(View.VISIBLE);

            ImageButton imageButton = feedNativeCloseContainer_2.findViewById(R.id.view_button_close_true);
            imageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("zhise_app_print", "按钮点击跳过");
                    closeFeedAd(); // 关闭自渲染广告
                }
            });
        }


        // Registers the same ad again, this time with the second overlay as container and click
        // target; a reported click closes both overlays.
        mFeedAd.getValue().registerView(mActivity, feedWudianNativeContainer_2, feedNativeContent_2, clickViewList, ctaViewList, adLayoutParams,
                new MMFeedAd.FeedAdInteractionListener() {
                    @Override
                    public void onAdShown(MMFeedAd mmFeedAd) {
                        // 显示回调，广告从不可见到可见，回调
                        Log.d("zhise_app_print", "自渲染广告展示成功");

                    }

                    @Override
                    public void onAdClicked(MMFeedAd mmFeedAd) {
                        // 被点击回调
                        Log.d("zhise_app_print", "自渲染广告被点击");
                        closeFeedAd();
                    }

                    @Override
                    public void onAdError(MMFeedAd mmFeedAd, MMAdError mmAdError) {
                        Log.d("zhise_app_print", "自渲染广告错误：" + mmAdError.errorCode + mmAdError.errorMessage);

                    }
                }, null);

    }


    /**
     * Tears down the paired feed: it destroys the current ad if there is one, clears inLoad, hides
     * both overlays and their parts, then calls JSBridge.returnFeedAD. It runs on load failure, on
     * an empty result, on a close-button tap and on an ad click.
     */
    public void closeFeedAd() {
        if (mFeedAd != null && mFeedAd.getValue() != null) {
            mFeedAd.getValue().destroy();
        }

        inLoad = false;
        feedNativeContent.setVisibility(View.INVISIBLE);
        feedWudianNativeContainer.setVisibility(View.INVISIBLE);
        feedNativeCloseContainer.setVisibility(View.INVISIBLE);

        feedNativeContent_2.setVisibility(View.INVISIBLE);
        feedWudianNativeContainer_2.setVisibility(View.INVISIBLE);
        feedNativeCloseContainer_2.setVisibility(View.INVISIBLE);

        // 关闭时通知H5
        JSBridge.returnFeedAD();

    }

    /**
     * 信息流广告 2
     */

    public void getFeedInfo2() {
        // Second feed kind: it always uses feedIdList index 1 (FEED_POS_ID_2), rebuilds the loader
        // on each call and requests one 240×240 ad into mFeedAdListener2, which renders it into
        // the third overlay.
        mmAdFeed2 = new MMAdFeed(mActivity, feedIdList.get(1));

        mmAdFeed2.onCreate();

        MMAdConfig adConfig = new MMAdConfig();
        adConfig.imageWidth = 240;
        adConfig.imageHeight = 240;
        adConfig.adCount = 1; // 只加载 1 条广告
        mmAdFeed2.load(adConfig, mFeedAdListener2);

    }

    /**
     * Null, empty or failed results close the third overlay with the callback flag set, so
     * returnFeedAD2 fires; success stores the first ad and renders it through renderNative3.
     */
    private MMAdFeed.FeedAdListener mFeedAdListener2 = new MMAdFeed.FeedAdListener() {
        @Override
        public void onFeedAdLoaded(List<MMFeedAd> list) {
            Log.i(TAG, "广告-自渲染原生-加载成功 " + list);
            if (list == null || list.size() == 0) {
                mFeedAdError2.setValue(new MMAdError(-100));
                closeFeedAd2(true); // 关闭自渲染广告
            } else {
                mFeedAd2.setValue(list.get(0));
                // 设置下载监听
                mFeedAd2.getValue().setDownLoadListener(mFeedAdAppDownLoadListener);
                // 渲染广告
                renderNative3(mFeedAd2.getValue());
            }
        }

        @Override
        public void onFeedAdLoadError(MMAdError mmAdError) {
            mFeedAdError2.setValue(mmAdError);
            Log.i(TAG, "广告-自渲染原生-加载失败 " + mmAdError);
            closeFeedAd2(true); // 关闭自渲染广告
        }
    };

    /**
     * 渲染信息流广告-自渲染信息流逻辑
     * @param ad 信息流 ad 对象
     */
    public void renderNative3(MMFeedAd ad) {

        // Shows the third overlay and its image view, registers the ad with the overlay as click
        // target and no CTA views, then fills in the description, brand and CTA text. A reported
        // click closes it through closeFeedAd2(true).
        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(feedNativeContent_3);  // 添加一个通用View

        List<View> ctaViewList = new ArrayList<>();

        FrameLayout.LayoutParams adLayoutParams = new FrameLayout.LayoutParams(0, 0);
        feedNativeContent_3.setVisibility(View.VISIBLE);
        feedWudianNativeContainer_3.setVisibility(View.VISIBLE);
        // Made visible before the pattern switch, so the image view shows even for types that load
        // no image.
        feedWudianNativeContainer_3.findViewById(R.id.view_large_image_2).setVisibility(View.VISIBLE);

        // Uses mFeedAd2's value, the same ad that mFeedAdListener2 passed in.
        mFeedAd2.getValue().registerView(mActivity, feedWudianNativeContainer_3, feedNativeContent_3, clickViewList, ctaViewList, adLayoutParams,
                new MMFeedAd.FeedAdInteractionListener() {
                    @Override
                    public void onAdShown(MMFeedAd mmFeedAd) {
                        // 显示回调，广告从不可见到可见，回调
                        Log.d("zhise_app_print", "自渲染广告展示成功");

                    }

                    @Override
                    public void onAdClicked(MMFeedAd mmFeedAd) {
                        // 被点击回调
                        Log.d("zhise_app_print", "自渲染广告被点击");
                        closeFeedAd2(true);
                    }

                    @Override
                    public void onAdError(MMFeedAd mmFeedAd, MMAdError mmAdError) {
                        Log.d("zhise_app_print", "自渲染广告错误：" + mmAdError.errorCode + mmAdError.errorMessage);

                    }
                }, null);

        ImageView largeImageView = feedWudianNativeContainer_3.findViewById(R.id.view_large_image_2);

        // 设置广告描述
        TextView descTextView = feedWudianNativeContainer_3.findViewById(R.id.view_desc_2);
        descTextView.setText(ad.getDescription());


        // 设置广告推广品牌
        TextView brandTextView = feedWudianNativeContainer_3.findViewById(R.id.view_ad_biaoshi);
        brandTextView.setText(ad.getBrand());


        // CTA按钮文字
        if (!TextUtils.isEmpty(ad.getCTAText())) {
            TextView ctaTextView = feedWudianNativeContainer_3.findViewById(R.id.view_ad_cta_2);
            ctaTextView.setText(ad.getCTAText());
        }


        // 根据广告样式类型加载图片，使用 Glide 异步加载
        switch (ad.getPatternType()) {
            // Same image rule as renderNative: only types 1 and 2 load the first image URL through
            // Glide, while 5, 4 and 3 only log, and an empty list shows a toast.
            case 5: {// 视频
                Log.d("zhise_app_print", "NATIVE_VIDEO");

                break;
            }
            case 1: {
                Log.d("zhise_app_print", "NATIVE_LARGE_1_IMAGE");
                if (ad.getImageList().size() > 0) {
                    Glide.with(mActivity).load(ad.getImageList().get(0).getUrl()).into(largeImageView);
                    largeImageView.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(mActivity, "图片url为空", Toast.LENGTH_SHORT).show();
                }

                break;
            }
            case 4:{
                Log.d("zhise_app_print", "NATIVE_MULTIPLE_IMAGES");

                break;
            }
            case 3: {
                Log.d("zhise_app_print", "NATIVE_SMALL_1_LARGE_1_IMAGE");

                break;
            }
            case 2: {
                Log.d("zhise_app_print", "NATIVE_SMALL_1_IMAGE");
                if (ad.getImageList().size() > 0) {
                    Glide.with(mActivity).load(ad.getImageList().get(0).getUrl()).into(largeImageView);
                    largeImageView.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(mActivity, "图片url为空", Toast.LENGTH_SHORT).show();
                }
                break;
            }

        }

    }



    /**
     * Hides the third overlay after destroying its ad. JSBridge.returnFeedAD2 is called only when
     * isShowCallback is true, so false closes quietly; every call inside this class passes true.
     */
    public void closeFeedAd2(boolean isShowCallback) {
        if (mFeedAd2 != null && mFeedAd2.getValue() != null) {
            mFeedAd2.getValue().destroy();
        }

        feedWudianNativeContainer_3.setVisibility(View.INVISIBLE);
        feedNativeContent_3.setVisibility(View.INVISIBLE);

        if (isShowCallback) {
            JSBridge.returnFeedAD2();
        }

    }


    /**
     * 信息流 3
     */
    public void requestFeedAD() {
        // 重新加载前销毁旧广告
        MMFeedAd adValue = mFeedAD3.getValue();
        // Releases the previous ad before loading a replacement; on the first call the holder is
        // empty and this step is skipped.
        if (adValue != null) {
            adValue.destroy();
        }
        // Built from the application context on index 2, i.e. FEED_POS_ID_2_1. The result is only
        // stored in mFeedAD3 or mADError3; nothing here renders it or reports it to the script
        // side.
        mmAdFeed3 = new MMAdFeed(mActivity.getApplication(), feedIdList.get(2));

        mmAdFeed3.onCreate();

        MMAdConfig adConfig = new MMAdConfig();
        adConfig.imageWidth = 240;
        adConfig.imageHeight = 240;
        adConfig.adCount = 1; // 只加载 1 条广告
        mmAdFeed3.load(adConfig, new MMAdFeed.FeedAdListener() {
            @Override
            public void onFeedAdLoaded(List<MMFeedAd> list) {

                if (list == null || list.size() == 0) {
                    mADError3.setValue(new MMAdError(-100));
                } else {
                    mFeedAD3.setValue(list.get(0));

                }
            }

            @Override
            public void onFeedAdLoadError(MMAdError mmAdError) {
                mADError3.setValue(mmAdError);
            }
        });
    }


    /**
     * 结算banner
     */
    public void getFeedInfo_banner() {
        // Settlement banner feed: same pattern as getFeedInfo2 and also on index 1
        // (FEED_POS_ID_2), but mFeedAdListener_banner renders the result into the banner overlay.
        mmAdFeed_banner = new MMAdFeed(mActivity, feedIdList.get(1));

        mmAdFeed_banner.onCreate();

        MMAdConfig adConfig = new MMAdConfig();
        adConfig.imageWidth = 240;
        adConfig.imageHeight = 240;
        adConfig.adCount = 1; // 只加载 1 条广告
        mmAdFeed_banner.load(adConfig, mFeedAdListener_banner);

    }

    private MMAdFeed.FeedAdListener mFeedAdListener_banner = new MMAdFeed.FeedAdListener() {
        @Override
        public void onFeedAdLoaded(List<MMFeedAd> list) {
            Log.i(TAG, "广告-自渲染原生-加载成功 " + list);
            // Failures and empty results close the banner overlay with the callback, which goes
            // through returnFeedAD2, the same call the third overlay uses.
            if (list == null || list.size() == 0) {
                mADError_banner.setValue(new MMAdError(-100));
				closeFeedAd_banner(true);
            } else {
                mFeedAD_banner.setValue(list.get(0));
                // 设置下载监听
                mFeedAD_banner.getValue().setDownLoadListener(mFeedAdAppDownLoadListener);
                // 渲染广告
                renderNative_banner(mFeedAD_banner.getValue());
            }
        }

        @Override
        public void onFeedAdLoadError(MMAdError mmAdError) {
            mADError_banner.setValue(mmAdError);
            Log.i(TAG, "广告-自渲染原生-加载失败 " + mmAdError);
			closeFeedAd_banner(true);
        }
    };

    /**
     * 渲染信息流广告-自渲染信息流逻辑
     * @param ad 信息流 ad 对象
     */
    public void renderNative_banner(MMFeedAd ad) {

        // Mirror of renderNative3 for the banner overlay: it shows the overlay and image view,
        // registers the ad with the overlay as click target, fills in the text and runs the image
        // switch. A reported click closes it with the callback.
        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(feedNativeContent_banner);  // 添加一个通用View

        List<View> ctaViewList = new ArrayList<>();

        FrameLayout.LayoutParams adLayoutParams = new FrameLayout.LayoutParams(0, 0);
        feedNativeContent_banner.setVisibility(View.VISIBLE);
        feedWudianNativeContainer_banner.setVisibility(View.VISIBLE);
        feedWudianNativeContainer_banner.findViewById(R.id.view_large_image_2).setVisibility(View.VISIBLE);

        mFeedAD_banner.getValue().registerView(mActivity, feedWudianNativeContainer_banner, feedNativeContent_banner, clickViewList, ctaViewList, adLayoutParams,
                new MMFeedAd.FeedAdInteractionListener() {
                    @Override
                    public void onAdShown(MMFeedAd mmFeedAd) {
                        // 显示回调，广告从不可见到可见，回调
                        Log.d("zhise_app_print", "自渲染广告展示成功");

                    }

                    @Override
                    public void onAdClicked(MMFeedAd mmFeedAd) {
                        // 被点击回调
                        Log.d("zhise_app_print", "自渲染广告被点击");
						closeFeedAd_banner(true);
                    }

                    @Override
                    public void onAdError(MMFeedAd mmFeedAd, MMAdError mmAdError) {
                        Log.d("zhise_app_print", "自渲染广告错误：" + mmAdError.errorCode + mmAdError.errorMessage);

                    }
                }, null);

        ImageView largeImageView = feedWudianNativeContainer_banner.findViewById(R.id.view_large_image_2);

        // 设置广告描述
        TextView descTextView = feedWudianNativeContainer_banner.findViewById(R.id.view_desc_2);
        descTextView.setText(ad.getDescription());


        // 设置广告推广品牌
        TextView brandTextView = feedWudianNativeContainer_banner.findViewById(R.id.view_ad_biaoshi);
        brandTextView.setText(ad.getBrand());


        // CTA按钮文字
        if (!TextUtils.isEmpty(ad.getCTAText())) {
            TextView ctaTextView = feedWudianNativeContainer_banner.findViewById(R.id.view_ad_cta_2);
            ctaTextView.setText(ad.getCTAText());
        }


        // 根据广告样式类型加载图片，使用 Glide 异步加载
        switch (ad.getPatternType()) {
            case 5: {// 视频
                Log.d("zhise_app_print", "NATIVE_VIDEO");

                break;
            }
            case 1: {
                Log.d("zhise_app_print", "NATIVE_LARGE_1_IMAGE");
                // For types 1 and 2 an empty image list shows a toast and leaves the
                // already-visible image view without new content.
                if (ad.getImageList().size() > 0) {
                    Glide.with(mActivity).load(ad.getImageList().get(0).getUrl()).into(largeImageView);
                    largeImageView.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(mActivity, "图片url为空", Toast.LENGTH_SHORT).show();
                }

                break;
            }
            case 4:{
                Log.d("zhise_app_print", "NATIVE_MULTIPLE_IMAGES");

                break;
            }
            case 3: {
                Log.d("zhise_app_print", "NATIVE_SMALL_1_LARGE_1_IMAGE");

                break;
            }
            case 2: {
                Log.d("zhise_app_print", "NATIVE_SMALL_1_IMAGE");
                if (ad.getImageList().size() > 0) {
                    Glide.with(mActivity).load(ad.getImageList().get(0).getUrl()).into(largeImageView);
                    largeImageView.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(mActivity, "图片url为空", Toast.LENGTH_SHORT).show();
                }
                break;
            }

        }

    }

    /**
     * Same teardown as closeFeedAd2, but for the banner overlay. The callback is the shared
     * returnFeedAD2, so the call alone does not tell the script side which of the two overlays
     * closed.
     */
    public void closeFeedAd_banner(boolean isShowCallback) {
        if (mFeedAD_banner != null && mFeedAD_banner.getValue() != null) {
            mFeedAD_banner.getValue().destroy();
        }

        feedWudianNativeContainer_banner.setVisibility(View.INVISIBLE);
        feedNativeContent_banner.setVisibility(View.INVISIBLE);

        if (isShowCallback) {
            JSBridge.returnFeedAD2();
        }

    }

}
