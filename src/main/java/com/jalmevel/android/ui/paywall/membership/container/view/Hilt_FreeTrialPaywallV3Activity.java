/*
 * Base class that wires Hilt into FreeTrialPaywallV3Activity on top of BaseActivity. The
 * constructor registers a listener so injection runs once a Context is available. inject then
 * casts the activity component, created lazily by componentManager, to the
 * FreeTrialPaywallV3Activity_GeneratedInjector entry point to fill the activity's fields. The
 * default view model factory is wrapped so that Hilt can supply view models.
 */
package com.jalmevel.android.ui.paywall.membership.container.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.jalmevel.android.core.base.view.BaseActivity;
import com.jalmevel.android.databinding.ActivityPaywallV3Binding;
import com.jalmevel.android.ui.paywall.membership.container.viewmodel.PaywallV3ViewModel;
import com.jalmevel.android.ui.paywall.membership.container.viewstate.PaywallV3ViewAction;
import com.jalmevel.android.ui.paywall.membership.container.viewstate.PaywallV3ViewEvent;
import com.jalmevel.android.ui.paywall.membership.container.viewstate.PaywallV3ViewState;
import com.jalmevel.android.ui.paywall.membership.navigation.PaywallV3Coordinator;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FreeTrialPaywallV3Activity extends BaseActivity<PaywallV3ViewState, PaywallV3ViewEvent, PaywallV3ViewAction, PaywallV3ViewModel, ActivityPaywallV3Binding, PaywallV3Coordinator> implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  /**
   * A dedicated lock object, so creating the component manager does not synchronize on the
   * activity itself.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so fields are set at most once, even if both the context callback and a direct
   * inject call run.
   */
  private boolean injected = false;

  public Hilt_FreeTrialPaywallV3Activity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection waits for the context-available callback, which ComponentActivity dispatches
    // during onCreate, so fields are set before the subclass's onCreate body runs.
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

  // Lazily creates the component manager with double-checked locking.
  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second check inside the lock stops two threads that both saw null from creating two
        // managers.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((FreeTrialPaywallV3Activity_GeneratedInjector) this.generatedComponent()).injectFreeTrialPaywallV3Activity(UnsafeCasts.<FreeTrialPaywallV3Activity>unsafeCast(this));
    }
  }
}
