/* Stand-in for the core game SDK's logger (outside code, not in this project). */
package com.ss.union.game.sdk.common.util.logger;

import android.util.Log;

public class LogUtils {
  public static final String TAG = "LGSDK";

  public static void log(String msg) {
    log(TAG, msg);
  }

  public static void log(String tag, String msg) {
    Log.i(tag, msg);
  }
}
