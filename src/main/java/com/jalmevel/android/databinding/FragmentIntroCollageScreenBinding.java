/*
 * Connects the fragment_intro_collage_screen layout to typed view references. inflate builds the
 * view tree from the layout resource and hands its root to bind. bind finds each required child by
 * ID and stores them all in one immutable holder. The root must be a ConstraintLayout and is
 * exposed twice, as getRoot() and as onBoardingRootLayout. If any child is absent, bind throws
 * before a holder exists, so a returned binding has every field set.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jetradarmobile.snowfall.SnowfallView;
import com.jalmevel.android.R;
import com.jalmevel.android.views.BlockableRecyclerView;

/**
 * Instances come only from bind, because the constructor is private. Every field is final, so a
 * binding never comes to point at a different view.
 */
public final class FragmentIntroCollageScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlockableRecyclerView collageRecyclerview;

  @NonNull
  public final MaterialButton continueWithFacebook;

  @NonNull
  public final MaterialButton continueWithGoogle;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView imageGradient;

  @NonNull
  public final ImageView imageviewSantaHat;

  @NonNull
  public final TextView introProgressTitle;

  @NonNull
  public final ProgressBar introProgressbar;

  @NonNull
  public final TextView login;

  @NonNull
  public final ImageView logo;

  /**
   * This is the same object as rootView. bind assigns the root here instead of searching for it,
   * so this field can never cause a missing-view error.
   */
  @NonNull
  public final ConstraintLayout onBoardingRootLayout;

  @NonNull
  public final TextView textviewIntroTitle;

  @NonNull
  public final SnowfallView viewSnow;

  private FragmentIntroCollageScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlockableRecyclerView collageRecyclerview,
      @NonNull MaterialButton continueWithFacebook, @NonNull MaterialButton continueWithGoogle,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ImageView imageGradient, @NonNull ImageView imageviewSantaHat,
      @NonNull TextView introProgressTitle, @NonNull ProgressBar introProgressbar,
      @NonNull TextView login, @NonNull ImageView logo,
      @NonNull ConstraintLayout onBoardingRootLayout, @NonNull TextView textviewIntroTitle,
      @NonNull SnowfallView viewSnow) {
    this.rootView = rootView;
    this.collageRecyclerview = collageRecyclerview;
    this.continueWithFacebook = continueWithFacebook;
    this.continueWithGoogle = continueWithGoogle;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imageGradient = imageGradient;
    this.imageviewSantaHat = imageviewSantaHat;
    this.introProgressTitle = introProgressTitle;
    this.introProgressbar = introProgressbar;
    this.login = login;
    this.logo = logo;
    this.onBoardingRootLayout = onBoardingRootLayout;
    this.textviewIntroTitle = textviewIntroTitle;
    this.viewSnow = viewSnow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The layout root therefore gets no layout params from a container and
   * is not attached anywhere; the caller adds it later.
   */
  @NonNull
  public static FragmentIntroCollageScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroCollageScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. This makes inflate return the layout
    // root rather than the parent, and bind needs the root. The parent still supplies the root's
    // layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_intro_collage_screen, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroCollageScreenBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // A labelled block. Each break skips the return and falls through to the error path, with id
    // still holding the ID that failed. Lookups run in this order, so if both login and logo were
    // absent, login would be reported.
    missingId: {
      id = R.id.collage_recyclerview;
      BlockableRecyclerView collageRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (collageRecyclerview == null) {
        break missingId;
      }

      id = R.id.continue_with_facebook;
      MaterialButton continueWithFacebook = ViewBindings.findChildViewById(rootView, id);
      if (continueWithFacebook == null) {
        break missingId;
      }

      id = R.id.continue_with_google;
      MaterialButton continueWithGoogle = ViewBindings.findChildViewById(rootView, id);
      if (continueWithGoogle == null) {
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

      id = R.id.image_gradient;
      ImageView imageGradient = ViewBindings.findChildViewById(rootView, id);
      if (imageGradient == null) {
        break missingId;
      }

      id = R.id.imageview_santa_hat;
      ImageView imageviewSantaHat = ViewBindings.findChildViewById(rootView, id);
      if (imageviewSantaHat == null) {
        break missingId;
      }

      id = R.id.intro_progress_title;
      TextView introProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (introProgressTitle == null) {
        break missingId;
      }

      id = R.id.intro_progressbar;
      ProgressBar introProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (introProgressbar == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a ConstraintLayout fails here with
      // ClassCastException, not with the missing-view error.
      ConstraintLayout onBoardingRootLayout = (ConstraintLayout) rootView;

      id = R.id.textview_intro_title;
      TextView textviewIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewIntroTitle == null) {
        break missingId;
      }

      id = R.id.view_snow;
      SnowfallView viewSnow = ViewBindings.findChildViewById(rootView, id);
      if (viewSnow == null) {
        break missingId;
      }

      // Reached only when all thirteen child lookups have succeeded. The root is cast again for
      // rootView, and both references name the same object.
      return new FragmentIntroCollageScreenBinding((ConstraintLayout) rootView,
          collageRecyclerview, continueWithFacebook, continueWithGoogle, guidelineEnd,
          guidelineStart, imageGradient, imageviewSantaHat, introProgressTitle, introProgressbar,
          login, logo, onBoardingRootLayout, textviewIntroTitle, viewSnow);
    }
    // The local variable shares the block label's name, which Java allows because labels and
    // variables are separate namespaces. getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
