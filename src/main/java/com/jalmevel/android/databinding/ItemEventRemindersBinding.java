/*
 * Declares the data-binding class for item_event_reminders: the views taken from the layout, the
 * bindable item variable, and static factories. Every inflate and bind overload ends in a
 * ViewDataBinding call keyed by R.layout.item_event_reminders. Each uses the default
 * DataBindingUtil component unless one is passed in. How the item reaches the views is left to the
 * subclass through the abstract setItem.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jalmevel.android.R;
import com.jalmevel.android.ui.address_book.event_reminders.Events;

public abstract class ItemEventRemindersBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout addEvents;

  @NonNull
  public final ImageView ivCta;

  @NonNull
  public final ImageView ivStartIcon;

  @NonNull
  public final LottieAnimationView lavCta;

  @NonNull
  public final RelativeLayout rlCta;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Read by getItem and written by the subclass's setItem; it may be null.
   */
  @Bindable
  protected Events.Event mItem;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, passed straight on to
   * ViewDataBinding.
   */
  public ItemEventRemindersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull RelativeLayout addEvents, @NonNull ImageView ivCta, @NonNull ImageView ivStartIcon,
      @NonNull LottieAnimationView lavCta, @NonNull RelativeLayout rlCta,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addEvents = addEvents;
    this.ivCta = ivCta;
    this.ivStartIcon = ivStartIcon;
    this.lavCta = lavCta;
    this.rlCta = rlCta;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable Events.Event item);

  @Nullable
  public Events.Event getItem() {
    return mItem;
  }

  @NonNull
  public static ItemEventRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEventRemindersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEventRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and returns the binding it has registered for that layout
    // id, attaching to root only when attachToRoot is true.
    return ViewDataBinding.<ItemEventRemindersBinding>inflateInternal(inflater, R.layout.item_event_reminders, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemEventRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with no parent and no attach.
    return ViewDataBinding.<ItemEventRemindersBinding>inflateInternal(inflater, R.layout.item_event_reminders, null, false, component);
  }

  public static ItemEventRemindersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEventRemindersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of item_event_reminders, since the lookup is
    // keyed by that layout id.
    return (ItemEventRemindersBinding)bind(component, view, R.layout.item_event_reminders);
  }
}
