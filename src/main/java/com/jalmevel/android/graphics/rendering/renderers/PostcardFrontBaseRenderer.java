/*
 * Renders the front of a postcard into a JPEG and returns its Uri, with subclasses supplying the
 * canvas size, bleed crop, border tiling counts, caption text scale, file name and asset paths.
 * render stores the request's template, postcard and orientation in fields that every helper
 * reads, so the helpers only make sense inside a render call. On a white canvas it draws, in
 * order, the template viewports filled with the postcard images, the tiled border image, the
 * captions with optional backgrounds, and the stickers. Portrait cards are drawn on a canvas with
 * width and height swapped, then the bleed margin is cropped and portrait output is rotated to lie
 * landscape before saving.
 */
package com.jalmevel.android.graphics.rendering.renderers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.graphics.rendering.requests.PostcardFrontBaseRenderRequest;
import com.jalmevel.android.objecttypes.TNImage;
import com.jalmevel.android.objecttypes.products.GreetingCard;
import com.jalmevel.android.objecttypes.products.Postcard;
import com.jalmevel.android.objecttypes.templates.CaptionTemplate;
import com.jalmevel.android.objecttypes.templates.Template;
import com.jalmevel.android.objecttypes.templates.ViewportGroup;
import com.jalmevel.android.objecttypes.templates.ViewportSpec;
import com.jalmevel.android.utils.FileStorageUtils;
import com.jalmevel.android.utils.ImageUtils;
import com.jalmevel.android.utils.StringUtils;
import com.jalmevel.android.utils.TnPhotoFilterProvider;
import com.jalmevel.android.views.image_editor.stickers.ImageSticker;
import com.jalmevel.android.views.image_editor.stickers.Sticker;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import timber.log.Timber;

@Instrumented
abstract class PostcardFrontBaseRenderer<T extends PostcardFrontBaseRenderRequest> extends Renderer2<T> {
	/**
	 * Template, postcard and orientation of the current request; they are set at the start of
	 * render and read by the drawing helpers and by subclass path and size methods.
	 */
	protected Template template;
	protected Postcard postcard;
	protected boolean isLandscape;
	/**
	 * Applies a named photo filter to each viewport bitmap in applyFilter.
	 */
	private TnPhotoFilterProvider tnPhotoFilterProvider;

	/**
	 * The context comes from the application, so a renderer can be built without one; the filter
	 * provider is bound to that same context.
	 */
	public PostcardFrontBaseRenderer() {
		this.context = ApplicationController.appContext;
		this.tnPhotoFilterProvider = new TnPhotoFilterProvider(context);
	}

	/**
	 * Sizes are in pixels and given in landscape terms; for portrait the base class swaps getWidth
	 * and getHeight itself. The loop sizes are how many border tiles go across and down.
	 */
	public abstract int getWidthLoopSize();
	public abstract int getBleedCropSize();
	public abstract int getBleedTranslation();
	public abstract int getHeightLoopSize();
	public abstract int getCaptionTextSizeMultiplier();
	public abstract String getFileName();
	public abstract String getCaptionImagePath();
	public abstract String getBorderImagePath();
	public abstract int getHeight();
	public abstract int getWidth();
	public abstract int getNoBleedWidth();
	public abstract int getNoBleedHeight();

	/**
	 * Returns the bitmap run through the filter named by the image's filter handle; a null image,
	 * an empty handle or the handle NORMAL returns the input unchanged.
	 */
	private Bitmap applyFilter(TNImage tnImage, Bitmap originalBitmap){

		if (tnImage != null && !StringUtils.isEmpty(tnImage.getPhotoFilterHandle()) && !tnImage.getPhotoFilterHandle().equals("NORMAL")) {
			GPUImage gpuImage = new GPUImage(context);
			gpuImage.setImage(originalBitmap);
			originalBitmap = tnPhotoFilterProvider.setTnPhotoFilterByHandleOnBitmap(originalBitmap,tnImage.getPhotoFilterHandle());

		}
		return originalBitmap;
	}

