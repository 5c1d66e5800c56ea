/* Stand-in for the core game SDK's application holder (outside code, not in this project). */
package com.ss.union.game.sdk.common.util;

import android.content.Context;

public class GlobalApplicationUtils {
  private static Context sContext;

  public static void init(Context context) {
    sContext = context.getApplicationContext();
  }

  public static Context getContext() {
    return sContext;
  }
}
