/*
 * The single game activity, which hosts the engine view and wires itself into JSBridge's statics.
 * onCreate goes fullscreen, publishes itself to JSBridge, shows the splash, builds the engine
 * (which sets the content view), starts the ad tool and applies immersive flags. Lifecycle events
 * are forwarded to the engine only after it has loaded. The activity is also the platform login
 * listener: results become DemoHandler messages that show a toast or, on failure, kill the
 * process. Once a login session exists, the back key opens the platform exit dialog instead of
 * closing directly.
 */
package demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.cszs.gbzwb.mi.R;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;
import layaair.game.config.config;

public class MainActivity extends Activity implements OnLoginProcessListener {
    public static final int MSG_REPEATPAY = 10000;
    public static final int MSG_UNREPEATPAY = 20000;
    /**
     * Message codes sent to DemoHandler; they only need to be distinct from one another.
     */
    public static final int MSG_LOGIN_SUCCESS = 30000;
    public static final int MSG_LOGIN_FAILED = 40000;
    public static final int MSG_DO_NOT_REPEAT_OPERATION = 70000;
    /**
     * Set only on a successful login; a non-empty value makes onKeyDown route the back key to the
     * exit dialog.
     */
    private String session;

    /**
     * It is static so JSBridge can reach it through the class. It stays null until onCreate
     * creates it.
     */
    public static SplashDialog mSplashDialog;

    /**
     * Stored by finishLoginProcess before MSG_LOGIN_SUCCESS is sent, so the handler can read uid
     * and nickname.
     */
    private static MiAccountInfo accountInfo;
    /**
     * It is created with the no-arg constructor during activity construction, so it is bound to
     * the main looper and can show Toasts.
     */
    private Handler handler = new DemoHandler();


    /**
     * mPlugin
     * 声明插件
     */
    private IPlugin mPlugin = null;
    /**
     * mProxy
     * 声明代理
     * 方便使用插件提供的便捷功能
     */
    private IPluginRuntimeProxy mProxy = null;
    /**
     * Becomes true only at the end of initEngine; the lifecycle methods check it before touching
     * mPlugin.
     */
    boolean isLoad = false;
    boolean isExit = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        /**
         * 隐藏状态栏和标题栏
         */
        super.onCreate(savedInstanceState);
        // requestFeature must run before setContentView (called in initEngine), otherwise Android
        // throws.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        /**
         * 声明主活动
         */
        JSBridge.mMainActivity=this;
        JSBridge.mMainActivity2=this;

        /**
         * 声明启动页
         */
        mSplashDialog=new SplashDialog(this);
        mSplashDialog.showSplash();


        /**
         * 初始化引擎
         */
        initEngine();


        /**
         * 初始化广告sdk
         */
        MiMoTool.getInstance().initAD(this);


