/*
 * Tests how VGameInit reports its outcome. The callback added with addInitCallback and the one
 * passed to init both hear it, the direct one first. Success needs the provider registered so the
 * ad module's config request can succeed and be logged under AdLogger.TAG; failure is driven by a
 * null context.
 */
package com.ss.union.game.sdk.v.core.init;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.beltaren.havefun.VAppAdProvider;
import com.ss.union.game.sdk.core.LGSDKCore;
import com.ss.union.game.sdk.core.init.callback.LGSdkInitCallback;
import com.ss.union.game.sdk.v.ad.support.AdLogger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VGameInitTest {
  /**
   * Entries are tagged with the recorder's name, so the order of the direct and added callbacks is
   * checked.
   */
  private final List<String> calls = new ArrayList<>();

  private LGSdkInitCallback recorder(String who) {
    return new LGSdkInitCallback() {
      @Override
      public void onInitSuccess(String version, String appId, String clientKey, String installId) {
        // appId, clientKey and installId are joined without separators; empty brackets mean each
        // one was empty, since a null would print as "null".
        calls.add(who + " success " + version + " [" + appId + clientKey + installId + "]");
      }

      @Override
      public void onInitFailed(int code, String msg) {
        calls.add(who + " failed " + code);
      }
    };
  }

  @Test
  public void initSucceedsAndStartsAdModule() {
    Robolectric.setupContentProvider(VAppAdProvider.class, VAppAdProvider.AUTHORITY);
    VGameInit.addInitCallback(recorder("added"));
    // init runs after addInitCallback, yet the expected order still puts the direct callback
    // first.
    VGameInit.init(RuntimeEnvironment.getApplication(), recorder("direct"));
    // Idled so work posted to the main looper during init has run before the checks.
    shadowOf(getMainLooper()).idle();

    String version = LGSDKCore.getDebugService().getSdkVersion();
    assertEquals("[direct success " + version + " [], added success " + version + " []]", calls.toString());
    assertTrue(VGameInit.isInitialized());
    // The ad module asked the V app for its config and got it.
    assertTrue(ShadowLog.getLogsForTag(AdLogger.TAG).stream()
        .anyMatch(log -> log.msg.equals("init result code = 0 msg = ")));
  }

  @Test
  public void initFailureReachesEveryCallback() {
    VGameInit.addInitCallback(recorder("added"));
    // A null context fails at once, without idling, and both callbacks get
    // LGSDKCore.INIT_FAILED_NO_CONTEXT.
    VGameInit.init(null, recorder("direct"));
    assertEquals("[direct failed " + LGSDKCore.INIT_FAILED_NO_CONTEXT + ", added failed "
        + LGSDKCore.INIT_FAILED_NO_CONTEXT + "]", calls.toString());
  }
}
