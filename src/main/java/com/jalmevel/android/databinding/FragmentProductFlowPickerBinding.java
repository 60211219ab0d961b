/*
 * Holds typed references to the views of the fragment_product_flow_picker layout, whose root must
 * be a LinearLayout. The inflate overloads build the tree and hand its root to bind, and bind can
 * also be called on a tree inflated elsewhere. bind checks each required child in turn and
 * constructs the object only when none is missing, so every public field is non-null once an
 * instance exists. The references are fixed at binding time and are not refreshed.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.jalmevel.android.R;

/**
 * All fields are final and set once in the private constructor, so the references do not follow
 * later changes to the view tree.
 */
public final class FragmentProductFlowPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final ShimmerFrameLayout gridLoadingIndicator;

  @NonNull
  public final LinearLayout loadingTabViewInternalLayout;

  @NonNull
  public final LinearLayout loadingViewInternalLayout;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final RecyclerView recyclerViewGrid;

  @NonNull
  public final RecyclerView recyclerViewGridFolders;

  @NonNull
  public final RelativeLayout slider;

  @NonNull
  public final MaterialButton storagePermissionButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ShimmerFrameLayout tabLoadingIndicator;

  /**
   * Private so that instances come only from bind, after every argument has been checked for null.
   */
  private FragmentProductFlowPickerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnDone, @NonNull ShimmerFrameLayout gridLoadingIndicator,
      @NonNull LinearLayout loadingTabViewInternalLayout,
      @NonNull LinearLayout loadingViewInternalLayout, @NonNull ViewPager2 pager,
      @NonNull RecyclerView recyclerViewGrid, @NonNull RecyclerView recyclerViewGridFolders,
      @NonNull RelativeLayout slider, @NonNull MaterialButton storagePermissionButton,
      @NonNull TabLayout tabLayout, @NonNull ShimmerFrameLayout tabLoadingIndicator) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.gridLoadingIndicator = gridLoadingIndicator;
    this.loadingTabViewInternalLayout = loadingTabViewInternalLayout;
    this.loadingViewInternalLayout = loadingViewInternalLayout;
    this.pager = pager;
    this.recyclerViewGrid = recyclerViewGrid;
    this.recyclerViewGridFolders = recyclerViewGridFolders;
    this.slider = slider;
    this.storagePermissionButton = storagePermissionButton;
    this.tabLayout = tabLayout;
    this.tabLoadingIndicator = tabLoadingIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, the same object on every call.
    return rootView;
  }

  @NonNull
  public static FragmentProductFlowPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductFlowPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true; the parent only supplies layout
    // params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_product_flow_picker, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException when a required child is absent, and ClassCastException when a
   * found view has a different type than its field.
   */
  @NonNull
  public static FragmentProductFlowPickerBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is then reported.
    int id;
    // Children are checked in alphabetical order of field names. With both pager and tab_layout
    // missing, the message names pager.
    missingId: {
      id = R.id.btn_done;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.grid_loading_indicator;
      ShimmerFrameLayout gridLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (gridLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.loading_tab_view_internal_layout;
      LinearLayout loadingTabViewInternalLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingTabViewInternalLayout == null) {
        break missingId;
      }

      id = R.id.loading_view_internal_layout;
      LinearLayout loadingViewInternalLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingViewInternalLayout == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.recycler_view_grid;
      RecyclerView recyclerViewGrid = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGrid == null) {
        break missingId;
      }

      id = R.id.recycler_view_grid_folders;
      RecyclerView recyclerViewGridFolders = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGridFolders == null) {
        break missingId;
      }

      id = R.id.slider;
      RelativeLayout slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.storage_permission_button;
      MaterialButton storagePermissionButton = ViewBindings.findChildViewById(rootView, id);
      if (storagePermissionButton == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_loading_indicator;
      ShimmerFrameLayout tabLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabLoadingIndicator == null) {
        break missingId;
      }

      // The root cast runs only after every child was found, and it throws ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentProductFlowPickerBinding((LinearLayout) rootView, btnDone,
          gridLoadingIndicator, loadingTabViewInternalLayout, loadingViewInternalLayout, pager,
          recyclerViewGrid, recyclerViewGridFolders, slider, storagePermissionButton, tabLayout,
          tabLoadingIndicator);
    }
    // id still holds the lookup that returned null; getResourceName turns it into a name such as
    // package:id/btn_done for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
