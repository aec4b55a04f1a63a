/*
 * Passes each info-level message with its tag straight to Android's Log.i.
 */
package com.lanbefen.pocket.app;

import android.util.Log;

public class LogWriter {

    public void i(String tag, String message) {
        Log.i(tag, message);
    }
}
