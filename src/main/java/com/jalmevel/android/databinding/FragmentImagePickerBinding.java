/*
 * Holds typed references to the views of the fragment_image_picker layout under a LinearLayout
 * root. They include an app bar, a sign-in button, two RecyclerViews, a ListView, a title, a
 * slider layout and two ViewFlippers. Both inflate methods end in bind, which looks up nine
 * children by id in a fixed order and throws on the first that is missing. The tenth field,
 * pickerView, is not looked up: it is the root itself, so getRoot() and pickerView return the same
 * object.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

public final class FragmentImagePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton googleSignInButton;

  @NonNull
  public final RecyclerView gridView;

  @NonNull
  public final RecyclerView imagePickerTabs;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView pickerTitle;

  @NonNull
  public final LinearLayout pickerView;

  @NonNull
  public final LinearLayout slider;

  @NonNull
  public final ViewFlipper tabContent;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Private, so instances are only built by bind, where pickerView and rootView are the same
   * object.
   */
  private FragmentImagePickerBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton googleSignInButton,
      @NonNull RecyclerView gridView, @NonNull RecyclerView imagePickerTabs,
      @NonNull ListView listView, @NonNull TextView pickerTitle, @NonNull LinearLayout pickerView,
      @NonNull LinearLayout slider, @NonNull ViewFlipper tabContent,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.googleSignInButton = googleSignInButton;
    this.gridView = gridView;
    this.imagePickerTabs = imagePickerTabs;
    this.listView = listView;
    this.pickerTitle = pickerTitle;
    this.pickerView = pickerView;
    this.slider = slider;
    this.tabContent = tabContent;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below when requested. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_image_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImagePickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each lookup sets id before searching, and a null result breaks out with that id. The return
    // at the end is reached only after all nine lookups succeed.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.google_sign_in_button;
      MaterialButton googleSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (googleSignInButton == null) {
        break missingId;
      }

      // gridView is declared as a RecyclerView, so the view with this id must be one; another type
      // throws ClassCastException on assignment.
      id = R.id.gridView;
      RecyclerView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.image_picker_tabs;
      RecyclerView imagePickerTabs = ViewBindings.findChildViewById(rootView, id);
      if (imagePickerTabs == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.picker_title;
      TextView pickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickerTitle == null) {
        break missingId;
      }

      // pickerView needs no lookup or null check because it is the root view already passed in. It
      // is cast to LinearLayout, the same type as the root field.
      LinearLayout pickerView = (LinearLayout) rootView;

      id = R.id.slider;
      LinearLayout slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.tabContent;
      // tabContent and viewFlipper are two separate ViewFlippers, each needing its own id in the
      // layout.
      ViewFlipper tabContent = ViewBindings.findChildViewById(rootView, id);
      if (tabContent == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The first cast requires the layout's root to be a LinearLayout, matching the cast made for
      // pickerView above.
      return new FragmentImagePickerBinding((LinearLayout) rootView, appBarLayout,
          googleSignInButton, gridView, imagePickerTabs, listView, pickerTitle, pickerView, slider,
          tabContent, viewFlipper);
    }
    // For example, if slider is missing, the six lookups before it succeed and the message names
    // slider. tabContent and viewFlipper are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
