/*
 * Gives typed access to the 22 child views of the confirmation layout plus its root, stored in
 * final fields that the private constructor fills once. inflate builds the layout and delegates to
 * bind, which can also take a root inflated elsewhere. bind requires every child ID to resolve
 * below the root, and throws, naming the first absent ID, before any binding object exists. A
 * binding is therefore only built once every child has been found. The root serves twice: as
 * getRoot's result and as orderConfirmedLayout.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.jalmevel.android.R;

public final class FragmentProductFlowConfirmationV2Binding implements ViewBinding {
  /**
   * Root of the inflated layout and result of getRoot; orderConfirmedLayout points to the same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView banner;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final Guideline bannerMidline;

  @NonNull
  public final ImageView closeCta;

  /**
   * Looked up by the container ID below the root, so it is a child view distinct from the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialButton copyCardButton;

  @NonNull
  public final MaterialButton ctaButton1;

  @NonNull
  public final MaterialButton ctaButton2;

  @NonNull
  public final TextView ctaText;

  @NonNull
  public final TextView emailConfirmation;

  @NonNull
  public final TextView greetingMessage;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView orderConfirmedBanner;

  /**
   * Not looked up by ID; bind casts the root into it, so it equals rootView.
   */
  @NonNull
  public final ConstraintLayout orderConfirmedLayout;

  @NonNull
  public final Guideline parentGuidelineEnd;

  @NonNull
  public final Guideline parentGuidelineStart;

  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final Toolbar toolbarConfirmation;

  @NonNull
  public final ImageView toolbarLogo;

  @NonNull
  public final TextView tvInstructions;

  @NonNull
  public final TextView viewAllOrders;

  /**
   * Arguments are positional and many share a type: five Guidelines, six TextViews, three
   * MaterialButtons. Reordering them here or at the call in bind still compiles but binds views to
   * the wrong fields.
   */
  private FragmentProductFlowConfirmationV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView banner, @NonNull ConstraintLayout bannerLayout,
      @NonNull Guideline bannerMidline, @NonNull ImageView closeCta,
      @NonNull ConstraintLayout container, @NonNull MaterialButton copyCardButton,
      @NonNull MaterialButton ctaButton1, @NonNull MaterialButton ctaButton2,
      @NonNull TextView ctaText, @NonNull TextView emailConfirmation,
      @NonNull TextView greetingMessage, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView orderConfirmedBanner, @NonNull ConstraintLayout orderConfirmedLayout,
      @NonNull Guideline parentGuidelineEnd, @NonNull Guideline parentGuidelineStart,
      @NonNull RecyclerView rvOrders, @NonNull Toolbar toolbarConfirmation,
      @NonNull ImageView toolbarLogo, @NonNull TextView tvInstructions,
      @NonNull TextView viewAllOrders) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerLayout = bannerLayout;
    this.bannerMidline = bannerMidline;
    this.closeCta = closeCta;
    this.container = container;
    this.copyCardButton = copyCardButton;
    this.ctaButton1 = ctaButton1;
    this.ctaButton2 = ctaButton2;
    this.ctaText = ctaText;
    this.emailConfirmation = emailConfirmation;
    this.greetingMessage = greetingMessage;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.nestedScrollView = nestedScrollView;
    this.orderConfirmedBanner = orderConfirmedBanner;
    this.orderConfirmedLayout = orderConfirmedLayout;
    this.parentGuidelineEnd = parentGuidelineEnd;
    this.parentGuidelineStart = parentGuidelineStart;
    this.rvOrders = rvOrders;
    this.toolbarConfirmation = toolbarConfirmation;
    this.toolbarLogo = toolbarLogo;
    this.tvInstructions = tvInstructions;
    this.viewAllOrders = viewAllOrders;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows ViewBinding's View return type to ConstraintLayout, so callers get the root's layout
    // class without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentProductFlowConfirmationV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductFlowConfirmationV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching is a separate step, so a true
    // attachToParent needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.fragment_product_flow_confirmation_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so lookups behave the same in both
    // cases.
    return bind(root);
  }

  @NonNull
  public static FragmentProductFlowConfirmationV2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // id is set before each search, so a break leaves it holding the unresolved ID. For example,
    // if banner, banner_layout and banner_midline resolve but close_cta does not, the fourth check
    // breaks and the error names close_cta. Checks stop at the first failure, so only the first
    // absent view in this order is reported.
    missingId: {
      id = R.id.banner;
      // findChildViewById returns the view typed by this assignment, so a layout view of another
      // class under this ID fails here with ClassCastException rather than the missing-view
      // message.
      ShapeableImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      ConstraintLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.banner_midline;
      Guideline bannerMidline = ViewBindings.findChildViewById(rootView, id);
      if (bannerMidline == null) {
        break missingId;
      }

      id = R.id.close_cta;
      ImageView closeCta = ViewBindings.findChildViewById(rootView, id);
      if (closeCta == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.copy_card_button;
      MaterialButton copyCardButton = ViewBindings.findChildViewById(rootView, id);
      if (copyCardButton == null) {
        break missingId;
      }

      id = R.id.cta_button_1;
      MaterialButton ctaButton1 = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton1 == null) {
        break missingId;
      }

      id = R.id.cta_button_2;
      MaterialButton ctaButton2 = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton2 == null) {
        break missingId;
      }

      id = R.id.cta_text;
      TextView ctaText = ViewBindings.findChildViewById(rootView, id);
      if (ctaText == null) {
        break missingId;
      }

      id = R.id.emailConfirmation;
      TextView emailConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (emailConfirmation == null) {
        break missingId;
      }

      id = R.id.greetingMessage;
      TextView greetingMessage = ViewBindings.findChildViewById(rootView, id);
      if (greetingMessage == null) {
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

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.order_confirmed_banner;
      TextView orderConfirmedBanner = ViewBindings.findChildViewById(rootView, id);
      if (orderConfirmedBanner == null) {
        break missingId;
      }

      // The root is cast rather than searched because findChildViewById looks only below the root.
      // This sits between lookups, so a non-ConstraintLayout root throws ClassCastException only
      // after the first 15 child checks pass.
      ConstraintLayout orderConfirmedLayout = (ConstraintLayout) rootView;

      // Checked separately from guideline_end and guideline_start; all four guideline IDs must
      // exist in the layout.
      id = R.id.parent_guideline_end;
      Guideline parentGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (parentGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.parent_guideline_start;
      Guideline parentGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (parentGuidelineStart == null) {
        break missingId;
      }

      id = R.id.rv_orders;
      RecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
        break missingId;
      }

      id = R.id.toolbar_confirmation;
      // Typed as the AppCompat Toolbar, so the view under this ID must be that class, not the
      // platform android.widget.Toolbar.
      Toolbar toolbarConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (toolbarConfirmation == null) {
        break missingId;
      }

      id = R.id.toolbar_logo;
      ImageView toolbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogo == null) {
        break missingId;
      }

      id = R.id.tv_instructions;
      TextView tvInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructions == null) {
        break missingId;
      }

      id = R.id.view_all_orders;
      TextView viewAllOrders = ViewBindings.findChildViewById(rootView, id);
      if (viewAllOrders == null) {
        break missingId;
      }

      // Passes views in constructor parameter order; the root appears twice, as rootView and as
      // orderConfirmedLayout.
      return new FragmentProductFlowConfirmationV2Binding((ConstraintLayout) rootView, banner,
          bannerLayout, bannerMidline, closeCta, container, copyCardButton, ctaButton1, ctaButton2,
          ctaText, emailConfirmation, greetingMessage, guidelineEnd, guidelineStart,
          nestedScrollView, orderConfirmedBanner, orderConfirmedLayout, parentGuidelineEnd,
          parentGuidelineStart, rvOrders, toolbarConfirmation, toolbarLogo, tvInstructions,
          viewAllOrders);
    }
    // Reached only through a break; getResourceName converts the numeric ID to its readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
