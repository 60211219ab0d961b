/*
 * Holds typed references to the views of the sprint_sale_two layout, so callers do not look views
 * up by id. Both inflate methods end in bind, and callers can also call bind directly on a view
 * tree they already have. bind searches the root's descendants for eight required ids in a fixed
 * order. It builds the object only when every one is found; otherwise it throws and names the
 * first id it could not find. The private constructor sets every field once, and no field is
 * reassigned afterwards.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;
import com.jalmevel.android.views.Toolbar;

public final class SprintSaleTwoBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout, so a layout with any
   * other root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final TextView infoBtn;

  /**
   * Holds the binding built from the loader child, not the view itself, so the loader's inner
   * views are reached through this object.
   */
  @NonNull
  public final SimpleLoadingProgressBarBinding loader;

  @NonNull
  public final RecyclerView recyclerViewCreditPacks;

  @NonNull
  public final ImageView saleBHeaderImage;

  @NonNull
  public final Toolbar saleToolbar;

  @NonNull
  public final TextView termsAndConditions;

  @NonNull
  public final ImageView topView;

  private SprintSaleTwoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton closeBtn,
      @NonNull TextView infoBtn, @NonNull SimpleLoadingProgressBarBinding loader,
      @NonNull RecyclerView recyclerViewCreditPacks, @NonNull ImageView saleBHeaderImage,
      @NonNull Toolbar saleToolbar, @NonNull TextView termsAndConditions,
      @NonNull ImageView topView) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.infoBtn = infoBtn;
    this.loader = loader;
    this.recyclerViewCreditPacks = recyclerViewCreditPacks;
    this.saleBHeaderImage = saleBHeaderImage;
    this.saleToolbar = saleToolbar;
    this.termsAndConditions = termsAndConditions;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SprintSaleTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SprintSaleTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params. Attaching is
    // done separately below, so attachToParent set to true needs a non-null parent, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.sprint_sale_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SprintSaleTwoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // The lookup order decides what is reported: if close_btn and topView are both absent, the
    // first break happens at close_btn, and only that id reaches the message.
    missingId: {
      id = R.id.close_btn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.info_btn;
      TextView infoBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoBtn == null) {
        break missingId;
      }

      id = R.id.loader;
      // Kept as a plain View because its only use is the bind call below, which wraps it.
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      SimpleLoadingProgressBarBinding binding_loader = SimpleLoadingProgressBarBinding.bind(loader);

      id = R.id.recyclerViewCreditPacks;
      RecyclerView recyclerViewCreditPacks = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCreditPacks == null) {
        break missingId;
      }

      id = R.id.sale_b_header_image;
      ImageView saleBHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (saleBHeaderImage == null) {
        break missingId;
      }

      id = R.id.sale_toolbar;
      Toolbar saleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (saleToolbar == null) {
        break missingId;
      }

      id = R.id.termsAndConditions;
      TextView termsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }

      id = R.id.topView;
      ImageView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      return new SprintSaleTwoBinding((ConstraintLayout) rootView, closeBtn, infoBtn,
          binding_loader, recyclerViewCreditPacks, saleBHeaderImage, saleToolbar,
          termsAndConditions, topView);
    }
    // Turns the numeric id into its resource name for the message, which is the only use of
    // rootView's Resources here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
