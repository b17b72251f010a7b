/*
 * Mutable request description filled through its Builder and read package-privately by HttpClient.
 */
package com.valnetec.ad.core.net;

import java.util.HashMap;
import java.util.Map;

public class ReqConfig {
  String url;
  final Map<String, String> params = new HashMap<>();
  int errTimes; // retries

  public static class Builder {
    /**
     * build returns this same instance, so later Builder calls keep changing a config already
     * built.
     */
    private final ReqConfig config = new ReqConfig();

    public Builder setUrl(String url) {
      config.url = url;
      return this;
    }

    /** The app sends only method 0: a GET with the params as its query. */
    public Builder setMethod(int method) {
      return this;
    }

    public Builder addParams(Map<String, String> params) {
      // putAll overwrites earlier values for repeated keys.
      config.params.putAll(params);
      return this;
    }

    public Builder setErrTimes(int errTimes) {
      config.errTimes = errTimes;
      return this;
    }

    public ReqConfig build() {
      return config;
    }
  }
}
