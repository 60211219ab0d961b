/*
 * Wraps view_pf_template, exposing its root ConstraintLayout and four required children: three
 * ImageViews and one TextView. bind resolves them in the order rotate, text, thumbnail,
 * thumbnail-selected and either returns a binding or throws naming the first id it cannot find.
 * Both inflate overloads just create the layout and pass it to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

@SuppressWarnings("all")
public final class ViewPfTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView pfTemplateRotate;

  @NonNull
  public final TextView pfTemplateText;

  @NonNull
  public final ImageView pfTemplateThumbnail;

  /**
   * Required alongside pfTemplateThumbnail; bind fails if either id is absent.
   */
  @NonNull
  public final ImageView pfTemplateThumbnailSelected;

  private ViewPfTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView pfTemplateRotate, @NonNull TextView pfTemplateText,
      @NonNull ImageView pfTemplateThumbnail, @NonNull ImageView pfTemplateThumbnailSelected) {
    this.rootView = rootView;
    this.pfTemplateRotate = pfTemplateRotate;
    this.pfTemplateText = pfTemplateText;
    this.pfTemplateThumbnail = pfTemplateThumbnail;
    this.pfTemplateThumbnailSelected = pfTemplateThumbnailSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPfTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's own layout_ attributes have no container to produce layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPfTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pf_template, parent, false);
    // Attaching is done here rather than by the inflater, which is always told false; a null
    // parent with a true flag fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPfTemplateBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Exits the block at the first null lookup and never tries later ids, so fixing one missing
    // view can reveal the next.
    missingId: {
      id = R.id.pf_template_rotate;
      ImageView pfTemplateRotate = ViewBindings.findChildViewById(rootView, id);
      if (pfTemplateRotate == null) {
        break missingId;
      }

      id = R.id.pf_template_text;
      TextView pfTemplateText = ViewBindings.findChildViewById(rootView, id);
      if (pfTemplateText == null) {
        break missingId;
      }

      id = R.id.pf_template_thumbnail;
      ImageView pfTemplateThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (pfTemplateThumbnail == null) {
        break missingId;
      }

      id = R.id.pf_template_thumbnail_selected;
      ImageView pfTemplateThumbnailSelected = ViewBindings.findChildViewById(rootView, id);
      if (pfTemplateThumbnailSelected == null) {
        break missingId;
      }

      return new ViewPfTemplateBinding((ConstraintLayout) rootView, pfTemplateRotate,
          pfTemplateText, pfTemplateThumbnail, pfTemplateThumbnailSelected);
    }
    // A missing pf_template_text, for example, produces a message ending in id/pf_template_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
