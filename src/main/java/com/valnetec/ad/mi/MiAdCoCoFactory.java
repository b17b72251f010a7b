/*
 * AdCoCoFactory for the Xiaomi platform. It keeps the id and key given at construction and passes
 * them, with the Application, to MiAdSdk.init when AdCoCoManager.init runs.
 */
package com.valnetec.ad.mi;

import android.app.Application;

import com.valnetec.ad.core.AdCoCoFactory;
import com.xiaomi.ad.MiAdSdk;

public class MiAdCoCoFactory implements AdCoCoFactory {
  private final String appId;
  private final String appKey;

  public MiAdCoCoFactory(String appId, String appKey) {
    this.appId = appId;
    this.appKey = appKey;
  }

  @Override
  public void init(Application application) {
    MiAdSdk.init(application, appId, appKey);
  }
}
