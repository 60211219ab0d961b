/*
 * Renders HTML strings into bitmaps with an offscreen WebView. processRequest renders from the
 * calling thread. processDetachedRequest instead queues a RenderItem and messages a daemon
 * RenderThread, which renders one item per message and posts the listener result back to the
 * queuing thread. The page is captured as a Picture, which handlePictureArrival draws into a
 * bitmap for the listener. A null bitmap, or a null Uri and bitmap, signals failure.
 */
package com.jalmevel.android.graphics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Picture;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.MeasureSpec;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalmevel.android.utils.RunOn;
import com.jalmevel.android.utils.SystemUtils;
import com.jalmevel.android.utils.TNLog;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class PageRenderService {
	
	
	private class RenderThread extends Thread {
		protected Handler handler;
		private final Object handlerLock = new Object();
				
		@Override
		public void run() {
			if (Looper.myLooper() == null)
				Looper.prepare();	
			
			handler = new Handler() {
				@Override
				public void handleMessage(Message msg) 
				{
					final RenderItem item;
					try {
						// Each message consumes one item, and processDetachedRequest sends one
						// message per item it puts, so the counts stay equal. take blocks while
						// the queue is empty.
						item = workerQueue.take();
					} catch (InterruptedException e) {
						e.printStackTrace();
						return;
					}
					// An item with a null request is dropped without calling its listener.
					if (item.request != null) {
						try {
							// Successful results are also posted through resultsHandler, so the
							// listener runs on the thread that queued the request.
							renderPage(item.request, new RenderListener() {
								@Override
								public void onPageRendered(final Uri location, final Bitmap bitmap) {
									if (item.listener != null) {
										item.resultsHandler.post(new Runnable() {
											@Override
											public void run() {
												item.listener.onPageRendered(location, bitmap);
											}
										});
									}
								}
							});
						} catch (IllegalStateException e) {
							// panic
							e.printStackTrace();
							if (item.listener != null) {
								// The failure is posted back to the thread that queued the request.
								item.resultsHandler.post(new Runnable() {
									@Override
									public void run() {
										item.listener.onPageRendered(null, null);
									}
								});
							}
						}
					}
				}
			};
			
			// Wakes any caller blocked in waitForHandler now that handler is set. Looper.loop then
			// processes messages for the rest of the thread's life.
			synchronized (handlerLock) {
				handlerLock.notifyAll();
			}
			
			Looper.loop();
		}
		
		public Handler getHandler() {
			waitForHandler();
			return handler;
		}

		private void waitForHandler() {
			synchronized (handlerLock) {
				// handler is rechecked after every wake, so an interrupt or an early wake keeps
				// waiting instead of returning null.
				while (handler == null) {
					try {
						handlerLock.wait();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}


	public interface RenderListener {
			void onPageRendered(Uri uri, Bitmap bmp);			
	}
	
	public static class RenderRequest {
		protected String data;
		protected String baseUrl;
		protected int width = 0;
		protected int height = 0;
		protected Bitmap bitmap;
		
		public RenderRequest(String data, int width, int height)
		{
			this.data = data;
			this.baseUrl = "file:///android_asset/";
			this.width = width;
			this.height = height;
		}
		
		public RenderRequest(String data, String baseUrl, int width, int height) {
			super();
			this.data = data;
			this.baseUrl = baseUrl;
			this.width = width;
			this.height = height;
		}
		
		public RenderRequest(String data, String baseUrl, int width, int height, Bitmap bitmap) {
			super();
			this.data = data;
			this.baseUrl = baseUrl;
			this.width = width;
			this.height = height;
			this.bitmap = bitmap;
			// A supplied bitmap must cover the requested size: a 100x50 bitmap for a 200x50
			// request throws here. handlePictureArrival copies this bitmap as its canvas.
			if (bitmap != null && (bitmap.getWidth() < this.width || bitmap.getHeight() < this.height)) {
				throw new IllegalArgumentException(String.format("Bitmap size needs to be at least %d x %d pixels, instead it was %d x %d", width, height, bitmap.getWidth(), bitmap.getHeight()));
			}
		}
	}

	private static PageRenderService mInstance = null;
	private BlockingQueue<RenderItem> workerQueue = new LinkedBlockingQueue<RenderItem>();
	private RenderThread renderThread = new RenderThread();
	protected Context mCtx;
	
	/**
	 * Only the first ctx is kept; later calls get the same instance, whatever context they pass.
	 */
	public static PageRenderService getInstance(Context ctx)
	{
		if (mInstance == null)
			mInstance = new PageRenderService(ctx);
		return mInstance;
	}

	public PageRenderService(Context ctx)
	{
		// As a daemon, the render thread does not keep the process from exiting.
		renderThread.setDaemon(true);
		renderThread.setName("PageRenderingThread");
		renderThread.start();
		this.mCtx = ctx;
	}
	
	/**
	 * Renders without the queue; an IllegalStateException raised on this thread gives the listener
	 * (null, null) directly. On KitKat the work moves to the main thread, so the result still
	 * arrives later.
	 */
	public void processRequest(final RenderRequest req, final RenderListener listener)
	{
		try {
			this.renderPage(req, listener);
		} catch (IllegalStateException e) {
			// panic
			e.printStackTrace();
			if (listener != null) {
				listener.onPageRendered(null, null);
			}
		} 
	}
	
	public void processDetachedRequest(final RenderRequest req, final RenderListener listener) {
		RenderItem item = new RenderItem();
		item.request = req;
		item.listener = listener;
		// Binds to the calling thread's Looper, so the caller needs one; listener results are
		// delivered there.
		item.resultsHandler = new Handler();
		
		try {
			workerQueue.put(item);
		} catch (InterruptedException e) {
			e.printStackTrace();
			return;
		}
		
		// getHandler blocks until the render thread has created its handler.
		renderThread.getHandler().sendEmptyMessage(0);
	}
	
	private void renderPage(final RenderRequest req, final RenderListener listener) {
		// A null request is ignored, and the listener is never called.
		if (req != null) 
		{			
			// On KitKat the WebView work is posted to the main thread, so renderPage returns
			// before rendering starts, and the caller's catch cannot see failures there.
			if (!SystemUtils.isKitKat())
				this.startLoadingWebView(req, listener);
			else
				RunOn.mainThread(new Runnable() {
					@Override
					public void run() {
						try {
							startLoadingWebView(req, listener);
						} catch (IllegalStateException e) {
							e.printStackTrace();
							if (listener != null) {
								listener.onPageRendered(null, null);
							}
						}
					}
				});
		}
	}
	
	private void startLoadingWebView(final RenderRequest req, final RenderListener listener) {
		WebView view = null;
		try {
			view = new WebView(mCtx);
		} catch (Exception e) {
			e.printStackTrace();
			// Callers, or the main-thread runnable in renderPage, catch IllegalStateException and
			// report (null, null).
			throw new IllegalStateException("Cannot initialise WebView");
		}

		setupWebView(view, req);
		
		// This data URI only labels the result handed to the listener; the page itself is loaded
		// by loadDataWithBaseURL below.
		final Uri dataUri = Uri.fromParts("data", "text/html;utf-8," + req.data, "");

		// Becomes true in onPageFinished only before KitKat; on KitKat the capture is timed
		// instead, so this stays false.
		final AtomicBoolean pageLoaded = new AtomicBoolean(false);
		view.setWebViewClient(new WebViewClient() { 
		    public void onPageFinished(final WebView view, String url) {
		    	TNLog.i("ON PAGE LOADED: ENTERED");
		        // KITKAT ONLY: capture the finished page after a short delay
		    	if (SystemUtils.isKitKat()) {
		    		final WebView v = view;
		    		RunOn.mainThreadDelayed(new Runnable() {
						@SuppressWarnings("deprecation")
						@Override
						public void run() {
							// After capture the picture listener is cleared and the view
							// destroyed, so each WebView serves a single request.
							Picture picture = v.capturePicture();
							TNLog.i("ON PAGE LOADED: "+(picture!=null?"SOMETHING":"NULL"));
							handlePictureArrival(picture, req, listener, dataUri);							
							v.setPictureListener(null);
							v.destroy();
						}
		    		}, 500L);
		    	} else {
		    		pageLoaded.set(true);
		    	}
		    }
		});
		
		view.setPictureListener(new WebView.PictureListener() {
			@Override
			public void onNewPicture(WebView view, Picture picture) {
				TNLog.i("ON NEW PICTURE: ENTERED");
				// Pre-KITKAT only: render from the picture listener
				if (!SystemUtils.isKitKat()) {
					// We need to make sure we don't deal with premature callbacks
					if (pageLoaded.get()) {
						TNLog.i("ON NEW PICTURE: "+(picture!=null?"SOMETHING":"NULL"));
						handlePictureArrival(picture, req, listener, dataUri);
						// Clearing the listener makes the first picture after load the only one
						// used. The destroy is posted so it runs after this callback returns.
						view.setPictureListener(null);
						final WebView done = view;
						new Handler().post(new Runnable() {
							@Override
							public void run() {
								done.destroy();
							}
						});
					}
				}
			}
		});
		view.loadDataWithBaseURL(req.baseUrl, req.data, "text/html", "utf-8", null);
	}	
	
	/**
	 * Synchronized on the service, so allocation and drawing for concurrent requests happen one at
	 * a time.
	 */
	private synchronized void handlePictureArrival(Picture picture, RenderRequest req, RenderListener listener, Uri dataUri) {
		Bitmap result;
		try {
			if (req.bitmap != null && !req.bitmap.isRecycled()) {
				// The supplied bitmap is copied as mutable ARGB_8888 so the original is never
				// drawn on. A recycled bitmap falls back to a fresh bitmap of width x height.
				result = req.bitmap.copy(Bitmap.Config.ARGB_8888, true);
			} else {
				result = Bitmap.createBitmap(req.width, req.height, Bitmap.Config.ARGB_8888);
			}
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			if (listener != null) {
				Log.i("PageRender", "Callback from onPicture");
				// On out of memory the listener still gets the URI, but with a null bitmap.
				listener.onPageRendered(dataUri, null);
			}
			return;
		}
		
		
		Canvas canvas = new Canvas(result);
		
		// A null picture still yields the blank or copied bitmap.
		if (picture != null) {
			canvas.drawPicture(picture);
		} else {
			TNLog.i("NO PICTURE");
		}
		if (listener != null) {
			Log.i("PageRender", "Callback from onPicture");
			listener.onPageRendered(dataUri, result);
		}
	}
	
	@SuppressWarnings("deprecation")
	private void setupWebView(WebView v, RenderRequest req)
	{			
		v.setVisibility(View.VISIBLE);		
		v.setMinimumWidth(req.width);
		v.setMinimumHeight(req.height);
		v.setBackgroundColor(Color.TRANSPARENT);		
		
		WebSettings ws = v.getSettings();
		ws.setUseWideViewPort(true);		
		ws.setDefaultFontSize(12);
		ws.setMinimumFontSize(1);
		ws.setMinimumLogicalFontSize(1);
		
		if (SystemUtils.isKitKat()) {
			ws.setLoadWithOverviewMode(true);
		} 
		
		v.setInitialScale(100);
		
		// EXACTLY specs give the view the requested size, since it is measured and laid out here
		// rather than by a window.
		v.measure(MeasureSpec.makeMeasureSpec(req.width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(req.height,
				MeasureSpec.EXACTLY));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        v.requestLayout();
        v.invalidate();
        Log.d("PageRender", "Size: "+v.getMeasuredWidth()+" "+ v.getMeasuredHeight());
			
	}

	private static class RenderItem {
		RenderRequest request;
		RenderListener listener;
		Handler resultsHandler;
	}
}
