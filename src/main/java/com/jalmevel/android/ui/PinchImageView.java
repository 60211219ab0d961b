/*
 * Shows one bitmap inside a postcard-shaped view so the user can pan it, pinch-zoom it and turn it
 * by quarter turns, with an optional doodle layer on top and an optional template bitmap stretched
 * over everything. The view state is zoom (view pixels per bitmap pixel), xoff/yoff (pan stored as
 * fractions of the view's width and height) and rotation in degrees. recalcZoomLimits derives
 * minzoom/maxzoom from the image shape, view size and sample size, and clampToEdges keeps the
 * offsets inside the scaled image. onDraw turns this state into matrices. Touches pass through a
 * GestureDetector and then through the currentState bits, which send each event to pan/zoom, the
 * doodle tool or a broadcast. OuterFrame is a companion view that redraws the same image faded
 * outside this view, and SavedState parcels the whole state across recreation.
 */
package com.jalmevel.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.jalmevel.android.R;
import com.jalmevel.android.graphics.templates.TemplateManager;
import com.jalmevel.android.objecttypes.TNPostboxEntry;
import com.jalmevel.android.utils.ImageUtil;
import com.jalmevel.android.utils.TNLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Serves both interfaces from the same fields, so CardFrontControl callers and touch input see the
 * same zoom, offsets and rotation.
 */
public class PinchImageView extends View implements ActivatableView, CardFrontControl{

	/**
	 * Notified from setHasImage each time a non-null bitmap is set; may be null.
	 */
	private CardFrontControl.ImageLoadListener loadListener;

	/**
	 * Receives single taps from GestureListener, at most one per 1000 ms.
	 */
	private CardFrontControl.ImageTapListener tapListener;

	/**
	 * Notified after each pan, after each finished zoom or rotate animation, and after a layout
	 * pass while a bitmap is present.
	 */
	private CardFrontControl.ImageManipulationListener manipulationListener;

	/**
	 * Duration passed to Tween.start for both the zoom and the rotate animations.
	 */
	public static final int ANIM_DURATION_ZOOM = 100;

	/**
	 * Duration of the outer frame's alpha fade in showOuterFrame.
	 */
	private static final int ANIM_DURATION_FADE = 250;

	/**
	 * Step for zoomIn/zoomOut: zoom 1 becomes 1.5, or about 0.667, before setZoom clamps it to the
	 * limits.
	 */
	public static final float ZOOM_MULTIPLIER = 1.5f;

	/**
	 * This value is the number of pixels of the input image that need to be
	 * contained after a crop has been performed
	 */
	private static final float MIN_SOURCE_PIXELS_ON_ANY_EDGE = 300.0f;

	/**
	 * Static, so every instance shares one filtering, dithering paint for the image, the doodle
	 * and the template.
	 */
	private static final Paint bitmapPaint = new Paint();

	static {
		bitmapPaint.setFilterBitmap(true);
		bitmapPaint.setDither(true);
	}

	/**
	 * Reference postcard size; the two values give the default aspect ratio, 1629/1161 ≈ 1.403.
	 */
	public static final float POSTCARD_NORMAL_WIDTH = 1629f, POSTCARD_NORMAL_HEIGHT = 1161f;

	/**
	 * Only the starting value of the static ratio field; the value actually used can be replaced
	 * through setOverrideRatio.
	 */
	public static final float POSTCARD_ASPECT_RATIO = POSTCARD_NORMAL_WIDTH / POSTCARD_NORMAL_HEIGHT;

	/**
	 * onDraw multiplies xoff by getWidth() and yoff by getHeight(), so xoff 0.25 on a
	 * 700-pixel-wide view is a 175-pixel pan. The rotation is applied about the view centre.
	 */
	public float zoom, minzoom, maxzoom, xoff, yoff, rotation;

	/**
	 * bitmap may be a padded copy of what the caller passed; doodleBitmap can have any size and is
	 * scaled onto bitmap's size when drawn.
	 */
	protected Bitmap bitmap, doodleBitmap;

	private Bitmap templateBitmap;

	/**
	 * Downsampling factor reported by the caller, returned by getInSampleSize. It shrinks the
	 * pixel floor in recalcZoomLimits so the floor counts source pixels rather than loaded ones.
	 */
	private int inSampleSize;

	/**
	 * Set in setImageBitmap from the proportions of the bitmap argument. They choose the
	 * zoom-limit formula and whether clampToEdges centres the image.
	 */
	private boolean imageIsSquare, imageIsLandscape, imageIsWiderThanPostcard;

	/**
	 * Rebuilt in onDraw whenever matrixInvalidated is set; SavedState restores them by reference.
	 */
	private Matrix matrix = new Matrix(), doodleMatrix = new Matrix();

	/**
	 * Half of (width − height), set on each layout. Under a quarter turn it shifts the image so it
	 * stays centred: a 700×500 view gives 100.
	 */
	private float translationAdjustment = 0;

	/**
	 * When false, ACTION_POINTER_DOWN is ignored, so pinch zoom and twist rotation never start.
	 */
	private boolean hasMultiTouch = false;

	/**
	 * Linked by setOuterFrame; invalidate() forwards to it, so it redraws whenever this view does.
	 */
	public OuterFrame outerFrame;

	/**
	 * Enables 1.5× extra zoom-out headroom when callers pass true to recalcZoomLimits. It also
	 * turns on centring in clampToEdges and makes clampToEdges(false) a no-op.
	 */
	private boolean useTemplateMode;
	
	/**
	 * True only when setImageBitmap added a keyline to a square image with a very dark edge;
	 * returned by hasKeyline.
	 */
	private boolean keyline;

	/* figuring out best fit etc. during a layout pass causes an exception,
	 * if image is loaded during activity's onCreate, need these to store measurements that occur
	 * during onCreate because they are not available */
	float cachedWidth, cachedHeight;

	/**
	 * Initial value of doodleColor until setDoodleLineColor replaces it.
	 */
	private static final int DOODLE_DEFAULT_LINE_COLOR = Color.parseColor("#FFBC1A8C");

	private static final float DOODLE_DEFAULT_LINE_WIDTH = 6f;

	/**
	 * saveDoodle names files as this prefix, then the current time in milliseconds, then
	 * DOODLE_FILE_EXTENSION, inside the cache directory.
	 */
	private static final String DOODLE_FILE_PREFIX = "tn_sp_card_doodle_";

	private static final String DOODLE_FILE_EXTENSION = ".png";
	
	private static final Bitmap.CompressFormat DOODLE_COMPRESS_FORMAT = Bitmap.CompressFormat.PNG;
	
	/**
	 * Pixel config used when createDoodleBitmap sizes and allocates a doodle layer.
	 */
	private static final Bitmap.Config DOODLE_QUALITY_CONFIG = TNPostboxEntry.POSTCARD_IMAGE_DOODLE_LAYER_QUALITY_CONF;
	
	protected int doodleColor = DOODLE_DEFAULT_LINE_COLOR;
	

	/*
	 * State bits - several may be set at any given time:
	 * 1 = inactive, 2 = no image, 4 = doodle mode
	 */
	protected int currentState = 2;

	/**
	 * When isInEditMode() is true, multitouch is assumed absent and no GestureDetector is created.
	 */
	public PinchImageView(final Context context, final AttributeSet attr)
	{
		super(context,attr);
		this.matrixInvalidated = true;
		if (isInEditMode())
		{
			this.hasMultiTouch = false;
		}
		else
		{
			PackageManager pm = getContext().getPackageManager();
			this.hasMultiTouch = pm.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH);
		}

		// ratio is static, so building any instance resets an override made through
		// setOverrideRatio for every instance.
		ratio = POSTCARD_ASPECT_RATIO;

