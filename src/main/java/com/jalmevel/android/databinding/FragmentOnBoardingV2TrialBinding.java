/*
 * Wraps the onboarding trial layout. That layout contains the same card-content layout twice,
 * under the ids gc_card_content and pc_card_content. bind finds each of those as a plain View and
 * immediately passes it to ViewOnBoardingTrialCardContentBinding.bind, so those two fields hold
 * nested binding objects rather than views. Every other child is looked up directly. The first
 * absent id stops bind with a NullPointerException naming it, so a returned object has every field
 * non-null.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

/**
 * A view binding class for rendering {@code fragment_on_boarding_v2_trial} layout.
 */
public final class FragmentOnBoardingV2TrialBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dividerText;

  /**
   * A nested binding, not a View. It was built from the view found under gc_card_content, and the
   * inner views are reached through it.
   */
  @NonNull
  public final ViewOnBoardingTrialCardContentBinding gcCardContent;

  @NonNull
  public final MaterialCardView greetingcardCard;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Same type as gcCardContent but a separate instance, built from the view found under
   * pc_card_content.
   */
  @NonNull
  public final ViewOnBoardingTrialCardContentBinding pcCardContent;

  @NonNull
  public final MaterialCardView postcardCard;

  @NonNull
  public final ImageView relationshipIcon;

  @NonNull
  public final TextView textviewTitle;

  /**
   * Private, so objects come only from bind. Both nested bindings already exist by the time it
   * runs.
   */
  private FragmentOnBoardingV2TrialBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dividerText, @NonNull ViewOnBoardingTrialCardContentBinding gcCardContent,
      @NonNull MaterialCardView greetingcardCard, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ViewOnBoardingTrialCardContentBinding pcCardContent,
      @NonNull MaterialCardView postcardCard, @NonNull ImageView relationshipIcon,
      @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.dividerText = dividerText;
    this.gcCardContent = gcCardContent;
    this.greetingcardCard = greetingcardCard;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.pcCardContent = pcCardContent;
    this.postcardCard = postcardCard;
    this.relationshipIcon = relationshipIcon;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is returned detached.
   */
  @NonNull
  public static FragmentOnBoardingV2TrialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, and addView does that separately, so bind gets the layout root. A
   * null parent with attachToParent true throws a NullPointerException at addView.
   */
  @NonNull
  public static FragmentOnBoardingV2TrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_on_boarding_v2_trial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardingV2TrialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break leaves with id naming the failed lookup. If divider_text and postcard_card are both
    // absent, only divider_text is reported.
    missingId: {
      id = R.id.divider_text;
      TextView dividerText = ViewBindings.findChildViewById(rootView, id);
      if (dividerText == null) {
        break missingId;
      }

      id = R.id.gc_card_content;
      // Fetched as a plain View because only its presence is checked here. Its inner views are
      // resolved by the nested bind on the next line.
      View gcCardContent = ViewBindings.findChildViewById(rootView, id);
      if (gcCardContent == null) {
        break missingId;
      }
      // Runs as soon as the container is found, before the remaining lookups. The nested binding
      // is what gets stored, not the View it was built from.
      ViewOnBoardingTrialCardContentBinding binding_gcCardContent = ViewOnBoardingTrialCardContentBinding.bind(gcCardContent);

      id = R.id.greetingcard_card;
      MaterialCardView greetingcardCard = ViewBindings.findChildViewById(rootView, id);
      if (greetingcardCard == null) {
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

      id = R.id.pc_card_content;
      View pcCardContent = ViewBindings.findChildViewById(rootView, id);
      if (pcCardContent == null) {
        break missingId;
      }
      // The second card content is bound the same way, from its own container view.
      ViewOnBoardingTrialCardContentBinding binding_pcCardContent = ViewOnBoardingTrialCardContentBinding.bind(pcCardContent);

      id = R.id.postcard_card;
      MaterialCardView postcardCard = ViewBindings.findChildViewById(rootView, id);
      if (postcardCard == null) {
        break missingId;
      }

      id = R.id.relationship_icon;
      ImageView relationshipIcon = ViewBindings.findChildViewById(rootView, id);
      if (relationshipIcon == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // Receives the two nested bindings in place of the raw included views, and casts rootView to
      // ConstraintLayout.
      return new FragmentOnBoardingV2TrialBinding((ConstraintLayout) rootView, dividerText,
          binding_gcCardContent, greetingcardCard, guidelineEnd, guidelineStart, binding_pcCardContent,
          postcardCard, relationshipIcon, textviewTitle);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
