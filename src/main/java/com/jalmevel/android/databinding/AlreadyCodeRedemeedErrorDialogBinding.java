/*
 * Wraps the already_code_redemeed_error_dialog layout and exposes its header and sub-header text,
 * error logo image and positive button as typed fields. inflate creates the view tree and hands it
 * to bind, which finds each child by id and only then builds the binding. Missing children make
 * bind throw a NullPointerException that names the first absent id.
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

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

public final class AlreadyCodeRedemeedErrorDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorHeaderTv;

  @NonNull
  public final TextView errorSubHeaderTv;

  @NonNull
  public final ImageView icErrorLogo;

  @NonNull
  public final MaterialButton positiveBtn;

  /**
   * Refers to the root ConstraintLayout itself, the same instance that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout relativeLayout3;

  private AlreadyCodeRedemeedErrorDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorHeaderTv, @NonNull TextView errorSubHeaderTv,
      @NonNull ImageView icErrorLogo, @NonNull MaterialButton positiveBtn,
      @NonNull ConstraintLayout relativeLayout3) {
    this.rootView = rootView;
    this.errorHeaderTv = errorHeaderTv;
    this.errorSubHeaderTv = errorSubHeaderTv;
    this.icErrorLogo = icErrorLogo;
    this.positiveBtn = positiveBtn;
    this.relativeLayout3 = relativeLayout3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlreadyCodeRedemeedErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlreadyCodeRedemeedErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is set, addView below attaches the
    // view instead, and a null parent then fails at that call.
    View root = inflater.inflate(R.layout.already_code_redemeed_error_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlreadyCodeRedemeedErrorDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      id = R.id.error_header_tv;
      TextView errorHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (errorHeaderTv == null) {
        break missingId;
      }

      id = R.id.error_sub_header_tv;
      TextView errorSubHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (errorSubHeaderTv == null) {
        break missingId;
      }

      id = R.id.ic_error_logo;
      ImageView icErrorLogo = ViewBindings.findChildViewById(rootView, id);
      if (icErrorLogo == null) {
        break missingId;
      }

      id = R.id.positiveBtn;
      MaterialButton positiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (positiveBtn == null) {
        break missingId;
      }

      // The root also fills this field; a root of any type other than ConstraintLayout fails this
      // cast.
      ConstraintLayout relativeLayout3 = (ConstraintLayout) rootView;

      return new AlreadyCodeRedemeedErrorDialogBinding((ConstraintLayout) rootView, errorHeaderTv,
          errorSubHeaderTv, icErrorLogo, positiveBtn, relativeLayout3);
    }
    // getResourceName gives the full package:type/entry name of the id assigned just before the
    // break, for example the positiveBtn entry when only that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
