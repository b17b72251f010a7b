/*
 * Boolean lookup that returns the default when the Bundle is null or lacks the key.
 */
package com.valnetec.ad.core.utils;

import android.os.Bundle;

public class AdConfig {
  public static boolean booleanValue(Bundle config, String key, boolean defaultValue) {
    return config == null ? defaultValue : config.getBoolean(key, defaultValue);
  }
}
