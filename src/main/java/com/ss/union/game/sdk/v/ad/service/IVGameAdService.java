/*
 * Single entry for requesting a reward ad; the outcome reaches the given IAdListener.
 */
package com.ss.union.game.sdk.v.ad.service;

import com.ss.union.game.sdk.v.ad.callback.IAdListener;

public interface IVGameAdService {
  void showAd(int type, String name, int amount, int adStyle, String rewardTip, IAdListener listener);
}
