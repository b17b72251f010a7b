/*
 * Thin wrapper sending debug messages to Android's Log.d.
 */
package com.valnetec.ad.core.utils;

import android.util.Log;

public class AdLog {
  public static void d(String tag, String msg) {
    Log.d(tag, msg);
  }
}
