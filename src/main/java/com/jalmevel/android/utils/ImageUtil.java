/*
 * Prepares user photos for printed postcard fronts and offers small bitmap helpers for padding,
 * keylines, darkness tests, rotation, cropping and rounding. The main path starts at
 * createCardFrontImageWithTemplate or its KitKat twin. The template is looked up, and the photo is
 * decoded at a sample size bounded by a byte limit. The photo is then panned, zoomed and rotated
 * onto a canvas of the template's full size, processed by the template, rendered into the front
 * page and written as a JPEG to the cache directory. Stages hand over through callbacks and RunOn
 * threads, each shown outcome reaching the listener on the main thread via postCardCreationResult,
 * and several steps fall back to the bundled blank card asset when a large allocation runs out of
 * memory; many helpers recycle the bitmap they are given, so callers must use only the returned
 * one.
 */
package com.jalmevel.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.jalmevel.android.graphics.ImageProcessingService;
import com.jalmevel.android.graphics.PageRenderService;
import com.jalmevel.android.graphics.templates.Template;
import com.jalmevel.android.graphics.templates.TemplateManager;
import com.jalmevel.android.objecttypes.TNAddressBookContact;
import com.jalmevel.android.objecttypes.TemplateTextHolder;
import com.jalmevel.android.ui.CardFrontControl;
import com.jalmevel.android.ui.PinchImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

public class ImageUtil {
	/**
	 * Width in pixels of the border drawn by addKeylineToImage on each side; the new bitmap there
	 * is two pixels wider and taller, matching a size of one.
	 */
	public static final int KEYLINE_SIZE = 1;
	public static final int SQUARE_IMAGE_EXTRA_PADDING = 5;
	
	// 1MB = 1048576 bytes
	private static final double DEFAULT_TEMPLATE_SELECTOR_IMAGE_SIZE_LIMIT = 524288d;
	/**
	 * Serves as both the fallback and the lower bound of findOptimalFrontImageLimit, so the limit
	 * it returns is never below this value.
	 */
	private static final double DEFAULT_POSTCARD_IMAGE_SIZE_LIMIT = 4194304d; //4MB
	/**
	 * Decode configuration requested by downscaleImage and used by its sample-size estimate, at
	 * four bytes per pixel.
	 */
	private static final Bitmap.Config POSTCARD_IMAGE_QUALITY_CONF = Bitmap.Config.ARGB_8888;
	private static final int KEYLINE_COLOR = Color.parseColor("#AAAAAA");

	/**
	 * Asset decoded as a fallback canvas when creating a fresh bitmap of the target size runs out
	 * of memory; its pixel size is expected to be BLANK_CARD_WIDTH by BLANK_CARD_HEIGHT, which
	 * panAndZoomImage compares against the requested size.
	 */
	private static final String BLANK_CARD_FILENAME = "blank_card_with_bleed.png";
	private static final int BLANK_CARD_WIDTH = 1819;
	private static final int BLANK_CARD_HEIGHT = 1335;

	/**
	 * Threshold on the 0–255 weighted luminance scale of isdarkColorByLuminance; values at or
	 * below it count as very dark.
	 */
	private static final int LUMINANCE_VERY_DARK = 15;

	/**
	 * Receives the result of modifyFrontImagePanAndZoom: the finished bitmap, or null when
	 * decoding, pan and zoom or the asset fallback failed. It is called from inside the Runnable
	 * run by RunOn.taskThread.
	 */
	public interface DownscaleImageListener {
		public void onImageDownScaled(Bitmap userImage);
	}

