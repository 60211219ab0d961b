/*
 * Holds typed references to the views of the fragment_pf_add_address layout. Both inflate
 * overloads inflate the layout and pass its root to bind. bind resolves each required child by id
 * and throws, naming the first missing id, before any binding is built. rlWholeBox is the root
 * ConstraintLayout itself.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class FragmentPfAddAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvPFBoxFlap;

  @NonNull
  public final ConstraintLayout rlPFBox;

  @NonNull
  public final ConstraintLayout rlWholeBox;

  @NonNull
  public final TextView tvAddress;

  private FragmentPfAddAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imvPFBoxFlap, @NonNull ConstraintLayout rlPFBox,
      @NonNull ConstraintLayout rlWholeBox, @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.imvPFBoxFlap = imvPFBoxFlap;
    this.rlPFBox = rlPFBox;
    this.rlWholeBox = rlWholeBox;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPfAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPfAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the layout's own root is returned rather
    // than parent, while parent still supplies its layout params. Attaching afterwards relies on a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_pf_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPfAddAddressBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so a break reports exactly that view.
    int id;
    missingId: {
      id = R.id.imvPFBoxFlap;
      ImageView imvPFBoxFlap = ViewBindings.findChildViewById(rootView, id);
      if (imvPFBoxFlap == null) {
        break missingId;
      }

      id = R.id.rlPFBox;
      ConstraintLayout rlPFBox = ViewBindings.findChildViewById(rootView, id);
      if (rlPFBox == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it needs no null check. A root that is not a
      // ConstraintLayout fails this cast.
      ConstraintLayout rlWholeBox = (ConstraintLayout) rootView;

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      return new FragmentPfAddAddressBinding((ConstraintLayout) rootView, imvPFBoxFlap, rlPFBox,
          rlWholeBox, tvAddress);
    }
    // Reached only by a break. For example, if imvPFBoxFlap and rlPFBox resolve but tvAddress does
    // not, id is R.id.tvAddress and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
