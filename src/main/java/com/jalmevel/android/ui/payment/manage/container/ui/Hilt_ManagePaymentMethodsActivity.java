/*
 * Hooks ManagePaymentMethodsActivity into Hilt. The constructor registers a listener that calls
 * inject() once a context is available. inject() gets the activity component from a lazily built
 * component manager and hands the activity to its injector. The view-model factory is replaced
 * with Hilt's.
 */
package com.jalmevel.android.ui.payment.manage.container.ui;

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

public abstract class Hilt_ManagePaymentMethodsActivity<VS extends ViewState, VE extends ViewEvent, VA extends ViewAction, VM extends BaseViewModel<VS, VE, VA>, VB extends ViewBinding, C extends Coordinator> extends BaseActivity<VS, VE, VA, VM, VB, C> implements GeneratedComponentManagerHolder  {
  /**
   * Marked volatile so that the unlocked null check in componentManager() sees a fully built
   * manager that another thread has published.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_ManagePaymentMethodsActivity() {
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

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      // The second null check, made under the lock, stops two threads that both saw null from each
      // creating a manager.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so any later inject() call does nothing. The cast needs
      // the component to implement ManagePaymentMethodsActivity_GeneratedInjector.
      injected = true;
      ((ManagePaymentMethodsActivity_GeneratedInjector) generatedComponent()).injectManagePaymentMethodsActivity(UnsafeCasts.<ManagePaymentMethodsActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models marked for Hilt come from the component, and all other view models fall back to
    // the superclass factory.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
