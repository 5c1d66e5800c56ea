/* Stand-in for the core game SDK's init callback (outside code, not in this project). */
package com.ss.union.game.sdk.core.init.callback;

public interface LGSdkInitCallback {
  void onInitSuccess(String version, String appId, String clientKey, String installId);

  void onInitFailed(int code, String msg);
}
