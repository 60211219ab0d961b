/*
 * Builds a photo-frame product by hosting a TNImageEditor inside a frame container, and lets the
 * user pick a collage and frame, place images, switch between landscape and portrait, and zoom.
 * init() lays out the editor and then does one of three things: restores a draft from the TNOrder
 * singleton, crops a copied card's cached image into the first viewport, or picks a default frame
 * from the white-frame stock. A picked image goes from setImage through an AsyncTask that copies
 * and checks it, then to loadImage, which may rotate the frame first and sets the image once the
 * rotation delay has passed. mImagesInfo is merged from the editor before every layout reload, so
 * placed images carry over across collage and orientation changes. saveFront writes the editor
 * state into the order's cards on a task thread, saves the order and broadcasts the result.
 */
package com.jalmevel.android.ui.fragments.photoFrames;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.database.managers.TNTemplateManager;
import com.jalmevel.android.objecttypes.ImagePickerItem;
import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.objecttypes.TNCardTemplate;
import com.jalmevel.android.objecttypes.TNImage;
import com.jalmevel.android.objecttypes.orders.TNOrder;
import com.jalmevel.android.ui.fragments.TNBaseFlowFragment;
import com.jalmevel.android.utils.FileStorageUtils;
import com.jalmevel.android.utils.ImageUtils;
import com.jalmevel.android.utils.LRUBitmapCache;
import com.jalmevel.android.utils.RunOn;
import com.jalmevel.android.utils.TNLog;
import com.jalmevel.android.views.imageManipulation.TNImageEditor;
import com.jalmevel.android.views.imageManipulation.TNViewPort;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Implements TNViewPort.TNViewPortClicked so that viewport taps in the editor come back through
 * onViewPortClicked, which hands them to the host activity.
 */
public class PFAddImageFragment extends TNBaseFlowFragment implements TNViewPort.TNViewPortClicked {


    /**
     * Rotation animation length in milliseconds. Delayed editor updates wait this long plus 50 ms
     * so that they run after the rotation has finished.
     */
    public static final int ROTATION_ANIMATION_DURATION = 600;
    /**
     * When a result with this code comes back as RESULT_OK, onActivityResult starts an image
     * change for the first viewport.
     */
    public static final int SHOW_PLUS_TOOLTIP_REQUEST_CODE = 6;

    // UI
    private View mView;
    /**
     * Created in init, or earlier in setCollage, so the public methods check it for null before
     * they use it.
     */
    private TNImageEditor mImageEditor;
    private RelativeLayout mImgContainer;
    private RelativeLayout mFrameContainer;

    // internal properties
    private boolean mIsLandscape = true;
    /**
     * Set by loadOrder(). It must be set before onCreateView runs init, otherwise the order is
     * ignored and a default frame is loaded.
     */
    private boolean mLoadOrder;
    /**
     * True once init has loaded a card that had no images. It stops the small-image warning from
     * appearing in onPostExecute.
     */
    private boolean mCopiedCard = false;
    /**
     * Written on the background thread in doInBackground and read on the main thread in
     * onPostExecute.
     */
    private boolean mImageIsTooSmall = false;
    /**
     * Base card and frame sizes in pixels, taken from dimension resources. Landscape uses width by
     * height; portrait swaps the two and may scale them down.
     */
    private int mCardWidth;
    private int mCardHeight;
    private int mFrameWidth;
    private int mFrameHeight;

    /**
     * Zoom state. zoomIn and zoomOut check both flags so that a new zoom never starts while one is
     * running. The animation end actions reset them.
     */
    public boolean mIsViewZoomed = false;
    public boolean mIsZoomingInProgress = false;

    /**
     * Viewport that should receive the next picked image. It is cleared after loadImage runs or
     * when the error dialog is shown.
     */
    private TNViewPort mViewPortClicked = null;
    private String mGaName = null;
    /**
     * Image info kept by viewport position (1 to 4). mergeImagesInfo updates it, and reloadLayout
     * receives it.
     */
    private List<TNViewPort.ViewPortImageInfo> mImagesInfo = new ArrayList<>();

    // interfaces
    private ViewPortClickedInterface mVPClickedInterface;
    /**
     * Called when loadImage had to rotate the frame, so the activity can turn its collage
     * thumbnails to match.
     */
    private RotateCollageThumbnailsListener mRotateCollagesListener;

    /**
     * Host activity callback for a tapped viewport. The activity must implement it; onAttach casts
     * to it.
     */
    public interface ViewPortClickedInterface {
        public void onViewPortClicked(TNViewPort vp);
    }

    /**
     * Host activity callback used after an automatic orientation change.
     */
    public interface RotateCollageThumbnailsListener {
        void rotateCollageThumbnails();
    }

    public PFAddImageFragment() {
        // Empty constructor required for fragment subclasses
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any other request code or result is ignored.
        if (requestCode == SHOW_PLUS_TOOLTIP_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            changeImage();
        }

    }

    /**
     * Aims at the first viewport and goes through the same path as a tap, so the activity handles
     * it like a user click.
     */
    public void changeImage() {

        mViewPortClicked = mImageEditor.getFirstViewPort();

        onViewPortClicked(mViewPortClicked);
    }

