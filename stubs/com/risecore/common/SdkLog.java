// Stand-in for the host SDK's log.
package com.risecore.common;

import android.util.Log;

public class SdkLog {
    public static void log(String line) {
        Log.i("SdkLog", line);
    }
}
