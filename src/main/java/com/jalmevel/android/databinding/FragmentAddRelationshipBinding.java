/*
 * Binds the add-relationship layout, a ConstraintLayout, to typed references for its save button,
 * two selectable cards, the name input and its wrapping layout, an avatar row, a category list, a
 * title and a Lottie progress animation. Every instance comes from bind, reached directly or
 * through the inflate overloads. bind confirms that each of the eleven child views exists before
 * handing them to the private constructor. Because the fields are final and set once, the binding
 * reflects only the hierarchy passed to bind.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalmevel.android.R;

public final class FragmentAddRelationshipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final MaterialCardView cardviewRelationshipFemale;

  @NonNull
  public final MaterialCardView cardviewRelationshipMale;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Bound separately from viewRelationshipName, the TextInputLayout field, so both must be found
   * by bind and either can be used without walking the hierarchy.
   */
  @NonNull
  public final TextInputEditText inputRelationship;

  @NonNull
  public final LinearLayout linearLayoutAvatar;

  @NonNull
  public final LottieAnimationView lottieProgressBar;

  /**
   * Bound only as the list container; this class holds no references to any item views shown
   * inside it.
   */
  @NonNull
  public final RecyclerView recyclerviewCategories;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final TextInputLayout viewRelationshipName;

  private FragmentAddRelationshipBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSave, @NonNull MaterialCardView cardviewRelationshipFemale,
      @NonNull MaterialCardView cardviewRelationshipMale, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull TextInputEditText inputRelationship,
      @NonNull LinearLayout linearLayoutAvatar, @NonNull LottieAnimationView lottieProgressBar,
      @NonNull RecyclerView recyclerviewCategories, @NonNull TextView textviewTitle,
      @NonNull TextInputLayout viewRelationshipName) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.cardviewRelationshipFemale = cardviewRelationshipFemale;
    this.cardviewRelationshipMale = cardviewRelationshipMale;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.inputRelationship = inputRelationship;
    this.linearLayoutAvatar = linearLayoutAvatar;
    this.lottieProgressBar = lottieProgressBar;
    this.recyclerviewCategories = recyclerviewCategories;
    this.textviewTitle = textviewTitle;
    this.viewRelationshipName = viewRelationshipName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root is inflated without container layout params and is
   * left unattached.
   */
  @NonNull
  public static FragmentAddRelationshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent needs a non-null parent, because addView is called on it after
   * inflating with attach set to false.
   */
  @NonNull
  public static FragmentAddRelationshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_relationship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the order of the fields. If both card views are missing, only
   * cardview_relationship_female is named in the exception, because its lookup runs first and
   * breaks out before the male card is tried.
   */
  @NonNull
  public static FragmentAddRelationshipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button_save;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.cardview_relationship_female;
      MaterialCardView cardviewRelationshipFemale = ViewBindings.findChildViewById(rootView, id);
      if (cardviewRelationshipFemale == null) {
        break missingId;
      }

      id = R.id.cardview_relationship_male;
      MaterialCardView cardviewRelationshipMale = ViewBindings.findChildViewById(rootView, id);
      if (cardviewRelationshipMale == null) {
        break missingId;
      }

      // The search stays under this rootView, so these guideline ids, also used by the add-card
      // layout, only match this layout's own guidelines.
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

      id = R.id.input_relationship;
      // Assigned as TextInputEditText, so a view under input_relationship of any other class fails
      // the cast inside bind instead of being reported as missing.
      TextInputEditText inputRelationship = ViewBindings.findChildViewById(rootView, id);
      if (inputRelationship == null) {
        break missingId;
      }

      id = R.id.linear_layout_avatar;
      LinearLayout linearLayoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAvatar == null) {
        break missingId;
      }

      id = R.id.lottie_progress_bar;
      LottieAnimationView lottieProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (lottieProgressBar == null) {
        break missingId;
      }

      id = R.id.recyclerview_categories;
      RecyclerView recyclerviewCategories = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewCategories == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      id = R.id.view_relationship_name;
      TextInputLayout viewRelationshipName = ViewBindings.findChildViewById(rootView, id);
      if (viewRelationshipName == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast of the root to ConstraintLayout is
      // the last check before the binding exists.
      return new FragmentAddRelationshipBinding((ConstraintLayout) rootView, buttonSave,
          cardviewRelationshipFemale, cardviewRelationshipMale, guidelineEnd, guidelineStart,
          inputRelationship, linearLayoutAvatar, lottieProgressBar, recyclerviewCategories,
          textviewTitle, viewRelationshipName);
    }
    // Turns the id left by the break into its resource name, so the message names the missing view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
