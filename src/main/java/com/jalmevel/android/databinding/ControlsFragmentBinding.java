/*
 * Binds the controls_fragment layout under its FrameLayout root. The layout holds two
 * ConstraintLayouts, a FrameLayout, two RecyclerViews, a description text, four Guidelines and a
 * MaterialButton. inflate builds the tree and hands it to bind, which looks up the eleven ids in
 * declaration order and constructs the object only when all exist. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id. Every field is final
 * and non-null, and the binding holds no other state.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

public final class ControlsFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout addImageChooseLayout;

  @NonNull
  public final FrameLayout addImageConfirmTemplate;

  /**
   * This and rvStyleActionButtons share a type, so each is told apart only by its id in bind.
   */
  @NonNull
  public final RecyclerView chooseLayoutRecycler;

  @NonNull
  public final ConstraintLayout controlsMainView;

  @NonNull
  public final TextView descriptionText;

  /**
   * The four Guidelines are required like every other field, so removing one from the layout makes
   * bind fail even if no code reads it.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final MaterialButton pcAddImageNext;

  @NonNull
  public final RecyclerView rvStyleActionButtons;

  /**
   * Several parameters share a type: two ConstraintLayouts, two RecyclerViews and four Guidelines.
   * Swapped arguments would compile, so the order must match the call at the end of bind.
   */
  private ControlsFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout addImageChooseLayout,
      @NonNull FrameLayout addImageConfirmTemplate, @NonNull RecyclerView chooseLayoutRecycler,
      @NonNull ConstraintLayout controlsMainView, @NonNull TextView descriptionText,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull MaterialButton pcAddImageNext, @NonNull RecyclerView rvStyleActionButtons) {
    this.rootView = rootView;
    this.addImageChooseLayout = addImageChooseLayout;
    this.addImageConfirmTemplate = addImageConfirmTemplate;
    this.chooseLayoutRecycler = chooseLayoutRecycler;
    this.controlsMainView = controlsMainView;
    this.descriptionText = descriptionText;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.pcAddImageNext = pcAddImageNext;
    this.rvStyleActionButtons = rvStyleActionButtons;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent-derived layout params and the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params. The explicit
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.controls_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // Any layout lacking one of the eleven ids fails here, at inflation time, rather than later
    // when a field is used.
    return bind(root);
  }

  @NonNull
  public static ControlsFragmentBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Only the first absent id in this order is reported. If choose_layout_recycler and
      // guideline_end are both missing, the message names choose_layout_recycler.
      id = R.id.add_image_choose_layout;
      // Each lookup searches the views under rootView, yields null when the id is absent, and is
      // cast to the declared type on assignment, throwing ClassCastException if the type differs.
      ConstraintLayout addImageChooseLayout = ViewBindings.findChildViewById(rootView, id);
      if (addImageChooseLayout == null) {
        break missingId;
      }

      id = R.id.add_image_confirm_template;
      FrameLayout addImageConfirmTemplate = ViewBindings.findChildViewById(rootView, id);
      if (addImageConfirmTemplate == null) {
        break missingId;
      }

      id = R.id.choose_layout_recycler;
      RecyclerView chooseLayoutRecycler = ViewBindings.findChildViewById(rootView, id);
      if (chooseLayoutRecycler == null) {
        break missingId;
      }

      id = R.id.controls_main_view;
      ConstraintLayout controlsMainView = ViewBindings.findChildViewById(rootView, id);
      if (controlsMainView == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      // The four Guideline lookups run bottom, end, start, top, which is alphabetical by field
      // rather than by position on screen.
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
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

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.pc_add_image_next;
      MaterialButton pcAddImageNext = ViewBindings.findChildViewById(rootView, id);
      if (pcAddImageNext == null) {
        break missingId;
      }

      id = R.id.rv_style_action_buttons;
      RecyclerView rvStyleActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (rvStyleActionButtons == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, even when all eleven children
      // were found.
      return new ControlsFragmentBinding((FrameLayout) rootView, addImageChooseLayout,
          addImageConfirmTemplate, chooseLayoutRecycler, controlsMainView, descriptionText,
          guidelineBottom, guidelineEnd, guidelineStart, guidelineTop, pcAddImageNext,
          rvStyleActionButtons);
    }
    // Gives the full resource name, e.g. "com.jalmevel.android:id/guideline_top", for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break, with id holding the id whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
