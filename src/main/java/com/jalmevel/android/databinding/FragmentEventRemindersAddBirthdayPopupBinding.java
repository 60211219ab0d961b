/*
 * Connects the add-birthday popup layout to typed fields. It has the same fifteen views, lookup
 * order and failure rule as the add-anniversary popup binding, and only the inflated layout
 * resource differs. Callers use inflate or bind, and both inflate paths go through bind. bind
 * resolves every view before the private constructor stores them, so a returned object never holds
 * a null field. The views are the only state, and none is replaced after construction.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class FragmentEventRemindersAddBirthdayPopupBinding implements ViewBinding {
  /**
   * Returned by getRoot, this is the same view that was handed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonCta;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final MaterialCardView cardviewAvatar;

  @NonNull
  public final MaterialCardView cardviewCta;

  @NonNull
  public final View content;

  /**
   * Together with month and year, this picker is handed over unconfigured; any minimum, maximum or
   * current value has to be set by the caller.
   */
  @NonNull
  public final NumberPicker date;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView imageviewAvatar;

  @NonNull
  public final ImageView imageviewAvatarProfilePicture;

  @NonNull
  public final NumberPicker month;

  @NonNull
  public final ImageView relationshipBackground;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final NumberPicker year;

  /**
   * The parameter order is fixed by the single call in bind; two Guideline and two TextView
   * parameters sit side by side, so the compiler would not catch a swap.
   */
  private FragmentEventRemindersAddBirthdayPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonCta, @NonNull MaterialButton buttonSave,
      @NonNull MaterialCardView cardviewAvatar, @NonNull MaterialCardView cardviewCta,
      @NonNull View content, @NonNull NumberPicker date, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ImageView imageviewAvatar,
      @NonNull ImageView imageviewAvatarProfilePicture, @NonNull NumberPicker month,
      @NonNull ImageView relationshipBackground, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle, @NonNull NumberPicker year) {
    this.rootView = rootView;
    this.buttonCta = buttonCta;
    this.buttonSave = buttonSave;
    this.cardviewAvatar = cardviewAvatar;
    this.cardviewCta = cardviewCta;
    this.content = content;
    this.date = date;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imageviewAvatar = imageviewAvatar;
    this.imageviewAvatarProfilePicture = imageviewAvatarProfilePicture;
    this.month = month;
    this.relationshipBackground = relationshipBackground;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.year = year;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventRemindersAddBirthdayPopupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventRemindersAddBirthdayPopupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the code below; the parent is passed only so the root's layout
    // params can be resolved against it.
    View root = inflater.inflate(R.layout.fragment_event_reminders_add_birthday_popup, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // If bind throws, the root has already been added to the parent when attaching was requested.
    return bind(root);
  }

  @NonNull
  public static FragmentEventRemindersAddBirthdayPopupBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the shared error below, reporting its id.
    int id;
    missingId: {
      // The views are checked from button_cta through year in a fixed order, and the first one not
      // found ends the search; any later missing views go unreported.
      id = R.id.button_cta;
      ImageView buttonCta = ViewBindings.findChildViewById(rootView, id);
      if (buttonCta == null) {
        break missingId;
      }

      id = R.id.button_save;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.cardview_avatar;
      MaterialCardView cardviewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cardviewAvatar == null) {
        break missingId;
      }

      id = R.id.cardview_cta;
      MaterialCardView cardviewCta = ViewBindings.findChildViewById(rootView, id);
      if (cardviewCta == null) {
        break missingId;
      }

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      NumberPicker date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.imageview_avatar;
      ImageView imageviewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAvatar == null) {
        break missingId;
      }

      id = R.id.imageview_avatar_profile_picture;
      ImageView imageviewAvatarProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAvatarProfilePicture == null) {
        break missingId;
      }

      id = R.id.month;
      NumberPicker month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.relationship_background;
      ImageView relationshipBackground = ViewBindings.findChildViewById(rootView, id);
      if (relationshipBackground == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.year;
      NumberPicker year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // This runs only after all fifteen views are found; a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new FragmentEventRemindersAddBirthdayPopupBinding((ConstraintLayout) rootView,
          buttonCta, buttonSave, cardviewAvatar, cardviewCta, content, date, guidelineEnd,
          guidelineStart, imageviewAvatar, imageviewAvatarProfilePicture, month,
          relationshipBackground, tvSubtitle, tvTitle, year);
    }
    // The name comes from the last id assigned before the break, which is the missing one; for a
    // missing month picker, the message ends in id/month.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
