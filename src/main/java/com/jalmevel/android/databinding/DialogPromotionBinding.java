/*
 * Gives typed access to the views of the dialog_promotion layout: a badge image, a Lottie badge, a
 * title, a blurb and two text buttons. Both inflate overloads end in bind, which finds every child
 * by id and only then calls the private constructor. An instance therefore exists only when all
 * six child views were found. The root LinearLayout also fills dialogContainer, so those two
 * fields hold the same object.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jalmevel.android.R;

public final class DialogPromotionBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose return type is the concrete LinearLayout rather
   * than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView blurb;

  @NonNull
  public final LinearLayout dialogContainer;

  @NonNull
  public final LottieAnimationView lottieBadge;

  @NonNull
  public final TextView negative;

  @NonNull
  public final TextView positive;

  @NonNull
  public final TextView title;

  private DialogPromotionBinding(@NonNull LinearLayout rootView, @NonNull ImageView badge,
      @NonNull TextView blurb, @NonNull LinearLayout dialogContainer,
      @NonNull LottieAnimationView lottieBadge, @NonNull TextView negative,
      @NonNull TextView positive, @NonNull TextView title) {
    this.rootView = rootView;
    this.badge = badge;
    this.blurb = blurb;
    this.dialogContainer = dialogContainer;
    this.lottieBadge = lottieBadge;
    this.negative = negative;
    this.positive = positive;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when attaching, so parent only supplies layout params here.
    // The addView below does the attaching, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromotionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into the shared variable before searching. When a lookup returns
    // null, the break leaves id naming that view. For example, if badge is found but blurb is not,
    // the message below names blurb and no later lookups run.
    missingId: {
      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.blurb;
      TextView blurb = ViewBindings.findChildViewById(rootView, id);
      if (blurb == null) {
        break missingId;
      }

      // The container needs no lookup because it is the root itself. A root that is not a
      // LinearLayout fails this cast with ClassCastException rather than the missing-view error.
      LinearLayout dialogContainer = (LinearLayout) rootView;

      id = R.id.lottie_badge;
      LottieAnimationView lottieBadge = ViewBindings.findChildViewById(rootView, id);
      if (lottieBadge == null) {
        break missingId;
      }

      id = R.id.negative;
      TextView negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.positive;
      TextView positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogPromotionBinding((LinearLayout) rootView, badge, blurb, dialogContainer,
          lottieBadge, negative, positive, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
