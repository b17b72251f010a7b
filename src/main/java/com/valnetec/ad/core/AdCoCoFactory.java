/*
 * Platform hook that AdCoCoManager.init calls last, after loading meta-data.
 */
package com.valnetec.ad.core;

import android.app.Application;

/** Initialises one ad platform for {@link AdCoCoManager#init}. */
public interface AdCoCoFactory {
  void init(Application application);
}
