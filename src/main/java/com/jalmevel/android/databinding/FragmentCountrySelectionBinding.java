/*
 * Binds the views of the country selection layout to typed fields, so callers reach each view
 * without doing their own lookups. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated root straight to bind. bind
 * looks up twenty-six child views by resource id in a fixed order and throws on the first one that
 * is absent. An instance therefore only exists when every field refers to a real view.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalmevel.android.R;

public final class FragmentCountrySelectionBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to ConstraintLayout there, and it is
   * returned by getRoot; it is kept private so the root is reached through the ViewBinding
   * interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSignUpConfirm;

  @NonNull
  public final MaterialCheckBox checkboxConsent;

  @NonNull
  public final MaterialCheckBox checkboxGdprEmails;

  @NonNull
  public final MaterialCheckBox checkboxGdprPrivacyPolicy;

  @NonNull
  public final MaterialCheckBox checkboxGdprTcs;

  @NonNull
  public final TextInputEditText countrySelectionZip;

  /**
   * A ConstraintLayout helper that groups other views of the layout by id, so changing its
   * visibility changes theirs together; it draws nothing itself.
   */
  @NonNull
  public final Group gdprViews;

  /**
   * The four guidelines are zero-size positioning anchors for constraints, and they are exposed
   * like the other views so their positions can be read or changed at run time.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final LottieAnimationView lottieProgressBar;

  @NonNull
  public final NestedScrollView nestedScrollViewGdpr;

  @NonNull
  public final AppCompatSpinner signUpCountrySpinner;

  @NonNull
  public final TextView signUpPrivacyPolicy;

  @NonNull
  public final TextInputEditText signUpPromoCode;

  @NonNull
  public final AppCompatSpinner signUpStateSpinner;

  @NonNull
  public final TextView signUpTerms;

  @NonNull
  public final TextView textviewCountryTitle;

  @NonNull
  public final TextView textviewDescriptionHint;

  @NonNull
  public final TextView textviewHint;

  @NonNull
  public final TextView textviewTitleHint;

  @NonNull
  public final Toolbar toolbarCountryConfirmationFlow;

  @NonNull
  public final LinearLayout viewCountryDescription;

  @NonNull
  public final TextInputLayout viewCountryPromoCode;

  @NonNull
  public final TextInputLayout viewCountrySelectionZip;

  /**
   * Only stores the references; bind, its sole caller, has already checked each argument for null,
   * so no validation happens here.
   */
  private FragmentCountrySelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSignUpConfirm, @NonNull MaterialCheckBox checkboxConsent,
      @NonNull MaterialCheckBox checkboxGdprEmails, @NonNull MaterialCheckBox checkboxGdprPrivacyPolicy,
      @NonNull MaterialCheckBox checkboxGdprTcs, @NonNull TextInputEditText countrySelectionZip,
      @NonNull Group gdprViews, @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull LottieAnimationView lottieProgressBar, @NonNull NestedScrollView nestedScrollViewGdpr,
      @NonNull AppCompatSpinner signUpCountrySpinner, @NonNull TextView signUpPrivacyPolicy,
      @NonNull TextInputEditText signUpPromoCode, @NonNull AppCompatSpinner signUpStateSpinner,
      @NonNull TextView signUpTerms, @NonNull TextView textviewCountryTitle,
      @NonNull TextView textviewDescriptionHint, @NonNull TextView textviewHint,
      @NonNull TextView textviewTitleHint, @NonNull Toolbar toolbarCountryConfirmationFlow,
      @NonNull LinearLayout viewCountryDescription, @NonNull TextInputLayout viewCountryPromoCode,
      @NonNull TextInputLayout viewCountrySelectionZip) {
    this.rootView = rootView;
    this.buttonSignUpConfirm = buttonSignUpConfirm;
    this.checkboxConsent = checkboxConsent;
    this.checkboxGdprEmails = checkboxGdprEmails;
    this.checkboxGdprPrivacyPolicy = checkboxGdprPrivacyPolicy;
    this.checkboxGdprTcs = checkboxGdprTcs;
    this.countrySelectionZip = countrySelectionZip;
    this.gdprViews = gdprViews;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.lottieProgressBar = lottieProgressBar;
    this.nestedScrollViewGdpr = nestedScrollViewGdpr;
    this.signUpCountrySpinner = signUpCountrySpinner;
    this.signUpPrivacyPolicy = signUpPrivacyPolicy;
    this.signUpPromoCode = signUpPromoCode;
    this.signUpStateSpinner = signUpStateSpinner;
    this.signUpTerms = signUpTerms;
    this.textviewCountryTitle = textviewCountryTitle;
    this.textviewDescriptionHint = textviewDescriptionHint;
    this.textviewHint = textviewHint;
    this.textviewTitleHint = textviewTitleHint;
    this.toolbarCountryConfirmationFlow = toolbarCountryConfirmationFlow;
    this.viewCountryDescription = viewCountryDescription;
    this.viewCountryPromoCode = viewCountryPromoCode;
    this.viewCountrySelectionZip = viewCountrySelectionZip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching; with a null parent the
   * inflater has no container to build layout parameters from, so the root's own layout_
   * attributes from the XML are not applied.
   */
  @NonNull
  public static FragmentCountrySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountrySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when a parent is given: the parent only
    // supplies layout parameters for the root, and attaching is done below by addView, so root is
    // the inflated layout itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_country_selection, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required view under rootView by id, one after another, and builds the binding
   * only if all of them are found; it does no inflating, so it also serves for a view inflated
   * elsewhere.
   */
  @NonNull
  public static FragmentCountrySelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path below while
    // id still holds the failing id; only a run where every lookup succeeds returns from inside
    // it.
    missingId: {
      // id is set before each lookup, not after, so that on a break it names the view just
      // searched for. The lookup order only decides which id is reported when several are absent:
      // if both checkbox_consent and sign_up_terms are missing, checkbox_consent is reported
      // because it is tried first.
      id = R.id.button_sign_up_confirm;
      // ViewBindings.findChildViewById searches the children of rootView rather than rootView
      // itself and returns null when nothing has the id. A view that has the id but is of another
      // class fails with a ClassCastException instead of breaking out.
      MaterialButton buttonSignUpConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignUpConfirm == null) {
        break missingId;
      }

      id = R.id.checkbox_consent;
      MaterialCheckBox checkboxConsent = ViewBindings.findChildViewById(rootView, id);
      if (checkboxConsent == null) {
        break missingId;
      }

      id = R.id.checkbox_gdpr_emails;
      MaterialCheckBox checkboxGdprEmails = ViewBindings.findChildViewById(rootView, id);
      if (checkboxGdprEmails == null) {
        break missingId;
      }

      id = R.id.checkbox_gdpr_privacy_policy;
      MaterialCheckBox checkboxGdprPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (checkboxGdprPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.checkbox_gdpr_tcs;
      MaterialCheckBox checkboxGdprTcs = ViewBindings.findChildViewById(rootView, id);
      if (checkboxGdprTcs == null) {
        break missingId;
      }

      id = R.id.country_selection_zip;
      TextInputEditText countrySelectionZip = ViewBindings.findChildViewById(rootView, id);
      if (countrySelectionZip == null) {
        break missingId;
      }

      id = R.id.gdpr_views;
      Group gdprViews = ViewBindings.findChildViewById(rootView, id);
      if (gdprViews == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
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

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.lottie_progress_bar;
      LottieAnimationView lottieProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgressBar == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view_gdpr;
      NestedScrollView nestedScrollViewGdpr = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewGdpr == null) {
        break missingId;
      }

      id = R.id.sign_up_country_spinner;
      AppCompatSpinner signUpCountrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (signUpCountrySpinner == null) {
        break missingId;
      }

      id = R.id.sign_up_privacy_policy;
      TextView signUpPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (signUpPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.sign_up_promo_code;
      TextInputEditText signUpPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (signUpPromoCode == null) {
        break missingId;
      }

      id = R.id.sign_up_state_spinner;
      AppCompatSpinner signUpStateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (signUpStateSpinner == null) {
        break missingId;
      }

      id = R.id.sign_up_terms;
      TextView signUpTerms = ViewBindings.findChildViewById(rootView, id);
      if (signUpTerms == null) {
        break missingId;
      }

      id = R.id.textview_country_title;
      TextView textviewCountryTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewCountryTitle == null) {
        break missingId;
      }

      id = R.id.textview_description_hint;
      TextView textviewDescriptionHint = ViewBindings.findChildViewById(rootView, id);
      if (textviewDescriptionHint == null) {
        break missingId;
      }

      id = R.id.textview_hint;
      TextView textviewHint = ViewBindings.findChildViewById(rootView, id);
      if (textviewHint == null) {
        break missingId;
      }

      id = R.id.textview_title_hint;
      TextView textviewTitleHint = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitleHint == null) {
        break missingId;
      }

      id = R.id.toolbar_country_confirmation_flow;
      Toolbar toolbarCountryConfirmationFlow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCountryConfirmationFlow == null) {
        break missingId;
      }

      id = R.id.view_country_description;
      LinearLayout viewCountryDescription = ViewBindings.findChildViewById(rootView, id);
      if (viewCountryDescription == null) {
        break missingId;
      }

      id = R.id.view_country_promo_code;
      TextInputLayout viewCountryPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (viewCountryPromoCode == null) {
        break missingId;
      }

      id = R.id.view_country_selection_zip;
      TextInputLayout viewCountrySelectionZip = ViewBindings.findChildViewById(rootView, id);
      if (viewCountrySelectionZip == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded. The cast throws a ClassCastException
      // if rootView is not a ConstraintLayout, a case the lookups above do not check.
      return new FragmentCountrySelectionBinding((ConstraintLayout) rootView, buttonSignUpConfirm,
          checkboxConsent, checkboxGdprEmails, checkboxGdprPrivacyPolicy, checkboxGdprTcs,
          countrySelectionZip, gdprViews, guidelineBottom, guidelineEnd, guidelineStart,
          guidelineTop, lottieProgressBar, nestedScrollViewGdpr, signUpCountrySpinner,
          signUpPrivacyPolicy, signUpPromoCode, signUpStateSpinner, signUpTerms,
          textviewCountryTitle, textviewDescriptionHint, textviewHint, textviewTitleHint,
          toolbarCountryConfirmationFlow, viewCountryDescription, viewCountryPromoCode,
          viewCountrySelectionZip);
    }
    // Converts the failing numeric id into its full resource name, such as one ending in
    // id/lottie_progress_bar when the progress view is absent, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
