/*
 * Starts the core SDK, then this layer's extras, and passes the outcome to waiting callbacks. On
 * success, init posts work that fetches buyout config, starts the ad component by reflection, and
 * then calls the direct callback followed by the queued ones. A failure goes straight to both, on
 * the thread the core reports on. Each queued registration fires at most once.
 */
package com.ss.union.game.sdk.v.core.init;

import android.content.Context;

import com.beltaren.buyoutsdk.http.BuyoutNetManager;
import com.ss.union.game.sdk.common.util.MainThreadExecutor;
import com.ss.union.game.sdk.common.util.logger.LogUtils;
import com.ss.union.game.sdk.common.util.reflect.Reflect;
import com.ss.union.game.sdk.common.util.reflect.ReflectException;
import com.ss.union.game.sdk.core.LGSDKCore;
import com.ss.union.game.sdk.core.init.callback.LGSdkInitCallback;

import java.util.ArrayList;
import java.util.List;

public class VGameInit {

  /**
   * Set on success and never cleared in this class, so a later failure does not reset it.
   */
  private volatile static boolean sInitialized;
  /**
   * Callbacks waiting for the next init outcome. The list is emptied each time an outcome is
   * announced.
   */
  private static List<LGSdkInitCallback> sCallbacks = new ArrayList<>();

  /**
   * The lock covers the call into LGSDKCore.init; success handling is posted through
   * MainThreadExecutor rather than run inside the lock.
   */
  public synchronized static void init(final Context context,
                                       final LGSdkInitCallback callback) {
    LGSDKCore.init(context, new InitCallbackWrapper(new LGSdkInitCallback() {
      @Override
      public void onInitSuccess(String version,
                                String appId,
                                String clientKey,
                                String installId) {
        MainThreadExecutor.post(new Runnable() {
          @Override
          public void run() {
            // Buyout config and the ad component are started before any callback fires, so
            // listeners find both already set up.
            fetchBuyoutConfig(context.getApplicationContext());

            initVAd(context.getApplicationContext());

            if (callback != null) {
              callback.onInitSuccess(version, appId, clientKey, installId);
            }
            notifySuccess(version, appId, clientKey, installId);
          }
        });
      }

      @Override
      public void onInitFailed(int code, String msg) {
        if (callback != null) {
          callback.onInitFailed(code, msg);
        }
        notifyFailed(code, msg);
      }
    }));
  }

  /**
   * A callback added after an outcome has been announced waits for the next one, so callers may
   * need to check isInitialized first.
   */
  public synchronized static void addInitCallback(LGSdkInitCallback callback) {
    if (callback != null) {
      sCallbacks.add(callback);
    }
  }

  private static synchronized void notifySuccess(String version,
                                                 String appId,
                                                 String clientKey,
                                                 String installId) {
    LogUtils.log("sdk init success");
    sInitialized = true;
    if (sCallbacks != null && sCallbacks.size() > 0) {
      // The queue is copied and cleared before the loop. Callbacks that register new ones then
      // cannot change the list being walked, and each registration fires once.
      LGSdkInitCallback[] callbacks = new LGSdkInitCallback[sCallbacks.size()];
      callbacks = sCallbacks.toArray(callbacks);
      sCallbacks.clear();
      for (LGSdkInitCallback callback : callbacks) {
        if (callback != null) {
          callback.onInitSuccess(version, appId, clientKey, installId);
        }
      }
    }
  }

  public static synchronized void notifyFailed(int code, String msg) {
    LogUtils.log("SDK init failed code = " + code + " msg = " + msg);
    if (sCallbacks != null && sCallbacks.size() > 0) {
      LGSdkInitCallback[] callbacks = new LGSdkInitCallback[sCallbacks.size()];
      callbacks = sCallbacks.toArray(callbacks);
      sCallbacks.clear();
      for (LGSdkInitCallback callback : callbacks) {
        if (callback != null) {
          callback.onInitFailed(code, msg);
        }
      }
    }
  }

  public synchronized static boolean isInitialized() {
    return sInitialized;
  }

  /**
   * The two steps are optional and independent: a missing buyout component is only logged, and the
   * config fetch still runs with the package name.
   */
  private static void fetchBuyoutConfig(Context context) {
    try {
      Reflect.onClass("com.ss.union.game.sdk.v.buyout.VGameBuyout")
          .call("simpleInitBuyoutSDK", context);
    } catch (ReflectException e) {
      LogUtils.log("No Buyout component is connected...");
      e.printStackTrace();
    }
    try {
      BuyoutNetManager.fetchConfig(context.getPackageName());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Catching Throwable stops a missing or failing ad component from blocking the callbacks that
   * follow.
   */
  private static void initVAd(Context context) {
    try {
      LogUtils.log("init VAd start");
      Reflect.onClass("com.ss.union.game.sdk.v.ad.VGameAd")
          .call("init", context);
      LogUtils.log("init VAd end");
    } catch (Throwable e) {
      LogUtils.log("init VAd exception " + e.getMessage());
    }
  }
}
