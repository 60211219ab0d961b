/*
 * Renders the front of a greeting card into a JPEG file and returns its Uri; subclasses supply the
 * sizes, file name, asset paths, bleed and border tiling counts. render reads the template and
 * card from the request and then paints one canvas in a fixed order: white fill, photo viewports,
 * tiled border, captions, then stickers, so each later layer covers the earlier ones. For
 * landscape cards the canvas is width by height; for portrait cards the two sides are swapped. The
 * bleed is then cropped, and portrait output is rotated back. The template, greetingCard and
 * isLandscape fields are set by render and read by the drawing helpers and by subclass path and
 * name getters, so those need render to have set them first.
 */
package com.jalmevel.android.graphics.rendering.renderers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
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

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.graphics.rendering.requests.GreetingCardFrontBaseRenderRequest;
import com.jalmevel.android.objecttypes.TNImage;
import com.jalmevel.android.objecttypes.products.GreetingCard;
import com.jalmevel.android.objecttypes.templates.CaptionTemplate;
import com.jalmevel.android.objecttypes.templates.Template;
import com.jalmevel.android.objecttypes.templates.ViewportGroup;
import com.jalmevel.android.objecttypes.templates.ViewportSpec;
import com.jalmevel.android.utils.FileStorageUtils;
import com.jalmevel.android.utils.FontManager;
import com.jalmevel.android.utils.ImageUtils;
import com.jalmevel.android.utils.StringUtils;
import com.jalmevel.android.utils.TNColorUtils;
import com.jalmevel.android.utils.TnPhotoFilterProvider;
import com.jalmevel.android.views.image_editor.stickers.ImageSticker;
import com.jalmevel.android.views.image_editor.stickers.Sticker;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import timber.log.Timber;

@Instrumented
abstract class GreetingCardFrontBaseRenderer<T extends GreetingCardFrontBaseRenderRequest> extends Renderer2<T> {
    /**
     * Copied from the card at the start of render. It decides the canvas shape, which viewport
     * list is used and which border and caption files are read.
     */
    protected boolean isLandscape;
    protected Template template;
    /**
     * Package-visible; the subclasses read its order uuid to build file names.
     */
    GreetingCard greetingCard;
    /**
     * Built once per renderer from the application context and reused for every filtered photo.
     */
    private TnPhotoFilterProvider tnPhotoFilterProvider;

    public GreetingCardFrontBaseRenderer() {
        context = ApplicationController.appContext;
        tnPhotoFilterProvider = new TnPhotoFilterProvider(context);
    }

