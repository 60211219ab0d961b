/*
 * Inflates or wraps the fragment_invite_get_started layout and holds typed references to its root
 * ConstraintLayout and eight child views: two buttons, three guidelines, an animation view and two
 * text views. Both inflate overloads end in bind, which is also the entry point when the view tree
 * already exists. bind looks up each view by id in a fixed order and builds an instance only once
 * all eight are found. Otherwise it throws, naming the first absent id. Every reference is final
 * and set once in the private constructor, so callers read the views directly after creation.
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
 * Instances come only from bind, so each field refers to a view that was found under the same
 * root.
 */
public final class FragmentInviteGetStartedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSendInvite;

  @NonNull
  public final MaterialButton buttonSkipInvite;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final LottieAnimationView lottieInviteIntro;

  @NonNull
  public final TextView textviewInviteIntroSubtitle;

  @NonNull
  public final TextView textviewInviteIntroTitle;

  /**
   * Stores references that bind has already checked for null; no lookup or validation happens
   * here.
   */
  private FragmentInviteGetStartedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSendInvite, @NonNull MaterialButton buttonSkipInvite,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull LottieAnimationView lottieInviteIntro,
      @NonNull TextView textviewInviteIntroSubtitle, @NonNull TextView textviewInviteIntroTitle) {
    this.rootView = rootView;
    this.buttonSendInvite = buttonSendInvite;
    this.buttonSkipInvite = buttonSkipInvite;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.lottieInviteIntro = lottieInviteIntro;
    this.textviewInviteIntroSubtitle = textviewInviteIntroSubtitle;
    this.textviewInviteIntroTitle = textviewInviteIntroTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteGetStartedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteGetStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false, so the inflater uses parent only to build layout
    // params and returns the inflated layout itself rather than the parent. Attaching is done
    // below with addView.
    View root = inflater.inflate(R.layout.fragment_invite_get_started, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteGetStartedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each check sets id before searching, so after a break id still holds the failing id. For
    // example, if button_send_invite is found but button_skip_invite is not, the block exits at
    // the second check with id = R.id.button_skip_invite, and the remaining six lookups never run.
    missingId: {
      id = R.id.button_send_invite;
      MaterialButton buttonSendInvite = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendInvite == null) {
        break missingId;
      }

      id = R.id.button_skip_invite;
      MaterialButton buttonSkipInvite = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkipInvite == null) {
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

      id = R.id.lottie_invite_intro;
      LottieAnimationView lottieInviteIntro = ViewBindings.findChildViewById(rootView, id);
      if (lottieInviteIntro == null) {
        break missingId;
      }

      id = R.id.textview_invite_intro_subtitle;
      TextView textviewInviteIntroSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewInviteIntroSubtitle == null) {
        break missingId;
      }

      id = R.id.textview_invite_intro_title;
      TextView textviewInviteIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewInviteIntroTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentInviteGetStartedBinding((ConstraintLayout) rootView, buttonSendInvite,
          buttonSkipInvite, guidelineEnd, guidelineStart, guidelineTop, lottieInviteIntro,
          textviewInviteIntroSubtitle, textviewInviteIntroTitle);
    }
    // getResourceName turns the numeric id into its full resource name in package:type/entry form,
    // so the message is readable rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
