/*
 * Binds the views of the postage_confirmation_date_screen layout to final, typed fields so callers
 * use them directly. An instance is built either through inflate, which inflates the layout and
 * passes its root on, or through bind on a view that is already inflated. bind checks every id in
 * declaration order and throws a NullPointerException naming the first missing one, so a returned
 * binding always has all sixteen views. The layout holds both a single-recipient group of views
 * and a multiple-recipient list inside a scroll container, and each is reachable through its own
 * field.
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
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

public final class PostageConfirmationDateScreenBinding implements ViewBinding {
  /**
   * Private and only reachable through getRoot, typed as the layout's ConstraintLayout top
   * element.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView arriveDate;

  @NonNull
  public final ImageView arriveDateIcon;

  @NonNull
  public final TextView arriveDateInfo;

  @NonNull
  public final LinearLayout arriveDateView;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final ImageView infoImage2;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final MaterialButton okButton;

  @NonNull
  public final TextView postDate;

  @NonNull
  public final TextView postDateInfo;

  @NonNull
  public final LinearLayout postDateView;

  /**
   * A RecyclerView shows nothing until an adapter and layout manager are set on it; this binding
   * only hands out the reference.
   */
  @NonNull
  public final RecyclerView postageConfirmationMultipleRecipientList;

  @NonNull
  public final NestedScrollView postageConfirmationMultipleRecipientListContainer;

  /**
   * A ConstraintLayout Group is a helper that applies its visibility and elevation to the views it
   * references, so changing this field's visibility changes all of those views together.
   */
  @NonNull
  public final Group postageConfirmationSingleRecipientGroup;

  @NonNull
  public final TextView postageInfoTitle;

  @NonNull
  public final MaterialButton setPostageDateButton;

  /**
   * Private, so instances come only from bind after every lookup has returned a non-null view.
   */
  private PostageConfirmationDateScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView arriveDate, @NonNull ImageView arriveDateIcon,
      @NonNull TextView arriveDateInfo, @NonNull LinearLayout arriveDateView,
      @NonNull ImageView infoImage, @NonNull ImageView infoImage2, @NonNull TextView infoTitle,
      @NonNull MaterialButton okButton, @NonNull TextView postDate, @NonNull TextView postDateInfo,
      @NonNull LinearLayout postDateView,
      @NonNull RecyclerView postageConfirmationMultipleRecipientList,
      @NonNull NestedScrollView postageConfirmationMultipleRecipientListContainer,
      @NonNull Group postageConfirmationSingleRecipientGroup, @NonNull TextView postageInfoTitle,
      @NonNull MaterialButton setPostageDateButton) {
    this.rootView = rootView;
    this.arriveDate = arriveDate;
    this.arriveDateIcon = arriveDateIcon;
    this.arriveDateInfo = arriveDateInfo;
    this.arriveDateView = arriveDateView;
    this.infoImage = infoImage;
    this.infoImage2 = infoImage2;
    this.infoTitle = infoTitle;
    this.okButton = okButton;
    this.postDate = postDate;
    this.postDateInfo = postDateInfo;
    this.postDateView = postDateView;
    this.postageConfirmationMultipleRecipientList = postageConfirmationMultipleRecipientList;
    this.postageConfirmationMultipleRecipientListContainer = postageConfirmationMultipleRecipientListContainer;
    this.postageConfirmationSingleRecipientGroup = postageConfirmationSingleRecipientGroup;
    this.postageInfoTitle = postageInfoTitle;
    this.setPostageDateButton = setPostageDateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind; it is the one to attach or show so the referenced children
    // appear.
    return rootView;
  }

  @NonNull
  public static PostageConfirmationDateScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root carries no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostageConfirmationDateScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because true would make inflate return
    // the parent and bind would then search the parent instead of the layout root.
    View root = inflater.inflate(R.layout.postage_confirmation_date_screen, parent, false);
    // Passing true with a null parent fails here, since addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostageConfirmationDateScreenBinding bind(@NonNull View rootView) {
    // Holds the most recent id looked up, so after a break it identifies exactly which view was
    // missing.
    int id;
    // Any failed lookup jumps past the return to the throw below; only a run with all sixteen
    // lookups succeeding returns from inside the block.
    missingId: {
      id = R.id.arriveDate;
      TextView arriveDate = rootView.findViewById(id);
      if (arriveDate == null) {
        break missingId;
      }

      id = R.id.arriveDateIcon;
      ImageView arriveDateIcon = rootView.findViewById(id);
      if (arriveDateIcon == null) {
        break missingId;
      }

      id = R.id.arriveDateInfo;
      TextView arriveDateInfo = rootView.findViewById(id);
      if (arriveDateInfo == null) {
        break missingId;
      }

      id = R.id.arriveDateView;
      LinearLayout arriveDateView = rootView.findViewById(id);
      if (arriveDateView == null) {
        break missingId;
      }

      id = R.id.infoImage;
      ImageView infoImage = rootView.findViewById(id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.infoImage2;
      ImageView infoImage2 = rootView.findViewById(id);
      if (infoImage2 == null) {
        break missingId;
      }

      id = R.id.infoTitle;
      TextView infoTitle = rootView.findViewById(id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.okButton;
      MaterialButton okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.postDate;
      TextView postDate = rootView.findViewById(id);
      if (postDate == null) {
        break missingId;
      }

      id = R.id.postDateInfo;
      TextView postDateInfo = rootView.findViewById(id);
      if (postDateInfo == null) {
        break missingId;
      }

      id = R.id.postDateView;
      LinearLayout postDateView = rootView.findViewById(id);
      if (postDateView == null) {
        break missingId;
      }

      id = R.id.postageConfirmationMultipleRecipientList;
      RecyclerView postageConfirmationMultipleRecipientList = rootView.findViewById(id);
      if (postageConfirmationMultipleRecipientList == null) {
        break missingId;
      }

      id = R.id.postageConfirmationMultipleRecipientListContainer;
      // Each assignment casts the findViewById result to the declared type, so a view with the
      // right id but another class fails with a ClassCastException rather than a null.
      NestedScrollView postageConfirmationMultipleRecipientListContainer = rootView.findViewById(id);
      if (postageConfirmationMultipleRecipientListContainer == null) {
        break missingId;
      }

      id = R.id.postageConfirmationSingleRecipientGroup;
      Group postageConfirmationSingleRecipientGroup = rootView.findViewById(id);
      if (postageConfirmationSingleRecipientGroup == null) {
        break missingId;
      }

      id = R.id.postageInfoTitle;
      TextView postageInfoTitle = rootView.findViewById(id);
      if (postageInfoTitle == null) {
        break missingId;
      }

      id = R.id.setPostageDateButton;
      MaterialButton setPostageDateButton = rootView.findViewById(id);
      if (setPostageDateButton == null) {
        break missingId;
      }

      // The cast requires the top-level layout element to be a ConstraintLayout, and it runs only
      // after all lookups succeed.
      return new PostageConfirmationDateScreenBinding((ConstraintLayout) rootView, arriveDate,
          arriveDateIcon, arriveDateInfo, arriveDateView, infoImage, infoImage2, infoTitle,
          okButton, postDate, postDateInfo, postDateView,
          postageConfirmationMultipleRecipientList,
          postageConfirmationMultipleRecipientListContainer,
          postageConfirmationSingleRecipientGroup, postageInfoTitle, setPostageDateButton);
    }
    // Converts the int id into its full resource name for the message; a missing okButton, for
    // example, gives a name ending in id/okButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
