/*
 * Static entry point of the ad layer. Setters record orientation and game identity, and init
 * stores the app key, loads manifest meta-data into AdAppContextInterface.appConfig, then hands
 * the Application to the platform factory. Registering a callback replaces the previous one. All
 * state is unsynchronised public statics that other code reads directly.
 */
package com.valnetec.ad.core;

import android.app.Application;
import android.content.pm.PackageManager;

import com.valnetec.ad.core.context.AdAppContextInterface;

public class AdCoCoManager {

  public static int screenOrientation;
  public static String platformMark, gameId, gameVersion, cocoAppKey;
  public static RewardVideoCallBack rewardVideoCallBack;
  public static FeedCallBack feedCallBack;

  public static void setScreenOrientation(int orientation) {
    screenOrientation = orientation;
  }

  public static void setGameId(String mark, String id, String version) {
    platformMark = mark;
    gameId = id;
    gameVersion = version;
  }

  public static void init(Application application, String appKey, AdCoCoFactory factory) {
    cocoAppKey = appKey;
    try {
      AdAppContextInterface.appConfig = application.getPackageManager().getApplicationInfo(
          application.getPackageName(), PackageManager.GET_META_DATA).metaData;
    } catch (PackageManager.NameNotFoundException e) {
      // Only the trace is printed here, so appConfig keeps its earlier value (null at first) and
      // the factory still runs.
      e.printStackTrace();
    }
    factory.init(application);
  }

  public static void registerRewardVideoCallBack(RewardVideoCallBack callBack) {
    rewardVideoCallBack = callBack;
  }

  public static void registerFeedCallBack(FeedCallBack callBack) {
    feedCallBack = callBack;
  }
}
