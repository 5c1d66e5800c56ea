package com.ss.union.game.sdk.v.ad.reward;

import android.util.SparseArray;

/**
 * The accepted reward types and the name each one is reported under in events.
 */
public class RewardTypes {
  /**
   * Keys run from 1 to 4. Type 0 is refused, and type 2 is reported as coin.
   */
  public static final SparseArray<String> TYPES = new SparseArray<>();

  static {
    TYPES.put(1, "prop");
    TYPES.put(2, "coin");
    TYPES.put(3, "revive");
    TYPES.put(4, "unlock");
  }
}
