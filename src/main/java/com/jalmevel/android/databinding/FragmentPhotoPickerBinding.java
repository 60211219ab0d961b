/*
 * Binds the fragment_photo_picker layout: done and undo buttons, a tab layout, a title, and two
 * included sub-layouts. bind looks up each child in a fixed order, wraps the included roots in
 * their own binding classes, and throws on the first missing id. The inflate overloads create the
 * tree and call bind.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.jalmevel.android.R;

public final class FragmentPhotoPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final MaterialButton btnUndo;

  /**
   * Binding for the included layout found under id design_content.
   */
  @NonNull
  public final ViewPhotoPickerDesignsContentBinding designContent;

  /**
   * Binding for the included layout found under id photos_default.
   */
  @NonNull
  public final ViewDefaultPhotosTabBinding photosDefault;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  /**
   * Private, and only bind calls this after every lookup has succeeded.
   */
  private FragmentPhotoPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDone, @NonNull MaterialButton btnUndo,
      @NonNull ViewPhotoPickerDesignsContentBinding designContent,
      @NonNull ViewDefaultPhotosTabBinding photosDefault, @NonNull TabLayout tabLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnUndo = btnUndo;
    this.designContent = designContent;
    this.photosDefault = photosDefault;
    this.tabLayout = tabLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used just for layout params. The root is added to it below only when
    // attachToParent is true, which then needs parent non-null.
    View root = inflater.inflate(R.layout.fragment_photo_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoPickerBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the thrown message names the first absent view. For example, it
    // names tab_layout when it and title are both missing.
    int id;
    missingId: {
      id = R.id.btn_done;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_undo;
      MaterialButton btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.design_content;
      // Looked up as a plain View since it roots an included layout; the nested bind turns it into
      // a typed binding.
      View designContent = ViewBindings.findChildViewById(rootView, id);
      if (designContent == null) {
        break missingId;
      }
      // Runs before photos_default is looked up, so this nested bind happens even if a later id
      // turns out to be missing.
      ViewPhotoPickerDesignsContentBinding binding_designContent = ViewPhotoPickerDesignsContentBinding.bind(designContent);

      id = R.id.photos_default;
      View photosDefault = ViewBindings.findChildViewById(rootView, id);
      if (photosDefault == null) {
        break missingId;
      }
      // Same locate-then-wrap pattern as design_content, placed between the undo button and tab
      // layout lookups.
      ViewDefaultPhotosTabBinding binding_photosDefault = ViewDefaultPhotosTabBinding.bind(photosDefault);

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The bound root must be a ConstraintLayout or this cast throws.
      return new FragmentPhotoPickerBinding((ConstraintLayout) rootView, btnDone, btnUndo,
          binding_designContent, binding_photosDefault, tabLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
