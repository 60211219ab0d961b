/*
 * Assembles the PCHowToVideosManager by calling ManagerModule.providePCFlowHowToVideosManager with
 * postcard preferences, analytics, experiments, a download manager and the account manager. The
 * five dependencies are held as Providers and resolved only inside get(), then passed through the
 * static method that adds the null check. The binding is marked Singleton, yet this factory caches
 * nothing itself: every get() runs the module method again.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.network.DownloadManager;
import com.jalmevel.android.prefs.PostcardPrefs;
import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.ui.postcard.how_to_videos.PCHowToVideosManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ManagerModule_ProvidePCFlowHowToVideosManagerFactory implements Factory<PCHowToVideosManager> {
  private final ManagerModule module;

  // Each of the five providers below is queried exactly once per get(), and not at all before it.
  private final Provider<PostcardPrefs> postcardPrefsProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<TNAccountManager> accountManagerProvider;

  // Only stores the providers, so constructing the factory triggers no dependency work.
  public ManagerModule_ProvidePCFlowHowToVideosManagerFactory(ManagerModule module,
      Provider<PostcardPrefs> postcardPrefsProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<TNAccountManager> accountManagerProvider) {
    this.module = module;
    this.postcardPrefsProvider = postcardPrefsProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
  }

  @Override
  public PCHowToVideosManager get() {
    // Arguments are evaluated left to right, so prefs, analytics, experiments, download manager
    // and account manager are resolved in that order. If one throws, the later ones are never
    // requested and no manager is built.
    return providePCFlowHowToVideosManager(module, postcardPrefsProvider.get(), analyticsRepositoryProvider.get(), experimentsRepositoryProvider.get(), downloadManagerProvider.get(), accountManagerProvider.get());
  }

  public static ManagerModule_ProvidePCFlowHowToVideosManagerFactory create(ManagerModule module,
      Provider<PostcardPrefs> postcardPrefsProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<TNAccountManager> accountManagerProvider) {
    // Equivalent to the constructor with identical arguments in identical order.
    return new ManagerModule_ProvidePCFlowHowToVideosManagerFactory(module, postcardPrefsProvider, analyticsRepositoryProvider, experimentsRepositoryProvider, downloadManagerProvider, accountManagerProvider);
  }

  public static PCHowToVideosManager providePCFlowHowToVideosManager(ManagerModule instance,
      PostcardPrefs postcardPrefs, AnalyticsRepository analyticsRepository,
      ExperimentsRepository experimentsRepository, DownloadManager downloadManager,
      TNAccountManager accountManager) {
    // Dependencies are forwarded by position, and a null return from the module is turned into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePCFlowHowToVideosManager(postcardPrefs, analyticsRepository, experimentsRepository, downloadManager, accountManager));
  }
}
