/*
 * Wraps view_paywallv3_plan_item, whose root is a MaterialCardView, and exposes seven views found
 * inside it plus blockView, which is the root itself. bind checks seven child ids in a fixed order
 * and takes blockView by casting the root. It then either constructs the binding or throws naming
 * the first missing id. inflate only adds layout inflation and optional attaching in front of
 * bind.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

@SuppressWarnings("all")
public final class ViewPaywallv3PlanItemBinding implements ViewBinding {
  /**
   * Same object as blockView; getRoot returns it typed as MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView bDiscount;

  /**
   * Not a child: bind fills it with the root view, so changes made through it act on the whole
   * card.
   */
  @NonNull
  public final MaterialCardView blockView;

  /**
   * Typed AppCompatRadioButton, so the view under button_cta must be that class or a subclass for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatRadioButton buttonCta;

  @NonNull
  public final RecyclerView rvPlanAttributes;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAccent;

  @NonNull
  public final View vBg;

  private ViewPaywallv3PlanItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView bDiscount, @NonNull MaterialCardView blockView,
      @NonNull AppCompatRadioButton buttonCta, @NonNull RecyclerView rvPlanAttributes,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull TextView tvAccent,
      @NonNull View vBg) {
    this.rootView = rootView;
    this.bDiscount = bDiscount;
    this.blockView = blockView;
    this.buttonCta = buttonCta;
    this.rvPlanAttributes = rvPlanAttributes;
    this.subtitle = subtitle;
    this.title = title;
    this.tvAccent = tvAccent;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaywallv3PlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaywallv3PlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching, so the root card gets layout params while
    // attaching stays under the flag below.
    View root = inflater.inflate(R.layout.view_paywallv3_plan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaywallv3PlanItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.b_discount;
      TextView bDiscount = ViewBindings.findChildViewById(rootView, id);
      if (bDiscount == null) {
        break missingId;
      }

      // The root is not looked up by id but cast directly, which throws ClassCastException before
      // any later lookup if the root is not a MaterialCardView.
      MaterialCardView blockView = (MaterialCardView) rootView;

      // From here the order is button_cta, rv_plan_attributes, subtitle, title, tv_accent, v_bg,
      // so a card missing both title and v_bg is reported as missing title.
      id = R.id.button_cta;
      AppCompatRadioButton buttonCta = ViewBindings.findChildViewById(rootView, id);
      if (buttonCta == null) {
        break missingId;
      }

      id = R.id.rv_plan_attributes;
      RecyclerView rvPlanAttributes = ViewBindings.findChildViewById(rootView, id);
      if (rvPlanAttributes == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_accent;
      TextView tvAccent = ViewBindings.findChildViewById(rootView, id);
      if (tvAccent == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The root is cast a second time here; both casts yield the same object, so rootView and
      // blockView end up identical.
      return new ViewPaywallv3PlanItemBinding((MaterialCardView) rootView, bDiscount, blockView,
          buttonCta, rvPlanAttributes, subtitle, title, tvAccent, vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
