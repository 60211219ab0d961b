/*
 * Implements ImageProcessor's filter step with native code, dispatching each FilterParams by its
 * type to the NativeFilters call that takes that type's fields.
 */
package com.jalmevel.android.graphics;

import android.graphics.Bitmap;

import com.jalmevel.android.graphics.ImageProcessingService.Filters.FilterParams;

public class NativeImageProcessor extends ImageProcessor
{

	static {
		// Runs once, on first use of the class, so the library is loaded and initFilters has run
		// before any filter call. A missing library makes class initialisation fail.
		System.loadLibrary("filters");
		NativeFilters.initFilters();		
	}
		
	protected void mapFilterToImplementation(FilterType type, FilterParams params, Bitmap bitmap)
	{	
		switch (type)
		{
			case BlackAndWhite:
				NativeFilters.blackAndWhiteFilter(bitmap);
				break;
			case Contrast:
				NativeFilters.contrastFilter(bitmap, params.contrast);
				break;
			case AdjustHSL:
				NativeFilters.adjustHSLFilter(bitmap, params.hue, params.saturation, params.lightness);
				break;
			case AdjustRGB:
				NativeFilters.adjustRGBFilter(bitmap, params.red, params.green, params.blue);
				break;
			case ColorFillMultiply:
				NativeFilters.colorFillMultiplyFilter(bitmap, params.color, params.opacity);
				break;				
			case ColorFillOverlay:
				NativeFilters.colorFillOverlayFilter(bitmap, params.color, params.opacity);
				break;				
			case ColorBalanceMidtones:
				NativeFilters.colorBalanceMidtones(bitmap, params.cyan_red, params.magenta_green, params.yellow_blue);
				break;
			// NoFilter leaves the bitmap unchanged.
			case NoFilter:
				break;
			default:
				throw new IllegalArgumentException("NativeImageProcessor got an unexpected filter type");
		}
	}
}
