/*
 * Gives typed access to the views of the dialog_tn_generic layout: a Lottie animation, an icon, a
 * title, a message and four MaterialButtons. There are two positive buttons and two negative
 * buttons, each pair holding a plain and a purple variant. All four buttons must be present, even
 * if a caller shows only one of each pair. Both inflate overloads delegate to bind, which looks up
 * all eight children in declaration order. It builds the binding only when none is null, and
 * otherwise throws naming the first absent id.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

public final class DialogTnGenericBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose FrameLayout return type narrows the View required by
   * ViewBinding.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final MaterialButton buttonCta;

  /**
   * A separate view from buttonCta rather than a style of it. Both are required, so removing
   * either from the layout breaks bind.
   */
  @NonNull
  public final MaterialButton buttonCtaPurple;

  @NonNull
  public final MaterialButton buttonNegativeCta;

  @NonNull
  public final MaterialButton buttonNegativeCtaPurple;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView textviewMessage;

  @NonNull
  public final TextView textviewTitle;

  private DialogTnGenericBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull MaterialButton buttonCta,
      @NonNull MaterialButton buttonCtaPurple, @NonNull MaterialButton buttonNegativeCta,
      @NonNull MaterialButton buttonNegativeCtaPurple, @NonNull ImageView icon,
      @NonNull TextView textviewMessage, @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.animation = animation;
    this.buttonCta = buttonCta;
    this.buttonCtaPurple = buttonCtaPurple;
    this.buttonNegativeCta = buttonNegativeCta;
    this.buttonNegativeCtaPurple = buttonNegativeCtaPurple;
    this.icon = icon;
    this.textviewMessage = textviewMessage;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTnGenericBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent. The root's layout attributes are
    // then not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTnGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. A true attachToParent triggers addView below, so parent
    // must then be non-null or that call fails.
    View root = inflater.inflate(R.layout.dialog_tn_generic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTnGenericBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup assigns id before searching and breaks on null, so id always names the view
    // that was not found. For example, if animation, buttonCta and buttonCtaPurple resolve but
    // buttonNegativeCta does not, the loop exits there, and the purple negative button, icon and
    // text views are never searched.
    missingId: {
      id = R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.button_cta;
      MaterialButton buttonCta = ViewBindings.findChildViewById(rootView, id);
      if (buttonCta == null) {
        break missingId;
      }

      id = R.id.button_cta_purple;
      MaterialButton buttonCtaPurple = ViewBindings.findChildViewById(rootView, id);
      if (buttonCtaPurple == null) {
        break missingId;
      }

      id = R.id.button_negative_cta;
      MaterialButton buttonNegativeCta = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegativeCta == null) {
        break missingId;
      }

      id = R.id.button_negative_cta_purple;
      MaterialButton buttonNegativeCtaPurple = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegativeCtaPurple == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.textview_message;
      TextView textviewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textviewMessage == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The FrameLayout cast can still throw
      // ClassCastException if the root is some other ViewGroup.
      return new DialogTnGenericBinding((FrameLayout) rootView, animation, buttonCta,
          buttonCtaPurple, buttonNegativeCta, buttonNegativeCtaPurple, icon, textviewMessage,
          textviewTitle);
    }
    // The numeric id is turned into its full resource name so the exception text identifies which
    // layout child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
