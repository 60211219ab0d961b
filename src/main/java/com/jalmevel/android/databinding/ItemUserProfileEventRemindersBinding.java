/*
 * Abstract data-binding holder for item_user_profile_event_reminders. It exposes five views and
 * one bindable variable, item, of type Events.Event. ItemUserProfileEventRemindersBindingImpl
 * supplies setItem and the pass that copies item's values into the views. All inflate and bind
 * overloads pass the layout ID to ViewDataBinding, either through inflateInternal or through bind.
 * The overloads that take no component use DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;
import com.jalmevel.android.ui.address_book.event_reminders.Events;

public abstract class ItemUserProfileEventRemindersBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout addEvents;

  @NonNull
  public final MaterialCardView eventCard;

  @NonNull
  public final ImageView ivStartIcon;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds whatever setItem last stored. It is null until then, and getItem returns it unchanged.
   */
  @Bindable
  protected Events.Event mItem;

  /**
   * Public so that the concrete subclass can pass in the views it found while mapping the layout.
   * This constructor only stores them.
   */
  public ItemUserProfileEventRemindersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout addEvents, MaterialCardView eventCard, ImageView ivStartIcon,
      TextView tvSubtitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addEvents = addEvents;
    this.eventCard = eventCard;
    this.ivStartIcon = ivStartIcon;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so that the subclass can mark the item dirty and schedule a rebind in the same call
   * that stores it.
   */
  public abstract void setItem(@Nullable Events.Event item);

  @Nullable
  public Events.Event getItem() {
    return mItem;
  }

  @NonNull
  public static ItemUserProfileEventRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUserProfileEventRemindersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserProfileEventRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type, so no cast is needed here.
    return ViewDataBinding.<ItemUserProfileEventRemindersBinding>inflateInternal(inflater, R.layout.item_user_profile_event_reminders, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemUserProfileEventRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root
    // itself.
    return ViewDataBinding.<ItemUserProfileEventRemindersBinding>inflateInternal(inflater, R.layout.item_user_profile_event_reminders, null, false, component);
  }

  public static ItemUserProfileEventRemindersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserProfileEventRemindersBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's bind is declared to return a general binding, so the result is cast to
    // this layout's type.
    return (ItemUserProfileEventRemindersBinding)bind(component, view, R.layout.item_user_profile_event_reminders);
  }
}
