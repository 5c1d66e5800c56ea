/*
 * Sends ad-module log messages to LogUtils under one fixed tag.
 */
package com.ss.union.game.sdk.v.ad.support;

import com.ss.union.game.sdk.common.util.logger.LogUtils;

public class AdLogger {
  public static final String TAG = "摸摸鱼广告";

  public static void log(String msg) {
    LogUtils.log(TAG, msg);
  }
}
