package com.jalmevel.android.graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.jalmevel.android.graphics.ImageProcessingService.Filters.FilterParams;
import com.jalmevel.android.graphics.ImageProcessingService.ProcessRequest;
import com.jalmevel.android.graphics.ImageProcessingService.ProcessResponse;

/**
 * This base class owns the pipeline order and the overlay step; subclasses supply each filter's
 * pixel work.
 */
public abstract class ImageProcessor
{
	public enum FilterType {
		NoFilter , 
		BlackAndWhite,
		Contrast,
		AdjustHSL,
		AdjustRGB,
		ColorFillMultiply,
		ColorFillOverlay,
		ColorBalanceMidtones
	}
	
	/**
	 * Runs the filter pipeline on the bitmap in request
	 * then draws the overlay on top of the bitmap
	 * 
	 * @param req contains the bitmaps and filter pipeline
	 * @return the {@link ProcessResponse} including the final bitmap 
	 */
	public ProcessResponse processRequest(ProcessRequest req)
	{	
		// Throws before any pixel is touched if the image, the filters or the pipeline is null.
		checkRequest(req);
		
		ProcessResponse response = new ProcessResponse(req);
		Bitmap image = req.mainImage;
		for (FilterParams filter : req.filters.filtersPipeline)
		{
			// Every filter writes into the same bitmap; no copy is made between steps.
			mapFilterToImplementation(filter.type, filter, image);
		}
		// The overlay is drawn after the filters, so the filters never change the overlay's
		// pixels.
		processOverlay(response);
		response.setSuccess();
		return response;
	}


	/**
	 * Ensures request is valid
	 * @param req
	 */
	protected void checkRequest(ProcessRequest req)
	{
		if (req.mainImage == null) 
		{
			throw new IllegalArgumentException("Cannot process request for a null image");
		}
		if (req.filters == null)
		{
			throw new IllegalArgumentException("The filters object cannot be null");
		}
		if (req.filters.filtersPipeline == null)
		{
			throw new IllegalArgumentException("Filters pipeline cannot be null");
		}
	}
	

	/**
	 * Draws the overlay bitmap on top of the the main bitmap
	 * Note: the operation modifies the image in the ProcessRequest
	 * 
	 * @param response
	 */
	protected void processOverlay(ProcessResponse response)
	{
		ProcessRequest request = response.getRequest();
		if (request.overlayImage != null)
		{
			Bitmap img = request.mainImage;
			Bitmap ovr = request.overlayImage;
			Rect dstRect = new Rect(0, 0, img.getWidth(), img.getHeight());
			Rect srcRect = new Rect(0, 0, ovr.getWidth(), ovr.getHeight());
			Canvas canvas = new Canvas(img);
			Paint paint = new Paint();
			// The overlay is stretched to cover the whole main image, e.g. a 100x100 overlay is
			// drawn across 1200x800; Canvas needs mainImage to be mutable.
			canvas.drawBitmap(ovr, srcRect, dstRect, paint);
			response.setOverlaid();
		}
	}
	
	/**
	 * Executes the actual filter indicated by type
	 */
	protected abstract void mapFilterToImplementation(FilterType type, FilterParams params, Bitmap bitmap);
	
		
}
