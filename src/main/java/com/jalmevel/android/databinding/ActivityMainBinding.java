/*
 * Binds the activity_main layout: a root ConstraintLayout holding a BottomNavigationView, a
 * SearchView, two ImageViews, a MaterialToolbar and a SnowfallView. inflate produces the tree and
 * bind resolves every child by id before building the binding, so either all fields are non-null
 * or no binding exists. The root is held twice, as rootView for getRoot and as the public
 * mainActivityRootLayout, and both refer to the same object.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jetradarmobile.snowfall.SnowfallView;
import com.jalmevel.android.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationMenuMain;

  @NonNull
  public final SearchView contactSearch;

  @NonNull
  public final ImageView imageviewLogo;

  @NonNull
  public final ImageView imageviewSantaHat;

  @NonNull
  public final ConstraintLayout mainActivityRootLayout;

  @NonNull
  public final MaterialToolbar toolbarMain;

  @NonNull
  public final SnowfallView viewSnow;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigationMenuMain, @NonNull SearchView contactSearch,
      @NonNull ImageView imageviewLogo, @NonNull ImageView imageviewSantaHat,
      @NonNull ConstraintLayout mainActivityRootLayout, @NonNull MaterialToolbar toolbarMain,
      @NonNull SnowfallView viewSnow) {
    this.rootView = rootView;
    this.bottomNavigationMenuMain = bottomNavigationMenuMain;
    this.contactSearch = contactSearch;
    this.imageviewLogo = imageviewLogo;
    this.imageviewSantaHat = imageviewSantaHat;
    this.mainActivityRootLayout = mainActivityRootLayout;
    this.toolbarMain = toolbarMain;
    this.viewSnow = viewSnow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the inflater returns it instead of parent; addView
    // then attaches it when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The first child not found ends this block early with id naming it; because lookups follow
    // field order, a layout missing both imageview_logo and view_snow reports imageview_logo.
    missingId: {
      id = R.id.bottom_navigation_menu_main;
      BottomNavigationView bottomNavigationMenuMain = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationMenuMain == null) {
        break missingId;
      }

      id = R.id.contact_search;
      SearchView contactSearch = ViewBindings.findChildViewById(rootView, id);
      if (contactSearch == null) {
        break missingId;
      }

      id = R.id.imageview_logo;
      ImageView imageviewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageviewLogo == null) {
        break missingId;
      }

      id = R.id.imageview_santa_hat;
      ImageView imageviewSantaHat = ViewBindings.findChildViewById(rootView, id);
      if (imageviewSantaHat == null) {
        break missingId;
      }

      // The root layout is taken from rootView by cast rather than by lookup, as findChildViewById
      // searches only below the root; a root of another type throws ClassCastException here.
      ConstraintLayout mainActivityRootLayout = (ConstraintLayout) rootView;

      id = R.id.toolbar_main;
      MaterialToolbar toolbarMain = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMain == null) {
        break missingId;
      }

      id = R.id.view_snow;
      SnowfallView viewSnow = ViewBindings.findChildViewById(rootView, id);
      if (viewSnow == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigationMenuMain,
          contactSearch, imageviewLogo, imageviewSantaHat, mainActivityRootLayout, toolbarMain,
          viewSnow);
    }
    // Reaching here means a lookup failed; the id left from that lookup is turned into its
    // resource name so the exception states which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
