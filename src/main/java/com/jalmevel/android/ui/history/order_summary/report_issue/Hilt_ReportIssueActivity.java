/*
 * Base for ReportIssueActivity that injects its fields once a Context is attached and reports
 * start and stop to the New Relic agent. Both constructors register a context-available listener
 * that calls inject(). inject() reaches the activity component through an ActivityComponentManager
 * that is built once, casts it to ReportIssueActivity_GeneratedInjector and passes this activity.
 * getDefaultViewModelProviderFactory wraps the default factory through Hilt, so view models
 * registered with Hilt can be built with their dependencies.
 */
package com.jalmevel.android.ui.history.order_summary.report_issue;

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
public abstract class Hilt_ReportIssueActivity extends AppCompatActivity implements
    GeneratedComponentManagerHolder, TraceFieldInterface {
  /**
   * volatile, so the double-checked locking in componentManager() publishes a fully built manager
   * to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_ReportIssueActivity() {
    super();
    _initHiltInternal();
  }

  public Hilt_ReportIssueActivity(int contentLayoutId) {
    super(contentLayoutId);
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
    // The unlocked first check keeps later calls cheap; the second check inside the lock stops two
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

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // Set before injecting, so a second context callback or a direct call does nothing.
      injected = true;
      ((ReportIssueActivity_GeneratedInjector) generatedComponent()).injectReportIssueActivity(UnsafeCasts.<ReportIssueActivity>unsafeCast(this));
    }
  }
  /**
   * Holds the trace object the New Relic agent assigns through _nr_setTrace.
   */
  public Trace _nr_trace;
  @Override
  public void _nr_setTrace(Trace nr_trace) {
     try {
          _nr_trace = nr_trace;
     } catch (Exception e) {
     }
  }

    @Override
    public void onStart() {
       super.onStart();
       // The agent is told only after the framework's onStart has finished, and likewise after
       // onStop below.
       ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    public void onStop() {
       super.onStop();
       ApplicationStateMonitor.getInstance().activityStopped();
    }
}
