package com.xiaomi.ad;

import android.content.Context;

/** Stand-in for Xiaomi's ad SDK, which no registry serves: init only keeps the id and key. */
public class MiAdSdk {
  public static String appId;
  public static String appKey;

  public static void init(Context context, String appId, String appKey) {
    MiAdSdk.appId = appId;
    MiAdSdk.appKey = appKey;
  }
}
