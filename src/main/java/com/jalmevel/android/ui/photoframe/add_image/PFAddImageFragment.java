/*
 * Shows a photo frame preview in which the user places pictures. A TNImageEditor sits inside an
 * image container, which sits inside a frame container whose background drawable shows the chosen
 * frame style. A picked image is copied and downscaled on a background task, checked for size, and
 * then placed into a pending viewport. The frame switches between landscape and portrait by
 * resizing all three views and animating a quarter turn. mImagesInfo keeps each position's image
 * across layout reloads, and saveFront writes the editor state into the shared TNOrder on a task
 * thread and announces the result with a local broadcast.
 */
package com.jalmevel.android.ui.photoframe.add_image;

import android.animation.Animator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.database.managers.TNOrderManager;
import com.jalmevel.android.database.managers.TNTemplateManager;
import com.jalmevel.android.modules.database.AppDatabase;
import com.jalmevel.android.modules.database.utils.OptionalResult;
import com.jalmevel.android.objecttypes.ImagePickerItem;
import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.objecttypes.TNCardTemplate;
import com.jalmevel.android.objecttypes.TNImage;
import com.jalmevel.android.objecttypes.orders.TNOrder;
import com.jalmevel.android.objecttypes.products.PhotoFrame;
import com.jalmevel.android.objecttypes.products.PhotoFrameOrder;
import com.jalmevel.android.objecttypes.products.ShipmentMethod;
import com.jalmevel.android.objecttypes.products.info.Product;
import com.jalmevel.android.prefs.OrderPrefs;
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.utils.ImageUtils;
import com.jalmevel.android.utils.RunOn;
import com.jalmevel.android.utils.TNLog;
import com.jalmevel.android.views.imageManipulation.TNImageEditor;
import com.jalmevel.android.views.imageManipulation.TNViewPort;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * The host activity must implement both nested listener interfaces, because onAttach casts it to
 * each one to receive viewport taps and thumbnail-rotation requests.
 */
public class PFAddImageFragment extends Fragment implements TNViewPort.TNViewPortClicked {
    /** The singleton graph's order prefs, which the save writes the current order to. */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface Deps {
        /**
         * Looked up through EntryPoints.get in onCreate rather than by field injection, so it is
         * null until onCreate has run.
         */
        OrderPrefs orderPrefs();
    }

    /**
     * The animations below use a literal 600 ms that matches this value, and the delayed reloads
     * wait 650 ms so they run after a rotation has finished.
     */
    public static final int ROTATION_ANIMATION_DURATION = 600;
    /**
     * onActivityResult reopens image selection for the first viewport only when this request code
     * comes back with RESULT_OK.
     */
    public static final int SHOW_PLUS_TOOLTIP_REQUEST_CODE = 6;
    /**
     * The card size is the image area and the frame size is the outer frame, both read from
     * dimension resources in init. In portrait every use swaps width with height.
     */
    private int mCardHeight;
    private int mCardWidth;
    private ConstraintLayout mFrameContainer;
    private int mFrameHeight;
    private int mFrameWidth;
    private TNImageEditor mImageEditor;
    private ConstraintLayout mImgContainer;
    /**
     * Starts true; rotateFrame toggles it and the landscape branch of loadOrder forces it back to
     * true. setFrameForCollageType and every size calculation read it, so it must be updated
     * before they are called.
     */
    private boolean mIsLandscape = true;
    /**
     * Zoom state. The in-progress flag blocks a second zoom from starting mid-animation, and the
     * frame container's end action clears it.
     */
    public boolean mIsViewZoomed = false;
    public boolean mIsZoomingInProgress = false;
    /**
     * Together with mViewPortClicked this is the pending target that setImage sets for loadImage
     * to use. Both are cleared after a load and after a load error.
     */
    private String mGaName = null;
    /**
     * Holds at most one entry per position from 1 to 4, and mergeImagesInfo rebuilds it before
     * each reload.
     */
    private List<TNViewPort.ViewPortImageInfo> mImagesInfo = new ArrayList();
    private RotateCollageThumbnailsListener mRotateCollagesListener;
    private View mView;
    private TNViewPort mViewPortClicked = null;
    ProductRepository productRepository;
    OrderPrefs orderPrefs;

    public interface RotateCollageThumbnailsListener {
        void rotateCollageThumbnails();
    }

    public interface ViewPortClickedInterface {
        void onViewPortClicked(TNViewPort tNViewPort);
    }

    /**
     * Returns 0 for a null, empty or unrecognised template id. setFrameForCollageType falls into
     * its default case for 0 and leaves the background unchanged.
     */
    private int getCollageTypeForTemplateUUID(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        switch (str) {
            case "PF-BLACK-FLORALHEART":
                return 35;
            case "PF-BLACK-V2-WHITEHEART":
                return 33;
            case "PF-BLACK-V2-PATTERNHEART":
                return 37;
            case "PF-WHITE-V2-PATTERNHEART":
                return 36;
            case "PF-BLACK-DEFAULT":
                return 31;
            case "PF-WHITE-DEFAULT":
                return 30;
            case "PF-WHITE-FLORALHEART":
                return 34;
            case "PF-WHITE-V2-WHITEHEART":
                return 32;
            default:
                return 0;
        }
    }

