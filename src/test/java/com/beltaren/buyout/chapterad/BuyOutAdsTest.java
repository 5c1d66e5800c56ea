/*
 * Robolectric tests of BuyOutAds against the V app provider registered in setUp. Each test
 * initialises BuyOutAds and may request a reward ad from a plain activity. It then checks the
 * intent that activity started, or the codes that the init and ad listeners append in call order.
 * noVAppFailsConfig resets the resolver so no provider answers, and rewardAdRoundTrip plays the V
 * app's side by creating VAppAdActivity from the started intent.
 */
package com.beltaren.buyout.chapterad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.beltaren.buyout.chapterad.bean.MmyAppInfo;
import com.beltaren.buyout.chapterad.ipc.ApiConstants;
import com.beltaren.havefun.VAppAdActivity;
import com.beltaren.havefun.VAppAdProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BuyOutAdsTest {
    private Application app;
    private Activity game;
    /**
     * Shared by the init and ad listeners, so an expected string such as "[-1, 401]" shows the
     * init code first and then the ad code.
     */
    private final List<Integer> codes = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Registers the provider under its authority so the config and app-info calls made by
        // BuyOutAds reach it.
        Robolectric.setupContentProvider(VAppAdProvider.class, VAppAdProvider.AUTHORITY);
        // A resumed activity to launch the ad intent from; Robolectric records its startActivity
        // calls instead of running them.
        game = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Asserts that the request was accepted and returns the intent it started, or null if none was
     * started.
     */
    private Intent showRewardAd() {
        assertTrue(BuyOutAds.showRewardAd(game, new RewardInfo(2, "gold", 10, 1, "tip"), (code, msg) -> codes.add(code)));
        return shadowOf(game).getNextStartedActivity();
    }

    @Test
    public void adConfigComesFromVApp() {
        BuyOutAds.init(app, (code, msg) -> codes.add(code));
        // The provider answers through the binder before init returns, so code 0 is already
        // recorded without idling the looper.
        assertEquals("[0]", codes.toString());

        Intent intent = showRewardAd();
        assertEquals(ApiConstants.ACTIVITY_ACTION, intent.getAction());
        // Only the prefix is compared because the rest of the config string is not fixed.
        assertTrue(intent.getStringExtra(ApiConstants.KEY_GAME_AD_INFO).startsWith(app.getPackageName() + ":"));
        assertEquals(app.getPackageName(), intent.getStringExtra(ApiConstants.KEY_PKG_NAME));
        assertEquals("gold", intent.getStringExtra(ApiConstants.KEY_REWARD_NAME));
    }

    @Test
    public void noPackageNameFailsConfigAndAd() {
        // An empty package name makes the config request fail.
        BuyOutAds.init(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "";
            }
        }, (code, msg) -> codes.add(code));
        BuyOutAds.showRewardAd(game, new RewardInfo(2, "gold", 10, 1, "tip"), (code, msg) -> codes.add(code));
        // Init reports -1, and the later ad request reports 401, the same value as the provider's
        // CODE_NO_PACKAGE.
        assertEquals("[-1, 401]", codes.toString());
    }

    @Test
    public void noVAppFailsConfig() {
        ShadowContentResolver.reset(); // the V app's provider is not installed
        BuyOutAds.init(app, (code, msg) -> codes.add(code));
        // With no provider to call, init fails with -1 and nothing else is recorded.
        assertEquals("[-1]", codes.toString());
    }

    @Test
    public void rewardAdRoundTrip() throws Exception {
        // A null init listener, so the codes list only holds ad results.
        BuyOutAds.init(app, null);
        // Creating the V app activity from the request makes it answer through the binder in the
        // intent, which yields 200 for the ad listener.
        Robolectric.buildActivity(VAppAdActivity.class, showRewardAd()).create();
        assertEquals("[200]", codes.toString());

        // A game whose config has not come yet: the manager refuses before asking the V app.
        Field gameAdInfo = BuyOutAdManager.class.getDeclaredField("gameAdInfo");
        gameAdInfo.setAccessible(true);
        // The private field is blanked by reflection, so its name must match BuyOutAdManager's;
        // the expected 400 follows from that state.
        gameAdInfo.set(BuyOutAdManager.getInstance(), "");
        BuyOutAds.showRewardAd(game, new RewardInfo(2, "gold", 10, 1, "tip"), (code, msg) -> codes.add(code));
        assertEquals("[200, 400]", codes.toString());
    }

    @Test
    public void appInfoIsTheVAppsOwn() throws Exception {
        // Game and provider share one package under Robolectric, so editing this entry changes
        // what the provider reports back as the V app's info.
        PackageInfo own = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        own.versionName = "2.5.0";
        own.versionCode = 250;
        BuyOutAds.init(app, null);
        MmyAppInfo info = BuyOutAds.getAppInfo();
        assertEquals(app.getPackageName(), info.getPackageName());
        assertEquals(250, info.getVersionCode());
        assertEquals("2.5.0", info.getVersionName());
    }
}
