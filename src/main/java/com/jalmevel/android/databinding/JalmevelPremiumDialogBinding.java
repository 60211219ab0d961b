/*
 * Wraps the inflated premium dialog layout so callers get its four text views as typed fields
 * instead of looking them up. Either inflate overload builds the view tree and hands it to bind.
 * bind can also be given a tree inflated elsewhere. It resolves each child by id in a fixed order,
 * then calls the private constructor. The root must be a LinearLayout containing all four ids, or
 * bind throws.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

/**
 * Holds the views of R.layout.jalmevel_premium_dialog. Every field is resolved once in bind and
 * never changes afterwards.
 */
public final class JalmevelPremiumDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView continueBtn;

  @NonNull
  public final TextView dialogSubtitle;

  @NonNull
  public final TextView dialogTitle;

  private JalmevelPremiumDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelBtn, @NonNull TextView continueBtn, @NonNull TextView dialogSubtitle,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.continueBtn = continueBtn;
    this.dialogSubtitle = dialogSubtitle;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JalmevelPremiumDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JalmevelPremiumDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is always false here and is done by hand below, so the returned view is the layout's own
    // root, never the parent.
    View root = inflater.inflate(R.layout.jalmevel_premium_dialog, parent, false);
    // Passing true with a null parent makes the addView call below throw NullPointerException, so
    // callers that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JalmevelPremiumDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      TextView continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.dialogSubtitle;
      TextView dialogSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubtitle == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the bound root is not a LinearLayout, even when all
      // four children were found.
      return new JalmevelPremiumDialogBinding((LinearLayout) rootView, cancelBtn, continueBtn,
          dialogSubtitle, dialogTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
