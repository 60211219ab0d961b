/*
 * Wraps the views of the fragment_trial_home_screen layout in one object with a typed final field
 * for each required child. Both inflate overloads load the layout and pass its root to bind. bind
 * looks up every child by id and turns each of the five card children into its own
 * FragmentTrialHomeScreenCardBinding, which checks that card's inner views. The object is built
 * only after all lookups succeed. The first lookup that fails makes bind throw a
 * NullPointerException that names that view's resource.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

/**
 * Holds only view references. Every field is final and set once by the private constructor, so an
 * instance can come only from inflate or bind, after all of its views have been found.
 */
public final class FragmentTrialHomeScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentTrialHomeScreenCardBinding cardviewGc;

  @NonNull
  public final FragmentTrialHomeScreenCardBinding cardviewGcGiftGroup;

  @NonNull
  public final FragmentTrialHomeScreenCardBinding cardviewGift;

  @NonNull
  public final FragmentTrialHomeScreenCardBinding cardviewPc;

  @NonNull
  public final FragmentTrialHomeScreenCardBinding cardviewPcGiftGroup;

  @NonNull
  public final Group groupGift;

  @NonNull
  public final Group groupNoGift;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineEndGifting;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineStartGifting;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView orView;

  @NonNull
  public final TextView textviewSubtitle;

  @NonNull
  public final TextView textviewTitle;

  /**
   * Stores the references as given, with no checks of its own; bind is the only caller and has
   * already rejected nulls.
   */
  private FragmentTrialHomeScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentTrialHomeScreenCardBinding cardviewGc,
      @NonNull FragmentTrialHomeScreenCardBinding cardviewGcGiftGroup,
      @NonNull FragmentTrialHomeScreenCardBinding cardviewGift,
      @NonNull FragmentTrialHomeScreenCardBinding cardviewPc,
      @NonNull FragmentTrialHomeScreenCardBinding cardviewPcGiftGroup, @NonNull Group groupGift,
      @NonNull Group groupNoGift, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineEndGifting, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineStartGifting, @NonNull ProgressBar loader,
      @NonNull TextView orView, @NonNull TextView textviewSubtitle, @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.cardviewGc = cardviewGc;
    this.cardviewGcGiftGroup = cardviewGcGiftGroup;
    this.cardviewGift = cardviewGift;
    this.cardviewPc = cardviewPc;
    this.cardviewPcGiftGroup = cardviewPcGiftGroup;
    this.groupGift = groupGift;
    this.groupNoGift = groupNoGift;
    this.guidelineEnd = guidelineEnd;
    this.guidelineEndGifting = guidelineEndGifting;
    this.guidelineStart = guidelineStart;
    this.guidelineStartGifting = guidelineStartGifting;
    this.loader = loader;
    this.orView = orView;
    this.textviewSubtitle = textviewSubtitle;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrialHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root's layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrialHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching is always false
    // here so that inflate returns the layout's own root rather than the parent, and bind then
    // searches from that root.
    View root = inflater.inflate(R.layout.fragment_trial_home_screen, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws a NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrialHomeScreenBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break skips the return and falls through to the throw below, with id still holding the
    // lookup that failed. For example, if cardview_gc is found but cardview_gc_gift_group is not,
    // id equals R.id.cardview_gc_gift_group when the error is built.
    missingId: {
      id = R.id.cardview_gc;
      View cardviewGc = ViewBindings.findChildViewById(rootView, id);
      if (cardviewGc == null) {
        break missingId;
      }
      // The nested bind runs at once, so a card that lacks one of its own children throws from the
      // card binding with that child's id, before any later lookup here is tried.
      FragmentTrialHomeScreenCardBinding binding_cardviewGc = FragmentTrialHomeScreenCardBinding.bind(cardviewGc);

      id = R.id.cardview_gc_gift_group;
      View cardviewGcGiftGroup = ViewBindings.findChildViewById(rootView, id);
      if (cardviewGcGiftGroup == null) {
        break missingId;
      }
      FragmentTrialHomeScreenCardBinding binding_cardviewGcGiftGroup = FragmentTrialHomeScreenCardBinding.bind(cardviewGcGiftGroup);

      id = R.id.cardview_gift;
      View cardviewGift = ViewBindings.findChildViewById(rootView, id);
      if (cardviewGift == null) {
        break missingId;
      }
      FragmentTrialHomeScreenCardBinding binding_cardviewGift = FragmentTrialHomeScreenCardBinding.bind(cardviewGift);

      id = R.id.cardview_pc;
      View cardviewPc = ViewBindings.findChildViewById(rootView, id);
      if (cardviewPc == null) {
        break missingId;
      }
      FragmentTrialHomeScreenCardBinding binding_cardviewPc = FragmentTrialHomeScreenCardBinding.bind(cardviewPc);

      id = R.id.cardview_pc_gift_group;
      View cardviewPcGiftGroup = ViewBindings.findChildViewById(rootView, id);
      if (cardviewPcGiftGroup == null) {
        break missingId;
      }
      FragmentTrialHomeScreenCardBinding binding_cardviewPcGiftGroup = FragmentTrialHomeScreenCardBinding.bind(cardviewPcGiftGroup);

      id = R.id.group_gift;
      // findChildViewById is generic and infers its type from the assignment. If a view with this
      // id has a different class, the result is a ClassCastException, not the missing-view
      // message.
      Group groupGift = ViewBindings.findChildViewById(rootView, id);
      if (groupGift == null) {
        break missingId;
      }

      id = R.id.group_no_gift;
      Group groupNoGift = ViewBindings.findChildViewById(rootView, id);
      if (groupNoGift == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_end_gifting;
      Guideline guidelineEndGifting = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEndGifting == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_start_gifting;
      Guideline guidelineStartGifting = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStartGifting == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.orView;
      TextView orView = ViewBindings.findChildViewById(rootView, id);
      if (orView == null) {
        break missingId;
      }

      id = R.id.textview_subtitle;
      TextView textviewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewSubtitle == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      return new FragmentTrialHomeScreenBinding((ConstraintLayout) rootView, binding_cardviewGc,
          binding_cardviewGcGiftGroup, binding_cardviewGift, binding_cardviewPc,
          binding_cardviewPcGiftGroup, groupGift, groupNoGift, guidelineEnd, guidelineEndGifting,
          guidelineStart, guidelineStartGifting, loader, orView, textviewSubtitle, textviewTitle);
    }
    // The resource name has the form package:id/entry, so the message points to the exact id that
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
