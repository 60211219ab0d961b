/*
 * Base for CTAButtonsLayout that injects the layout's fields during construction. Every
 * constructor calls inject() after the LinearLayout constructor returns. inject() reaches the view
 * component through a ViewComponentManager that is built on first use, casts the component to
 * CTAButtonsLayout_GeneratedInjector and hands it this instance. The injected flag turns later
 * inject() calls into no-ops, so fields are set only once even if inject() is called again.
 */
package com.jalmevel.android.ui.history.order_summary.cta_buttons;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CTAButtonsLayout extends LinearLayout implements GeneratedComponentManagerHolder {
  /**
   * Created by componentManager() on its first call and kept afterwards; unlike the activity
   * version there is no lock or volatile here.
   */
  private ViewComponentManager componentManager;

  private boolean injected;

  public Hilt_CTAButtonsLayout(Context context) {
    super(context);
    inject();
  }

  public Hilt_CTAButtonsLayout(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_CTAButtonsLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @TargetApi(21)
  public Hilt_CTAButtonsLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public void inject() {
    // The flag is set before injecting, so a re-entrant call made while injection is running also
    // returns early.
    if (!injected) {
      injected = true;
      ((CTAButtonsLayout_GeneratedInjector) generatedComponent()).injectCTAButtonsLayout(UnsafeCasts
          .<CTAButtonsLayout>unsafeCast(this));
    }
  }
}
