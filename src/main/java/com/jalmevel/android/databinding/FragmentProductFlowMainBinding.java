/*
 * Holds typed references to the views of the fragment_product_flow_main layout, so callers can
 * reach them without their own id lookups. Callers get an instance from an inflate overload, which
 * builds the view tree and passes its root to bind, or they call bind directly on a tree inflated
 * elsewhere. bind looks up each required child by id and constructs the object only when all are
 * found, so every public field is non-null for the life of the instance. The root must be a
 * CoordinatorLayout, and it is exposed both through getRoot and through the rootProductFlowMain
 * field.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

/**
 * Every field is final and set once by the private constructor, and nothing looks the views up
 * again. A view that is removed or replaced after binding therefore still leaves the old reference
 * here.
 */
public final class FragmentProductFlowMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final MaterialButton buttonChangeImage;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final ConstraintLayout editorView;

  @NonNull
  public final ViewPager2 editorViewPager;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final LinearLayout pickerFragment;

  @NonNull
  public final FrameLayout productFlowPickerFragment;

  @NonNull
  public final FrameLayout productFlowStickerTextEditorFragment;

  @NonNull
  public final FrameLayout productFlowTextEditorFragment;

  @NonNull
  public final RecyclerView recyclerviewPicker;

  @NonNull
  public final RecyclerView recyclerviewProductFlowControls;

  /**
   * Not looked up by id in bind: it is the root view itself cast to CoordinatorLayout, so it
   * always equals getRoot().
   */
  @NonNull
  public final CoordinatorLayout rootProductFlowMain;

  @NonNull
  public final ConstraintLayout stickerEditorView;

  @NonNull
  public final TextView textviewDebugState;

  @NonNull
  public final View vBlackBg1;

  @NonNull
  public final View vBlackBg2;

  @NonNull
  public final View vBlackFg1;

  @NonNull
  public final View vTransparentFg1;

  /**
   * Private so that bind is the only way to build an instance, which means each argument has
   * already been checked for null.
   */
  private FragmentProductFlowMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout bottomView, @NonNull MaterialButton buttonChangeImage,
      @NonNull MaterialButton buttonNext, @NonNull ConstraintLayout editorView,
      @NonNull ViewPager2 editorViewPager, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull LinearLayout pickerFragment,
      @NonNull FrameLayout productFlowPickerFragment,
      @NonNull FrameLayout productFlowStickerTextEditorFragment,
      @NonNull FrameLayout productFlowTextEditorFragment, @NonNull RecyclerView recyclerviewPicker,
      @NonNull RecyclerView recyclerviewProductFlowControls,
      @NonNull CoordinatorLayout rootProductFlowMain,
      @NonNull ConstraintLayout stickerEditorView, @NonNull TextView textviewDebugState,
      @NonNull View vBlackBg1, @NonNull View vBlackBg2, @NonNull View vBlackFg1,
      @NonNull View vTransparentFg1) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.buttonChangeImage = buttonChangeImage;
    this.buttonNext = buttonNext;
    this.editorView = editorView;
    this.editorViewPager = editorViewPager;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.pickerFragment = pickerFragment;
    this.productFlowPickerFragment = productFlowPickerFragment;
    this.productFlowStickerTextEditorFragment = productFlowStickerTextEditorFragment;
    this.productFlowTextEditorFragment = productFlowTextEditorFragment;
    this.recyclerviewPicker = recyclerviewPicker;
    this.recyclerviewProductFlowControls = recyclerviewProductFlowControls;
    this.rootProductFlowMain = rootProductFlowMain;
    this.stickerEditorView = stickerEditorView;
    this.textviewDebugState = textviewDebugState;
    this.vBlackBg1 = vBlackBg1;
    this.vBlackBg2 = vBlackBg2;
    this.vBlackFg1 = vBlackFg1;
    this.vTransparentFg1 = vTransparentFg1;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductFlowMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; use the
    // three-argument overload when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductFlowMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // is always false here, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_product_flow_main, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, no binding is returned, but the root stays added to the parent when
    // attachToParent was true.
    return bind(root);
  }

  /**
   * Throws NullPointerException if a required child is absent, and ClassCastException if a found
   * view or the root has another type than its field.
   */
  @NonNull
  public static FragmentProductFlowMainBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is then reported.
    int id;
    // Lookups run in alphabetical order of the field names, so when several views are missing, the
    // first in that order is reported. For example, if both button_next and v_black_fg1 are
    // absent, the message names button_next.
    missingId: {
      id = R.id.bottom_view;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id.
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.button_change_image;
      MaterialButton buttonChangeImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangeImage == null) {
        break missingId;
      }

      id = R.id.button_next;
      MaterialButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.editor_view;
      ConstraintLayout editorView = ViewBindings.findChildViewById(rootView, id);
      if (editorView == null) {
        break missingId;
      }

      id = R.id.editorViewPager;
      ViewPager2 editorViewPager = ViewBindings.findChildViewById(rootView, id);
      if (editorViewPager == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.picker_fragment;
      LinearLayout pickerFragment = ViewBindings.findChildViewById(rootView, id);
      if (pickerFragment == null) {
        break missingId;
      }

      id = R.id.product_flow_picker_fragment;
      FrameLayout productFlowPickerFragment = ViewBindings.findChildViewById(rootView, id);
      if (productFlowPickerFragment == null) {
        break missingId;
      }

      id = R.id.product_flow_sticker_text_editor_fragment;
      FrameLayout productFlowStickerTextEditorFragment = ViewBindings.findChildViewById(rootView, id);
      if (productFlowStickerTextEditorFragment == null) {
        break missingId;
      }

      id = R.id.product_flow_text_editor_fragment;
      FrameLayout productFlowTextEditorFragment = ViewBindings.findChildViewById(rootView, id);
      if (productFlowTextEditorFragment == null) {
        break missingId;
      }

      id = R.id.recyclerview_picker;
      RecyclerView recyclerviewPicker = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewPicker == null) {
        break missingId;
      }

      id = R.id.recyclerview_product_flow_controls;
      RecyclerView recyclerviewProductFlowControls = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewProductFlowControls == null) {
        break missingId;
      }

      // No lookup here: the root itself is used, so id is not changed. If rootView is not a
      // CoordinatorLayout, this cast throws ClassCastException at this point, before the remaining
      // views are checked.
      CoordinatorLayout rootProductFlowMain = (CoordinatorLayout) rootView;

      id = R.id.sticker_editor_view;
      ConstraintLayout stickerEditorView = ViewBindings.findChildViewById(rootView, id);
      if (stickerEditorView == null) {
        break missingId;
      }

      id = R.id.textview_debug_state;
      TextView textviewDebugState = ViewBindings.findChildViewById(rootView, id);
      if (textviewDebugState == null) {
        break missingId;
      }

      id = R.id.v_black_bg1;
      View vBlackBg1 = ViewBindings.findChildViewById(rootView, id);
      if (vBlackBg1 == null) {
        break missingId;
      }

      id = R.id.v_black_bg2;
      View vBlackBg2 = ViewBindings.findChildViewById(rootView, id);
      if (vBlackBg2 == null) {
        break missingId;
      }

      id = R.id.v_black_fg1;
      View vBlackFg1 = ViewBindings.findChildViewById(rootView, id);
      if (vBlackFg1 == null) {
        break missingId;
      }

      id = R.id.v_transparent_fg1;
      View vTransparentFg1 = ViewBindings.findChildViewById(rootView, id);
      if (vTransparentFg1 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the private rootView
      // field, so rootView and rootProductFlowMain refer to one object.
      return new FragmentProductFlowMainBinding((CoordinatorLayout) rootView, bottomView,
          buttonChangeImage, buttonNext, editorView, editorViewPager, guidelineEnd, guidelineStart,
          pickerFragment, productFlowPickerFragment, productFlowStickerTextEditorFragment,
          productFlowTextEditorFragment, recyclerviewPicker, recyclerviewProductFlowControls,
          rootProductFlowMain, stickerEditorView, textviewDebugState, vBlackBg1, vBlackBg2,
          vBlackFg1, vTransparentFg1);
    }
    // Reached only through a break, so id holds the id whose lookup returned null. getResourceName
    // turns it into a name of the form package:id/entry; for example, it ends in id/bottom_view
    // when the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