    /**
     * Linear scan that returns the first entry with the matching position, or null when none
     * matches.
     */
    private TNViewPort.ViewPortImageInfo getImageInfoAtPosition(List<TNViewPort.ViewPortImageInfo> list, int i) {
        for (TNViewPort.ViewPortImageInfo next : list) {
            if (next.position == i) {
                return next;
            }
        }
        return null;
    }

    /**
     * Runs only on the first onCreateView. It creates the editor only once, so a later call reuses
     * the same instance.
     */
    private void init() {
        this.mCardWidth = (int) getResources().getDimension(R.dimen.frame_viewport_width);
        this.mCardHeight = (int) getResources().getDimension(R.dimen.frame_viewport_height);
        this.mFrameWidth = (int) getResources().getDimension(R.dimen.frame_container_width);
        this.mFrameHeight = (int) getResources().getDimension(R.dimen.frame_container_height);
        if (this.mImageEditor == null) {
            TNImageEditor tNImageEditor = new TNImageEditor(getActivity(), (AttributeSet) null);
            this.mImageEditor = tNImageEditor;
            tNImageEditor.setShouldShowRedOutline(false);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.mCardWidth, this.mCardHeight);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            this.mImageEditor.setLayoutParams(layoutParams);
        }
        TNImageEditor tNImageEditor2 = this.mImageEditor;
        // A view can have only one parent, and addView throws if the child is still attached, so
        // the editor is detached before being added again.
        if (!(tNImageEditor2 == null || tNImageEditor2.getParent() == null)) {
            ((RelativeLayout) this.mImageEditor.getParent()).removeView(this.mImageEditor);
        }
        this.mImgContainer.addView(this.mImageEditor);
        // With fewer than 10 white frames in stock it starts on type 31, whose drawables are the
        // black frame. Otherwise it starts on type 30, the white frame.
        if (this.productRepository.getWhitePhotoFramesStockCount() < 10) {
            loadTemplateAndFrame(31);
        } else {
            loadTemplateAndFrame(30);
        }
        // Set after the first layout so viewport taps reach onViewPortClicked and are forwarded to
        // the host.
        this.mImageEditor.setCallback(this);
    }

    /**
     * Null or empty URIs are ignored. Square images never rotate the frame. For example, a
     * 4000x3000 image while in portrait gives orientation 1 with mIsLandscape false, so the frame
     * turns to landscape first.
     */
    private void loadImage(final Uri uri) {
        if (uri != null && !TextUtils.isEmpty(uri.toString())) {
            BitmapFactory.Options bitmapOptions = ImageUtils.getBitmapOptions(getActivity(), uri);
            int width = bitmapOptions.outWidth;
            int height = bitmapOptions.outHeight;
            // 0: square, 1: landscape, 2: portrait
            int orientation;
            if (width == height) {
                orientation = 0;
            } else if (width > height) {
                orientation = 1;
            } else {
                orientation = 2;
            }
            boolean shouldRotate = (orientation == 1 && !this.mIsLandscape) || (orientation == 2 && this.mIsLandscape);
            if (shouldRotate) {
                // The host's thumbnails are rotated only when rotateFrame actually changed
                // orientation, which it reports by returning true only when an editor exists.
                if (rotateFrame() && this.mRotateCollagesListener != null) {
                    this.mRotateCollagesListener.rotateCollageThumbnails();
                }
                final String gaName = this.mGaName;
                // After a rotation the layout has been reloaded, so the image goes into the first
                // viewport rather than the clicked one. The wait is 650 ms, past the 600 ms
                // animation.
                RunOn.mainThreadDelayed(new Runnable() {
                    public void run() {
                        PFAddImageFragment.this.mImageEditor.setImageUri(uri, PFAddImageFragment.this.mImageEditor.getFirstViewPort(), gaName);
                    }
                }, 650);
            } else {
                this.mImageEditor.setImageUri(uri, this.mViewPortClicked, this.mGaName);
            }
            // Cleared so that a later load cannot reuse this target.
            this.mViewPortClicked = null;
            this.mGaName = null;
        }
    }

    /**
     * Merging the editor's current images first lets them carry over to the new collage. For
     * example, in portrait with a 400x300 card and a resize factor of 0.8, the layout is 240 wide
     * and 320 high.
     */
    private void loadTemplateAndFrame(int i) {
        mergeImagesInfo(this.mImageEditor.getViewPortInfo());
        float f = this.mIsLandscape ? 1.0f : calculateCardResizing();
        this.mImageEditor.reloadLayout(i, this.mIsLandscape, (int) (((float) (this.mIsLandscape ? this.mCardWidth : this.mCardHeight)) * f), (int) (((float) (this.mIsLandscape ? this.mCardHeight : this.mCardWidth)) * f), this.mImagesInfo, (ArrayList<String>) null);
        setFrameForCollageType(i);
    }

    /**
     * For each position from 1 to 4, the editor's entry wins and the previously stored entry is
     * the fallback. Positions outside 1..4 are dropped. For example, stored {1,3} with editor
     * {1,2} gives editor 1, editor 2, stored 3.
     */
    private void mergeImagesInfo(List<TNViewPort.ViewPortImageInfo> list) {
        ArrayList arrayList = new ArrayList();
        for (int i = 1; i <= 4; i++) {
            TNViewPort.ViewPortImageInfo imageInfoAtPosition = getImageInfoAtPosition(this.mImagesInfo, i);
            TNViewPort.ViewPortImageInfo imageInfoAtPosition2 = getImageInfoAtPosition(list, i);
            if (imageInfoAtPosition2 == null) {
                if (imageInfoAtPosition != null) {
                    arrayList.add(imageInfoAtPosition);
                }
            } else {
                arrayList.add(imageInfoAtPosition2);
            }
        }
        this.mImagesInfo = arrayList;
    }

    /**
     * Picks the landscape or portrait drawable from the current mIsLandscape. Types outside 30..37
     * leave the background as it is.
     */
    private void setFrameForCollageType(int i) {
        switch (i) {
            case 30:
                this.mFrameContainer.setBackgroundResource(this.mIsLandscape ? R.drawable.landscape_white_photoframe : R.drawable.portrait_white_photoframe);
                return;
            case 31:
                this.mFrameContainer.setBackgroundResource(this.mIsLandscape ? R.drawable.landscape_black_photoframe : R.drawable.portrait_black_photoframe);
                return;
            case 32:
                this.mFrameContainer.setBackgroundResource(this.mIsLandscape ? R.drawable.pf_white_mount_white_frame_landscape_preview : R.drawable.pf_white_mount_white_frame_portrait_preview);
                return;
            case 33:
                this.mFrameContainer.setBackgroundResource(this.mIsLandscape ? R.drawable.pf_white_mount_black_frame_landscape_preview : R.drawable.pf_white_mount_black_frame_portrait_preview);
                return;
            case 34:
                this.mFrameContainer.setBackgroundResource(this.mIsLandscape ? R.drawable.pf_mother_mount_white_frame_landscape_preview : R.drawable.pf_mother_mount_white_frame_portrait_preview);
                return;
            case 35:
                this.mFrameContainer.setBackgroundResource(this.mIsLandscape ? R.drawable.pf_mother_mount_black_frame_landscape_preview : R.drawable.pf_mother_mount_black_frame_portrait_preview);
                return;
            case 36:
                this.mFrameContainer.setBackgroundResource(this.mIsLandscape ? R.drawable.pf_gold_mount_white_frame_landscape_preview : R.drawable.pf_gold_mount_white_frame_portrait_preview);
                return;
            case 37:
                this.mFrameContainer.setBackgroundResource(this.mIsLandscape ? R.drawable.pf_gold_mount_black_frame_landscape_preview : R.drawable.pf_gold_mount_black_frame_portrait_preview);
                return;
            default:
                return;
        }
    }

    /**
     * When true, onPostExecute loads an image even if it is too small, without asking the user.
     */
    private boolean mCopiedCard = false;
    /**
     * Written by doInBackground on the worker thread and read in onPostExecute on the main thread.
     */
    private boolean mImageIsTooSmall = false;
    private ViewPortClickedInterface mVPClickedInterface;

    /**
     * Copies the picked image into the app's folder, downscaled. A nonzero orientation selects the
     * overload that takes the orientation. A null result means the copy failed.
     */
    public class LoadBitmapAsyncTaskFullInfo extends AsyncTask<ImagePickerItem, Void, Uri> {
        private LoadBitmapAsyncTaskFullInfo() {
        }

        @Override
        public Uri doInBackground(ImagePickerItem... imagePickerItems) {
            // Only the first item is used; setImage always passes exactly one.
            ImagePickerItem imagePickerItem = imagePickerItems[0];
            Uri uri = imagePickerItem.getUri();
            Uri copiedUri;
            if (imagePickerItem.getOrientation() == 0) {
                copiedUri = ImageUtils.copyImageToAppFolderAndDownscale(ApplicationController.appContext, uri);
            } else {
                copiedUri = ImageUtils.copyImageToAppFolderAndDownscale(ApplicationController.appContext, uri, imagePickerItem.getOrientation());
            }
            if (copiedUri != null && !TextUtils.isEmpty(copiedUri.toString())) {
                BitmapFactory.Options bitmapOptions = ImageUtils.getBitmapOptions(PFAddImageFragment.this.getActivity(), copiedUri);
                // Reads the dimensions of the copied file, not the original, so the size check
                // applies to the downscaled result.
                PFAddImageFragment.this.mImageIsTooSmall = !ImageUtils.isImageSizeValid(bitmapOptions.outWidth, bitmapOptions.outHeight);
                return copiedUri;
            }
            return null;
        }

        @Override
        public void onPostExecute(Uri uri) {
            super.onPostExecute(uri);
            if (uri == null) {
                PFAddImageFragment.this.showSecurityErrorWarning();
            } else if (!PFAddImageFragment.this.mImageIsTooSmall || PFAddImageFragment.this.mCopiedCard) {
                PFAddImageFragment.this.loadImage(uri);
            } else {
                PFAddImageFragment.this.showSmallImageWarning(uri);
            }
        }
    }

    /**
     * Clearing the pending target means a failed pick leaves nothing behind. The dialog is shown
     * only while the fragment is attached.
     */
    private void showSecurityErrorWarning() {
        this.mViewPortClicked = null;
        this.mGaName = null;
        if (getActivity() != null) {
            new AlertDialog.Builder(getActivity()).setTitle(R.string.error_loading_image_title).setMessage(R.string.error_loading_image_message).setNeutralButton(R.string.error_loading_image_button, (DialogInterface.OnClickListener) null).create().show();
        }
    }

    /**
     * Yes loads the image into the still-pending viewport. No sends the same viewport back to the
     * host as a fresh click so the user can pick again.
     */
    private void showSmallImageWarning(final Uri uri) {
        if (getActivity() != null) {
            new AlertDialog.Builder(getActivity()).setMessage(getString(R.string.small_image_alert)).setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    PFAddImageFragment.this.loadImage(uri);
                }
            }).setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    PFAddImageFragment pFAddImageFragment = PFAddImageFragment.this;
                    pFAddImageFragment.onViewPortClicked(pFAddImageFragment.mViewPortClicked);
                }
            }).create().show();
        }
    }

    /**
     * Turning by -90 scales both containers to 1/resize. For example, a factor of 0.8 gives 1.25.
     * Any other angle scales back to 1. Both containers get identical animations so they stay
     * aligned.
     */
    public void animateViewRotation(float f) {
        float calculateCardResizing = calculateCardResizing();
        float f2 = 1.0f;
        if (f == -90.0f) {
            f2 = 1.0f / calculateCardResizing;
        }
        this.mFrameContainer.animate().scaleX(f2).scaleY(f2).rotationBy(f).setDuration(600).setInterpolator(new AccelerateDecelerateInterpolator()).setListener((Animator.AnimatorListener) null);
        this.mImgContainer.animate().scaleX(f2).scaleY(f2).rotationBy(f).setDuration(600).setInterpolator(new AccelerateDecelerateInterpolator()).setListener((Animator.AnimatorListener) null);
    }

    /**
     * View height divided by frame width, minus 0.05, capped at 1. For example, a height of 1000
     * with a frame width of 1200 gives 0.783, while a height of 2000 gives 1. With no view it
     * returns 1.
     */
    public float calculateCardResizing() {
        View view = this.mView;
        float f = 1.0f;
        if (view == null) {
            return 1.0f;
        }
        float height = ((float) view.getHeight()) / ((float) this.mFrameWidth) - 0.05f;
        return height < 1.0f ? height : f;
    }

    /**
     * The offset that centres the frame vertically. In portrait the container is turned a quarter,
     * so its width is what shows as height. For example, a view of 1000 with a frame of 600 gives
     * 200.
     */
    public int calculateZoomTranslationY() {
        View view = this.mView;
        if (view == null || this.mFrameContainer == null) {
            return 0;
        }
        return this.mIsLandscape ? (view.getHeight() - this.mFrameContainer.getHeight()) / 2 : (view.getHeight() - this.mFrameContainer.getWidth()) / 2;
    }

    /**
     * Makes the first viewport the pending target and forwards it to the host as if it had been
     * tapped.
     */
    public void changeImage() {
        TNViewPort firstViewPort = this.mImageEditor.getFirstViewPort();
        this.mViewPortClicked = firstViewPort;
        onViewPortClicked(firstViewPort);
    }

    public TNViewPort getFirstViewPort() {
        TNImageEditor tNImageEditor = this.mImageEditor;
        if (tNImageEditor == null) {
            return null;
        }
        return tNImageEditor.getFirstViewPort();
    }

    /**
     * False when no editor exists yet.
     */
    public boolean isFull() {
        TNImageEditor tNImageEditor = this.mImageEditor;
        return tNImageEditor != null && tNImageEditor.isFull();
    }

    /**
     * The collage type comes from the frame colour and mount. Each saved image becomes viewport
     * info at its stored position. This list goes straight to reloadLayout and is not stored in
     * mImagesInfo.
     */
    public void loadOrder(PhotoFrameOrder photoFrameOrder) {
        final PhotoFrame photoFrame = photoFrameOrder.getPhotoFrame();
        final int pFCollageTypeFromFrameDetails = TNTemplateManager.getPFCollageTypeFromFrameDetails(photoFrame.getFrameColour(), photoFrame.getMount());
        final ArrayList arrayList = new ArrayList();
        // Lays out in landscape at full card size right away. The correct orientation is applied
        // 200 ms later.
        this.mImageEditor.requestLayout(pFCollageTypeFromFrameDetails, true, this.mCardWidth, this.mCardHeight);
        for (TNImage next : photoFrame.getImages()) {
            TNViewPort.ViewPortImageInfo viewPortImageInfo = new TNViewPort.ViewPortImageInfo(next.getMatrix(), next.getUri(), next.getAnalyticsIllustrationName());
            viewPortImageInfo.position = next.getImagePosition();
            arrayList.add(viewPortImageInfo);
        }
        RunOn.mainThreadDelayed(new Runnable() {
            public void run() {
                // Orders start in landscape from requestLayout above. A portrait order rotates a
                // landscape frame first and then reloads 650 ms later, after the 600 ms animation,
                // with width and height swapped and shrunk.
                if (!photoFrame.isLandscape()) {
                    if (PFAddImageFragment.this.mIsLandscape) {
                        PFAddImageFragment.this.rotateFrame();
                    } else {
                        // Already portrait, so only the frame drawable needs to be set before the
                        // delayed reload.
                        PFAddImageFragment.this.setFrameForCollageType(pFCollageTypeFromFrameDetails);
                    }
                    RunOn.mainThreadDelayed(new Runnable() {
                        public void run() {
                            float f = 1.0f;
                            if (!PFAddImageFragment.this.mIsLandscape) {
                                f = PFAddImageFragment.this.calculateCardResizing();
                            }
                            PFAddImageFragment.this.mImageEditor.reloadLayout(pFCollageTypeFromFrameDetails, false, (int) (((float) PFAddImageFragment.this.mCardHeight) * f), (int) (((float) PFAddImageFragment.this.mCardWidth) * f), arrayList, (ArrayList<String>) null);
                        }
                    }, 650);
                    return;
                }
                // A landscape order forces the flag and reloads at the unscaled card size.
                PFAddImageFragment.this.mIsLandscape = true;
                PFAddImageFragment.this.mImageEditor.reloadLayout(pFCollageTypeFromFrameDetails, true, PFAddImageFragment.this.mCardWidth, PFAddImageFragment.this.mCardHeight, arrayList, (ArrayList<String>) null);
                PFAddImageFragment.this.setFrameForCollageType(pFCollageTypeFromFrameDetails);
            }
        }, 200);
    }

    /**
     * Any other request code or result is ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == SHOW_PLUS_TOOLTIP_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            changeImage();
        }
    }

    /**
     * If either cast fails the error is logged and the listener fields stay null. Every use checks
     * them for null, so callbacks then do nothing.
     */
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            this.mVPClickedInterface = (ViewPortClickedInterface) activity;
            this.mRotateCollagesListener = (RotateCollageThumbnailsListener) activity;
        } catch (ClassCastException e) {
            TNLog.e("PFAddImageFragment", "Parent activity must implement interfaces");
            e.printStackTrace();
        }
    }

    /**
     * The product repository must be set here, before onCreateView's init reads the white frame
     * stock count.
     */
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.productRepository = ApplicationController.instance.getProductRepositoryObject();
        this.orderPrefs = EntryPoints.get(ApplicationController.instance, Deps.class).orderPrefs();
    }

    /**
     * The inflated view is kept and returned again on later calls, so init and the container
     * lookups run only once per fragment instance.
     */
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (this.mView == null) {
            View inflate = layoutInflater.inflate(R.layout.fragment_pf_add_image, viewGroup, false);
            this.mView = inflate;
            this.mImgContainer = (ConstraintLayout) inflate.findViewById(R.id.imgContainer);
            this.mFrameContainer = (ConstraintLayout) this.mView.findViewById(R.id.shadowContainer);
            init();
        }
        return this.mView;
    }

    /**
     * Drops the host references so no callback reaches the activity after destruction.
     */
    public void onDestroy() {
        this.mVPClickedInterface = null;
        this.mRotateCollagesListener = null;
        super.onDestroy();
    }

    /**
     * Does nothing unless the view is zoomed and no zoom is running.
     */
    public void onKeyboardHidden() {
        zoomOut();
    }

    @Override
    public void onViewPortClicked(TNViewPort tNViewPort) {
        ViewPortClickedInterface viewPortClickedInterface = this.mVPClickedInterface;
        if (viewPortClickedInterface != null) {
            viewPortClickedInterface.onViewPortClicked(tNViewPort);
        }
    }

    /**
     * Reloads with the merged images and the current orientation, then updates the frame drawable.
     */
    public void reloadViewAfterFrameColorChanged(int i) {
        loadTemplateAndFrame(i);
    }

    /**
     * Returns false and changes nothing when there is no editor. Otherwise it flips orientation,
     * resizes the frame container, the image container and the editor, reloads the same collage
     * with the merged images, and animates the turn.
     */
    public boolean rotateFrame() {
        if (this.mImageEditor == null) {
            return false;
        }
        // Switch orientation; portrait is shrunk to fit the view
        this.mIsLandscape = !this.mIsLandscape;
        float calculateCardResizing = this.mIsLandscape ? 1.0f : calculateCardResizing();
        // Captures the images from the current layout before it is reloaded at the new size.
        mergeImagesInfo(this.mImageEditor.getViewPortInfo());
        int collageType = this.mImageEditor.getCollageType();
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.mFrameContainer.getLayoutParams();
        layoutParams.width = (int) (((float) (this.mIsLandscape ? this.mFrameWidth : this.mFrameHeight)) * calculateCardResizing);
        layoutParams.height = (int) (((float) (this.mIsLandscape ? this.mFrameHeight : this.mFrameWidth)) * calculateCardResizing);
        this.mFrameContainer.setLayoutParams(layoutParams);
        ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) this.mImgContainer.getLayoutParams();
        layoutParams2.width = (int) (calculateCardResizing * ((float) (this.mIsLandscape ? this.mCardWidth : this.mCardHeight)));
        layoutParams2.height = (int) (((float) (this.mIsLandscape ? this.mCardHeight : this.mCardWidth)) * calculateCardResizing);
        this.mImgContainer.setLayoutParams(layoutParams2);
        ConstraintLayout.LayoutParams layoutParams3 = (ConstraintLayout.LayoutParams) this.mImageEditor.getLayoutParams();
        layoutParams3.width = (int) (((float) (this.mIsLandscape ? this.mCardWidth : this.mCardHeight)) * calculateCardResizing);
        layoutParams3.height = (int) (((float) (this.mIsLandscape ? this.mCardHeight : this.mCardWidth)) * calculateCardResizing);
        this.mImageEditor.setLayoutParams(layoutParams3);
        this.mImageEditor.reloadLayout(collageType, this.mIsLandscape, (int) (((float) (this.mIsLandscape ? this.mCardWidth : this.mCardHeight)) * calculateCardResizing), (int) (((float) (this.mIsLandscape ? this.mCardHeight : this.mCardWidth)) * calculateCardResizing), this.mImagesInfo, (ArrayList<String>) null);
        setFrameForCollageType(collageType);
        // Each view starts turned to look like the old orientation and animates by the opposite
        // amount to end at 0. For example, going to portrait: the frame goes from -90 to 0, and
        // the inner rotating container goes from 90 to 0 to counter-rotate.
        this.mFrameContainer.setRotation(this.mIsLandscape ? 90.0f : -90.0f);
        this.mImageEditor.setRotation(this.mIsLandscape ? 90.0f : -90.0f);
        this.mImageEditor.getRotatingContainer().setRotation(this.mIsLandscape ? -90.0f : 90.0f);
        this.mFrameContainer.animate().rotationBy(this.mIsLandscape ? -90.0f : 90.0f).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(600).start();
        this.mImageEditor.animate().rotationBy(this.mIsLandscape ? -90.0f : 90.0f).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(600).start();
        this.mImageEditor.getRotatingContainer().animate().rotationBy(!this.mIsLandscape ? -90.0f : 90.0f).setInterpolator(new AccelerateDecelerateInterpolator()).setDuration(600).start();
        return true;
    }

    /**
     * Only acts in portrait. z true turns by -90, which enlarges by 1/resize; false turns by 90 at
     * scale 1.
     */
    public void rotateView(boolean z) {
        if (!this.mIsLandscape) {
            animateViewRotation(z ? -90.0f : 90.0f);
        }
    }

    /**
     * Does nothing without an editor or with no images added. The work runs on a task thread and
     * mutates the shared TNOrder singleton.
     */
    public void saveFront(boolean z) {
        TNImageEditor tNImageEditor = this.mImageEditor;
        if (tNImageEditor != null && tNImageEditor.getNumberOfImagesAdded() != 0) {
            RunOn.taskThread(new Runnable() {
                public void run() {
                    TNOrder instance = TNOrder.getInstance();
                    // A new order gets one empty card if it has none, a random uuid, and a
                    // creation time in epoch seconds. An existing uuid is kept.
                    if (TextUtils.isEmpty(instance.uuid)) {
                        if (instance.cards.size() == 0) {
                            instance.cards.add(new TNCard());
                        }
                        instance.uuid = UUID.randomUUID().toString();
                        instance.creation = System.currentTimeMillis() / 1000;
                    }
                    instance.productType = "PF";
                    PFAddImageFragment.this.orderPrefs.setCurrentOrderUuid(instance.uuid);
                    // The Single is filtered into a Maybe, and blockingGet returns null when no PF
                    // product exists, hence the null checks below. The same applies to the
                    // shipment method.
                    Product product = AppDatabase.Companion.getInstance(PFAddImageFragment.this.getActivity()).productsDao().getProductByHandleSingle("PF").filter(OptionalResult::isPresent).map(OptionalResult::get).map(ObjectTypeAdapters.ProductAdapter.INSTANCE::entityToProduct).blockingGet();
                    // With no product the shipment lookup runs with an empty product id.
                    String uuid = product != null ? product.getUuid() : "";
                    ShipmentMethod shipmentMethod = AppDatabase.Companion.getInstance(ApplicationController.instance).shipmentMethodsDao().getShipmentMethodForProductByHandleSingle("DEFAULT", uuid).filter(OptionalResult::isPresent).map(OptionalResult::get).map(entity -> ObjectTypeAdapters.ProductAdapter.INSTANCE.entityToShipmentMethod(entity)).blockingGet();
                    for (int i = 0; i < instance.cards.size(); i++) {
                        TNCard tNCard = instance.cards.get(i);
                        if (product != null) {
                            tNCard.productId = product.getUuid();
                        }
                        if (shipmentMethod != null) {
                            tNCard.shipmentMethodUuid = shipmentMethod.getShipmentUuid();
                        }
                        tNCard.orderUuid = instance.getUuid();
                        // Earlier render paths are cleared here and set again from the full render
                        // after the loop.
                        tNCard.imageName = null;
                        tNCard.imagePath = null;
                        tNCard.insideImageName = null;
                        tNCard.insideImagePath = null;
                        tNCard.image = null;
                        // Only a card without a uuid gets a new uuid and the default type, display
                        // status and inside type, so saving again keeps these.
                        if (TextUtils.isEmpty(tNCard.uuid)) {
                            tNCard.uuid = UUID.randomUUID().toString();
                            tNCard.type = 1;
                            tNCard.displayStatus = 1;
                            tNCard.insideType = "normal";
                        }
                        tNCard.collageType = PFAddImageFragment.this.mImageEditor.getCollageType();
                        // Mount, frame colour and template id are copied only when a template
                        // exists for the editor's collage type.
                        TNCardTemplate templateWithId = TNTemplateManager.getTemplateWithId(tNCard.collageType);
                        if (templateWithId != null) {
                            tNCard.templateUUID = templateWithId.templateUUID;
                            tNCard.mount = templateWithId.mount;
                            tNCard.frameColor = templateWithId.frameColor;
                        }
                        tNCard.productType = "PF";
                        tNCard.isLandscape = PFAddImageFragment.this.mIsLandscape;
                        tNCard.frontBitmap = PFAddImageFragment.this.mImageEditor.render("thumb_" + instance.getUuid() + ".jpg", 3, true, null);
                        // -1 marks a card whose creation time was never set; existing times are
                        // kept.
                        if (tNCard.created == -1) {
                            tNCard.created = System.currentTimeMillis() / 1000;
                        }
                        if (tNCard.message == null) {
                            tNCard.message = ApplicationController.appContext.getString(R.string.inlay_default_message);
                        }
                        tNCard.lastModified = System.currentTimeMillis() / 1000;
                        ArrayList<String> caption = PFAddImageFragment.this.mImageEditor.getCaption();
                        // Only the first two caption lines are stored. A second line that is
                        // missing sets captionLineTwo to null.
                        if (caption != null && caption.size() > 0) {
                            tNCard.caption = caption.get(0);
                            tNCard.captionLineTwo = caption.size() > 1 ? caption.get(1) : null;
                        }
                        // Images are rebuilt on every save with fresh uuids. Copying each matrix
                        // keeps the saved one independent of the editor's later edits.
                        tNCard.images = new ArrayList();
                        List<TNViewPort.ViewPortImageInfo> viewPortInfo = PFAddImageFragment.this.mImageEditor.getViewPortInfo();
                        if (viewPortInfo != null) {
                            for (TNViewPort.ViewPortImageInfo next : viewPortInfo) {
                                tNCard.images.add(TNImage.builder().uuid(UUID.randomUUID().toString()).imagePosition(next.position).uri(next.uri).matrix(new Matrix(next.matrix)).analyticsIllustrationName(next.gaName).orderUuid(instance.getUuid()).build());
                            }
                        }
                    }
                    // One full render is shared by all cards. Its stored name replaces ".jpg" with
                    // "_jpg".
                    String renderedName = "rendered_" + instance.getUuid() + ".jpg";
                    Uri render = PFAddImageFragment.this.mImageEditor.render(renderedName, 3, false, null);
                    if (render != null) {
                        String replace = renderedName.replace(".jpg", "_jpg");
                        for (TNCard next2 : instance.cards) {
                            next2.imageName = replace;
                            next2.imagePath = render.getPath();
                        }
                    }
                    // The status becomes Draft only when none is set, so an existing status is
                    // kept.
                    if (instance.status == null) {
                        instance.status = "Draft";
                    }
                    instance.lastUpdated = System.currentTimeMillis() / 1000;
                    // The broadcast is sent only when the order is stored. Its success extra
                    // reports whether the full render produced a file.
                    if (new TNOrderManager().insertOrUpdateOrder(instance)) {
                        Intent intent = new Intent("com.jalmevel.android.render");
                        intent.putExtra("success", render != null);
                        LocalBroadcastManager.getInstance(ApplicationController.appContext).sendBroadcast(intent);
                        TNLog.e("DEBUGGING", "Fired saved OK");
                    }
                    System.gc();
                }
            });
        }
    }

    /**
     * With no editor and an attached activity, it creates one and lays it out at the unscaled card
     * size. Otherwise it merges the current images and reloads them at the scaled size for the
     * current orientation.
     */
    public void setCollage(int i) {
        float f = 1.0f;
        TNImageEditor tNImageEditor = this.mImageEditor;
        if (tNImageEditor == null) {
            if (getActivity() != null) {
                TNImageEditor newImageEditor = new TNImageEditor(getActivity(), (AttributeSet) null);
                this.mImageEditor = newImageEditor;
                newImageEditor.setShouldShowRedOutline(false);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.mCardWidth, this.mCardHeight);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                this.mImageEditor.setLayoutParams(layoutParams);
                TNImageEditor tNImageEditor2 = this.mImageEditor;
                boolean z = this.mIsLandscape;
                tNImageEditor2.requestLayout(i, z, z ? this.mCardWidth : this.mCardHeight, z ? this.mCardHeight : this.mCardWidth);
                setFrameForCollageType(i);
            }
        } else {
            mergeImagesInfo(tNImageEditor.getViewPortInfo());
            if (!this.mIsLandscape) {
                f = calculateCardResizing();
            }
            TNImageEditor tNImageEditor3 = this.mImageEditor;
            boolean z2 = this.mIsLandscape;
            tNImageEditor3.reloadLayout(i, z2, (int) (((float) (z2 ? this.mCardWidth : this.mCardHeight)) * f), (int) (((float) (z2 ? this.mCardHeight : this.mCardWidth)) * f), this.mImagesInfo, (ArrayList<String>) null);
            setFrameForCollageType(i);
        }
        TNImageEditor tNImageEditor4 = this.mImageEditor;
        if (tNImageEditor4 != null) {
            tNImageEditor4.setCallback(this);
        }
        ConstraintLayout constraintLayout = this.mImgContainer;
        if (constraintLayout != null) {
            constraintLayout.invalidate();
        }
    }

    /**
     * A null viewport falls back to the editor's first one. The target and the analytics name stay
     * pending until the background task delivers the copied image.
     */
    public void setImage(TNViewPort tNViewPort, ImagePickerItem imagePickerItem) {
        if (tNViewPort == null && this.mImageEditor != null) {
            tNViewPort = this.mImageEditor.getFirstViewPort();
        }
        this.mViewPortClicked = tNViewPort;
        this.mGaName = imagePickerItem.getAnalyticsName();
        new LoadBitmapAsyncTaskFullInfo().execute(new ImagePickerItem[]{imagePickerItem});
    }

    /**
     * Does nothing when already zoomed, mid-zoom, or before the views exist. The scale is view
     * width over container width plus 0.2. For example, 1080 over 900 gives 1.4. Both containers
     * also move up by the centring offset.
     */
    public void zoomIn() {
        if (!this.mIsViewZoomed && !this.mIsZoomingInProgress && this.mView != null && this.mImgContainer != null && this.mFrameContainer != null) {
            this.mIsZoomingInProgress = true;
            float width = (float) this.mImgContainer.getWidth();
            float width2 = (((float) this.mView.getWidth()) / width) + 0.2f;
            int calculateZoomTranslationY = calculateZoomTranslationY();
            this.mImgContainer.animate().scaleX(width2).scaleY(width2).translationY((float) (-calculateZoomTranslationY)).setDuration(600).start();
            this.mFrameContainer.animate().scaleX(width2).scaleY(width2).translationY((float) (-calculateZoomTranslationY)).setDuration(600).withEndAction(new Runnable() {
                public void run() {
                    PFAddImageFragment.this.mIsViewZoomed = true;
                    PFAddImageFragment.this.mIsZoomingInProgress = false;
                    // Invalidating the options menu lets the activity rebuild it for the new zoom
                    // state.
                    if (PFAddImageFragment.this.getActivity() != null) {
                        PFAddImageFragment.this.getActivity().invalidateOptionsMenu();
                    }
                }
            }).start();
        }
    }

    /**
     * Returns to scale 1 in landscape, or 1/resize in portrait, matching the scale set by a -90
     * turn in rotateView. It also removes the upward offset over 500 ms.
     */
    public void zoomOut() {
        if (this.mIsViewZoomed && !this.mIsZoomingInProgress) {
            this.mIsZoomingInProgress = true;
            float f = 1.0f;
            if (!this.mIsLandscape) {
                f = 1.0f / calculateCardResizing();
            }
            this.mImgContainer.animate().scaleX(f).scaleY(f).translationY(0.0f).setDuration(500);
            this.mFrameContainer.animate().scaleX(f).scaleY(f).translationY(0.0f).setDuration(500).withEndAction(new Runnable() {
                public void run() {
                    PFAddImageFragment.this.mIsViewZoomed = false;
                    PFAddImageFragment.this.mIsZoomingInProgress = false;
                    if (PFAddImageFragment.this.getActivity() != null) {
                        PFAddImageFragment.this.getActivity().invalidateOptionsMenu();
                    }
                }
            }).start();
        }
    }
}
