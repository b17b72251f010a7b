/*
 * Static helpers for device identifiers; oaid is a shared field that other code can set.
 */
package com.valnetec.common;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class DeviceIdUtil {
  public static String oaid = "";

  public static String getIMEI(Context context) {
    try {
      return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getImei();
    } catch (SecurityException e) {
      return "";
    }
  }

  public static String getAndroidId(Context context) {
    return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
  }
}