	@Override
	public Uri render(final T request) throws Exception {

		this.template = request.getTemplate();
		this.postcard = request.getPostcard();
		// These fields must be set before any helper runs, since each helper reads template,
		// postcard or isLandscape.
		this.isLandscape = postcard.isLandscape();

		final boolean applyCaption = !StringUtils.isEmpty(postcard.getCaption());
		final int canvasWidth = getWidth();
		final int canvasHeight = getHeight();

        // Region sizes stay in landscape terms; the rect helpers and renderViewport calls swap
        // them for portrait.
        final int regionWidth = getWidth();
        final int regionHeight = getHeight();

        // Portrait swaps the canvas sides, e.g. the full renderer gives 1819x1382 for landscape
        // and 1382x1819 for portrait.
        Bitmap finalBitmap = isLandscape
                ? Bitmap.createBitmap(canvasWidth, canvasHeight, ImageUtils.BITMAP_CONFIG)
                : Bitmap.createBitmap(canvasHeight, canvasWidth, ImageUtils.BITMAP_CONFIG);

        final Canvas canvas = new Canvas(finalBitmap);

        final Paint paintBackground = new Paint();
        paintBackground.setColor(Color.WHITE);
        paintBackground.setStyle(Paint.Style.FILL);
        // White fill means any area not covered by viewports, border or captions stays white in
        // the JPEG.
        canvas.drawPaint(paintBackground);

        canvas.save();
        // draw the images of the template viewports
        drawViewportsToCanvas(regionWidth, regionHeight, canvas);
        canvas.restore();
        // draw the loop
        drawBorder(ImageUtils.openImageStream(context, getBorderImagePath()), canvas);
        // then draw the captions
        drawCaptions(canvas);
        // then draw the stickers ontop

        final int stickersBoundary = isLandscape? Math.max(getWidth(), getHeight()): Math.min(getWidth(), getHeight());
        // Both boundaries equal the uncropped canvas width and height: landscape gives width then
        // height, portrait gives the smaller side then the larger, matching the swapped canvas.
        final int stickersOtherBoundary = isLandscape? Math.min(getWidth(), getHeight()): Math.max(getWidth(), getHeight());

        drawStickersToCanvasNew(stickersBoundary, stickersOtherBoundary, canvas);


        // Crops the bleed margin from every side; e.g. full landscape 1819x1382 minus 12 per side
        // gives 1795x1358, and portrait uses the swapped sides to give 1358x1795. A crop size of
        // zero skips this step.
        if(getBleedCropSize() != 0) {
        	int newwidth = 0, newheight = 0;
        	if (isLandscape) {
		        newwidth = getWidth() - getBleedCropSize() * 2;
		        newheight = getHeight() - getBleedCropSize() * 2;
	        } else {
		        newwidth = getHeight() - getBleedCropSize() * 2;
		        newheight = getWidth() - getBleedCropSize() * 2;
			}
			finalBitmap = Bitmap.createBitmap(finalBitmap, getBleedCropSize(), getBleedCropSize(), newwidth, newheight);
        }

        // Rotating portrait by -90 degrees turns 1358x1795 into 1795x1358, so both orientations
        // are saved at the same landscape size.
        if (!isLandscape){
        	Matrix rotationMatrix = new Matrix();
        	rotationMatrix.postRotate(-90);
			finalBitmap = Bitmap.createBitmap(finalBitmap, 0, 0, finalBitmap.getWidth(), finalBitmap.getHeight(), rotationMatrix, true);
		}

		Uri returned = null;
        if(finalBitmap != null) {
        	// The bitmap is recycled only after the JPEG has been written from it.
        	returned = FileStorageUtils.createAndSaveJPGFromBitmapAsUri(context, finalBitmap, getFileName());
        	finalBitmap.recycle();
        }
        
        return returned;
    }

    /**
     * Pixel height of the caption band: the caption spec's vertical span times the caption image
     * height, or 0 when the image can't be decoded.
     */
    private int getCaptionBackgroundHeight() {
        ViewportSpec viewportSpec = getCaptionViewportSpec();
        Bitmap bitmap = BitmapFactory.decodeFile(getCaptionImagePath());

        if(bitmap == null)
            return 0;

        return (int) ((viewportSpec.getBottom() - viewportSpec.getTop()) * bitmap.getHeight());
    }

