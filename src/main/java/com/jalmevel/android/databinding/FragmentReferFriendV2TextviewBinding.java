/*
 * Wraps the fragment_refer_friend_v2_textview layout, whose root is itself a TextView, so
 * inflation and bind need no child lookups. The binding holds that one view twice: as rootView for
 * getRoot and as textViewTemplate.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalmevel.android.R;

public final class FragmentReferFriendV2TextviewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textViewTemplate;

  private FragmentReferFriendV2TextviewBinding(@NonNull TextView rootView,
      @NonNull TextView textViewTemplate) {
    this.rootView = rootView;
    this.textViewTemplate = textViewTemplate;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferFriendV2TextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferFriendV2TextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_refer_friend_v2_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferFriendV2TextviewBinding bind(@NonNull View rootView) {
    // An explicit null check, since this bind has no lookup that would fail first on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the template, and a root of any other type throws ClassCastException here.
    TextView textViewTemplate = (TextView) rootView;

    return new FragmentReferFriendV2TextviewBinding((TextView) rootView, textViewTemplate);
  }
}
