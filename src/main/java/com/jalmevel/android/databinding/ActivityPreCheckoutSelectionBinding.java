/*
 * Gives typed access to the views of the pre-checkout selection layout, whose root is a
 * ConstraintLayout. inflate builds the view tree from the layout, optionally adds it to a parent,
 * and hands it to bind. bind requires all fifteen child views and fetches them by id in
 * declaration order. It throws a NullPointerException naming the first absent id, and it calls the
 * private constructor only when every lookup succeeds. The toolbar here is the AppCompat Toolbar,
 * not the app's own Toolbar class used by the other bindings in this package.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class ActivityPreCheckoutSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardviewMembershipPay;

  /**
   * Guidelines are fetched like any other child and must exist, even though as ConstraintLayout
   * helpers they are not drawn and serve only as positions that other children constrain to.
   */
  @NonNull
  public final Guideline guidelineCardEnd;

  @NonNull
  public final Guideline guidelineCardStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView imageviewCardHeader;

  @NonNull
  public final LinearLayout orView;

  @NonNull
  public final TextView textviewCardSubtitle;

  @NonNull
  public final TextView textviewCardTitle;

  /**
   * The field type, not its name, decides what bind expects at this id: a MaterialButton.
   */
  @NonNull
  public final MaterialButton textviewFirstOfferButton;

  @NonNull
  public final TextView textviewPayAsGo;

  @NonNull
  public final TextView textviewSubtitle;

  @NonNull
  public final TextView textviewTitle;

  /**
   * Imported from androidx, so code using this field gets the AppCompat Toolbar API rather than
   * that of the app's own Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so instances exist only after bind has found every view it passes in.
   */
  private ActivityPreCheckoutSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardviewMembershipPay, @NonNull Guideline guidelineCardEnd,
      @NonNull Guideline guidelineCardStart, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ImageView imageviewCardHeader,
      @NonNull LinearLayout orView, @NonNull TextView textviewCardSubtitle,
      @NonNull TextView textviewCardTitle, @NonNull MaterialButton textviewFirstOfferButton,
      @NonNull TextView textviewPayAsGo, @NonNull TextView textviewSubtitle,
      @NonNull TextView textviewTitle, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.cardviewMembershipPay = cardviewMembershipPay;
    this.guidelineCardEnd = guidelineCardEnd;
    this.guidelineCardStart = guidelineCardStart;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imageviewCardHeader = imageviewCardHeader;
    this.orView = orView;
    this.textviewCardSubtitle = textviewCardSubtitle;
    this.textviewCardTitle = textviewCardTitle;
    this.textviewFirstOfferButton = textviewFirstOfferButton;
    this.textviewPayAsGo = textviewPayAsGo;
    this.textviewSubtitle = textviewSubtitle;
    this.textviewTitle = textviewTitle;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreCheckoutSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreCheckoutSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout parameters suited to
    // that parent. The explicit addView then attaches it only when asked, and it requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_pre_checkout_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreCheckoutSelectionBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id naming the first missing required view.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when more than one view is
      // missing: the card view is checked first and the toolbar title last.
      id = R.id.cardview_membership_pay;
      MaterialCardView cardviewMembershipPay = rootView.findViewById(R.id.cardview_membership_pay);
      if (cardviewMembershipPay == null) {
        break missingId;
      }

      id = R.id.guideline_card_end;
      Guideline guidelineCardEnd = rootView.findViewById(R.id.guideline_card_end);
      if (guidelineCardEnd == null) {
        break missingId;
      }

      id = R.id.guideline_card_start;
      Guideline guidelineCardStart = rootView.findViewById(R.id.guideline_card_start);
      if (guidelineCardStart == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = rootView.findViewById(R.id.guideline_end);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = rootView.findViewById(R.id.guideline_start);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.imageview_card_header;
      ImageView imageviewCardHeader = rootView.findViewById(R.id.imageview_card_header);
      if (imageviewCardHeader == null) {
        break missingId;
      }

      id = R.id.orView;
      LinearLayout orView = rootView.findViewById(R.id.orView);
      if (orView == null) {
        break missingId;
      }

      id = R.id.textview_card_subtitle;
      TextView textviewCardSubtitle = rootView.findViewById(R.id.textview_card_subtitle);
      if (textviewCardSubtitle == null) {
        break missingId;
      }

      id = R.id.textview_card_title;
      TextView textviewCardTitle = rootView.findViewById(R.id.textview_card_title);
      if (textviewCardTitle == null) {
        break missingId;
      }

      id = R.id.textview_first_offer_button;
      // findViewById is generic, so the cast to MaterialButton happens at this assignment. A view
      // of another type at this id fails with ClassCastException instead of reaching the null
      // check.
      MaterialButton textviewFirstOfferButton = rootView.findViewById(R.id.textview_first_offer_button);
      if (textviewFirstOfferButton == null) {
        break missingId;
      }

      id = R.id.textview_pay_as_go;
      TextView textviewPayAsGo = rootView.findViewById(R.id.textview_pay_as_go);
      if (textviewPayAsGo == null) {
        break missingId;
      }

      id = R.id.textview_subtitle;
      TextView textviewSubtitle = rootView.findViewById(R.id.textview_subtitle);
      if (textviewSubtitle == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = rootView.findViewById(R.id.textview_title);
      if (textviewTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(R.id.toolbarTitle);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout is the last step, so a root of another type throws
      // ClassCastException even after all the children were found.
      return new ActivityPreCheckoutSelectionBinding((ConstraintLayout) rootView,
          cardviewMembershipPay, guidelineCardEnd, guidelineCardStart, guidelineEnd, guidelineStart,
          imageviewCardHeader, orView, textviewCardSubtitle, textviewCardTitle,
          textviewFirstOfferButton, textviewPayAsGo, textviewSubtitle, textviewTitle, toolbar,
          toolbarTitle);
    }
    // Reached only by a break; getResourceName converts the int id into the package-qualified
    // resource name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