    /**
     * Fixed caption band spanning the full width from a set top down to the bottom edge, one per
     * orientation.
     */
    private ViewportSpec getCaptionViewportSpec() {
        if (isLandscape){
        	return new ViewportSpec(0.0f ,  0.873589f  , 1.0f    , 1.0f , true);
        } else {
        	return new ViewportSpec(0.0f ,  0.906779f  , 1.0f    , 1.0f , false);
        }
    }

	/**
	 * True when the template's first caption carries the reserved uuid DEFAULT-CAPTION-0; the
	 * colour and text-spec lookups then fall back to fixed defaults.
	 */
	private boolean isUsingDefaultCaption(){

		return template != null
				&& template.getCaptions() != null
				&& template.getCaptions().get(0) != null
				&& "DEFAULT-CAPTION-0".equals(template.getCaptions().get(0).getUuid());
	}

	/**
	 * Uses the first landscape or portrait spec of the first caption's text viewport; a missing or
	 * empty list, a default caption or missing template data falls back to the fixed band for the
	 * current orientation.
	 */
	private ViewportSpec getCaptionTextViewportSpec() {
		ViewportSpec specLand = null;
		ViewportSpec specPort = null;
		if (template != null && template.getViewportGroup() != null && !template.getCaptions().isEmpty() && template.getCaptions().get(0).getTextViewport() != null && !isUsingDefaultCaption()){
			final ViewportGroup viewportGroup = template.getCaptions().get(0).getTextViewport();

			List<ViewportSpec> specsLand = viewportGroup.getLandscape();
			List<ViewportSpec> specsPort = viewportGroup.getPortrait();

			specLand = (specsLand == null || specsLand.isEmpty()) ? null : specsLand.get(0);
			specPort = (specsPort == null || specsPort.isEmpty()) ? null : specsPort.get(0);
		}

		if (isLandscape){
			return 	specLand!=null
					? specLand
					: new ViewportSpec(0.0f ,  0.909706f  , 1.0f    , 0.974674f , true);
		} else {
			return specPort!=null
					? specPort
					: new ViewportSpec(0.0f ,  0.932203f  , 1.0f    , 0.980758f , false);
		}
	}

    /**
     * Here right and bottom act as width and height fractions added to left and top, not as edges.
     * Example: landscape region 1819x1382 with left 0.5, top 0, right 0.5, bottom 1 gives 909,0 to
     * 1819,1382; portrait measures across with regionHeight.
     */
    @NonNull
    private Rect getDestinationRect(int regionWidth, int regionHeight, ViewportSpec viewportSpec) {
        Rect dest;
        if(isLandscape) {
            dest = new Rect(
                    (int) (regionWidth * viewportSpec.getLeft()),
                    (int) (regionHeight * viewportSpec.getTop()),
                    (int) ((regionWidth * viewportSpec.getLeft()) + (regionWidth * viewportSpec.getRight())),
                    (int) ((regionHeight * viewportSpec.getTop()) + (regionHeight * viewportSpec.getBottom())));
        } else {
            dest = new Rect(
                    (int) (regionHeight * viewportSpec.getLeft()),
                    (int) (regionWidth * viewportSpec.getTop()),
                    (int) ((regionHeight * viewportSpec.getLeft()) + (regionHeight * viewportSpec.getRight())),
                    (int) ((regionWidth * viewportSpec.getTop()) + (regionWidth * viewportSpec.getBottom())));
        }
        return dest;
    }

    /**
     * Covers the whole bitmap made by renderViewport, whose size is built from the same right and
     * bottom fractions, so the image lands in dest at its own size apart from int rounding.
     */
    @NonNull
    private Rect getSourceRect(int regionWidth, int regionHeight, ViewportSpec viewportSpec) {
        Rect src;
        if(isLandscape) {
            src = new Rect(
                    0,
                    0,
                    (int) (regionWidth * viewportSpec.getRight()),
                    (int) (regionHeight * viewportSpec.getBottom()));
        } else {
            src = new Rect(
                    0,
                    0,
                    (int) (regionHeight * viewportSpec.getRight()),
                    (int) (regionWidth * viewportSpec.getBottom()));
        }
        return src;
    }

