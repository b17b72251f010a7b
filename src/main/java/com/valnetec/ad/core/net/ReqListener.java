/*
 * HttpClient calls exactly one of these per request, from its worker thread.
 */
package com.valnetec.ad.core.net;

public interface ReqListener {
  void success(Object response);

  void fail(int errCode, String errMsg);
}
