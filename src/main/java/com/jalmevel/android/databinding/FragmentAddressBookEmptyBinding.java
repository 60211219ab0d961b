/*
 * Wraps the views of the layout fragment_address_book_empty in a ViewBinding, so callers read each
 * view from a final field instead of calling findViewById. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up 26 child views by ID in a fixed order and stops at
 * the first one that is absent, throwing a NullPointerException that names it. When all are found,
 * bind passes them with the root to the private constructor. The resulting object never changes:
 * every field is set once, and getRoot returns the same ConstraintLayout each time.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;

/**
 * One final reference per looked-up view. Instances come only from bind, because the constructor
 * is private, so no field is ever null.
 */
public final class FragmentAddressBookEmptyBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and reached through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar addressBookEmptyToolbar;

  @NonNull
  public final TextView addressBookFormToolbarTitle;

  /**
   * The card fields come in parallel sets for manually and Sts: card, card content, icon, right
   * arrow, linear layout, title and subtitle. bind requires every member of both sets.
   */
  @NonNull
  public final MaterialCardView cardviewAddressBookManually;

  @NonNull
  public final ConstraintLayout cardviewAddressBookManuallyContent;

  @NonNull
  public final MaterialCardView cardviewAddressBookSts;

  @NonNull
  public final ConstraintLayout cardviewAddressBookStsContent;

  /**
   * Six Guideline fields. A Guideline only positions ConstraintLayout constraints and draws
   * nothing, yet bind still requires each one to exist.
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

  @NonNull
  public final LinearLayout linearLayoutAddressBookManually;

  @NonNull
  public final LinearLayout linearLayoutAddressBookSts;

  /**
   * View from the Lottie library. bind only finds it; starting, stopping or choosing an animation
   * is left to whoever holds the binding.
   */
  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final TextView textviewAddressBookManuallySubtitle;

  @NonNull
  public final TextView textviewAddressBookManuallyTitle;

  @NonNull
  public final TextView textviewAddressBookStsSubtitle;

  @NonNull
  public final TextView textviewAddressBookStsTitle;

  /**
   * bind fetches all six TextViews but sets no text on any of them; their content comes from the
   * layout or from the caller.
   */
  @NonNull
  public final TextView textviewEmptyAddressBookSubtitle;

  @NonNull
  public final TextView textviewEmptyAddressBookTitle;

  /**
   * Private, so a binding can only be obtained through bind, which has already null-checked every
   * argument. The parameter order must match the call in bind: many parameters share a type, so a
   * swap would still compile and silently put views in the wrong fields.
   */
  private FragmentAddressBookEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar addressBookEmptyToolbar, @NonNull TextView addressBookFormToolbarTitle,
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
      @NonNull LinearLayout linearLayoutAddressBookSts, @NonNull LottieAnimationView lottieAnimation,
      @NonNull TextView textviewAddressBookManuallySubtitle,
      @NonNull TextView textviewAddressBookManuallyTitle,
      @NonNull TextView textviewAddressBookStsSubtitle, @NonNull TextView textviewAddressBookStsTitle,
      @NonNull TextView textviewEmptyAddressBookSubtitle,
      @NonNull TextView textviewEmptyAddressBookTitle) {
    this.rootView = rootView;
    this.addressBookEmptyToolbar = addressBookEmptyToolbar;
    this.addressBookFormToolbarTitle = addressBookFormToolbarTitle;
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
    this.lottieAnimation = lottieAnimation;
    this.textviewAddressBookManuallySubtitle = textviewAddressBookManuallySubtitle;
    this.textviewAddressBookManuallyTitle = textviewAddressBookManuallyTitle;
    this.textviewAddressBookStsSubtitle = textviewAddressBookStsSubtitle;
    this.textviewAddressBookStsTitle = textviewAddressBookStsTitle;
    this.textviewEmptyAddressBookSubtitle = textviewEmptyAddressBookSubtitle;
    this.textviewEmptyAddressBookTitle = textviewEmptyAddressBookTitle;
  }

  /**
   * Returns the same root on every call. The cast in bind guarantees it is a ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no LayoutParams from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentAddressBookEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because parent.addView is called when it
   * is true.
   */
  @NonNull
  public static FragmentAddressBookEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent is still passed so the root's layout attributes
    // are turned into LayoutParams. Attaching is done separately, because LayoutInflater.inflate
    // returns the parent rather than the inflated root when it attaches, and bind needs the
    // inflated root.
    View root = inflater.inflate(R.layout.fragment_address_book_empty, parent, false);
    // Attaching happens before bind, so if a required view is missing, the root is already added
    // to parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view tree that was inflated elsewhere. rootView must be a ConstraintLayout, or
   * the cast at the end throws ClassCastException, and its subtree must contain all 26 IDs.
   */
  @NonNull
  public static FragmentAddressBookEmptyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: break missingId skips the return and lands on the throw with id still holding
    // the ID just tried. For example, if the toolbar is found but address_book_form_toolbar_title
    // is not, id equals R.id.address_book_form_toolbar_title at the break, and the message names
    // that resource.
    missingId: {
      // id is reassigned before each lookup, which is what lets the throw report the right view. A
      // lookup added without this assignment would report the previous ID.
      id = R.id.address_book_empty_toolbar;
      // findChildViewById searches the children of rootView and their subtrees and returns null
      // when nothing matches. The result is cast to the local's type, so a view of a different
      // class under this ID throws ClassCastException here rather than NullPointerException.
      Toolbar addressBookEmptyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (addressBookEmptyToolbar == null) {
        break missingId;
      }

      id = R.id.address_book_form_toolbar_title;
      TextView addressBookFormToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressBookFormToolbarTitle == null) {
        break missingId;
      }

      // Each card and its inner content ConstraintLayout have separate IDs and are checked
      // separately; finding the card does not imply that its content is found.
      id = R.id.cardview_address_book_manually;
      MaterialCardView cardviewAddressBookManually = ViewBindings.findChildViewById(rootView, id);
      if (cardviewAddressBookManually == null) {
        break missingId;
      }

      id = R.id.cardview_address_book_manually_content;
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

      // Guidelines are checked like any other view, so a layout variant that drops one fails here
      // even though it draws nothing.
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

      // The order of lookups matters only when several views are missing: the one reached first is
      // the one named in the exception.
      id = R.id.lottie_animation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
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

      id = R.id.textview_empty_address_book_title;
      TextView textviewEmptyAddressBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewEmptyAddressBookTitle == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeed. The cast assumes the layout's root element is a
      // ConstraintLayout.
      return new FragmentAddressBookEmptyBinding((ConstraintLayout) rootView,
          addressBookEmptyToolbar, addressBookFormToolbarTitle, cardviewAddressBookManually,
          cardviewAddressBookManuallyContent, cardviewAddressBookSts,
          cardviewAddressBookStsContent, guidelineButtonsEnd, guidelineButtonsStart,
          guidelineSubtitleEnd, guidelineSubtitleStart, guidelineTitleEnd, guidelineTitleStart,
          imageviewAddressBookManuallyIcon, imageviewAddressBookStsIcon,
          imageviewEmptyAddressBookIcon, imageviewRightArrowManually, imageviewRightArrowSts,
          linearLayoutAddressBookManually, linearLayoutAddressBookSts, lottieAnimation,
          textviewAddressBookManuallySubtitle, textviewAddressBookManuallyTitle,
          textviewAddressBookStsSubtitle, textviewAddressBookStsTitle,
          textviewEmptyAddressBookSubtitle, textviewEmptyAddressBookTitle);
    }
    // getResourceName gives the full package:type/entry form, so the message shows a readable name
    // such as com.jalmevel.android:id/lottie_animation instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
