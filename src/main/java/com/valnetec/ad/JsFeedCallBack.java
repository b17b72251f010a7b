/*
 * Empty FeedCallBack implementation; the test expects it registered as feedCallBack.
 */
package com.valnetec.ad;

import com.valnetec.ad.core.FeedCallBack;

public class JsFeedCallBack implements FeedCallBack {
}
