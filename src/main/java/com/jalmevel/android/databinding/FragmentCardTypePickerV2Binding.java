/*
 * Gives typed access to the views of the card type picker layout, so callers reach them without
 * looking them up by id each time. inflate builds the view tree from
 * R.layout.fragment_card_type_picker_v2 and passes its root to bind. bind checks for each required
 * child in a fixed order, wraps the included multi-send layout in its own binding, and creates an
 * instance only when every view is present. getRoot returns the root ConstraintLayout, and
 * activityProductTypeSelectorRoot holds that same root view.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;
import com.jalmevel.android.R;

/**
 * Holds one final reference per required view, all set once in the private constructor. Instances
 * come only from bind, and bind returns only after every lookup succeeds, so no field is null.
 */
public final class FragmentCardTypePickerV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activityProductTypeSelectorRoot;

  /**
   * This is a nested binding, not a plain view: the views inside the included layout are reached
   * through its own fields.
   */
  @NonNull
  public final ViewMultiSendDeeplinkBinding layoutMultiSend;

  @NonNull
  public final CardView productGalleryContainer;

  @NonNull
  public final MaterialButton productTypeContinueBtn;

  @NonNull
  public final RecyclerView productTypeList;

  @NonNull
  public final ViewPager2 selectedProductGallery;

  @NonNull
  public final SpringDotsIndicator selectedProductGalleryIndicator;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private FragmentCardTypePickerV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityProductTypeSelectorRoot,
      @NonNull ViewMultiSendDeeplinkBinding layoutMultiSend,
      @NonNull CardView productGalleryContainer, @NonNull MaterialButton productTypeContinueBtn,
      @NonNull RecyclerView productTypeList, @NonNull ViewPager2 selectedProductGallery,
      @NonNull SpringDotsIndicator selectedProductGalleryIndicator,
      @NonNull MaterialToolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.activityProductTypeSelectorRoot = activityProductTypeSelectorRoot;
    this.layoutMultiSend = layoutMultiSend;
    this.productGalleryContainer = productGalleryContainer;
    this.productTypeContinueBtn = productTypeContinueBtn;
    this.productTypeList = productTypeList;
    this.selectedProductGallery = selectedProductGallery;
    this.selectedProductGalleryIndicator = selectedProductGalleryIndicator;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardTypePickerV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, so the
    // root keeps none until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardTypePickerV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, which is the view bind expects. The parent, when given, still supplies layout
    // params, and adding to it is done as a separate step.
    View root = inflater.inflate(R.layout.fragment_card_type_picker_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardTypePickerV2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      // The layout root doubles as this field, so it is only cast and never looked up; a root that
      // is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout activityProductTypeSelectorRoot = (ConstraintLayout) rootView;

      // id is set before each lookup so that a break leaves it holding the id that failed. If the
      // toolbar is absent, id is still R.id.toolbar at the break, and the earlier views found are
      // dropped.
      id = R.id.layout_multi_send;
      View layoutMultiSend = ViewBindings.findChildViewById(rootView, id);
      if (layoutMultiSend == null) {
        break missingId;
      }
      // Binding the included layout runs the same checks on its children and can throw on its own
      // before the remaining lookups run.
      ViewMultiSendDeeplinkBinding binding_layoutMultiSend = ViewMultiSendDeeplinkBinding.bind(layoutMultiSend);

      id = R.id.product_gallery_container;
      CardView productGalleryContainer = ViewBindings.findChildViewById(rootView, id);
      if (productGalleryContainer == null) {
        break missingId;
      }

      id = R.id.product_type_continue_btn;
      MaterialButton productTypeContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (productTypeContinueBtn == null) {
        break missingId;
      }

      id = R.id.product_type_list;
      RecyclerView productTypeList = ViewBindings.findChildViewById(rootView, id);
      if (productTypeList == null) {
        break missingId;
      }

      id = R.id.selected_product_gallery;
      ViewPager2 selectedProductGallery = ViewBindings.findChildViewById(rootView, id);
      if (selectedProductGallery == null) {
        break missingId;
      }

      id = R.id.selected_product_gallery_indicator;
      SpringDotsIndicator selectedProductGalleryIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectedProductGalleryIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only after all eight child lookups have returned non-null. The root is passed
      // twice, as the value getRoot returns and as the public root field.
      return new FragmentCardTypePickerV2Binding((ConstraintLayout) rootView,
          activityProductTypeSelectorRoot, binding_layoutMultiSend, productGalleryContainer,
          productTypeContinueBtn, productTypeList, selectedProductGallery,
          selectedProductGalleryIndicator, toolbar, toolbarTitle);
    }
    // Turns the numeric id into a name such as "com.jalmevel.android:id/toolbar" for the message.
    // Callers that want to handle a missing view must catch NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
