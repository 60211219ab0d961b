/*
 * Gives typed access to the fragment_account_bottom_dialog layout, rooted in a NestedScrollView.
 * The layout holds a header with an avatar, title and subtitle, a RecyclerView of actions, a
 * sign-out text and two Guidelines. Both inflate overloads route through bind, which finds all
 * eight children by id in a fixed order. bind passes them to the private constructor only when
 * none is missing. The first absent id ends the search and is reported by resource name in a
 * NullPointerException. The root is kept separately and returned by getRoot.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalmevel.android.R;

public final class FragmentAccountBottomDialogBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, typed as NestedScrollView so scroll calls need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout accountHeaderView;

  /**
   * The two Guidelines are bound and required like the visible views, so removing either from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView imageviewAccountHeaderAvatar;

  /**
   * The field name keeps the spelling of its layout id, rcyclerview_account_actions. Renaming one
   * without the other would break the lookup.
   */
  @NonNull
  public final RecyclerView rcyclerviewAccountActions;

  @NonNull
  public final TextView textviewAccountHeaderSubtitle;

  @NonNull
  public final TextView textviewAccountHeaderTitle;

  @NonNull
  public final TextView textviewAccountSignOut;

  private FragmentAccountBottomDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout accountHeaderView, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ImageView imageviewAccountHeaderAvatar,
      @NonNull RecyclerView rcyclerviewAccountActions,
      @NonNull TextView textviewAccountHeaderSubtitle,
      @NonNull TextView textviewAccountHeaderTitle, @NonNull TextView textviewAccountSignOut) {
    this.rootView = rootView;
    this.accountHeaderView = accountHeaderView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.imageviewAccountHeaderAvatar = imageviewAccountHeaderAvatar;
    this.rcyclerviewAccountActions = rcyclerviewAccountActions;
    this.textviewAccountHeaderSubtitle = textviewAccountHeaderSubtitle;
    this.textviewAccountHeaderTitle = textviewAccountHeaderTitle;
    this.textviewAccountSignOut = textviewAccountSignOut;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not applied until the view is placed in
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only contributes layout params. The addView below then
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_account_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBottomDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the eight lookups sets id and then breaks on null, so id names the first missing
    // view. For example, if the header view and both guidelines resolve but the avatar does not,
    // id is R.id.imageview_account_header_avatar. In that case the RecyclerView and the three text
    // views are never searched.
    missingId: {
      id = R.id.account_header_view;
      LinearLayout accountHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (accountHeaderView == null) {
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

      id = R.id.imageview_account_header_avatar;
      ImageView imageviewAccountHeaderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAccountHeaderAvatar == null) {
        break missingId;
      }

      id = R.id.rcyclerview_account_actions;
      RecyclerView rcyclerviewAccountActions = ViewBindings.findChildViewById(rootView, id);
      if (rcyclerviewAccountActions == null) {
        break missingId;
      }

      id = R.id.textview_account_header_subtitle;
      TextView textviewAccountHeaderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewAccountHeaderSubtitle == null) {
        break missingId;
      }

      id = R.id.textview_account_header_title;
      TextView textviewAccountHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewAccountHeaderTitle == null) {
        break missingId;
      }

      id = R.id.textview_account_sign_out;
      TextView textviewAccountSignOut = ViewBindings.findChildViewById(rootView, id);
      if (textviewAccountSignOut == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The NestedScrollView cast fails with
      // ClassCastException if the root has another type.
      return new FragmentAccountBottomDialogBinding((NestedScrollView) rootView, accountHeaderView,
          guidelineEnd, guidelineStart, imageviewAccountHeaderAvatar, rcyclerviewAccountActions,
          textviewAccountHeaderSubtitle, textviewAccountHeaderTitle, textviewAccountSignOut);
    }
    // getResourceName converts the numeric id into a readable resource name for the message. An id
    // unknown to these resources would make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
