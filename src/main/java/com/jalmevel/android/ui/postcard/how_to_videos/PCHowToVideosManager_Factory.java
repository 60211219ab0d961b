/*
 * Builds PCHowToVideosManager instances for Dagger from five injected providers. The graph gets
 * this factory through create() and then calls get(). get() resolves every provider and passes the
 * results to newInstance(), the only place here that calls the manager's constructor. Apart from
 * the stored providers, nothing is kept between calls, so each get() returns a new manager.
 */
package com.jalmevel.android.ui.postcard.how_to_videos;

import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.network.DownloadManager;
import com.jalmevel.android.prefs.PostcardPrefs;
import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PCHowToVideosManager_Factory implements Factory<PCHowToVideosManager> {
  /**
   * The factory holds providers rather than resolved values, so no dependency is looked up when it
   * is built; each lookup waits until get() runs.
   */
  private final Provider<PostcardPrefs> postcardPrefsProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<TNAccountManager> accountManagerProvider;

  /**
   * The providers are stored without checks. A null provider only shows up later, as a
   * NullPointerException the first time get() calls it.
   */
  public PCHowToVideosManager_Factory(Provider<PostcardPrefs> postcardPrefsProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<TNAccountManager> accountManagerProvider) {
    this.postcardPrefsProvider = postcardPrefsProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public PCHowToVideosManager get() {
    // Calls each provider once per call, from left to right in constructor order, and builds a
    // fresh manager. Whether two managers share a dependency depends only on how that provider is
    // scoped, because this factory caches nothing.
    return newInstance(postcardPrefsProvider.get(), analyticsRepositoryProvider.get(), experimentsRepositoryProvider.get(), downloadManagerProvider.get(), accountManagerProvider.get());
  }

  /**
   * Static entry point that just wraps the five providers. It resolves nothing, so it is cheap and
   * safe to call while the graph is still being wired.
   */
  public static PCHowToVideosManager_Factory create(
      Provider<PostcardPrefs> postcardPrefsProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<TNAccountManager> accountManagerProvider) {
    return new PCHowToVideosManager_Factory(postcardPrefsProvider, analyticsRepositoryProvider, experimentsRepositoryProvider, downloadManagerProvider, accountManagerProvider);
  }

  /**
   * Takes values that are already resolved, so a caller holding all five dependencies can build a
   * manager without any providers. The parameter types are all different, so passing arguments in
   * the wrong order fails to compile.
   */
  public static PCHowToVideosManager newInstance(PostcardPrefs postcardPrefs,
      AnalyticsRepository analyticsRepository, ExperimentsRepository experimentsRepository,
      DownloadManager downloadManager, TNAccountManager accountManager) {
    return new PCHowToVideosManager(postcardPrefs, analyticsRepository, experimentsRepository, downloadManager, accountManager);
  }
}
