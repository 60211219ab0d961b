/*
 * Runs filter pipelines on bitmaps away from the calling thread and reports back on that thread. A
 * caller builds a ProcessRequest with a main bitmap, an optional overlay and a Filters pipeline,
 * then calls processImage. processImage wraps the request in a ProcessImageTask and submits it to
 * a cached thread pool. The task runs the shared ImageProcessor, a NativeImageProcessor created on
 * first use, and posts the ProcessResponse to a Handler on the caller's Looper. The main bitmap is
 * changed in place, so the response's image is the request's own bitmap.
 */
package com.jalmevel.android.graphics;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.jalmevel.android.utils.TNLog;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageProcessingService 
{	
	public static class ProcessRequest {
		public Bitmap mainImage;
		public Bitmap overlayImage;
		public Filters filters = new Filters();
		
		public ProcessRequest(Bitmap mainImage, Bitmap overlayImage)
		{			
			this.mainImage = mainImage;
			this.overlayImage = overlayImage;
		}
		
		public ProcessRequest(Bitmap mainImage, Bitmap overlayImage, Filters filters)
		{			
			this.mainImage = mainImage;
			this.overlayImage = overlayImage;
			this.filters = filters;
		}
		/**
		 * A shallow copy: the bitmaps and the Filters object are shared with req, so adding a
		 * filter through one request changes the other.
		 */
		public ProcessRequest(ProcessRequest req)
		{
			this.mainImage = req.mainImage;
			this.overlayImage = req.overlayImage;
			this.filters = req.filters;
		}
		public void setFilters(Filters f)
		{
			this.filters = f;
		}
	}
	
	
	public static class Filters {
		/**
		 * Filters run in the order they were added; each add method appends exactly one
		 * FilterParams.
		 */
		public ArrayList <FilterParams> filtersPipeline;

		public Filters()
		{
			filtersPipeline = new ArrayList <FilterParams>();
		}
		public void addFilterBlackAndWhite()
		{
			FilterParams filter = new FilterParams();
			filter.type = ImageProcessor.FilterType.BlackAndWhite;
			filtersPipeline.add(filter);
		}
		public void addFilterContrast(float contrast)
		{
			FilterParams filter = new FilterParams();
			filter.type = ImageProcessor.FilterType.Contrast;
			filter.contrast = contrast;
			filtersPipeline.add(filter);
		}
		public void addFilterAdjustHSL(float hue, float saturation, float lightness)
		{			
			FilterParams filter = new FilterParams();
			filter.type = ImageProcessor.FilterType.AdjustHSL;
			filter.hue = hue;
			filter.saturation = saturation;
			filter.lightness = lightness;
			filtersPipeline.add(filter);
		}
		public void addFilterAdjustRGB(float red, float green, float blue)
		{			
			FilterParams filter = new FilterParams();
			filter.type = ImageProcessor.FilterType.AdjustRGB;
			filter.red = red;
			filter.green = green;
			filter.blue = blue;
			filtersPipeline.add(filter);
		}
		
		public void addFilterColorFillMultiply(int color, float opacity)
		{
			FilterParams filter = new FilterParams();
			filter.type = ImageProcessor.FilterType.ColorFillMultiply;
			filter.opacity = opacity;
			filter.color = color;
			filtersPipeline.add(filter);
		}
		
		public void addFilterColorFillOverlay(int color, float opacity)
		{
			FilterParams filter = new FilterParams();
			filter.type = ImageProcessor.FilterType.ColorFillOverlay;
			filter.opacity = opacity;
			filter.color = color;
			filtersPipeline.add(filter);
		}

		public void addFilterColorBalanceMidtones(float cyan_red, float magenta_green, float yellow_blue)
		{
			FilterParams filter = new FilterParams();
			filter.type = ImageProcessor.FilterType.ColorBalanceMidtones;
			filter.cyan_red = cyan_red;
			filter.magenta_green = magenta_green;
			filter.yellow_blue = yellow_blue;
			filtersPipeline.add(filter);
		}
		
		
		/**
		 * Only the fields matching type are read when the filter runs; the rest stay at 0.
		 */
		public static class FilterParams {
			public ImageProcessor.FilterType type;
			//FilterParams for contast filter
			public float contrast;
			//FilterParams for ajust hue saturation lightness filter
			public float hue;
			public float saturation;
			public float lightness;
			//FilterParams for ajust RGB balance
			public float red;
			public float green;
			public float blue;
			//FilterParams for color fill filter
			public int   color;
			public float opacity;
			//FilterParams for color balance filter
			public float cyan_red;
			public float magenta_green;
			public float yellow_blue;
		}		
	}	
	
	
	public static class ProcessResponse {
		private ProcessRequest request;
		/**
		 * Stays false until processRequest has finished the pipeline and the overlay. The setters
		 * are package-private, so only this package changes it.
		 */
		private boolean success = false;
		/**
		 * True only when an overlay bitmap was drawn onto the main image.
		 */
		private boolean overlaid = false;
		
		ProcessResponse(ProcessRequest req)
		{
			this.request = req;
		}		
		public ProcessRequest getRequest()
		{
			return this.request;
		}
		public Bitmap getImage()
		{
			return this.getRequest().mainImage;
		}
		public boolean isSuccess()
		{
			return success;
		}
		public boolean isOverlaid()
		{
			return overlaid;
		}
		void setOverlaid(boolean val)
		{
			overlaid = val;
		}
		void setOverlaid()
		{
			setOverlaid(true);
		}
		void setFailure()
		{
			success = false;			
		}
		void setSuccess()
		{
			success = true;
		}
	}
	
	public static interface Callback {
		public void onProcessingDone(int index, ProcessResponse response);
	}
	
	protected class ProcessImageTask implements Runnable {
        private final ProcessRequest request;
        private final Handler handler;
		private Callback callback;
        /**
         * Returned unchanged in the callback, so the caller can match each response to the request
         * it sent.
         */
        private int mIndex;
 
        ProcessImageTask(int index, ProcessRequest req, Handler h, Callback callback) {
            request = req;
            this.callback = callback;
            handler = h;
            mIndex = index;
        }
 
        public void run() {
        	// A null request is logged, and the callback is never called.
        	if (request == null)
        	{
        		TNLog.e("ImageProcessingService: ProcessRequest is null");
        		return;
        	}
        	else 
        	{
        		// If processRequest throws, for example on a null main image, the exception stays
        		// in the Future returned by submit, which is discarded, and the callback is never
        		// called.
        		final ProcessResponse response = getImageProcessor().processRequest(request);
        		// Posting at the front of the queue runs the result ahead of messages already
        		// waiting on the caller's thread. Clearing callback after its first call means it
        		// fires at most once.
        		handler.postAtFrontOfQueue(new Runnable() {
					@Override
					public void run() {
						if (callback != null)
						{
							callback.onProcessingDone(mIndex, response);
							callback = null;
						}
					}
				});
        	}
        }
    }
	
	/**
	 * With a cached pool, each task gets an idle or new thread, so several requests can run at
	 * once against the one shared ImageProcessor.
	 */
	protected ExecutorService executor = Executors.newCachedThreadPool();
	
	private static ImageProcessingService mInstance = null;
	
	public static ImageProcessingService getInstance()
	{
		if (mInstance == null)
			mInstance = new ImageProcessingService();
		return mInstance;
	}
	
	protected ImageProcessingService()
	{
	}
	
	public void processImage(int index, ProcessRequest request, Callback callback)
	{
		// The Handler binds to the calling thread's Looper, so processImage needs a thread that
		// has one, and the callback runs there.
		ProcessImageTask task = new ProcessImageTask(index, request, new Handler(Looper.myLooper()), callback);
		executor.submit(task);
	}
	
	
	protected ImageProcessor mProcessor = null;
	
	public ImageProcessor getImageProcessor()
	{
		if (mProcessor == null) {
			// Constructing NativeImageProcessor runs its static block, which loads the native
			// filter library.
			mProcessor = new NativeImageProcessor();
		}
		return mProcessor;
	}
	
}
