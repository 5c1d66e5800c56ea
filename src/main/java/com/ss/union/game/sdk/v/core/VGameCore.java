/*
 * Reports SDK initialisation state by delegating to VGameInit.isInitialized.
 */
package com.ss.union.game.sdk.v.core;

import com.ss.union.game.sdk.v.core.init.VGameInit;

public class VGameCore {
  public static boolean isSdkInitSuccess() {
    return VGameInit.isInitialized();
  }
}
