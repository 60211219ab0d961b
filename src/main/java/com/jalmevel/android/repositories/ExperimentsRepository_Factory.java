/*
 * Builds ExperimentsRepository objects for Dagger. get() resolves an ExperimentHttp provider and
 * an ExperimentsDao provider and passes both to newInstance, which calls the constructor.
 */
package com.jalmevel.android.repositories;

import com.jalmevel.android.modules.database.daos.ExperimentsDao;
import com.jalmevel.android.modules.network.http.ExperimentHttp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope is only recorded here, and the factory itself makes a new repository each time get()
 * is called.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExperimentsRepository_Factory implements Factory<ExperimentsRepository> {
  // Kept as providers so that nothing is resolved until get() runs.
  private final Provider<ExperimentHttp> experimentHttpProvider;

  private final Provider<ExperimentsDao> experimentsDaoProvider;

  public ExperimentsRepository_Factory(Provider<ExperimentHttp> experimentHttpProvider,
      Provider<ExperimentsDao> experimentsDaoProvider) {
    this.experimentHttpProvider = experimentHttpProvider;
    this.experimentsDaoProvider = experimentsDaoProvider;
  }

  @Override
  public ExperimentsRepository get() {
    return newInstance(experimentHttpProvider.get(), experimentsDaoProvider.get());
  }

  public static ExperimentsRepository_Factory create(
      Provider<ExperimentHttp> experimentHttpProvider,
      Provider<ExperimentsDao> experimentsDaoProvider) {
    return new ExperimentsRepository_Factory(experimentHttpProvider, experimentsDaoProvider);
  }

  // Lets code that already holds the HTTP client and DAO build the repository directly, with no
  // providers involved.
  public static ExperimentsRepository newInstance(ExperimentHttp experimentHttp,
      ExperimentsDao experimentsDao) {
    return new ExperimentsRepository(experimentHttp, experimentsDao);
  }
}
