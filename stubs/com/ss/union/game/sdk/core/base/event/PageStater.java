/* Stand-in for the core game SDK's analytics (outside code; analytics is not rebuilt): it logs each event. */
package com.ss.union.game.sdk.core.base.event;

import com.ss.union.game.sdk.common.util.logger.LogUtils;

import java.util.Map;

public class PageStater {
  public static final String TAG = "PageStater";

  public static void onEvent(String event, Map<String, String> params) {
    LogUtils.log(TAG, event + " " + params);
  }
}