    /**
     * Draws every layer onto one bitmap, crops and rotates it, saves it as a JPEG and returns the
     * storage helper's Uri. The bitmap is recycled once it has been saved.
     */
    @Override
    public Uri render(T request) throws Exception {
        template = request.getTemplate();
        greetingCard = request.getGreetingCard();
        isLandscape = greetingCard.isLandscape();

        int w = getWidth();
        int h = getHeight();

        Bitmap finalCardBitmap;

        // Portrait swaps the sides. In the thumb renderer a landscape canvas is 634 by 479 and a
        // portrait one is 479 by 634.
        if (isLandscape) {
            finalCardBitmap = Bitmap.createBitmap(w, h, ImageUtils.BITMAP_CONFIG);
        } else {
            finalCardBitmap = Bitmap.createBitmap(h, w, ImageUtils.BITMAP_CONFIG);
        }

        Canvas drawCanvas = new Canvas(finalCardBitmap);
        final Paint paint = new Paint();
        // An opaque white base, so any area not covered by photos or border comes out white in the
        // JPEG.
        paint.setColor(0xffffffff);
        paint.setStyle(Paint.Style.FILL);
        drawCanvas.drawPaint(paint);

        // Draw cut out images
        drawCanvas.save();
        drawViewportsToCanvas(w, h, drawCanvas);
        drawCanvas.restore();

        // Draw border
        InputStream borderStream = ImageUtils.openImageStream(context, getBorderImagePath());
        // The stream is closed in finally even when decoding the border throws. A null stream
        // skips the border entirely.
        try {
            drawBorder(borderStream, drawCanvas);
        } finally {
            if (borderStream != null) {
                borderStream.close();
            }
        }

        // Draw captions
        drawCaptions(drawCanvas);

        // Draw stickers

        int maxStWidth = isLandscape ? Math.max(w, h) : Math.min(w, h);
        // These equal the canvas size in both orientations: landscape gets w by h and portrait
        // gets h by w. Stickers are therefore laid out against the real canvas.
        int maxStHeight = isLandscape ? Math.min(w, h) : Math.max(w, h);

        drawStickersToCanvasNew(maxStWidth, maxStHeight, drawCanvas);

        // Trims getBleedCropSize pixels from every edge. Thumb example with a 7 px crop: 634 by
        // 479 becomes 620 by 465 in landscape, and 479 by 634 becomes 465 by 620 in portrait.
        if (getBleedCropSize() != 0){
            // crop bitmap
            int cropWidth = isLandscape ? w - ( 2 * getBleedCropSize()): h - (2 * getBleedCropSize());
            int cropHeight = isLandscape ? h - ( 2 * getBleedCropSize()) : w - (2 * getBleedCropSize());
            finalCardBitmap = Bitmap.createBitmap(finalCardBitmap, getBleedCropSize(), getBleedCropSize(), cropWidth, cropHeight);
        }

        // Portrait cards are drawn upright and then rotated by -90 degrees, so the saved file is
        // always landscape-shaped; for example, 465 by 620 becomes 620 by 465.
        if (!isLandscape){
            Matrix matrix = new Matrix();
            matrix.postRotate(-90);
            finalCardBitmap = Bitmap.createBitmap(finalCardBitmap, 0, 0, finalCardBitmap.getWidth(), finalCardBitmap.getHeight(), matrix, true);
        }

        Uri result = null;
        if (finalCardBitmap != null) {
            result = FileStorageUtils.createAndSaveJPGFromBitmapAsUri(context, finalCardBitmap, getFileName());
            finalCardBitmap.recycle();
        }

        System.gc();

        return result;
    }

    /**
     * Draw the border image to the canvas
     * @param imageStream The stream of the border image from the file
     * @param canvas The canvas to draw the border on
     * @throws IOException Error opening image stream from file
     */
    private void drawBorder(final InputStream imageStream, final Canvas canvas) throws IOException {
        if (imageStream == null) {
            return;
        }

        // The tile count comes from the subclass, and the tile size is that canvas side divided by
        // the count. Full renderer example: a 1725 by 1304 landscape canvas gives 17 columns of
        // 101 px and 2 rows of 652 px. A count of zero would divide by zero.
        final int xLoopSize = getWidthLoopSize();
        final int yLoopSize = getHeightLoopSize();
        final int xLoopWidth = (isLandscape ? getWidth() : getHeight()) / xLoopSize;
        final int yLoopHeight = (isLandscape ? getHeight() : getWidth()) / yLoopSize;

        drawLoops(imageStream, canvas, xLoopSize, yLoopSize, xLoopWidth, yLoopHeight);
    }

    /**
     * Each card caption is matched to the template slot with the same index, and its optional
     * background image is drawn before its text. Captions without a slot are skipped, and nothing
     * at all is drawn when every caption text is empty.
     */
    private void drawCaptions(Canvas drawCanvas) {
        if (!hasCaptions(greetingCard)) {
            return;
        }

        // Keyed by template index so that each card caption finds its slot directly. If two
        // template captions share an index, the later one wins.
        SparseArray<CaptionTemplate> captionSparseArray = new SparseArray<>();

        for (CaptionTemplate captionTemplate : template.getCaptions()) {
            captionSparseArray.put(captionTemplate.getIndex(), captionTemplate);
        }

        for (GreetingCard.GCText caption : greetingCard.getCaptions()) {
            CaptionTemplate captionTemplate = captionSparseArray.get(caption.getIndex());
            if (captionTemplate == null) {
                continue;
            }

            if (captionTemplate.isImageRequired()) {
                drawCaptionBackground(drawCanvas, captionTemplate.getImageViewport());
            }

            drawCaptionText(drawCanvas, captionTemplate, caption.getText());
        }
    }

