/*
 * Drives AdServiceImpl end to end under Robolectric. startGame writes the V app meta-data flags on
 * the app's own package, registers the provider and initialises the SDK. showAd requests an ad and
 * runs the main looper. The V app's reply then comes either from creating VAppAdActivity or from
 * vAppAnswers, which sends a chosen code through the binder in the started intent. Listener
 * outcomes collect in results, and events are read back from the log under PageStater.TAG.
 */
package com.ss.union.game.sdk.v.ad.service;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.beltaren.buyout.chapterad.binder.GameBinder;
import com.beltaren.buyout.chapterad.ipc.ApiConstants;
import com.beltaren.buyoutsdk.ui.RemindActivity;
import com.beltaren.havefun.VAppAdActivity;
import com.beltaren.havefun.VAppAdProvider;
import com.ss.union.game.sdk.core.base.event.PageStater;
import com.ss.union.game.sdk.v.ad.callback.IAdListener;
import com.ss.union.game.sdk.v.core.init.VGameInit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdServiceImplTest {
  /**
   * Each listener call appends one line, so the expected strings list outcomes in the order they
   * arrived.
   */
  private final List<String> results = new ArrayList<>();
  private final IAdListener listener = new IAdListener() {
    @Override
    public void onError(int code, String msg) {
      results.add("error " + code);
    }

    @Override
    public void onSuccess(int type, String name, int amount, int adStyle, String rewardTip) {
      results.add("success " + type + " " + name + " " + amount + " " + adStyle + " " + rewardTip);
    }
  };
  /**
   * Set by startGame and replaced on each call; the ad request intents are looked up on it.
   */
  private Activity game;

  /** The V app's part: its meta-data on the game, its provider; then the game inits and opens. */
  private void startGame(boolean inVApp, boolean adSupported) {
    Application app = RuntimeEnvironment.getApplication();
    Bundle metaData = new Bundle();
    // The two flags select the paths checked in outsideVAppOrWithoutAdSupport: outside the V app
    // the game is sent to RemindActivity, and without ad support a dialog is shown.
    metaData.putBoolean("is_danjuan_virtual", inVApp);
    metaData.putBoolean("is_support_chapter_ad", adSupported);
    // Game and V app share one package under Robolectric, so the flags go on that package's
    // application meta-data.
    shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
    Robolectric.setupContentProvider(VAppAdProvider.class, VAppAdProvider.AUTHORITY);
    // A null callback, because only the initialised state matters in these tests.
    VGameInit.init(app, null);
    game = Robolectric.buildActivity(Activity.class).setup().get();
    // Runs work posted to the main looper by init and activity setup before any ad request.
    shadowOf(getMainLooper()).idle();
  }

  /** The request interval is measured on the real clock, so each request waits it out. */
  private void showAd(int type, String name, int amount) throws InterruptedException {
    // 1001 ms just clears a one-second interval; refusedRequests calls showAd once without this
    // wait and gets 162701102.
    Thread.sleep(1001);
    AdServiceImpl.getInstance().showAd(type, name, amount, 1, "tip", listener);
    // Idled so dialogs and callbacks posted to the main thread have run before the test asserts.
    shadowOf(getMainLooper()).idle();
  }

  private Intent nextStarted() {
    // Robolectric hands out each started intent once, so a second call without a new start returns
    // null.
    return shadowOf(game).getNextStartedActivity();
  }

  /** The V app answers the ad request with a result code. */
  private void vAppAnswers(int code) {
    // Writes code and msg but no config string, matching the two values GameBinder reads for
    // TRANSACTION_AD_RESULT.
    VAppAdProvider.answer(nextStarted().getExtras().getBinder(ApiConstants.KEY_GAME_BINDER),
        GameBinder.TRANSACTION_AD_RESULT, code, "msg", null);
    shadowOf(getMainLooper()).idle();
  }

  private void click(int button) {
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    shadowOf(getMainLooper()).idle();
  }

  private boolean eventLogged(String text) {
    // Substring match, so a check passes if any logged event contains the text.
    return ShadowLog.getLogsForTag(PageStater.TAG).stream().anyMatch(log -> log.msg.contains(text));
  }

  @Test
  public void rewardAdEndToEnd() throws Exception {
    startGame(true, true);
    showAd(2, "gold", 10);
    Robolectric.buildActivity(VAppAdActivity.class, nextStarted()).create();
    shadowOf(getMainLooper()).idle();

    // The listener gets the requested fields back unchanged.
    assertEquals("[success 2 gold 10 1 tip]", results.toString());
    assertTrue(eventLogged("vapp_sdk_unlock"));
    assertTrue(eventLogged("ads_show=success"));
    // Type 2 is logged as coin, the name RewardTypes gives it.
    assertTrue(eventLogged("reward_type=coin"));
  }

  @Test
  public void refusedRequests() throws Exception {
    startGame(true, true);
    // Type 0 is refused with 162701101, as are the empty name and the zero amount below.
    showAd(0, "gold", 10);
    // Sent right after the previous request without the wait, so it is refused for coming too soon
    // with 162701102.
    AdServiceImpl.getInstance().showAd(2, "gold", 10, 1, "tip", listener);
    showAd(2, "", 10);
    showAd(2, "gold", 0);
    assertEquals("[error 162701101, error 162701102, error 162701101, error 162701101]", results.toString());
    assertTrue(eventLogged("ads_show=162701102_"));

    // A game that asks before the SDK has initialised.
    Field initialized = VGameInit.class.getDeclaredField("sInitialized");
    initialized.setAccessible(true);
    // The null target works because sInitialized is static; this makes the SDK look uninitialised
    // without a new process.
    initialized.set(null, false);
    showAd(2, "gold", 10);
    // An uninitialised SDK gives 162701100 and starts no V app activity.
    assertEquals("error 162701100", results.get(4));
    assertNull(nextStarted());
  }

  @Test
  public void outsideVAppOrWithoutAdSupport() throws Exception {
    // Outside the V app the request opens RemindActivity and logs 162701103 with its message.
    startGame(false, true);
    showAd(2, "gold", 10);
    assertEquals(RemindActivity.class.getName(), nextStarted().getComponent().getClassName());
    assertTrue(eventLogged("ads_show=162701103_game not run in vapp"));

    // Inside the V app without ad support, no activity starts; a dialog is shown and 162701104 is
    // logged.
    startGame(true, false);
    showAd(2, "gold", 10);
    assertNull(nextStarted());
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    assertTrue(eventLogged("ads_show=162701104_vapp not support ad"));
    // Neither refusal reaches the listener; only the started activity, the dialog and the events
    // record them.
    assertEquals("[]", results.toString());
  }

  @Test
  public void hostResults() throws Exception {
    startGame(true, true);
    // 400: the retry-init dialog; retrying gets the config again and plays the ad.
    showAd(2, "gold", 10);
    vAppAnswers(400);
    click(AlertDialog.BUTTON_POSITIVE);
    // The retried request is answered by the V app activity, which gives the first success entry.
    Robolectric.buildActivity(VAppAdActivity.class, nextStarted()).create();
    shadowOf(getMainLooper()).idle();
    // 402: the replay dialog; cancelling reports the failure.
    showAd(2, "gold", 10);
    vAppAnswers(402);
    // The negative button gives up the reward, so the listener receives error 402.
    click(AlertDialog.BUTTON_NEGATIVE);
    // Any other code goes straight to onError.
    showAd(2, "gold", 10);
    // 500 has no dialog and reaches onError without any click.
    vAppAnswers(500);
    // There are three entries because the 400 answer itself never reaches the listener once the
    // retry has succeeded.
    assertEquals("[success 2 gold 10 1 tip, error 402, error 500]", results.toString());
  }
}
