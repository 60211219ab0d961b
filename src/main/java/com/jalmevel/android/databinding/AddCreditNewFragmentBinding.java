/*
 * Wraps the add-credit fragment layout. Its NestedScrollView root holds buttons, text views,
 * images, two guidelines, a RecyclerView, several containers and an included cancellation header
 * with its own binding. inflate builds the tree and hands it to bind. bind finds all eighteen
 * children by id in a fixed order, stops at the first one missing and throws with its resource
 * name. Only a full set of lookups reaches the private constructor, so every public field of a
 * returned binding is non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

public final class AddCreditNewFragmentBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView so getRoot returns it without a cast by callers. It is set from the
   * cast in bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton buttonCreditNotThanks;

  @NonNull
  public final TextView creditsExpiryInfo;

  @NonNull
  public final ConstraintLayout creditsScreenHeader;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView ivCreditsBackground;

  @NonNull
  public final MaterialButton noButton;

  /**
   * Assigned whatever view has id pastPurchasesBtn; a view there that is not a TextView would
   * throw a ClassCastException in bind.
   */
  @NonNull
  public final TextView pastPurchasesBtn;

  @NonNull
  public final LinearLayout pastPurchasesBtnLayout;

  /**
   * Only the reference is held. The binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerViewCreditPacksB;

  @NonNull
  public final TextView termsLink;

  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final ImageView topViewNoCredits;

  @NonNull
  public final TextView userCreditsTitle;

  @NonNull
  public final ConstraintLayout viewCancellationFooter;

  /**
   * Holds the binding for the included cancellation header, built from the view found under
   * view_cancellation_header.
   */
  @NonNull
  public final ViewCancellationFlowHeaderBinding viewCancellationHeader;

  @NonNull
  public final LinearLayout viewCancellationHeaderFooter;

  @NonNull
  public final LinearLayout viewUserCredits;

  /**
   * Arguments are positional and neighbours often share a type: four TextViews, three
   * LinearLayouts and three ConstraintLayouts. Reordering parameters here without matching the
   * call in bind would swap views rather than fail to compile.
   */
  private AddCreditNewFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton buttonCreditNotThanks, @NonNull TextView creditsExpiryInfo,
      @NonNull ConstraintLayout creditsScreenHeader, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ImageView ivCreditsBackground,
      @NonNull MaterialButton noButton, @NonNull TextView pastPurchasesBtn,
      @NonNull LinearLayout pastPurchasesBtnLayout,
      @NonNull RecyclerView recyclerViewCreditPacksB, @NonNull TextView termsLink,
      @NonNull ConstraintLayout topView, @NonNull ImageView topViewNoCredits,
      @NonNull TextView userCreditsTitle, @NonNull ConstraintLayout viewCancellationFooter,
      @NonNull ViewCancellationFlowHeaderBinding viewCancellationHeader,
      @NonNull LinearLayout viewCancellationHeaderFooter, @NonNull LinearLayout viewUserCredits) {
    this.rootView = rootView;
    this.buttonCreditNotThanks = buttonCreditNotThanks;
    this.creditsExpiryInfo = creditsExpiryInfo;
    this.creditsScreenHeader = creditsScreenHeader;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivCreditsBackground = ivCreditsBackground;
    this.noButton = noButton;
    this.pastPurchasesBtn = pastPurchasesBtn;
    this.pastPurchasesBtnLayout = pastPurchasesBtnLayout;
    this.recyclerViewCreditPacksB = recyclerViewCreditPacksB;
    this.termsLink = termsLink;
    this.topView = topView;
    this.topViewNoCredits = topViewNoCredits;
    this.userCreditsTitle = userCreditsTitle;
    this.viewCancellationFooter = viewCancellationFooter;
    this.viewCancellationHeader = viewCancellationHeader;
    this.viewCancellationHeaderFooter = viewCancellationHeaderFooter;
    this.viewUserCredits = viewUserCredits;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCreditNewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCreditNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root goes to bind even when it is not attached, so the binding is usable before
    // the view is added anywhere.
    View root = inflater.inflate(R.layout.add_credit_new_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCreditNewFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Each lookup sets "id" before searching, so a break leaves the failing id for the message
    // below. For example, with both termsLink and topView missing, termsLink, the earlier of the
    // two, is reported.
    missingId: {
      id = R.id.button_credit_not_thanks;
      MaterialButton buttonCreditNotThanks = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreditNotThanks == null) {
        break missingId;
      }

      // Ids here mix snake_case and camelCase. Each constant must match the layout's id exactly,
      // or the lookup returns null and bind throws.
      id = R.id.creditsExpiryInfo;
      TextView creditsExpiryInfo = ViewBindings.findChildViewById(rootView, id);
      if (creditsExpiryInfo == null) {
        break missingId;
      }

      id = R.id.credits_screen_header;
      ConstraintLayout creditsScreenHeader = ViewBindings.findChildViewById(rootView, id);
      if (creditsScreenHeader == null) {
        break missingId;
      }

      // Guidelines are required like any other child, so removing one from the layout makes bind
      // throw even though it only positions other views.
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

      id = R.id.iv_credits_background;
      ImageView ivCreditsBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivCreditsBackground == null) {
        break missingId;
      }

      id = R.id.no_button;
      MaterialButton noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.pastPurchasesBtn;
      TextView pastPurchasesBtn = ViewBindings.findChildViewById(rootView, id);
      if (pastPurchasesBtn == null) {
        break missingId;
      }

      id = R.id.pastPurchasesBtnLayout;
      LinearLayout pastPurchasesBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (pastPurchasesBtnLayout == null) {
        break missingId;
      }

      id = R.id.recyclerViewCreditPacksB;
      RecyclerView recyclerViewCreditPacksB = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCreditPacksB == null) {
        break missingId;
      }

      id = R.id.termsLink;
      TextView termsLink = ViewBindings.findChildViewById(rootView, id);
      if (termsLink == null) {
        break missingId;
      }

      id = R.id.topView;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.topViewNoCredits;
      ImageView topViewNoCredits = ViewBindings.findChildViewById(rootView, id);
      if (topViewNoCredits == null) {
        break missingId;
      }

      id = R.id.userCreditsTitle;
      TextView userCreditsTitle = ViewBindings.findChildViewById(rootView, id);
      if (userCreditsTitle == null) {
        break missingId;
      }

      id = R.id.view_cancellation_footer;
      ConstraintLayout viewCancellationFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewCancellationFooter == null) {
        break missingId;
      }

      id = R.id.view_cancellation_header;
      View viewCancellationHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewCancellationHeader == null) {
        break missingId;
      }
      // The header's binding is built right after its view is found and before the later lookups.
      // A missing view_cancellation_header_footer or view_user_credits therefore discards it.
      ViewCancellationFlowHeaderBinding binding_viewCancellationHeader = ViewCancellationFlowHeaderBinding.bind(viewCancellationHeader);

      id = R.id.view_cancellation_header_footer;
      LinearLayout viewCancellationHeaderFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewCancellationHeaderFooter == null) {
        break missingId;
      }

      id = R.id.view_user_credits;
      LinearLayout viewUserCredits = ViewBindings.findChildViewById(rootView, id);
      if (viewUserCredits == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The root cast needs a NestedScrollView at the top
      // of the layout.
      return new AddCreditNewFragmentBinding((NestedScrollView) rootView, buttonCreditNotThanks,
          creditsExpiryInfo, creditsScreenHeader, guidelineEnd, guidelineStart, ivCreditsBackground,
          noButton, pastPurchasesBtn, pastPurchasesBtnLayout, recyclerViewCreditPacksB, termsLink,
          topView, topViewNoCredits, userCreditsTitle, viewCancellationFooter,
          binding_viewCancellationHeader, viewCancellationHeaderFooter, viewUserCredits);
    }
    // Runs only after a break. For example, with no_button absent, the message ends in
    // "com.jalmevel.android:id/no_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