    /**
     * Stretches the caption image over the first viewport of the current orientation. Top and
     * bottom are raised by the bleed crop size; the sides are not. Example: top 0.8 on a 1304 px
     * tall canvas with a 12 px crop lands at 1031. An undecodable file yields null from
     * decodeFile, and the background is then skipped.
     */
    private void drawCaptionBackground(Canvas canvas, ViewportGroup viewportGroup) {
        ViewportSpec viewport = isLandscape ? viewportGroup.getLandscape().get(0) : viewportGroup.getPortrait().get(0);
        Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(getCaptionImagePath());

        if (bitmap == null) {
            return;
        }

        int cWidth = isLandscape ? getWidth() : getHeight();
        int cHeight = isLandscape ? getHeight() : getWidth();

        Rect source = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Rect dest = new Rect((int) (viewport.getLeft() * cWidth), (int) (viewport.getTop() * cHeight - getBleedCropSize()),
                (int) (viewport.getRight() * cWidth), (int) (viewport.getBottom() * cHeight - getBleedCropSize()));

        canvas.drawBitmap(bitmap, source, dest, null);
    }

    /**
     * Lays text out in an offscreen TextView measured and laid out to exactly the viewport size
     * and centred, then copies its drawing cache onto the canvas at the viewport corner. The font
     * size in pixels is the template size times the subclass multiplier, so 12 becomes 48 px in
     * the full render and 24 px in the thumb.
     */
    private void drawCaptionText(Canvas canvas, CaptionTemplate captionTemplate, String text) {
        ViewportGroup textViewportGroup = captionTemplate.getTextViewport();

        // A slot without a text viewport throws here, which aborts the whole render.
        if (textViewportGroup == null) {
            throw new IllegalStateException("Text ViewportGroup is required");
        }

        ViewportSpec textViewport = isLandscape ? textViewportGroup.getLandscape().get(0) : textViewportGroup.getPortrait().get(0);

        int textColor = TNColorUtils.parseColor(captionTemplate.getTextColor());

        int cWidth = isLandscape ? getWidth() : getHeight();
        int cHeight = isLandscape ? getHeight() : getWidth();

        int x = (int) (textViewport.getLeft() * cWidth);
        int y = (int) (textViewport.getTop() * cHeight - getBleedCropSize());
        int w = (int) ((textViewport.getRight() - textViewport.getLeft()) * cWidth);
        // Here right and bottom are edges, so the size is right minus left; the photo viewport
        // rects below use them as extents instead.
        int h = (int) ((textViewport.getBottom() - textViewport.getTop()) * cHeight);

        TextView tv = new TextView(context);
        tv.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        tv.layout(0, 0, w, h);
        tv.setGravity(Gravity.CENTER);
        tv.setBackground(null);
        tv.setIncludeFontPadding(false);

        tv.setTypeface(getTypeFace(captionTemplate.getFontName()));
        tv.setTextColor(textColor);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, captionTemplate.getTextSize() * getCaptionTextSizeMultiplier());
        tv.setText(text);

