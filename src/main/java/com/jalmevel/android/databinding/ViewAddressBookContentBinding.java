/*
 * Binds the address book content layout: two card views, each with its own inner ConstraintLayout,
 * icon, arrow, LinearLayout and title and subtitle text, plus six guidelines and a separate icon
 * with title and subtitle. The inflate overloads turn the layout resource into a view tree and
 * pass it to bind, which also accepts a tree inflated elsewhere. bind resolves twenty-three child
 * views one after another, stops at the first absent id and throws with that id's name. Only when
 * all are found does it cast the root to ConstraintLayout and call the private constructor. Every
 * field is final and points into that one tree.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

public final class ViewAddressBookContentBinding implements ViewBinding {
  /**
   * Holds the view bind was given, after the ConstraintLayout cast; every other field is a view
   * found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardviewAddressBookManually;

  @NonNull
  public final ConstraintLayout cardviewAddressBookManuallyContent;

  /**
   * The second card has the same two-level shape as the first: the card view and its
   * ConstraintLayout content are bound separately, each by its own id.
   */
  @NonNull
  public final MaterialCardView cardviewAddressBookSts;

  @NonNull
  public final ConstraintLayout cardviewAddressBookStsContent;

  /**
   * The six guidelines are bound and required the same way as visible views, so dropping any of
   * their ids from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineButtonsEnd;

  @NonNull
  public final Guideline guidelineButtonsStart;

  @NonNull
  public final Guideline guidelineSubtitleEnd;

  @NonNull
  public final Guideline guidelineSubtitleStart;

  @NonNull
  public final Guideline guidelineTitleEnd;

  @NonNull
  public final Guideline guidelineTitleStart;

  /**
   * Five image views follow, each required. In bind the two card icons are checked first, then the
   * separate icon, then the two arrows.
   */
  @NonNull
  public final ImageView imageviewAddressBookManuallyIcon;

  @NonNull
  public final ImageView imageviewAddressBookStsIcon;

  @NonNull
  public final ImageView imageviewEmptyAddressBookIcon;

  @NonNull
  public final ImageView imageviewRightArrowManually;

  @NonNull
  public final ImageView imageviewRightArrowSts;

  /**
   * These LinearLayouts are looked up by id like the rest. bind does not check whether they sit
   * inside the cards, only that they exist somewhere under the root.
   */
  @NonNull
  public final LinearLayout linearLayoutAddressBookManually;

  @NonNull
  public final LinearLayout linearLayoutAddressBookSts;

  /**
   * The six text views are the last lookups in bind, so one of them is reported missing only when
   * every view before it was found.
   */
  @NonNull
  public final TextView textviewAddressBookManuallySubtitle;

  @NonNull
  public final TextView textviewAddressBookManuallyTitle;

  @NonNull
  public final TextView textviewAddressBookStsSubtitle;

  @NonNull
  public final TextView textviewAddressBookStsTitle;

  @NonNull
  public final TextView textviewEmptyAddressBookSubtitle;

  @NonNull
  public final TextView textviewEmptyAddressBookTitle;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees every argument
   * is non-null. The constructor itself only stores references.
   */
  private ViewAddressBookContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardviewAddressBookManually,
      @NonNull ConstraintLayout cardviewAddressBookManuallyContent,
      @NonNull MaterialCardView cardviewAddressBookSts,
      @NonNull ConstraintLayout cardviewAddressBookStsContent,
      @NonNull Guideline guidelineButtonsEnd, @NonNull Guideline guidelineButtonsStart,
      @NonNull Guideline guidelineSubtitleEnd, @NonNull Guideline guidelineSubtitleStart,
      @NonNull Guideline guidelineTitleEnd, @NonNull Guideline guidelineTitleStart,
      @NonNull ImageView imageviewAddressBookManuallyIcon,
      @NonNull ImageView imageviewAddressBookStsIcon,
      @NonNull ImageView imageviewEmptyAddressBookIcon,
      @NonNull ImageView imageviewRightArrowManually, @NonNull ImageView imageviewRightArrowSts,
      @NonNull LinearLayout linearLayoutAddressBookManually,
      @NonNull LinearLayout linearLayoutAddressBookSts,
      @NonNull TextView textviewAddressBookManuallySubtitle,
      @NonNull TextView textviewAddressBookManuallyTitle,
      @NonNull TextView textviewAddressBookStsSubtitle,
      @NonNull TextView textviewAddressBookStsTitle,
      @NonNull TextView textviewEmptyAddressBookSubtitle,
      @NonNull TextView textviewEmptyAddressBookTitle) {
    this.rootView = rootView;
    this.cardviewAddressBookManually = cardviewAddressBookManually;
    this.cardviewAddressBookManuallyContent = cardviewAddressBookManuallyContent;
    this.cardviewAddressBookSts = cardviewAddressBookSts;
    this.cardviewAddressBookStsContent = cardviewAddressBookStsContent;
    this.guidelineButtonsEnd = guidelineButtonsEnd;
    this.guidelineButtonsStart = guidelineButtonsStart;
    this.guidelineSubtitleEnd = guidelineSubtitleEnd;
    this.guidelineSubtitleStart = guidelineSubtitleStart;
    this.guidelineTitleEnd = guidelineTitleEnd;
    this.guidelineTitleStart = guidelineTitleStart;
    this.imageviewAddressBookManuallyIcon = imageviewAddressBookManuallyIcon;
    this.imageviewAddressBookStsIcon = imageviewAddressBookStsIcon;
    this.imageviewEmptyAddressBookIcon = imageviewEmptyAddressBookIcon;
    this.imageviewRightArrowManually = imageviewRightArrowManually;
    this.imageviewRightArrowSts = imageviewRightArrowSts;
    this.linearLayoutAddressBookManually = linearLayoutAddressBookManually;
    this.linearLayoutAddressBookSts = linearLayoutAddressBookSts;
    this.textviewAddressBookManuallySubtitle = textviewAddressBookManuallySubtitle;
    this.textviewAddressBookManuallyTitle = textviewAddressBookManuallyTitle;
    this.textviewAddressBookStsSubtitle = textviewAddressBookStsSubtitle;
    this.textviewAddressBookStsTitle = textviewAddressBookStsTitle;
    this.textviewEmptyAddressBookSubtitle = textviewEmptyAddressBookSubtitle;
    this.textviewEmptyAddressBookTitle = textviewEmptyAddressBookTitle;
  }

  /**
   * Returns the root typed as ConstraintLayout, narrower than the View the interface declares, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddressBookContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so nothing is attached and the caller must add
    // getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddressBookContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then attaches by hand, so the value given to bind is the
    // layout's own root rather than the parent. With attachToParent true the parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_address_book_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddressBookContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup below assigns id before searching, so when a break happens id already names the
    // missing view. With all twenty-three present, the return inside the block exits before the
    // throw is reached.
    missingId: {
      id = R.id.cardview_address_book_manually;
      // findChildViewById is generic, so the result is cast to MaterialCardView at this
      // assignment. A view with this id of another class throws ClassCastException here rather
      // than the missing-view error.
      MaterialCardView cardviewAddressBookManually = ViewBindings.findChildViewById(rootView, id);
      if (cardviewAddressBookManually == null) {
        break missingId;
      }

      id = R.id.cardview_address_book_manually_content;
      // This inner layout is searched for from rootView, not from the card above, so bind accepts
      // it at any depth under the root.
      ConstraintLayout cardviewAddressBookManuallyContent = ViewBindings.findChildViewById(rootView, id);
      if (cardviewAddressBookManuallyContent == null) {
        break missingId;
      }

      id = R.id.cardview_address_book_sts;
      MaterialCardView cardviewAddressBookSts = ViewBindings.findChildViewById(rootView, id);
      if (cardviewAddressBookSts == null) {
        break missingId;
      }

      id = R.id.cardview_address_book_sts_content;
      ConstraintLayout cardviewAddressBookStsContent = ViewBindings.findChildViewById(rootView, id);
      if (cardviewAddressBookStsContent == null) {
        break missingId;
      }

      // Example of the stop rule: with guideline_buttons_end absent, the four card lookups succeed
      // and this one breaks. The message names guideline_buttons_end, and no later ids are
      // checked.
      id = R.id.guideline_buttons_end;
      Guideline guidelineButtonsEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineButtonsEnd == null) {
        break missingId;
      }

      id = R.id.guideline_buttons_start;
      Guideline guidelineButtonsStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineButtonsStart == null) {
        break missingId;
      }

      id = R.id.guideline_subtitle_end;
      Guideline guidelineSubtitleEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSubtitleEnd == null) {
        break missingId;
      }

      id = R.id.guideline_subtitle_start;
      Guideline guidelineSubtitleStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSubtitleStart == null) {
        break missingId;
      }

      id = R.id.guideline_title_end;
      Guideline guidelineTitleEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTitleEnd == null) {
        break missingId;
      }

      id = R.id.guideline_title_start;
      Guideline guidelineTitleStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTitleStart == null) {
        break missingId;
      }

      id = R.id.imageview_address_book_manually_icon;
      ImageView imageviewAddressBookManuallyIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAddressBookManuallyIcon == null) {
        break missingId;
      }

      id = R.id.imageview_address_book_sts_icon;
      ImageView imageviewAddressBookStsIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewAddressBookStsIcon == null) {
        break missingId;
      }

      id = R.id.imageview_empty_address_book_icon;
      ImageView imageviewEmptyAddressBookIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewEmptyAddressBookIcon == null) {
        break missingId;
      }

      id = R.id.imageview_right_arrow_manually;
      ImageView imageviewRightArrowManually = ViewBindings.findChildViewById(rootView, id);
      if (imageviewRightArrowManually == null) {
        break missingId;
      }

      id = R.id.imageview_right_arrow_sts;
      ImageView imageviewRightArrowSts = ViewBindings.findChildViewById(rootView, id);
      if (imageviewRightArrowSts == null) {
        break missingId;
      }

      // The LinearLayouts are searched the same way. If two views under the root share an id, the
      // one met first in the search is bound.
      id = R.id.linear_layout_address_book_manually;
      LinearLayout linearLayoutAddressBookManually = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAddressBookManually == null) {
        break missingId;
      }

      id = R.id.linear_layout_address_book_sts;
      LinearLayout linearLayoutAddressBookSts = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAddressBookSts == null) {
        break missingId;
      }

      id = R.id.textview_address_book_manually_subtitle;
      TextView textviewAddressBookManuallySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewAddressBookManuallySubtitle == null) {
        break missingId;
      }

      id = R.id.textview_address_book_manually_title;
      TextView textviewAddressBookManuallyTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewAddressBookManuallyTitle == null) {
        break missingId;
      }

      id = R.id.textview_address_book_sts_subtitle;
      TextView textviewAddressBookStsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewAddressBookStsSubtitle == null) {
        break missingId;
      }

      id = R.id.textview_address_book_sts_title;
      TextView textviewAddressBookStsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewAddressBookStsTitle == null) {
        break missingId;
      }

      id = R.id.textview_empty_address_book_subtitle;
      TextView textviewEmptyAddressBookSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewEmptyAddressBookSubtitle == null) {
        break missingId;
      }

      // Last lookup; passing it means every required view exists and the constructor call below is
      // reached.
      id = R.id.textview_empty_address_book_title;
      TextView textviewEmptyAddressBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewEmptyAddressBookTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list, which follows the field
      // order. The cast throws if the root is not a ConstraintLayout.
      return new ViewAddressBookContentBinding((ConstraintLayout) rootView,
          cardviewAddressBookManually, cardviewAddressBookManuallyContent, cardviewAddressBookSts,
          cardviewAddressBookStsContent, guidelineButtonsEnd, guidelineButtonsStart,
          guidelineSubtitleEnd, guidelineSubtitleStart, guidelineTitleEnd, guidelineTitleStart,
          imageviewAddressBookManuallyIcon, imageviewAddressBookStsIcon,
          imageviewEmptyAddressBookIcon, imageviewRightArrowManually, imageviewRightArrowSts,
          linearLayoutAddressBookManually, linearLayoutAddressBookSts,
          textviewAddressBookManuallySubtitle, textviewAddressBookManuallyTitle,
          textviewAddressBookStsSubtitle, textviewAddressBookStsTitle,
          textviewEmptyAddressBookSubtitle, textviewEmptyAddressBookTitle);
    }
    // getResourceName yields the full package:type/entry form, so the message identifies the id
    // without the numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
