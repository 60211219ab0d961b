/*
 * Base activity for PermissionsActivity that wires dependency injection and reports lifecycle to
 * the tracing agent. Its constructor registers a listener, so inject() runs once the activity's
 * context is available; inject() then looks up the activity component through the lazily created
 * ActivityComponentManager and fills PermissionsActivity's injected fields. onStart and onStop
 * forward to ApplicationStateMonitor, and the ViewModel factory is wrapped so injected ViewModels
 * can be built.
 */
package com.jalmevel.android.ui.permissions;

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
public abstract class Hilt_PermissionsActivity extends AppCompatActivity implements GeneratedComponentManagerHolder, TraceFieldInterface {
  /**
   * Volatile so that the double-checked creation in componentManager() publishes a fully built
   * manager to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injection begins, so repeated context callbacks do not inject the fields a second
   * time.
   */
  private boolean injected = false;

  public Trace _nr_trace;

  public Hilt_PermissionsActivity() {
    super();
    // Both constructors call this, so injection is registered regardless of which constructor a
    // subclass uses.
    _initHiltInternal();
  }

  public Hilt_PermissionsActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // Context availability is dispatched early in onCreate, so injected fields are set before
        // the subclass's own onCreate body runs.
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
    // Checks once without the lock for the common case, then again under the lock so that two
    // racing threads still create only one manager.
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
      // The flag is set before the injector call, so a re-entrant call from inside injection
      // returns without injecting again.
      injected = true;
      ((PermissionsActivity_GeneratedInjector) generatedComponent()).injectPermissionsActivity((PermissionsActivity) UnsafeCasts.<PermissionsActivity>unsafeCast(this));
    }
  }

  @Override
  public void _nr_setTrace(Trace trace) {
      try {
          _nr_trace = trace;
      } catch (Exception e) {
      }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so ViewModels registered with the injection framework are built
    // from the activity component, falling back to the platform factory for others.
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onStart() {
    super.onStart();
    // Reported after super.onStart(), so the monitor sees the activity only once the platform has
    // started it; onStop mirrors this after super.onStop().
    ApplicationStateMonitor.getInstance().activityStarted();
  }

  @Override
  public void onStop() {
    super.onStop();
    ApplicationStateMonitor.getInstance().activityStopped();
  }
}
