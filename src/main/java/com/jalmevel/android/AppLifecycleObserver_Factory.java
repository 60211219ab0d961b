/*
 * Builds AppLifecycleObserver objects from an AppAnalyticsInteractor, a
 * PromotionRepositoryRefactored and DevicePrefs, each reached through its own Provider. get
 * resolves the three providers and passes the results to newInstance, which calls the constructor
 * with them in that same order and so returns a new observer each time; create only wraps the
 * providers in a new factory.
 */
package com.jalmevel.android;

import com.jalmevel.android.prefs.DevicePrefs;
import com.jalmevel.android.repositories.PromotionRepositoryRefactored;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppLifecycleObserver_Factory implements Factory<AppLifecycleObserver> {
  /**
   * Providers are kept unresolved, so nothing is built until get runs.
   */
  private final Provider<AppAnalyticsInteractor> appAnalyticsInteractorProvider;

  private final Provider<PromotionRepositoryRefactored> promotionRepositoryProvider;

  private final Provider<DevicePrefs> devicePrefsProvider;

  public AppLifecycleObserver_Factory(
      Provider<AppAnalyticsInteractor> appAnalyticsInteractorProvider,
      Provider<PromotionRepositoryRefactored> promotionRepositoryProvider,
      Provider<DevicePrefs> devicePrefsProvider) {
    this.appAnalyticsInteractorProvider = appAnalyticsInteractorProvider;
    this.promotionRepositoryProvider = promotionRepositoryProvider;
    this.devicePrefsProvider = devicePrefsProvider;
  }

  @Override
  public AppLifecycleObserver get() {
    // Arguments resolve left to right, so a provider that throws stops the call before any later
    // provider is consulted.
    return newInstance(appAnalyticsInteractorProvider.get(), promotionRepositoryProvider.get(), devicePrefsProvider.get());
  }

  public static AppLifecycleObserver_Factory create(
      Provider<AppAnalyticsInteractor> appAnalyticsInteractorProvider,
      Provider<PromotionRepositoryRefactored> promotionRepositoryProvider,
      Provider<DevicePrefs> devicePrefsProvider) {
    return new AppLifecycleObserver_Factory(appAnalyticsInteractorProvider, promotionRepositoryProvider, devicePrefsProvider);
  }

  public static AppLifecycleObserver newInstance(AppAnalyticsInteractor appAnalyticsInteractor,
      PromotionRepositoryRefactored promotionRepository, DevicePrefs devicePrefs) {
    return new AppLifecycleObserver(appAnalyticsInteractor, promotionRepository, devicePrefs);
  }
}
