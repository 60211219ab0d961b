/*
 * Runs an unbound Android service that only logs its lifecycle: creation and each start command
 * log the process and thread IDs, and destruction logs a plain message.
 */
package com.jalmevel.android.engine;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Process;
import android.util.Log;

public class GCMService extends Service {

	public static final String TAG = "GCM-SERVICE";

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// %08X writes each ID as eight hex digits, e.g. PID 1234 logs as 0x000004D2.
		Log.i(TAG, String.format("SERVICE.onCreate(): PID = 0x%08X, TID = 0x%08X", Process.myPid(), Process.myTid()));
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.i(TAG, String.format("SERVICE.onStartCommand(): PID = 0x%08X, TID = 0x%08X", Process.myPid(), Process.myTid()));

		// START_STICKY asks the system to recreate the service if its process is killed.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.i(TAG, "SERVICE.onDestroy()");
	}
}