	/**
	 * Surrounds the image with a one-pixel KEYLINE_COLOR border: a 100x50 source gives a 102x52
	 * result, filled grey, with the source drawn at (1,1). The source is recycled on success, so
	 * only the returned bitmap may be used. On OutOfMemoryError or null input the source is
	 * returned as is.
	 */
	public static Bitmap addKeylineToImage(Bitmap src) {
		Bitmap modifiedImage;
		try {
			if (src != null) {
				modifiedImage = Bitmap.createBitmap(src.getWidth() + 2, src.getHeight() + 2, Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(modifiedImage);
				canvas.drawColor(KEYLINE_COLOR);
				
				canvas.drawBitmap(src, KEYLINE_SIZE, KEYLINE_SIZE, null);
				
				// Recycling must come after the draw; recycling earlier would draw from freed
				// pixels.
				src.recycle();
				src = modifiedImage;
			}
		} catch(OutOfMemoryError e) {
			Log.e("Jalmevel", "OutOfMemoryError", e);
		}
		
		return src;
	}

	/**
	 * Samples eight edge pixels, the four corners and the middle of each side, and reports whether
	 * at least half of the sampled ones are very dark by luminance. A tie such as four dark and
	 * four light counts as dark; a null image gives false.
	 */
	public static boolean hasVeryDarkEdge(Bitmap image) {
		boolean result = false;
		if (image != null) {
			int darkPixelCount = 0;
			int lightPixelCount = 0;
			int[][] sampleCoords = new int[][] {
					{0, 0},
					{0, image.getHeight()-1},
					{image.getWidth()-1, 0},
					{image.getWidth()-1, image.getHeight()-1},
					{0, image.getHeight()/2-1},
					{image.getWidth()-1, image.getHeight()/2-1},
					{image.getWidth()/2-1, 0},
					{image.getWidth()/2-1, image.getHeight()-1}
			};

			for (int i = 0; i < sampleCoords.length; i++) {
				// For a width or height of 1 the midpoint coordinate is 1/2-1 = -1, so those
				// samples are skipped rather than passed to getPixel.
				if (sampleCoords[i][0] >= 0 && sampleCoords[i][1] >= 0) {
					if (isdarkColorByLuminance(image.getPixel(sampleCoords[i][0], sampleCoords[i][1]))) {
						darkPixelCount++;
					} else {
						lightPixelCount++;
					}
				}
			}

			// Written as "not fewer dark than light", so equal counts yield true.
			result = !(darkPixelCount < lightPixelCount);
		}

		return result;
	}

	/**
	 * Computes a weighted luminance from the RGB channels, ignoring alpha, and compares it with
	 * LUMINANCE_VERY_DARK. Example: 0xFF0F0F0F gives 15 × (0.2126 + 0.7152 + 0.0722) = 15, which
	 * is dark; 0xFF101010 gives 16, which is not.
	 */
	public static boolean isdarkColorByLuminance(int color) {
		int red = (color >> 16) & 0xFF;
		int green = (color >> 8) & 0xFF;
		int blue = color & 0xFF;
		return 0.2126 * red + 0.7152 * green + 0.0722 * blue <= LUMINANCE_VERY_DARK;
	}

	/**
	 * Dark only when every channel is at most 26, so 0xFF1A1A1A is dark while 0xFF1B0000 is not,
	 * even though its green and blue are zero.
	 */
	public static boolean isdarkColorByRGB(int color) {
		// 10% of 255 = 25.5
		int red = (color >> 16) & 0xFF;
		int green = (color >> 8) & 0xFF;
		int blue = color & 0xFF;
		return red <= 26 && green <= 26 && blue <= 26;
	}

	/**
	 * Null counts as not square.
	 */
	public static boolean isSquare(Bitmap image) {
		return (image != null) ? image.getWidth() == image.getHeight() : false;
	}

	/**
	 * Same contract as addKeylineToImage, but with separate white padding on each side: a 100x50
	 * source padded 5,0,5,0 becomes 110x50 with the source at (5,0). The source is recycled on
	 * success and returned unchanged on OutOfMemoryError.
	 */
	public static Bitmap addPadding(Bitmap src, int left, int top, int right, int bottom) {
		Bitmap modifiedImage;
		try {
			if (src != null) {
				modifiedImage = Bitmap.createBitmap(src.getWidth() + left + right, src.getHeight() + top + bottom, Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(modifiedImage);
				canvas.drawColor(Color.WHITE);
				
				canvas.drawBitmap(src, left, top, null);
				
				src.recycle();
				src = modifiedImage;
			}
		} catch(OutOfMemoryError e) {
			Log.e("Jalmevel", "OutOfMemoryError", e);
		}
		
		return src;
	}
		
	/**
	 * Returns the horizontal padding per side needed to widen a preview of the given height to the
	 * ratio from PinchImageView.getRatio(). With a ratio of 1.5, a 500x400 preview gives (400 ×
	 * 1.5 − 500) / 2 = 50. A preview already wider than that ratio gives a negative value, and a
	 * negative input gives 0.
	 */
	public static int calculateWidthPadding(int previewWidth, int previewHeight) {
		int result = 0;
		
		if (previewWidth >= 0 && previewHeight >= 0) {
			float resultPadd = ((float)previewHeight * PinchImageView.getRatio() - (float)previewWidth) / (float)2;
			result = Math.round(resultPadd);
		}
		
		return result;
	}
	
	/**
	 * Adjusts the width and height in previewPostcardSize in place, keeping the aspect ratio, so
	 * the uncompressed bitmap stays within a band of 524288 to 1572864 bytes. Sample sizes 1 and 2
	 * under the upper bound are left alone. Above it the width shrinks one pixel at a time; below
	 * the lower bound with a sample size above 2 it grows one pixel at a time; other cases are
	 * unchanged.
	 */
	public static void findOptimalCardDoodleSize(int[] previewPostcardSize, int sampleSize, Bitmap.Config conf) {
		int sizeCoef = calculateSizeMultiplier(conf);

		int dirtyPostcardSize = previewPostcardSize[0] * previewPostcardSize[1] * sizeCoef;
		if ((sampleSize == 1 || sampleSize == 2) && dirtyPostcardSize <= 1572864) {
			//no correction
		} else {
			if (dirtyPostcardSize > 1572864) {
				// over the limit, shrink
				int width = previewPostcardSize[0];
				int height = previewPostcardSize[1];
				float aspactRatio = (float)width / (float)height;
				// Example: 800x600 in ARGB_8888 is 1,920,000 bytes, and the loop stops at 724x543,
				// since 724 × 543 × 4 = 1,572,528 fits while 725 gives height 543 and 1,574,700
				// bytes.
				while (getImageSize(width * height, calculateSizeMultiplier(conf)) > 1572864d) {
					width--;
					height = (int) ((float)width / aspactRatio);
				}
				// The new size is written back only if both sides are positive and strictly
				// smaller, so a loop that reached zero leaves the original size.
				if (width > 0 && height > 0 && (width < previewPostcardSize[0] && height < previewPostcardSize[1])) {
					previewPostcardSize[0] = width;
					previewPostcardSize[1] = height;
				}
			} else if (sampleSize > 2 && dirtyPostcardSize < DEFAULT_TEMPLATE_SELECTOR_IMAGE_SIZE_LIMIT){
				// under the limit, enlarge
				int width = previewPostcardSize[0];
				int height = previewPostcardSize[1];
				float aspactRatio = (float)width / (float)height;
				// Grows until the byte size reaches DEFAULT_TEMPLATE_SELECTOR_IMAGE_SIZE_LIMIT;
				// the height follows the width through the aspect ratio and is truncated.
				while (getImageSize(width * height, calculateSizeMultiplier(conf)) < DEFAULT_TEMPLATE_SELECTOR_IMAGE_SIZE_LIMIT) {
					width++;
					height = (int) ((float)width / aspactRatio);
				}
				// Written back only when both sides actually grew.
				if (width > 0 && height > 0 && (width > previewPostcardSize[0] && height > previewPostcardSize[1])) {
					previewPostcardSize[0] = width;
					previewPostcardSize[1] = height;
				}
			}
		}
	}

	/**
	 * Returns a mutable copy of imgIn in configuration conf by copying its pixels through a
	 * memory-mapped file in the cache directory. The source is recycled before the new bitmap is
	 * created, so the two pixel arrays are not held at the same time, and callers must switch to
	 * the returned bitmap. The mapping is width × height × bytes per pixel of conf, so conf should
	 * match imgIn's own configuration for the copy to fit.
	 */
	public static Bitmap convertToMutable(Context context, Bitmap imgIn, Bitmap.Config conf) {
	    File file = null;
	    RandomAccessFile memoryMutBitmap = null;
	    try {
	        int width = imgIn.getWidth();
	        int height = imgIn.getHeight();
	        // The timestamp gives each call its own file name unless two calls start in the same
	        // millisecond.
	        String fileName = "conv.file." + System.currentTimeMillis();

	        file = new File(context.getCacheDir(), fileName );
	        memoryMutBitmap = new RandomAccessFile(file, "rw");

	        int sizeCoef = calculateSizeMultiplier(conf);

	        FileChannel channel = memoryMutBitmap.getChannel();
	        MappedByteBuffer pixelPuffer = channel.map(FileChannel.MapMode.READ_WRITE, 0, width * height * sizeCoef);
	        imgIn.copyPixelsToBuffer(pixelPuffer);
	        imgIn.recycle();

	        imgIn = Bitmap.createBitmap(width,height, conf);
	        // Rewinds the buffer, since copyPixelsToBuffer left its position at the end.
	        pixelPuffer.position(0);
	        imgIn.copyPixelsFromBuffer(pixelPuffer);
	        channel.close();
	        memoryMutBitmap.close();
	        
	        try {
	            file.delete();
	        } catch (Exception e) {}
	    } catch (FileNotFoundException e) {
	    } catch (IOException e) {
		} finally {
	        if (memoryMutBitmap != null) {
	            try {
	                memoryMutBitmap.close();
	            } catch (IOException e) {}
	        }
	        // The temporary file is deleted on every exit path, including after a failed mapping.
	        if (file != null) {
	            file.delete();
	        }
	    }

	    return imgIn;

	}
	
	/**
	 * Bytes per pixel for a configuration: 4 for ARGB_8888, 2 for ARGB_4444 and RGB_565, 1 for
	 * ALPHA_8, and 4 for any other. conf must not be null.
	 */
	public static int calculateSizeMultiplier(Bitmap.Config conf) {
		int result = 4;

		if (conf.equals(Bitmap.Config.ARGB_8888)) {
			result = 4;
		} else if (conf.equals(Bitmap.Config.ARGB_4444)) {
			result = 2;
		} else if (conf.equals(Bitmap.Config.RGB_565)) {
			result = 2;
		} else if (conf.equals(Bitmap.Config.ALPHA_8)) {
			result = 1;
		}
		
		return result;
	}
	
	/**
	 * Byte size of an uncompressed bitmap: pixel count times bytes per pixel, so 1000 × 1000
	 * pixels at 4 gives 4,000,000.
	 */
	public static double getImageSize(double dimention, int sizeM) {
		return (double)dimention * sizeM;
	}
	
	/**
	 * Returns a rotated copy made with filtering; the source is not recycled here. On
	 * OutOfMemoryError the original bitmap comes back, which is why panAndZoomImage recycles only
	 * when the returned reference differs.
	 */
	public static Bitmap rotate(Bitmap src, float rotation) {
		Matrix matrix = new Matrix();
		matrix.postRotate(rotation);
		try {
			src = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
		} catch(OutOfMemoryError e) {
			e.printStackTrace();
		}
		return src;
	}
	
	/**
	 * Smallest power of two n with decoded bytes / n² not above fileSize. Example: 4000x3000
	 * ARGB_8888 is 48,000,000 bytes; with a limit of 4194304, n = 2 gives 12,000,000 and n = 4
	 * gives 3,000,000, so 4.
	 */
	public static int findSampleSizeByFileSize(int width, int height, double fileSize, Bitmap.Config qualityConf, boolean more) {
		// Starts at 1 and doubles, so the result is always a power of two.
		double result = 1d;
		while (getImageSize(width * height, calculateSizeMultiplier(qualityConf)) / (result * result) > fileSize) {
			result *= 2;
		}
		Log.d("ImageDebug", "maxBytes: " + fileSize + ", inSampleSize: " + result);

		return (int) result;
	}
	
	/**
	 * Heap ceiling from Runtime.maxMemory, or 16 MiB (16,777,216 bytes) when the runtime reports
	 * no limit as Long.MAX_VALUE.
	 */
	public static long getAllowedMemory() {
		long result = 16l * 1024l * 1024l;

		Runtime runtime = Runtime.getRuntime();
		if (runtime != null) {
			Long maxMem = runtime.maxMemory();
			if(maxMem != Long.MAX_VALUE) {
				result = maxMem;
			}
		}
		
		return result;
		
	}
	
	/**
	 * Derives the byte limit for the front photo as one sixth of the smaller of the heap ceiling
	 * and SystemUtils.getMemoryClass, but never below 4194304. If the smaller value were
	 * 120,000,000, the limit would be 20,000,000. A smaller value of 64 gives 10, which is raised
	 * to 4194304.
	 */
	public static double findOptimalFrontImageLimit(Context ctx) {
		double result = DEFAULT_POSTCARD_IMAGE_SIZE_LIMIT;

		long mem = Math.min(getAllowedMemory(), SystemUtils.getMemoryClass(ctx));
		
		if (6l < mem) {
			result = mem / 6l;
		}
		if (result < DEFAULT_POSTCARD_IMAGE_SIZE_LIMIT) {
			result = DEFAULT_POSTCARD_IMAGE_SIZE_LIMIT;
		}
		
		return result;
	}
	
	/**
	 * Decodes the image at imageUri in two passes. The first pass reads only the bounds and picks
	 * a power-of-two sample size that keeps the decoded ARGB_8888 bitmap within maxBytes; the
	 * second decodes at that size. Returns null for a null context or URI, or when decoding fails
	 * even after one retry.
	 */
	public static Bitmap downscaleImage(Context context, Uri imageUri, double maxBytes) {
		Bitmap result = null;
		if (context != null && imageUri != null) {
			InputStream is;

			//measure
			is = SystemUtils.openImageStream(context, imageUri.toString());
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			opts.inPreferredConfig = POSTCARD_IMAGE_QUALITY_CONF;
			BitmapFactory.decodeStream(is, null, opts);
			opts.inSampleSize = findSampleSizeByFileSize(opts.outWidth, opts.outHeight, maxBytes, POSTCARD_IMAGE_QUALITY_CONF, true);
			// The bounds pass has consumed the first stream, so a fresh stream is opened for the
			// real decode.
			SystemUtils.closeClosable(is);
			//scale
			is = SystemUtils.openImageStream(context, imageUri.toString());
			opts.inJustDecodeBounds = false;
			try {
				result = BitmapFactory.decodeStream(is, null, opts);
			}
			catch(OutOfMemoryError e) {
				// On OutOfMemoryError the decode is retried once, on a newly opened stream, with
				// inNativeAlloc set through avoidMemorySpy. A second failure leaves the result
				// null.
				if(!avoidMemorySpy(opts))
					TNLog.e("Could not avoid the memory limits, trouble lurks ahead!");
				SystemUtils.closeClosable(is);
				is = SystemUtils.openImageStream(context, imageUri.toString());
				try {
					result = BitmapFactory.decodeStream(is, null, opts);
				} catch (OutOfMemoryError e2) {
					TNLog.e("Could not decode the image within the memory limits");
				}
			}
			finally {
				if (is != null) {
					SystemUtils.closeClosable(is);
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Runs in the background: downscales the image to maxBytes, then places it on a canvas of the
	 * template size using the given relative rectangle and rotation. The result is then scaled to
	 * exactly the template's width and height. The listener gets null on each handled failure and
	 * the final bitmap otherwise.
	 */
	public static void modifyFrontImagePanAndZoom(final Context context, final Uri imageUri, final double maxBytes, final TemplateManager templateManager, final TemplateManager.Size targetSize, final RectF targetRect, final Float targetRotationAngle, final DownscaleImageListener listener) {
		RunOn.taskThread(new Runnable() {
			@Override
			public void run() {
				Bitmap image;

				image = downscaleImage(context, imageUri, maxBytes);
				if (image == null) {
					if (listener != null) {
						listener.onImageDownScaled(null);
					}
				} else {
					int targetWidth = templateManager.getWidth(targetSize);
					int targetHeight = templateManager.getHeight(targetSize);

					// Apply the user's pan/zoom here, scale it to the source pic first, so further scaling is more efficient
					System.gc();
					image = panAndZoomImage(context, image, targetRect, targetRotationAngle, targetWidth, targetHeight);
					if (image == null) {
						if (listener != null) {
							listener.onImageDownScaled(null);
						}
						return;
					}

					// Remove memory hunger we don't need ASAP
					System.gc();

					if ( templateManager != null && targetSize != null ) {
						try {
							image = resizeBitmapTo(image, targetWidth, targetHeight, true);
						} catch(OutOfMemoryError e) {
							// When scaling to the target size runs out of memory, the blank card
							// asset is decoded instead and the composed image is stretched over
							// its full area. The result then takes the asset's size rather than
							// targetWidth by targetHeight.
							BitmapFactory.Options opts = new BitmapFactory.Options();
							opts.inScaled = false;
							if(!avoidMemorySpy(opts))
								TNLog.e("Could not hide the allocation, trouble ahead!");
							Bitmap newImage;
							InputStream assetStream = null;
							try {
								assetStream = context.getAssets().open(BLANK_CARD_FILENAME);
								newImage = BitmapFactory.decodeStream(assetStream, null, opts);
							} catch (IOException e1) {
								e1.printStackTrace();
								TNLog.e("Could not open blank card asset! Aborting..");
								if (listener != null) {
									listener.onImageDownScaled(null);
								}
								return;
							} finally {
								SystemUtils.closeClosable(assetStream);
							}
							// The decoded asset is immutable, and a Canvas needs a mutable bitmap,
							// so the flag is set through reflection before drawing.
							if (!forceMutability(newImage))
								TNLog.e("Could not force mutability on the new bitmap, lots of trouble ahead!");
							Canvas canv = new Canvas(newImage);
							Rect src = new Rect(0,0,image.getWidth(),image.getHeight());
							Rect dst = new Rect(0,0,newImage.getWidth(),newImage.getHeight());
							canv.drawBitmap(image, src, dst, new Paint());
							// The composed image is recycled once drawn, leaving newImage as the
							// only result.
							image.recycle();
							image = newImage;
						}

					}
					// Remove memory hunger we don't need ASAP
					System.gc();
					if (listener != null) {
						listener.onImageDownScaled(image);
					}
				}
			}
		});
	}

	/**
	 * Creates a white bitmap of the target size and draws the source, rotated when needed, into
	 * targetRect, whose coordinates are fractions of the canvas. The source is recycled. With a
	 * null source or rectangle the source is returned unchanged, and the method returns null when
	 * the blank-card fallback cannot be used.
	 */
	private static Bitmap panAndZoomImage(Context ctx, Bitmap originalBitmap, RectF targetRect, Float targetRotationAngle, int targetWidth, int targetHeight) {
		Bitmap compositeBitmap=null;
		if (originalBitmap != null && targetRect != null) {
			try {
				compositeBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
			} catch (OutOfMemoryError e) {
				// The fallback asset is only 1819x1335, so a larger target aborts instead of
				// returning a smaller canvas; a smaller target gets the full asset size and a
				// warning.
				if (targetWidth > BLANK_CARD_WIDTH || targetHeight > BLANK_CARD_HEIGHT) {
					TNLog.e("Target size is greater than our blank image, aborting");
					return null;
				}
				BitmapFactory.Options opts = new BitmapFactory.Options();
				opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
				if (!avoidMemorySpy(opts))
					TNLog.e("Couldn't avoid the memory limits! Trouble ahead..");
				InputStream assetStream = null;
				try {
					assetStream = ctx.getAssets().open(BLANK_CARD_FILENAME);
					compositeBitmap = BitmapFactory.decodeStream(assetStream, null, opts);
					if (!forceMutability(compositeBitmap))
						TNLog.e("Could not make image mutable, trouble ahead!");
				} catch (IOException e2) {
					TNLog.e("Could not open blank card asset, aborting..", e2);
					return null;
				} finally {
					SystemUtils.closeClosable(assetStream);
				}
				if (targetWidth != BLANK_CARD_WIDTH || targetHeight != BLANK_CARD_HEIGHT)
					TNLog.w(String.format("Size mismatch, wanted %dx%d, giving %dx%d instead..", targetWidth, targetHeight, compositeBitmap.getWidth(), compositeBitmap.getHeight()));
			}
			final Canvas compositeCanvas = new Canvas(compositeBitmap);
			compositeCanvas.drawColor(Color.parseColor("#FFFFFFFF"));

			// This operation is expensive, so do it only if we have to
			if (targetRotationAngle % 360 != 0) {
				Bitmap prevOriginal = originalBitmap;

				originalBitmap = rotate(originalBitmap, targetRotationAngle);
				if (originalBitmap != prevOriginal) {
					prevOriginal.recycle();
				}
			}

			// Transfer relative coordinates to the image
			targetRect.left *= compositeBitmap.getWidth();
			targetRect.right *= compositeBitmap.getWidth();
			targetRect.top *= compositeBitmap.getHeight();
			targetRect.bottom *= compositeBitmap.getHeight();

			// Blit
			compositeCanvas.drawBitmap(originalBitmap, null, targetRect, new Paint());
			originalBitmap.recycle();
		} else {
			compositeBitmap = originalBitmap;
		}

		return compositeBitmap;
	}

	/**
	 * Scales with filtering to exact dimensions. With recycleOld set, the source is recycled
	 * unless createScaledBitmap returned the same object.
	 */
	public static Bitmap resizeBitmapTo(Bitmap src, int dstWidth, int dstHeight, boolean recycleOld) {
		Bitmap result = Bitmap.createScaledBitmap(src, dstWidth, dstHeight, true);

		if (recycleOld && src != result) {
			src.recycle();
		}

		return result;
	}
	
	/**
	 * Looks up the contact's cached picture, keyed by its social ID when set and otherwise by its
	 * client ID, and stores the lookup result on the contact. Contacts with neither ID are left
	 * untouched; addedAddress must not be null.
	 */
	public static void loadImageForAddress(Context context, TNAddressBookContact addedAddress) {
		if (context != null) {
			if (!TextUtils.isEmpty(addedAddress.getClientId()) || !TextUtils.isEmpty(addedAddress.getSocialId())) {
				Bitmap bmp = BitmapLruCache.retrieve(context, TextUtils.isEmpty(addedAddress.getSocialId()) ? addedAddress.getClientId() : addedAddress.getSocialId());
				addedAddress.setCachedBitmap(bmp);
			}
		}
	}
	
	
	/**
	 * Receives the URI string of the finished front image on the main thread. On each handled
	 * failure it receives the source URI that was passed in, so callers can compare the two to
	 * tell success from failure.
	 */
	public interface CreateCardFrontImageWithTemplateListener {
		public void onFrontImageCreated(String imageUri);
	}
	
	/**
	 * Stage 1 of the front-image pipeline: validates the inputs, resolves the template by UUID,
	 * then starts stage 2. An empty source URI or template UUID, or an unknown template, ends the
	 * pipeline at once by posting the source URI back. Stage 3 still switches to the KitKat
	 * rendering on KitKat devices.
	 */
	public static void createCardFrontImageWithTemplate(final Context context, final String srcImageUri, final String templateUUID, final double maxImageSize, final ArrayList<TemplateTextHolder> cardFrontTexts, final String transactionIDString,  final RectF targetRect, final Float targetRotationAngle, final CreateCardFrontImageWithTemplateListener listener) {
		if ( TextUtils.isEmpty(srcImageUri) || TextUtils.isEmpty(templateUUID) ){
			postCardCreationResult(listener, srcImageUri);
		}				
		else {
			Template template = SystemUtils.getTemplateByUUID(context, templateUUID);
			if ( template == null ) {
				postCardCreationResult(listener, srcImageUri);
			}
			else {
				TNLog.d("createCardFrontImage - STAGE 1: completed");
				startCreateCardFrontImageStage2(context, srcImageUri, maxImageSize, cardFrontTexts, transactionIDString, listener, template, targetRect, targetRotationAngle);
			}			
		}
		
	}
	
	/**
	 * Stage 2: parses the source URI and runs modifyFrontImagePanAndZoom at the template's full
	 * size. A null bitmap ends the pipeline with the source URI; otherwise the first two card
	 * texts are collected on a task thread and passed to stage 3.
	 */
	private static void startCreateCardFrontImageStage2(final Context context, final String srcImageUri, final double maxImageSize, final ArrayList<TemplateTextHolder> cardFrontTexts, final String transactionIDString,  final CreateCardFrontImageWithTemplateListener listener, final Template template, final RectF targetRect, final Float targetRotationAngle) {
		
		modifyFrontImagePanAndZoom(context, Uri.parse(srcImageUri), maxImageSize, TemplateManager.getInstance(context), TemplateManager.Size.Full, targetRect, targetRotationAngle, new DownscaleImageListener() {
			@Override
			public void onImageDownScaled(final Bitmap userImage) {
				if (userImage == null) {
					postCardCreationResult(listener, srcImageUri);
					TNLog.w("createCardFrontImage - STAGE 2: failed");
				} else {
					TNLog.d("createCardFrontImage - STAGE 2: completed");
					RunOn.taskThread(new Runnable() {
						@Override
						public void run() {
							String text1 = "";
							String text2 = "";
							// The text list always holds exactly two entries; missing holders
							// become empty strings, with the first holder filling slot one and the
							// second filling slot two.
							if ( cardFrontTexts != null ) {
								if ( cardFrontTexts.size() > 0 ) {
									text1 = cardFrontTexts.get(0).getText();
								}
								if ( cardFrontTexts.size() > 1 ) {
									text2 = cardFrontTexts.get(1).getText();
								}
							}
							final ArrayList<String> texts = new ArrayList<String>();
							texts.add(text1);
							texts.add(text2);
							startCreateCardFrontImageStage3(context, srcImageUri, transactionIDString, listener, template, userImage, texts);
						}
					});
				}
			}
		});
	}
	
	/**
	 * Stage 3: hands the prepared photo to the template's image processing. The processed bitmap
	 * goes to stage 4, on the main thread when SystemUtils.isKitKat() is true and on a task thread
	 * otherwise.
	 */
	private static void startCreateCardFrontImageStage3(final Context context, final String srcImageUri, final String transactionIDString,  final CreateCardFrontImageWithTemplateListener listener, final Template template, final Bitmap userImage, final ArrayList<String> texts) {
		
		template.processImage(userImage, null, new ImageProcessingService.Callback() {
			// Set once a result has been forwarded, so later callbacks on this instance do not
			// forward a second one through the two guarded branches below.
			private boolean resultPassed;
			
			@Override
			public void onProcessingDone(int id, ImageProcessingService.ProcessResponse response) {
				TNLog.i("IMAGEUTIL->IMAGE PROCESSED: " + id);
				if(response==null || !response.isSuccess() || response.getImage()==null || response.getImage().isRecycled()) 
				{
					postCardCreationResult(listener, srcImageUri);
					TNLog.w("createCardFrontImage - STAGE 4 failed");
				}
				else {
					// Processing may return the very bitmap it was given, so only a distinct input
					// is recycled; otherwise the result itself would be freed.
					if(userImage!=response.getImage()) {
						userImage.recycle();
					}
					System.gc();
					final Bitmap result = response.getImage();
					if(result == null || result.isRecycled()) {
						if(!resultPassed) {
							resultPassed = true;
							postCardCreationResult(listener, srcImageUri);
							TNLog.w("createCardFrontImage - STAGE 3: failed");
						}
					}
					else {
						if(!resultPassed) {
							resultPassed = true;
							TNLog.d("createCardFrontImage - STAGE 3: completed");

							if ( SystemUtils.isKitKat() ) {
								// On KitKat the page is rendered on the main thread
								RunOn.mainThread(new Runnable() {

									@Override
									public void run() {
										startCreateCardFrontImageStage4KitKat(context, srcImageUri, transactionIDString, listener, template, result, texts);
									}
								});
							} else {
								RunOn.taskThread(new Runnable() {
									@Override
									public void run() {
										startCreateCardFrontImageStage4(context, srcImageUri, transactionIDString, listener, template, result, texts);
									}
								});
							}
						}
					}
				}
			}
		});
	}
	
	/**
	 * Stage 4: renders the full-size front page with the texts and the processed photo, then saves
	 * the composite as a JPEG named by the transaction ID in the cache directory. The composite is
	 * recycled, and the file URI is posted, or the source URI if the render or the save failed.
	 */
	private static void startCreateCardFrontImageStage4(final Context context, final String srcImageUri, final String transactionIDString,  final CreateCardFrontImageWithTemplateListener listener, final Template template, final Bitmap userImage, final ArrayList<String> texts) {
		template.renderFrontPage(TemplateManager.Size.Full, texts, true, userImage, new PageRenderService.RenderListener() {
			@Override
			public void onPageRendered(final Uri location, final Bitmap bitmapComposite) {
				if(bitmapComposite==null || bitmapComposite.isRecycled()) {
					postCardCreationResult(listener, srcImageUri);
					TNLog.w("createCardFrontImage - STAGE 4 failed");
				}
				else {
					TNLog.d("createCardFrontImage - STAGE 4: completed");
					File postCardFile = getTempFileName(context, transactionIDString);
					final Uri compositeImageUri = ImageUtil.saveImageToFile(bitmapComposite, postCardFile);
					bitmapComposite.recycle();
					System.gc();
					if (compositeImageUri != null) {
						postCardCreationResult(listener, compositeImageUri.toString());
						TNLog.d("createCardFrontImage - All done");
					} else {
						postCardCreationResult(listener, srcImageUri);
						TNLog.w("createCardFrontImage - Failed @ result save");
					}
				}
			}
		});
	}

    /**
     * Same stage 1 as createCardFrontImageWithTemplate, but always continues on the KitKat stages,
     * which render the page on the main thread.
     */
    public static void createCardFrontImageWithTemplateKitKat(final Context context, final String srcImageUri, final String templateUUID, final double maxImageSize, final ArrayList<TemplateTextHolder> cardFrontTexts, final String transactionIDString,  final RectF targetRect, final Float targetRotationAngle, final CreateCardFrontImageWithTemplateListener listener) {
        if ( TextUtils.isEmpty(srcImageUri) || TextUtils.isEmpty(templateUUID) ){
            postCardCreationResult(listener, srcImageUri);
        }
        else {
            Template template = SystemUtils.getTemplateByUUID(context, templateUUID);
            if ( template == null ) {
                postCardCreationResult(listener, srcImageUri);
            }
            else {
                TNLog.d("createCardFrontImage - STAGE 1: completed");
                startCreateCardFrontImageStage2KitKat(context, srcImageUri, maxImageSize, cardFrontTexts, transactionIDString, listener, template, targetRect, targetRotationAngle);
            }
        }

    }

    /**
     * KitKat stage 2: works like the other stage 2, except that the two texts are gathered
     * directly in the listener call instead of on another task thread.
     */
    private static void startCreateCardFrontImageStage2KitKat(final Context context, final String srcImageUri, final double maxImageSize, final ArrayList<TemplateTextHolder> cardFrontTexts, final String transactionIDString,  final CreateCardFrontImageWithTemplateListener listener, final Template template, final RectF targetRect, final Float targetRotationAngle) {

        modifyFrontImagePanAndZoom(context, Uri.parse(srcImageUri), maxImageSize, TemplateManager.getInstance(context), TemplateManager.Size.Full, targetRect, targetRotationAngle, new DownscaleImageListener() {
            @Override
            public void onImageDownScaled(final Bitmap userImage) {
                if (userImage == null) {
                    postCardCreationResult(listener, srcImageUri);
                    TNLog.w("createCardFrontImage - STAGE 2: failed");
                } else {
                    TNLog.d("createCardFrontImage - STAGE 2: completed");
                    String text1 = "";
                    String text2 = "";
                    if ( cardFrontTexts != null ) {
                        if ( cardFrontTexts.size() > 0 ) {
                            text1 = cardFrontTexts.get(0).getText();
                        }
                        if ( cardFrontTexts.size() > 1 ) {
                            text2 = cardFrontTexts.get(1).getText();
                        }
                    }
                    final ArrayList<String> texts = new ArrayList<String>();
                    texts.add(text1);
                    texts.add(text2);
                    startCreateCardFrontImageStage3KitKat(context, srcImageUri, transactionIDString, listener, template, userImage, texts);
                }
            }
        });
    }

    /**
     * KitKat stage 3: same checks, recycling and one-time forwarding as the other stage 3, but
     * always continues on the main thread.
     */
    private static void startCreateCardFrontImageStage3KitKat(final Context context, final String srcImageUri, final String transactionIDString,  final CreateCardFrontImageWithTemplateListener listener, final Template template, final Bitmap userImage, final ArrayList<String> texts) {

        template.processImage(userImage, null, new ImageProcessingService.Callback() {
            private boolean resultPassed;

            @Override
            public void onProcessingDone(int id, ImageProcessingService.ProcessResponse response) {
                TNLog.i("IMAGEUTIL->IMAGE PROCESSED: " + id);
                if(response==null || !response.isSuccess() || response.getImage()==null || response.getImage().isRecycled())
                {
                    postCardCreationResult(listener, srcImageUri);
                    TNLog.w("createCardFrontImage - STAGE 4 failed");
                }
                else {
                    if(userImage!=response.getImage()) {
                        userImage.recycle();
                    }
                    System.gc();
                    final Bitmap result = response.getImage();
                    if(result == null || result.isRecycled()) {
                        if(!resultPassed) {
                            resultPassed = true;
                            postCardCreationResult(listener, srcImageUri);
                            TNLog.w("createCardFrontImage - STAGE 3: failed");
                        }
                    }
                    else {
                        if(!resultPassed) {
                            resultPassed = true;
                            TNLog.d("createCardFrontImage - STAGE 3: completed");

                            // Render on the main thread
                            RunOn.mainThread(new Runnable() {

                                @Override
                                public void run() {
                                    startCreateCardFrontImageStage4KitKat(context, srcImageUri, transactionIDString, listener, template, result, texts);
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    /**
     * KitKat stage 4: renders the template page without the photo on the calling thread, then
     * draws that page over the processed photo before the photo is saved as the JPEG. The page
     * bitmap is recycled afterwards; the photo itself is not.
     */
    private static void startCreateCardFrontImageStage4KitKat(final Context context, final String srcImageUri, final String transactionIDString,  final CreateCardFrontImageWithTemplateListener listener, final Template template, final Bitmap userImage, final ArrayList<String> texts) {
        template.renderFrontPageOnTheSameThread(TemplateManager.Size.Full, texts, true, null, new PageRenderService.RenderListener() {
            @Override
            public void onPageRendered(final Uri location, final Bitmap bitmapComposite) {
                if(bitmapComposite==null || bitmapComposite.isRecycled()) {
                    postCardCreationResult(listener, srcImageUri);
                    TNLog.w("createCardFrontImage - STAGE 4 failed");
                }
                else {
                    TNLog.d("createCardFrontImage - STAGE 4: completed");

                    Paint p = new Paint();
                    p.setFilterBitmap(true);
                    p.setDither(true);
                    // userImage must be mutable for this Canvas; the page is drawn at its own size
                    // from the top-left corner with filtering and dithering, without scaling.
                    Canvas canvas = new Canvas(userImage);
                    canvas.drawBitmap(bitmapComposite,0,0,p);

                    File postCardFile = getTempFileName(context, transactionIDString);
                    final Uri compositeImageUri = ImageUtil.saveImageToFile(userImage, postCardFile);
                    bitmapComposite.recycle();
                    System.gc();
                    if (compositeImageUri != null) {
                        postCardCreationResult(listener, compositeImageUri.toString());
                        TNLog.d("createCardFrontImage - All done");
                    } else {
                        postCardCreationResult(listener, srcImageUri);
                        TNLog.w("createCardFrontImage - Failed @ result save");
                    }
                }
            }
        });
    }


    /**
     * Posts the outcome to the listener on the main thread; a null listener is ignored.
     * dstImageUri is either the saved composite's URI or the original source URI.
     */
    public static void postCardCreationResult(final CreateCardFrontImageWithTemplateListener listener, final String dstImageUri) {
		RunOn.mainThread(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onFrontImageCreated(dstImageUri);
				}
			}
		});
	}
		
	/**
	 * Writes the bitmap as a JPEG at quality 100 to the given file, overwriting it, and returns
	 * the file URI, or null if opening or compressing throws. The stream is flushed and closed in
	 * the finally block whether or not compression succeeded.
	 */
	public static Uri saveImageToFile(Bitmap b, File targetFileName) {
		Uri result=null;
		FileOutputStream out = null;
	    try {
	        out = new FileOutputStream(targetFileName);
	        b.compress(Bitmap.CompressFormat.JPEG, 100, out);
	        result = Uri.fromFile(targetFileName);
	    } catch (FileNotFoundException e) {
			TNLog.e(ImageUtil.class, "saveImageToFile", e);
	    } catch (Exception e) {
			TNLog.e(ImageUtil.class, "saveImageToFile", e);
		}
	    finally {
	       try{
	           if ( out != null ){
	               out.flush();
	               SystemUtils.closeClosable(out);
	           }
	       } catch (IOException e) {
	    	   TNLog.e(ImageUtil.class, "saveImageToFile", e);
	       }
	    }

	    return result;
	}

	/**
	 * Takes the control's content preview, but a bitmap cached under the front-card key replaces
	 * it when present. A null or recycled result gives null. Otherwise it is scaled to width by
	 * height when both are positive, and the unscaled bitmap is recycled.
	 */
	public static Bitmap getCardFrontControlPreview(Context context, CardFrontControl pic, int width, int height) {
		Bitmap result=null;
		if (pic != null) {
			try {
				result = pic.getContentPreview();
			} catch(RuntimeException e) {
				TNLog.e(ImageUtil.class, "getCardFrontControlPreview", e);
			}

			if ( BitmapLruCache.exists(context, "com.jalmevel.android.CACHE_FRONT_CARD_IMAGE") ) {
				result = BitmapLruCache.retrieve(context, "com.jalmevel.android.CACHE_FRONT_CARD_IMAGE");
			}
			if (result==null || result.isRecycled()){
				result = null;
			}
			else {
				if (width>0 && height>0){
					result = resizeBitmapTo(result, width, height, true);
				}
			}
		}
		return result;
	}

	// Marks the bitmap as mutable via reflection.
	// Returns whether it succeeded or not.
	public static boolean forceMutability(Bitmap bmap) {
		boolean res = false;
		try {
			// getDeclaredField is used because the flag is a private field of Bitmap. When it
			// cannot be found or set, the exception is printed and false is returned, and the
			// callers shown only log the failure and go on.
			Field f = bmap.getClass().getDeclaredField("mIsMutable");
			f.setAccessible(true);
			f.setBoolean(bmap, true);
			res = true;
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return res;
	}

	// Sets the hidden inNativeAlloc decode option via reflection.
	// Returns whether it succeeded or not.
	public static boolean avoidMemorySpy(BitmapFactory.Options opts) {
		boolean res = false;
		try {
			// getField finds only public fields, including inherited ones. When the field is
			// absent, NoSuchFieldException is printed and false is returned, and each caller shown
			// logs and continues.
			Field f = opts.getClass().getField("inNativeAlloc");
			f.setBoolean(opts, true);
			res = true;
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return res;
	}

	/**
	 * Names the output file after the transaction ID inside the cache directory, so a second run
	 * with the same ID overwrites the earlier image; transactionIDString must be a valid file
	 * name.
	 */
	public static File getTempFileName(Context context, String transactionIDString) {
		return new File(context.getCacheDir(), transactionIDString);
	}
	
	/**
	 * Copies the dstRect region of the source, in source pixel coordinates, into a new bitmap of
	 * that rectangle's size and the source's configuration; the source is not recycled. Rect(10,
	 * 20, 110, 70) yields a 100x50 bitmap of that area.
	 */
	public static Bitmap cropImage(Bitmap srcBmp, Rect dstRect) {
		Bitmap dstBmp = Bitmap.createBitmap(dstRect.width(), dstRect.height(), srcBmp.getConfig());
		Canvas canvas = new Canvas(dstBmp);
		canvas.drawBitmap(srcBmp, dstRect, new Rect(0, 0, dstRect.width(), dstRect.height()), new Paint());
		return dstBmp;
	}

	/**
	 * Returns an ARGB_8888 copy with 24-pixel rounded corners that are fully transparent; the
	 * input is left as is.
	 */
	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        final float roundPx = 24;

        paint.setAntiAlias(true);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        // The rounded rectangle is drawn first as a mask, then SRC_IN keeps the bitmap only where
        // that mask has coverage, so pixels outside the rounded shape stay transparent.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }
	
}
