/*
 * Dagger module that binds the AnalyticsWorker.Factory interface to
 * AnalyticsWorker_AssistedFactory, so requests for the interface receive that class's instances.
 */
package com.jalmevel.android.modules.analytics.di;

import com.jalmevel.android.modules.analytics.base.AnalyticsWorker;
import com.jalmevel.android.modules.analytics.base.AnalyticsWorker_AssistedFactory;

import dagger.Binds;

@dagger.Module
public abstract class AssistedInject_AppAssistedInjectModule {
  /**
   * Private, so the module serves only for its binding and is not instantiated.
   */
  private AssistedInject_AppAssistedInjectModule() {
  }

  @Binds
  public abstract AnalyticsWorker.Factory bind_com_jalmevel_android_modules_analytics_base_AnalyticsWorker(
      AnalyticsWorker_AssistedFactory factory);
}
