/*
 * Holds typed references to the views of the membership intro layout, so callers use fields
 * instead of repeated id lookups. Either inflate overload reads the layout, optionally adds it to
 * a parent, and passes the root to bind. bind resolves each required child by id and builds the
 * holder. It fails fast with a NullPointerException naming the first id it could not find, so a
 * layout edit that drops or renames one of these ids shows up as soon as the screen is built. All
 * fields are final and are set once in the private constructor.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

public final class FragmentMembershipIntroBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; the same object is also exposed as
   * rootMembershipIntro.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final MaterialButton buttonDismiss;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView icLogo;

  @NonNull
  public final ImageView introIcOne;

  @NonNull
  public final ImageView introIcThree;

  @NonNull
  public final ImageView introIcTwo;

  @NonNull
  public final TextView paywallTitle;

  /**
   * Not looked up by id: bind fills this field by casting the root itself, so it always refers to
   * the same ScrollView that getRoot returns.
   */
  @NonNull
  public final ScrollView rootMembershipIntro;

  private FragmentMembershipIntroBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton buttonContinue, @NonNull MaterialButton buttonDismiss,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop, @NonNull ImageView icLogo,
      @NonNull ImageView introIcOne, @NonNull ImageView introIcThree, @NonNull ImageView introIcTwo,
      @NonNull TextView paywallTitle, @NonNull ScrollView rootMembershipIntro) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.buttonDismiss = buttonDismiss;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.icLogo = icLogo;
    this.introIcOne = introIcOne;
    this.introIcThree = introIcThree;
    this.introIcTwo = introIcTwo;
    this.paywallTitle = paywallTitle;
    this.rootMembershipIntro = rootMembershipIntro;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the inflated view gets no layout params from a container
   * and is not attached anywhere.
   */
  @NonNull
  public static FragmentMembershipIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMembershipIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to that
    // parent, while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_membership_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ScrollView; any other view type makes the cast at the end throw
   * ClassCastException, and only after all lookups have succeeded.
   */
  @NonNull
  public static FragmentMembershipIntroBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // The id is stored before each lookup, so when a break leaves the block it still holds the
      // id that failed.
      id = R.id.button_continue;
      MaterialButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.button_dismiss;
      MaterialButton buttonDismiss = ViewBindings.findChildViewById(rootView, id);
      if (buttonDismiss == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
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

      id = R.id.ic_logo;
      ImageView icLogo = ViewBindings.findChildViewById(rootView, id);
      if (icLogo == null) {
        break missingId;
      }

      id = R.id.intro_ic_one;
      ImageView introIcOne = ViewBindings.findChildViewById(rootView, id);
      if (introIcOne == null) {
        break missingId;
      }

      id = R.id.intro_ic_three;
      ImageView introIcThree = ViewBindings.findChildViewById(rootView, id);
      if (introIcThree == null) {
        break missingId;
      }

      id = R.id.intro_ic_two;
      ImageView introIcTwo = ViewBindings.findChildViewById(rootView, id);
      if (introIcTwo == null) {
        break missingId;
      }

      id = R.id.paywall_title;
      TextView paywallTitle = ViewBindings.findChildViewById(rootView, id);
      if (paywallTitle == null) {
        break missingId;
      }

      ScrollView rootMembershipIntro = (ScrollView) rootView;

      return new FragmentMembershipIntroBinding((ScrollView) rootView, buttonContinue, buttonDismiss,
          guidelineBottom, guidelineEnd, guidelineStart, guidelineTop, icLogo, introIcOne,
          introIcThree, introIcTwo, paywallTitle, rootMembershipIntro);
    }
    // getResourceName turns the numeric id into its full name, so if button_continue is missing
    // the message reads "Missing required view with ID: " followed by the package, then
    // ":id/button_continue".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