		if (!isInEditMode()) {
			this.gestureDetector = new GestureDetector(context, new GestureListener());
			// With long press off, the detector reports only taps here; held touches fall through
			// to onTouchEvent's pan logic.
			gestureDetector.setIsLongpressEnabled(false);
		}

		ViewCompat.setLayerType(this, ViewCompat.LAYER_TYPE_HARDWARE, new Paint());
	}

	public int getInSampleSize() {
		return inSampleSize;
	}

	/**
	 * Bitmaps and matrices go in by reference and are only flattened when SavedState.writeToParcel
	 * runs. Width and height are stored so onLayout can rescale the zoom if the view returns at a
	 * different width.
	 */
	@Override
	protected Parcelable onSaveInstanceState()
	{
		SavedState ss = new SavedState(super.onSaveInstanceState());
		ss.zoom = this.zoom;
		ss.minZoom = this.minzoom;
		ss.maxZoom = this.maxzoom;
		ss.xOff = this.xoff;
		ss.yOff = this.yoff;
		ss.rotation = this.rotation;
		ss.templateMode = this.useTemplateMode;
		ss.isSquare = this.imageIsSquare;
		ss.isLandscape = this.imageIsLandscape;
		ss.isWiderThanPostcard = this.imageIsWiderThanPostcard;
		ss.width = getWidth();
		ss.height = getHeight();
		ss.currentState = this.currentState;
		ss.inSampleSize = this.inSampleSize;
		ss.image = this.bitmap;
		ss.template = this.templateBitmap;
		ss.doodle = this.doodleBitmap;
		ss.matrix = this.matrix;
		ss.doodleMatrix = this.doodleMatrix;
		return ss;
	}

	/**
	 * mOldWidth/mOldHeight receive the saved size, and onLayout uses them once to rescale the
	 * zoom. matrixInvalidated is set so onDraw rebuilds the matrix from the restored fields.
	 */
	@Override
	protected void onRestoreInstanceState(Parcelable state)
	{
		SavedState ss = (SavedState)state;
		this.zoom = ss.zoom;
		this.minzoom = ss.minZoom;
		this.maxzoom = ss.maxZoom;
		this.xoff = ss.xOff;
		this.yoff = ss.yOff;
		this.rotation = ss.rotation;
		this.useTemplateMode = ss.templateMode;
		this.imageIsSquare = ss.isSquare;
		this.imageIsLandscape = ss.isLandscape;
		this.imageIsWiderThanPostcard = ss.isWiderThanPostcard;
		this.mOldWidth = ss.width;
		this.mOldHeight = ss.height;
		this.currentState = ss.currentState;
		this.inSampleSize = ss.inSampleSize;
		this.bitmap = ss.image;
		this.templateBitmap = ss.template;
		this.doodleBitmap = ss.doodle;
		this.matrix = ss.matrix;
		this.doodleMatrix = ss.doodleMatrix;
		this.matrixInvalidated = true;
		super.onRestoreInstanceState(ss.getSuperState());
	}

	@Override
	public void setImageLoadListener(final CardFrontControl.ImageLoadListener listener)
	{
		this.loadListener = listener;
	}

	@Override
	public void setImageManipulationListener(final CardFrontControl.ImageManipulationListener listener)
	{
		this.manipulationListener = listener;
	}

	@Override
	public void setImageTapListener(final CardFrontControl.ImageTapListener listener)
	{
		this.tapListener = listener;
	}


	/**
	 * A null bitmap is ignored. A square bitmap is padded, by 4 pixels after adding a keyline when
	 * its edge is very dark and by 5 pixels otherwise; any other bitmap is kept as given. The
	 * orientation flags come from the argument's proportions, not the padded copy. Best fit turns
	 * portrait images to 270 and then recomputes limits and clamps; in either case the has-image
	 * bit is cleared and the load listener is told.
	 */
	public void setImageBitmap(final Bitmap bitmap, final boolean doBestFit, final int inSampleSize, final boolean isNewImage)
	{
		if(bitmap != null)
		{
			if (ImageUtil.isSquare(bitmap) && ImageUtil.hasVeryDarkEdge(bitmap)) {				
				this.bitmap = ImageUtil.addPadding(ImageUtil.addKeylineToImage(bitmap), 4, 4, 4, 4);
				keyline=true;
			}else if (ImageUtil.isSquare(bitmap)) {
				this.bitmap = ImageUtil.addPadding(bitmap, 5, 5, 5, 5);
				keyline=false;
			}else
			{
				this.bitmap = bitmap;
				keyline=false;
			}
			
			this.inSampleSize = inSampleSize;

			// Example: 1200×800 gives 1.5, which is landscape and above 1.403, so wider than a
			// postcard. 600×1000 gives 0.6, below 1/1.403 ≈ 0.713, so it is also flagged as wider.
			final float imageProportion = (float)bitmap.getWidth() / (float)bitmap.getHeight();
			this.imageIsLandscape = imageProportion >= 1;
			this.imageIsSquare    = imageProportion == 1;
			if (this.imageIsLandscape) {
				this.imageIsWiderThanPostcard = imageProportion > getRatio();
			} else {
				this.imageIsWiderThanPostcard = imageProportion < 1 / getRatio();
			}
			// recalcZoomLimits raises a zoom below the new minzoom through setZoomImmed, and
			// clampToEdges then pulls the offsets back inside the image.
			if (doBestFit) {
				if (!this.imageIsLandscape) {
					this.rotation = 270;
				} else {
					this.rotation = 0;
				}
				recalcZoomLimits();
				clampToEdges();
			}
			setHasImage();
			invalidate();
		}
	}

	/**
	 * Writes the visible region as fractions (0..1) of the bitmap; a null bitmap leaves crop
	 * untouched. The offset in view pixels divided by zoom gives bitmap pixels, and dividing again
	 * by the bitmap size gives a fraction. The span is view size over scaled bitmap size, with
	 * width and height swapped for quarter turns. Example: 700×500 view, 1400×1000 bitmap, zoom
	 * 0.5, xoff 0 gives left 0 and right 0 + 700/700 = 1.
	 */
	@Override
	public void fillCropRect(final RectF crop) {
		if (bitmap != null) {
			final float xoffset = xoff * getWidth();
			final float yoffset = yoff * getHeight();
			if (rotation != 270 && rotation != 90) {

				crop.left   = xoffset / zoom / bitmap.getWidth();
				crop.top    = yoffset / zoom / bitmap.getHeight();
				crop.right  = crop.left + (getMeasuredWidth()  /((bitmap.getWidth() * zoom )));
				crop.bottom = crop.top  + (getMeasuredHeight() /((bitmap.getHeight() * zoom)));
			} else {
				crop.left   = xoffset / zoom / bitmap.getWidth();
				crop.top    = yoffset / zoom / bitmap.getHeight();
				crop.right  = crop.left + (getMeasuredHeight()  /((bitmap.getWidth() * zoom )));
				crop.bottom = crop.top  + (getMeasuredWidth() /((bitmap.getHeight() * zoom)));
			}

			// Only square images are clamped, because centring in clampToEdges can leave their
			// offsets negative or their span larger than the bitmap.
			if (imageIsSquare) {
				if (crop.left < 0) {
					crop.left = 0;
				}
				if (crop.right > 1) {
					crop.right = 1;
				}
				if (crop.top < 0) {
					crop.top = 0;
				}
				if (crop.bottom > 1) {
					crop.bottom = 1;
				}
			}
		}
	}

	@Override
	public boolean handleAsSquare() {
		return imageIsSquare;
	}

	/**
	 * Exact comparison, so intermediate angles during a rotate animation count as unrotated.
	 */
	boolean rotated90or270() {
		return rotation == 90 || rotation == 270;
	}

	/**
	 * Always passes false, whatever useTemplateMode holds.
	 */
	private void recalcZoomLimits() {
		recalcZoomLimits(false);
	}

	/**
	 * minzoom is the scale at which one side of the bitmap exactly fills the matching side of the
	 * view, divided by 1.5 in template mode. maxzoom keeps at least adjustedMinPixels bitmap
	 * pixels across the view. Measured size must be known: with a measured size of 0, minzoom
	 * comes out 0. Example: a 1400×1000 landscape image (1.4, not wider) at rotation 0 in a
	 * 700-wide view, sample size 1, gives minzoom 700/1400 = 0.5 and maxzoom 1000/300 ≈ 3.33.
	 */
	public void recalcZoomLimits(final boolean useTemplateMode)
	{
		if (bitmap != null)
		{
    		final float templateZoomModifier = useTemplateMode ? 1.5f : 1f;
    
    		/* Quality control - the input image will have a number of pixels discarded when cropping.
    		 * No more zoom should be allowed than a minimum remaining of MIN_SOURCE_PIXELS_ON_ANY_EDGE
    		 */
    		final float adjustedMinPixels = MIN_SOURCE_PIXELS_ON_ANY_EDGE / (float)inSampleSize;
    		// Wider-than-postcard images are fitted by their short side so the long side
    		// overflows. Under a quarter turn the bitmap's width lies along the view's height,
    		// which is why the formulas swap dimensions.
    		if (this.imageIsWiderThanPostcard)
    		{
    			if (!this.imageIsLandscape)
    			{
    				if (rotated90or270()) {
    					this.minzoom = (float)getMeasuredHeight()/(bitmap.getWidth() * templateZoomModifier);
    					this.maxzoom = (float)bitmap.getWidth() / adjustedMinPixels;
    				}
    				else
    				{
    					this.minzoom = getMeasuredWidth() /(bitmap.getWidth() * templateZoomModifier);
    					this.maxzoom = (float)bitmap.getHeight() / adjustedMinPixels;
    				}
    			}
    			else
    			{
    				if (rotated90or270()) {
    					this.minzoom = getMeasuredWidth() / (bitmap.getHeight() * templateZoomModifier);
    					this.maxzoom = (float)bitmap.getWidth() / adjustedMinPixels;
    				}
    				else
    				{
    					this.minzoom = (float)getMeasuredHeight()/(bitmap.getHeight() * templateZoomModifier);
    					this.maxzoom = (float)bitmap.getHeight() /  adjustedMinPixels;
    				}
    			}
    		}
    		else
    		{
    			// Other images are fitted by the bitmap side that lies along the view's width, so
    			// the height overflows; a square image is fitted by height.
    			if (this.imageIsSquare)
    			{
    				this.minzoom = (float)getMeasuredHeight() / (bitmap.getHeight() * templateZoomModifier);
    				this.maxzoom = (float)bitmap.getWidth() / adjustedMinPixels;
    			}
    			else
    			{
    				if (rotated90or270())
    				{
    					this.minzoom = getMeasuredWidth()/(bitmap.getHeight() * templateZoomModifier);
    					this.maxzoom = (float)bitmap.getWidth() /  adjustedMinPixels;
    				}
    				else
    				{
    					this.minzoom = getMeasuredWidth()/(bitmap.getWidth() * templateZoomModifier);
    					this.maxzoom = (float)bitmap.getHeight() /  adjustedMinPixels;
    				}
    			}
    		}
    		// A small image can have minzoom above maxzoom, and the sum keeps the range non-empty:
    		// minzoom 2 with maxzoom 1 gives maxzoom 3.
    		if (this.minzoom > this.maxzoom) {
    			this.maxzoom = this.maxzoom + this.minzoom;
    		}
    		// Going through setZoomImmed moves the offsets around the focus point and clamps them,
    		// rather than only changing zoom.
    		if (this.zoom < this.minzoom) {
    			setZoomImmed(this.minzoom);
    		}
    		if (this.zoom > this.maxzoom) {
    			setZoomImmed(this.maxzoom);
    		}
		}
	}

	/**
	 * Non-zero only between onRestoreInstanceState and the next layout that has a width.
	 */
	private int mOldWidth, mOldHeight;

	/**
	 * The first layout with a positive width caches the size and recomputes translationAdjustment.
	 * After a restore, zoom is scaled once by new width over old width: saved 500, now 750 gives
	 * zoom × 1.5. The old size is then cleared so later layouts do not rescale.
	 */
	@Override
	protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
		super.onLayout(changed, left, top, right, bottom);

		/* this is the earliest the control knows its own width. */

		int newWidth = getWidth();
		if (newWidth > 0) {
			this.cachedWidth = getWidth();
			this.cachedHeight = getHeight();
			if (mOldWidth != 0 && mOldHeight != 0) {
				final float fToW =  cachedWidth / (float)mOldWidth;

				this.zoom *= fToW;
				recalcZoomLimits(false);
				mOldHeight = 0;
				mOldWidth = 0;
			}

			translationAdjustment = ((cachedWidth-cachedHeight)/2f);

			if (bitmap != null) {
				recalcZoomLimits();
				if (manipulationListener != null) {
					manipulationListener.onManipulationFinished();
				}
			}
		}
	}

	public Bitmap getImageBitmap() {
		return bitmap;
	}

	/**
	 * Zero or negative values are only logged. Without a bitmap the value is stored as is.
	 * Otherwise the target is clamped and animated from the old zoom over ANIM_DURATION_ZOOM; each
	 * tick applies setZoomImmed, and the end recomputes limits, clamps and notifies the
	 * manipulation listener.
	 */
	public void setZoom(final float newzoom)
	{
		if (newzoom <= 0)
		{
			TNLog.d("PINCH setZoom - invalid value " + newzoom + " given, ignoring ..");
		}
		else if (bitmap == null)
		{
			zoom = newzoom;
		}
		else
		{
			float newzoom2 = newzoom;
			// Rounding ×1000 snaps targets within about 0.0005 of minzoom to minzoom and marks the
			// image as not zoomed. Example: minzoom 0.5 and target 0.5004 give round(0.4) = 0,
			// which snaps.
			if (Math.round((newzoom2 - getMinzoom()) * 1000) > 0)
			{
				isZoomed = true;
			}
			else {
				newzoom2 = getMinzoom();
				isZoomed = false;
			}

			final float oldzoom = this.zoom;
			if (newzoom2 < minzoom) {
				newzoom2 = minzoom;
			}
			if (newzoom2 > maxzoom) {
				newzoom2 = maxzoom;
			}

			final float dzoom = newzoom2 - oldzoom;
			Tween.TweenCallback callback = new Tween.TweenCallback()
			{
				public void onTick(final float time, final long duration) {
					setZoomImmed(Tween.strongEaseInOut(time, oldzoom, dzoom, duration));
					PinchImageView.this.invalidate();
				}
				public void onFinished() {
					recalcZoomLimits();
					clampToEdges();
					if (manipulationListener != null) {
						manipulationListener.onManipulationFinished();
					}
				}
			};
			Tween t = new Tween(callback);
			t.start(PinchImageView.ANIM_DURATION_ZOOM);
		}
	}

	/**
	 * If both limits are still 0 they are computed now and the requested zoom is dropped, though
	 * the recalculation may itself move zoom to minzoom. Otherwise the value is clamped to
	 * [minzoom, maxzoom].
	 */
	public void setZoomImmed(float zoom)
	{
		if (zoom <= 0)
		{
			TNLog.d("setZoom - invalid value " + zoom + " given, ignoring ..");
		}
		else if (this.minzoom == 0 && this.maxzoom == 0)
		{
			/* If the minzoom isn't calculated, we might not have received the dimension
			 * layout event yet, so try getting the limits now - which will work if the layout
			 * has in fact happened
			 */
			recalcZoomLimits(this.useTemplateMode);
		}
		else
		{
			if (zoom < minzoom) {
				zoom = minzoom;
			}
			if (zoom > maxzoom) {
				zoom = maxzoom;
			}
			setZoomImmedNoClamp(zoom);
		}
	}

	/**
	 * Keeps the focus point fixed while zooming: the two-finger midpoint, or the view centre when
	 * no pinch is active. dzoom is old minus new, so the offset moves by the change in scaled size
	 * times the focus fraction, over the view size. Example: 1000-wide bitmap, 500-wide view, zoom
	 * 1→1.2 at the centre gives xoff += 200×0.5/500 = 0.2.
	 */
	private void setZoomImmedNoClamp(float zoom)
	{
		final float dzoom = this.zoom - zoom;
		if (bitmap != null)
		{
			final float dscaledWidth  = bitmap.getWidth()  * dzoom;
			final float dscaledHeight = bitmap.getHeight() * dzoom;

			final int width = getWidth();
			final int height = getHeight();
			final float xm = multitouch == null ? 0.5f : multitouch.midX / width;
			final float ym = multitouch == null ? 0.5f : multitouch.midY / height;

			xoff -= (dscaledWidth  * xm / width);
			yoff -= (dscaledHeight * ym /height);
		}

		this.zoom = zoom;
		clampToEdges();
		invalidate();
	}

	/**
	 * Refused unless the bitmap exists and rotation is a whole multiple of 90, so a second call
	 * during an animation does nothing. delta reduces to angle.
	 */
	public void rotate(final float angle)
	{
		if (bitmap != null && (rotation % 90) == 0)
		{
			final float oldval = rotation;
			final float delta = rotation + angle - oldval;
			final float ozoom  = this.zoom;

			Tween.TweenCallback callback = new Tween.TweenCallback()
			{
				// Each tick eases rotation and wraps it into [0, 360). It then re-applies the zoom
				// through the easing with a change of 0, starting from the old zoom when mid-turn
				// or zoomed and from 0 otherwise.
				public void onTick(final float time, final long duration) {
					PinchImageView.this.rotation = Tween.strongEaseInOut(time, oldval, delta, duration);
					if (PinchImageView.this.rotation < 0) {
						PinchImageView.this.rotation += 360;
					}
					if (PinchImageView.this.rotation >= 360) {
						PinchImageView.this.rotation -= 360;
					}
					if ((PinchImageView.this.rotation != 180f && PinchImageView.this.rotation != 360f && PinchImageView.this.rotation != 0f) || PinchImageView.this.isZoomed) {
						setZoomImmedNoClamp(Tween.strongEaseInOut(time, ozoom, 0, duration));
					} else {
						setZoomImmedNoClamp(Tween.strongEaseInOut(time, 0f, 0, duration));
					}

				}
				// After the turn the limits are recomputed for the new orientation, so zoom may
				// move into the new range before clamping.
				public void onFinished() {
					recalcZoomLimits();
					clampToEdges();
					if (manipulationListener != null) {
						manipulationListener.onManipulationFinished();
					}
				}
			};

			Tween t = new Tween(callback);
			t.start(PinchImageView.ANIM_DURATION_ZOOM);
		}
	}

	public void zoomIn() {
		setZoom(this.zoom * ZOOM_MULTIPLIER);
	}

	public void zoomOut() {
		setZoom(this.zoom / ZOOM_MULTIPLIER);
	}

	/**
	 * Wraps the difference into [−180, 180): from 350 to 10 gives −340 + 360 = 20, and from 10 to
	 * 350 gives 340 − 360 = −20.
	 */
	private static float calculateShortestRotation(final float angleFrom, final float angleTo)
	{
		float rotation = angleTo - angleFrom;
		if (rotation<0) rotation += 360;
		if (rotation >= 180) rotation -= 360;
		return rotation;
	}

	/** Keep the panning within limits. */
	private void clampToEdges()
	{
		clampToEdges(true);
	}

	/**
	 * Skipped without a bitmap, and in template mode when alsoInTemplateMode is false. Offsets are
	 * first floored at 0, then capped so the view does not run past the far edge of the scaled
	 * image. Square or template images narrower than the view are centred on that axis, which may
	 * set a negative offset on purpose. At angles other than quarter turns only the floor at 0
	 * applies.
	 */
	public void clampToEdges(boolean alsoInTemplateMode)
	{
		if (bitmap != null && (!useTemplateMode || alsoInTemplateMode))
		{
			final float scaledWidth = bitmap.getWidth() * zoom;
			final float scaledHeight = bitmap.getHeight()* zoom;
			final float width = getWidth();
			final float height = getHeight();
			// Under a quarter turn the image's height lies along the view's width, so that is the
			// size tested.
			final boolean imageShouldBeCentered = (useTemplateMode ||
					this.imageIsSquare) && (((rotation == 0 || rotation == 180) && scaledWidth < width) ||
					((rotation == 90 || rotation == 270) && scaledHeight < width));

			if (xoff < 0) {
				xoff = 0;
			}
			if (yoff < 0) {
				yoff = 0;
			}

			if (imageShouldBeCentered) {

				if (rotation == 0 || rotation == 180) {
					// Example: scaled width 400 in a 600-wide view gives (−200/2)/600 ≈ −0.167,
					// shifting the image 100 pixels right.
					xoff = ((scaledWidth - width)/2)/width;
					if (yoff*width + height > scaledHeight) {
						yoff = (scaledHeight -  height) / height;
					}
				}
				else if (rotation == 90 || rotation == 270)
				{
					if (xoff*height + height> scaledWidth) {
						xoff = (scaledWidth -  height) / height;
					}
					yoff = ((scaledHeight - width)/2)/width;
				}
			}
			else
			{
				if (rotation == 0 || rotation == 180) {
					// Example: scaled width 1000, view 700 gives a largest xoff of 300/700 ≈ 0.43.
					if (xoff*width + width > scaledWidth) {
						xoff = (scaledWidth -  width) / width;
					}
					if (yoff*height + height > scaledHeight) {
						yoff = (scaledHeight -  height) / height;
					}
				} else if (rotation == 90 || rotation == 270) {
					if (xoff*height + height> scaledWidth) {
						xoff = (scaledWidth -  height) / width;
					}
					if (yoff*width + width > scaledHeight) {
						yoff = (scaledHeight -  width) / height;
					}
				}
			}
		}
	}

	/**
	 * Reports whether panning by (xd, yd) view pixels would move the image, using the same limits
	 * as clampToEdges but in pixels. The drag is first rotated into image axes. A square image
	 * cannot pan along an axis where it does not overflow. A drag past 0 from an offset already at
	 * 0 is refused; otherwise the moved offset is capped at the far edge and the result is whether
	 * it differs from the current offset.
	 */
	public boolean isPannable(float xd, float yd)
	{
		boolean result;

		if (bitmap == null)
		{
			result = false;
		}
		else
		{
			final float scaledWidth = bitmap.getWidth() * zoom;
    		final float scaledHeight = bitmap.getHeight()* zoom;
    		final float[] xyd = correctForRotate(xd, yd);
    		final int width = getWidth();
    		final int height = getHeight();

    		if (imageIsSquare) {
    			if (xyd[0] != 0 && scaledWidth < width) {
    				return false;
    			}
    			if (xyd[1] != 0 && scaledHeight <= height) {
    				return false;
    			}
    		}

    		// Under a quarter turn the x offset spans the view's height and the y offset its
    		// width.
    		final float xoffset = xoff * (rotated90or270() ? (float)height : (float)width);
    		final float yoffset = yoff * (rotated90or270() ? (float)width : (float)height);

    		float clampedXoff = xoffset + xyd[0];
    		float clampedYoff = yoffset + xyd[1];

    		if (clampedXoff < 0 && xoffset == 0) {
    			return false;
    		}

    		if (clampedYoff < 0 && yoffset == 0) {
    			return false;
    		}

    		if (rotation == 0 || rotation == 180) {
    			if (clampedXoff + width > scaledWidth) {
    				clampedXoff = (scaledWidth -  width);
    			}
    			if (clampedYoff + height > scaledHeight) {
    				clampedYoff = (scaledHeight -  height);
    			}
    		} else if (rotation == 90 || rotation == 270) {
    			if (clampedXoff + height> scaledWidth) {
    				clampedXoff = (scaledWidth -  height);
    			}
    			if (clampedYoff + width > scaledHeight) {
    				clampedYoff = (scaledHeight -  width);
    			}
    		}

    		result = (clampedXoff - xoffset != 0) || (clampedYoff - yoffset != 0);
		}

		return result;
	}

	/**
	 * Shared result buffer: correctForRotate returns this array itself, so its values must be read
	 * before the next call.
	 */
	private float[] rotationCorrection = new float[2];

	/**
	 * Rotates a drag vector by the current rotation while keeping its length. atan2(−x, −y) + 180°
	 * is the vector's angle measured from +y toward +x; the rotation is added and sin/cos rebuild
	 * x/y. Example: rotation 90 and (10, 0) give −90° + 180° + 90° = 180°, so (0, −10). At
	 * rotation 0 the input is returned unchanged.
	 */
	private float[] correctForRotate(float x, float y)
	{
		rotationCorrection[0] = x;
		rotationCorrection[1] = y;

		if (rotation != 0) {
			double angle = Math.atan2(-x, -y);
			angle = Math.toDegrees(angle);
			angle += 180;
			angle = Math.toRadians(angle + rotation);

			double hyp = Math.sqrt(x*x + y*y);

			rotationCorrection[0] = (float)(Math.sin(angle) * hyp);
			rotationCorrection[1] = (float)(Math.cos(angle) * hyp);
		}
		return rotationCorrection;
	}

	/**
	 * The drag becomes fractions of the view size before clamping. onTouchEvent passes the negated
	 * finger movement, so the offset moves opposite to the finger. The listener is notified on
	 * every call, not only at the end of a gesture.
	 */
	public void doPan(float xd, float yd)
	{
		if (bitmap != null)
		{
    		float[] xyd = correctForRotate(xd, yd);
    
    		this.xoff += xyd[0]/(float)getWidth();
    		this.yoff += xyd[1]/(float)getHeight();
    		clampToEdges();
    
    		invalidate();
    		if (manipulationListener != null) {
    			manipulationListener.onManipulationFinished();
    		}
		}
	}

	/**
	 * State value 1 marks the view inactive; while it is set onTouchEvent handles nothing past the
	 * gesture detector.
	 */
	public void activate() {
		currentState &= ~1; 		// turn off bit 1
	}

	public void deactivate() {
		currentState |= 1; 			// turn on bit 1
	}

	/**
	 * Clears the no-image value and notifies the load listener even if the bit was already clear.
	 */
	public void setHasImage() {
		currentState &= ~2;			// turn off bit 2
		if (loadListener != null) {
			loadListener.onImageLoaded();
		}
	}

	/**
	 * True only when the no-image value is clear and the bitmap exists and is not recycled.
	 */
	public boolean hasImage()
	{
		return (currentState&2)!=2 && bitmap != null && !bitmap.isRecycled();
	}

	/**
	 * Set by setZoom; rotate uses it to choose the starting value of the zoom easing.
	 */
	boolean isZoomed = false;

	private int mode = TOUCH_MODE_NONE;

	private static int TOUCH_MODE_NONE = 0,
			TOUCH_MODE_PAN = 1,
			TOUCH_MODE_ZOOM = 2;

	/**
	 * Last pointer position during a pan, reset after each move so each move's delta is
	 * incremental.
	 */
	PointF start = new PointF();

	/**
	 * Non-null only during a two-finger gesture; setZoomImmedNoClamp uses its midpoint as the zoom
	 * focus.
	 */
	MultitouchParams multitouch;

	/**
	 * Pinch zoom is added to this value, so each move is measured from the gesture's start rather
	 * than accumulated.
	 */
	private float zoomBeforePinchZoom;

	private GestureDetector gestureDetector;

	private long lastSingleTapTime = 0;

	/**
	 * Returning true makes onTouchEvent skip its own handling for the tap's event, even when no
	 * tap listener is set.
	 */
	private class GestureListener extends GestureDetector.SimpleOnGestureListener
	{
		@Override
		public boolean onSingleTapUp(MotionEvent e)
		{
			if (tapListener != null)
			{
				long now = System.currentTimeMillis();
				if ( (now - lastSingleTapTime) > 1000) {
					tapListener.onImageSingleTap();
					lastSingleTapTime = now;
				}
			}
			return true;
		}
	}

	/**
	 * The gesture detector goes first; unhandled events are routed by state bits in priority
	 * order. Inactive leaves the event unhandled. No image broadcasts the TOUCH_WITH_NO_IMAGE
	 * action and consumes the event. Doodle mode forwards to onDoodleTouchEvent. Otherwise one
	 * finger pans, and two fingers further apart than 10 pixels enter zoom mode. Any finger
	 * lifting ends the gesture and fades the outer frame out.
	 */
	@Override
	public boolean onTouchEvent(final MotionEvent event)
	{
		super.onTouchEvent(event);
		boolean handled = gestureDetector.onTouchEvent(event);
		if (!handled)
		{
			if ((currentState&1)==1) {
				handled = false;
			}
			else if ((currentState&2)==2) {
				Intent broadcastIntent = new Intent();
				broadcastIntent.setAction("com.jalmevel.android.ui.TOUCH_WITH_NO_IMAGE");
				getContext().sendBroadcast(broadcastIntent);
				handled = true;
			}
			else if ((currentState&4)==4) {
				onDoodleTouchEvent(event);
				handled = true;
			}
			else
			{
				final int action = (event.getAction() & MotionEvent.ACTION_MASK);
    			if (action == MotionEvent.ACTION_DOWN) {
    				start.set(event.getX(), event.getY());
    				mode = TOUCH_MODE_PAN;
    				showOuterFrame(true);
    			} else
    			if (hasMultiTouch && action == MotionEvent.ACTION_POINTER_DOWN) {
    				multitouch = new MultitouchParams(event);
    				if (multitouch.spacing > 10f) {
    					mode = TOUCH_MODE_ZOOM;
    					zoomBeforePinchZoom = zoom;
    				}
    			} else
    			if (action == MotionEvent.ACTION_UP) {
    				mode = TOUCH_MODE_NONE;
    				multitouch = null;
    				showOuterFrame(false);
    
    			} else
    			if (action == MotionEvent.ACTION_POINTER_UP) {
    				mode = TOUCH_MODE_NONE;
    				multitouch = null;
    				showOuterFrame(false);
    			} else
    			if (action == MotionEvent.ACTION_MOVE) {
    				if (mode == TOUCH_MODE_PAN) {
    					float xd = event.getX() - start.x;
    					float yd = event.getY() - start.y;
    					doPan(-xd , -yd);
    					start.set(event.getX(), event.getY());
    				} else
    				if (mode == TOUCH_MODE_ZOOM) {
    					multitouch.update(event);
    					// Adds log2 of the spacing ratio, so fingers twice as far apart add 1:
    					// from zoom 1, dSpacing 2 gives 2 and dSpacing 0.5 gives 0.
    					float newZoom = zoomBeforePinchZoom + (float)(Math.log(multitouch.dSpacing) / Math.log(2));
    					setZoomImmed(newZoom);
    					doPan(-multitouch.dMidX, -multitouch.dMidY);
    
    					float rotationAngle = 0;
    					boolean rotate = false;
    					// A 30° twist turns a quarter turn the opposite way. Resetting the
    					// baseline angle makes each further 30° produce one more turn rather than
    					// one per move.
    					if (multitouch.dAngle <= -30) {
    						rotationAngle = 90;
    						rotate = true;
    					} else
    					if (multitouch.dAngle >= 30) {
    						rotationAngle = -90;
    						rotate = true;
    					}
    					if (rotate) {
    						multitouch.dAngle = 0;
    						multitouch.angle = multitouch.newAngle;
    						rotate(rotationAngle);
    					}
    				}
    			}
    			handled = true;
			}
		}
    	return handled;
	}

	/**
	 * Marks the matrices for a rebuild in onDraw; set by every invalidate() call.
	 */
	private boolean matrixInvalidated = true;

	/**
	 * Also redraws the outer frame, so any state change that invalidates this view updates both.
	 */
	@Override
	public void invalidate()
	{
		this.matrixInvalidated = true;
		if (this.outerFrame != null) {
			this.outerFrame.invalidate();
		}
		super.invalidate();
	}

	/**
	 * Tracks midpoint, angle and spacing of a two-finger gesture.
	 */
	public static class MultitouchParams
	{
		/**
		 * Records the starting midpoint, angle and spacing from the values ApiLevel5Only returns
		 * for the event.
		 */
		public MultitouchParams(MotionEvent pointerDownEvent) {
			ApiLevel5Only.midPoint(mid, pointerDownEvent);
			midX  = mid.x;
			midY  = mid.y;
			angle = ApiLevel5Only.angle(pointerDownEvent);
			spacing = ApiLevel5Only.spacing(pointerDownEvent);
		}
		/**
		 * dMidX/dMidY hold movement since the previous update. dAngle is measured from the stored
		 * baseline angle, which only onTouchEvent moves. dSpacing is the ratio to the spacing at
		 * the start.
		 */
		public void update(MotionEvent pointerDownEvent) {
			ApiLevel5Only.midPoint(mid, pointerDownEvent);

			dMidX  = mid.x - midX;
			dMidY  = mid.y - midY;

			midX  = mid.x;
			midY  = mid.y;

			newAngle = ApiLevel5Only.angle(pointerDownEvent);
			dAngle = calculateShortestRotation(angle, newAngle);

			float newSpacing = ApiLevel5Only.spacing(pointerDownEvent);
			dSpacing = newSpacing / spacing;
		}
		public float dAngle;

		private float angle;

		private float newAngle;

		public float dSpacing;

		private float spacing;

		public float dMidX;

		public float dMidY;

		private float midX;

		private float midY;

		private PointF mid = new PointF();
	}

	/**
	 * Paints white, then draws the image through matrix: scaled by zoom, moved by the pixel
	 * offsets, shifted by translationAdjustment under a quarter turn, and turned about the view
	 * centre. The doodle uses the same steps after first being scaled onto the bitmap's size
	 * (1400-wide bitmap, 700-wide doodle: sx 2). It is drawn only while the has-image state holds.
	 * The template is then stretched over the whole view from its bleed-free source rectangle.
	 */
	@Override
	protected void onDraw(final Canvas canvas)
	{
		super.onDraw(canvas);
		canvas.save();
		canvas.drawColor(Color.WHITE);
		if (bitmap != null && !bitmap.isRecycled())
		{
			if (matrixInvalidated) {
				matrix.reset();
		        // matrix was just reset, so this starts the doodle matrix from identity.
		        doodleMatrix.set(matrix);

		        if(doodleMatrix!=null && doodleBitmap!=null)
		        {			    	
		        	float sx = (float)bitmap.getWidth()/doodleBitmap.getWidth();
		        	float sy = (float)bitmap.getHeight()/doodleBitmap.getHeight();
			    
		        	doodleMatrix.postScale(sx,sy);
		        }

				matrix.postScale(zoom, zoom);
		        doodleMatrix.postScale(zoom, zoom);
				matrix.postTranslate(-xoff * (float)getWidth(), -yoff * (float)getHeight());
				doodleMatrix.postTranslate(-xoff * (float)getWidth(), -yoff * (float)getHeight());
				if (rotated90or270()) {
					matrix.postTranslate(translationAdjustment, -translationAdjustment);
					doodleMatrix.postTranslate(translationAdjustment, -translationAdjustment);
				}
				matrix.postRotate(rotation, (float)(getWidth()/2d), (float)(getHeight()/2d));
				doodleMatrix.postRotate(rotation, (float)(getWidth()/2d), (float)(getHeight()/2d));
			}

			// Records the image's bounds in view pixels for getTemplateContentsTargetRect.
			drawingDestRectF.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
			matrix.mapRect(drawingDestRectF);
			this.getDrawingRect(mDrawingRect);
			canvas.clipRect(mDrawingRect, Region.Op.UNION);
			canvas.drawBitmap(bitmap, matrix, bitmapPaint);

			if((currentState&2)!=2 && doodleBitmap!=null)
			{
				canvas.drawBitmap(doodleBitmap, doodleMatrix, bitmapPaint);
			}
		}

		if (templateBitmap != null && !templateBitmap.isRecycled())
		{
			srcRect.set(0, 0, templateBitmap.getWidth(), templateBitmap.getHeight());
			TemplateManager.getRectWithoutBleed(srcRect);

			dstRect.set(0, 0, getWidth(), getHeight());
			canvas.drawBitmap(templateBitmap, srcRect, dstRect, PinchImageView.bitmapPaint);
		}

		canvas.restore();
	}

	private final Rect srcRect = new Rect();

	private final Rect dstRect = new Rect();

	private RectF drawingDestRectF = new RectF();

	private Rect mDrawingRect = new Rect();

	/**
	 * Looks the frame up by id in the activity, links it back to this view and hides it until a
	 * touch shows it.
	 */
	public void setOuterFrame(final Activity activity, final int id) {
		this.outerFrame = ((OuterFrame)activity.findViewById(id));
		if (this.outerFrame != null) {
			this.outerFrame.owner = this;
			this.outerFrame.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Fades the frame paint's alpha from its current value to 64 on touch or 0 on release, so a
	 * reversed fade continues smoothly. The frame is hidden once a fade-out finishes.
	 */
	private void showOuterFrame(final boolean show) {
		if (this.outerFrame != null) {
			this.outerFrame.setVisibility(View.VISIBLE);
			final int oldval = outerFrame.paint.getAlpha();
			final int targetAlpha = show ? 64 : 0;
			Tween.TweenCallback callback = new Tween.TweenCallback()
			{
				public void onTick(final float time, final long duration) {
					final float alpha = Tween.strongEaseInOut(time, oldval, targetAlpha - oldval, duration);
					outerFrame.paint.setAlpha((int)alpha);
					outerFrame.invalidate();
				}
				public void onFinished() {
					if (!show) {
						outerFrame.setVisibility(View.INVISIBLE);
					}
				}
			};
			new Tween(callback).start(ANIM_DURATION_FADE);
		}
	}

	/**
	 * Sibling view that redraws the owner's image and doodle with its own alpha at the owner's
	 * on-screen position, then paints a nine-patch fade over its whole area.
	 */
	public static class OuterFrame extends View
	{
		private Matrix matrix = new Matrix();

		public OuterFrame(final Context context, final AttributeSet attr)
		{
			super(context,attr);
			this.paint.setAlpha(0);
			this.fadeDrawable = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.fade_edge_to_white);
		}

		@Override
		protected void onDraw(final Canvas canvas)
		{
			if (owner != null && owner.bitmap != null)
			{
				matrix.reset();
				matrix.postScale(owner.zoom, owner.zoom);

				// The two Points receive each view's global offset, so pt2 − pt1 is the owner's
				// position relative to this frame.
				getGlobalVisibleRect(r, pt1);
				owner.getGlobalVisibleRect(r, pt2);

				float xx = pt2.x - pt1.x;
				float yy = pt2.y - pt1.y;

				float dp = owner.getContext().getResources().getDisplayMetrics().density;

				// Quarter and half turns are pivoted about this frame's centre, not the owner's,
				// so these shifts derived from translationAdjustment and a 2dp margin realign the
				// image.
				float d = owner.translationAdjustment/2-(2*dp);
				if (owner.rotation == 90) {
					xx -= d;
					yy += d;
				}
				else if (owner.rotation == 180)
				{
					yy += (2*d);
				}
				else if (owner.rotation == 270)
				{
					xx += d;
					yy += d;
				}
				matrix.postTranslate(xx, yy);
				matrix.postTranslate(-owner.xoff * (float)owner.getWidth(), -owner.yoff * (float)owner.getHeight());

				if (owner.rotation == 90 || owner.rotation == 270) {
					matrix.postTranslate(owner.translationAdjustment, -owner.translationAdjustment);
				}
				matrix.postRotate(owner.rotation, (float)(getWidth()/2d), (float)(getHeight()/2d));
				canvas.drawBitmap(owner.bitmap, matrix, this.paint);

				if((owner.currentState&2)!=2 &&
				   owner.doodleBitmap!=null)
				{
					// preScale maps doodle pixels onto bitmap pixels before the frame's own
					// transform, like the doodle scaling in onDraw.
					Matrix doodleDrawMartrix = new Matrix(matrix);
					float sx = (float)owner.bitmap.getWidth()/owner.doodleBitmap.getWidth();
					float sy = (float)owner.bitmap.getHeight()/owner.doodleBitmap.getHeight();

		        	doodleDrawMartrix.preScale(sx,sy);
		        	canvas.drawBitmap(owner.doodleBitmap, doodleDrawMartrix, this.paint);
				}
				fadeDrawable.setBounds(0, 0, getWidth(), getHeight());
				fadeDrawable.draw(canvas);
			}
		}

		private NinePatchDrawable fadeDrawable;

		public PinchImageView owner;

		Rect r = new Rect();

		Point pt1 = new Point();

		Point pt2 = new Point();

		public Paint paint = new Paint();
	}

	@Override
	public boolean hasKeyline() {
		return keyline;
	}

	/**
	 * The width/height array is handed to ImageUtil.findOptimalCardDoodleSize together with the
	 * sample size and config, and its contents afterwards size the new bitmap.
	 */
	private Bitmap createDoodleBitmap(int imageLayerWidth,int imageLayerHeight,int imageLayerDensity , int insampleSize){
		int[] pramArray = {imageLayerWidth,imageLayerHeight};
		Bitmap doodleBm = null;
		ImageUtil.findOptimalCardDoodleSize(pramArray,insampleSize,DOODLE_QUALITY_CONFIG);
		doodleBm = Bitmap.createBitmap(pramArray[0],pramArray[1],DOODLE_QUALITY_CONFIG);
		return doodleBm;
	}

	/**
	 * Inverts doodleMatrix so screen points map to doodle-bitmap pixels. Batched historical
	 * samples are replayed in order without redraw, and the newest sample is sent last with redraw
	 * requested.
	 */
	private void onDoodleTouchEvent(MotionEvent event)
	{
		Matrix eventMatrix = new Matrix();
		doodleMatrix.invert(eventMatrix);
		int historySize = event.getHistorySize();
		for(int pos=0; pos < historySize; pos++)
		{
			float [] pts = {event.getHistoricalX(pos),event.getHistoricalY(pos)};
			eventMatrix.mapPoints(pts);
			invokeTool(event.getAction(), pts[0], pts[1], event.getHistoricalPressure(pos),false);
		}
		float[] pts = {event.getX(),event.getY()};
		eventMatrix.mapPoints(pts);
		invokeTool(event.getAction(), pts[0], pts[1], event.getPressure(), true);
	}
	/**
	 * Does nothing in this class; onDoodleTouchEvent calls it for every sample.
	 */
	public void invokeTool(int action,float x,float y,float pressure,boolean redrawPanel) {}

	//########### DOODLE RELATED STUFF BELOW THIS MARKER ###########
	@Override
	public void setDoodleMode(boolean mode)
	{ }

	/**
	 * Doodle mode is the state value 4; onTouchEvent routes touches to the doodle tool while it is
	 * set.
	 */
	@Override
	public boolean isDoodleMode() {
		return (currentState&4)==4;
	}

	@Override
	public Bitmap getDoodleBitmap() {
		return doodleBitmap;
	}

	@Override
	public void setDoodleBitmap(Bitmap doodBitmap) {
		this.doodleBitmap = doodBitmap;
	}

	/**
	 * Afterwards getDoodleBitmap returns null and both onDraw and OuterFrame skip the doodle.
	 */
	@Override
	public void destoryDoodle()
	{
		// Clears the doodle bit and releases the doodle bitmap.
		currentState &= ~4; 		// turn off bit 3
		setDoodleMode(false);
		if(doodleBitmap!=null)
		{
			doodleBitmap.recycle();
		}
		doodleBitmap = null;
	}

	/**
	 * Writes the doodle as PNG (the quality argument does not affect PNG) into the cache directory
	 * and returns its file URI. Returns null when there is no doodle or when opening, writing or
	 * closing throws one of the caught exceptions.
	 */
	@Override
	public Uri saveDoodle(Context context) {
		Uri uri = null;
		if(doodleBitmap!=null)
		{
			String fName = DOODLE_FILE_PREFIX+System.currentTimeMillis()+DOODLE_FILE_EXTENSION;
			File file;
			try {
				file = new File(context.getCacheDir(),fName);
				FileOutputStream foStream;
				foStream = new FileOutputStream(file);
				doodleBitmap.compress(DOODLE_COMPRESS_FORMAT, 100, foStream);
				foStream.close();
				uri = Uri.fromFile(file);
			} catch (FileNotFoundException e) {
			} catch (IOException e) {
			} catch (NullPointerException e){
			}
		}
		return uri;
	}

	@Override
	public void clearDoodle() { }

	@Override
	public void setDoodleLineColor(int color) {
		this.doodleColor = color;
	}

	@Override
	public int getDoodleLineColor() {
		return doodleColor;
	}

	/**
	 * Fields are written and read in one fixed order, so writeToParcel and the Parcel constructor
	 * must change together. Bitmaps are written as null when missing or recycled, and matrices as
	 * their nine values.
	 */
	public static class SavedState extends View.BaseSavedState {
		float zoom;
		float minZoom;
		float maxZoom;
		float xOff;
		float yOff;
		float rotation;
		boolean templateMode;
		boolean isSquare;
		boolean isLandscape;
		boolean isWiderThanPostcard;
		int width;
		int height;
		int currentState;
		int inSampleSize;
		Bitmap image;
		Bitmap template;
		Bitmap doodle;
		Matrix matrix;
		Matrix doodleMatrix;

		public SavedState(Parcelable superState) {
			super(superState);
		}

		/**
		 * Reads in exactly the order writeToParcel writes; one array buffer is reused for both
		 * matrices.
		 */
		public SavedState(Parcel in) {
			super(in);
			this.zoom = in.readFloat();
			this.minZoom = in.readFloat();
			this.maxZoom = in.readFloat();
			this.xOff = in.readFloat();
			this.yOff = in.readFloat();
			this.rotation = in.readFloat();
			this.templateMode = in.readInt() != 0;
			this.isSquare = in.readInt() != 0;
			this.isLandscape = in.readInt() != 0;
			this.isWiderThanPostcard = in.readInt() != 0;
			this.width = in.readInt();
			this.height = in.readInt();
			this.currentState = in.readInt();
			this.inSampleSize = in.readInt();
			this.image = (Bitmap)in.readParcelable(null);
			this.template = (Bitmap)in.readParcelable(null);
			this.doodle = (Bitmap)in.readParcelable(null);
			float[] vals = new float[9];
			this.matrix = new Matrix();
			in.readFloatArray(vals);
			this.matrix.setValues(vals);
			this.doodleMatrix = new Matrix();
			in.readFloatArray(vals);
			this.doodleMatrix.setValues(vals);
		}

		@Override
		public void writeToParcel(Parcel dest, int flags)
		{
			super.writeToParcel(dest, flags);
			dest.writeFloat(this.zoom);
			dest.writeFloat(this.minZoom);
			dest.writeFloat(this.maxZoom);
			dest.writeFloat(this.xOff);
			dest.writeFloat(this.yOff);
			dest.writeFloat(this.rotation);
			dest.writeInt(this.templateMode ? 1 : 0);
			dest.writeInt(this.isSquare ? 1 : 0);
			dest.writeInt(this.isLandscape ? 1 : 0);
			dest.writeInt(this.isWiderThanPostcard ? 1 : 0);
			dest.writeInt(this.width);
			dest.writeInt(this.height);
			dest.writeInt(this.currentState);
			dest.writeInt(this.inSampleSize);
			if (this.image != null && !this.image.isRecycled()) {
				dest.writeParcelable(this.image, 0);
			}
			else {
				dest.writeParcelable(null, 0);
			}
			if (this.template != null && !this.template.isRecycled()) {
				dest.writeParcelable(this.template, 0);
			}
			else {
				dest.writeParcelable(null, 0);
			}
			if (this.doodle != null && !this.doodle.isRecycled()) {
				dest.writeParcelable(this.doodle, 0);
			}
			else {
				dest.writeParcelable(null, 0);
			}
			float[] vals = new float[9];
			this.matrix.getValues(vals);
			dest.writeFloatArray(vals);
			this.doodleMatrix.getValues(vals);
			dest.writeFloatArray(vals);
		}

		/**
		 * Parcelable requires this static CREATOR to rebuild SavedState from a Parcel.
		 */
		public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>()
		{
			public SavedState createFromParcel(Parcel in) {
				return new SavedState(in);
			}

			public SavedState[] newArray(int size) {
				return new SavedState[size];
			}
		};
	}

	/**
	 * Passing null turns template mode off. Only the first template set while template mode is off
	 * recomputes limits without the template headroom and clamps offsets even in template mode;
	 * later calls only redraw.
	 */
	@Override
	public void setTemplate(Bitmap templateBitmap)
	{
		final boolean isInitialTemplate = this.templateBitmap == null && !this.useTemplateMode;
		this.templateBitmap = templateBitmap;
		setUseTemplateMode(templateBitmap != null);

		if (isInitialTemplate)
		{
			recalcZoomLimits(false);
			clampToEdges(true);
		}
		invalidate();
	}

	@Override
	public void setUseTemplateMode(boolean useTemplateMode) {
		this.useTemplateMode = useTemplateMode;
	}

	@Override
	public boolean isUsingTemplateMode() {
		return this.useTemplateMode;
	}

	/**
	 * Sets currentState to exactly 2, which also clears the inactive and doodle values.
	 */
	@Override
	public void clearBitmap()
	{
		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
		}
		currentState = 2;
		invalidate();
	}

	@Override
	public void clearTemplateBitmap()
	{
		if (templateBitmap != null) {
			templateBitmap.recycle();
			templateBitmap = null;
		}
		setUseTemplateMode(false);
		invalidate();
	}

	@Override
	public float getZoom() {
		return zoom;
	}

	@Override
	public int getViewWidth() {
		return getWidth();
	}

	/**
	 * Changes the layout params' width and the minimum width; the height counterpart below does
	 * the same for height.
	 */
	@Override
	public void setViewWidth(int minWidth)
	{
		ViewGroup.LayoutParams params = getLayoutParams();
		params.width = minWidth;
		setMinimumWidth(minWidth);
	}

	@Override
	public int getViewHeight() {
		return getHeight();
	}

	@Override
	public void setViewHeight(int minHeight)
	{
		ViewGroup.LayoutParams params = getLayoutParams();
		params.height = minHeight;
		setMinimumHeight(minHeight);
	}

	/**
	 * Static, so an override applies to every instance until a constructor resets it;
	 * setImageBitmap reads it through getRatio.
	 */
	protected static float ratio = POSTCARD_ASPECT_RATIO;

	public static float getRatio() {
		return ratio;
	}

	public void setOverrideRatio(float newRatio) {
		ratio = newRatio;
	}

	@Override
	public float getXoff() {
		return xoff;
	}

	@Override
	public float getYoff() {
		return yoff;
	}

	/**
	 * Stored without clamping or redraw; setYoff behaves the same.
	 */
	@Override
	public void setXoff(float xoff) {
		this.xoff = xoff;
	}

	@Override
	public void setYoff(float yoff) {
		this.yoff = yoff;
	}

	@Override
	public Bitmap getBitmap() {
		return bitmap;
	}

	@Override
	public float getMinzoom() {
		return minzoom;
	}

	@Override
	public float getMaxzoom() {
		return maxzoom;
	}

	@Override
	public int getCurrentState() {
		return currentState;
	}

	@Override
	public void setCurrentState(int state) {
		this.currentState=state;
	}

	@Override
	public float getRotation() {
		return rotation;
	}

	/**
	 * Recomputing limits for the new angle may move zoom into the new range.
	 */
	@Override
	public void setRotation(float rotation)
	{
		this.rotation = rotation;
		recalcZoomLimits();
	}

	/**
	 * Returns the image bounds from the last onDraw as fractions of the measured size: a mapped
	 * left of 70 in a 700-wide view gives 0.1.
	 */
	@Override
	public RectF getTemplateContentsTargetRect()
	{
		RectF rect;
		if (this.drawingDestRectF == null)
		{
			rect = new RectF();
		}
		else
		{
			rect = new RectF(this.drawingDestRectF);
    		rect.left   /= (float)getMeasuredWidth();
    		rect.top    /= (float)getMeasuredHeight();
    		rect.right  /= (float)getMeasuredWidth();
    		rect.bottom /= (float)getMeasuredHeight();
		}

		return rect;
	}

	/**
	 * Renders the whole view, template included, into a new bitmap of the measured size minus
	 * padding. The image's config is used, or ARGB_8888 when it has none. A size that createBitmap
	 * rejects, such as zero before layout, is logged and gives null; so does having no image.
	 */
	@Override
	public Bitmap getContentPreview()
	{
		Bitmap previewBitmap = null;
		if (bitmap != null)
		{
    		int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
    		int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
    		try
    		{
        		Bitmap.Config bmpConfig = bitmap.getConfig();
        		if (bmpConfig == null) {
        			bmpConfig = Bitmap.Config.ARGB_8888;
        		}
    			previewBitmap = Bitmap.createBitmap(width, height, bmpConfig);
    		}
    		catch (IllegalArgumentException ex)
    		{
    			TNLog.w(this, "getContentPreview", ex);
    		}
    		if (previewBitmap != null) {
    			Canvas canvas = new Canvas(previewBitmap);
    			draw(canvas);
    		}
		}
		return previewBitmap;
	}

}
