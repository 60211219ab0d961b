/*
 * Holds typed references to the views of the Christmas-list fragment layout, built either by
 * inflating the layout or by looking them up in an existing tree. Both inflate overloads end in
 * bind. bind looks up each required view by id in a fixed order and wraps the two nested layouts
 * in their own bindings. It then either returns a fully populated instance or throws, naming the
 * first id it could not find. Fields are final, and getRoot returns the ConstraintLayout the other
 * views were found under.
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

import com.google.android.material.tabs.TabLayout;
import com.jalmevel.android.R;

public final class FragmentYourChristmasListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar addressBookToolbar;

  @NonNull
  public final TextView addressBookToolbarTitle;

  @NonNull
  public final SearchView contactSearch;

  /**
   * Stored as the nested layout's own binding, built by that layout's bind, not as a raw view.
   */
  @NonNull
  public final CtaButtonsViewYourChristmasListBinding ctaButtons;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final RecyclerView recyclerviewAddresses;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textviewAddressBookInfoTitle;

  @NonNull
  public final TextView tvEditButton;

  /**
   * Also a nested binding, built from the view with id view_empty_state.
   */
  @NonNull
  public final ViewYourChristmasListCategoryEmptyBinding viewEmptyState;

  private FragmentYourChristmasListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar addressBookToolbar, @NonNull TextView addressBookToolbarTitle,
      @NonNull SearchView contactSearch, @NonNull CtaButtonsViewYourChristmasListBinding ctaButtons,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart, @NonNull ProgressBar loader,
      @NonNull RecyclerView recyclerviewAddresses, @NonNull TabLayout tabLayout,
      @NonNull TextView textviewAddressBookInfoTitle, @NonNull TextView tvEditButton,
      @NonNull ViewYourChristmasListCategoryEmptyBinding viewEmptyState) {
    this.rootView = rootView;
    this.addressBookToolbar = addressBookToolbar;
    this.addressBookToolbarTitle = addressBookToolbarTitle;
    this.contactSearch = contactSearch;
    this.ctaButtons = ctaButtons;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.loader = loader;
    this.recyclerviewAddresses = recyclerviewAddresses;
    this.tabLayout = tabLayout;
    this.textviewAddressBookInfoTitle = textviewAddressBookInfoTitle;
    this.tvEditButton = tvEditButton;
    this.viewEmptyState = viewEmptyState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYourChristmasListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYourChristmasListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent still supplies layout params while adding is left to the
    // next step. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_your_christmas_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYourChristmasListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step sets id before searching, and any null breaks out to the throw below. When several
    // views are absent, only the first in this order is reported; for example, a missing toolbar
    // hides a missing loader.
    missingId: {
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
      // The nested bind runs its own checks and can throw for a view inside cta_buttons before the
      // lookups after it here run.
      CtaButtonsViewYourChristmasListBinding binding_ctaButtons = CtaButtonsViewYourChristmasListBinding.bind(ctaButtons);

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

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textview_address_book_info_title;
      TextView textviewAddressBookInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewAddressBookInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_edit_button;
      TextView tvEditButton = ViewBindings.findChildViewById(rootView, id);
      if (tvEditButton == null) {
        break missingId;
      }

      id = R.id.view_empty_state;
      View viewEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyState == null) {
        break missingId;
      }
      ViewYourChristmasListCategoryEmptyBinding binding_viewEmptyState = ViewYourChristmasListCategoryEmptyBinding.bind(viewEmptyState);

      // The layout's root must be a ConstraintLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentYourChristmasListBinding((ConstraintLayout) rootView, addressBookToolbar,
          addressBookToolbarTitle, contactSearch, binding_ctaButtons, guidelineEnd, guidelineStart,
          loader, recyclerviewAddresses, tabLayout, textviewAddressBookInfoTitle, tvEditButton,
          binding_viewEmptyState);
    }
    // This line is reached only through a break, so id still holds the failed lookup, which is
    // turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