    /**
     * Viewports come from the template list for the current orientation; viewport i shows the
     * postcard image whose position is i.
     */
    private void drawViewportsToCanvas(int regionWidth, int regionHeight, Canvas canvas) throws Exception {
        Bitmap finalBitmap = null;
        List<ViewportSpec> viewports = isLandscape
                ? template.getViewportGroup().getLandscape()
                : template.getViewportGroup().getPortrait();

        for (int i = 0; i < viewports.size(); i++) {
            ViewportSpec viewportSpec = viewports.get(i);
            TNImage tnImage = null;

            // If several images share position i the last one wins; if none match, tnImage stays
            // null and that null is passed on to renderViewport and applyFilter.
            for (TNImage image : postcard.getImages()) {
                if (image.getImagePosition() == i){
                    tnImage = image;
                }
            }
            
            final Rect src = getSourceRect(regionWidth, regionHeight, viewportSpec);
            final Rect dest = getDestinationRect(regionWidth, regionHeight, viewportSpec);

            // Requested size matches the source rect, e.g. right 0.5 on a 1819 wide landscape
            // region asks for 909.5 pixels across.
            if(isLandscape) {
                finalBitmap = renderViewport(tnImage, viewportSpec.getRight() * regionWidth, viewportSpec.getBottom() * regionHeight);
            } else {
                finalBitmap = renderViewport(tnImage, viewportSpec.getRight() * regionHeight, viewportSpec.getBottom() * regionWidth);
            }
            // draw the filtered viewport image onto the canvas
            if (finalBitmap != null)
                canvas.drawBitmap(applyFilter(tnImage,finalBitmap), src, dest, null);
        }

        if(finalBitmap != null)
            finalBitmap.recycle();
    }

    /**
     * Stickers are drawn before the bleed crop, so their points, scale and boundaries are in
     * uncropped canvas space.
     */
    private void drawStickersToCanvasNew(int stickersBoundary, int stickersOtherBoundary, Canvas canvas) {
        Bitmap sticker;
        for (TNImage tnSticker : postcard.getStickers()) {
            sticker = BitmapFactory.decodeFile(tnSticker.getPath());
			// Each sticker is rebuilt from its saved file, matrix, text data, point and scale,
			// then initialised before its rotation is derived.
			final ImageSticker imageSticker = new ImageSticker(tnSticker.getUuid(), sticker, tnSticker.getMatrix(), stickersBoundary,stickersOtherBoundary, tnSticker.getTextStickerData(),null);
			imageSticker.getLayer().setX(tnSticker.getStickerPoint().x);
			imageSticker.getLayer().setY(tnSticker.getStickerPoint().y);
			imageSticker.getLayer().setScale(tnSticker.getStickerScale());
			imageSticker.init();

			// A failure while deriving scale or rotation is only logged; the sticker is still
			// drawn.
			try {
				addEntity(imageSticker, stickersBoundary, stickersOtherBoundary);
			} catch (Exception e){
				Timber.d("Exception in stickers: " + e.getLocalizedMessage());
			}

				imageSticker.draw(canvas,null);

        }
    }

	/**
	 * Recomputes the sticker's scale against the bounds, then reads the rotation from a copy of
	 * its matrix and stores it on the layer in whole degrees. For a matrix rotated 30 degrees,
	 * MSKEW_X is -s*0.5 and MSCALE_X is s*0.866, atan2 gives minus 30 degrees in radians and the
	 * negation yields 30. A null entity does nothing.
	 */
	public void addEntity(@Nullable Sticker entity, int boundLeft, int boundTop){
		if (entity != null) {
			entity.recalculateHolyScale(boundLeft, boundTop);
			Matrix matrix = new Matrix();
			matrix.set(entity.getMatrix());
			float[] values = new float[9];
			matrix.getValues(values);

			double rotation = Math.atan2(values[Matrix.MSKEW_X], values[Matrix.MSCALE_X]);
			int degrees = (int) Math.round(-rotation * (180 / Math.PI));

			if (degrees != 0) {
				matrix.preRotate(-degrees);
				matrix.getValues(values);
			}

			entity.getLayer().setRotationInDegrees(degrees);
		}
	}

