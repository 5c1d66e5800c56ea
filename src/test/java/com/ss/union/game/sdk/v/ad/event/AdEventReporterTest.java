/*
 * Checks that two AdEventReporter calls are logged under PageStater.TAG in call order. Each entry
 * is an event name followed by a one-entry map from its click key to the reward name given.
 */
package com.ss.union.game.sdk.v.ad.event;

import static org.junit.Assert.assertEquals;

import com.ss.union.game.sdk.core.base.event.PageStater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AdEventReporterTest {
  @Test
  public void giveUpAndAdFailEvents() {
    AdEventReporter.reportGiveUpReward("coin");
    AdEventReporter.reportAdFail("prop");
    // All messages are joined into one list string, so order, count and exact formatting of both
    // entries are compared at once.
    assertEquals("[mmy_sdk_giveupreward {giveupreward_click=coin}, mmy_sdk_adfail {adfail_click=prop}]",
        ShadowLog.getLogsForTag(PageStater.TAG).stream().map(log -> log.msg).collect(Collectors.toList()).toString());
  }
}
