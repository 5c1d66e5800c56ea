/*
 * Stand-in for the V app's ad activity (the V app is outside code; no ad is played here). It reads
 * the game's request and reports through the GameBinder that the ad was watched.
 */
package com.beltaren.havefun;

import android.app.Activity;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.beltaren.buyout.chapterad.binder.GameBinder;
import com.beltaren.buyout.chapterad.ipc.ApiConstants;

public class VAppAdActivity extends Activity {
    public static final int CODE_WATCHED = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        IBinder binder = extras == null ? null : extras.getBinder(ApiConstants.KEY_GAME_BINDER);
        if (binder != null) {
            Log.i("VAppAdActivity", "ad for " + extras.getString(ApiConstants.KEY_PKG_NAME)
                    + " reward " + extras.getInt(ApiConstants.KEY_REWARD_TYPE)
                    + " " + extras.getString(ApiConstants.KEY_REWARD_NAME)
                    + " x" + extras.getInt(ApiConstants.KEY_REWARD_AMOUNT));
            VAppAdProvider.answer(binder, GameBinder.TRANSACTION_AD_RESULT, CODE_WATCHED, ApiConstants.EMPTY, null);
        }
        finish();
    }
}
