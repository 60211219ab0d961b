package com.instabug.early_crash.caching;

import java.util.List;

import kotlin.Pair;

import org.json.JSONObject;

import com.instabug.early_crash.threading.ThreadExecutor;

public interface EarlyCrashCache {

    void saveCrash(long timestamp, JSONObject crash, ThreadExecutor executor);

    /**
     * Get a crash by its report file name.
     * @param fileName the file name of the crash.
     */
    JSONObject getCrash(String fileName, ThreadExecutor executor);

    // remove a crash by its report file name.
    void removeCrash(String fileName, ThreadExecutor executor);

    void clearCrashes(ThreadExecutor executor);

    /**
     * Get the most recent crash.
     * @return the most recent crash as a pair.
     */
    Pair getMostRecent(ThreadExecutor executor);

    List getAll(ThreadExecutor executor);

    void deleteCrash(int index, ThreadExecutor executor);

    abstract class CrashCacheDefaults {
        /**
         * Default-argument bridge for saveCrash. Bit 4 of flags marks an omitted executor, which
         * is then replaced by the shared serial executor. A non-null last argument means a super
         * call, which is rejected.
         */
        public static void saveCrash$default(EarlyCrashCache crashCache, long timestamp, JSONObject crash, ThreadExecutor executor, int flags, Object object) {
            if (object != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: save");
            if ((flags & 4) != 0)
                executor = ThreadExecutor.DEFAULT.getSerialExecutor();
            crashCache.saveCrash(timestamp, crash, executor);
        }

        /**
         * Same bridge for getMostRecent, where bit 1 of flags marks an omitted executor.
         */
        public static Pair getMostRecent$default(EarlyCrashCache crashCache, ThreadExecutor executor, int flags, Object object) {
            if (object != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getMostRecent");
            if ((flags & 1) != 0)
                executor = ThreadExecutor.DEFAULT.getSerialExecutor();
            return crashCache.getMostRecent(executor);
        }
    }
}
