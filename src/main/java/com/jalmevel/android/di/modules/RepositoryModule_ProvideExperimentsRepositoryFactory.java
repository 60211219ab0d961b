/*
 * Produces an ExperimentsRepository for Dagger from an ExperimentHttp and an ExperimentsDao. The
 * two Providers are stored at construction and read only inside get(). get() passes both values
 * and the module to the static provideExperimentsRepository. That method calls
 * RepositoryModule.provideExperimentsRepository and rejects a null result with a
 * NullPointerException.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.modules.database.daos.ExperimentsDao;
import com.jalmevel.android.modules.network.http.ExperimentHttp;
import com.jalmevel.android.repositories.ExperimentsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideExperimentsRepositoryFactory implements Factory<ExperimentsRepository> {
  private final RepositoryModule module;

  private final Provider<ExperimentHttp> experimentHttpProvider;

  private final Provider<ExperimentsDao> experimentsDaoProvider;

  public RepositoryModule_ProvideExperimentsRepositoryFactory(
      RepositoryModule module,
      Provider<ExperimentHttp> experimentHttpProvider,
      Provider<ExperimentsDao> experimentsDaoProvider) {
    this.module = module;
    this.experimentHttpProvider = experimentHttpProvider;
    this.experimentsDaoProvider = experimentsDaoProvider;
  }

  @Override
  public ExperimentsRepository get() {
    // Both Providers are asked on every call, so the repository is built from whatever they return
    // at that moment.
    return provideExperimentsRepository(module, experimentHttpProvider.get(), experimentsDaoProvider.get());
  }

  public static RepositoryModule_ProvideExperimentsRepositoryFactory create(
      RepositoryModule module,
      Provider<ExperimentHttp> experimentHttpProvider,
      Provider<ExperimentsDao> experimentsDaoProvider) {
    // Only the module and the two Providers are stored here, so no HTTP client or DAO is obtained
    // until get() runs.
    return new RepositoryModule_ProvideExperimentsRepositoryFactory(module, experimentHttpProvider, experimentsDaoProvider);
  }

  public static ExperimentsRepository provideExperimentsRepository(RepositoryModule instance, ExperimentHttp experimentHttp, ExperimentsDao experimentsDao) {
    // Arguments go to the module in the order HTTP client, then DAO. A null return throws
    // NullPointerException with the message shown.
    return Preconditions.checkNotNull(instance.provideExperimentsRepository(experimentHttp, experimentsDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
