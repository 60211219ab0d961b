/*
 * Holds typed references to the views of the activity_canvas layout so callers can reach them
 * without repeated lookups. inflate builds the layout from R.layout.activity_canvas and hands its
 * root to bind. bind looks up each required id beneath that root in a fixed order and stops at the
 * first one that is absent. It either returns a binding with all seventeen child references set or
 * throws. Every field is final, and getRoot returns the same ConstraintLayout that bind received.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sothree.slidinguppanel.TNSlidingUpPanelLayout;
import com.jalmevel.android.R;
import com.jalmevel.android.ui.canvas.add_address.CanvasAddAddressScreen;
import com.jalmevel.android.ui.canvas.add_image.CanvasAddImageScreen;
import com.jalmevel.android.ui.canvas.choose_size.CanvasChooseSizeControlsScreen;
import com.jalmevel.android.ui.canvas.choose_size.CanvasChooseSizeScreen;
import com.jalmevel.android.ui.canvas.gift_box.CanvasGiftBoxScreen;
import com.jalmevel.android.ui.canvas.gift_box.add_note.CanvasGiftBoxNoteScreen;
import com.jalmevel.android.ui.common.confirmation.FlowConfirmationControlsScreen;
import com.jalmevel.android.ui.common.flow_progress.FlowProgressScreen;
import com.jalmevel.android.ui.order_proposition.cross_sale.CrossSaleScreen;
import com.jalmevel.android.views.Toolbar;

public final class ActivityCanvasBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout; unlike the public fields, it is not
   * found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CanvasAddAddressScreen canvasAddAddressScreen;

  @NonNull
  public final CanvasAddImageScreen canvasAddImageScreen;

  @NonNull
  public final CanvasChooseSizeControlsScreen canvasChooseSizeControlsScreen;

  @NonNull
  public final CanvasChooseSizeScreen canvasChooseSizeScreen;

  @NonNull
  public final FrameLayout canvasContainer;

  @NonNull
  public final CrossSaleScreen canvasCrossSaleScreen;

  @NonNull
  public final CanvasGiftBoxNoteScreen canvasGiftBoxNoteScreen;

  @NonNull
  public final CanvasGiftBoxScreen canvasGiftBoxScreen;

  @NonNull
  public final RelativeLayout canvasImagePicker;

  @NonNull
  public final TNSlidingUpPanelLayout canvasPanel;

  @NonNull
  public final FrameLayout canvasRoot;

  @NonNull
  public final FlowConfirmationControlsScreen canvasSuccess;

  @NonNull
  public final Toolbar canvasToolbar;

  /**
   * A ConstraintLayout found by the id container beneath the root; it is a separate view from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FlowProgressScreen postcardProgress;

  @NonNull
  public final ConstraintLayout rlBottomControls;

  @NonNull
  public final FrameLayout rlCheckoutFragment;

  /**
   * The constructor is private, so instances come only from bind, which passes each view only
   * after checking it is non-null.
   */
  private ActivityCanvasBinding(@NonNull ConstraintLayout rootView,
      @NonNull CanvasAddAddressScreen canvasAddAddressScreen,
      @NonNull CanvasAddImageScreen canvasAddImageScreen,
      @NonNull CanvasChooseSizeControlsScreen canvasChooseSizeControlsScreen,
      @NonNull CanvasChooseSizeScreen canvasChooseSizeScreen,
      @NonNull FrameLayout canvasContainer, @NonNull CrossSaleScreen canvasCrossSaleScreen,
      @NonNull CanvasGiftBoxNoteScreen canvasGiftBoxNoteScreen,
      @NonNull CanvasGiftBoxScreen canvasGiftBoxScreen, @NonNull RelativeLayout canvasImagePicker,
      @NonNull TNSlidingUpPanelLayout canvasPanel, @NonNull FrameLayout canvasRoot,
      @NonNull FlowConfirmationControlsScreen canvasSuccess, @NonNull Toolbar canvasToolbar,
      @NonNull ConstraintLayout container, @NonNull FlowProgressScreen postcardProgress,
      @NonNull ConstraintLayout rlBottomControls, @NonNull FrameLayout rlCheckoutFragment) {
    this.rootView = rootView;
    this.canvasAddAddressScreen = canvasAddAddressScreen;
    this.canvasAddImageScreen = canvasAddImageScreen;
    this.canvasChooseSizeControlsScreen = canvasChooseSizeControlsScreen;
    this.canvasChooseSizeScreen = canvasChooseSizeScreen;
    this.canvasContainer = canvasContainer;
    this.canvasCrossSaleScreen = canvasCrossSaleScreen;
    this.canvasGiftBoxNoteScreen = canvasGiftBoxNoteScreen;
    this.canvasGiftBoxScreen = canvasGiftBoxScreen;
    this.canvasImagePicker = canvasImagePicker;
    this.canvasPanel = canvasPanel;
    this.canvasRoot = canvasRoot;
    this.canvasSuccess = canvasSuccess;
    this.canvasToolbar = canvasToolbar;
    this.container = container;
    this.postcardProgress = postcardProgress;
    this.rlBottomControls = rlBottomControls;
    this.rlCheckoutFragment = rlCheckoutFragment;
  }

  /**
   * Returns the same object bind received, so it is the outermost view of the layout rather than
   * any of the looked-up children.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a parent and is left
   * unattached.
   */
  @NonNull
  public static ActivityCanvasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root rather than the
    // parent. When parent is non-null it still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_canvas, parent, false);
    // Attaching by hand after inflation keeps bind working on the layout root itself. parent must
    // be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCanvasBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id before the null check, so a break always carries the id of the
    // view that failed. Example: if canvas_container is absent, the first four lookups pass, id
    // becomes R.id.canvas_container, and control skips the return and goes on to build the
    // message.
    missingId: {
      id = R.id.canvas_add_address_screen;
      // findChildViewById searches the views beneath rootView, not rootView itself, and gives null
      // when no view has the id. The declared type must match the view in the layout, or the
      // assignment throws a ClassCastException.
      CanvasAddAddressScreen canvasAddAddressScreen = ViewBindings.findChildViewById(rootView, id);
      if (canvasAddAddressScreen == null) {
        break missingId;
      }

      id = R.id.canvas_add_image_screen;
      CanvasAddImageScreen canvasAddImageScreen = ViewBindings.findChildViewById(rootView, id);
      if (canvasAddImageScreen == null) {
        break missingId;
      }

      id = R.id.canvas_choose_size_controls_screen;
      CanvasChooseSizeControlsScreen canvasChooseSizeControlsScreen = ViewBindings.findChildViewById(rootView, id);
      if (canvasChooseSizeControlsScreen == null) {
        break missingId;
      }

      id = R.id.canvas_choose_size_screen;
      CanvasChooseSizeScreen canvasChooseSizeScreen = ViewBindings.findChildViewById(rootView, id);
      if (canvasChooseSizeScreen == null) {
        break missingId;
      }

      id = R.id.canvas_container;
      FrameLayout canvasContainer = ViewBindings.findChildViewById(rootView, id);
      if (canvasContainer == null) {
        break missingId;
      }

      id = R.id.canvas_cross_sale_screen;
      CrossSaleScreen canvasCrossSaleScreen = ViewBindings.findChildViewById(rootView, id);
      if (canvasCrossSaleScreen == null) {
        break missingId;
      }

      id = R.id.canvas_gift_box_note_screen;
      CanvasGiftBoxNoteScreen canvasGiftBoxNoteScreen = ViewBindings.findChildViewById(rootView, id);
      if (canvasGiftBoxNoteScreen == null) {
        break missingId;
      }

      id = R.id.canvas_gift_box_screen;
      CanvasGiftBoxScreen canvasGiftBoxScreen = ViewBindings.findChildViewById(rootView, id);
      if (canvasGiftBoxScreen == null) {
        break missingId;
      }

      id = R.id.canvas_image_picker;
      RelativeLayout canvasImagePicker = ViewBindings.findChildViewById(rootView, id);
      if (canvasImagePicker == null) {
        break missingId;
      }

      id = R.id.canvas_panel;
      // The sliding panel is checked in the same way as the screens around it, so a layout without
      // canvas_panel fails the whole bind.
      TNSlidingUpPanelLayout canvasPanel = ViewBindings.findChildViewById(rootView, id);
      if (canvasPanel == null) {
        break missingId;
      }

      id = R.id.canvas_root;
      FrameLayout canvasRoot = ViewBindings.findChildViewById(rootView, id);
      if (canvasRoot == null) {
        break missingId;
      }

      id = R.id.canvas_success;
      FlowConfirmationControlsScreen canvasSuccess = ViewBindings.findChildViewById(rootView, id);
      if (canvasSuccess == null) {
        break missingId;
      }

      id = R.id.canvas_toolbar;
      Toolbar canvasToolbar = ViewBindings.findChildViewById(rootView, id);
      if (canvasToolbar == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.postcard_progress;
      FlowProgressScreen postcardProgress = ViewBindings.findChildViewById(rootView, id);
      if (postcardProgress == null) {
        break missingId;
      }

      id = R.id.rlBottomControls;
      ConstraintLayout rlBottomControls = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomControls == null) {
        break missingId;
      }

      id = R.id.rlCheckoutFragment;
      FrameLayout rlCheckoutFragment = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckoutFragment == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. rootView must be a ConstraintLayout, or
      // this cast throws.
      return new ActivityCanvasBinding((ConstraintLayout) rootView, canvasAddAddressScreen,
          canvasAddImageScreen, canvasChooseSizeControlsScreen, canvasChooseSizeScreen,
          canvasContainer, canvasCrossSaleScreen, canvasGiftBoxNoteScreen, canvasGiftBoxScreen,
          canvasImagePicker, canvasPanel, canvasRoot, canvasSuccess, canvasToolbar, container,
          postcardProgress, rlBottomControls, rlCheckoutFragment);
    }
    // getResourceName gives a full name of the form package:id/canvas_toolbar, so the message
    // shows the id's name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a binding with some fields unset is never returned to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
