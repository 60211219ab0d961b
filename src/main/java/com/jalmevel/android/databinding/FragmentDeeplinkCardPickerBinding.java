/*
 * Binds the views of the fragment_deeplink_card_picker layout into typed, non-null fields so
 * callers need not look them up one by one. Both inflate overloads create the layout and pass its
 * root to bind, and bind can also be called on a view that already exists. bind looks up each
 * required child by id in a fixed order, and the private constructor runs only when every one is
 * found. The first id that cannot be found stops the search and is named in a
 * NullPointerException.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

public final class FragmentDeeplinkCardPickerBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is returned by getRoot, and here it is also stored a second
   * time in activityProductTypeSelectorRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself to fill this field instead of searching
   * for a child with an id.
   */
  @NonNull
  public final ConstraintLayout activityProductTypeSelectorRoot;

  /**
   * A ConstraintLayout Group, which applies visibility and elevation changes to all of the views
   * it references at once.
   */
  @NonNull
  public final Group groupHeader;

  /**
   * Guidelines are invisible positioning helpers that other views in the layout are constrained
   * against. They are still required here, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView listTitle;

  @NonNull
  public final ImageView productContainer;

  @NonNull
  public final MaterialButton productTypeContinueBtn;

  @NonNull
  public final RecyclerView productTypeList;

  @NonNull
  public final LottieAnimationView productTypeSelectorProgressBar;

  @NonNull
  public final TextView productTypeSelectorProgressBarTitle;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so instances come only from bind after every view has been found. Each field is
   * assigned once here and cannot change afterwards.
   */
  private FragmentDeeplinkCardPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityProductTypeSelectorRoot, @NonNull Group groupHeader,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull TextView listTitle, @NonNull ImageView productContainer,
      @NonNull MaterialButton productTypeContinueBtn, @NonNull RecyclerView productTypeList,
      @NonNull LottieAnimationView productTypeSelectorProgressBar,
      @NonNull TextView productTypeSelectorProgressBarTitle, @NonNull TextView textDescription,
      @NonNull TextView textTitle, @NonNull MaterialToolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.activityProductTypeSelectorRoot = activityProductTypeSelectorRoot;
    this.groupHeader = groupHeader;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.listTitle = listTitle;
    this.productContainer = productContainer;
    this.productTypeContinueBtn = productTypeContinueBtn;
    this.productTypeList = productTypeList;
    this.productTypeSelectorProgressBar = productTypeSelectorProgressBar;
    this.productTypeSelectorProgressBarTitle = productTypeSelectorProgressBarTitle;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static FragmentDeeplinkCardPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeeplinkCardPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment is always false here and is done by hand
    // below. This keeps root as the inflated layout itself, whereas LayoutInflater returns the
    // parent when it attaches, and bind must search the inflated layout.
    View root = inflater.inflate(R.layout.fragment_deeplink_card_picker, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the required ids, for example a layout inflated
   * elsewhere.
   */
  @NonNull
  public static FragmentDeeplinkCardPickerBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so after a break it still holds the id that was not found,
    // for the message after the block.
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException ahead of any missing-id error.
      ConstraintLayout activityProductTypeSelectorRoot = (ConstraintLayout) rootView;

      id = R.id.group_header;
      // findChildViewById searches the views below rootView. Its generic return type makes the
      // result cast to Group on assignment, so a view with this id but another type throws
      // ClassCastException.
      Group groupHeader = ViewBindings.findChildViewById(rootView, id);
      if (groupHeader == null) {
        // Breaking out of the labeled block skips all later lookups and the constructor. For
        // example, if group_header is present but guideline_end is absent, id ends as
        // R.id.guideline_end and only that name is reported.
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

      id = R.id.list_title;
      TextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.product_container;
      ImageView productContainer = ViewBindings.findChildViewById(rootView, id);
      if (productContainer == null) {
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

      id = R.id.product_type_selector_progress_bar;
      LottieAnimationView productTypeSelectorProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (productTypeSelectorProgressBar == null) {
        break missingId;
      }

      id = R.id.product_type_selector_progress_bar_title;
      TextView productTypeSelectorProgressBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTypeSelectorProgressBarTitle == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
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

      // Reached only when all thirteen lookups found a view. The root is passed twice, once as
      // rootView and once as activityProductTypeSelectorRoot.
      return new FragmentDeeplinkCardPickerBinding((ConstraintLayout) rootView,
          activityProductTypeSelectorRoot, groupHeader, guidelineEnd, guidelineStart, listTitle,
          productContainer, productTypeContinueBtn, productTypeList, productTypeSelectorProgressBar,
          productTypeSelectorProgressBarTitle, textDescription, textTitle, toolbar, toolbarTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException for an id unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
