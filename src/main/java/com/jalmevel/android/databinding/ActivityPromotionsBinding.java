/*
 * Holds typed references to the views of the activity_promotions layout, so callers reach them
 * without their own lookups. inflate builds the tree and passes its root to bind. bind searches
 * for eleven child ids in a fixed order, stops at the first one missing and throws a
 * NullPointerException naming it. All eleven are required. The root must be a ConstraintLayout
 * because bind casts it when constructing the binding, and getRoot returns that root.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalmevel.android.R;

public final class ActivityPromotionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the address_book_form_toolbar_title id; the lookup is scoped to this layout's
   * descendants, so a view with the same id in another layout is not matched.
   */
  @NonNull
  public final TextView addressBookFormToolbarTitle;

  /**
   * Guidelines are bound only because they carry ids; they are found and typed like any other
   * child and must be present, or bind fails.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final MaterialButton promosAddButton;

  @NonNull
  public final LinearLayout promosCurrent;

  @NonNull
  public final RecyclerView promosRecycler;

  @NonNull
  public final TextView promosRestrictions;

  /**
   * promotionCode is the inner edit text and viewPromotionCode is its TextInputLayout; they have
   * separate ids, so either one missing fails bind even when the other is present.
   */
  @NonNull
  public final TextInputEditText promotionCode;

  @NonNull
  public final Toolbar promotionsToolbar;

  @NonNull
  public final TextInputLayout viewPromotionCode;

  @NonNull
  public final View viewSeparator;

  private ActivityPromotionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressBookFormToolbarTitle, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull MaterialButton promosAddButton,
      @NonNull LinearLayout promosCurrent, @NonNull RecyclerView promosRecycler,
      @NonNull TextView promosRestrictions, @NonNull TextInputEditText promotionCode,
      @NonNull Toolbar promotionsToolbar, @NonNull TextInputLayout viewPromotionCode,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.addressBookFormToolbarTitle = addressBookFormToolbarTitle;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.promosAddButton = promosAddButton;
    this.promosCurrent = promosCurrent;
    this.promosRecycler = promosRecycler;
    this.promosRestrictions = promosRestrictions;
    this.promotionCode = promotionCode;
    this.promotionsToolbar = promotionsToolbar;
    this.viewPromotionCode = viewPromotionCode;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromotionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromotionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent; parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_promotions, parent, false);
    // A true attachToParent requires a non-null parent; the one-argument inflate always passes
    // false here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromotionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // The order only affects the error: when several ids are missing, the one checked first is
    // named.
    missingId: {
      id = R.id.address_book_form_toolbar_title;
      TextView addressBookFormToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressBookFormToolbarTitle == null) {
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

      id = R.id.promos_add_button;
      MaterialButton promosAddButton = ViewBindings.findChildViewById(rootView, id);
      if (promosAddButton == null) {
        break missingId;
      }

      id = R.id.promos_current;
      LinearLayout promosCurrent = ViewBindings.findChildViewById(rootView, id);
      if (promosCurrent == null) {
        break missingId;
      }

      id = R.id.promos_recycler;
      RecyclerView promosRecycler = ViewBindings.findChildViewById(rootView, id);
      if (promosRecycler == null) {
        break missingId;
      }

      id = R.id.promos_restrictions;
      TextView promosRestrictions = ViewBindings.findChildViewById(rootView, id);
      if (promosRestrictions == null) {
        break missingId;
      }

      id = R.id.promotion_code;
      // The cast to TextInputEditText happens at this assignment through the generic lookup, so a
      // view of another type under this id throws ClassCastException instead of taking the
      // missingId path.
      TextInputEditText promotionCode = ViewBindings.findChildViewById(rootView, id);
      if (promotionCode == null) {
        break missingId;
      }

      id = R.id.promotions_toolbar;
      // This is the appcompat Toolbar, not the app's own Toolbar type used in
      // ActivityPermissionsBinding.
      Toolbar promotionsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (promotionsToolbar == null) {
        break missingId;
      }

      id = R.id.view_promotion_code;
      TextInputLayout viewPromotionCode = ViewBindings.findChildViewById(rootView, id);
      if (viewPromotionCode == null) {
        break missingId;
      }

      id = R.id.view_separator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null, so every @NonNull field is filled;
      // the root cast is the last step that can still fail.
      return new ActivityPromotionsBinding((ConstraintLayout) rootView, addressBookFormToolbarTitle,
          guidelineEnd, guidelineStart, promosAddButton, promosCurrent, promosRecycler,
          promosRestrictions, promotionCode, promotionsToolbar, viewPromotionCode, viewSeparator);
    }
    // For example, if promos_recycler is absent, the five lookups before it succeed, id is left at
    // promos_recycler, and the exception message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
