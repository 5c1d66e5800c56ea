/*
 * Stand-in for the core game SDK (outside code, not in this project). Its sign-in service is not
 * rebuilt: init keeps the application for the utilities, starts tracking the top activity and
 * answers with its own version and no ids.
 */
package com.ss.union.game.sdk.core;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import com.ss.union.game.sdk.common.util.ActivityUtils;
import com.ss.union.game.sdk.common.util.GlobalApplicationUtils;
import com.ss.union.game.sdk.common.util.logger.LogUtils;
import com.ss.union.game.sdk.core.debug.IDebugService;
import com.ss.union.game.sdk.core.init.callback.LGSdkInitCallback;

public class LGSDKCore {
  public static final String SDK_VERSION = "stand-in-core-1.0";
  public static final int INIT_FAILED_NO_CONTEXT = -100;

  private static final IDebugService DEBUG_SERVICE = new IDebugService() {
    @Override
    public void showSdkVersion() {
      Toast.makeText(GlobalApplicationUtils.getContext(), getSdkVersion(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getSdkVersion() {
      return SDK_VERSION;
    }

    // There is no audio device here: the music calls only say what they would do.
    @Override
    public void playBackgroundMusic() {
      LogUtils.log("background music started");
    }

    @Override
    public void stopBackgroundMusic() {
      LogUtils.log("background music stopped");
    }
  };

  public static void init(Context context, LGSdkInitCallback callback) {
    if (context == null) {
      callback.onInitFailed(INIT_FAILED_NO_CONTEXT, "context is null");
      return;
    }
    Application application = (Application) context.getApplicationContext();
    GlobalApplicationUtils.init(application);
    ActivityUtils.init(application);
    callback.onInitSuccess(SDK_VERSION, null, null, null);
  }

  public static IDebugService getDebugService() {
    return DEBUG_SERVICE;
  }
}
