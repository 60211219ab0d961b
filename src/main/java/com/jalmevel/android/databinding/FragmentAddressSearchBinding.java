/*
 * Wraps the views of the fragment_address_search layout, whose root is a CoordinatorLayout.
 * inflate inflates the layout, optionally attaches it to a parent, and hands the root to bind.
 * bind looks up each required child by id and throws a NullPointerException naming the first one
 * it cannot find. It treats the root itself as the bottom sheet and wraps the empty-list child in
 * its own binding before calling the private constructor.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalmevel.android.R;

public final class FragmentAddressSearchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout addressSearchRoot;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Refers to the root view itself, not a child, so bottomSheet and getRoot() return the same
   * object.
   */
  @NonNull
  public final CoordinatorLayout bottomSheet;

  @NonNull
  public final SearchView placeSearch;

  @NonNull
  public final RecyclerView placesRecyclerView;

  @NonNull
  public final FloatingActionButton placesSearchPlusBtn;

  @NonNull
  public final ProgressBar progressBarAddressBookSearch;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds a nested binding, built from the view with id view_address_search_empty_search_list,
   * rather than the View itself.
   */
  @NonNull
  public final ViewAddressBookEmptyListBinding viewAddressSearchEmptySearchList;

  private FragmentAddressSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout addressSearchRoot, @NonNull AppBarLayout appBarLayout,
      @NonNull CoordinatorLayout bottomSheet, @NonNull SearchView placeSearch,
      @NonNull RecyclerView placesRecyclerView,
      @NonNull FloatingActionButton placesSearchPlusBtn,
      @NonNull ProgressBar progressBarAddressBookSearch, @NonNull Toolbar toolbar,
      @NonNull ViewAddressBookEmptyListBinding viewAddressSearchEmptySearchList) {
    this.rootView = rootView;
    this.addressSearchRoot = addressSearchRoot;
    this.appBarLayout = appBarLayout;
    this.bottomSheet = bottomSheet;
    this.placeSearch = placeSearch;
    this.placesRecyclerView = placesRecyclerView;
    this.placesSearchPlusBtn = placesSearchPlusBtn;
    this.progressBarAddressBookSearch = progressBarAddressBookSearch;
    this.toolbar = toolbar;
    this.viewAddressSearchEmptySearchList = viewAddressSearchEmptySearchList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent may be null only when attachToParent is false; otherwise addView below throws.
    View root = inflater.inflate(R.layout.fragment_address_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressSearchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Breaking out of this block skips the return, leaving id set to the view that could not be
    // found.
    missingId: {
      id = R.id.address_search_root;
      ConstraintLayout addressSearchRoot = ViewBindings.findChildViewById(rootView, id);
      if (addressSearchRoot == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Taken straight from rootView with no lookup or null check, because findChildViewById
      // searches only the root's children and could never return the root. A root of another class
      // throws ClassCastException here, before the later lookups run.
      CoordinatorLayout bottomSheet = (CoordinatorLayout) rootView;

      id = R.id.place_search;
      SearchView placeSearch = ViewBindings.findChildViewById(rootView, id);
      if (placeSearch == null) {
        break missingId;
      }

      id = R.id.places_recycler_view;
      RecyclerView placesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (placesRecyclerView == null) {
        break missingId;
      }

      id = R.id.places_search_plus_btn;
      FloatingActionButton placesSearchPlusBtn = ViewBindings.findChildViewById(rootView, id);
      if (placesSearchPlusBtn == null) {
        break missingId;
      }

      id = R.id.progress_bar_address_book_search;
      ProgressBar progressBarAddressBookSearch = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAddressBookSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_address_search_empty_search_list;
      // Only its presence is checked here; the nested binding's bind resolves the views inside it.
      View viewAddressSearchEmptySearchList = ViewBindings.findChildViewById(rootView, id);
      if (viewAddressSearchEmptySearchList == null) {
        break missingId;
      }
      ViewAddressBookEmptyListBinding binding_viewAddressSearchEmptySearchList = ViewAddressBookEmptyListBinding.bind(viewAddressSearchEmptySearchList);

      // This second cast of rootView cannot fail, because the same object already passed the cast
      // for bottomSheet.
      return new FragmentAddressSearchBinding((CoordinatorLayout) rootView, addressSearchRoot,
          appBarLayout, bottomSheet, placeSearch, placesRecyclerView, placesSearchPlusBtn,
          progressBarAddressBookSearch, toolbar, binding_viewAddressSearchEmptySearchList);
    }
    // For example, if the root and app bar lookups succeed but place_search is missing, id still
    // holds R.id.place_search, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
