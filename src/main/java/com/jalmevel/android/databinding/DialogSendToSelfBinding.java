/*
 * Binds the send-to-self dialog layout: a done button, a blank checkbox, a count text, and
 * decrement and increment images, held under a LinearLayout root. inflate turns
 * dialog_send_to_self into a view tree and forwards it to bind, which resolves each child by its
 * snake_case id. A holder is returned only when all five children exist; otherwise a
 * NullPointerException names the first absent id.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

/**
 * Field names are camelCase forms of the layout ids, so stsCount corresponds to R.id.sts_count.
 */
public final class DialogSendToSelfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonStsDone;

  @NonNull
  public final CheckBox stsBlank;

  @NonNull
  public final TextView stsCount;

  @NonNull
  public final ImageView stsDec;

  @NonNull
  public final ImageView stsInc;

  private DialogSendToSelfBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonStsDone, @NonNull CheckBox stsBlank,
      @NonNull TextView stsCount, @NonNull ImageView stsDec, @NonNull ImageView stsInc) {
    this.rootView = rootView;
    this.buttonStsDone = buttonStsDone;
    this.stsBlank = stsBlank;
    this.stsCount = stsCount;
    this.stsDec = stsDec;
    this.stsInc = stsInc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendToSelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, using the parent only for layout parameters, then attaches with
   * addView if attachToParent is set.
   */
  @NonNull
  public static DialogSendToSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_send_to_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendToSelfBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The layout ids are snake_case while the fields are camelCase. The exception shows the
    // resource name, for example "com.jalmevel.android:id/sts_count", not the field name.
    missingId: {
      id = R.id.button_sts_done;
      MaterialButton buttonStsDone = rootView.findViewById(id);
      if (buttonStsDone == null) {
        break missingId;
      }

      id = R.id.sts_blank;
      CheckBox stsBlank = rootView.findViewById(id);
      if (stsBlank == null) {
        break missingId;
      }

      id = R.id.sts_count;
      TextView stsCount = rootView.findViewById(id);
      if (stsCount == null) {
        break missingId;
      }

      // If sts_dec is missing, the three earlier children have already been found, sts_inc is
      // never searched, and the message names sts_dec.
      id = R.id.sts_dec;
      ImageView stsDec = rootView.findViewById(id);
      if (stsDec == null) {
        break missingId;
      }

      id = R.id.sts_inc;
      ImageView stsInc = rootView.findViewById(id);
      if (stsInc == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; the same object is what getRoot returns.
      return new DialogSendToSelfBinding((LinearLayout) rootView, buttonStsDone, stsBlank,
          stsCount, stsDec, stsInc);
    }
    // getResourceName yields the package:type/entry form quoted in the comment above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
