/*
 * Binds the fragment_invite_confirmation layout. inflate builds the view tree from that resource
 * without attaching it during inflation. bind then collects nine children under a ConstraintLayout
 * root: two buttons, three guidelines, an animation view and three text views. Either every
 * reference is found and wrapped in an immutable holder, or bind throws naming the first absent
 * ID, so callers never see a partly filled binding.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

/**
 * Fields are final and set only in the private constructor, so each binding stays tied to the
 * views of the one tree it was made from.
 */
public final class FragmentInviteConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonOpenAccount;

  @NonNull
  public final MaterialButton buttonSendInvite;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Guidelines take no visible space but are still required; removing one from the layout makes
   * bind throw.
   */
  @NonNull
  public final Guideline guidelineTop;

  /**
   * The layout element with this ID must be a LottieAnimationView or a subclass. Any other view
   * class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lottieInviteConfirmation;

  @NonNull
  public final TextView textviewInviteConfirmationSubtitle;

  @NonNull
  public final TextView textviewInviteConfirmationTitle;

  @NonNull
  public final TextView textviewInvitesLeft;

  private FragmentInviteConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonOpenAccount, @NonNull MaterialButton buttonSendInvite,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull LottieAnimationView lottieInviteConfirmation,
      @NonNull TextView textviewInviteConfirmationSubtitle,
      @NonNull TextView textviewInviteConfirmationTitle, @NonNull TextView textviewInvitesLeft) {
    this.rootView = rootView;
    this.buttonOpenAccount = buttonOpenAccount;
    this.buttonSendInvite = buttonSendInvite;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.lottieInviteConfirmation = lottieInviteConfirmation;
    this.textviewInviteConfirmationSubtitle = textviewInviteConfirmationSubtitle;
    this.textviewInviteConfirmationTitle = textviewInviteConfirmationTitle;
    this.textviewInvitesLeft = textviewInvitesLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root, not the parent, only because attachToRoot is false here.
    // bind must receive that root.
    View root = inflater.inflate(R.layout.fragment_invite_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteConfirmationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed check leaves id at the ID just tried and jumps past the return. The lookup order
    // decides which ID is reported: if guideline_top and button_send_invite are both absent,
    // button_send_invite is named, since it is checked first.
    missingId: {
      id = R.id.button_open_account;
      MaterialButton buttonOpenAccount = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenAccount == null) {
        break missingId;
      }

      id = R.id.button_send_invite;
      MaterialButton buttonSendInvite = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendInvite == null) {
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

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.lottie_invite_confirmation;
      LottieAnimationView lottieInviteConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (lottieInviteConfirmation == null) {
        break missingId;
      }

      id = R.id.textview_invite_confirmation_subtitle;
      TextView textviewInviteConfirmationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewInviteConfirmationSubtitle == null) {
        break missingId;
      }

      id = R.id.textview_invite_confirmation_title;
      TextView textviewInviteConfirmationTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewInviteConfirmationTitle == null) {
        break missingId;
      }

      id = R.id.textview_invites_left;
      TextView textviewInvitesLeft = ViewBindings.findChildViewById(rootView, id);
      if (textviewInvitesLeft == null) {
        break missingId;
      }

      // Reached only once all nine lookups succeed. The root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentInviteConfirmationBinding((ConstraintLayout) rootView, buttonOpenAccount,
          buttonSendInvite, guidelineEnd, guidelineStart, guidelineTop, lottieInviteConfirmation,
          textviewInviteConfirmationSubtitle, textviewInviteConfirmationTitle, textviewInvitesLeft);
    }
    // Turns the numeric ID into its full resource name, so the message identifies the layout
    // element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
