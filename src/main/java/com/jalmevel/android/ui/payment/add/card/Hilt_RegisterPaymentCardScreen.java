/*
 * Gives a FrameLayout-based screen a Hilt view component and fills the screen's injected fields
 * while it is being constructed. Every constructor calls the matching superclass constructor and
 * then inject(). inject() asks the lazily built ViewComponentManager for the component, casts it
 * to RegisterPaymentCardScreen_GeneratedInjector and passes this view to it. The injected flag
 * makes that happen only once per instance.
 */
package com.jalmevel.android.ui.payment.add.card;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RegisterPaymentCardScreen extends FrameLayout implements GeneratedComponentManagerHolder {
  /**
   * Null until componentManager() first runs; after that, every call returns this same manager.
   */
  private ViewComponentManager componentManager;

  private boolean injected;

  public Hilt_RegisterPaymentCardScreen(Context context) {
    super(context);
    inject();
  }

  public Hilt_RegisterPaymentCardScreen(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_RegisterPaymentCardScreen(Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  /**
   * Requires API 21 or higher, the level at which FrameLayout gained the four-argument
   * constructor.
   */
  @TargetApi(21)
  public Hilt_RegisterPaymentCardScreen(Context context, @Nullable AttributeSet attrs,
      int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Passes false, so the manager is built without the ViewModel component; being public and
   * non-final, a subclass can override it.
   */
  public ViewComponentManager createComponentManager() {
    return new ViewComponentManager(/*view=*/this, /*includeViewModelComponent=*/false);
  }

  @Override
  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the component is asked to inject, so a repeated or reentrant call
      // skips the cast and the injection.
      injected = true;
      ((RegisterPaymentCardScreen_GeneratedInjector) generatedComponent()).injectRegisterPaymentCardScreen(UnsafeCasts.unsafeCast(this));
    }
  }
}
