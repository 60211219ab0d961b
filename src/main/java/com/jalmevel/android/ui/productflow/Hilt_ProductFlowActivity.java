/*
 * Base for ProductFlowActivity that adds dependency injection on top of BaseActivity, keeping all
 * of BaseActivity's type parameters. The constructor registers a context listener that calls
 * inject() once; inject() obtains the activity component from a lazily created
 * ActivityComponentManager and fills the activity's fields. The default ViewModel factory is
 * wrapped so injected ViewModels come from the same component.
 */
package com.jalmevel.android.ui.productflow;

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

public abstract class Hilt_ProductFlowActivity<VS extends ViewState, VE extends ViewEvent, VA extends ViewAction, VM extends BaseViewModel<VS, VE, VA>, VB extends ViewBinding, C extends Coordinator> extends BaseActivity<VS, VE, VA, VM, VB, C> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked creation in componentManager() never exposes a partly built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject() so fields are filled at most once per activity instance.
   */
  private boolean injected = false;

  public Hilt_ProductFlowActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // Runs early in onCreate, when the context attaches, so productFlowCoordinator is set
        // before subclass onCreate code uses it.
        inject();
      }
    });
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // An unlocked first check keeps later calls cheap; the second check under the lock stops two
    // threads from each creating a manager.
    if (componentManager == null) {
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
      // Set before the injector call so any nested inject() during injection is a no-op.
      injected = true;
      ((ProductFlowActivity_GeneratedInjector) generatedComponent()).injectProductFlowActivity((ProductFlowActivity) UnsafeCasts.<ProductFlowActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Uses the activity component for injectable ViewModels and passes BaseActivity's factory as
    // the fallback for any other ViewModel.
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }
}
