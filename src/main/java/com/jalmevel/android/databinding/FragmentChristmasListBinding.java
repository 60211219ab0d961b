/*
 * Gives typed access to the views of the christmas list layout, inflated from
 * R.layout.fragment_christmas_list or bound to an existing view. bind looks up eleven children in
 * a fixed order, turns the two included layouts (cta_buttons and view_empty_state) into nested
 * bindings, and creates the instance only when all are found. Unlike a root that is also exposed
 * as a field, this root ConstraintLayout is reachable only through getRoot. A missing view stops
 * binding at the first failure and raises NullPointerException with its resource name.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

/**
 * Every public field is final and non-null, because the only way to create an instance is through
 * bind, which checks each view before calling the constructor.
 */
public final class FragmentChristmasListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar addressBookToolbar;

  @NonNull
  public final TextView addressBookToolbarTitle;

  @NonNull
  public final SearchView contactSearch;

  /**
   * A nested binding for the included button layout, so its buttons are reached through this
   * object's fields instead of through a lookup on the root.
   */
  @NonNull
  public final CtaButtonsViewChristmasListBinding ctaButtons;

  /**
   * The guidelines are only position markers in the ConstraintLayout. They are required like any
   * other view: bind fails if either is missing.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final RecyclerView recyclerviewAddresses;

  @NonNull
  public final RecyclerView recyclerviewCategories;

  @NonNull
  public final TextView textviewAddressBookInfoTitle;

  /**
   * A nested binding for the included empty-state layout, built the same way as ctaButtons.
   */
  @NonNull
  public final ViewChristmasListCategoryEmptyBinding viewEmptyState;

  private FragmentChristmasListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar addressBookToolbar, @NonNull TextView addressBookToolbarTitle,
      @NonNull SearchView contactSearch, @NonNull CtaButtonsViewChristmasListBinding ctaButtons,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ProgressBar loader, @NonNull RecyclerView recyclerviewAddresses,
      @NonNull RecyclerView recyclerviewCategories, @NonNull TextView textviewAddressBookInfoTitle,
      @NonNull ViewChristmasListCategoryEmptyBinding viewEmptyState) {
    this.rootView = rootView;
    this.addressBookToolbar = addressBookToolbar;
    this.addressBookToolbarTitle = addressBookToolbarTitle;
    this.contactSearch = contactSearch;
    this.ctaButtons = ctaButtons;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.loader = loader;
    this.recyclerviewAddresses = recyclerviewAddresses;
    this.recyclerviewCategories = recyclerviewCategories;
    this.textviewAddressBookInfoTitle = textviewAddressBookInfoTitle;
    this.viewEmptyState = viewEmptyState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChristmasListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChristmasListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false so that the call returns the layout root
    // itself, which bind needs. Attaching, when asked for, is a separate addView, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_christmas_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChristmasListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      // The lookup order decides which id is reported. If both loader and recyclerview_addresses
      // are absent, the block is left at loader, so only loader appears in the message.
      id = R.id.address_book_toolbar;
      Toolbar addressBookToolbar = ViewBindings.findChildViewById(rootView, id);
      if (addressBookToolbar == null) {
        break missingId;
      }

      id = R.id.address_book_toolbar_title;
      TextView addressBookToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressBookToolbarTitle == null) {
        break missingId;
      }

      id = R.id.contact_search;
      SearchView contactSearch = ViewBindings.findChildViewById(rootView, id);
      if (contactSearch == null) {
        break missingId;
      }

      id = R.id.cta_buttons;
      View ctaButtons = ViewBindings.findChildViewById(rootView, id);
      if (ctaButtons == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and may throw before the later
      // lookups here run.
      CtaButtonsViewChristmasListBinding binding_ctaButtons = CtaButtonsViewChristmasListBinding.bind(ctaButtons);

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

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.recyclerview_addresses;
      RecyclerView recyclerviewAddresses = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewAddresses == null) {
        break missingId;
      }

      id = R.id.recyclerview_categories;
      RecyclerView recyclerviewCategories = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewCategories == null) {
        break missingId;
      }

      id = R.id.textview_address_book_info_title;
      TextView textviewAddressBookInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewAddressBookInfoTitle == null) {
        break missingId;
      }

      id = R.id.view_empty_state;
      View viewEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyState == null) {
        break missingId;
      }
      ViewChristmasListCategoryEmptyBinding binding_viewEmptyState = ViewChristmasListCategoryEmptyBinding.bind(viewEmptyState);

      // The cast to ConstraintLayout is done only after all eleven lookups succeed; a root of
      // another type throws ClassCastException at this point, not NullPointerException.
      return new FragmentChristmasListBinding((ConstraintLayout) rootView, addressBookToolbar,
          addressBookToolbarTitle, contactSearch, binding_ctaButtons, guidelineEnd, guidelineStart,
          loader, recyclerviewAddresses, recyclerviewCategories, textviewAddressBookInfoTitle,
          binding_viewEmptyState);
    }
    // Here id holds the first required view that was not found, taken from whichever break left
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