    /**
     * Skipped entirely when no postcard caption has text; otherwise every postcard caption with a
     * matching template entry is drawn, empty ones included.
     */
    private void drawCaptions(Canvas canvas) {
        if(!hasCaptions(postcard)) {
            return;
        }

        // Template captions keyed by index; null entries are skipped and a repeated index keeps
        // the last entry.
        final SparseArray<com.jalmevel.android.objecttypes.templates.CaptionTemplate> tRefs = new SparseArray<>();
        for (com.jalmevel.android.objecttypes.templates.CaptionTemplate tRef : template.getCaptions()) {
            if(tRef == null) continue;
            tRefs.put(tRef.getIndex(), tRef);
        }

        for (GreetingCard.GCText tCaption : postcard.getCaptions()) {
            final com.jalmevel.android.objecttypes.templates.CaptionTemplate captionTemplate = tRefs.get(tCaption.getIndex());

            // Postcard captions whose index has no template entry are not drawn.
            if(captionTemplate == null) {
                continue;
            }

            // The background is drawn first so the caption text lands on top of it.
            if(captionTemplate.isImageRequired()) {
                drawCaptionBackground(canvas, captionTemplate.getImageViewport());
            }

            drawCaptionText(canvas, captionTemplate, tCaption.getText());
        }
    }

