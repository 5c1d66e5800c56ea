package com.beltaren.buyout.chapterad.binder;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.beltaren.buyout.chapterad.BuyOutAdManager;

/**
 * Handed to the V app with each request; the V app answers through it.
 */
public class GameBinder extends Binder {
    /** The ad config answer: int code, String msg, String gameAdInfo. */
    public static final int TRANSACTION_AD_CONFIG = FIRST_CALL_TRANSACTION;
    /** An ad's result: int code, String msg. */
    public static final int TRANSACTION_AD_RESULT = FIRST_CALL_TRANSACTION + 1;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Fields are read in the order the V app writes them: int code, String msg, then for the
        // config answer String gameAdInfo. Changing the order on either side misreads the parcel.
        switch (code) {
            case TRANSACTION_AD_CONFIG:
                BuyOutAdManager.getInstance().handleAdResult(data.readInt(), data.readString(), data.readString());
                return true;
            case TRANSACTION_AD_RESULT:
                BuyOutAdManager.getInstance().dispatchResult(data.readInt(), data.readString());
                return true;
            // Other codes go to Binder, which also handles its own system transactions.
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
