/*
 * Wraps the onboarding relationships layout: a save button, two guidelines, two RecyclerViews and
 * a title and subtitle under a ConstraintLayout root. inflate builds the tree and passes it to
 * bind. bind looks up the seven children in a fixed order. It either returns an object with all of
 * them non-null or throws a NullPointerException naming the first absent id.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

/**
 * A view binding class for rendering {@code fragment_on_boarding_v2_relationships} layout.
 */
public final class FragmentOnBoardingV2RelationshipsBinding implements ViewBinding {
  /**
   * The root view of the layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * MaterialButton from the Material Components library; bind casts the view found under
   * button_save to this type.
   */
  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Both lists are RecyclerViews. If their ids were swapped in the layout, each field would bind
   * to the other list with no error.
   */
  @NonNull
  public final RecyclerView recyclerviewCategories;

  @NonNull
  public final RecyclerView recyclerviewRelationships;

  @NonNull
  public final TextView tvWelcomeSubtitle;

  @NonNull
  public final TextView tvWelcomeTitle;

  /**
   * Private, so objects exist only after bind has confirmed all seven views. The body only copies
   * references.
   */
  private FragmentOnBoardingV2RelationshipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSave, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull RecyclerView recyclerviewCategories,
      @NonNull RecyclerView recyclerviewRelationships, @NonNull TextView tvWelcomeSubtitle,
      @NonNull TextView tvWelcomeTitle) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.recyclerviewCategories = recyclerviewCategories;
    this.recyclerviewRelationships = recyclerviewRelationships;
    this.tvWelcomeSubtitle = tvWelcomeSubtitle;
    this.tvWelcomeTitle = tvWelcomeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is returned detached and without layout params from a
   * container.
   */
  @NonNull
  public static FragmentOnBoardingV2RelationshipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, and addView does that separately, so bind always receives the
   * layout root rather than parent. attachToParent true requires a non-null parent, or addView
   * throws a NullPointerException.
   */
  @NonNull
  public static FragmentOnBoardingV2RelationshipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_on_boarding_v2_relationships, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, since the constructor call casts it after every lookup
   * has succeeded.
   */
  @NonNull
  public static FragmentOnBoardingV2RelationshipsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break exits with id naming the failed lookup and skips the return. If button_save and
    // tv_welcome_title are both absent, only button_save is reported.
    missingId: {
      id = R.id.button_save;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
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

      id = R.id.recyclerview_categories;
      RecyclerView recyclerviewCategories = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewCategories == null) {
        break missingId;
      }

      id = R.id.recyclerview_relationships;
      RecyclerView recyclerviewRelationships = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewRelationships == null) {
        break missingId;
      }

      id = R.id.tv_welcome_subtitle;
      TextView tvWelcomeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_welcome_title;
      TextView tvWelcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups are non-null.
      return new FragmentOnBoardingV2RelationshipsBinding((ConstraintLayout) rootView, buttonSave,
          guidelineEnd, guidelineStart, recyclerviewCategories, recyclerviewRelationships,
          tvWelcomeSubtitle, tvWelcomeTitle);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
