package com.jalmevel.android.ui;

import android.content.Context;
import android.os.AsyncTask;

import com.jalmevel.android.utils.BitmapLruCache;

// Stores the control's content preview in the bitmap cache under the given name.
// If the task gets cancelled meanwhile, the cached entry is erased again.
public class CacheImageTask extends AsyncTask<String, Void, Boolean> {
	
	private final CardFrontControl mControl;
	private Context mContext;
	
	CacheImageTask(Context ctx, CardFrontControl control) {
		mContext = ctx;
		mControl = control;
	}
	
	@Override
	protected Boolean doInBackground(String... params) {
		if (isCancelled()) {
			return false;
		}
		// The first parameter is the cache key. At least one must be passed.
		String name = params[0];
		
		if (isCancelled()) {
			return false;
		}
		// The preview is built on the worker thread, so getContentPreview must tolerate being
		// called off the main thread.
		BitmapLruCache.store(mContext, name, mControl.getContentPreview());
		
		if (isCancelled()) {
			// erase from the cache so no partial result is left behind.
			BitmapLruCache.erase(mContext, name);
			return false;
		}
		return true;
	}
	
	@Override
	protected void onCancelled() {
	}
	
	@Override
	protected void onPostExecute(Boolean result) {	
		
	}
}
