/*
 * Binds one postage_confirmation_row layout to typed fields for two text views, a linear layout
 * and a divider view. inflate builds the row and passes its root to bind, and bind throws a
 * NullPointerException naming the first id it cannot resolve. Both inflate and bind are static
 * entry points for building a binding.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.instabug.all.R;

public final class PostageConfirmationRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView arriveDate;

  @NonNull
  public final LinearLayout arriveDateView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView infoTitle;

  private PostageConfirmationRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView arriveDate, @NonNull LinearLayout arriveDateView, @NonNull View divider,
      @NonNull TextView infoTitle) {
    this.rootView = rootView;
    this.arriveDate = arriveDate;
    this.arriveDateView = arriveDateView;
    this.divider = divider;
    this.infoTitle = infoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout given to bind, which is the row's top-level view.
    return rootView;
  }

  @NonNull
  public static PostageConfirmationRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostageConfirmationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout and most ids are referenced through the fully qualified com.jalmevel.android.R,
    // because the imported R is a different class.
    View root = inflater.inflate(com.jalmevel.android.R.layout.postage_confirmation_row, parent, false);
    // True requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostageConfirmationRowBinding bind(@NonNull View rootView) {
    // Keeps the last id looked up, so the throw below can name it after a break.
    int id;
    missingId: {
      id = com.jalmevel.android.R.id.arriveDate;
      TextView arriveDate = rootView.findViewById(id);
      if (arriveDate == null) {
        break missingId;
      }

      id = com.jalmevel.android.R.id.arriveDateView;
      LinearLayout arriveDateView = rootView.findViewById(id);
      if (arriveDateView == null) {
        break missingId;
      }

      // This id comes from the imported com.instabug.all.R class, not the app's R, so the layout's
      // divider view must carry an id with that same value.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = com.jalmevel.android.R.id.infoTitle;
      TextView infoTitle = rootView.findViewById(id);
      if (infoTitle == null) {
        break missingId;
      }

      // Succeeds only if the layout's top element is a ConstraintLayout; otherwise this cast
      // throws ClassCastException.
      return new PostageConfirmationRowBinding((ConstraintLayout) rootView, arriveDate,
          arriveDateView, divider, infoTitle);
    }
    // Reports the full resource name of the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
