/*
 * A collage editor: a centred container holds one TNViewPort for each rectangle that
 * TNCollageFactory gives for the template's collage, and a FlowWebView is layered above them to
 * draw the template and its captions. reloadLayout or requestLayout must run first, since they set
 * the template, size and orientation and create the web view that the caption, overlay and render
 * methods use. Touches are intercepted here and forwarded by hand to the viewport under the
 * finger, or reported to the caption listener when released below the image area. render draws
 * every viewport's bitmap, an optional caption strip and an optional frame onto a fixed-size
 * bitmap and saves it as a JPEG. A single reused selection view is placed over whichever viewport
 * asks for it.
 */
package com.jalmevel.android.views.imageManipulation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.support.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.templates.Template;
import com.jalmevel.android.repositories.Callback;
import com.jalmevel.android.utils.FileStorageUtils;
import com.jalmevel.android.utils.ImageUtils;
import com.jalmevel.android.utils.RunOn;
import com.jalmevel.android.utils.TNCollageFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the overlay display so that each viewport, given this object through
 * setOverlayCallback, can ask for the selection overlay to be shown or hidden.
 */
public class GCImageEditor extends RelativeLayout implements TNViewPort.TNViewPortOverlayDisplay {
    /**
     * Fired from onInterceptTouchEvent on a release below the image area, and only once at least
     * one image has been added.
     */
    public interface WebViewAddCaptionListener {
        void onCaptionClick();
    }

    private Context context;

    /**
     * template is assigned only by the layout methods, so calling this earlier throws a
     * NullPointerException.
     */
    public String getTemplateUUID() {
        return template.getUuid();
    }

    public RelativeLayout getRotatingContainer() {
        return rotatingContainer;
    }

    public FlowWebView getWebView() {
        return webView;
    }

    private RelativeLayout rotatingContainer;
    private FlowWebView webView;
    private TNViewPort.TNViewPortClicked viewPortClickListener;
    private WebViewAddCaptionListener addCaptionListener;
    private Template template;
    /**
     * Ordered like the collage rectangles: index i holds the viewport whose getPosition() is i,
     * while the ViewPortImageInfo lists use position i + 1.
     */
    private List<TNViewPort> viewPorts;
    private boolean isLandscape = true;
    /**
     * width and height are the pixel size of rotatingContainer and the web view; every viewport
     * rectangle is a fraction of them.
     */
    private int width;
    private int height;
    /**
     * Set only by setCaptionVisible; render reads it to decide whether to paint the caption strip.
     */
    private boolean hasCaption;

    private boolean shouldBlockTouches = false;

    /**
     * lastAssociatedViewPort is kept after hideOverlay so that reloadLayout can re-mark the
     * viewport at the same position.
     */
    private View overlaySelectionView;
    private TNViewPort lastAssociatedViewPort;


    public GCImageEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Creates the list up front so the counting and info methods work before any layout call.
        if (viewPorts == null) {
            viewPorts = new ArrayList<>();
        }

