/* Stand-in for the core game SDK's main-thread executor (outside code, not in this project). */
package com.ss.union.game.sdk.common.util;

import android.os.Handler;
import android.os.Looper;

public class MainThreadExecutor {
  public static void post(Runnable runnable) {
    new Handler(Looper.getMainLooper()).post(runnable);
  }
}
