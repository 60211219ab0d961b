/*
 * Binds the shipment timeline layout's views to typed fields: four steps (created, expected,
 * ordered and posted), each with an icon, an icon container and a text. inflate builds
 * R.layout.shipment_timeline_view and passes its root to bind. bind casts the root, looks up the
 * twelve step views by id in order, and calls the private constructor only when all of them are
 * found. A missing id stops the lookups and throws NullPointerException naming that id.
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

public final class ShipmentTimelineViewBinding implements ViewBinding {
  /**
   * The same object as orderSummaryScreenRoot. Both come from casting the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by id. bind stores the root itself here, so this field and getRoot() give one
   * object.
   */
  @NonNull
  public final ConstraintLayout orderSummaryScreenRoot;

  @NonNull
  public final ImageView timelineCreatedIcon;

  /**
   * Typed as plain View, so only View members are available without a cast. The same holds for the
   * other three icon containers.
   */
  @NonNull
  public final View timelineCreatedIconContainer;

  @NonNull
  public final TextView timelineCreatedText;

  @NonNull
  public final ImageView timelineExpectedIcon;

  @NonNull
  public final View timelineExpectedIconContainer;

  @NonNull
  public final TextView timelineExpectedText;

  @NonNull
  public final ImageView timelineOrderedIcon;

  @NonNull
  public final View timelineOrderedIconContainer;

  @NonNull
  public final TextView timelineOrderedText;

  @NonNull
  public final ImageView timelinePostedIcon;

  @NonNull
  public final View timelinePostedIconContainer;

  @NonNull
  public final TextView timelinePostedText;

  /**
   * Private, so instances come only from bind after all twelve lookups have succeeded.
   */
  private ShipmentTimelineViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout orderSummaryScreenRoot, @NonNull ImageView timelineCreatedIcon,
      @NonNull View timelineCreatedIconContainer, @NonNull TextView timelineCreatedText,
      @NonNull ImageView timelineExpectedIcon, @NonNull View timelineExpectedIconContainer,
      @NonNull TextView timelineExpectedText, @NonNull ImageView timelineOrderedIcon,
      @NonNull View timelineOrderedIconContainer, @NonNull TextView timelineOrderedText,
      @NonNull ImageView timelinePostedIcon, @NonNull View timelinePostedIconContainer,
      @NonNull TextView timelinePostedText) {
    this.rootView = rootView;
    this.orderSummaryScreenRoot = orderSummaryScreenRoot;
    this.timelineCreatedIcon = timelineCreatedIcon;
    this.timelineCreatedIconContainer = timelineCreatedIconContainer;
    this.timelineCreatedText = timelineCreatedText;
    this.timelineExpectedIcon = timelineExpectedIcon;
    this.timelineExpectedIconContainer = timelineExpectedIconContainer;
    this.timelineExpectedText = timelineExpectedText;
    this.timelineOrderedIcon = timelineOrderedIcon;
    this.timelineOrderedIconContainer = timelineOrderedIconContainer;
    this.timelineOrderedText = timelineOrderedText;
    this.timelinePostedIcon = timelinePostedIcon;
    this.timelinePostedIconContainer = timelinePostedIconContainer;
    this.timelinePostedText = timelinePostedText;
  }

  /**
   * Returns the root typed as ConstraintLayout rather than View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static ShipmentTimelineViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent throws NullPointerException at parent.addView.
   */
  @NonNull
  public static ShipmentTimelineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout's own root, which bind
    // needs. When attaching is asked for, it is done by hand.
    View root = inflater.inflate(R.layout.shipment_timeline_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view tree with a ConstraintLayout root and these ids can be bound. Lookups are tried in
   * the written order, so the first absent id is the one reported.
   */
  @NonNull
  public static ShipmentTimelineViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the thrown exception.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type throws ClassCastException
      // here before any id is checked.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      // findChildViewById searches below rootView. A null result leaves id on the id just tried
      // and jumps to the throw.
      id = R.id.timeline_created_icon;
      ImageView timelineCreatedIcon = ViewBindings.findChildViewById(rootView, id);
      if (timelineCreatedIcon == null) {
        break missingId;
      }

      id = R.id.timeline_created_icon_container;
      View timelineCreatedIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (timelineCreatedIconContainer == null) {
        break missingId;
      }

      id = R.id.timeline_created_text;
      TextView timelineCreatedText = ViewBindings.findChildViewById(rootView, id);
      if (timelineCreatedText == null) {
        break missingId;
      }

      id = R.id.timeline_expected_icon;
      ImageView timelineExpectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (timelineExpectedIcon == null) {
        break missingId;
      }

      id = R.id.timeline_expected_icon_container;
      View timelineExpectedIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (timelineExpectedIconContainer == null) {
        break missingId;
      }

      id = R.id.timeline_expected_text;
      TextView timelineExpectedText = ViewBindings.findChildViewById(rootView, id);
      if (timelineExpectedText == null) {
        break missingId;
      }

      id = R.id.timeline_ordered_icon;
      ImageView timelineOrderedIcon = ViewBindings.findChildViewById(rootView, id);
      if (timelineOrderedIcon == null) {
        break missingId;
      }

      id = R.id.timeline_ordered_icon_container;
      View timelineOrderedIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (timelineOrderedIconContainer == null) {
        break missingId;
      }

      id = R.id.timeline_ordered_text;
      TextView timelineOrderedText = ViewBindings.findChildViewById(rootView, id);
      if (timelineOrderedText == null) {
        break missingId;
      }

      id = R.id.timeline_posted_icon;
      ImageView timelinePostedIcon = ViewBindings.findChildViewById(rootView, id);
      if (timelinePostedIcon == null) {
        break missingId;
      }

      id = R.id.timeline_posted_icon_container;
      View timelinePostedIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (timelinePostedIconContainer == null) {
        break missingId;
      }

      id = R.id.timeline_posted_text;
      TextView timelinePostedText = ViewBindings.findChildViewById(rootView, id);
      if (timelinePostedText == null) {
        break missingId;
      }

      // rootView is cast a second time for the rootView field, giving the same object as
      // rootView2.
      return new ShipmentTimelineViewBinding((ConstraintLayout) rootView, rootView2,
          timelineCreatedIcon, timelineCreatedIconContainer, timelineCreatedText,
          timelineExpectedIcon, timelineExpectedIconContainer, timelineExpectedText,
          timelineOrderedIcon, timelineOrderedIconContainer, timelineOrderedText,
          timelinePostedIcon, timelinePostedIconContainer, timelinePostedText);
    }
    // Example: if every view but timeline_posted_text exists, the first eleven lookups pass and
    // the message names the resource of R.id.timeline_posted_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
