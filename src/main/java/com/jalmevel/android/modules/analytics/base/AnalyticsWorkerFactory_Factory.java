/*
 * Lets Dagger build an AnalyticsWorkerFactory on demand. The constructor keeps a provider of the
 * map from worker classes to providers of ChildWorkerFactory, and each get() resolves that map and
 * passes it to newInstance.
 */
package com.jalmevel.android.modules.analytics.base;

import androidx.work.ListenableWorker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnalyticsWorkerFactory_Factory implements Factory<AnalyticsWorkerFactory> {
  // Resolved on every get(), so each new AnalyticsWorkerFactory receives whatever map the provider
  // returns at that moment.
  private final Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> workerFactoriesProvider;

  public AnalyticsWorkerFactory_Factory(
      Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> workerFactoriesProvider) {
    this.workerFactoriesProvider = workerFactoriesProvider;
  }

  @Override
  public AnalyticsWorkerFactory get() {
    return newInstance(workerFactoriesProvider.get());
  }

  public static AnalyticsWorkerFactory_Factory create(
      Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> workerFactoriesProvider) {
    return new AnalyticsWorkerFactory_Factory(workerFactoriesProvider);
  }

  // Builds the factory straight from an already resolved map with no provider involved; get() goes
  // through here.
  public static AnalyticsWorkerFactory newInstance(
      Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> workerFactories) {
    return new AnalyticsWorkerFactory(workerFactories);
  }
}