    /**
     * Writes the current design into every card of the order. The full image is rendered only when
     * goingForward is true.
     */
    public void saveFront(final boolean goingForward) {

        // With no editor or no images placed, nothing is saved and no broadcast is sent.
        if (mImageEditor == null || mImageEditor.getNumberOfImagesAdded() == 0) {
            return;
        }

        // Renders and saves the database off the main thread, reading editor state from the task
        // thread.
        RunOn.taskThread(new Runnable() {
            @Override
            public void run() {

                TNOrder order = TNOrder.getInstance();


                // A new order gets at least one card, a random id and a creation time in epoch
                // seconds.
                if (TextUtils.isEmpty(order.orderId)) {

                    if (order.cards.size() == 0) {
                        order.cards.add(new TNCard());
                    }

                    order.orderId = UUID.randomUUID().toString();
                    order.creation = System.currentTimeMillis() / 1000;
                }

                order.productType = "PF";

                // first build the card information, then render the full image at the end

                TNCard currentCard;
                Uri uri = null;
                TNCardTemplate template;
                int size = order.cards.size();

                // Every card receives the same editor state: collage, orientation, thumbnail,
                // caption and images.
                for (int j = 0; j < size; j++) {

                    currentCard = order.cards.get(j);
                    currentCard.orderUuid = order.getOrderId();
                    // Earlier image references are cleared here. They are set again below only if
                    // the full render succeeds.
                    currentCard.imageName = null;
                    currentCard.imagePath = null;
                    currentCard.insideImageName = null;
                    currentCard.insideImagePath = null;
                    currentCard.image = null;

                    // A card without a uuid is new; it gets one, and type and displayStatus are
                    // set to 1.
                    if (TextUtils.isEmpty(currentCard.uuid)) {
                        currentCard.uuid = UUID.randomUUID().toString();
                        currentCard.type = 1;
                        currentCard.displayStatus = 1;
                    }

                    currentCard.collageType = mImageEditor.getCollageType();
                    // If no template matches, the card keeps its earlier templateUUID, mount and
                    // frameColor.
                    template = TNTemplateManager.getTemplateWithId(currentCard.collageType);
                    if (template != null) {
                        // update card information on save
                        currentCard.templateUUID = template.templateUUID;
                        currentCard.mount = template.mount;
                        currentCard.frameColor = template.frameColor;
                    }

                    // photo frames specific
                    currentCard.productType = "PF";
                    currentCard.isLandscape = mIsLandscape;

                    // Renders a thumbnail whose file name comes from the order id, for example
                    // "thumb_abc.jpg" for order "abc".
                    currentCard.frontBitmap = mImageEditor.render("thumb_" + order.orderId + ".jpg", 3, true, null);

                    // A value of -1 marks an unset creation time, so the time is stamped only
                    // once.
                    if (currentCard.created == -1) {
                        currentCard.created = System.currentTimeMillis() / 1000;
                    }

                    // The default inlay message is used only when the card has no message yet.
                    if (currentCard.message == null) {
                        currentCard.message = ApplicationController.getAppContext().getString(R.string.inlay_default_message);
                    }

                    currentCard.lastModified = System.currentTimeMillis() / 1000;

                    ArrayList<String> caption = mImageEditor.getCaption();

                    // The first caption line is always taken; the second is taken only if present,
                    // otherwise it is set to null. An empty caption list leaves the existing
                    // caption as it is.
                    if (caption != null && caption.size() > 0) {
                        currentCard.caption = caption.get(0);
                        currentCard.captionLineTwo = caption.size() > 1 ? caption.get(1) : null;
                    }

                    // The image list is rebuilt on every save with new uuids. Each matrix is
                    // copied, so later edits in the editor do not change the saved matrix.
                    currentCard.images = new ArrayList<>();
                    List<TNViewPort.ViewPortImageInfo> info = mImageEditor.getViewPortInfo();

                    if (info != null) {

                        TNImage img;

                        for (TNViewPort.ViewPortImageInfo i : info) {

                            img = TNImage.builder()
                                    .uuid(UUID.randomUUID().toString())
                                    .imagePosition(i.position)
                                    .uri(i.uri)
                                    .matrix(new Matrix(i.matrix))
                                    .analyticsIllustrationName(i.gaName)
                                    .productUuid(currentCard.uuid)
                                    .build();

                            currentCard.images.add(img);
                        }
                    }
                }

                // render outside pic
                if (goingForward) {

                    // For order "abc" the full render is written as "rendered_abc.jpg".
                    String name = "rendered_" + order.orderId + ".jpg";
                    uri = mImageEditor.render(name, 3, false, null);

                    // saved the rendered image
                    if (uri != null) {

                        // "rendered_abc.jpg" is stored as imageName "rendered_abc_jpg". All cards
                        // share the same name and path.
                        String nameWithoutDots = name.replace(".jpg", "_jpg");

                        for (TNCard card : order.cards) {
                            card.imageName = nameWithoutDots;
                            card.imagePath = uri.getPath();
                        }
                    }
                }

                order.lastUpdated = System.currentTimeMillis() / 1000;

                // The broadcast is sent only if the database save succeeds. Its "success" extra is
                // true only when a full render produced a uri, so a save with goingForward false
                // reports false.
                if (order.saveInDatabase()) {

                    // broadcast statement!
                    Intent intentPC = new Intent("com.jalmevel.android.render");
                    intentPC.putExtra("success", uri != null);

                    LocalBroadcastManager.getInstance(ApplicationController.getAppContext()).sendBroadcast(intentPC);
                    TNLog.e("DEBUGGING", "Fired saved OK");
                }

                // Asks for a collection after the large bitmap renders.
                System.gc();

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is inflated once and reused, so init runs only on the first onCreateView and
        // the editor keeps its state when the view is shown again.
        if (mView == null) {

            mView = inflater.inflate(R.layout.pf_image_top, container, false);
            mImgContainer = (RelativeLayout) mView.findViewById(R.id.imgContainer);
            mFrameContainer = (RelativeLayout) mView.findViewById(R.id.shadowContainer);

            init();
        }

        return mView;
    }

    /**
     * Must be called before the view is created for the order to be restored.
     */
    public void loadOrder() {
        mLoadOrder = true;
    }

    @Override
    public void onViewPortClicked(final TNViewPort vp) {

        // Does nothing if the activity did not implement the interface.
        if (mVPClickedInterface != null) {
            mVPClickedInterface.onViewPortClicked(vp);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If the first cast fails, neither listener is set; if only the second fails, just the
        // viewport callback is set. Both uses check for null.
        try {
            mVPClickedInterface = (ViewPortClickedInterface) activity;
            mRotateCollagesListener = (RotateCollageThumbnailsListener) activity;
        } catch (ClassCastException e) {

            TNLog.e("PFAddImageFragment", "Parent activity must implement interfaces");
            e.printStackTrace();
        }
    }

    /**
     * Part of the viewport callback interface; this fragment does not use these values.
     */
    @Override
    public void sendValues(float rotation, float posX, float posY, float width, float height) {
        // do nothing
    }

    /**
     * Returns the first entry whose position matches pos, or null if none does.
     */
    private TNViewPort.ViewPortImageInfo getImageInfoAtPosition(List<TNViewPort.ViewPortImageInfo> info, int pos) {

        TNViewPort.ViewPortImageInfo found = null;

        for (TNViewPort.ViewPortImageInfo i : info) {
            if (i.position == pos) {
                found = i;
                break;
            }
        }

        return found;
    }

    /**
     * Merge the image info list into the current info. If the new list contains information at a certain location, we should
     * use that to override the current one.
     *
     * @param info
     */
    private void mergeImagesInfo(List<TNViewPort.ViewPortImageInfo> info) {

        List<TNViewPort.ViewPortImageInfo> newList = new ArrayList<>();
        TNViewPort.ViewPortImageInfo currentInfo;
        TNViewPort.ViewPortImageInfo updatedInfo;

        // Only positions 1 to 4 are kept, in position order. Example: current entries at 1 and 3,
        // new entries at 3 and 4, gives 1 (old), 3 (new) and 4 (new).
        for (int i = 1, size = 4; i <= size; i++) {

            currentInfo = getImageInfoAtPosition(mImagesInfo, i);
            updatedInfo = getImageInfoAtPosition(info, i);

            // if we have updates info, apply those to the new list rather than the old one
            if (updatedInfo == null) {
                if (currentInfo != null) {
                    newList.add(currentInfo);
                }
            } else {
                newList.add(updatedInfo);
            }
        }

        // Replaces the field with a new list; the old list is not changed.
        mImagesInfo = newList;
    }

    public boolean isFull() {
        return mImageEditor != null && mImageEditor.isFull();
    }

    public TNViewPort getFirstViewPort() {
        return mImageEditor == null ? null : mImageEditor.getFirstViewPort();
    }

    /**
     * Switches the orientation, resizes all three containers, reloads the editor with the merged
     * images, then animates the turn. Returns false only when there is no editor.
     */
    public boolean rotateFrame() {

        boolean rotate = false;

        if (mImageEditor != null) {

            float scaleToApply;
            mIsLandscape = !mIsLandscape;

            // Portrait is scaled down to fit the view's height; landscape uses the base sizes.
            scaleToApply = mIsLandscape ? 1f : calculateCardResizing();

            List<TNViewPort.ViewPortImageInfo> info = mImageEditor.getViewPortInfo();
            mergeImagesInfo(info);

            int collage = mImageEditor.getCollageType();

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mFrameContainer.getLayoutParams();

            // photo frame container
            params.width = mIsLandscape ? (int) (mFrameWidth * scaleToApply) : (int) (mFrameHeight * scaleToApply);
            params.height = mIsLandscape ? (int) (mFrameHeight * scaleToApply) : (int) (mFrameWidth * scaleToApply);
            mFrameContainer.setLayoutParams(params);

            // image container
            RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams) mImgContainer.getLayoutParams();
            containerParams.width = mIsLandscape ? (int) (mCardWidth * scaleToApply) : (int) (mCardHeight * scaleToApply);
            containerParams.height = mIsLandscape ? (int) (mCardHeight * scaleToApply) : (int) (mCardWidth * scaleToApply);
            mImgContainer.setLayoutParams(containerParams);

            // image editor
            RelativeLayout.LayoutParams editorParams = (RelativeLayout.LayoutParams) mImageEditor.getLayoutParams();
            editorParams.width = mIsLandscape ? (int) (mCardWidth * scaleToApply) : (int) (mCardHeight * scaleToApply);
            editorParams.height = mIsLandscape ? (int) (mCardHeight * scaleToApply) : (int) (mCardWidth * scaleToApply);
            mImageEditor.setLayoutParams(editorParams);

            // load layout
            mImageEditor.reloadLayout(
                    collage,
                    mIsLandscape,
                    mIsLandscape ? (int) (mCardWidth * scaleToApply) : (int) (mCardHeight * scaleToApply),
                    mIsLandscape ? (int) (mCardHeight * scaleToApply) : (int) (mCardWidth * scaleToApply),
                    mImagesInfo,
                    null);

            // update the frame
            setFrameForCollageType(collage);

            // Each view is first set to the opposite angle and then animated by the same amount
            // back to 0. The new layout appears turned the old way and rotates into place, while
            // the rotating container turns the other way.
            mFrameContainer.setRotation(mIsLandscape ? 90f : -90f);
            mImageEditor.setRotation(mIsLandscape ? 90f : -90f);
            mImageEditor.getRotatingContainer().setRotation(mIsLandscape ? -90f : 90f);
            mFrameContainer.animate()
                    .rotationBy(mIsLandscape ? -90f : 90f)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .setDuration(ROTATION_ANIMATION_DURATION)
                    .start();
            mImageEditor.animate()
                    .rotationBy(mIsLandscape ? -90f : 90f)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .setDuration(ROTATION_ANIMATION_DURATION)
                    .start();
            mImageEditor.getRotatingContainer().animate()
                    .rotationBy(mIsLandscape ? 90f : -90f)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .setDuration(ROTATION_ANIMATION_DURATION)
                    .start();

            rotate = true;
        }

        return rotate;
    }

    /**
     * Collage types 30 to 37 each pick a landscape or portrait frame drawable. Any other type
     * leaves the current background unchanged.
     */
    private void setFrameForCollageType(int collageType) {

        switch (collageType) {

            case 30:
                mFrameContainer.setBackgroundResource(mIsLandscape ? R.drawable.landscape_white_photoframe : R.drawable.portrait_white_photoframe);
                break;

            case 31:
                mFrameContainer.setBackgroundResource(mIsLandscape ? R.drawable.landscape_black_photoframe : R.drawable.portrait_black_photoframe);
                break;

            case 32:
                mFrameContainer.setBackgroundResource(mIsLandscape ? R.drawable.pf_white_mount_white_frame_landscape_preview : R.drawable.pf_white_mount_white_frame_portrait_preview);
                break;

            case 33:
                mFrameContainer.setBackgroundResource(mIsLandscape ? R.drawable.pf_white_mount_black_frame_landscape_preview : R.drawable.pf_white_mount_black_frame_portrait_preview);
                break;

            case 34:
                mFrameContainer.setBackgroundResource(mIsLandscape ? R.drawable.pf_mother_mount_white_frame_landscape_preview : R.drawable.pf_mother_mount_white_frame_portrait_preview);
                break;

            case 35:
                mFrameContainer.setBackgroundResource(mIsLandscape ? R.drawable.pf_mother_mount_black_frame_landscape_preview : R.drawable.pf_mother_mount_black_frame_portrait_preview);
                break;

            case 36:
                mFrameContainer.setBackgroundResource(mIsLandscape ? R.drawable.pf_gold_mount_white_frame_landscape_preview : R.drawable.pf_gold_mount_white_frame_portrait_preview);
                break;

            case 37:
                mFrameContainer.setBackgroundResource(mIsLandscape ? R.drawable.pf_gold_mount_black_frame_landscape_preview : R.drawable.pf_gold_mount_black_frame_portrait_preview);
                break;

            default:
                // do nothing
        }
    }

    /**
     * Builds the editor if it does not exist yet and the fragment is attached. An editor created
     * here is added to mImgContainer only by init.
     */
    public void setCollage(int collageType) {

        if (mImageEditor == null) {

            Activity mActivity = getActivity();
            if (mActivity != null) {

                mImageEditor = new TNImageEditor(getActivity(), null);
                mImageEditor.setShouldShowRedOutline(false);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mCardWidth, mCardHeight);
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                mImageEditor.setLayoutParams(params);
                mImageEditor.requestLayout(collageType,
                        mIsLandscape,
                        mIsLandscape ? mCardWidth : mCardHeight,
                        mIsLandscape ? mCardHeight : mCardWidth);

                setFrameForCollageType(collageType);
            }

        } else {

            // An existing editor keeps its placed images: they are merged into mImagesInfo before
            // the new collage is loaded.
            List<TNViewPort.ViewPortImageInfo> info = mImageEditor.getViewPortInfo();
            mergeImagesInfo(info);
            // Portrait uses the same scaled and swapped size as rotateFrame, so the collage change
            // keeps the current layout size.
            float scaleToApply = mIsLandscape ? 1f : calculateCardResizing();
            mImageEditor.reloadLayout(collageType,
                    mIsLandscape,
                    mIsLandscape ? (int) (mCardWidth * scaleToApply) : (int) (mCardHeight * scaleToApply),
                    mIsLandscape ? (int) (mCardHeight * scaleToApply) : (int) (mCardWidth * scaleToApply),
                    mImagesInfo,
                    null);

            setFrameForCollageType(collageType);
        }

        if (mImageEditor != null) {
            // Registered again on every call, including when the editor was just created.
            mImageEditor.setCallback(this);
        }

        if (mImgContainer != null) {
            mImgContainer.invalidate();
        }
    }

    private void init() {

        // Resource dimensions are floats in pixels, truncated to int.
        mCardWidth = (int) getResources().getDimension(R.dimen.frame_viewport_width);
        mCardHeight = (int) getResources().getDimension(R.dimen.frame_viewport_height);
        mFrameWidth = (int) getResources().getDimension(R.dimen.frame_container_width);
        mFrameHeight = (int) getResources().getDimension(R.dimen.frame_container_height);

        // The editor may already exist if setCollage ran before the view was created.
        if (mImageEditor == null) {

            mImageEditor = new TNImageEditor(getActivity(), null);
            mImageEditor.setShouldShowRedOutline(false);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mCardWidth, mCardHeight);
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            mImageEditor.setLayoutParams(params);
        }

        // add the editor to the selected container
        if (mImageEditor != null && mImageEditor.getParent() != null) {
            ((RelativeLayout) mImageEditor.getParent()).removeView(mImageEditor);
        }
        // Any earlier parent is removed first, because a view can have only one parent and addView
        // would throw otherwise.
        mImgContainer.addView(mImageEditor);

        // configure layout
        final TNOrder order = TNOrder.getInstance();

        // Restores from the order only when loadOrder() was called and a first card exists;
        // otherwise a default frame is chosen from stock.
        if (mLoadOrder && order != null && order.cards != null && order.cards.size() > 0) {


            final TNCard card = (TNCard) order.getCards().get(0);
            // A first card that already has images is treated as a draft; one without images is
            // treated as copied and uses its cached bitmap.
            boolean isDraft = card.images != null && card.images.size() > 0;

            if (isDraft) {

                final List<TNViewPort.ViewPortImageInfo> list = new ArrayList<>();
                final int collageType = card.collageType;
                // Lays out in landscape first. The delayed task below restores the saved
                // orientation.
                mImageEditor.requestLayout(collageType, true, mCardWidth, mCardHeight);

                TNViewPort.ViewPortImageInfo info;
                for (TNImage img : card.images) {

                    // Builds viewport info from the saved matrix, uri and analytics name, keeping
                    // each image's position.
                    info = new TNViewPort.ViewPortImageInfo(img.matrix, img.uri, img.analyticsIllustrationName);
                    info.position = img.imagePosition;

                    list.add(info);
                }

                // Restore the orientation
                RunOn.mainThreadDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Runs 200 ms after init. A portrait draft rotates first, then 650 ms
                        // later reloads with the saved list and swapped, scaled sizes, so the
                        // saved matrices apply to the portrait layout.
                        if (!card.isLandscape) {

                            rotateFrame();

                            // restore the matrix
                            RunOn.mainThreadDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    final float scale = mIsLandscape ? 1f : calculateCardResizing();
                                    mImageEditor.reloadLayout(
                                            collageType,
                                            false,
                                            (int) (mCardHeight * scale),
                                            (int) (mCardWidth * scale),
                                            list,
                                            null);
                                }
                            }, 50 + ROTATION_ANIMATION_DURATION);

                        } else {

                            // A landscape draft keeps the landscape size and simply reloads with
                            // the saved images.
                            mIsLandscape = true;
                            mImageEditor.reloadLayout(
                                    collageType,
                                    true,
                                    mCardWidth,
                                    mCardHeight,
                                    list,
                                    null);
                            setFrameForCollageType(collageType);
                        }
                    }
                }, 200);

            } else {

                mCopiedCard = true;

                // An empty or unknown template UUID gives 0, which setFrameForCollageType ignores.
                int collageType = getCollageTypeForTemplateUUID(card.templateUUID);

                mImageEditor.requestLayout(collageType, mIsLandscape, mCardWidth, mCardHeight);
                setFrameForCollageType(collageType);

                String name = "tmp_rendered_" + System.currentTimeMillis() / 1000 + ".jpg";
                // The cached bitmap is written to a temporary JPEG so that BitmapRegionDecoder can
                // read it as a stream.
                Uri tmpUri = FileStorageUtils.createAndSaveJPGFromBitmapAsUri(
                        ApplicationController.getAppContext(),
                        LRUBitmapCache.getInstance().getBitmap(((TNCard) order.getCards().get(0)).image),
                        name);

                name = "rendered_" + System.currentTimeMillis() / 1000 + ".jpg";
                // Legacy means the bitmap exactly matches the fixed size for its orientation. If
                // it does, the crop below covers the whole bitmap from the origin; otherwise the
                // crop starts 35 px in from the top and left.
                boolean isFromLegacy = card.isLandscape ?
                        LRUBitmapCache.getInstance().getBitmap(((TNCard) order.getCards().get(0)).image).getWidth() == 1629
                                && LRUBitmapCache.getInstance().getBitmap(((TNCard) order.getCards().get(0)).image).getHeight() == 1161
                        : LRUBitmapCache.getInstance().getBitmap(((TNCard) order.getCards().get(0)).image).getWidth() == 1161
                        && LRUBitmapCache.getInstance().getBitmap(((TNCard) order.getCards().get(0)).image).getHeight() == 1629;

                // Non-legacy landscape example: Rect(35, 35, 1765, 1324) crops a 1730x1289 region.
                final Rect region = isFromLegacy ? new Rect(0, 0, card.isLandscape ? 1629 : 1161, card.isLandscape ? 1161 : 1629) : new Rect(35, 35, card.isLandscape ? 1765 : 1324, card.isLandscape ? 1324 : 1765);

                InputStream stream = null;
                BitmapRegionDecoder decoder = null;
                try {

                    stream = ImageUtils.openImageStream(ApplicationController.getAppContext(), tmpUri.toString());
                    decoder = BitmapRegionDecoder.newInstance(stream, false);
                    // Decodes only the chosen region from the temporary file and saves it as the
                    // image that is shown.
                    final Uri uri = FileStorageUtils.createAndSaveJPGFromBitmapAsUri(
                            ApplicationController.getAppContext(),
                            decoder
                                    .decodeRegion(
                                            region,
                                            ImageUtils.getBitmapOptions(ApplicationController.getAppContext(), tmpUri)
                                    ),
                            name);

                    // Restore the orientation
                    RunOn.mainThreadDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // Same orientation restore as for drafts. In portrait the cropped
                            // image is set into the first viewport only after the rotation has
                            // finished.
                            if (!card.isLandscape) {

                                rotateFrame();

                                // set the image once the rotation has finished
                                RunOn.mainThreadDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        TNViewPort vp = mImageEditor.getFirstViewPort();
                                        if (vp != null) {
                                            vp.setImageUri(uri, null);
                                        }
                                    }
                                }, 50 + ROTATION_ANIMATION_DURATION);

                            } else {

                                mIsLandscape = true;
                                TNViewPort vp = mImageEditor.getFirstViewPort();
                                if (vp != null) {
                                    vp.setImageUri(uri, null);
                                }
                            }
                        }
                    }, 200);

                } catch (IOException e) {
                    // A failure to read or decode the temporary image ends the host activity.
                    getActivity().finish();
                } finally {
                    // Releases the decoder and closes the stream on every path, including failure.
                    if (decoder != null) {
                        decoder.recycle();
                    }
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException ignored) {
                            // nothing to do
                        }
                    }
                }
            }

        } else {

            // A new product defaults to collage 31 when white-frame stock is below 10, and to 30
            // otherwise. For example, stock 9 gives 31.
            int stockWhite = ApplicationController.getAccountManager().getWhiteFramesStock();

            if (stockWhite < 10) {
                loadTemplateAndFrame(31);
            } else {
                loadTemplateAndFrame(30);
            }
        }

        // Set on every path through init, so viewport taps always reach this fragment.
        mImageEditor.setCallback(this);
    }

    /**
     * Maps each known template UUID to its collage type (30 to 37). Null, empty or unknown UUIDs
     * return 0.
     */
    private int getCollageTypeForTemplateUUID(String templateUUID) {

        int collageType = 0;

        if (!TextUtils.isEmpty(templateUUID)) {

            switch (templateUUID) {

                case "PF-WHITE-DEFAULT":
                    collageType = 30;
                    break;

                case "PF-BLACK-DEFAULT":
                    collageType = 31;
                    break;

                case "PF-WHITE-V2-WHITEHEART":
                    collageType = 32;
                    break;

                case "PF-BLACK-V2-WHITEHEART":
                    collageType = 33;
                    break;

                case "PF-WHITE-FLORALHEART":
                    collageType = 34;
                    break;

                case "PF-BLACK-FLORALHEART":
                    collageType = 35;
                    break;

                case "PF-WHITE-V2-PATTERNHEART":
                    collageType = 36;
                    break;

                case "PF-BLACK-V2-PATTERNHEART":
                    collageType = 37;
                    break;

                default:
                    // do nothing
            }
        }

        return collageType;
    }

    public void reloadViewAfterFrameColorChanged() {

        // The order must already contain at least one card, because get(0) throws on an empty
        // list.
        TNCard card = TNOrder.getInstance().cards.get(0);
        final int collageType = card.collageType;
        loadTemplateAndFrame(collageType);
    }

    /**
     * Merges the current images, reloads the given collage at the base card size with the current
     * orientation flag, then updates the frame drawable.
     */
    private void loadTemplateAndFrame(int template) {

        mergeImagesInfo(mImageEditor.getViewPortInfo());
        mImageEditor.reloadLayout(
                template,
                mIsLandscape,
                mCardWidth,
                mCardHeight,
                mImagesInfo,
                null);

        setFrameForCollageType(template);
    }

    /**
     * Scale that makes the long side of the portrait frame fit the view height, minus a 0.05
     * margin, capped at 1. Example: view height 900 and frame width 1000 give 0.85; height 1200
     * gives 1. Returns 1 before the view exists.
     */
    public float calculateCardResizing() {

        float scaleToApply = 1f;

        if (mView != null) {

            scaleToApply = (float) mView.getHeight() / mFrameWidth;
            scaleToApply -= 0.05f;
            scaleToApply = scaleToApply < 1 ? scaleToApply : 1;
        }

        return scaleToApply;
    }

    /**
     * A null viewport means the first viewport of the editor. info must not be null.
     */
    public void setImage(TNViewPort vp, ImagePickerItem info) {

        mViewPortClicked = vp == null && mImageEditor != null ? mImageEditor.getFirstViewPort() : vp;
        mGaName = info.getAnalyticsName();

        new LoadBitmapAsyncTaskFullInfo().execute(info);
    }


    private class LoadBitmapAsyncTaskFullInfo extends AsyncTask<ImagePickerItem, Void, Uri> {

        @Override
        protected Uri doInBackground(ImagePickerItem... itemsInfo) {

            Uri uri;
            // Only the first item passed in is used.
            ImagePickerItem item = itemsInfo[0];

            uri = item.getUri();

            // Orientation 0 calls the overload without an orientation argument.
            if (item.getOrientation() == 0) {
                uri = ImageUtils.copyImageToAppFolderAndDownscale(ApplicationController.getAppContext(), uri);
            } else {
                uri = ImageUtils.copyImageToAppFolderAndDownscale(ApplicationController.getAppContext(), uri, item.getOrientation());
            }

            // A null uri or an empty uri string both count as failure and return null.
            if (uri != null && !TextUtils.isEmpty(uri.toString())) {

                BitmapFactory.Options options = ImageUtils.getBitmapOptions(getActivity(), uri);
                // Reads only the image size through the options and records whether it fails the
                // size check.
                mImageIsTooSmall = !ImageUtils.isImageSizeValid(options.outWidth, options.outHeight);

            } else {
                uri = null;
            }

            return uri;
        }

        @Override
        protected void onPostExecute(Uri uri) {
            super.onPostExecute(uri);

            // No uri shows the error dialog. A small image on a non-copied card shows the warning
            // dialog. Anything else is loaded directly.
            if (uri == null) {
                showSecurityErrorWarning();

            } else {

                if (mImageIsTooSmall && !mCopiedCard) {
                    showSmallImageWarning(uri);

                } else {
                    loadImage(uri);
                }
            }
        }
    }

    private void showSecurityErrorWarning() {

        // Clears the pending target so that a later pick does not go to this viewport.
        mViewPortClicked = null;
        mGaName = null;

        Activity mActivity = getActivity();
        if (mActivity != null) {

            AlertDialog errorDialog = new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.error_loading_image_title)
                    .setMessage(R.string.error_loading_image_message)
                    .setNeutralButton(R.string.error_loading_image_button, null)
                    .create();

            errorDialog.show();
        }
    }

    private void showSmallImageWarning(final Uri uri) {

        Activity mActivity = getActivity();
        if (mActivity != null) {

            // "Yes" loads the small image anyway. "No" fires the viewport click again for the same
            // pending viewport so the activity can offer another pick.
            AlertDialog warningDialog = new AlertDialog.Builder(getActivity())
                    .setMessage(getString(R.string.small_image_alert))
                    .setPositiveButton(getString(R.string.yes), (dialog, which) -> loadImage(uri))
                    .setNegativeButton(getString(R.string.no), (dialog, which) -> onViewPortClicked(mViewPortClicked))
                    .create();

            warningDialog.show();
        }
    }

    private void loadImage(Uri uri) {

        // Ignores a missing or empty uri.
        if (uri == null || TextUtils.isEmpty(uri.toString())) {
            return;
        }

        // get the width and height of the image
        BitmapFactory.Options options = ImageUtils.getBitmapOptions(getActivity(), uri);
        int width = options.outWidth;
        int height = options.outHeight;

        // 0 means square, 1 means wider than tall, 2 means taller than wide. Example: 4000x3000
        // gives 1, which rotates a portrait frame to landscape.
        int rotation = width == height ? 0 : (width > height ? 1 : 2);

        // handle picture rotation
        if ((rotation == 1 && !mIsLandscape) || (rotation == 2 && mIsLandscape)) {

            // Thumbnails are rotated only if rotateFrame actually ran.
            if (rotateFrame() && mRotateCollagesListener != null) {
                mRotateCollagesListener.rotateCollageThumbnails();
            }

            // The values are copied because the fields are cleared below, before the delayed task
            // runs. After a rotation the image goes to the first viewport, not the pending one.
            final Uri currentUri = uri;
            final String gaName = mGaName;
            RunOn.mainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    mImageEditor.setImageUri(currentUri, mImageEditor.getFirstViewPort(), gaName);
                }
            }, 50 + ROTATION_ANIMATION_DURATION);

        } else {

            // With no rotation needed, the image goes straight to the pending viewport, or to the
            // first viewport if setImage received null.
            mImageEditor.setImageUri(uri, mViewPortClicked, mGaName);
        }

        // Clears the pending target and analytics name so the next pick starts fresh.
        mViewPortClicked = null;
        mGaName = null;
    }

    /*
        Zooming related methods
     */

    public void zoomIn() {

        // Starts only when not already zoomed, no zoom is running and all the views exist.
        if (!mIsViewZoomed && !mIsZoomingInProgress && mView != null && mImgContainer != null && mFrameContainer != null) {

            mIsZoomingInProgress = true;

            int imgContainerWidth = mImgContainer.getWidth();
            int viewWidth = mView.getWidth();

            // Scale fills the view width plus an extra 0.2. Example: 1080 / 800 + 0.2 = 1.55.
            float scaleX = (float) viewWidth / imgContainerWidth + 0.2f;
            float scaleY = scaleX;

            // Moves both containers up by half of the free vertical space.
            int translationY = calculateZoomTranslationY();

            mImgContainer.animate().scaleX(scaleX).scaleY(scaleY).translationY(-translationY).setDuration(ROTATION_ANIMATION_DURATION).start();
            // The zoom state changes only when the frame animation ends. The options menu is
            // rebuilt so it reflects the zoom.
            mFrameContainer.animate().scaleX(scaleX).scaleY(scaleY).translationY(-translationY).setDuration(ROTATION_ANIMATION_DURATION).withEndAction(new Runnable() {
                @Override
                public void run() {
                    mIsViewZoomed = true;
                    mIsZoomingInProgress = false;

                    if (getActivity() != null) {
                        getActivity().invalidateOptionsMenu();
                    }
                }
            }).start();
        }
    }

    /**
     * Half the vertical space left around the frame: its height in landscape, its width in
     * portrait. Example: view 1600 and frame 1000 give 300. Returns 0 when the views are missing.
     */
    public int calculateZoomTranslationY() {

        return mView != null && mFrameContainer != null ? mIsLandscape ? (mView.getHeight() - mFrameContainer.getHeight()) / 2 : (mView.getHeight() - mFrameContainer.getWidth()) / 2 : 0;
    }

    public void zoomOut() {

        // Only works while zoomed and not animating.
        if (mIsViewZoomed && !mIsZoomingInProgress) {

            mIsZoomingInProgress = true;

            // Landscape returns to scale 1; portrait returns to 1 / calculateCardResizing().
            float targetScaleX = mIsLandscape ? 1f : 1f / calculateCardResizing();
            float targetScaleY = targetScaleX;

            int translationY = 0;

            // Both containers slide back to translation 0 over 500 ms, shorter than the zoom-in.
            mImgContainer.animate().scaleX(targetScaleX).scaleY(targetScaleY).translationY(translationY).setDuration(500);
            mFrameContainer.animate().scaleX(targetScaleX).scaleY(targetScaleY).translationY(translationY).setDuration(500).withEndAction(new Runnable() {
                @Override
                public void run() {
                    mIsViewZoomed = false;
                    mIsZoomingInProgress = false;

                    if (getActivity() != null) {
                        getActivity().invalidateOptionsMenu();
                    }
                }
            }).start();

        }
    }

    /**
     * Undoes the zoom once the keyboard is hidden.
     */
    public void onKeyboardHidden() {
        zoomOut();
    }

    /**
     * Acts only in portrait: -90 turns toward landscape, and 90 turns back.
     */
    public void rotateView(boolean animateTowardsLAndscape) {

        if (!mIsLandscape) {
            animateViewRotation(animateTowardsLAndscape ? -90f : 90f);
        }
    }

    /**
     * Rotating by -90 scales both containers up by 1 / calculateCardResizing(); any other angle
     * returns them to scale 1. Example: scale 0.85 gives 1.176.
     */
    public void animateViewRotation(float degrees) {

        float scale = calculateCardResizing();
        float targetScaleX = degrees == -90f ? 1f / scale : 1f;
        float targetScaleY = targetScaleX;

        // ViewPropertyAnimator starts these animations on the next frame without an explicit start
        // call.
        mFrameContainer.animate().
                scaleX(targetScaleX). // scale with the same factor
                        scaleY(targetScaleY).
                        rotationBy(degrees).
                        setDuration(ROTATION_ANIMATION_DURATION).
                        setInterpolator(new AccelerateDecelerateInterpolator()).
                        setListener(null);

        mImgContainer.animate().
                scaleX(targetScaleX). // scale with the same factor
                        scaleY(targetScaleY).
                        rotationBy(degrees).
                        setDuration(ROTATION_ANIMATION_DURATION).
                        setInterpolator(new AccelerateDecelerateInterpolator()).
                        setListener(null);
    }

}
