package com.instabug.early_crash.threading;

import kotlin.Lazy;
import kotlin.LazyKt__LazyJVMKt;
import kotlin.jvm.functions.Function0;

public interface ThreadExecutor {

    /**
     * Runs the given block and returns its result.
     * @param r the block to run.
     * @return the result of the block.
     */
    Object execute(Function0 r);

    /**
     * Runs the given block without returning a result.
     * @param r the block to run.
     */
    void executeAsync(Function0 r);

    final class ExecutorHolder {
        public static final ExecutorHolder INSTANCE = new ExecutorHolder();

        /**
         * Each executor is created on first use and reused afterwards. Kotlin's default lazy mode
         * synchronizes that first creation.
         */
        public static final Lazy serialLazy = LazyKt__LazyJVMKt.lazy(a$a$a.b);
        public static final Lazy parallelLazy = LazyKt__LazyJVMKt.lazy(a$a$b.b);

        public final ThreadExecutor getSerialExecutor() {
            return (ThreadExecutor)serialLazy.getValue();
        }

        public final ThreadExecutor getParallelExecutor() {
            return (ThreadExecutor)parallelLazy.getValue();
        }
    }

    /**
     * Shared holder, so callers can write ThreadExecutor.DEFAULT.getSerialExecutor().
     */
    ExecutorHolder DEFAULT = ExecutorHolder.INSTANCE;
}
