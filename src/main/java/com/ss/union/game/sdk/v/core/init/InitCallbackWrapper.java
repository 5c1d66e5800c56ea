/*
 * Wraps an init callback so that it never receives null strings: each null argument becomes an
 * empty string before it is forwarded.
 */
package com.ss.union.game.sdk.v.core.init;

import com.ss.union.game.sdk.core.init.callback.LGSdkInitCallback;

class InitCallbackWrapper implements LGSdkInitCallback {

  LGSdkInitCallback callback;

  InitCallbackWrapper(LGSdkInitCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onInitSuccess(String version, String appId, String clientKey, String installId) {
    if (version == null) version = "";
    if (appId == null) appId = "";
    if (clientKey == null) clientKey = "";
    if (installId == null) installId = "";
    // If there is no wrapped callback, the event is dropped; the null replacement still runs
    // first.
    if (callback != null) {
      callback.onInitSuccess(version, appId, clientKey, installId);
    }
  }

  @Override
  public void onInitFailed(int code, String msg) {
    if (msg == null) msg = "";
    if (callback != null) {
      callback.onInitFailed(code, msg);
    }
  }
}
