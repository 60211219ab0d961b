// Stands in for the Instabug SDK internal com.instabug.library.util.threading.PoolProvider
// (com.instabug.library:instabug, not served): called members only. Plain local executors: an I/O pool and one
// keyed ordered executor.
package com.instabug.library.util.threading;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PoolProvider {
    private static PoolProvider instance;

    private final ExecutorService ioExecutor = Executors.newCachedThreadPool();
    private final OrderedExecutorService orderedExecutor = new OrderedExecutorService();

    public static synchronized PoolProvider getInstance() {
        if (instance == null) instance = new PoolProvider();
        return instance;
    }

    public OrderedExecutorService getOrderedExecutor() {
        return orderedExecutor;
    }

    public static void postIOTask(Runnable runnable) {
        getInstance().ioExecutor.execute(runnable);
    }
}
