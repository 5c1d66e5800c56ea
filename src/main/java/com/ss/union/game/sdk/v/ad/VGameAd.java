package com.ss.union.game.sdk.v.ad;

import android.content.Context;

import com.ss.union.game.sdk.v.ad.service.AdServiceImpl;
import com.ss.union.game.sdk.v.ad.support.AdSupportChecker;

/**
 * Entry of the ad module; VGameInit calls init by reflection once the SDK is initialised.
 */
public class VGameAd {
  public static void init(Context context) {
    // The support check runs before the ad SDK starts, and initAdSdk is given no listener.
    AdSupportChecker.checkAdSupport(context);
    AdServiceImpl.getInstance().initAdSdk(context, null);
  }
}
