/*
 * Base class for the cancel membership activity that owns its Hilt activity component and injects
 * the activity once a Context is available. The constructor registers a listener that calls
 * inject; inject asks generatedComponent, which lazily creates an ActivityComponentManager on
 * first use, and passes the activity to the component's injector interface. Default view model
 * creation is also routed through Hilt's activity factory.
 */
package com.jalmevel.android.ui.cancel_membership.container.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.jalmevel.android.core.base.view.BaseActivity;
import com.jalmevel.android.databinding.ActivityCancelMembershipBinding;
import com.jalmevel.android.ui.cancel_membership.container.viewmodel.CancelMembershipActivityViewModel;
import com.jalmevel.android.ui.cancel_membership.container.viewstate.CancelMembershipActivityViewAction;
import com.jalmevel.android.ui.cancel_membership.container.viewstate.CancelMembershipActivityViewEvent;
import com.jalmevel.android.ui.cancel_membership.container.viewstate.CancelMembershipActivityViewState;
import com.jalmevel.android.ui.cancel_membership.navigation.CancelMembershipCoordinator;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CancelMembershipActivity extends BaseActivity<CancelMembershipActivityViewState, CancelMembershipActivityViewEvent, CancelMembershipActivityViewAction, CancelMembershipActivityViewModel, ActivityCancelMembershipBinding, CancelMembershipCoordinator> implements GeneratedComponentManagerHolder {
  public Hilt_CancelMembershipActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
          Hilt_CancelMembershipActivity.this.inject();
      }
    });
  }

  /**
   * Set before injecting, so repeated context callbacks or direct calls do nothing after the
   * first.
   */
  private boolean injected = false;

  public void inject() {
    if (!injected) {
        injected = true;
        ((CancelMembershipActivity_GeneratedInjector) generatedComponent()).injectCancelMembershipActivity(UnsafeCasts.<CancelMembershipActivity>unsafeCast(this));
    }
  }

  /**
   * Volatile so a manager written under the lock is seen fully built by threads that read it
   * without the lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the outer check skips the lock once set, and the inner check stops
    // two threads that both saw null from each creating a manager.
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
    // Wraps the superclass factory so Hilt-injected view models are built by Hilt, with the
    // default factory still used for the rest.
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
