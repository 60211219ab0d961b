/*
 * Wraps the greeting card envelope layout, whose only bound view is its ConstraintLayout root.
 * inflate builds the tree from fragment_greeting_card_envelope and passes it to bind, which does
 * no child lookups.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalmevel.android.R;

public final class FragmentGreetingCardEnvelopeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentGreetingCardEnvelopeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGreetingCardEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGreetingCardEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_greeting_card_envelope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Rejects a null root with a NullPointerException whose message is just "rootView", then casts;
   * a root that is not a ConstraintLayout throws ClassCastException.
   */
  @NonNull
  public static FragmentGreetingCardEnvelopeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentGreetingCardEnvelopeBinding((ConstraintLayout) rootView);
  }
}
