/*
 * Base activity for OrderHistoryComposeActivity that wires field injection and app-state
 * reporting. Both constructors register a context-available listener that calls inject(), which
 * casts the component from the lazily created ActivityComponentManager to the activity's injector
 * and passes this activity in. The default ViewModel factory is wrapped for injected ViewModels,
 * and onStart/onStop notify ApplicationStateMonitor.
 */
package com.jalmevel.android.ui.history.compose;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

@Instrumented
public abstract class Hilt_OrderHistoryComposeActivity extends AppCompatActivity implements GeneratedComponentManagerHolder, TraceFieldInterface {
  public com.newrelic.agent.android.tracing.Trace _nr_trace;

  /**
   * Volatile so a manager published by one thread in componentManager() is seen fully built by
   * other threads that skip the lock.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject() so a repeated context-available callback does not inject the activity twice.
   */
  private boolean injected = false;

  public Hilt_OrderHistoryComposeActivity() {
    super();
    _initHiltInternal();
  }

  public Hilt_OrderHistoryComposeActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // Fires during onCreate once a Context exists, so injected fields are set by the time
        // super.onCreate returns in the subclass.
        inject();
      }
    });
  }

  /**
   * Provides the ActivityComponentManager which is used to create the ActivityComponent.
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
    // Double-checked locking: the unlocked test skips the lock once the manager exists, and the
    // locked test stops two racing threads from each creating one.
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
      injected = true;
      ((OrderHistoryComposeActivity_GeneratedInjector) generatedComponent()).injectOrderHistoryComposeActivity(UnsafeCasts.<OrderHistoryComposeActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the stock factory so ViewModels bound in the activity's graph are created with their
    // dependencies.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
  @Override
  public void _nr_setTrace(Trace trace) {
   try{
      this._nr_trace = trace;
   }catch(Exception e){
   }
  }
  @Override
  public void onStart() {
    super.onStart();
    ApplicationStateMonitor.getInstance().activityStarted();
  }
  @Override
  public void onStop() {
    super.onStop();
    ApplicationStateMonitor.getInstance().activityStopped();
  }
}
