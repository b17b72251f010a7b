/*
 * Empty marker type for callbacks stored in AdCoCoManager.feedCallBack.
 */
package com.valnetec.ad.core;

public interface FeedCallBack {
}