        /**
         * 刘海屏
         */
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION  |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_FULLSCREEN  |
                // hide nav bar
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        // The cutout field only exists on API 28 and later. SHORT_EDGES lets the game draw into
        // the cutout area.
        if (Build.VERSION.SDK_INT >= 28) {
            getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }



    }





    /**
     * initEngine
     */
    public void initEngine()
    {
        // The proxy and options must be set before game_plugin_init, and the view is available
        // only after init.
        mProxy = new RuntimeProxy(this);
        mPlugin = new GameEngine(this);
        mPlugin.game_plugin_set_runtime_proxy(mProxy);
        mPlugin.game_plugin_set_option("localize", "true");
        mPlugin.game_plugin_set_option("gameUrl", "http://stand.alone.version/index.js");
        mPlugin.game_plugin_init(3);
        setContentView(mPlugin.game_plugin_get_view());
        isLoad = true;
    }


    public boolean isOpenNetwork(Context context) {
        // When the config turns the check off, this reports online without querying. Otherwise it
        // needs an active network that is both available and connected.
        if (config.GetInstance().m_bCheckNetwork == false)
            return true;
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connManager.getActiveNetworkInfo() != null
                && connManager.getActiveNetworkInfo().isAvailable()) {
            if (connManager.getActiveNetworkInfo().isConnected())
                return true;
        }
        return false;
    }

    /**
     * "Yes" opens wireless settings with p_nType as the request code. onActivityResult is empty,
     * so the return is ignored. "No" finishes the activity, and touching outside cannot dismiss
     * the dialog.
     */
    public void settingNetwork(final Context context, final int p_nType){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("连接失败，请检查网络或与开发商联系").setMessage("是否对网络进行设置?");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    String sdkVersion = android.os.Build.VERSION.SDK;
                    Intent intent;
                    // Build.VERSION.SDK is a numeric string. Levels above 10 use the public
                    // settings action; older ones target the settings component directly.
                    if (Integer.valueOf(sdkVersion) > 10) {
                        intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
                    } else {
                        intent = new Intent();
                        ComponentName comp = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
                        intent.setComponent(comp);
                        intent.setAction("android.intent.action.VIEW");
                    }
                    ((Activity) context).startActivityForResult(intent, p_nType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                ((Activity) context).finish();

            }
        });
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Skipped until initEngine has run, since mPlugin is still null before then.
        if(isLoad) mPlugin.game_plugin_onPause();
        Log.i("Main","进入后台");
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(isLoad) mPlugin.game_plugin_onResume();
        Log.i("Main","进入前台");
        // Tells script that the game is visible again on every resume.
        JSBridge.onShow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(isLoad) mPlugin.game_plugin_onDestory();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }


    private class DemoHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOGIN_SUCCESS:
                    Log.e("MiGameSDK", getResources().getString(R.string.login_success)
                            + "\nuid:" + accountInfo.getUid() + "\n"
                            + "nikeName:" + accountInfo.getNikename());
                    Toast.makeText(MainActivity.this, getResources().getString(R.string.login_success), Toast.LENGTH_SHORT).show();
                    break;
                case MSG_LOGIN_FAILED:
                    Toast.makeText(MainActivity.this, MainActivity.this.getResources().getString(R.string.login_failed), Toast.LENGTH_SHORT).show();
                    // A login failure terminates the whole process right after queuing the toast.
                    android.os.Process.killProcess(android.os.Process.myPid());
                    break;
                case MSG_DO_NOT_REPEAT_OPERATION:
                    Toast.makeText(MainActivity.this, getResources().getString(R.string.demo_islogin), Toast.LENGTH_SHORT).show();


                default:
                    break;
            }
        }
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.i("10086",""+keyCode);
            // The back key is intercepted only after a successful login. Without a session,
            // default back handling applies.
            if (!TextUtils.isEmpty(session)) {
                MiCommplatform.getInstance().miAppExit(this, new OnExitListner() {
                    @Override
                    public void onExit(int i) {
                        // 10001: 确认退出
                        if (i == 10001) {
                            // Only result 10001 kills the process; any other result leaves the
                            // game running.
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }
                    }
                });
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finishLoginProcess(int resultcode, MiAccountInfo miAccountInfo) {

        // The SDK's result is turned into handler messages so that Toasts are shown on the main
        // thread. Code 0 stores the account and session, -18006 signals a repeated attempt, and
        // anything else goes to the failure path.
        if (resultcode == 0) {
            accountInfo = miAccountInfo;
            session = accountInfo.getSessionId();
            handler.sendEmptyMessage(MSG_LOGIN_SUCCESS);

        } else if (-18006==resultcode) {//防重复登录
            handler.sendEmptyMessage(MSG_DO_NOT_REPEAT_OPERATION);
        } else {
            handler.sendEmptyMessage(MSG_LOGIN_FAILED);
        }
    }



    /** isForeground 当前应用是否处于前台 */
    public boolean isForeground = false;
    public static final int AR_CHECK_UPDATE=1;
}
