/*
 * Static holder of manifest meta-data, null until AdCoCoManager.init loads it.
 */
package com.valnetec.ad.core.context;

import android.os.Bundle;

public class AdAppContextInterface {
  /** The application's manifest meta-data, loaded by AdCoCoManager.init. */
  public static Bundle appConfig;
}
