/*
 * Calls a content provider's call() method with retries and a release step. acquireClient tries
 * for an unstable client, retrying 100 ms apart. callProvider runs the call and releases the
 * client in finally, returning null when acquisition or the remote call fails.
 */
package com.beltaren.buyout.chapterad.compat;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

public class ContentProviderCompat {
    private static final String TAG = "ContentProviderCompat";


    public static Bundle callProvider(Context context, Uri uri, String method, String arg, Bundle bundle) {
        ContentProviderClient client = acquireClient(context, uri);
        if (client == null) {
            Log.e(TAG, "crazyAcquireContentProvider获取不到provider");
            return null;
        }
        Bundle extras = null;
        try {
            extras = client.call(method, arg, bundle);
        } catch (RemoteException e) {
            e.printStackTrace();
        } finally {
            releaseClient(client);
        }
        return extras;
    }

    private static ContentProviderClient acquireUnstableClient(Context context, Uri uri) {
        return context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    public static ContentProviderClient acquireClient(Context context, Uri uri) {
        ContentProviderClient client = acquireUnstableClient(context, uri);
        if (client == null) {
            // One initial try plus at most five retries with 100 ms sleeps, so an unreachable
            // provider blocks the calling thread for roughly 500 ms before null is returned.
            for (int i = 0; i < 5 && client == null; i++) {
                SystemClock.sleep(100);
                client = acquireUnstableClient(context, uri);
            }
        }
        return client;
    }

    public static void releaseClient(ContentProviderClient client) {
        if (client != null) {
            try {
                // ContentProviderClient.close() exists from API 24 (N); older releases use
                // release(). Errors while releasing are ignored because the call result is already
                // held.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    client.close();
                } else {
                    client.release();
                }
            } catch (Exception ignored) {
            }
        }
    }
}
