/*
 * Binds the fragment_gift_theme_picker layout, exposing its theme list and toolbar as fields.
 * inflate produces the view tree, and bind resolves the list and then the toolbar. bind wraps the
 * root only when both exist and otherwise throws with the missing id's name.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class FragmentGiftThemePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView themeBlocksList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only via bind, which guarantees the arguments are non-null.
   */
  private FragmentGiftThemePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView themeBlocksList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.themeBlocksList = themeBlocksList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftThemePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftThemePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching. Attaching happens below only on request,
    // and then parent cannot be null.
    View root = inflater.inflate(R.layout.fragment_gift_theme_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftThemePickerBinding bind(@NonNull View rootView) {
    // Tracks the id last looked up. Because themeBlocksList is checked before toolbar, a layout
    // lacking both reports theme_blocks_list.
    int id;
    missingId: {
      id = R.id.theme_blocks_list;
      RecyclerView themeBlocksList = ViewBindings.findChildViewById(rootView, id);
      if (themeBlocksList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root of the bound tree to be a ConstraintLayout.
      return new FragmentGiftThemePickerBinding((ConstraintLayout) rootView, themeBlocksList,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
