package com.oblatix.opensdk.base;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared pool for background requests and one single thread for work that must run in order.
 */
public class ThreadPoolUtils {
    /**
     * At most 5 tasks run at once. Further tasks wait in an unbounded queue.
     */
    private static final ExecutorService sFixedThreadPool = Executors.newFixedThreadPool(5);
    /**
     * Tasks run one at a time, in the order they are submitted.
     */
    private static final ExecutorService sSingleThreadPool = Executors.newSingleThreadExecutor();

    public static ExecutorService getFixedThreadPoolRun() {
        return sFixedThreadPool;
    }

    public static ExecutorService getSingleThreadPool() {
        return sSingleThreadPool;
    }
}
