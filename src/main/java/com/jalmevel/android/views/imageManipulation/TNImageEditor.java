/*
 * Lays out a collage of TNViewPort children from fractional rectangles, routes touches to them,
 * tracks the selected one with an overlay view, and renders the whole collage to a JPEG file.
 * requestLayout or reloadLayout must run first: they record the pixel size, collage type,
 * orientation and template, create the centered mRotatingContainer, and call createViewPorts,
 * which builds one view port per rectangle from TNCollageFactory and restores saved image info by
 * 1-based position. getViewPortInfo produces that same 1-based info, so a save and reload round
 * trip matches images to slots by position. render draws each view port's bitmap onto a white
 * canvas, copies a frame image over it in small decoded tiles, and rotates portrait output before
 * saving. onInterceptTouchEvent sends a gesture to the view port hit on ACTION_DOWN until
 * ACTION_UP, but ignores touches that start in the bottom caption band.
 */
package com.jalmevel.android.views.imageManipulation;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.database.managers.TNTemplateManager;
import com.jalmevel.android.graphics.ImageConstants;
import com.jalmevel.android.objecttypes.TNCardTemplate;
import com.jalmevel.android.utils.FileStorageUtils;
import com.jalmevel.android.utils.ImageUtils;
import com.jalmevel.android.utils.TNCollageFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements TNViewPortOverlayDisplay because addViewPort registers this editor as every view
 * port's overlay callback, so view ports call showOverlay and hideOverlay here.
 */
public class TNImageEditor extends RelativeLayout implements TNViewPort.TNViewPortOverlayDisplay{
    
    /**
     * Pixel size of the collage area; addViewPort multiplies each view port's fractional rectangle
     * by these values.
     */
    private int mWidth;
    private int mHeight;
    /**
     * Template id; it selects the view port rectangles, the frame and caption resources, the frame
     * tiling sizes (above 6 or not), and the render path (below 32 or not).
     */
    private int mCollageType;
    /**
     * Kept so that view ports created later by createViewPorts receive the same click callback.
     */
    private TNViewPort.TNViewPortClicked mCallback;
    private List<TNViewPort> mViewPorts;
    /**
     * The view port last passed to showOverlay; reloadLayout uses its position to reselect the
     * matching rebuilt view port.
     */
    private TNViewPort mLastAssociatedViewPort;
    /**
     * Pixels added on every side of a view port's destination rect when bleed applies, e.g. a rect
     * spanning 100..300 becomes 75..325.
     */
    private final int NO_BORDER_BLEED_DIFF = 25;
    
    /**
     * Created lazily on the first showOverlay and reused afterwards; its visibility tells
     * reloadLayout whether a selection was showing.
     */
    private View mOverlaySelectionView;
    private boolean isLandscape = true;
    /**
     * Set by addCaption() and read by render to decide whether the caption band is drawn.
     */
    private boolean doesCardHaveCaption = false;
    private TNCardTemplate mCardTemplate;

    /**
     * Centered child sized mWidth x mHeight that holds the view ports; margins set in addViewPort
     * are measured from its top-left corner.
     */
    private RelativeLayout mRotatingContainer;
    /**
     * When true, onInterceptTouchEvent claims every touch, so no view port receives it.
     */
    private boolean mBlockTouches = false;
    /**
     * Set while a gesture is being forwarded to view ports and cleared on a single-pointer
     * ACTION_UP.
     */
    private boolean mIsViewPortEvent = false;
    /**
     * Read only when the overlay view is first created, so changing it later does not affect an
     * overlay that already exists.
     */
    private boolean mShouldShowRedOutline = true;
    private Context mContext;
    /**
     * The view port receiving the current gesture; it is found by hit test on ACTION_DOWN and
     * cleared on ACTION_UP.
     */
    private TNViewPort vp;

    /**
     * Empty until the template overload of requestLayout records the template's UUID.
     */
    private String templateUUID = "";

    public TNImageEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Creating the list here means getters and isFull work before any layout call and see an
        // empty list.
        if (mViewPorts == null) {
            mViewPorts = new ArrayList<TNViewPort>();
        }
        
