/*
 * Sends a call to one fixed provider authority; name becomes the call's method and method becomes
 * its argument string.
 */
package com.beltaren.buyout.chapterad.ipc;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.beltaren.buyout.chapterad.compat.ContentProviderCompat;

public class ProviderCaller {
    public static Bundle callProvider(Context context, String name, String method, Bundle bundle) {
        Uri uri=Uri.parse("content://com.beltaren.havefun.provider");
       return ContentProviderCompat.callProvider(context, uri, name, method, bundle);
    }
}
