/*
 * Binds the two guidelines, the collage image and the subtitle text of the
 * view_family_plan_collage layout to typed fields. inflate inflates the layout and calls bind.
 * bind finds each child by ID and returns an instance only if all four exist; otherwise it throws
 * a NullPointerException naming the missing ID.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class ViewFamilyPlanCollageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView imageviewFamilyCollage;

  @NonNull
  public final TextView textviewCollageSubtitle;

  private ViewFamilyPlanCollageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ImageView imageviewFamilyCollage, @NonNull TextView textviewCollageSubtitle) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imageviewFamilyCollage = imageviewFamilyCollage;
    this.textviewCollageSubtitle = textviewCollageSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFamilyPlanCollageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root keeps no parent LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFamilyPlanCollageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and attaches through addView only when asked; attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_family_plan_collage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFamilyPlanCollageBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, after a break, it identifies the view that came
    // back null.
    missingId: {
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

      id = R.id.imageview_family_collage;
      ImageView imageviewFamilyCollage = ViewBindings.findChildViewById(rootView, id);
      if (imageviewFamilyCollage == null) {
        break missingId;
      }

      id = R.id.textview_collage_subtitle;
      TextView textviewCollageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewCollageSubtitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException at this
      // cast.
      return new ViewFamilyPlanCollageBinding((ConstraintLayout) rootView, guidelineEnd,
          guidelineStart, imageviewFamilyCollage, textviewCollageSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, for example a name ending in
    // id/guideline_start when only that guideline is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