        // The editor itself takes no clicks or focus; interaction happens through its view port
        // children.
        this.setEnabled(false);
        this.setFocusable(false);
        this.setClickable(false);
    }

    /**
     * Performs the first layout; each call creates and adds a new rotating container, while
     * reloadLayout is the path that reuses an existing one.
     */
    public void requestLayout(int collageType, boolean isLandscape, int width, int height) {
        this.setBackgroundColor(mContext.getResources().getColor(R.color.white));

        mWidth =  width;
        mHeight = height;

        mCollageType = collageType;
        this.isLandscape = isLandscape;

        // The lookup may return null; isSpecialTemplate and onInterceptTouchEvent treat a null
        // template as no template.
        mCardTemplate = TNTemplateManager.getTemplateWithId(collageType);

        mRotatingContainer = new RelativeLayout(mContext);
        // LayoutParams resolves to RelativeLayout.LayoutParams, inherited as a nested class, and
        // the rule centers the container inside the editor.
        RelativeLayout.LayoutParams containerParams = new LayoutParams(mWidth, mHeight);
        containerParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        mRotatingContainer.setLayoutParams(containerParams);
        this.addView(mRotatingContainer);

        // Passing null info means every view port starts empty.
        createViewPorts(null);

    }

    /**
     * Stores the UUID and then delegates with template.id, so the collage type equals the template
     * id; template must not be null.
     */
    public void requestLayout(TNCardTemplate template, boolean isLandscape, int width, int height){
        this.templateUUID = template.templateUUID;
        requestLayout(template.id, isLandscape, width, height);
    }

    /**
     * Rebuilds the view ports with saved images, possibly at a new size or orientation, and
     * restores the current selection by position.
     */
    public void reloadLayout(int collageType, boolean isLandscape, int width, int height, List<TNViewPort.ViewPortImageInfo> viewPortsInfo, ArrayList<String> caption) {
        this.setBackgroundColor(mContext.getResources().getColor(R.color.white));

        mWidth =  width;
        mHeight = height;

        mCollageType = collageType;
        this.isLandscape = isLandscape;

        mCardTemplate = TNTemplateManager.getTemplateWithId(collageType);

        // Visibility is captured before hideOverlay sets the overlay to GONE, because the overlay
        // was sized from an old view port's params and must not remain over the rebuilt layout.
        boolean shouldDisplayOverlay = (mOverlaySelectionView != null && mOverlaySelectionView.getVisibility() == View.VISIBLE);
        if (shouldDisplayOverlay) {
            hideOverlay();
        }

        if (mRotatingContainer == null) {
            mRotatingContainer = new RelativeLayout(mContext);
            RelativeLayout.LayoutParams containerParams = new LayoutParams(mWidth, mHeight);
            containerParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            mRotatingContainer.setLayoutParams(containerParams);
            this.addView(mRotatingContainer);
        } else {
            // The cast holds because the container was added to this RelativeLayout with
            // RelativeLayout params.
            LayoutParams params = (LayoutParams)mRotatingContainer.getLayoutParams();
            params.width = mWidth;
            params.height = mHeight;
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            mRotatingContainer.setLayoutParams(params);
        }
        
        // Each entry in viewPortsInfo is matched to a slot by its 1-based position field.
        createViewPorts(viewPortsInfo);

        if (caption != null && caption.size() > 0) {
            String topString = caption.get(0);

            // When the first caption string is empty on a non-special template, the method returns
            // here, so the selection restore below does not run even if an overlay was visible.
            if (isSpecialTemplate() || !TextUtils.isEmpty(topString)) {
                String bottomString = null;
                if (caption.size() > 1) {
                    bottomString = caption.get(1);
                    // don't do anything right now
                }

            } else {
                return;
            }
        }

        // The rebuilt view ports are new objects, so the previous selection is found by its
        // position number and not by identity.
        if (shouldDisplayOverlay && mLastAssociatedViewPort != null) {
            int viewPortPos = mLastAssociatedViewPort.getPosition();
            for (TNViewPort vp : mViewPorts) {
                if (vp.getPosition() == viewPortPos) {
                    vp.setSelectedDrawable();
                    break;
                }
            }
        }
    }

    /**
     * Returns false for any collage type, so render builds each destination rect without the
     * NO_BORDER_BLEED_DIFF padding.
     */
    private boolean isBleedRequiredTemplate(int collageType) {
        return false;
    }

    /**
     * Linear search by 1-based position; with duplicate positions the first entry wins, and a null
     * list or no match gives null, which leaves that view port empty.
     */
    private TNViewPort.ViewPortImageInfo getViewPortInfoAt(List<TNViewPort.ViewPortImageInfo> viewPortsInfo, int position) {
        if (viewPortsInfo == null) {
            return null;
        }
        for (TNViewPort.ViewPortImageInfo vpi : viewPortsInfo) {
            if (vpi.position == position) {
                return vpi;
            }
        }
        return null;
    }

    /**
     * Returns null when no view ports have been created, for example before the first layout call.
     */
    public TNViewPort getFirstViewPort() {
        if (mViewPorts != null && mViewPorts.size() != 0) {
            return mViewPorts.get(0);
        }
        return null;
    }

    /**
     * Detaches the old view ports from their parent before clearing the list, so the container
     * holds only the new set. The view port at rect index i gets position i, but its saved info is
     * looked up at i+1: the third rect, i=2, becomes position 2 and reads info with position 3.
     */
    private void createViewPorts(List<TNViewPort.ViewPortImageInfo> viewPortsInfo) {
        if (mViewPorts == null) {
            mViewPorts = new ArrayList<TNViewPort>();
        } else {
            for (TNViewPort vp : mViewPorts) {
                // The cast relies on the parent being the rotating container, which is where
                // addViewPort puts each view port.
                if (vp.getParent() != null) {
                    RelativeLayout parent = (RelativeLayout)vp.getParent();
                    parent.removeView(vp);
                }
            }
        }
        mViewPorts.clear();
        // An empty list here yields zero view ports, and then isFull reports true.
        List<RectF> viewPortRects = TNCollageFactory.getViewPortData(mCollageType, this.isLandscape);

        for (int i = 0 ; i < viewPortRects.size(); i++) {
            RectF vp = viewPortRects.get(i);
            addViewPort(vp, getViewPortInfoAt(viewPortsInfo, i+1), i);
        }
    }

    /**
     * The rect's left and top are offsets while right and bottom are used as width and height
     * fractions, not edges. With mWidth 1000, mHeight 700 and rect (0.5, 0, 0.5, 1), the view port
     * is 500x700 at margins (500, 0).
     */
    private void addViewPort(RectF vp, TNViewPort.ViewPortImageInfo vpi, int position) {
        int width = (int)(mWidth * vp.right);
        int height = (int)(mHeight* vp.bottom);
        int left = (int)(mWidth* vp.left);
        int top = (int)(mHeight * vp.top);

        // No alignment rules are added, so only the margins position the view port inside the
        // container.
        LayoutParams params = new LayoutParams(width, height);
        params.setMargins(left, top, 0, 0);

        TNViewPort viewPort = new TNViewPort(mContext, null);
        viewPort.setLayoutParams(params);
        viewPort.setAttributes(width, height, vp);
        viewPort.setPosition(position);
        viewPort.setOverlayCallback(this);

        // The saved transform is applied only when it exists, is not the identity matrix, and a
        // uri is present; otherwise only the uri and gaName are passed, and with no uri the view
        // port stays empty.
        if (vpi != null && vpi.matrix != null && !vpi.matrix.equals(new Matrix()) && vpi.uri != null) {
            viewPort.setImageInfo(vpi);
        } else if (vpi != null && vpi.uri != null){
            viewPort.setImageUri(vpi.uri, vpi.gaName);
        }

        // List order matches rect order, which getViewPortInfo relies on to number positions.
        mViewPorts.add(viewPort);
        mRotatingContainer.addView(viewPort);

        // Only applied when a callback is already registered; setCallback covers view ports that
        // existed before it was set.
        if (mCallback != null) {
            viewPort.setCallback(mCallback);
        }
    }

    /**
     * Returns info only for view ports holding an image and stamps each with its 1-based list
     * index, the numbering getViewPortInfoAt expects on reload. It returns an empty list when no
     * images are present and null only when the list itself is null.
     */
    public List<TNViewPort.ViewPortImageInfo> getViewPortInfo() {

        if (mViewPorts == null) {
            return null;
        }
        List<TNViewPort.ViewPortImageInfo> returnList = new ArrayList<TNViewPort.ViewPortImageInfo>();

        int size = mViewPorts.size();
        for (int i = 0; i < size; i++) {
            TNViewPort vp = mViewPorts.get(i);
            if (vp != null && vp.hasImage()) {
                TNViewPort.ViewPortImageInfo vpi = vp.getImageInfo();
                // Sets position on the object getImageInfo returns, so a slot keeps its number
                // even when earlier slots are empty, e.g. images in slots 0 and 2 give positions 1
                // and 3.
                vpi.position = i + 1;
                returnList.add(vpi);
            }
        }

        return returnList;
    }

    public int getNumberOfImagesAdded(){
        if(mViewPorts == null) return 0;

        int count = 0;
        for(TNViewPort vp:mViewPorts)
            count += vp.hasImage()?1:0;

        return count;
    }
    
    /**
     * Returns true when the view port list is empty, because the count 0 equals the size 0.
     */
    public boolean isFull() {

        if (mViewPorts == null) {
            return false;
        }
        int imagesFull = 0;
        
        
        for (TNViewPort vp : mViewPorts) {
            imagesFull += vp.hasImage()?1:0;
        }

        // This is true only when every view port holds an image.
        return (imagesFull) == mViewPorts.size();
    }
   
    /**
     * Opens a raw resource stream chosen by collage type, thumbnail flag and orientation; types 2
     * to 6 and 8 to 12 have frames, and any other type gives null, which drawFrame ignores.
     * drawFrame closes the stream it receives.
     */
    private InputStream getFrame(boolean isThumbnail) {
        InputStream returnStream = null;
        
        Resources r = mContext.getResources();

        switch (mCollageType) {
            case 2:
                returnStream = r.openRawResource((isThumbnail) ? (this.isLandscape ? R.drawable.thumb_single_border : R.drawable.thumb_single_border_portrait) : (this.isLandscape ? R.drawable.temp_02_single_image_land : R.drawable.temp_02_single_image_portrait)); 
                break;
            case 3:
                returnStream = r.openRawResource((isThumbnail) ? (this.isLandscape ? R.drawable.thumb_two_images : R.drawable.thumb_two_images_portrait) : (this.isLandscape ? R.drawable.temp_03_two_images_land : R.drawable.temp_03_two_images_portrait));
                break;
            case 4:
                returnStream = r.openRawResource((isThumbnail) ? (this.isLandscape ? R.drawable.thumb_three_images_var_1 : R.drawable.thumb_three_images_var_1_portrait) : (this.isLandscape ? R.drawable.temp_04_three_images_var1_land : R.drawable.temp_04_three_images_var1_portrait));
                break;
            case 5:
                returnStream = r.openRawResource((isThumbnail) ? (this.isLandscape ? R.drawable.thumb_three_images_var_2 : R.drawable.thumb_three_images_var_2_portrait) : (this.isLandscape ? R.drawable.temp_05_three_images_var2_land : R.drawable.temp_05_three_images_var2_portrait));
                break;
            case 6:
                returnStream = r.openRawResource((isThumbnail) ? (this.isLandscape ? R.drawable.thumb_four_images : R.drawable.thumb_four_images_portrait) : (this.isLandscape ? R.drawable.temp_06_four_images_land : R.drawable.temp_06_four_images_portrait));
                break;
                
                
               // Greeting card templates
                case 8:
                    returnStream = r.openRawResource((isThumbnail) ? (this.isLandscape ? R.drawable.gc_thumb_one_img : R.drawable.gc_thumb_one_img_portrait) : (this.isLandscape ? R.drawable.gc_temp_02_land : R.drawable.gc_temp_02_portrait));
                    break;
                case 9:
                    returnStream = r.openRawResource((isThumbnail) ? (this.isLandscape ? R.drawable.gc_thumb_two_img : R.drawable.gc_thumb_two_img_portrait) : (this.isLandscape ? R.drawable.gc_temp_03_land : R.drawable.gc_temp_03_portrait));
                    break;
                case 10:
                    returnStream = r.openRawResource((isThumbnail) ? (this.isLandscape ? R.drawable.gc_thumb_three_img : R.drawable.gc_thumb_three_img_portrait) : (this.isLandscape ? R.drawable.gc_temp_04_land : R.drawable.gc_temp_04_portrait));
                    break;
                case 11:
                    returnStream = r.openRawResource((isThumbnail) ? (this.isLandscape ? R.drawable.gc_thumb_four_img : R.drawable.gc_thumb_four_img_portrait) : (this.isLandscape ? R.drawable.gc_temp_05_land : R.drawable.gc_temp_05_portrait));
                    break;
                case 12:
                    returnStream = r.openRawResource((isThumbnail) ? (this.isLandscape ? R.drawable.gc_thumb_six_img : R.drawable.gc_thumb_six_img_portrait) : (this.isLandscape ? R.drawable.gc_temp_06_land : R.drawable.gc_temp_06_portrait));
                    break;


        }


        return returnStream;
    }
    
    /**
     * Landscape and portrait group the types differently, e.g. type 3 uses the two-image caption
     * in landscape but the one-image caption in portrait; unlisted types give null, and render
     * then skips drawing the caption drawable.
     */
    private Drawable getCaptionImage(boolean isThumbnail) {
        Drawable captionImage = null;
        
        Resources r = mContext.getResources();
        
        if (this.isLandscape) {
            switch (mCollageType) {
                case 2:
                case 5:
                    if (isThumbnail) {
                        captionImage =  r.getDrawable(R.drawable.thumb_caption_one_image_land);
                    } else {
                        captionImage = r.getDrawable(R.drawable.caption_one_image_land);
                    }
                    
                    break;
                    
                case 3:
                case 4:
                case 6:
                    
                    if (isThumbnail) {
                        captionImage = r.getDrawable(R.drawable.thumb_caption_two_images_land);
                    } else {
                        captionImage = r.getDrawable(R.drawable.caption_two_images_land);
                    }
                    
                    break;
                    
                case 8:
                    if (isThumbnail) {
                        captionImage = r.getDrawable(R.drawable.gc_caption_one_img_land);
                    } else {
                        captionImage = r.getDrawable(R.drawable.gc_full_caption_one_img_land);
                    }

                    break;
                case 9:
                case 10:
                case 11:
                    if (isThumbnail) {
                        captionImage = r.getDrawable(R.drawable.gc_caption_two_img_land);
                    } else {
                        captionImage = r.getDrawable(R.drawable.gc_full_caption_two_img_land);
                    }

                    break;
                case 12:
                    if (isThumbnail) {
                        captionImage = r.getDrawable(R.drawable.gc_caption_three_img_land);
                    } else {
                        captionImage = r.getDrawable(R.drawable.gc_full_caption_three_img_land);
                    }

                    break;

            }
        } else {
            
            switch (mCollageType) {
                case 2:
                case 3:
                case 5:
                    
                    if (isThumbnail) {
                        captionImage =  r.getDrawable(R.drawable.thumb_caption_one_image_portrait);
                    } else {
                        captionImage = r.getDrawable(R.drawable.caption_one_image_portrait);
                    }
                    
                    break;
                    
                case 4:
                case 6:
                    
                    if (isThumbnail) {
                        captionImage = r.getDrawable(R.drawable.thumb_caption_two_images_portrait);
                    } else {
                        captionImage = r.getDrawable(R.drawable.caption_two_images_portrait);
                    }
                    
                    break;
                case 8:
                case 9:
                	
                    if (isThumbnail) {
                        captionImage = r.getDrawable(R.drawable.gc_caption_one_img_portrait);
                    } else {
                        captionImage = r.getDrawable(R.drawable.gc_full_caption_one_img_portrait);
                    }
                    
                    break;
                case 10:
                case 11:
                case 12:
                    
                    if (isThumbnail) {
                        captionImage = r.getDrawable(R.drawable.gc_caption_two_img_portrait);
                    } else {
                        captionImage = r.getDrawable(R.drawable.gc_full_caption_two_img_portrait);
                    }
                    
                    break;


            }
            
        }
        
        return captionImage;
    } 

    // Draws the frame image onto the canvas tile by tile to keep decoded regions small.
    private void drawFrame(InputStream imageStream, boolean isThumb, Canvas canvas) {
        // A null stream, such as an unlisted collage type, draws nothing; the finally block below
        // is not reached, so there is nothing to close.
        if (imageStream == null) return;

        int rows = 0;
        int columns = 0;

        int orignialWidth = 0;
        int originalHeight = 0;

        int thumbWidth = 0;
        int thumbHeight = 0;

        try {
            // Collage types above 6 use the first set of sizes and tile counts, and all others use
            // the second set.
            if (mCollageType > 6) {
                orignialWidth = 2127;
                originalHeight = 1607;

                thumbWidth = 620;
                thumbHeight = 465;

                // rows counts tiles along x and columns counts tiles along y. For a full-size
                // landscape type above 6, rows is 3 and columns is 22, so tiles are 2127/3 = 709
                // wide and 1607/22 = 73 tall (73 * 22 = 1606).
                if (isThumb) {
                    rows = (isLandscape) ? 10 : 1;
                } else {
                    rows = (isLandscape) ? 3 : 22;
                }

                if (isThumb) {
                    columns = (isLandscape) ? 1 : 10;
                } else {
                    columns = (isLandscape) ? 22 : 3;
                }

            } else {
                orignialWidth = 1819;
                originalHeight = 1382;

                thumbWidth = 700;
                thumbHeight = 551;

                if (isThumb) {
                    rows = (isLandscape) ? 10 : 1;
                } else {
                    rows = (isLandscape) ? 17 : 2;
                }

                if (isThumb) {
                    columns = (isLandscape) ? 1 : 10;
                } else {
                    columns = (isLandscape) ? 2 : 17;
                }

            }

            int rowHeight = 0;
            int columnWidth = 0;

            // Portrait swaps which size is split by rows, matching the portrait canvas whose x
            // extent is the smaller dimension. Thumbnail landscape gives rowHeight 620/10 = 62 and
            // columnWidth 465/1 = 465.
            if (isThumb) {
                if (isLandscape) {
                    rowHeight  = thumbWidth/rows;
                    columnWidth = thumbHeight/columns;
                } else {
                    rowHeight  = thumbHeight/rows;
                    columnWidth = thumbWidth/columns;
                }
            } else {
                if (isLandscape) {
                    rowHeight  = orignialWidth/rows;
                    columnWidth = originalHeight/columns;
                } else {
                    rowHeight  = originalHeight/rows;
                    columnWidth = orignialWidth/columns;

                }
            }


            // One decoder serves every tile, so only one tile-sized bitmap is decoded at a time
            // instead of the whole frame.
            BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(imageStream, true);
            for (int i=0; i<rows; i++) {
                for (int j=0; j<columns; j++) {
                    // i steps along x through rowHeight-wide strips and j steps along y through
                    // columnWidth-tall strips.
                    int top = j * columnWidth;
                    int bottom = (j+1) * columnWidth;
                    int left = i * rowHeight;
                    int right = (i+1) * rowHeight;

                    // The last tile in each vertical run is one pixel shorter in both source and
                    // placement, e.g. j=21 with columnWidth 73 ends at 22*73 - 1 = 1605.
                    if (j == columns -1) bottom -= 1;

                    Rect src = new Rect(left, top, right, bottom);

                    int thumbRight = (i+1) * rowHeight;
                    int thumbBottom = (j+1) * columnWidth;

                    if (j == columns-1) {
                        thumbBottom = (j+1) * columnWidth - 1;
                    }

                    // dst acts as the source rect of drawBitmap and covers the whole decoded tile,
                    // while thumbDst places the tile at the offset it had in the frame, so tiles
                    // are copied at 1:1 scale.
                    Rect dst = new Rect(0, 0, rowHeight, (j == columns-1) ? columnWidth-1 : columnWidth);
                    Rect thumbDst = new Rect(i * rowHeight, j * columnWidth, thumbRight, thumbBottom);

                    BitmapFactory.Options options = new BitmapFactory.Options();

                    Bitmap temp = decoder.decodeRegion(src, options);
                    canvas.drawBitmap(temp, dst, thumbDst, null);
                }
            }
            // The decoder is released only after every tile has been drawn.
            decoder.recycle();

        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            try {
                imageStream.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Renders the collage to a JPEG named outputFilename and returns its Uri, or null after
     * broadcasting a failure intent with success=false. Steps run in order: white fill, optional
     * offset, view port bitmaps, frame, caption, rotation for portrait, save. A layout call must
     * have run first so that the view ports exist.
     */
    public Uri render(String outputFilename, int productType, boolean isThumbnail, Uri overlayUri) {
        
        int finalWidth = ImageConstants.getFinalImageWidth(productType, isThumbnail);
        int finalHeight = ImageConstants.getFinalImageHeight(productType, isThumbnail);

        int maxWidth = ImageConstants.getNoBleedImageWidth(productType, isThumbnail);
        int maxHeight = ImageConstants.getNoBleedImageHeight(productType, isThumbnail);
        
        Bitmap returnBitmap = null;
        Bitmap finalImage = null;
        try {
            // Portrait is drawn on a bitmap with swapped dimensions and rotated by -90 degrees at
            // the end, so the saved image is always finalWidth x finalHeight.
            if (this.isLandscape) {
                finalImage = Bitmap.createBitmap(finalWidth, finalHeight, ImageUtils.BITMAP_CONFIG);
            } else {
                finalImage = Bitmap.createBitmap(finalHeight, finalWidth, ImageUtils.BITMAP_CONFIG);
            }
            
            Canvas canvas = new Canvas(finalImage);
            Paint canvasPaint = new Paint();
            canvasPaint.setColor(Color.WHITE);
            canvasPaint.setStyle(Paint.Style.FILL);
            
            canvas.drawPaint(canvasPaint);
            
            // For full-size output the view ports are shifted by a product-specific offset. Note
            // the argument order: for product 3 in landscape, translateX=26 and translateY=35, so
            // the canvas moves 35 right and 26 down.
            if (!isThumbnail) {
                // Saved so the restore after the view port loop removes the offset before the
                // frame and caption are drawn at the origin.
                canvas.save();

                int translateX = 0;
                int translateY = 0;

                if (productType == 2) {
                    translateX = 24;
                    translateY = 24;
                } else if (productType == 3) {
                    if (this.isLandscape) {
                        translateX = 26;
                        translateY = 35;
                    } else {
                        translateX = 35;
                        translateY = 26;
                    }
                } else {
                    translateX = 35;
                    translateY = 35;
                }
                
                canvas.translate(translateY, translateX);
            }


            Bitmap currentBmp = null;
            for (TNViewPort vp : mViewPorts) {
                // Same fraction convention as addViewPort. With maxWidth 1800, maxHeight 1200 and
                // attributes (0.5, 0, 0.5, 1), the bitmap is 900x1200 and dst is (900, 0, 1800,
                // 1200).
                RectF attributes = vp.getRenderingAttributes();
                Rect src;
                Rect dst;

                if (this.isLandscape) {
                    currentBmp = vp.render(maxWidth * attributes.right, maxHeight * attributes.bottom);
                    src = new Rect(0, 0, (int)(maxWidth * attributes.right), (int)(maxHeight * attributes.bottom));
                    if (!isThumbnail && isBleedRequiredTemplate(mCollageType)) {
                        dst = new Rect((int)(maxWidth * attributes.left) - NO_BORDER_BLEED_DIFF, (int)(maxHeight* attributes.top) - NO_BORDER_BLEED_DIFF, (int)(maxWidth* attributes.right + maxWidth * attributes.left) + NO_BORDER_BLEED_DIFF, (int)(maxHeight * attributes.bottom + maxHeight * attributes.top)  + NO_BORDER_BLEED_DIFF);
                    } else {
                        dst = new Rect((int)(maxWidth * attributes.left), (int)(maxHeight* attributes.top), (int)(maxWidth* attributes.right + maxWidth * attributes.left), (int)(maxHeight * attributes.bottom + maxHeight * attributes.top));
                    }

                } else {
                    // Portrait multiplies x fractions by maxHeight and y fractions by maxWidth,
                    // matching the swapped canvas.
                    currentBmp = vp.render(maxHeight * attributes.right, maxWidth* attributes.bottom);
                    src = new Rect(0, 0, (int)(maxHeight * attributes.right), (int)(maxWidth* attributes.bottom));
                    if (!isThumbnail && isBleedRequiredTemplate(mCollageType)) {
                        dst = new Rect((int)(maxHeight* attributes.left) - NO_BORDER_BLEED_DIFF, (int)(maxWidth * attributes.top) - NO_BORDER_BLEED_DIFF, (int)(maxHeight * attributes.right + maxHeight * attributes.left) + NO_BORDER_BLEED_DIFF, (int)(maxWidth* attributes.bottom + maxWidth * attributes.top)  + NO_BORDER_BLEED_DIFF);
                    } else {
                        dst  = new Rect((int)(maxHeight * attributes.left), (int)(maxWidth * attributes.top), (int)(maxHeight* attributes.right + maxHeight * attributes.left), (int)(maxWidth * attributes.bottom + maxWidth * attributes.top));
                    }
                }
                
                // A null bitmap from any view port aborts the whole render: a failure broadcast is
                // sent and no file is written.
                if (currentBmp == null) {
                    Intent intent = new Intent("com.jalmevel.android.render");
                    intent.putExtra("success", false);

                    LocalBroadcastManager.getInstance(ApplicationController.appContext).sendBroadcast(intent);
                    return null;
                }
                
                
                // Types below 32 are scaled into dst. Types 32 and above draw the bitmap unscaled
                // and centered in the maxWidth x maxHeight area, ignoring left and top: with
                // maxWidth 1800 and right 0.8, bmpX = (1800 - 1440)/2 = 180.
                if (mCollageType < 32) {
                    
                    canvas.drawBitmap(currentBmp, src, dst, null);
                    
                } else {
                    // save and restore keep the centering translation from adding up across view
                    // ports.
                    canvas.save();
                    
                    float bmpX = 0;
                    float bmpY = 0;
                    if (this.isLandscape) {
                        bmpX = (maxWidth - attributes.right * maxWidth) / 2.0F;
                        bmpY = (maxHeight - attributes.bottom * maxHeight) / 2.0F;
                    } else {
                        bmpX = (maxHeight - attributes.right * maxHeight) / 2.0F;
                        bmpY = (maxWidth - attributes.bottom * maxWidth) / 2.0F;
                    }

                    canvas.translate(bmpX, bmpY);

                    canvas.drawBitmap(currentBmp, 0, 0, null);
                    
                    canvas.restore();
                }
            }
            
            if (currentBmp != null) {
                currentBmp.recycle();
            }
            currentBmp = null;
            System.gc();
            
            if (!isThumbnail) {
                canvas.restore();
                
            }


            // Special templates take their frame from overlayUri and draw none when it is null;
            // the other templates use a bundled frame from getFrame plus the optional caption.
            TNCardTemplate templ = TNTemplateManager.getTemplateWithId(mCollageType);

            if (templ != null && templ.isSpecialTemplate) {
                if (overlayUri != null) {
                    InputStream viewStream = ImageUtils.openImageStream(mContext, overlayUri.toString());
                    drawFrame(viewStream, isThumbnail, canvas);
                }
            } else {
                InputStream stream = getFrame(isThumbnail);

                drawFrame(stream, isThumbnail, canvas);

                if(TextUtils.isEmpty(null))
                    doesCardHaveCaption = false;

                if (doesCardHaveCaption) {
                    // apply caption
                    boolean isAddressFlag = (productType == 2);

                    Drawable caption = getCaptionImage(isThumbnail);
                    int captionHeight = 0;
                    if (isThumbnail) {
                        captionHeight = 55;
                    } else {
                        captionHeight = 200;
                    }

                    if (caption != null) {
                        // The caption band covers the bottom captionHeight pixels of the unrotated
                        // canvas, e.g. in full-size landscape with finalHeight 1200 it spans y
                        // 1000 to 1200.
                        int top = (this.isLandscape) ? (finalHeight - captionHeight) : (finalWidth - captionHeight);
                        int right = (this.isLandscape) ? finalWidth : finalHeight;
                        int bottom = (this.isLandscape) ? finalHeight : finalWidth;
                        Rect captionRect = new Rect(0, top, right, bottom);
                        caption.setBounds(captionRect);
                        caption.draw(canvas);
                    }

                    Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/bariol_regular.ttf");
                    int textSize = (isThumbnail) ? 24 : 72;
                    Paint textFill = new Paint();

                    textFill.setColor(mContext.getResources().getColor(R.color.primaryText));
                    textFill.setStyle(Paint.Style.FILL);
                    textFill.setTextAlign(Paint.Align.CENTER);
                    textFill.setTextSize(textSize);
                    textFill.setTypeface(tf);
                    textFill.setAntiAlias(true);

                    // The text baseline is placed so the text is vertically centered within
                    // bottomAdjustment. For full-size product 2, 200 - 35 = 165, and the center
                    // sits 165/2 = 82 px above the canvas bottom.
                    int bottomAdjustment = (isThumbnail) ? 40 : captionHeight;
                    if (!isThumbnail && isAddressFlag) {
                        bottomAdjustment -= 35;
                    }

                    int x = (this.isLandscape) ? (finalWidth/2) : (finalHeight/2);
                    int y = (int)((this.isLandscape) ? (finalHeight - bottomAdjustment/2 - (textFill.descent() + textFill.ascent()) / 2) : (finalWidth - bottomAdjustment/2 - (textFill.descent() + textFill.ascent()) / 2));
                    canvas.drawText(null, x, y, textFill);
                }
            }
            
            // Rotating a finalHeight x finalWidth portrait canvas by -90 degrees yields a
            // finalWidth x finalHeight bitmap.
            if (!this.isLandscape) {
                Matrix rotateMatrix = new Matrix();
                rotateMatrix.postRotate(-90);
                finalImage = Bitmap.createBitmap(finalImage, 0, 0, finalHeight, finalWidth, rotateMatrix, true);
            }

            if (finalImage != null) {
                returnBitmap = finalImage;
            }
            
            Uri fileUri =  null;
            if(returnBitmap != null) {               
                // The bitmap is recycled right after saving, so only the returned Uri refers to
                // the result.
                fileUri =  FileStorageUtils.createAndSaveJPGFromBitmapAsUri(ApplicationController.appContext, returnBitmap, outputFilename);
                returnBitmap.recycle();
            }
            
            finalImage = null;
            returnBitmap = null;
            System.gc();

            return fileUri;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            Intent intent = new Intent("com.jalmevel.android.render");
            intent.putExtra("success", false);
            LocalBroadcastManager.getInstance(ApplicationController.appContext).sendBroadcast(intent);
            return null;
        }
    }

    public void addCaption(String topText, String bottomText) {
    }

    public ArrayList<String> getCaption() {
        ArrayList<String> thisCaption = new ArrayList<String>();

        return thisCaption;
    }

    /**
     * Stores the callback for view ports created later and applies it to every existing one.
     */
    public void setCallback(TNViewPort.TNViewPortClicked is) {
        mCallback = is;
        
        if (mViewPorts != null) {
            for (TNViewPort vp : mViewPorts) {
                vp.setCallback(is);
            }
        }
    }

    public void addCaption() {
        doesCardHaveCaption = true;
    }
    
    /**
     * Returns false when no template has been loaded, including when the template lookup returned
     * null.
     */
    public boolean isSpecialTemplate() {
        if (mCardTemplate != null && mCardTemplate.isSpecialTemplate) return true;
        return false;
    }
  

    
    /**
     * Matches by position rather than identity, so vp can be a view port object from before a
     * reload, as long as its position still exists; only the first match is updated.
     */
    public void setImageUri(Uri uri, TNViewPort vp, String gaName) {
        if (mViewPorts == null || vp == null) return;
        for (TNViewPort viewPort : mViewPorts) {
            if (viewPort.getPosition() == vp.getPosition()) {
                viewPort.setImageUri(uri, gaName);
                break;
            }
        }
    }
    
    /**
     * Records vp for reloadLayout and places the overlay view with vp's size and margins. The
     * overlay is added to the editor after the container, so it draws above the view ports.
     */
    @Override
    public void showOverlay(TNViewPort vp) {
        mLastAssociatedViewPort = vp;
        
        if (mOverlaySelectionView == null) {
           
            mOverlaySelectionView = new View(mContext);
            mOverlaySelectionView.setClickable(false);
            
            // The outline background is applied only when the overlay is created, so later calls
            // to setShouldShowRedOutline have no effect on it.
            if(mShouldShowRedOutline)
                mOverlaySelectionView.setBackgroundResource(R.drawable.background_postcard_selected_with_overlay);
        }
        
        // Detaching first lets the same overlay view move between view ports without being added
        // twice.
        if (mOverlaySelectionView.getParent() != null) {
            ((ViewGroup)mOverlaySelectionView.getParent()).removeView(mOverlaySelectionView);
        }
        // The cast relies on the RelativeLayout params that addViewPort sets on every view port.
        LayoutParams paramsVp = (LayoutParams) vp.getLayoutParams(); 
        LayoutParams params = new LayoutParams(paramsVp.width, paramsVp.height);
        params.setMargins(paramsVp.leftMargin, paramsVp.topMargin, 0, 0);
        mOverlaySelectionView.setLayoutParams(params);
        this.addView(mOverlaySelectionView);
        mOverlaySelectionView.setVisibility(VISIBLE);
        
    }
    
    public void setShouldShowRedOutline(boolean shouldShow) {
        mShouldShowRedOutline = shouldShow;
    }
    
    @Override
    public void hideOverlay(){
        if (mOverlaySelectionView == null) return;
        
        if (mOverlaySelectionView.getParent() != null) {
            ((ViewGroup)mOverlaySelectionView.getParent()).removeView(mOverlaySelectionView);
        }
        
        mOverlaySelectionView.setVisibility(GONE);
    }
    
    public RelativeLayout getRotatingContainer() {
        return mRotatingContainer;
    }
    
    /**
     * Returns the live list, so callers see the view ports rebuilt by later layout calls only if
     * they fetch the list again.
     */
    public List<TNViewPort> getViewPorts() {
        return mViewPorts;
    }
    
    public int getCollageType() {
        return mCollageType;
    }
    
    /**
     * Touches that start in the caption band, the bottom fraction of the height, are not forwarded
     * unless a gesture is already being tracked. The default start is 0.85; with a template whose
     * captionPositionVertical is 0.2 and a height of 1000, touches at y >= 800 count as caption
     * touches.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
    	            
            if (mBlockTouches) {
                return true;
            }
            
            float x = event.getX();
            float y = event.getY();

            float captionStartPos = 0.85f;
            if(mCardTemplate != null) captionStartPos = (float) (1.0 - mCardTemplate.captionPositionVertical);

            boolean isCaptionEvent = y >= getHeight() * captionStartPos;
    
            // Touches above the caption area (or continuing a view port gesture) are forwarded to the view port under them
            if (!isCaptionEvent || vp != null) {
                
                mIsViewPortEvent = true;

                if (vp != null) {
                    // The event's location is rewritten in place into the tracked view port's own
                    // coordinates before dispatch.
                    event.setLocation(event.getX() - vp.getLeft(), event.getY() - vp.getTop());
                    vp.dispatchTouchEvent(event);
                }
                
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (vp == null) {                        
                            // The first view port whose bounds contain the touch wins; a miss
                            // resets vp to null, so no view port is tracked when none is hit.
                            for (int i = 0; i < mViewPorts.size(); i++) {
                                vp = mViewPorts.get(i);
                                Rect rect = new Rect(vp.getLeft(), vp.getTop(), vp.getRight(),
                                        vp.getBottom());
        
                                if (rect.contains((int) x, (int) y)) {
                                        break;
                                }
                                vp = null;
                            }
                        }
                        if (vp != null) {
                            event.setLocation(event.getX() - vp.getLeft(), event.getY() - vp.getTop());
                            vp.dispatchTouchEvent(event);
                        }
                            
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Moves are dispatched to the tracked view port above.
                        break;
                    case MotionEvent.ACTION_UP:
                        
                        // mIsViewPortEvent is cleared only when one pointer remains, while the
                        // tracked view port is released on every ACTION_UP.
                        if (event.getPointerCount() == 1) {
                            mIsViewPortEvent = false;
                        }
                        
                        vp = null;
                        break;
                }
            }
        
        // Returning false leaves the event flowing to the children through normal dispatch, apart
        // from the forwarding done above.
        return false;
    }

    public interface WebViewAddCaptionListener {
        public void onAddCaption();
     
    }
    
}
