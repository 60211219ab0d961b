/*
 * Binds the views of fragment_address_book_list. inflate builds the tree and optionally attaches
 * it; bind checks 11 required IDs in order and throws a NullPointerException naming the first one
 * absent. Two of the IDs belong to included layouts, so bind wraps those views in their own
 * binding classes and stores the nested bindings instead of plain views.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.airbnb.lottie.LottieAnimationView;
import com.jalmevel.android.R;

public final class FragmentAddressBookListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding built from the view with ID address_book_floating_buttons, not the
   * raw View.
   */
  @NonNull
  public final ViewAddressBookFloatingButtonsStartBinding addressBookFloatingButtons;

  @NonNull
  public final Toolbar addressBookToolbar;

  @NonNull
  public final TextView addressBookToolbarTitle;

  /**
   * This is the androidx.appcompat SearchView, not android.widget.SearchView, so code that
   * configures it must use the appcompat API.
   */
  @NonNull
  public final SearchView contactSearch;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final LottieAnimationView lottieProgressBar;

  /**
   * bind only finds the two RecyclerViews; adapters and layout managers must be set by the caller
   * before any items appear.
   */
  @NonNull
  public final RecyclerView recyclerviewAddresses;

  @NonNull
  public final RecyclerView recyclerviewCategories;

  @NonNull
  public final TextView textviewAddressBookInfoTitle;

  @NonNull
  public final ViewAddressBookCategoryEmptyBinding viewEmptyState;

  /**
   * Private, so instances come only from bind. Arguments must follow the order used in the call at
   * the end of bind.
   */
  private FragmentAddressBookListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewAddressBookFloatingButtonsStartBinding addressBookFloatingButtons,
      @NonNull Toolbar addressBookToolbar, @NonNull TextView addressBookToolbarTitle,
      @NonNull SearchView contactSearch, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull LottieAnimationView lottieProgressBar,
      @NonNull RecyclerView recyclerviewAddresses, @NonNull RecyclerView recyclerviewCategories,
      @NonNull TextView textviewAddressBookInfoTitle,
      @NonNull ViewAddressBookCategoryEmptyBinding viewEmptyState) {
    this.rootView = rootView;
    this.addressBookFloatingButtons = addressBookFloatingButtons;
    this.addressBookToolbar = addressBookToolbar;
    this.addressBookToolbarTitle = addressBookToolbarTitle;
    this.contactSearch = contactSearch;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.lottieProgressBar = lottieProgressBar;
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
  public static FragmentAddressBookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not parent, is returned and passed to
    // bind. parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_address_book_list, parent, false);
    // The root is attached before bind runs, so a failed bind leaves it in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressBookListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // break missingId jumps to the throw, with id holding the ID whose lookup just failed.
    missingId: {
      id = R.id.address_book_floating_buttons;
      View addressBookFloatingButtons = ViewBindings.findChildViewById(rootView, id);
      if (addressBookFloatingButtons == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it never receives null. It runs before
      // the remaining lookups, so anything it throws surfaces before later IDs here are checked.
      ViewAddressBookFloatingButtonsStartBinding binding_addressBookFloatingButtons = ViewAddressBookFloatingButtonsStartBinding.bind(addressBookFloatingButtons);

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

      id = R.id.lottie_progress_bar;
      LottieAnimationView lottieProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgressBar == null) {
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
      // Same pattern as the floating buttons: the found view is wrapped, and only the binding is
      // kept.
      ViewAddressBookCategoryEmptyBinding binding_viewEmptyState = ViewAddressBookCategoryEmptyBinding.bind(viewEmptyState);

      // Reached only after all 11 lookups succeed. The plain View locals for the two included
      // layouts are not passed on; only their bindings are.
      return new FragmentAddressBookListBinding((ConstraintLayout) rootView,
          binding_addressBookFloatingButtons, addressBookToolbar, addressBookToolbarTitle,
          contactSearch, guidelineEnd, guidelineStart, lottieProgressBar, recyclerviewAddresses,
          recyclerviewCategories, textviewAddressBookInfoTitle, binding_viewEmptyState);
    }
    // id is the last ID tried, so the name is the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
