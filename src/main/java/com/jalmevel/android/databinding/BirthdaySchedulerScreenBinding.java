/*
 * Gives typed access to the birthday scheduler screen: two TNEditText inputs for name and birth
 * date, an info image and text, and the not-now and set-reminder buttons. inflate produces the
 * tree from birthday_scheduler_screen and passes it to bind, the only place where instances are
 * built. bind searches for each of the six children by id and returns a holder only if every
 * search succeeds; otherwise it throws a NullPointerException naming the first id not found.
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

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;
import com.jalmevel.android.views.TNEditText;

public final class BirthdaySchedulerScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TNEditText birthdateEditText;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TNEditText nameEditText;

  @NonNull
  public final MaterialButton notNowButton;

  @NonNull
  public final MaterialButton setReminderButton;

  private BirthdaySchedulerScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TNEditText birthdateEditText, @NonNull ImageView infoImage,
      @NonNull TextView infoText, @NonNull TNEditText nameEditText,
      @NonNull MaterialButton notNowButton, @NonNull MaterialButton setReminderButton) {
    this.rootView = rootView;
    this.birthdateEditText = birthdateEditText;
    this.infoImage = infoImage;
    this.infoText = infoText;
    this.nameEditText = nameEditText;
    this.notNowButton = notNowButton;
    this.setReminderButton = setReminderButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BirthdaySchedulerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout parameters. addView attaches the root
   * when requested, and bind then runs on the same root either way.
   */
  @NonNull
  public static BirthdaySchedulerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.birthday_scheduler_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BirthdaySchedulerScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The block exits at the first missing view. For example, with birthdateEditText, infoImage
    // and infoText present but nameEditText missing, id ends as R.id.nameEditText and the two
    // buttons are never looked up.
    missingId: {
      id = R.id.birthdateEditText;
      // findViewById is generic, so the result is cast to TNEditText on assignment; a view with
      // this id but of another class throws ClassCastException here rather than being reported as
      // missing.
      TNEditText birthdateEditText = rootView.findViewById(id);
      if (birthdateEditText == null) {
        break missingId;
      }

      id = R.id.infoImage;
      ImageView infoImage = rootView.findViewById(id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      TNEditText nameEditText = rootView.findViewById(id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.notNowButton;
      MaterialButton notNowButton = rootView.findViewById(id);
      if (notNowButton == null) {
        break missingId;
      }

      id = R.id.setReminderButton;
      MaterialButton setReminderButton = rootView.findViewById(id);
      if (setReminderButton == null) {
        break missingId;
      }

      // Casting the root requires the layout's top-level view to be a ConstraintLayout.
      return new BirthdaySchedulerScreenBinding((ConstraintLayout) rootView, birthdateEditText,
          infoImage, infoText, nameEditText, notNowButton, setReminderButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
