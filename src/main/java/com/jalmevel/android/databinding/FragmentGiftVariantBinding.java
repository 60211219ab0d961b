/*
 * Binds the fragment_gift_variant layout, giving typed fields for its variants list and title
 * text. inflate creates the views, and bind looks up the list and then the title. bind builds the
 * binding if both are found and otherwise throws with the first missing name.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class FragmentGiftVariantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView giftVariantsList;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance has passed bind's null checks.
   */
  private FragmentGiftVariantBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView giftVariantsList, @NonNull TextView title) {
    this.rootView = rootView;
    this.giftVariantsList = giftVariantsList;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftVariantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent used only for layout params. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_gift_variant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftVariantBinding bind(@NonNull View rootView) {
    // Set before each findChildViewById so the exception reports the view whose lookup broke out
    // of the block. For example, it reports title when only the list exists.
    int id;
    missingId: {
      id = R.id.gift_variants_list;
      RecyclerView giftVariantsList = ViewBindings.findChildViewById(rootView, id);
      if (giftVariantsList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentGiftVariantBinding((ConstraintLayout) rootView, giftVariantsList, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
