/*
 * Process-wide singleton that sends each GET request on a new thread. It URL-encodes config.params
 * into a query string and retries failed attempts. It then reports either the body or the last
 * error to the listener, from that background thread.
 */
package com.valnetec.ad.core.net;

import static java.nio.charset.StandardCharsets.UTF_8;

import android.content.Context;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.StringJoiner;

public class HttpClient {

  private static final HttpClient INSTANCE = new HttpClient();

  public static HttpClient getInstance() {
    return INSTANCE;
  }

  public void request(Context context, ReqConfig config, ReqListener listener) {
    // Off the main thread, where Android forbids network.
    new Thread(() -> {
      StringJoiner query = new StringJoiner("&");
      // A null value becomes an empty one, so {a=null} gives "a=". The HashMap decides parameter
      // order, so that order is not fixed.
      config.params.forEach((key, value) ->
          query.add(URLEncoder.encode(key, UTF_8) + "=" + (value == null ? "" : URLEncoder.encode(value, UTF_8))));
      // -Dapi.host=http://127.0.0.1:8321 replaces the URL's scheme and host; unset, "$0" keeps them.
      String url = config.url.replaceFirst("^\\w+://[^/]+", System.getProperty("api.host", "$0"));
      int code = -1;
      String msg = null;
      // errTimes counts retries, so errTimes 2 gives up to three attempts. A non-200 reply is
      // retried just like an IOException.
      for (int i = 0; i <= config.errTimes; i++) {
        try {
          HttpURLConnection conn = (HttpURLConnection) new URL(url + "?" + query).openConnection();
          code = conn.getResponseCode();
          msg = conn.getResponseMessage();
          if (code == 200) {
            listener.success(new String(conn.getInputStream().readAllBytes(), UTF_8));
            return;
          }
        } catch (IOException e) {
          code = -1;
          msg = e.toString();
        }
      }
      listener.fail(code, msg);
    }).start();
  }
}
