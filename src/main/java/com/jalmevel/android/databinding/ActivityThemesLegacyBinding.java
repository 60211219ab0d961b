/*
 * Holds typed references to the legacy themes screen layout: its app bar, toolbar, toolbar title
 * text and themes list, plus the root LinearLayout. Both inflate overloads delegate to bind, which
 * finds each required child by id and fails with a NullPointerException naming the first one
 * missing. The coordinator field is not looked up; it is the root view itself, so coordinator and
 * getRoot return the same object.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.jalmevel.android.R;

public final class ActivityThemesLegacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Same object as rootView; bind assigns it from the root rather than from a findViewById lookup.
   */
  @NonNull
  public final LinearLayout coordinator;

  @NonNull
  public final RecyclerView themesList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityThemesLegacyBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout coordinator,
      @NonNull RecyclerView themesList, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinator = coordinator;
    this.themesList = themesList;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemesLegacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters to the inflater; attachment happens through addView
   * when attachToParent is true.
   */
  @NonNull
  public static ActivityThemesLegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_themes_legacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemesLegacyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // No id is assigned here, so a later failure never reports the coordinator. A root that is
      // not a LinearLayout fails with ClassCastException at this cast, before themesList is
      // searched.
      LinearLayout coordinator = (LinearLayout) rootView;

      id = R.id.themesList;
      RecyclerView themesList = rootView.findViewById(id);
      if (themesList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Lookup order is appBarLayout, themesList, toolbar, toolbarTitle; if only toolbarTitle is
      // missing, id still holds R.id.toolbarTitle when the break leaves the block.
      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ActivityThemesLegacyBinding((LinearLayout) rootView, appBarLayout, coordinator,
          themesList, toolbar, toolbarTitle);
    }
    // Reached only through a break, so id always names a view for which findViewById returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
