/*
 * Binds the view_order_extra_items_count layout, a FrameLayout root with one required text view.
 * inflate creates the tree and passes it to bind, which returns the binding or throws naming the
 * missing ID.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class ViewOrderExtraItemsCountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView multipleCardsCounter;

  private ViewOrderExtraItemsCountBinding(@NonNull FrameLayout rootView,
      @NonNull TextView multipleCardsCounter) {
        this.rootView = rootView;
        this.multipleCardsCounter = multipleCardsCounter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderExtraItemsCountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderExtraItemsCountBinding inflate(@NonNull LayoutInflater inflate,
      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters without the view being attached. Attaching happens
        // separately below and needs a non-null parent.
        View view = inflate.inflate(R.layout.view_order_extra_items_count, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
  }

  @NonNull
  public static ViewOrderExtraItemsCountBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the throw after it can still read which ID failed.
        int id;
        // A null lookup breaks out of the block straight to the throw, skipping the return.
        missingId: {
            id = R.id.multiple_cards_counter;
            TextView multipleCardsCounter = ViewBindings.findChildViewById(rootView, id);
            if (multipleCardsCounter == null) {
                break missingId;
            }

            // Fails with a ClassCastException if the inflated root is not a FrameLayout.
            return new ViewOrderExtraItemsCountBinding((FrameLayout) rootView, multipleCardsCounter);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
