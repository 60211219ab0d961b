/*
 * Gives typed access to the views of the activity_proposition layout. The layout has three
 * matching groups numbered 1 to 3, each a RelativeLayout with an arrow image, a credits text, a
 * SimpleDraweeView image, a body text and a title, plus a cancel button, a toolbar and a
 * LinearLayout container. Callers get an instance from either inflate overload, which inflates the
 * layout and passes the result to bind, or they call bind on a view that already holds this
 * layout. bind looks up the twenty-one ids in a fixed order and builds the object only when every
 * one is found, so each public field is non-null and, being final, is never reassigned.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;
import com.jalmevel.android.views.Toolbar;

/**
 * Instances come only from bind, because the constructor is private, and they hold no state beyond
 * the view references.
 */
public final class ActivityPropositionBinding implements ViewBinding {
  /**
   * Held as a RelativeLayout because bind casts the view it is given to that type; getRoot hands
   * back this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * First of three parallel groups; proposition2 and proposition3 below hold the same six view
   * types under the _2 and _3 ids.
   */
  @NonNull
  public final RelativeLayout proposition1;

  @NonNull
  public final ImageView proposition1Arrow;

  @NonNull
  public final TextView proposition1Credits;

  @NonNull
  public final SimpleDraweeView proposition1Image;

  @NonNull
  public final TextView proposition1Text;

  @NonNull
  public final TextView proposition1Title;

  @NonNull
  public final RelativeLayout proposition2;

  @NonNull
  public final ImageView proposition2Arrow;

  @NonNull
  public final TextView proposition2Credits;

  @NonNull
  public final SimpleDraweeView proposition2Image;

  @NonNull
  public final TextView proposition2Text;

  @NonNull
  public final TextView proposition2Title;

  @NonNull
  public final RelativeLayout proposition3;

  @NonNull
  public final ImageView proposition3Arrow;

  @NonNull
  public final TextView proposition3Credits;

  @NonNull
  public final SimpleDraweeView proposition3Image;

  @NonNull
  public final TextView proposition3Text;

  @NonNull
  public final TextView proposition3Title;

  @NonNull
  public final MaterialButton propositionCancel;

  /**
   * The view at proposition_toolbar must be this class or a subclass, because the generic lookup
   * in bind casts on assignment and throws ClassCastException otherwise.
   */
  @NonNull
  public final Toolbar propositionToolbar;

  /**
   * Its id is propositions_container, plural, which is separate from the proposition_1 to
   * proposition_3 ids.
   */
  @NonNull
  public final LinearLayout propositionsContainer;

