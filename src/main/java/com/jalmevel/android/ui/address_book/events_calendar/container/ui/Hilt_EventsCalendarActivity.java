/*
 * Base class for EventsCalendarActivity that wires up its dependencies. The constructor registers
 * a listener, so inject() runs once the activity's Context becomes available. inject() gets the
 * activity component from an ActivityComponentManager that is created lazily, casts it to
 * EventsCalendarActivity_GeneratedInjector and fills the activity's fields. The default view-model
 * factory is also wrapped so that Hilt view models receive their dependencies.
 */
package com.jalmevel.android.ui.address_book.events_calendar.container.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.jalmevel.android.core.base.view.BaseActivity;
import com.jalmevel.android.databinding.ActivityEventsCalendarBinding;
import com.jalmevel.android.ui.address_book.events_calendar.container.viewmodel.EventsCalendarActivityViewModel;
import com.jalmevel.android.ui.address_book.events_calendar.container.viewstate.EventsCalendarActivityViewAction;
import com.jalmevel.android.ui.address_book.events_calendar.container.viewstate.EventsCalendarActivityViewEvent;
import com.jalmevel.android.ui.address_book.events_calendar.container.viewstate.EventsCalendarActivityViewState;
import com.jalmevel.android.ui.address_book.events_calendar.navigation.EventsCalendarCoordinator;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EventsCalendarActivity extends BaseActivity<EventsCalendarActivityViewState, EventsCalendarActivityViewEvent, EventsCalendarActivityViewAction, EventsCalendarActivityViewModel, ActivityEventsCalendarBinding, EventsCalendarCoordinator> implements GeneratedComponentManagerHolder {
  /**
   * This is volatile so that the double-checked creation in componentManager() hands a fully built
   * manager to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_EventsCalendarActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection is deferred to the context-available callback rather than done in the constructor
    // body, so it happens only after the activity has a Context.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory is wrapped so that Hilt-annotated view models are created with their
    // dependencies, while other view models fall back to the superclass factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // This is double-checked locking: the outer check skips the lock once the manager exists, and
    // the inner check stops two threads that both saw null from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Because this method is public and not final, a subclass can supply a different manager;
   * componentManager() calls it at most once per activity.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    // The flag turns repeated calls into no-ops, so the fields are injected only once even if
    // inject() is called again. unsafeCast is needed because this abstract base class is not
    // statically typed as EventsCalendarActivity.
    if (!injected) {
      injected = true;
      ((EventsCalendarActivity_GeneratedInjector) generatedComponent()).injectEventsCalendarActivity(UnsafeCasts.<EventsCalendarActivity>unsafeCast(this));
    }
  }
}
