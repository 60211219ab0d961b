// Stand-in for Instabug's keyed executor (com.instabug.library:instabug, not served): called members only.
// Tasks given under one key run one after another in the order given; different keys run side by side.
package com.instabug.library.util.threading;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class OrderedExecutorService extends ThreadPoolExecutor {
    private final Map<String, ArrayDeque<Runnable>> queues = new HashMap<>();

    public OrderedExecutorService() {
        super(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<>());
    }

    public void execute(String key, Runnable command) {
        Runnable next;
        synchronized (queues) {
            ArrayDeque<Runnable> queue = queues.get(key);
            boolean idle = queue == null;
            if (idle) {
                queue = new ArrayDeque<>();
                queues.put(key, queue);
            }
            queue.add(() -> {
                try {
                    command.run();
                } finally {
                    runNext(key);
                }
            });
            next = idle ? queue.poll() : null;
        }
        if (next != null) execute(next);
    }

    public <T> Future<T> submit(String key, Callable<T> task) {
        FutureTask<T> future = new FutureTask<>(task);
        execute(key, future);
        return future;
    }

    private void runNext(String key) {
        Runnable next;
        synchronized (queues) {
            ArrayDeque<Runnable> queue = queues.get(key);
            next = queue.poll();
            if (next == null) queues.remove(key);
        }
        if (next != null) execute(next);
    }
}