  /**
   * Many parameters share a type, such as the nine TextViews and three RelativeLayouts, so swapped
   * arguments would still compile. The order here must match the call at the end of bind.
   */
  private ActivityPropositionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout proposition1, @NonNull ImageView proposition1Arrow,
      @NonNull TextView proposition1Credits, @NonNull SimpleDraweeView proposition1Image,
      @NonNull TextView proposition1Text, @NonNull TextView proposition1Title,
      @NonNull RelativeLayout proposition2, @NonNull ImageView proposition2Arrow,
      @NonNull TextView proposition2Credits, @NonNull SimpleDraweeView proposition2Image,
      @NonNull TextView proposition2Text, @NonNull TextView proposition2Title,
      @NonNull RelativeLayout proposition3, @NonNull ImageView proposition3Arrow,
      @NonNull TextView proposition3Credits, @NonNull SimpleDraweeView proposition3Image,
      @NonNull TextView proposition3Text, @NonNull TextView proposition3Title,
      @NonNull MaterialButton propositionCancel, @NonNull Toolbar propositionToolbar,
      @NonNull LinearLayout propositionsContainer) {
    this.rootView = rootView;
    this.proposition1 = proposition1;
    this.proposition1Arrow = proposition1Arrow;
    this.proposition1Credits = proposition1Credits;
    this.proposition1Image = proposition1Image;
    this.proposition1Text = proposition1Text;
    this.proposition1Title = proposition1Title;
    this.proposition2 = proposition2;
    this.proposition2Arrow = proposition2Arrow;
    this.proposition2Credits = proposition2Credits;
    this.proposition2Image = proposition2Image;
    this.proposition2Text = proposition2Text;
    this.proposition2Title = proposition2Title;
    this.proposition3 = proposition3;
    this.proposition3Arrow = proposition3Arrow;
    this.proposition3Credits = proposition3Credits;
    this.proposition3Image = proposition3Image;
    this.proposition3Text = proposition3Text;
    this.proposition3Title = proposition3Title;
    this.propositionCancel = propositionCancel;
    this.propositionToolbar = propositionToolbar;
    this.propositionsContainer = propositionsContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPropositionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no parent-derived layout params and the
    // caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPropositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params. With true, inflate
    // would return the parent instead of the layout's own root.
    View root = inflater.inflate(R.layout.activity_proposition, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // Runs the id checks on the freshly inflated tree, so a layout missing any required id fails
    // here with bind's NullPointerException.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout containing all twenty-one ids; it is searched, not itself
   * matched against them.
   */
  @NonNull
  public static ActivityPropositionBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Checks run in declaration order and only the first absent id is reported. If
      // proposition_1_arrow and proposition_3 are both missing, the message names only
      // proposition_1_arrow.
      id = R.id.proposition_1;
      // Searches the views under rootView and yields null when none has this id; the result is
      // cast to the declared type on assignment.
      RelativeLayout proposition1 = ViewBindings.findChildViewById(rootView, id);
      if (proposition1 == null) {
        break missingId;
      }

      id = R.id.proposition_1_arrow;
      ImageView proposition1Arrow = ViewBindings.findChildViewById(rootView, id);
      if (proposition1Arrow == null) {
        break missingId;
      }

      id = R.id.proposition_1_credits;
      TextView proposition1Credits = ViewBindings.findChildViewById(rootView, id);
      if (proposition1Credits == null) {
        break missingId;
      }

      id = R.id.proposition_1_image;
      SimpleDraweeView proposition1Image = ViewBindings.findChildViewById(rootView, id);
      if (proposition1Image == null) {
        break missingId;
      }

      id = R.id.proposition_1_text;
      TextView proposition1Text = ViewBindings.findChildViewById(rootView, id);
      if (proposition1Text == null) {
        break missingId;
      }

      id = R.id.proposition_1_title;
      TextView proposition1Title = ViewBindings.findChildViewById(rootView, id);
      if (proposition1Title == null) {
        break missingId;
      }

      id = R.id.proposition_2;
      RelativeLayout proposition2 = ViewBindings.findChildViewById(rootView, id);
      if (proposition2 == null) {
        break missingId;
      }

      id = R.id.proposition_2_arrow;
      ImageView proposition2Arrow = ViewBindings.findChildViewById(rootView, id);
      if (proposition2Arrow == null) {
        break missingId;
      }

      id = R.id.proposition_2_credits;
      TextView proposition2Credits = ViewBindings.findChildViewById(rootView, id);
      if (proposition2Credits == null) {
        break missingId;
      }

      id = R.id.proposition_2_image;
      SimpleDraweeView proposition2Image = ViewBindings.findChildViewById(rootView, id);
      if (proposition2Image == null) {
        break missingId;
      }

      id = R.id.proposition_2_text;
      TextView proposition2Text = ViewBindings.findChildViewById(rootView, id);
      if (proposition2Text == null) {
        break missingId;
      }

      id = R.id.proposition_2_title;
      TextView proposition2Title = ViewBindings.findChildViewById(rootView, id);
      if (proposition2Title == null) {
        break missingId;
      }

      id = R.id.proposition_3;
      RelativeLayout proposition3 = ViewBindings.findChildViewById(rootView, id);
      if (proposition3 == null) {
        break missingId;
      }

      id = R.id.proposition_3_arrow;
      ImageView proposition3Arrow = ViewBindings.findChildViewById(rootView, id);
      if (proposition3Arrow == null) {
        break missingId;
      }

      id = R.id.proposition_3_credits;
      TextView proposition3Credits = ViewBindings.findChildViewById(rootView, id);
      if (proposition3Credits == null) {
        break missingId;
      }

      id = R.id.proposition_3_image;
      SimpleDraweeView proposition3Image = ViewBindings.findChildViewById(rootView, id);
      if (proposition3Image == null) {
        break missingId;
      }

      id = R.id.proposition_3_text;
      TextView proposition3Text = ViewBindings.findChildViewById(rootView, id);
      if (proposition3Text == null) {
        break missingId;
      }

      id = R.id.proposition_3_title;
      TextView proposition3Title = ViewBindings.findChildViewById(rootView, id);
      if (proposition3Title == null) {
        break missingId;
      }

      id = R.id.proposition_cancel;
      MaterialButton propositionCancel = ViewBindings.findChildViewById(rootView, id);
      if (propositionCancel == null) {
        break missingId;
      }

      id = R.id.proposition_toolbar;
      Toolbar propositionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (propositionToolbar == null) {
        break missingId;
      }

      id = R.id.propositions_container;
      LinearLayout propositionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (propositionsContainer == null) {
        break missingId;
      }

      // The cast happens only after every lookup has succeeded, so a root of the wrong type
      // surfaces as ClassCastException, not as the missing-view exception.
      return new ActivityPropositionBinding((RelativeLayout) rootView, proposition1,
          proposition1Arrow, proposition1Credits, proposition1Image, proposition1Text,
          proposition1Title, proposition2, proposition2Arrow, proposition2Credits, proposition2Image,
          proposition2Text, proposition2Title, proposition3, proposition3Arrow, proposition3Credits,
          proposition3Image, proposition3Text, proposition3Title, propositionCancel,
          propositionToolbar, propositionsContainer);
    }
    // Resolves the failing id to its full resource name, e.g.
    // "com.jalmevel.android:id/proposition_2_image", so the message points at the entry in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break, with id still holding the last id assigned before the failed check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
