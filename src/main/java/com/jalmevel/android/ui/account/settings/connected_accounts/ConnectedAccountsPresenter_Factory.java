/*
 * Builds ConnectedAccountsPresenter objects from three providers. Each get() pulls one artwork,
 * one account and one analytics repository and hands them to newInstance, which calls the
 * constructor. As a result, every get() yields a new presenter.
 */
package com.jalmevel.android.ui.account.settings.connected_accounts;

import com.jalmevel.android.repositories.ArtworkRepository;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConnectedAccountsPresenter_Factory implements Factory<ConnectedAccountsPresenter> {
  /**
   * The fields follow the constructor's argument order: artwork, account, analytics.
   */
  private final Provider<ArtworkRepository> artworkRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  public ConnectedAccountsPresenter_Factory(Provider<ArtworkRepository> artworkRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.artworkRepositoryProvider = artworkRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public ConnectedAccountsPresenter get() {
    // The providers are queried left to right. If one throws, construction stops and no presenter
    // is returned.
    return newInstance(artworkRepositoryProvider.get(), accountRepositoryProvider.get(), analyticsRepositoryProvider.get());
  }

  /**
   * create only forwards to the constructor. The providers are not called until get() runs.
   */
  public static ConnectedAccountsPresenter_Factory create(
      Provider<ArtworkRepository> artworkRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new ConnectedAccountsPresenter_Factory(artworkRepositoryProvider, accountRepositoryProvider, analyticsRepositoryProvider);
  }

  /**
   * Takes values instead of providers, so a presenter can be built from dependencies that are
   * already at hand.
   */
  public static ConnectedAccountsPresenter newInstance(ArtworkRepository artworkRepository,
      AccountRepository accountRepository, AnalyticsRepository analyticsRepository) {
    return new ConnectedAccountsPresenter(artworkRepository, accountRepository, analyticsRepository);
  }
}
