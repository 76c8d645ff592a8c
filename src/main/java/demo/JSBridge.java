/*
 * Static bridge methods that post work to the main thread, where they drive the splash screen in
 * MainActivity.mSplashDialog, the MiMoTool ad singleton and the platform login. Comma-separated
 * string arguments are split on the caller's thread but parsed inside the posted Runnable. Any
 * parse failure therefore surfaces on the main thread, not in the caller. Results go back to
 * script through ConchJNI.RunJS calls on uleeSDK functions. The shared statics mMainActivity and
 * mMainActivity2 are filled in by MainActivity.onCreate, and every method that uses them assumes
 * that has already happened.
 */
package demo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tendcloud.tenddata.TDGAProfile;
import com.tendcloud.tenddata.TalkingDataGA;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import layaair.game.browser.ConchJNI;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class JSBridge implements CallBack {
	private static final String TAG = "jsb";
	/**
	 * Bound to the main looper, so every posted Runnable runs on the UI thread whatever thread
	 * calls the static method.
	 */
	public static Handler m_Handler = new Handler(Looper.getMainLooper());
	public static Activity mMainActivity = null;
	/**
	 * This is the listener that LoginUser passes to miLogin. MainActivity assigns itself here, so
	 * its finishLoginProcess receives login results, not mLoginProcessListener below.
	 */
	public static OnLoginProcessListener mMainActivity2 = null;
	public static String mFeedIndex = null;				// 信息流AD索引
	public static String mTemplateIndex = null;			// 模板AD索引
	public static boolean inGame = false;

	private static final String APPID="YOUR_MI_APP_ID";
	private static final String APP_NAME ="com.cszs.gcdzz.mi";
	 /**
	  * Codes 0 and -18006 and -12 end the login flow, and the last two also finish the main
	  * activity. Code -102 and every other code call miLogin again with this same listener, so
	  * each further failure triggers another login attempt.
	  */
	 private OnLoginProcessListener mLoginProcessListener = new OnLoginProcessListener() {
        @Override
        public void finishLoginProcess(int i, final MiAccountInfo miAccountInfo) {
            Log.i("10086","");
            switch (i){
                case 0:
                    // 登录成功
                    String uid = miAccountInfo.getUid();
                    String session = miAccountInfo.getSessionId();
                    Log.e("JSBridge","\u767b\u5f55\u72b6\u6001-\u767b\u9646\u6210\u529f"+miAccountInfo);
                    break;
                case -18006:
                    // 登录操作正在进行中
                    Log.e("JSBridge","\u767b\u5f55\u72b6\u6001-\u767b\u5f55\u64cd\u4f5c\u6b63\u5728\u8fdb\u884c\u4e2d");
                    mMainActivity.finish();
                    break;
                case -12:
                    // 取消登录
                    Log.e("JSBridge","\u767b\u5f55\u72b6\u6001-\u53d6\u6d88\u767b\u5f55");
                    mMainActivity.finish();
                    break;
                case -102:
                    Log.e("JSBridge","\u767b\u5f55\u72b6\u6001-\u767b\u9646\u5931\u8d25");
                    // 登录失败
                     MiCommplatform.getInstance().miLogin(mMainActivity,mLoginProcessListener);
                    break;
                default:
                    // 登录失败
                    Log.e("JSBridge","\u767b\u5f55\u72b6\u6001-\u767b\u5f55\u5931\u8d25");
                    MiCommplatform.getInstance().miLogin(mMainActivity,mLoginProcessListener);

                    break;
            }

        }
    };

	/**
	 * 隐藏启动页
	 */
	public static void hideSplash()
	{
		// mSplashDialog is created in MainActivity.onCreate; posting earlier than that would hit a
		// null dialog when the Runnable runs.
		m_Handler.post(new Runnable() {
			@Override
			public void run(){
				MainActivity.mSplashDialog.dismissSplash();
			}
		});
	}

	public static void setFontColor( final String p_strFontColor)
	{
		m_Handler.post(new Runnable() {
			@Override
			public void run(){
				// Color.parseColor accepts forms like "#RRGGBB"; an unparseable string throws
				// inside the Runnable on the main thread, not in the caller.
				MainActivity.mSplashDialog.setFontColor(Color.parseColor(p_strFontColor));
			}
		});
	}

	public static void setTips( final JSONArray p_strLoadTips)
	{
		m_Handler.post(new Runnable() {
			@Override
			public void run(){
				try {
					// Copies the JSON array into a String[] of equal length; any JSONException is
					// printed and the tips are left unchanged.
					String[] strLoadTips = new String[p_strLoadTips.length()];
					for(int i = 0; i < p_strLoadTips.length(); ++i) {
						strLoadTips[i] = p_strLoadTips.getString(i);
					}
					MainActivity.mSplashDialog.setTips(strLoadTips);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	public static void bgColor(final String p_strColor )
	{
		m_Handler.post(new Runnable() {
			@Override
			public void run(){
				MainActivity.mSplashDialog.setBackgroundColor(Color.parseColor(p_strColor));
			}
		});
	}

	public static void loading(final double p_nPercent )
	{
		m_Handler.post(new Runnable() {
			@Override
			public void run(){
				// The cast truncates toward zero, so 42.9 becomes 42.
				MainActivity.mSplashDialog.setPercent((int)p_nPercent);
			}
		});
	}

	public static void showTextInfo(final boolean p_bFlag)
	{
		m_Handler.post(new Runnable() {
			@Override
			public void run(){
				MainActivity.mSplashDialog.showTextInfo(p_bFlag);
			}
		});
	}

	/**
	 * 显示广告视频
	 */
	public static void showVideo()
	{
		m_Handler.post(new Runnable() {
			@Override
			public void run(){
				MiMoTool.getInstance().showVideo();
			}
		});
	}
	public static void showBanner(final boolean param)
	{
		m_Handler.post(new Runnable() {
			@Override
			public void run(){
				MiMoTool.getInstance().showBanner(param);
			}
		});
	}
	public static void showInterstitialVideo()
	{
		m_Handler.post(new Runnable() {
			@Override
			public void run(){
				MiMoTool.getInstance().showInterstitialVideo();
			}
		});
	}
	/**
	 * 显示模板AD
	 * @param s "（展示方式）,（索引）"
	 */
	public static void showTemplateAD(String s) {
		// For "true,2" this gives arr = {"true","2"} and calls showTemplateAD(true, 2).
		// parseBoolean yields false for anything but "true" in any case. A missing second field or
		// a non-integer throws when the Runnable runs.
		final String[] arr = s.split("\\,");
		m_Handler.post(new Runnable() {
			@Override
			public void run(){
				MiMoTool.getInstance().showTemplateAD(Boolean.parseBoolean(arr[0]),Integer.parseInt(arr[1]));
			}
		});
	}
	/**
	 * 显示模板AD-Banner
	 * @param s "（展示方式）,（索引）"
	 */
	public static void showTemplateADBanner(String s) {
		final String[] arr = s.split("\\,");
		m_Handler.post(new Runnable() {
			@Override
			public void run(){
				MiMoTool.getInstance().showTemplateBanner(Boolean.parseBoolean(arr[0]),Integer.parseInt(arr[1]));
			}
		});
	}

	/**
	 * 加载模板AD
	 * @param s "（索引）"
	 */
	public static void loadTemplateAD(String s){
		// Only the first field is used, so "3" and "3,x" both load index 3.
		final String[] arr = s.split("\\,");
		m_Handler.post(new Runnable() {
			@Override
			public void run(){
				MiMoTool.getInstance().loadTemplateAD(Integer.parseInt(arr[0]));
			}
		});
	}
	public static void getFeedInfo(String s) {
		// At least four comma-separated fields are required, and they are passed on as strings
		// without parsing.
		final String[] arr = s.split("\\,");
	    m_Handler.post(new Runnable() {
			@Override
			public void run() {
				MiMoTool.getInstance().getFeedInfo(arr[0], arr[1],arr[2],arr[3]);
			}
		});
	}

	/**
	 * 请求信息流AD-2
	 */
	public static void getFeedInfo2() {
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				MiMoTool.getInstance().getFeedInfo2();
			}
		});
	}
	/**
	 * 请求信息流AD-2进入游戏
	 */
	public static void requestFeedAD() {
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				MiMoTool.getInstance().requestFeedAD();
			}
		});
	}

	/**
	 * 关闭所有信息流广告
	 */
	public static void closeFeedInfo() {
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				// It passes the same false argument as closeFeedAdBanner; the flag is interpreted
				// by MiMoTool.
				MiMoTool.getInstance().closeFeedAd2(false);
			}
		});
	}

	/**
	 * 退出游戏
	 */
	public static void exitGame() {
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				mMainActivity.finish();
			}
		});
	}

	public static void JumpUrl(final String name)
	{
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				// Only "ys" and "yh" open a page, through whichever app handles ACTION_VIEW; any
				// other name does nothing. A null name throws.
				if(name.equals("ys")){
					Uri uri = Uri.parse("https://res.example/app/web/privacy/v3/privacy.html?app_name=关不住我吧&company=ExampleCo&package_name=");
					Intent intent = new Intent(Intent.ACTION_VIEW,uri);
					mMainActivity.startActivity(intent);
				}else if(name.equals("yh")){
					Uri uri = Uri.parse("https://res.example//app/common/agreement.html?app_name=关不住我吧&company=ExampleCo&package_name=");
					Intent intent = new Intent(Intent.ACTION_VIEW,uri);
					mMainActivity.startActivity(intent);
				}

			}
		});
	}
	public static void okXY() {
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				// The order matters. The platform SDK records the agreement first, then script is
				// told login succeeded. LoginUser then posts a further Runnable, so analytics and
				// login start in a later message.
				MiCommplatform.getInstance().onUserAgreed(mMainActivity);
				loginSuccess();
				LoginUser();
			}
		});
	}
	public static void LoginUser() {
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				/**初始化TD*/
				TalkingDataGA.init(mMainActivity, "YOUR_TALKINGDATA_APP_ID", "xm");
				/**用户登录*/
				TDGAProfile.setProfile(TalkingDataGA.getDeviceId(mMainActivity))
						.setProfileType(TDGAProfile.ProfileType.ANONYMOUS);

				// The result is delivered to mMainActivity2, which is MainActivity's
				// finishLoginProcess.
				MiCommplatform.getInstance().miLogin(mMainActivity,mMainActivity2);
				// The ad mediation SDK is initialized with debug and staging off. Success and the
				// failure code are only logged, with no retry.
				MiMoNewSdk.init(mMainActivity, APPID, APP_NAME,
						new MIMOAdSdkConfig.Builder().setDebug(false).setStaging(false).build(), new IMediationConfigInitListener() {
							@Override
							public void onSuccess() {
								Log.i(TAG,"加载成功");
							}
							@Override
							public void onFailed(final int code) {
								Log.i(TAG,"加载失败"+code);
							}
						});
			}
		});
	}
	public static void getFeedInfoBanner()
	{
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				MiMoTool.getInstance().getFeedInfo_banner();
			}
		});
	}
	public static void closeFeedAdBanner() {
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				MiMoTool.getInstance().closeFeedAd_banner(false);
			}
		});
	}
	public static void videoAddCallback(String param) {
		// param is spliced unescaped between single quotes, so it must not contain a quote. For
		// example, "abc" runs uleeSDK.videoComplete('abc');.
		ConchJNI.RunJS("uleeSDK.videoComplete('" + param + "');");
	}

	public static void returnFeedAD() {
		String param="";
		// Unlike the methods above, this runs on the caller's thread rather than through
		// m_Handler. It executes uleeSDK.setNativeRender('').
		ConchJNI.RunJS("uleeSDK." + "setNativeRender" + "('" + param + "');");
	}
	public static void returnFeedAD2() {
		String param="";
		ConchJNI.RunJS("uleeSDK." + "setNativeRender2" + "('" + param + "');");
	}
	public static void loginSuccess() {
		String param="1";
		// This tells script that login succeeded with the argument '1'; okXY calls it.
		ConchJNI.RunJS("uleeSDK." + "loginSuccess" + "('" + param + "');");
	}
	public static void onShow() {
		String param="";
		// MainActivity.onResume calls this on every return to the foreground, including the first
		// resume.
		ConchJNI.RunJS("uleeSDK." + "onShow" + "('" + param + "');");
	}
	public static void showFail() {
		Log.i("JSBridge","显示失败");
		String param="";
		// The failure is logged locally first, then reported to script with an empty argument.
		ConchJNI.RunJS("uleeSDK." + "showFail" + "('" + param + "');");
	}
}
