/*
 * Configures the ad layer when the application process starts: it sets the screen orientation and
 * game id on AdCoCoManager, then initializes the manager with a Mi-backed factory built from the
 * app id and key, and finally registers the JS callbacks for reward-video and feed ads.
 */
package demo;

import android.app.Application;
import android.util.Log;

import com.valnetec.ad.JsFeedCallBack;
import com.valnetec.ad.JsRewardVideoCallBack;
import com.valnetec.ad.core.AdCoCoManager;
import com.valnetec.ad.mi.MiAdCoCoFactory;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // 设置全局屏幕参数
        AdCoCoManager.setScreenOrientation(0);
        // 游戏id
        AdCoCoManager.setGameId("xm", "tpgc", "1.0.0");

        //2、初始化广告SDK
        //appId:广告平台申请的appId
        //appKey：广告平台申请的key
        String appId = "YOUR_MI_APP_ID";
        String key = "YOUR_MI_APP_KEY";
        Log.d("coco-", "java.MyApplication onCreate:" + appId);
        // Passes the Application itself as the context, so this setup runs before any activity
        // exists.
        AdCoCoManager.init(this, "YOUR_COCO_APP_KEY", new MiAdCoCoFactory(appId,key));

        //3、回调注册，用于广告与js交互
        AdCoCoManager.registerRewardVideoCallBack(new JsRewardVideoCallBack());
        AdCoCoManager.registerFeedCallBack(new JsFeedCallBack());

    }
}
