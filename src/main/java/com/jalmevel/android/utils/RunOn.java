package com.jalmevel.android.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on the main thread (now or after a delay) or on a background task thread, with an
 * optional listener called back on the main thread when the task is done.
 */
public final class RunOn {

	public interface TaskListener {
		void onPostExecute();
	}

	private static final Handler mainHandler = new Handler(Looper.getMainLooper());
	private static final ExecutorService taskExecutor = Executors.newCachedThreadPool();

	private RunOn() {
	}

	/**
	 * Runs at once when called on the main thread, else posts to it.
	 */
	public static void mainThread(Runnable runnable) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			runnable.run();
		} else {
			mainHandler.post(runnable);
		}
	}

	public static void mainThreadDelayed(Runnable runnable, long delayMillis) {
		mainHandler.postDelayed(runnable, delayMillis);
	}

	public static void taskThread(Runnable runnable) {
		taskThread(runnable, null);
	}

	public static void taskThread(final Runnable runnable, final TaskListener listener) {
		taskExecutor.execute(() -> {
			try {
				runnable.run();
			} finally {
				if (listener != null) {
					mainHandler.post(listener::onPostExecute);
				}
			}
		});
	}
}
