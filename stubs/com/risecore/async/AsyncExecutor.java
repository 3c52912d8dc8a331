// Stand-in for the host SDK's task executor; nothing runs on it.
package com.risecore.async;

public class AsyncExecutor {
    public AsyncExecutor(int threads) {
    }
}
