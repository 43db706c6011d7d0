// Stand-in for Firebase's shared executors: background, blocking and lite, each made on first use.
package com.google.firebase.concurrent;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorsRegistrar {
    public static final Supplier<ScheduledExecutorService> a = executor("Firebase Background", 4);
    public static final Supplier<ScheduledExecutorService> b = executor("Firebase Blocking", 2);
    public static final Supplier<ScheduledExecutorService> c = executor("Firebase Lite", 1);

    private ExecutorsRegistrar() {
    }

    private static Supplier<ScheduledExecutorService> executor(String name, int threads) {
        return Suppliers.memoize(() -> Executors.newScheduledThreadPool(threads, runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        }));
    }
}
