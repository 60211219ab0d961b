/*
 * Base activity for UserProfileActivity that ties Hilt injection to the activity lifecycle. The
 * constructor registers a listener that calls inject once a context exists. inject asks the lazily
 * built ActivityComponentManager for its component, casts it to
 * UserProfileActivity_GeneratedInjector and injects this activity. View model creation is routed
 * through Hilt as well.
 */
package com.jalmevel.android.ui.address_book.user_profiles.container.ui;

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

public abstract class Hilt_UserProfileActivity<
VS extends ViewState, 
VE extends ViewEvent, 
VA extends ViewAction, 
VM extends BaseViewModel<VS, VE, VA>, 
VB extends ViewBinding, 
C extends Coordinator> extends BaseActivity<VS, VE, VA, VM, VB, C> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the double-checked creation in componentManager publishes a fully built
   * manager to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injection call, so a repeated or re-entrant inject does nothing.
   */
  private boolean injected = false;

  public Hilt_UserProfileActivity() {
    super();
    // Must run in the constructor so that the listener is registered before the activity's context
    // becomes available.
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

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // This second null check inside the lock stops two threads that both passed the first
        // check from creating separate managers.
        if (componentManager == null) {
          componentManager = createComponentManager();
   	    }
      }
    }
    
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory, so view models known to Hilt come from the component and all
    // others come from the default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((UserProfileActivity_GeneratedInjector) generatedComponent()).injectUserProfileActivity(UnsafeCasts.<UserProfileActivity>unsafeCast(this));
    }
  }
}
