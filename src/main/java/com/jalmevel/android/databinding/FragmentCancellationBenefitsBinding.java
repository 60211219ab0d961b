/*
 * Binds the fragment_cancellation_benefits layout, whose root is a NestedScrollView. It exposes
 * buttons, guidelines, a progress bar, a recycler, text views, linear layouts and a nested header
 * binding. The inflate overloads create the tree and pass it to bind, which looks up thirteen
 * children in order and wraps the header child in its own ViewCancellationFlowHeaderBinding before
 * building this object. Any lookup that finds nothing stops the sequence and throws with that
 * child's resource name.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

public final class FragmentCancellationBenefitsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton buttonEndMembership;

  @NonNull
  public final MaterialButton buttonSendCards;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineEndCards;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineStartCards;

  @NonNull
  public final ProgressBar progressbarCancellation;

  @NonNull
  public final RecyclerView recyclerviewMembershipComponentsList;

  @NonNull
  public final TextView textviewCancellationTcs;

  @NonNull
  public final TextView textviewCardsLeftTitle;

  @NonNull
  public final LinearLayout viewCancellationCards;

  @NonNull
  public final ViewCancellationFlowHeaderBinding viewCancellationHeader;

  @NonNull
  public final LinearLayout viewMembershipComponentsList;

  /**
   * Private, so only bind constructs instances, after every lookup has returned non-null.
   */
  private FragmentCancellationBenefitsBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton buttonEndMembership, @NonNull MaterialButton buttonSendCards,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineEndCards,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineStartCards,
      @NonNull ProgressBar progressbarCancellation,
      @NonNull RecyclerView recyclerviewMembershipComponentsList,
      @NonNull TextView textviewCancellationTcs, @NonNull TextView textviewCardsLeftTitle,
      @NonNull LinearLayout viewCancellationCards,
      @NonNull ViewCancellationFlowHeaderBinding viewCancellationHeader,
      @NonNull LinearLayout viewMembershipComponentsList) {
    this.rootView = rootView;
    this.buttonEndMembership = buttonEndMembership;
    this.buttonSendCards = buttonSendCards;
    this.guidelineEnd = guidelineEnd;
    this.guidelineEndCards = guidelineEndCards;
    this.guidelineStart = guidelineStart;
    this.guidelineStartCards = guidelineStartCards;
    this.progressbarCancellation = progressbarCancellation;
    this.recyclerviewMembershipComponentsList = recyclerviewMembershipComponentsList;
    this.textviewCancellationTcs = textviewCancellationTcs;
    this.textviewCardsLeftTitle = textviewCardsLeftTitle;
    this.viewCancellationCards = viewCancellationCards;
    this.viewCancellationHeader = viewCancellationHeader;
    this.viewMembershipComponentsList = viewMembershipComponentsList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancellationBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancellationBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is attached by the addView below when
    // attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cancellation_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancellationBenefitsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Order is alphabetical by field name. For example, if guideline_end_cards and
      // view_cancellation_cards are both missing, guideline_end_cards is reported.
      id = R.id.button_end_membership;
      MaterialButton buttonEndMembership = ViewBindings.findChildViewById(rootView, id);
      if (buttonEndMembership == null) {
        break missingId;
      }

      id = R.id.button_send_cards;
      MaterialButton buttonSendCards = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendCards == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_end_cards;
      Guideline guidelineEndCards = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEndCards == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_start_cards;
      Guideline guidelineStartCards = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStartCards == null) {
        break missingId;
      }

      id = R.id.progressbar_cancellation;
      ProgressBar progressbarCancellation = ViewBindings.findChildViewById(rootView, id);
      if (progressbarCancellation == null) {
        break missingId;
      }

      id = R.id.recyclerview_membership_components_list;
      RecyclerView recyclerviewMembershipComponentsList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewMembershipComponentsList == null) {
        break missingId;
      }

      id = R.id.textview_cancellation_tcs;
      TextView textviewCancellationTcs = ViewBindings.findChildViewById(rootView, id);
      if (textviewCancellationTcs == null) {
        break missingId;
      }

      id = R.id.textview_cards_left_title;
      TextView textviewCardsLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewCardsLeftTitle == null) {
        break missingId;
      }

      id = R.id.view_cancellation_cards;
      LinearLayout viewCancellationCards = ViewBindings.findChildViewById(rootView, id);
      if (viewCancellationCards == null) {
        break missingId;
      }

      id = R.id.view_cancellation_header;
      // Kept as a plain View because it is passed on to ViewCancellationFlowHeaderBinding.bind
      // rather than stored directly.
      View viewCancellationHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewCancellationHeader == null) {
        break missingId;
      }
      // The nested bind runs before view_membership_components_list is checked, so any exception
      // it throws leaves this method ahead of that lookup and bypasses the missingId handling
      // below.
      ViewCancellationFlowHeaderBinding binding_viewCancellationHeader = ViewCancellationFlowHeaderBinding.bind(viewCancellationHeader);

      id = R.id.view_membership_components_list;
      LinearLayout viewMembershipComponentsList = ViewBindings.findChildViewById(rootView, id);
      if (viewMembershipComponentsList == null) {
        break missingId;
      }

      // A root of any type other than NestedScrollView makes this cast throw ClassCastException.
      return new FragmentCancellationBenefitsBinding((NestedScrollView) rootView,
          buttonEndMembership, buttonSendCards, guidelineEnd, guidelineEndCards, guidelineStart,
          guidelineStartCards, progressbarCancellation, recyclerviewMembershipComponentsList,
          textviewCancellationTcs, textviewCardsLeftTitle, viewCancellationCards,
          binding_viewCancellationHeader, viewMembershipComponentsList);
    }
    // id holds the ID of the lookup that returned null, because each assignment happens just
    // before its own check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
