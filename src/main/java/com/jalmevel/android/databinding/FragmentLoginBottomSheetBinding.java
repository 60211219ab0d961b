/*
 * Binds the login bottom sheet layout. inflate builds the view tree from
 * R.layout.fragment_login_bottom_sheet and passes its root to bind. bind resolves the three login
 * buttons and the signup text by ID and stores them with the ConstraintLayout root in an immutable
 * holder. A missing child aborts binding with an exception naming the first absent ID.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

public final class FragmentLoginBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton loginWithEmail;

  @NonNull
  public final MaterialButton loginWithFacebook;

  @NonNull
  public final MaterialButton loginWithGoogle;

  @NonNull
  public final TextView signup;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentLoginBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton loginWithEmail, @NonNull MaterialButton loginWithFacebook,
      @NonNull MaterialButton loginWithGoogle, @NonNull TextView signup) {
    this.rootView = rootView;
    this.loginWithEmail = loginWithEmail;
    this.loginWithFacebook = loginWithFacebook;
    this.loginWithGoogle = loginWithGoogle;
    this.signup = signup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done separately so that bind
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_login_bottom_sheet, parent, false);
    // With attachToParent true, the parent argument must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: email, Facebook, Google, then signup. id tracks the current
    // one so the throw below can name it.
    missingId: {
      id = R.id.loginWithEmail;
      MaterialButton loginWithEmail = rootView.findViewById(id);
      if (loginWithEmail == null) {
        break missingId;
      }

      id = R.id.loginWithFacebook;
      MaterialButton loginWithFacebook = rootView.findViewById(id);
      if (loginWithFacebook == null) {
        break missingId;
      }

      id = R.id.loginWithGoogle;
      MaterialButton loginWithGoogle = rootView.findViewById(id);
      if (loginWithGoogle == null) {
        break missingId;
      }

      id = R.id.signup;
      TextView signup = rootView.findViewById(id);
      if (signup == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentLoginBottomSheetBinding((ConstraintLayout) rootView, loginWithEmail,
          loginWithFacebook, loginWithGoogle, signup);
    }
    // getResourceName turns the numeric ID into a readable name, for example one ending in
    // id/signup when the signup text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
