/* Stand-in for the core game SDK's top-activity tracker (outside code, not in this project). */
package com.ss.union.game.sdk.common.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public class ActivityUtils {
  private static Application sApplication;
  private static WeakReference<Activity> sTopActivity = new WeakReference<>(null);

  public static synchronized void init(Application application) {
    if (sApplication == application) {
      return;
    }
    sApplication = application;
    application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
      @Override
      public void onActivityResumed(Activity activity) {
        sTopActivity = new WeakReference<>(activity);
      }

      @Override
      public void onActivityDestroyed(Activity activity) {
        if (sTopActivity.get() == activity) {
          sTopActivity = new WeakReference<>(null);
        }
      }

      @Override
      public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      }

      @Override
      public void onActivityStarted(Activity activity) {
      }

      @Override
      public void onActivityPaused(Activity activity) {
      }

      @Override
      public void onActivityStopped(Activity activity) {
      }

      @Override
      public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
      }
    });
  }

  public static Activity getTopActivity() {
    return sTopActivity.get();
  }
}
