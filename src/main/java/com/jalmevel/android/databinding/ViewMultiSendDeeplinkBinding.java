/*
 * Binds the view_multi_send_deeplink layout, rooted at a ConstraintLayout, to references for two
 * Guidelines, three TextViews and the root itself. inflate builds the tree and passes it to bind.
 * bind checks five ids in order and either returns a complete instance or throws a
 * NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class ViewMultiSendDeeplinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView listTitle;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textTitle;

  /**
   * Holds the root, not a child: bind sets it from the cast root, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout viewMultiSend;

  private ViewMultiSendDeeplinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull TextView listTitle, @NonNull TextView textDescription, @NonNull TextView textTitle,
      @NonNull ConstraintLayout viewMultiSend) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.listTitle = listTitle;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
    this.viewMultiSend = viewMultiSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMultiSendDeeplinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMultiSendDeeplinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root for bind. Attachment to
    // parent, when requested, happens in the next step.
    View root = inflater.inflate(R.layout.view_multi_send_deeplink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMultiSendDeeplinkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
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

      id = R.id.list_title;
      TextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // No lookup and no null check here. A root that is not a ConstraintLayout fails this cast
      // with ClassCastException.
      ConstraintLayout viewMultiSend = (ConstraintLayout) rootView;

      return new ViewMultiSendDeeplinkBinding((ConstraintLayout) rootView, guidelineEnd,
          guidelineStart, listTitle, textDescription, textTitle, viewMultiSend);
    }
    // Only the first missing id is named. If list_title and text_title were both absent, the
    // message reports list_title, because the block stops at that break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
