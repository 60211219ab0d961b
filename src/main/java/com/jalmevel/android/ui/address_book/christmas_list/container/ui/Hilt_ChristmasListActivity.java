/*
 * Sits under ChristmasListActivity to run Hilt field injection and to supply view model factories.
 * The constructor registers a context-available listener that calls inject(), so injection runs
 * once a Context exists and before the activity's own code reads injected fields. inject() reaches
 * the activity component through a lazily created ActivityComponentManager and calls
 * injectChristmasListActivity on it. getDefaultViewModelProviderFactory wraps the superclass
 * factory in Hilt's activity factory.
 */
package com.jalmevel.android.ui.address_book.christmas_list.container.ui;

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

public abstract class Hilt_ChristmasListActivity<VS extends ViewState, VE extends ViewEvent, VA extends ViewAction, VM extends BaseViewModel<VS, VE, VA>, VB extends ViewBinding, C extends Coordinator> extends BaseActivity<VS, VE, VA, VM, VB, C> implements GeneratedComponentManagerHolder {
  /**
   * The field is volatile and guarded by componentManagerLock. With the double check in
   * componentManager(), at most one manager is built, and other threads see it fully constructed.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * This flag makes inject() do its work at most once, however often it is called.
   */
  private boolean injected = false;

  public Hilt_ChristmasListActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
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
      // The flag is set before injecting, so a nested call made during injection does nothing.
      injected = true;
      ((ChristmasListActivity_GeneratedInjector) generatedComponent()).injectChristmasListActivity(UnsafeCasts.<ChristmasListActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
