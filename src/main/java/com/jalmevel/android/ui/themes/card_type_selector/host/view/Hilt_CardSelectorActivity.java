/*
 * Base class that lets Hilt inject CardSelectorActivity while keeping BaseActivity's type
 * parameters. The constructor registers a listener, and once the activity's context becomes
 * available that listener calls inject(). inject() gets the activity component from a lazily built
 * ActivityComponentManager, casts it to CardSelectorActivity_GeneratedInjector and fills the
 * activity's fields. Default ViewModel creation is also routed through Hilt's activity factory,
 * which wraps the factory that BaseActivity would otherwise supply.
 */
package com.jalmevel.android.ui.themes.card_type_selector.host.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.jalmevel.android.core.base.view.BaseActivity;
import com.jalmevel.android.core.base.viewmodel.BaseViewModel;
import com.jalmevel.android.core.navigator.Coordinator;
import com.jalmevel.android.core.viewstate.ViewAction;
import com.jalmevel.android.core.viewstate.ViewEvent;
import com.jalmevel.android.core.viewstate.ViewState;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CardSelectorActivity<VS extends ViewState, VE extends ViewEvent, VA extends ViewAction, VM extends BaseViewModel<VS, VE, VA>, VB extends ViewBinding, C extends Coordinator> extends BaseActivity<VS, VE, VA, VM, VB, C> implements GeneratedComponentManagerHolder {
  /**
   * Built at most once by the double-checked lock in componentManager(); volatile makes the
   * assignment visible to threads that read it without taking the lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_CardSelectorActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * Creates the ActivityComponentManager for this activity.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The flag makes inject() idempotent, so the context listener and any direct caller can both
    // invoke it while the fields are written only on the first call.
    if (!injected) {
      injected = true;
      ((CardSelectorActivity_GeneratedInjector) generatedComponent()).injectCardSelectorActivity(UnsafeCasts.<CardSelectorActivity>unsafeCast(this));
    }
  }
}
