/*
 * Gives typed access to the seventeen views of the fragment_refer_friend_v2 layout: five image
 * views, three text views, two material buttons, a text switcher, a card, a guideline, a Lottie
 * animation, two nested ConstraintLayouts and one view typed only as View. Both inflate overloads
 * end in bind, which resolves each view by id in a fixed order and builds the binding only if none
 * is missing. Lookups search the whole tree below the root, so a view nested inside a container
 * such as rafEnvelop or rafButtonsContainer is found from the root just as a direct child is.
 * getRoot returns the top ConstraintLayout.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.jalmevel.android.R;

public final class FragmentReferFriendV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under the envelope_bg id, and callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View envelopeBg;

  @NonNull
  public final ImageView envelopeFront;

  @NonNull
  public final ImageView insideFlap;

  @NonNull
  public final Guideline letterTopGuidleline;

  @NonNull
  public final LottieAnimationView rafAnimation;

  /**
   * A ConstraintLayout inside the tree, distinct from rootView. It is looked up by id like any
   * other child.
   */
  @NonNull
  public final ConstraintLayout rafButtonsContainer;

  @NonNull
  public final MaterialButton rafButtonsCopyLinkBtn;

  /**
   * A TextSwitcher rather than a TextView: text is changed through the switcher, which shows one
   * of its child views at a time.
   */
  @NonNull
  public final TextSwitcher rafButtonsCopyLinkTv;

  @NonNull
  public final MaterialButton rafButtonsShareButton;

  @NonNull
  public final TextView rafButtonsShareText;

  @NonNull
  public final ConstraintLayout rafEnvelop;

  @NonNull
  public final ImageView rafFacebookIcon;

  @NonNull
  public final ImageView rafInstagramIcon;

  @NonNull
  public final CardView rafLetter;

  @NonNull
  public final TextView rafTitle;

  @NonNull
  public final ImageView rafTwitterIcon;

  @NonNull
  public final TextView rafUserLetterMessage;

  /**
   * Private. The only caller is bind, after all seventeen lookups succeed, and it only stores the
   * arguments.
   */
  private FragmentReferFriendV2Binding(@NonNull ConstraintLayout rootView, @NonNull View envelopeBg,
      @NonNull ImageView envelopeFront, @NonNull ImageView insideFlap,
      @NonNull Guideline letterTopGuidleline, @NonNull LottieAnimationView rafAnimation,
      @NonNull ConstraintLayout rafButtonsContainer,
      @NonNull MaterialButton rafButtonsCopyLinkBtn, @NonNull TextSwitcher rafButtonsCopyLinkTv,
      @NonNull MaterialButton rafButtonsShareButton, @NonNull TextView rafButtonsShareText,
      @NonNull ConstraintLayout rafEnvelop, @NonNull ImageView rafFacebookIcon,
      @NonNull ImageView rafInstagramIcon, @NonNull CardView rafLetter, @NonNull TextView rafTitle,
      @NonNull ImageView rafTwitterIcon, @NonNull TextView rafUserLetterMessage) {
    this.rootView = rootView;
    this.envelopeBg = envelopeBg;
    this.envelopeFront = envelopeFront;
    this.insideFlap = insideFlap;
    this.letterTopGuidleline = letterTopGuidleline;
    this.rafAnimation = rafAnimation;
    this.rafButtonsContainer = rafButtonsContainer;
    this.rafButtonsCopyLinkBtn = rafButtonsCopyLinkBtn;
    this.rafButtonsCopyLinkTv = rafButtonsCopyLinkTv;
    this.rafButtonsShareButton = rafButtonsShareButton;
    this.rafButtonsShareText = rafButtonsShareText;
    this.rafEnvelop = rafEnvelop;
    this.rafFacebookIcon = rafFacebookIcon;
    this.rafInstagramIcon = rafInstagramIcon;
    this.rafLetter = rafLetter;
    this.rafTitle = rafTitle;
    this.rafTwitterIcon = rafTwitterIcon;
    this.rafUserLetterMessage = rafUserLetterMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferFriendV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so nothing is attached and the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferFriendV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always refused in the inflater and done by hand below when requested.
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_refer_friend_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferFriendV2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.envelope_bg;
      // Lookups run top to bottom through all seventeen ids. The first null jumps past the return
      // to the exception, so only that id is reported and no later lookup runs.
      View envelopeBg = ViewBindings.findChildViewById(rootView, id);
      if (envelopeBg == null) {
        break missingId;
      }

      id = R.id.envelope_front;
      ImageView envelopeFront = ViewBindings.findChildViewById(rootView, id);
      if (envelopeFront == null) {
        break missingId;
      }

      id = R.id.inside_flap;
      ImageView insideFlap = ViewBindings.findChildViewById(rootView, id);
      if (insideFlap == null) {
        break missingId;
      }

      id = R.id.letter_top_guidleline;
      Guideline letterTopGuidleline = ViewBindings.findChildViewById(rootView, id);
      if (letterTopGuidleline == null) {
        break missingId;
      }

      id = R.id.rafAnimation;
      LottieAnimationView rafAnimation = ViewBindings.findChildViewById(rootView, id);
      if (rafAnimation == null) {
        break missingId;
      }

      id = R.id.raf_buttons_container;
      // Found by searching descendants, not only direct children, because findChildViewById calls
      // findViewById on each child of the root.
      ConstraintLayout rafButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rafButtonsContainer == null) {
        break missingId;
      }

      id = R.id.raf_buttons_copy_link_btn;
      MaterialButton rafButtonsCopyLinkBtn = ViewBindings.findChildViewById(rootView, id);
      if (rafButtonsCopyLinkBtn == null) {
        break missingId;
      }

      id = R.id.raf_buttons_copy_link_tv;
      TextSwitcher rafButtonsCopyLinkTv = ViewBindings.findChildViewById(rootView, id);
      if (rafButtonsCopyLinkTv == null) {
        break missingId;
      }

      id = R.id.raf_buttons_share_button;
      MaterialButton rafButtonsShareButton = ViewBindings.findChildViewById(rootView, id);
      if (rafButtonsShareButton == null) {
        break missingId;
      }

      id = R.id.raf_buttons_share_text;
      TextView rafButtonsShareText = ViewBindings.findChildViewById(rootView, id);
      if (rafButtonsShareText == null) {
        break missingId;
      }

      id = R.id.raf_envelop;
      ConstraintLayout rafEnvelop = ViewBindings.findChildViewById(rootView, id);
      if (rafEnvelop == null) {
        break missingId;
      }

      id = R.id.raf_facebook_icon;
      ImageView rafFacebookIcon = ViewBindings.findChildViewById(rootView, id);
      if (rafFacebookIcon == null) {
        break missingId;
      }

      id = R.id.raf_instagram_icon;
      ImageView rafInstagramIcon = ViewBindings.findChildViewById(rootView, id);
      if (rafInstagramIcon == null) {
        break missingId;
      }

      id = R.id.raf_letter;
      CardView rafLetter = ViewBindings.findChildViewById(rootView, id);
      if (rafLetter == null) {
        break missingId;
      }

      id = R.id.raf_title;
      TextView rafTitle = ViewBindings.findChildViewById(rootView, id);
      if (rafTitle == null) {
        break missingId;
      }

      id = R.id.raf_twitter_icon;
      ImageView rafTwitterIcon = ViewBindings.findChildViewById(rootView, id);
      if (rafTwitterIcon == null) {
        break missingId;
      }

      id = R.id.raf_user_letter_message;
      TextView rafUserLetterMessage = ViewBindings.findChildViewById(rootView, id);
      if (rafUserLetterMessage == null) {
        break missingId;
      }

      // All child views are present here; only the root still depends on its runtime type. A root
      // that is not a ConstraintLayout throws ClassCastException at this cast.
      return new FragmentReferFriendV2Binding((ConstraintLayout) rootView, envelopeBg, envelopeFront,
          insideFlap, letterTopGuidleline, rafAnimation, rafButtonsContainer, rafButtonsCopyLinkBtn,
          rafButtonsCopyLinkTv, rafButtonsShareButton, rafButtonsShareText, rafEnvelop,
          rafFacebookIcon, rafInstagramIcon, rafLetter, rafTitle, rafTwitterIcon,
          rafUserLetterMessage);
    }
    // Reports the resource name of the failing id instead of the raw integer, for example the
    // raf_letter entry when the card is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
