/*
 * Declares the data-binding holder for view_paywallv3_scrollable_panel_item: a MaterialCardView,
 * an ImageView and a TextView, plus a bindable ScrollablePanelItem variable. The inflate and bind
 * overloads pass this layout id to ViewDataBinding, which creates the concrete binding object. A
 * subclass implements setItem and copies the item's values into the views. Overloads without a
 * component argument use DataBindingUtil's default component.
 */
package com.jalmevel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.jalmevel.android.R;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.model.ScrollablePanelItem;

public abstract class ViewPaywallv3ScrollablePanelItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView blockView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView subtitle;

  /**
   * Current item. It is written by the subclass's setItem, read by getItem, and is null until an
   * item is set.
   */
  @Bindable
  protected ScrollablePanelItem mItem;

  public ViewPaywallv3ScrollablePanelItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView blockView, ImageView ivImage, TextView subtitle) {
    // _localFieldCount is the number of observable fields the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.blockView = blockView;
    this.ivImage = ivImage;
    this.subtitle = subtitle;
  }

  /**
   * Implementations store the item in mItem and schedule a rebind; null is accepted.
   */
  public abstract void setItem(@Nullable ScrollablePanelItem item);

  @Nullable
  public ScrollablePanelItem getItem() {
    return mItem;
  }

  @NonNull
  public static ViewPaywallv3ScrollablePanelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPaywallv3ScrollablePanelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPaywallv3ScrollablePanelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding creates the binding for this layout id, and the type argument fixes the
    // result to this class.
    return ViewDataBinding.<ViewPaywallv3ScrollablePanelItemBinding>inflateInternal(inflater, R.layout.view_paywallv3_scrollable_panel_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewPaywallv3ScrollablePanelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching.
    return ViewDataBinding.<ViewPaywallv3ScrollablePanelItemBinding>inflateInternal(inflater, R.layout.view_paywallv3_scrollable_panel_item, null, false, component);
  }

  public static ViewPaywallv3ScrollablePanelItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPaywallv3ScrollablePanelItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for an existing view, and the
    // result is cast to this class.
    return (ViewPaywallv3ScrollablePanelItemBinding)bind(component, view, R.layout.view_paywallv3_scrollable_panel_item);
  }
}
