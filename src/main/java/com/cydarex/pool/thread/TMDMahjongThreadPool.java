/*
 * Runs submitted tasks in order on one daemon thread named tmd_pool and logs each name on submit.
 * The returned Future carries each task's result or error.
 */
package com.cydarex.pool.thread;

import com.cydarex.util.debug.TMDMahjongDebug;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The app's background thread: named tasks run on it one after another.
 */
public final class TMDMahjongThreadPool {
    /**
     * With a single thread, tasks never overlap, and a long task delays every task after it.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "tmd_pool");
        // A daemon thread does not keep the process's JVM alive.
        thread.setDaemon(true);
        return thread;
    });

    private TMDMahjongThreadPool() {
    }

    public static Future<?> Submit(String name, Runnable task) {
        TMDMahjongDebug.LogD("tmd_pool", "submit ", name);
        return executor.submit(task);
    }
}