        tv.setDrawingCacheEnabled(true);
        // When no cache bitmap is produced, the text is left out.
        Bitmap bitmap = tv.getDrawingCache();
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, x, y, null);
        }
    }

    private Typeface getTypeFace(String fontName) {
        FontManager fontManager = FontManager.get();
        return fontManager.getTypeface(fontName);
    }

    /**
     * True when at least one caption has non-empty text; an empty caption list gives false.
     */
    private boolean hasCaptions(GreetingCard greetingCard){
        for (GreetingCard.GCText text : greetingCard.getCaptions()){
            if (!StringUtils.isEmpty(text.getText())){
                return true;
            }
        }
        return false;
    }

    /**
     * Cuts the border image into the same grid as the canvas and scales each source cell into its
     * canvas cell. Only one cell is decoded at a time, and each is recycled right after drawing.
     */
    private void drawLoops(final InputStream imageStream, final Canvas canvas, final int xLoopSize,
            final int yLoopSize, final int xLoopWidth, final int yLoopHeight) throws IOException {
        final BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(imageStream, true);

        // Integer division is used here too, so any remainder columns or rows at the right and
        // bottom of the border image fall outside every cell.
        final int widthLoopSize = decoder.getWidth() / xLoopSize;
        final int heightLoopSize = decoder.getHeight() / yLoopSize;

        for (int x = 0; x < xLoopSize; x++) {
            for (int y = 0; y < yLoopSize; y++) {
                // In the last row the source, decode and destination heights are each one pixel
                // shorter.
                final Rect source = new Rect(0, 0, widthLoopSize, y == yLoopSize - 1 ? heightLoopSize - 1 : heightLoopSize);
                final Rect borderDecodeRect = new Rect(
                        widthLoopSize * x,
                        heightLoopSize * y,
                        widthLoopSize * (x + 1),
                        y == yLoopSize - 1 ? heightLoopSize * (y + 1) - 1 : heightLoopSize * (y + 1));
                final Rect dest = new Rect(xLoopWidth * x, yLoopHeight * y, xLoopWidth * (x + 1),
                        y == yLoopSize - 1 ? yLoopHeight * (y + 1) - 1 : yLoopHeight * (y + 1));

                final Bitmap partialBitmap = decoder.decodeRegion(borderDecodeRect, new BitmapFactory.Options());

                canvas.drawBitmap(partialBitmap, source, dest, null);
                partialBitmap.recycle();
            }
        }
        decoder.recycle();
    }

    /**
     * Builds one sticker per card image, sized to the canvas, then restores its saved position,
     * scale and rotation and draws it. A failure in addEntity is logged at debug level, and the
     * sticker is still drawn.
     */
    private void drawStickersToCanvasNew(int width, int height, Canvas canvas) {

        for (TNImage tnImage : greetingCard.getStickers()) {
            Bitmap stickerBitmap = BitmapFactoryInstrumentation.decodeFile(tnImage.getPath());

            ImageSticker sticker  = new ImageSticker(tnImage.getUuid(), stickerBitmap,
                    tnImage.getMatrix(),
                    width,
                    height,
                    tnImage.getTextStickerData(),
                    null);


            sticker.getLayer().setX(tnImage.getStickerPoint().x);
            sticker.getLayer().setY(tnImage.getStickerPoint().y);
            sticker.getLayer().setScale(tnImage.getStickerScale());

            sticker.init();
            try {
                addEntity(sticker, width, height);
            } catch (Exception e){
                Timber.d("Exception in stickers: " + e.getLocalizedMessage());
            }
            sticker.draw(canvas, null);
        }
    }

    /**
     * Re-fits the sticker scale to the component size, then reads the rotation from the sticker
     * matrix, where index 0 is the x scale and index 1 the x skew. A matrix rotated by 30 degrees
     * holds cos 30 and -sin 30; atan2 gives -30, and the negation gives the layer 30. The work is
     * done on a copy of the matrix, and a null sticker is ignored.
     */
    public void addEntity(@Nullable Sticker sticker, int componentWidth, int componentHeight) {
        if (sticker != null) {
            sticker.recalculateHolyScale(componentWidth,componentHeight);
            //correct rotation for flipped view
            Matrix m = new Matrix();
            m.set(sticker.getMatrix());
            float[] values = new float[9];
            m.getValues(values);
            int angle = (int) Math.round(- Math.atan2(values[1], values[0]) * (180 / Math.PI));
            if (angle != 0 ){
                m.preRotate(-angle);
                m.getValues(values);
            }
            sticker.getLayer().setRotationInDegrees(angle);
        }
    }

    /**
     * For each template viewport of the current orientation, picks the card image whose position
     * equals the viewport index, renders it, applies its filter and draws it into the viewport
     * rect.
     */
    private void drawViewportsToCanvas(int width, int height, Canvas canvas) throws Exception {

        List<ViewportSpec> viewports = isLandscape ?
                template.getViewportGroup().getLandscape() :
                template.getViewportGroup().getPortrait();

        Bitmap finalBitmap = null;
        for (int ii=0; ii < viewports.size(); ii++) {

            final ViewportSpec currentViewport = viewports.get(ii);

            // If several images share one position the last one wins; if none matches, null is
            // passed on to renderViewport.
            TNImage image = null;
            for(TNImage tnImage : greetingCard.getImages()) {
                if (tnImage.getImagePosition() == ii) {
                    image = tnImage;
                }
            }

            final Rect source = getSourceRect(width, height, currentViewport);

            final Rect dest = getDestinationRect(width, height, currentViewport);

            if (isLandscape) {
                // The rendered bitmap is requested at right by bottom of the canvas, which is the
                // size of the source rect, so it is drawn at roughly 1:1.
                finalBitmap = renderViewport(image, currentViewport.getRight() * width,
                        currentViewport.getBottom() * height);
            } else {
                finalBitmap = renderViewport(image, currentViewport.getRight() * height,
                        currentViewport.getBottom() * width);
            }

            // apply filter
            if(finalBitmap != null){
                canvas.drawBitmap(applyFilter(image, finalBitmap), source, dest, null);
            }

        }

        if (finalBitmap != null) {
            finalBitmap.recycle();
        }
        System.gc();

    }

    /**
     * Places the viewport at left and top in canvas pixels, with right and bottom treated as width
     * and height fractions. Example on a 1725 px wide landscape canvas: left 0.1 and right 0.5
     * span x from 172 to 1035. Portrait uses the swapped canvas sides.
     */
    @NonNull
    private Rect getDestinationRect(int width, int height, ViewportSpec currentViewport) {
        Rect dest;
        if (isLandscape) {
            dest = new Rect(
                    (int) (currentViewport.getLeft() * width),
                    (int) (currentViewport.getTop() * height),
                    (int) ((currentViewport.getLeft() * width) +
                            (currentViewport.getRight() * width)),
                    (int) ((currentViewport.getTop() * height) +
                            currentViewport.getBottom() * height));
        } else {
            dest = new Rect(
                    (int) (currentViewport.getLeft() * height),
                    (int) (currentViewport.getTop() * width),
                    (int) ((currentViewport.getLeft() * height) +
                            (currentViewport.getRight() * height)),
                    (int) ((currentViewport.getTop() * width) +
                            (currentViewport.getBottom() * width)));
        }
        return dest;
    }

    /**
     * Takes the top-left region of the rendered bitmap, the same size as the destination rect.
     */
    @NonNull
    private Rect getSourceRect(int width, int height, ViewportSpec currentViewport) {
        final Rect source;
        if (isLandscape) {
            source = new Rect(
                    0,
                    0,
                    (int) (currentViewport.getRight() * width),
                    (int) (currentViewport.getBottom() * height));
        } else {
            source = new Rect(
                    0,
                    0,
                    (int) (currentViewport.getRight() * height),
                    (int) (currentViewport.getBottom() * width));
        }
        return source;
    }

    /**
     * Returns the bitmap unchanged when there is no image, the filter handle is empty, or the
     * handle is NORMAL. Otherwise it returns the filter provider's result for that handle.
     */
    private Bitmap applyFilter(TNImage tnImage, Bitmap bitmap) {
        if (tnImage != null) {
            if (!StringUtils.isEmpty(tnImage.getPhotoFilterHandle()) &&
                    !tnImage.getPhotoFilterHandle().equals("NORMAL")) {
                GPUImage mGPUImage = new GPUImage(context);
                mGPUImage.setImage(bitmap);
                return tnPhotoFilterProvider.setTnPhotoFilterByHandleOnBitmap(bitmap, tnImage.getPhotoFilterHandle());
            }
        }
        return bitmap;
    }

    /**
     * Name under which the final JPEG is saved.
     */
    public abstract String getFileName();
    /**
     * Image tiled over the photos. When no stream can be opened for it, the border is skipped.
     */
    public abstract String getBorderImagePath();
    /**
     * Image stretched behind captions whose template slot requires one.
     */
    public abstract String getCaptionImagePath();

    /**
     * Get the amount that the rendered image needs to be translated to account for the bleed area
     */
    public abstract int getBleedTranslation();

    /**
     *
     * @return width of the card including the bleed edges
     */
    public abstract int getWidth();

    /**
     *
     * @return height of the card including the bleed edges
     */
    public abstract int getHeight();

    public abstract int getNoBleedWidth();
    public abstract int getNoBleedHeight();
    /**
     * Pixels cut from each edge after drawing, also subtracted from caption tops. Zero skips the
     * crop.
     */
    public abstract int getBleedCropSize();

    /**
     * How much to multiply captions text size because of different cards sizes
     */
    public abstract int getCaptionTextSizeMultiplier();

    /**
     * How many times do we draw the left/right image (used to loop image and not get visible scale)
     */
    public abstract int getWidthLoopSize();
    /**
     * Row count of the border grid. Together with the column count it divides both the canvas and
     * the border image, so neither count may be zero.
     */
    public abstract int getHeightLoopSize();

}
