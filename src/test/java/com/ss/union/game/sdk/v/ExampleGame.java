package com.ss.union.game.sdk.v;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.beltaren.havefun.VAppAdActivity;
import com.beltaren.havefun.VAppAdProvider;
import com.ss.union.game.sdk.core.init.callback.LGSdkInitCallback;
import com.ss.union.game.sdk.v.ad.callback.IAdListener;
import com.ss.union.game.sdk.v.ad.service.AdServiceImpl;
import com.ss.union.game.sdk.v.core.init.VGameInit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A game inside the V app: it initialises the SDK and asks for a reward ad, which the V app plays.
 * Run it with: mvn -B test -Dtest=ExampleGame
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {
  @Test
  public void run() {
    Application app = RuntimeEnvironment.getApplication();

    // The V app's part: it marks the game it runs and serves its provider.
    Bundle metaData = new Bundle();
    // Both flags must be true. Otherwise showAd opens the reminder screen or the not-supported
    // dialog instead of sending a request.
    metaData.putBoolean("is_danjuan_virtual", true);
    metaData.putBoolean("is_support_chapter_ad", true);
    shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
    // The provider answers the config request that init sends to the V app.
    Robolectric.setupContentProvider(VAppAdProvider.class, VAppAdProvider.AUTHORITY);

    // The game's part.
    VGameInit.init(app, new LGSdkInitCallback() {
      @Override
      public void onInitSuccess(String version, String appId, String clientKey, String installId) {
        System.out.println("SDK initialised, core version " + version);
      }

      @Override
      public void onInitFailed(int code, String msg) {
        System.out.println("SDK init failed: " + code + " " + msg);
      }
    });
    // setup() resumes the activity, and the ad request is started from it.
    Activity game = Robolectric.buildActivity(Activity.class).setup().get();
    // Runs the init work and callbacks queued on the main looper.
    shadowOf(getMainLooper()).idle();

    // Type 2, amount 100. A zero type, zero amount or empty name would be refused with onError.
    AdServiceImpl.getInstance().showAd(2, "gold", 100, 1, "watch an ad for 100 gold", new IAdListener() {
      @Override
      public void onError(int code, String msg) {
        System.out.println("No reward: " + code + " " + msg);
      }

      @Override
      public void onSuccess(int type, String name, int amount, int adStyle, String rewardTip) {
        System.out.println("Reward granted: " + amount + " " + name + " (type " + type + ")");
      }
    });
    shadowOf(getMainLooper()).idle();

    // The V app plays the ad that the SDK asked for.
    Intent adRequest = shadowOf(game).getNextStartedActivity();
    System.out.println("The V app got the ad request: " + adRequest);
    // Null when showAd refused the request and started nothing.
    if (adRequest != null) {
      Robolectric.buildActivity(VAppAdActivity.class, adRequest).create();
      shadowOf(getMainLooper()).idle();
    }
  }
}
