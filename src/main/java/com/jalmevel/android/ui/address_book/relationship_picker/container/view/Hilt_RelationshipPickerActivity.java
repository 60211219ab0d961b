/*
 * Base layer that wires Hilt into RelationshipPickerActivity while keeping BaseActivity's generic
 * view-state parameters. The constructor registers a context-available listener. When that
 * listener fires, inject gets the activity component through a lazily created
 * ActivityComponentManager and hands the activity to the RelationshipPickerActivity injector. The
 * view-model provider factory is wrapped so Hilt view models can be built for this activity.
 */
package com.jalmevel.android.ui.address_book.relationship_picker.container.view;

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

@SuppressWarnings("nullness")
public abstract class Hilt_RelationshipPickerActivity<VS extends ViewState, VE extends ViewEvent, VA extends ViewAction, VM extends BaseViewModel<VS, VE, VA>, VB extends ViewBinding, C extends Coordinator> extends BaseActivity<VS, VE, VA, VM, VB, C> implements GeneratedComponentManagerHolder {
  /**
   * Created on first use by componentManager. It is volatile so the double-checked locking there
   * publishes a fully built manager to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so the members are filled at most once for this activity, even if inject is
   * called again.
   */
  private boolean injected = false;

  public Hilt_RelationshipPickerActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection is deferred to the context-available callback, which ComponentActivity dispatches
    // at the start of onCreate, so injected fields are set before subclass onCreate code reads
    // them.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * This method controls the creation of the {@link ActivityComponentManager}.
   */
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

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /** This method will be called from {@link #_initHiltInternal()}. */
  public void inject() {
    if (!injected) {
      injected = true;
      ((RelationshipPickerActivity_GeneratedInjector) generatedComponent()).injectRelationshipPickerActivity(((RelationshipPickerActivity) UnsafeCasts.<RelationshipPickerActivity>unsafeCast(this)));
    }
  }
}
