// Stands in for the Instabug SDK internal com.instabug.library.util.threading.PoolProvider
// (com.instabug.library:instabug, not served): called members only. Plain local executors: an I/O pool, named
// single-thread executors, one keyed ordered executor, a scheduler and the main-thread handler.
package com.instabug.library.util.threading;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class PoolProvider {
    private static PoolProvider instance;
    private static final Map<String, ExecutorService> singleThreadExecutors = new HashMap<>();

    private final ExecutorService ioExecutor = Executors.newCachedThreadPool();
    private final OrderedExecutorService orderedExecutor = new OrderedExecutorService();
    private final ScheduledExecutorService scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
    private Handler mainHandler;

    public static synchronized PoolProvider getInstance() {
        if (instance == null) instance = new PoolProvider();
        return instance;
    }

    public ExecutorService getIOExecutor() {
        return ioExecutor;
    }

    public ExecutorService getIoExecutor() {
        return ioExecutor;
    }

    public OrderedExecutorService getOrderedExecutor() {
        return orderedExecutor;
    }

    public ScheduledExecutorService getScheduledExecutor() {
        return scheduledExecutor;
    }

    private synchronized Handler mainHandler() {
        if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        return mainHandler;
    }

    public static void postIOTask(Runnable runnable) {
        getInstance().ioExecutor.execute(runnable);
    }

    public static void postIOTaskWithCheck(Runnable runnable) {
        postIOTask(runnable);
    }

    public static <T> Future<T> submitIOTask(Callable<T> callable) {
        return getInstance().ioExecutor.submit(callable);
    }

    public static void postOrderedIOTask(String key, Runnable runnable) {
        getInstance().orderedExecutor.execute(key, runnable);
    }

    public static void postMainThreadTask(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
        else getInstance().mainHandler().post(runnable);
    }

    public static void postDelayedTask(Runnable runnable, long delayMillis) {
        getInstance().scheduledExecutor.schedule(runnable, delayMillis, TimeUnit.MILLISECONDS);
    }

    public static synchronized ExecutorService getSingleThreadExecutor(String name) {
        ExecutorService executor = singleThreadExecutors.get(name);
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
            singleThreadExecutors.put(name, executor);
        }
        return executor;
    }

    public static ExecutorService getNetworkingSingleThreadExecutorService(String name) {
        return getSingleThreadExecutor("networking-" + name);
    }

    public static ExecutorService getFeaturesFlagsCheckerExecutor() {
        return getSingleThreadExecutor("features-flags-checker");
    }

    public static ExecutorService getDiagnosticsDatabaseExecutor() {
        return getSingleThreadExecutor("diagnostics-database");
    }
}