    private boolean hasCaptions(Postcard local) {
        for (GreetingCard.GCText tCaption : local.getCaptions()) {
            if(!StringUtils.isEmpty(tCaption.getText())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Lays out a TextView at exactly the caption box size and copies its drawing cache onto the
     * canvas. The box uses the first spec of the orientation with right and bottom as edges and
     * top moved up by the bleed crop size; e.g. full landscape with left 0.1 and right 0.9 gives a
     * box 1455 pixels wide starting at x 181.
     */
    private void drawCaptionText(Canvas canvas, com.jalmevel.android.objecttypes.templates.CaptionTemplate captionTemplate, String text) {
        ViewportGroup textViewport = captionTemplate.getTextViewport();

        if(textViewport == null) {
            throw new IllegalStateException("Text ViewportGroup is required");
        }

        ViewportSpec viewportSpec = isLandscape
                ? textViewport.getLandscape().get(0)
                : textViewport.getPortrait().get(0);

	    final int textColour = getTextColour();

	    // Template sides are taken in landscape terms: for portrait the canvas is getHeight wide
	    // and getWidth tall.
	    final int templateWidth = isLandscape? getWidth() : getHeight();
	    final int templateHeight = isLandscape? getHeight() : getWidth();
	    int boundLeft = (int) (templateWidth * viewportSpec.getLeft());
	    int boundTop = (int) (templateHeight * viewportSpec.getTop() - getBleedCropSize());

	    int boundWidth = (int) (templateWidth * (viewportSpec.getRight() - viewportSpec.getLeft()));
        int boundHeight = (int) (templateHeight * (viewportSpec.getBottom() - viewportSpec.getTop()));

	    final TextView customText = new TextView(context);
        customText.measure(
		        View.MeasureSpec.makeMeasureSpec(boundWidth, View.MeasureSpec.EXACTLY),
		        View.MeasureSpec.makeMeasureSpec(boundHeight, View.MeasureSpec.EXACTLY));
	    customText.layout(0, 0, boundWidth, boundHeight);

		customText.setGravity(Gravity.CENTER);
	    customText.setBackground(null);
	    customText.setIncludeFontPadding(false);
	    customText.setTypeface(getTypeFace());
	    customText.setTextColor(textColour);
	    // Pixel size is the template size times the subclass multiplier, e.g. a template size of
	    // 10 becomes 40 px in the full render and 20 px in the thumbnail.
	    customText.setTextSize(TypedValue.COMPLEX_UNIT_PX, captionTemplate.getTextSize() * getCaptionTextSizeMultiplier());
	    customText.setText(text);

        customText.setDrawingCacheEnabled(true);
        Bitmap bitmap = customText.getDrawingCache();

	    // If the drawing cache can't be built the bitmap is null and the text is skipped.
	    if (bitmap != null) {
	        canvas.drawBitmap(bitmap,  boundLeft, boundTop, null);
        }

    }

	/**
	 * Colour comes from the first template caption's text colour string; no captions, a default
	 * caption, or a string that Color.parseColor rejects all give the default colour resource.
	 */
	private int getTextColour(){
		int defaultColor = ContextCompat.getColor(context, R.color.tn_blue);

		if (template == null || template.getCaptions() == null || template.getCaptions().isEmpty() || isUsingDefaultCaption())
			return defaultColor;

		int resultColor = defaultColor;

		try {
			String colorString = ((CaptionTemplate)template.getCaptions().get(0)).getTextColor();
			resultColor = Color.parseColor(colorString);
		} catch (Exception e){
			resultColor = ContextCompat.getColor(context, R.color.tn_blue);
		}

		return resultColor;
	}

	/**
	 * Loads the caption typeface from the app assets on each call.
	 */
	private Typeface getTypeFace() {
        return Typeface.createFromAsset(context.getAssets(), "fonts/Montserrat-Light.otf");
    }

    /**
     * Unlike the viewport rects, right and bottom are edges here, so the whole caption image is
     * stretched into that box, shifted up by the bleed crop size. A missing or unreadable image
     * draws nothing.
     */
    private void drawCaptionBackground(Canvas canvas,
                                       ViewportGroup imageViewport) {
        ViewportSpec specRef = isLandscape
                ? imageViewport.getLandscape().get(0)
                : imageViewport.getPortrait().get(0);

        // load the caption background image
        final Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(getCaptionImagePath());

        if (bitmap == null) {
        	return;
        }

	    final int regionWidth = isLandscape? getWidth() : getHeight();
	    final int regionHeight = isLandscape? getHeight() : getWidth();

		final Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		final Rect dest = new Rect(
				(int) ((regionWidth * specRef.getLeft())),
				(int) ((regionHeight * specRef.getTop()) - getBleedCropSize()),
				(int) ((regionWidth * specRef.getRight())),
				(int) ((regionHeight * specRef.getBottom()) - getBleedCropSize()));

		canvas.drawBitmap(bitmap, src, dest, null);
    }

    /**
     * this draws the loop
     */
    private void drawBorder(InputStream inputStream, Canvas canvas) {
    	if (inputStream == null) return;
        try {
            // Tile size is the canvas side divided by the tile count; full landscape 17 by 2 gives
            // 107x691 tiles over 1819x1382, and portrait 2 by 17 gives 691x107 over 1382x1819.
            final int bitmapCountX = getWidthLoopSize();
            final int bitmapCountY = getHeightLoopSize();
	        final int bitmapWidth = isLandscape? getWidth()/bitmapCountX : getHeight()/bitmapCountX;
	        final int bitmapHeight = isLandscape? getHeight()/bitmapCountY : getWidth()/bitmapCountY;
	        drawLoops(inputStream, canvas, bitmapCountX, bitmapCountY, bitmapWidth, bitmapHeight);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Cuts the border image into the same grid and draws tile (i, j) into canvas cell (i, j), so
     * the image is stretched to the canvas cell by cell. The last row is one pixel shorter in both
     * source and destination, and the region decoder is recycled even if a draw fails.
     */
    private void drawLoops(InputStream inputStream, Canvas canvas, int bitmapCountX, int bitmapCountY, int bitmapWidth, int bitmapHeight) throws IOException {
    	final BitmapRegionDecoder mImages = BitmapRegionDecoder.newInstance(inputStream, true);
	    // Source tile size is the border image size divided by the same counts; any remainder
	    // pixels at the right or bottom of the image are never drawn.
	    final int sizeX = mImages.getWidth()/bitmapCountX;
	    final int sizeY = mImages.getHeight()/bitmapCountY;

	    try {
		    for (int i = 0; i < bitmapCountX; i++) {
			    for (int j = 0; j < bitmapCountY; j++) {
				    // src addresses the decoded tile itself, whose origin is 0,0, while src2
				    // selects that tile within the full border image.
				    final Rect src = new Rect(0, 0, sizeX, j == bitmapCountY-1? sizeY-1 : sizeY);
				    final Rect src2 = new Rect(sizeX * i, sizeY * j, sizeX * (i + 1), j == bitmapCountY - 1 ? sizeY * (j + 1) - 1 : sizeY * (j + 1));
				    final Rect dest = new Rect(bitmapWidth * i, bitmapHeight * j, bitmapWidth * (i + 1), j == bitmapCountY - 1 ? (bitmapHeight * (j + 1)-1) : bitmapHeight * (j + 1));
				    canvas.drawBitmap(mImages.decodeRegion(src2, new BitmapFactory.Options()), src, dest, new Paint());
			    }
		    }
	    } finally {
		    mImages.recycle();
	    }
    }
}
