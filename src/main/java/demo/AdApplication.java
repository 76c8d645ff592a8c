/*
 * Initializes the Xiaomi game center SDK with the app id and key when the application is created.
 * The init callback only logs success, and the splash-end callback does nothing.
 */
package demo;

import android.app.Application;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.List;

/**
 * 入口类
 */
public class AdApplication extends Application {
    public static final String TAG = "AdApplication";
    /**
     * APPID : 应用id
     * APP_NAME : 游戏包名
     */
    private static final String APPID="YOUR_MI_APP_ID";
    private static final String APP_NAME ="com.cszs.gcdzz.mi";

    @Override
    public void onCreate() {
        super.onCreate();


        /**
         * 填入appid和appkey
         */
        MiAppInfo miAppInfo = new MiAppInfo();
        miAppInfo.setAppId(APPID);
        miAppInfo.setAppKey("YOUR_MI_APP_KEY");
        // This runs in Application.onCreate, which Android calls before any activity is created,
        // so the SDK is ready before MainActivity uses MiCommplatform.getInstance() for login and
        // exit.
        MiCommplatform.Init(this,miAppInfo,new OnInitProcessListener() {
            @Override
            public void onMiSplashEnd() {
            }
            @Override
            public void finishInitProcess(List<String> list, int i) {
                Log.i(TAG,"Init success");
            }
        });
    }

}
