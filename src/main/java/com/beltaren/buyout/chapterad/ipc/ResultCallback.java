/*
 * Receives the config request result: 0 on success, -1 when the request fails before or during the
 * provider call.
 */
package com.beltaren.buyout.chapterad.ipc;

public interface ResultCallback {
    void onResult(int code, String msg);
}