        setEnabled(false);
        setFocusable(false);
        setClickable(false);


    }

    /**
     * Existing viewports get the new callback here and addViewPort hands it to later ones, so
     * calling this before or after a layout call gives the same result.
     */
    public void setCallback(TNViewPort.TNViewPortClicked callback) {
        viewPortClickListener = callback;
        if (viewPorts != null) {
            for (TNViewPort vp : viewPorts)
                vp.setCallback(this.viewPortClickListener);
        }
    }

    public void setAddCaptionListener(WebViewAddCaptionListener listener) {
        this.addCaptionListener = listener;
    }

    /**
     * Returns null when no viewports exist yet.
     */
    public TNViewPort getFirstViewPort() {
        return (viewPorts == null || viewPorts.size() == 0 ? null : viewPorts.get(0));
    }

    /**
     * Reports only viewports that hold an image, with 1-based positions: for three viewports where
     * only the first and third have images, the list holds positions 1 and 3.
     */
    public List<TNViewPort.ViewPortImageInfo> getViewPortInfo() {
        List<TNViewPort.ViewPortImageInfo> imageInfo;

        if (viewPorts == null) {
            imageInfo = null;
        } else {
            imageInfo = new ArrayList<>();
            int size = viewPorts.size();
            for (int i = 0; i < size; i++) {
                TNViewPort vp = viewPorts.get(i);
                if (vp != null && vp.hasImage()) {
                    TNViewPort.ViewPortImageInfo currentInfo = vp.getImageInfo();
                    currentInfo.position = i + 1;
                    imageInfo.add(currentInfo);
                }
            }
        }
        return imageInfo;
    }

    public void setBlockTouches(boolean block) {
        this.shouldBlockTouches = block;
    }

    /**
     * Returns -1 as a sentinel when the list is null; otherwise viewports minus images, e.g. 4
     * viewports with 3 images gives 1.
     */
    public int getNumberOfMissingImages() {
        int count = -1;
        if (viewPorts == null)
            count = -1;
        else {
            int imagesPresent = 0;
            for (TNViewPort vp : viewPorts) {
                imagesPresent += vp.hasImage() ? 1 : 0;
            }
            count = viewPorts.size() - imagesPresent;
        }
        return count;
    }

    public int getNumberOfImagesAdded() {
        int count = 0;
        if (viewPorts != null) {
            for (TNViewPort vp : viewPorts)
                count += vp.hasImage() ? 1 : 0;
        }
        return count;
    }

    /**
     * Rebuilds the editor while reusing the container and web view, restoring each viewport's
     * image from info by its 1-based position; captions must not be null.
     */
    public void reloadLayout(final Template template,
                             boolean isLandscape,
                             int width,
                             int height,
                             List<TNViewPort.ViewPortImageInfo> info,
                             @NonNull final List<String> captions) {
        this.template = template;

        int white = ContextCompat.getColor(context, R.color.white);
        this.setBackgroundColor(white);

        this.width = width;
        this.height = height;
        this.isLandscape = isLandscape;
        // Read before hideOverlay runs, because hideOverlay sets the overlay to GONE and the check
        // would then be false.
        boolean takeCareOfOverlay = (overlaySelectionView != null && overlaySelectionView.getVisibility() == View.VISIBLE);

        if (takeCareOfOverlay)
            hideOverlay();

        // The first call creates and adds the centred container; later calls only resize it to the
        // new width and height.
        if (rotatingContainer == null) {
            rotatingContainer = new RelativeLayout(context);
            RelativeLayout.LayoutParams params = new LayoutParams(this.width, this.height);
            // -1 is RelativeLayout.TRUE, switching the centring rule on.
            params.addRule(CENTER_IN_PARENT, -1);
            rotatingContainer.setLayoutParams(params);
            addView(rotatingContainer);

        } else {
            LayoutParams params = (LayoutParams) rotatingContainer.getLayoutParams();
            params.width = this.width;
            params.height = this.height;
            params.addRule(CENTER_IN_PARENT, -1);
            rotatingContainer.setLayoutParams(params);
        }

        //webview is rendering template and captions

        if (webView != null) {
            // The web view is removed here and added back after the viewports are rebuilt, so it
            // stays the last child and is drawn above the container.
            removeView(webView);
        }

        // createViewPorts reads template, width, height and isLandscape, so those fields must be
        // assigned before this call.
        createViewPorts(info);

        if (webView == null) {
            webView = new FlowWebView(context, this.width, this.height);
        } else {
            webView.updateWebViewDimens(this.width, this.height);
        }

        this.addView(webView);

        // Loading is deferred 200 ms on the main thread, so captions are not yet shown when this
        // method returns.
        RunOn.mainThreadDelayed(() -> {
            FlowWebViewOptions options =
                    FlowWebViewOptions.newBuilder()
                            .template(template)
                            .captions(captions)
                            .isLandscape(isLandscape)
                            .isRender(false)
                            .build();
            webView.load(options);
        }, 200);

        // The overlay itself stays hidden; only the rebuilt viewport with the same zero-based
        // position gets its selected drawable again.
        if (takeCareOfOverlay && lastAssociatedViewPort != null) {
            int position = lastAssociatedViewPort.getPosition();
            for (TNViewPort vp : viewPorts) {
                if (vp.getPosition() == position) {
                    vp.setSelectedDrawable();
                    break;
                }
            }
        }
    }

    /**
     * Unlike reloadLayout, this creates a new container and a new web view each time, creates
     * empty viewports, and loads the web view at once with two empty caption lines.
     */
    public void requestLayout(Template template, boolean isLandscape, int width, int height) {
        this.template = template;

        int white = ContextCompat.getColor(context, R.color.white);
        this.setBackgroundColor(white);

        this.width = width;
        this.height = height;

        this.isLandscape = isLandscape;

        rotatingContainer = new RelativeLayout(context);
        RelativeLayout.LayoutParams params = new LayoutParams(this.width, this.height);
        params.addRule(CENTER_IN_PARENT, -1);
        rotatingContainer.setLayoutParams(params);
        addView(rotatingContainer);

        //webview is rendering template and captions

        if (webView != null) {
            removeView(webView);
        }

        createViewPorts(null);

        webView = new FlowWebView(context, this.width, this.height);
        this.addView(webView);

        // Two entries match the two caption lines that setCaption writes.
        List<String> captions = new ArrayList<>();
        captions.add("");
        captions.add("");

        FlowWebViewOptions options =
                FlowWebViewOptions.newBuilder()
                        .template(template)
                        .captions(captions)
                        .isLandscape(isLandscape)
                        .isRender(false)
                        .build();
        webView.load(options);
    }

    /**
     * Matches the 1-based position used by getViewPortInfo; returns null for a null list or when
     * no entry matches, and addViewPort then leaves that viewport empty.
     */
    private TNViewPort.ViewPortImageInfo getViewPortInfoAt(List<TNViewPort.ViewPortImageInfo> list, int position) {
        if (list != null) {
            for (TNViewPort.ViewPortImageInfo info : list) {
                if (info.position == position) {
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * Detaches the old viewports from their parent before clearing the list, then adds one
     * viewport per collage rectangle, passing index i as the position and looking up saved info
     * under i + 1.
     */
    private void createViewPorts(List<TNViewPort.ViewPortImageInfo> info) {

        if (viewPorts == null) {
            viewPorts = new ArrayList<>();
        } else {
            for (TNViewPort vp : viewPorts) {
                if (vp.getParent() != null) {
                    ((RelativeLayout) vp.getParent()).removeView(vp);
                }
            }
        }

        viewPorts.clear();

        // Needs a non-null template.
        List<RectF> vpData = TNCollageFactory.getViewPortData(template.getCollage(), isLandscape);
        for (int i = 0; i < vpData.size(); i++) {
            RectF rectf = vpData.get(i);
            addViewPort(rectf, getViewPortInfoAt(info, i + 1), i);
        }
    }

    /**
     * Same rebuild as createViewPorts, but passes no info, so every image is dropped.
     */
    public void clearViewPorts() {
        if (viewPorts == null) {
            viewPorts = new ArrayList<>();
        } else {
            for (TNViewPort vp : viewPorts) {
                if (vp.getParent() != null) {
                    ((RelativeLayout) vp.getParent()).removeView(vp);
                }
            }
        }

        viewPorts.clear();

        List<RectF> vpData = TNCollageFactory.getViewPortData(template.getCollage(), isLandscape);
        for (int i = 0; i < vpData.size(); i++) {
            RectF rectf = vpData.get(i);
            addViewPort(rectf, null, i);
        }
    }

    /**
     * In ratios, left and top are offsets while right and bottom are width and height fractions,
     * not edges: with width 1000 and ratios (0.5, 0, 0.5, 1) the viewport is 500 pixels wide at
     * left margin 500.
     */
    private void addViewPort(final RectF ratios,
                             final TNViewPort.ViewPortImageInfo viewPortInfo,
                             final int position) {
        int width = (int) ((float) this.width * ratios.right);
        int height = (int) ((float) this.height * ratios.bottom);

        int left = (int) ((float) this.width * ratios.left);
        int top = (int) ((float) this.height * ratios.top);

        RelativeLayout.LayoutParams params = new LayoutParams(width, height);
        params.setMargins(left, top, 0, 0);

        TNViewPort viewPort = new TNViewPort(context, null);
        viewPort.setLayoutParams(params);
        viewPort.setAttributes(width, height, ratios);
        viewPort.setPosition(position);
        viewPort.setOverlayCallback(this);

        // A saved non-identity matrix restores the full image state; an identity or missing matrix
        // with a uri reloads just the image through setImageUri.
        if ((viewPortInfo != null) && (viewPortInfo.matrix != null) && (!viewPortInfo.matrix.equals(new Matrix())) && viewPortInfo.uri != null) {
            viewPort.setImageInfo(viewPortInfo);
        } else if (viewPortInfo != null && viewPortInfo.uri != null) {

            viewPort.setImageUri(viewPortInfo.uri, viewPortInfo.gaName);
        }

        viewPorts.add(viewPort);
        // Viewports live in rotatingContainer, so their left and top are relative to it, not to
        // this layout.
        rotatingContainer.addView(viewPort);

        if (viewPortClickListener != null) {
            viewPort.setCallback(viewPortClickListener);
        }
    }

    /**
     * Matches by position rather than identity, so a viewport object from before a reload still
     * finds its replacement.
     */
    public void setImageUri(Uri imageURI, TNViewPort vport, String gaName) {
        if (viewPorts != null && vport != null) {
            for (TNViewPort vp : viewPorts) {
                if (vport.getPosition() == vp.getPosition()) {
                    vp.setImageUri(imageURI, gaName);
                    break;
                }
            }
        }
    }

    /**
     * True for the no-border viewport group or for collage 1 or 7; render then enlarges those
     * viewports' destination rectangles.
     */
    private boolean isBleedRequiredTemplate(Template template) {

        boolean isNoBorderTemplate = template.getViewportGroupUuid() != null && template.getViewportGroupUuid().equals("TN-VP-NO-BORDER");
        boolean isClassic3vpTemplate = false;
        if (!isNoBorderTemplate) {
            switch (template.getCollage()) {
                case 1:
                case 7:
                    isClassic3vpTemplate = true;
                    break;
            }
        }
        return isNoBorderTemplate || isClassic3vpTemplate;
    }

    /**
     * Returns the saved JPEG's uri, or null when an OutOfMemoryError or IllegalStateException is
     * caught. Full size uses a 2127 x 1607 canvas with a 2079 x 1559 content area shifted by 24,
     * so 24 + 2079 + 24 = 2127 and 24 + 1559 + 24 = 1607; thumbnails fill 620 x 465 with no
     * margin.
     */
    public Uri render(String fileName, int productType, boolean isThumb, Uri frame) {

        int finalWidthToUse = isThumb ? 620 : 2127;
        int finalHeightToUse = isThumb ? 465 : 1607;
        int widthToUse = isThumb ? 620 : 2079;
        int heightToUse = isThumb ? 465 : 1559;
        Uri imageURI = null;

        try {
            Bitmap finalBitmap;
            if (isLandscape) {
                finalBitmap = Bitmap.createBitmap(finalWidthToUse, finalHeightToUse, ImageUtils.BITMAP_CONFIG);
            } else {
                // Portrait draws on a canvas with swapped sides; it is rotated back near the end.
                finalBitmap = Bitmap.createBitmap(finalHeightToUse, finalWidthToUse, ImageUtils.BITMAP_CONFIG);
            }

            Canvas finalCanvas = new Canvas(finalBitmap);

            Paint paint = new Paint();
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.FILL);
            finalCanvas.drawPaint(paint);

            if (!isThumb) {
                finalCanvas.save();
                // Shifts the viewports into the content area; restore comes after the loop, so the
                // caption strip and frame use full-canvas coordinates.
                finalCanvas.translate(24, 24);
            }

            Bitmap currentViewPort = null;
            for (TNViewPort vp : viewPorts) {
                Rect src, dst;
                RectF ratios = vp.getRenderingAttributes();
                // For bleed templates at full size, each destination grows by 25 on every side:
                // ratios (0, 0, 0.5, 1) in landscape give (-25, -25, 1064, 1584) instead of (0, 0,
                // 1039, 1559).
                int NO_BORDER_BLEED_DIFF = 25;
                final boolean isBleedRequiredTemplate = isBleedRequiredTemplate(template);
                if (isLandscape) {
                    currentViewPort = vp.render(widthToUse * ratios.right, heightToUse * ratios.bottom);
                    src = new Rect(0, 0, (int) (widthToUse * ratios.right), (int) (heightToUse * ratios.bottom));
                    if (!isThumb && isBleedRequiredTemplate) {
                        dst = new Rect((int) (widthToUse * ratios.left) - NO_BORDER_BLEED_DIFF,
                                (int) (heightToUse * ratios.top) - NO_BORDER_BLEED_DIFF,
                                (int) (widthToUse * ratios.left + widthToUse * ratios.right) + NO_BORDER_BLEED_DIFF,
                                (int) (heightToUse * ratios.top + heightToUse * ratios.bottom) + NO_BORDER_BLEED_DIFF);
                    } else {
                        dst = new Rect((int) (widthToUse * ratios.left), (int) (heightToUse * ratios.top),
                                (int) (widthToUse * ratios.left + widthToUse * ratios.right),
                                (int) (heightToUse * ratios.top + heightToUse * ratios.bottom));
                    }
                } else {
                    // Portrait swaps which content side each ratio scales, matching the swapped
                    // canvas.
                    currentViewPort = vp.render(heightToUse * ratios.right, widthToUse * ratios.bottom);
                    src = new Rect(0, 0, (int) (heightToUse * ratios.right), (int) (widthToUse * ratios.bottom));
                    if (!isThumb && isBleedRequiredTemplate) {
                        dst = new Rect((int) (heightToUse * ratios.left) - NO_BORDER_BLEED_DIFF,
                                (int) (widthToUse * ratios.top) - NO_BORDER_BLEED_DIFF,
                                (int) (heightToUse * ratios.left + heightToUse * ratios.right) + NO_BORDER_BLEED_DIFF,
                                (int) (widthToUse * ratios.top + widthToUse * ratios.bottom) + NO_BORDER_BLEED_DIFF);
                    } else {
                        dst = new Rect((int) (heightToUse * ratios.left), (int) (widthToUse * ratios.top),
                                (int) (heightToUse * ratios.left + heightToUse * ratios.right),
                                (int) (widthToUse * ratios.top + widthToUse * ratios.bottom));
                    }
                }
                // A viewport whose render returns null is skipped, leaving the white fill.
                if (currentViewPort != null) {
                    finalCanvas.drawBitmap(currentViewPort, src, dst, null);
                }
            }

            if (currentViewPort != null) {
                currentViewPort.recycle();
            }

            System.gc();

            if (!isThumb) {
                finalCanvas.restore();
            }

            // The caption strip is painted only for these two fixed template ids, and only at full
            // size.
            boolean isFullScreenClassicTemplate = template.getUuid().equals("4e51acba-937f-4cf1-bb8e-f88033bf2597") || template.getUuid().equals("TN-2016-XMAS-0");


            if (hasCaption && isFullScreenClassicTemplate && !isThumb) {
                // The paint is still the white fill, so this blanks the bottom 162 pixels; in
                // landscape the strip runs from 1607 - 162 = 1445 to 1607.
                int captionImgHeight = 162;

                int top = isLandscape ? (finalHeightToUse - captionImgHeight) : (finalWidthToUse - captionImgHeight);
                int width = isLandscape ? finalWidthToUse : finalHeightToUse;
                int height = isLandscape ? finalHeightToUse : finalWidthToUse;
                finalCanvas.drawRect(0, top, width, height, paint);
            }

            // The frame is drawn last, over the viewports and strip.
            if (frame != null) {
                InputStream is = ImageUtils.openImageStream(context, frame.toString());
                drawFrame(is, isThumb, finalCanvas);
            }

            // The portrait canvas (finalHeightToUse wide) is rotated by -90 degrees, so the saved
            // image has landscape proportions in both orientations.
            if (!isLandscape) {
                Matrix m = new Matrix();
                m.postRotate(-90);
                finalBitmap = Bitmap.createBitmap(finalBitmap, 0, 0, finalHeightToUse, finalWidthToUse, m, true);
            }


            if (finalBitmap != null) {
                imageURI = FileStorageUtils.createAndSaveJPGFromBitmapAsUri(ApplicationController.getAppContext(), finalBitmap, fileName);

                finalBitmap.recycle();

            }

            System.gc();

        } catch (OutOfMemoryError | IllegalStateException e) {
            e.printStackTrace();

            //notify the app that rendering failed.

            Intent intentPC = new Intent("com.jalmevel.android.render");
            intentPC.putExtra("success", false);

            LocalBroadcastManager.getInstance(ApplicationController.getAppContext())
                    .sendBroadcast(intentPC);

            return null;
        }

        return imageURI;
    }

    /**
     * Per-gesture touch state: vp is the viewport captured on ACTION_DOWN and cleared on
     * ACTION_UP; isViewPortEvent stops a release from counting as a caption click.
     */
    private boolean isViewPortEvent = false;
    private TNViewPort vp;

    /**
     * Returns true only while blocking, which keeps touches from the children; otherwise it
     * forwards events to the captured viewport itself and returns false.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (shouldBlockTouches) {
            return true;
        } else {
            float x = ev.getX();
            float y = ev.getY();
            // With no template the image area is the top 85 percent; a caption position of 0.2 on
            // a 1000-pixel view puts imageBottom at 800.
            float imagePart = 0.85f;
            if (template != null) {
                imagePart = (float) (1 - template.getCaptionPositionVertical());
            }
            float imageBottom = getHeight() * imagePart;

            // Once a viewport is captured, every event of the gesture goes to it, even below the
            // image area.
            if (y < imageBottom || vp != null) {

                isViewPortEvent = true;
                //pass the touch events to localized viewports

                if (vp != null && ev.getAction() != MotionEvent.ACTION_MOVE) {
                    ev.setLocation(ev.getX() - vp.getLeft(), ev.getY() - vp.getTop());
                    vp.dispatchTouchEvent(ev);
                }

                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN: {

                        // Takes the first viewport whose bounds contain the point; vp is reset on
                        // each miss, so it stays null when none matches.
                        if (vp == null) {
                            for (int i = 0; i < viewPorts.size(); i++) {
                                vp = viewPorts.get(i);
                                Rect r = new Rect(vp.getLeft(), vp.getTop(), vp.getRight(), vp.getBottom());
                                if (r.contains((int) x, (int) y)) {
                                    break;
                                } else {
                                    vp = null;
                                    continue;
                                }
                            }
                        }

                        if (vp != null) {
                            ev.setLocation(ev.getX() - vp.getLeft(), ev.getY() - vp.getTop());
                            vp.dispatchTouchEvent(ev);
                        }


                    }
                    break;

                    case MotionEvent.ACTION_MOVE: {
                        if (vp != null) {
                            ev.setLocation(ev.getX() - vp.getLeft(), ev.getY() - vp.getTop());
                            vp.dispatchTouchEvent(ev);
                        }

                    }

                    break;

                    case MotionEvent.ACTION_UP: {


                        // The flag is cleared only when a single pointer remains.
                        if (ev.getPointerCount() == 1) {

                            isViewPortEvent = false;
                        }
                        vp = null;

                    }

                    break;

                }

            } else {
                // A caption click needs a release below the image area, no viewport gesture in
                // progress, at least one image and a listener.
                if (y >= imageBottom && ev.getAction() == MotionEvent.ACTION_UP && !isViewPortEvent && getNumberOfImagesAdded() > 0 && addCaptionListener != null) {
                    addCaptionListener.onCaptionClick();
                }
            }

            return false;
        }
    }

    /**
     * Needs the web view, so a layout call must come first.
     */
    public void setCaptionVisible(final boolean isCaptionVisible) {
        webView.setCaptionVisible(isCaptionVisible);

        hasCaption = isCaptionVisible;
    }

    public void focusCaption() {
        webView.focusCaption();
    }

    public void blurCaption() {
        webView.blurCaption();
    }

    public void setCaption(String caption1, String caption2) {
        webView.setCaptionLine1(caption1);
        webView.setCaptionLine2(caption2);
    }

    /**
     * Does nothing before the web view exists, and then cb is never called.
     */
    public void getCaptions(Callback<List<String>> cb) {
        if (webView != null) {
            webView.getCaptions(cb);
        }
    }

    /**
     * Full-size landscape uses 3 x 22 chunks of 709 x 73 (2127/3, 1607/22); the last row is one
     * pixel shorter, ending at 1605. Each region is copied one-to-one to the same canvas
     * coordinates, so the frame image must be at least as large as the canvas.
     */
    private void drawFrame(InputStream is, boolean isThumb, Canvas finalCanvas) {
        // draw frame, decoded region by region to limit memory use
        if (is != null) {
            int loopX, loopY;
            BitmapRegionDecoder bitmapRegionDecoder = null;
            try {
                 loopX = isThumb ? (isLandscape ? 10 : 1) : (isLandscape ? 3 : 22);
                 loopY = isThumb ? (isLandscape ? 1 : 10) : (isLandscape ? 22 : 3);

                int chunkWidth;
                int chunkHeight;
                if (isThumb) {
                    chunkWidth = isLandscape ? 620 / loopX : 465 / loopX;
                    chunkHeight = isLandscape ? 465 / loopY : 620 / loopY;
                }
                else {
                    chunkWidth = isLandscape ? 2127 / loopX : 1607 / loopX;
                    chunkHeight = isLandscape ? 1607 / loopY : 2127 / loopY;
                }

                bitmapRegionDecoder = BitmapRegionDecoder.newInstance(is, true);
                Rect rect;
                for (int x = 0; x < loopX; x++) {
                    for (int y = 0; y < loopY; y++) {
                        rect = new Rect(chunkWidth * x, chunkHeight * y, chunkWidth * (x + 1), (y == loopY - 1) ? (y + 1) * chunkHeight - 1 : (y + 1) * chunkHeight);
                        Bitmap bitmap = bitmapRegionDecoder.decodeRegion(rect, new BitmapFactory.Options());

                        Rect source = new Rect(0, 0, chunkWidth, (y == loopY - 1) ? chunkHeight - 1 : chunkHeight);
                        Rect destinationRect = new Rect(chunkWidth * x, chunkHeight * y, chunkWidth * (x + 1), (y == loopY - 1) ? (y + 1) * chunkHeight - 1 : (y + 1) * chunkHeight);
                        finalCanvas.drawBitmap(bitmap, source, destinationRect, null);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                // Rethrown unchecked so that render's catch broadcasts the failure.
                throw new IllegalStateException(e);
            } finally {
                // Runs on every path, freeing the decoder and closing the stream.
                if (bitmapRegionDecoder != null) {
                    bitmapRegionDecoder.recycle();
                }
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * The overlay is added to this layout, not to rotatingContainer, using the viewport's size and
     * margins; its height shrinks by 25 when a caption is visible and the template is not
     * no-border. Needs template and the web view.
     */
    @Override
    public void showOverlay(TNViewPort vp) {
        this.lastAssociatedViewPort = vp;

        if (overlaySelectionView == null) {
            overlaySelectionView = new View(context);
            overlaySelectionView.setClickable(false);
            overlaySelectionView.setBackgroundResource(R.drawable.background_postcard_selected_with_overlay);
        }

        //detach from any previous parent
        if (overlaySelectionView.getParent() != null) {
            ((ViewGroup) overlaySelectionView.getParent()).removeView(overlaySelectionView);
        }

        RelativeLayout.LayoutParams vpParams = (LayoutParams) vp.getLayoutParams();

        boolean isNoBorderTemplate = template.getViewportGroupUuid() != null && template.getViewportGroupUuid().equals("TN-VP-NO-BORDER");
        RelativeLayout.LayoutParams params;

        if (webView.isCaptionVisible() && !isNoBorderTemplate) {
            params = new LayoutParams(vpParams.width, vpParams.height - 25);
        } else {
            params = new LayoutParams(vpParams.width, vpParams.height);
        }
        params.setMargins(vpParams.leftMargin, vpParams.topMargin, 0, 0);

        overlaySelectionView.setLayoutParams(params);
        addView(overlaySelectionView);

        overlaySelectionView.setVisibility(View.VISIBLE);
    }

    /**
     * Only detaches and hides; the view and lastAssociatedViewPort are kept for reuse.
     */
    @Override
    public void hideOverlay() {
        if (overlaySelectionView != null) {
            //detach from any previous parent
            if (overlaySelectionView.getParent() != null) {
                ((ViewGroup) overlaySelectionView.getParent()).removeView(overlaySelectionView);
            }
            overlaySelectionView.setVisibility(View.GONE);
        }
    }

}
