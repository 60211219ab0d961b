/*
 * Supplies DownloadPanelsUseCase objects to Dagger from two providers, one for a
 * HomeScreenRepository and one for a DownloadManager. The providers are stored as given and only
 * resolved inside get(), which passes both results to newInstance. The constructor and create()
 * are two equivalent ways to build the factory. newInstance can also be called on its own when
 * both dependencies are already at hand.
 */
package com.jalmevel.android.use_cases.home;

import com.jalmevel.android.network.DownloadManager;
import com.jalmevel.android.repositories.HomeScreenRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * This factory keeps no built instance, so every get() call constructs a new
 * DownloadPanelsUseCase.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadPanelsUseCase_Factory implements Factory<DownloadPanelsUseCase> {
  private final Provider<HomeScreenRepository> homeScreenRepositoryProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  public DownloadPanelsUseCase_Factory(Provider<HomeScreenRepository> homeScreenRepositoryProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    this.homeScreenRepositoryProvider = homeScreenRepositoryProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  @Override
  public DownloadPanelsUseCase get() {
    // Arguments are evaluated left to right, so the repository provider is queried before the
    // download manager provider on every call.
    return newInstance(homeScreenRepositoryProvider.get(), downloadManagerProvider.get());
  }

  public static DownloadPanelsUseCase_Factory create(
      Provider<HomeScreenRepository> homeScreenRepositoryProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    return new DownloadPanelsUseCase_Factory(homeScreenRepositoryProvider, downloadManagerProvider);
  }

  public static DownloadPanelsUseCase newInstance(HomeScreenRepository homeScreenRepository,
      DownloadManager downloadManager) {
    return new DownloadPanelsUseCase(homeScreenRepository, downloadManager);
  }
}
