/*
 * Binds a gifting option card whose root is a MaterialCardView. Its children are two guidelines, a
 * price button and four text views. inflate builds the card from item_membership_gifting_option
 * and passes it to bind, which checks each child by id and only then calls the private
 * constructor. The card itself is held twice, as the root returned by getRoot and as the public
 * field giftingCardviewOption.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class ItemMembershipGiftingOptionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same object as rootView, not a separate child: bind fills it by casting the root instead
   * of looking it up.
   */
  @NonNull
  public final MaterialCardView giftingCardviewOption;

  @NonNull
  public final TextView giftingOptionDiscount;

  @NonNull
  public final TextView giftingOptionVat;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final MaterialButton materialButtonPrice;

  @NonNull
  public final TextView textviewMonthlyCost;

  @NonNull
  public final TextView textviewOptionTitle;

  /**
   * Private, so every instance comes from bind, with each looked-up view already checked for null.
   */
  private ItemMembershipGiftingOptionBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView giftingCardviewOption, @NonNull TextView giftingOptionDiscount,
      @NonNull TextView giftingOptionVat, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull MaterialButton materialButtonPrice,
      @NonNull TextView textviewMonthlyCost, @NonNull TextView textviewOptionTitle) {
    this.rootView = rootView;
    this.giftingCardviewOption = giftingCardviewOption;
    this.giftingOptionDiscount = giftingOptionDiscount;
    this.giftingOptionVat = giftingOptionVat;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.materialButtonPrice = materialButtonPrice;
    this.textviewMonthlyCost = textviewMonthlyCost;
    this.textviewOptionTitle = textviewOptionTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMembershipGiftingOptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means no layout params are built for the card from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMembershipGiftingOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params. addView attaches when
    // asked, and a true flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_membership_gifting_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMembershipGiftingOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a layout whose root is not a MaterialCardView fails
      // here with ClassCastException, not with the missing-view message.
      MaterialCardView giftingCardviewOption = (MaterialCardView) rootView;

      // id is first assigned here, so every break that follows leaves it holding the id of a real
      // lookup.
      id = R.id.gifting_option_discount;
      TextView giftingOptionDiscount = ViewBindings.findChildViewById(rootView, id);
      if (giftingOptionDiscount == null) {
        break missingId;
      }

      id = R.id.gifting_option_vat;
      TextView giftingOptionVat = ViewBindings.findChildViewById(rootView, id);
      if (giftingOptionVat == null) {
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

      id = R.id.material_button_price;
      MaterialButton materialButtonPrice = ViewBindings.findChildViewById(rootView, id);
      if (materialButtonPrice == null) {
        break missingId;
      }

      id = R.id.textview_monthly_cost;
      TextView textviewMonthlyCost = ViewBindings.findChildViewById(rootView, id);
      if (textviewMonthlyCost == null) {
        break missingId;
      }

      id = R.id.textview_option_title;
      TextView textviewOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewOptionTitle == null) {
        break missingId;
      }

      // Passes the same card twice, as root and as giftingCardviewOption; this second cast cannot
      // fail because the first one already succeeded.
      return new ItemMembershipGiftingOptionBinding((MaterialCardView) rootView,
          giftingCardviewOption, giftingOptionDiscount, giftingOptionVat, guidelineEnd,
          guidelineStart, materialButtonPrice, textviewMonthlyCost, textviewOptionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view, in the order discount, vat, end and start guidelines,
    // price button, monthly cost, option title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
