/*
 * Inflates or wraps the intro screen layout and exposes its nine required child views as final
 * fields next to the ConstraintLayout root. Both inflate overloads lead into bind. bind looks up
 * each child by ID in a fixed order and builds the holder only when every lookup succeeds;
 * otherwise it throws, naming the first absent ID. The references never change after construction,
 * so one instance stays tied to one inflated view tree.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

public final class FragmentIntroScreenBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to ConstraintLayout, so a layout whose root is
   * another type fails with ClassCastException, but only after all nine children have been found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView introProgressTitle;

  @NonNull
  public final ProgressBar introProgressbar;

  @NonNull
  public final TextView login;

  @NonNull
  public final MaterialButton signUpWithEmail;

  @NonNull
  public final MaterialButton signUpWithFacebook;

  @NonNull
  public final MaterialButton signUpWithGoogle;

  @NonNull
  public final TextView textviewIntroDescription;

  @NonNull
  public final TextView textviewIntroTitle;

  private FragmentIntroScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull TextView introProgressTitle, @NonNull ProgressBar introProgressbar,
      @NonNull TextView login, @NonNull MaterialButton signUpWithEmail,
      @NonNull MaterialButton signUpWithFacebook, @NonNull MaterialButton signUpWithGoogle,
      @NonNull TextView textviewIntroDescription, @NonNull TextView textviewIntroTitle) {
    this.rootView = rootView;
    this.image = image;
    this.introProgressTitle = introProgressTitle;
    this.introProgressbar = introProgressbar;
    this.login = login;
    this.signUpWithEmail = signUpWithEmail;
    this.signUpWithFacebook = signUpWithFacebook;
    this.signUpWithGoogle = signUpWithGoogle;
    this.textviewIntroDescription = textviewIntroDescription;
    this.textviewIntroTitle = textviewIntroTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build LayoutParams from, so the layout_
    // attributes on the XML root are dropped; use the three-argument form when the target
    // container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflate(..., true) would return the parent instead
    // of the layout root, and bind would then search from the wrong view; the parent still
    // supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.fragment_intro_screen, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroScreenBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block while id still holds the ID being
    // searched, so the code after the block reports exactly the first missing view in this order.
    missingId: {
      id = R.id.image;
      // findViewById searches rootView and all of its descendants; if two views share an ID, the
      // first one found is bound.
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.introProgressTitle;
      TextView introProgressTitle = rootView.findViewById(id);
      if (introProgressTitle == null) {
        break missingId;
      }

      id = R.id.introProgressbar;
      ProgressBar introProgressbar = rootView.findViewById(id);
      if (introProgressbar == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.signUpWithEmail;
      MaterialButton signUpWithEmail = rootView.findViewById(id);
      if (signUpWithEmail == null) {
        break missingId;
      }

      id = R.id.signUpWithFacebook;
      MaterialButton signUpWithFacebook = rootView.findViewById(id);
      if (signUpWithFacebook == null) {
        break missingId;
      }

      id = R.id.signUpWithGoogle;
      MaterialButton signUpWithGoogle = rootView.findViewById(id);
      if (signUpWithGoogle == null) {
        break missingId;
      }

      id = R.id.textview_intro_description;
      TextView textviewIntroDescription = rootView.findViewById(id);
      if (textviewIntroDescription == null) {
        break missingId;
      }

      id = R.id.textview_intro_title;
      TextView textviewIntroTitle = rootView.findViewById(id);
      if (textviewIntroTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null.
      return new FragmentIntroScreenBinding((ConstraintLayout) rootView, image, introProgressTitle,
          introProgressbar, login, signUpWithEmail, signUpWithFacebook, signUpWithGoogle,
          textviewIntroDescription, textviewIntroTitle);
    }
    // Example: if the layout lacks R.id.login, the first three checks pass and the break leaves id
    // equal to R.id.login. The message then ends with its resource name in package:id/login form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
