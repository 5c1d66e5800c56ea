/*
 * Stand-in for the V app's provider (the V app is outside code; its ad service is not rebuilt). It
 * answers the game's ad config request through the GameBinder and tells its own package and version.
 */
package com.beltaren.havefun;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import com.beltaren.buyout.chapterad.binder.GameBinder;
import com.beltaren.buyout.chapterad.ipc.ApiConstants;

import java.util.UUID;

public class VAppAdProvider extends ContentProvider {
    public static final String AUTHORITY = "com.beltaren.havefun.provider";
    public static final int CODE_NO_PACKAGE = 401;

    /**
     * The client passes its provider name as method and the request as arg. A null return tells the
     * client that the request was not taken.
     */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (ApiConstants.METHOD_REQUEST_AD_CONFIG.equals(arg)) {
            String pkgName = extras.getString(ApiConstants.KEY_PKG_NAME);
            IBinder binder = extras.getBinder(ApiConstants.KEY_GAME_BINDER);
            if (TextUtils.isEmpty(pkgName)) {
                answer(binder, GameBinder.TRANSACTION_AD_CONFIG, CODE_NO_PACKAGE, "no package name", ApiConstants.EMPTY);
            } else {
                answer(binder, GameBinder.TRANSACTION_AD_CONFIG, 0, ApiConstants.EMPTY, pkgName + ":" + UUID.randomUUID());
            }
            return new Bundle(); // the request is taken; the answer went through the binder
        } else if (ApiConstants.METHOD_REQUEST_APP_INFO.equals(arg)) {
            try {
                PackageInfo info = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
                Bundle bundle = new Bundle();
                bundle.putString(ApiConstants.META_APP_PACKAGE, info.packageName);
                bundle.putInt(ApiConstants.META_APP_VERSION_CODE, info.versionCode);
                bundle.putString(ApiConstants.META_APP_VERSION_NAME, info.versionName);
                return bundle;
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }
        return null;
    }

    /** Sends code and msg, then gameAdInfo unless it is null, through the game's binder. */
    public static void answer(IBinder binder, int transaction, int code, String msg, String gameAdInfo) {
        Parcel data = Parcel.obtain();
        try {
            data.writeInt(code);
            data.writeString(msg);
            if (gameAdInfo != null) {
                data.writeString(gameAdInfo);
            }
            binder.transact(transaction, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            e.printStackTrace();
        } finally {
            data.recycle();
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
