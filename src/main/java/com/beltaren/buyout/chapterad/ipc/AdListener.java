/*
 * Callback for one result code and message; the tests see 0, -1, 200, 400 and 401.
 */
package com.beltaren.buyout.chapterad.ipc;

public interface AdListener {
    void onAdResult(int code, String msg);
}
