package com.jalmevel.android.engine;

import android.graphics.Bitmap;
import android.util.LruCache;
import android.widget.ImageView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.jalmevel.android.ApplicationController;

/**
 * The image loading of one older screen: a Volley queue with an image loader and a memory cache of
 * the pictures it loaded. Its requests carry the screen's tag; onDestroy cancels them and stops the queue.
 */
public class VolleyHelper {

	private final String tag;
	private final RequestQueue requestQueue;
	private final ImageLoader imageLoader;

	public VolleyHelper(String tag) {
		this.tag = tag;
		this.requestQueue = Volley.newRequestQueue(ApplicationController.getAppContext());
		// an eighth of the memory the app may use, counted in kilobytes
		final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 1024 / 8)) {
			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
				return bitmap.getByteCount() / 1024;
			}
		};
		this.imageLoader = new ImageLoader(requestQueue, new ImageLoader.ImageCache() {
			@Override
			public Bitmap getBitmap(String url) {
				return cache.get(url);
			}

			@Override
			public void putBitmap(String url, Bitmap bitmap) {
				cache.put(url, bitmap);
			}
		}) {
			@Override
			protected Request<Bitmap> makeImageRequest(String requestUrl, int maxWidth, int maxHeight,
					ImageView.ScaleType scaleType, String cacheKey) {
				Request<Bitmap> request = super.makeImageRequest(requestUrl, maxWidth, maxHeight, scaleType, cacheKey);
				request.setTag(VolleyHelper.this.tag);
				return request;
			}
		};
	}

	public ImageLoader getImageLoader() {
		return imageLoader;
	}

	/** Cancels the screen's pending loads and stops its queue. */
	public void onDestroy() {
		requestQueue.cancelAll(tag);
		requestQueue.stop();
	}
}
