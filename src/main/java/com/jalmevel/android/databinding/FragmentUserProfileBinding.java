/*
 * Declares the typed views and the bindable relationship variable for the fragment_user_profile
 * layout, for use with the data-binding library. Because the class is abstract, every inflate and
 * bind call returns an instance of a subclass that implements setRelationship. The inflate
 * overloads pass the layout id to ViewDataBinding.inflateInternal. The bind overloads pass the
 * view and layout id to ViewDataBinding's own bind, then cast the result. Overloads without a
 * component argument use DataBindingUtil.getDefaultComponent(). The views are set once in the
 * constructor, and the relationship value is kept in a field that the getter reads.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.relationships.RelationshipUiData;

/**
 * Unlike the view-binding classes, this class does not look up views itself. The constructor
 * receives every view already resolved.
 */
public abstract class FragmentUserProfileBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton bSendACard;

  @NonNull
  public final MaterialCardView cardviewAvatar;

  @NonNull
  public final MaterialCardView cardviewMain;

  @NonNull
  public final View content;

  @NonNull
  public final RecyclerView gifts;

  @NonNull
  public final TextView giftsError;

  @NonNull
  public final Group giftsProgress;

  @NonNull
  public final LottieAnimationView giftsProgressBar;

  @NonNull
  public final TextView giftsProgressText;

  @NonNull
  public final TextView giftsShowMore;

  @NonNull
  public final TextView giftsSubtitle;

  @NonNull
  public final TextView giftsTitle;

  @NonNull
  public final Group giftsViews;

  @NonNull
  public final Group groupEvents;

  @NonNull
  public final Group groupIcCardsSent;

  @NonNull
  public final Group groupIcLastSent;

  @NonNull
  public final Group groupIcRelationship;

  @NonNull
  public final Group groupProgress;

  @NonNull
  public final ImageButton ibCloseButton;

  @NonNull
  public final AppCompatImageView icCardsSent;

  @NonNull
  public final AppCompatImageView icLastSent;

  @NonNull
  public final AppCompatImageView icRelationship;

  @NonNull
  public final ImageView imageviewAvatarProfilePicture;

  @NonNull
  public final ImageView imageviewAvatarRelationship;

  @NonNull
  public final ImageView ivAddressIcon;

  @NonNull
  public final ImageView ivCameraAvatar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView relationshipBackground;

  @NonNull
  public final LottieAnimationView relationshipBackgroundSnowAnimation;

  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressLine1;

  @NonNull
  public final TextView tvAddressLine2;

  @NonNull
  public final TextView tvCardsSent;

  @NonNull
  public final TextView tvEditButton;

  @NonNull
  public final TextView tvEventAddNewButton;

  @NonNull
  public final TextView tvLastSent;

  @NonNull
  public final TextView tvRelationship;

  @NonNull
  public final TextView tvRelationshipButton;

  @NonNull
  public final TextView tvSpecialDates;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vProgress;

  @NonNull
  public final ConstraintLayout viewAddress;

  @Bindable
  protected RelationshipUiData mRelationship;

  public FragmentUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton bSendACard, MaterialCardView cardviewAvatar, MaterialCardView cardviewMain,
      View content, RecyclerView gifts, TextView giftsError, Group giftsProgress,
      LottieAnimationView giftsProgressBar, TextView giftsProgressText, TextView giftsShowMore,
      TextView giftsSubtitle, TextView giftsTitle, Group giftsViews, Group groupEvents,
      Group groupIcCardsSent, Group groupIcLastSent, Group groupIcRelationship, Group groupProgress,
      ImageButton ibCloseButton, AppCompatImageView icCardsSent, AppCompatImageView icLastSent,
      AppCompatImageView icRelationship, ImageView imageviewAvatarProfilePicture,
      ImageView imageviewAvatarRelationship, ImageView ivAddressIcon, ImageView ivCameraAvatar,
      RecyclerView list, ProgressBar progress, ImageView relationshipBackground,
      LottieAnimationView relationshipBackgroundSnowAnimation, View toolbar, TextView tvAddress,
      TextView tvAddressLine1, TextView tvAddressLine2, TextView tvCardsSent, TextView tvEditButton,
      TextView tvEventAddNewButton, TextView tvLastSent, TextView tvRelationship,
      TextView tvRelationshipButton, TextView tvSpecialDates, TextView tvTitle, View vProgress,
      ConstraintLayout viewAddress) {
    // Java requires the base constructor to run before any field is assigned, so the base state
    // exists before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.bSendACard = bSendACard;
    this.cardviewAvatar = cardviewAvatar;
    this.cardviewMain = cardviewMain;
    this.content = content;
    this.gifts = gifts;
    this.giftsError = giftsError;
    this.giftsProgress = giftsProgress;
    this.giftsProgressBar = giftsProgressBar;
    this.giftsProgressText = giftsProgressText;
    this.giftsShowMore = giftsShowMore;
    this.giftsSubtitle = giftsSubtitle;
    this.giftsTitle = giftsTitle;
    this.giftsViews = giftsViews;
    this.groupEvents = groupEvents;
    this.groupIcCardsSent = groupIcCardsSent;
    this.groupIcLastSent = groupIcLastSent;
    this.groupIcRelationship = groupIcRelationship;
    this.groupProgress = groupProgress;
    this.ibCloseButton = ibCloseButton;
    this.icCardsSent = icCardsSent;
    this.icLastSent = icLastSent;
    this.icRelationship = icRelationship;
    this.imageviewAvatarProfilePicture = imageviewAvatarProfilePicture;
    this.imageviewAvatarRelationship = imageviewAvatarRelationship;
    this.ivAddressIcon = ivAddressIcon;
    this.ivCameraAvatar = ivCameraAvatar;
    this.list = list;
    this.progress = progress;
    this.relationshipBackground = relationshipBackground;
    this.relationshipBackgroundSnowAnimation = relationshipBackgroundSnowAnimation;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvAddressLine1 = tvAddressLine1;
    this.tvAddressLine2 = tvAddressLine2;
    this.tvCardsSent = tvCardsSent;
    this.tvEditButton = tvEditButton;
    this.tvEventAddNewButton = tvEventAddNewButton;
    this.tvLastSent = tvLastSent;
    this.tvRelationship = tvRelationship;
    this.tvRelationshipButton = tvRelationshipButton;
    this.tvSpecialDates = tvSpecialDates;
    this.tvTitle = tvTitle;
    this.vProgress = vProgress;
    this.viewAddress = viewAddress;
  }

  /**
   * Abstract, so the subclass decides how a new value is stored and how it updates the bound
   * views; null is allowed.
   */
  public abstract void setRelationship(@Nullable RelationshipUiData relationship);

  @Nullable
  public RelationshipUiData getRelationship() {
    // Returns whatever is in mRelationship, which stays null until something assigns it.
    return mRelationship;
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component filled in, so all inflate
    // paths end in inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_user_profile and builds the binding for it. When
    // attachToRoot is true, the root ViewGroup receives the inflated views.
    return ViewDataBinding.<FragmentUserProfileBinding>inflateInternal(inflater, R.layout.fragment_user_profile, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same call as above with a null root and no attaching. The only difference from the
    // one-argument inflate is the explicit component.
    return ViewDataBinding.<FragmentUserProfileBinding>inflateInternal(inflater, R.layout.fragment_user_profile, null, false, component);
  }

  public static FragmentUserProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's bind for this layout id, which returns a ViewDataBinding. The cast
    // narrows that result to this type.
    return (FragmentUserProfileBinding)bind(component, view, R.layout.fragment_user_profile);
  }
}
