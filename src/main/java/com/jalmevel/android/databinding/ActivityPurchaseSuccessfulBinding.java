/*
 * Holds typed references to the views of the activity_purchase_successful layout. Its root is kept
 * as a plain View rather than a specific layout class, so bind never casts it. inflate creates the
 * tree and passes its root to bind. bind finds an image, two texts and a done view by id in order
 * and throws a NullPointerException naming the first id it cannot find. relativeLayout3 is not
 * looked up: it is the root itself, stored a second time.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class ActivityPurchaseSuccessfulBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView activityPurchaseSuccessfulIv;

  @NonNull
  public final TextView activityPurchaseSuccessfulTv1;

  @NonNull
  public final TextView activityPurchaseSuccessfulTv2;

  /**
   * Typed as View, so whatever widget the layout declares under this id is accepted without a
   * cast.
   */
  @NonNull
  public final View activityPurchaseSuccessfulTvDone;

  /**
   * Always the same object as rootView and getRoot(), because bind passes the root for both.
   */
  @NonNull
  public final View relativeLayout3;

  private ActivityPurchaseSuccessfulBinding(@NonNull View rootView,
      @NonNull ImageView activityPurchaseSuccessfulIv,
      @NonNull TextView activityPurchaseSuccessfulTv1,
      @NonNull TextView activityPurchaseSuccessfulTv2,
      @NonNull View activityPurchaseSuccessfulTvDone, @NonNull View relativeLayout3) {
    this.rootView = rootView;
    this.activityPurchaseSuccessfulIv = activityPurchaseSuccessfulIv;
    this.activityPurchaseSuccessfulTv1 = activityPurchaseSuccessfulTv1;
    this.activityPurchaseSuccessfulTv2 = activityPurchaseSuccessfulTv2;
    this.activityPurchaseSuccessfulTvDone = activityPurchaseSuccessfulTvDone;
    this.relativeLayout3 = relativeLayout3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, and parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_purchase_successful, parent, false);
    // A true attachToParent needs a non-null parent; the one-argument inflate passes null with
    // false, so it skips this.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseSuccessfulBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.activity_purchase_successful_iv;
      ImageView activityPurchaseSuccessfulIv = ViewBindings.findChildViewById(rootView, id);
      if (activityPurchaseSuccessfulIv == null) {
        break missingId;
      }

      id = R.id.activity_purchase_successful_tv_1;
      TextView activityPurchaseSuccessfulTv1 = ViewBindings.findChildViewById(rootView, id);
      if (activityPurchaseSuccessfulTv1 == null) {
        break missingId;
      }

      id = R.id.activity_purchase_successful_tv_2;
      TextView activityPurchaseSuccessfulTv2 = ViewBindings.findChildViewById(rootView, id);
      if (activityPurchaseSuccessfulTv2 == null) {
        break missingId;
      }

      id = R.id.activity_purchase_successful_tv_done;
      // Because the target type is View, this lookup can fail only when the view is absent, never
      // with a ClassCastException as the typed lookups above can.
      View activityPurchaseSuccessfulTvDone = ViewBindings.findChildViewById(rootView, id);
      if (activityPurchaseSuccessfulTvDone == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as relativeLayout3.
      return new ActivityPurchaseSuccessfulBinding(rootView, activityPurchaseSuccessfulIv,
          activityPurchaseSuccessfulTv1, activityPurchaseSuccessfulTv2,
          activityPurchaseSuccessfulTvDone, rootView);
    }
    // id holds the value set just before the failed lookup; for example, with
    // activity_purchase_successful_tv_2 missing, the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
