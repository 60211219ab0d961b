/*
 * Builds a ConnectedAccountsPresenter from an AccountRepository, an ArtworkRepository and an
 * AnalyticsRepository by handing them to PresenterModule.provideConnectedAccountsPresenter. The
 * three repositories are held as Providers and resolved only when get() runs, in the order
 * account, artwork, analytics. No scope is recorded and the factory stores no presenter, so each
 * get() yields whatever the module returns for that call.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.ArtworkRepository;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.ui.account.settings.connected_accounts.ConnectedAccountsPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PresenterModule_ProvideConnectedAccountsPresenterFactory implements Factory<ConnectedAccountsPresenter> {
  private final PresenterModule module;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ArtworkRepository> artworkRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  /**
   * Only stores its arguments. No Provider is queried during construction, so a binding that
   * cannot yet supply a value does not fail here.
   */
  public PresenterModule_ProvideConnectedAccountsPresenterFactory(PresenterModule module,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ArtworkRepository> artworkRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.module = module;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.artworkRepositoryProvider = artworkRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public ConnectedAccountsPresenter get() {
    // If any provider throws, the module method is not reached.
    return provideConnectedAccountsPresenter(module, accountRepositoryProvider.get(), artworkRepositoryProvider.get(), analyticsRepositoryProvider.get());
  }

  public static PresenterModule_ProvideConnectedAccountsPresenterFactory create(
      PresenterModule module, Provider<AccountRepository> accountRepositoryProvider,
      Provider<ArtworkRepository> artworkRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new PresenterModule_ProvideConnectedAccountsPresenterFactory(module, accountRepositoryProvider, artworkRepositoryProvider, analyticsRepositoryProvider);
  }

  public static ConnectedAccountsPresenter provideConnectedAccountsPresenter(PresenterModule instance,
      AccountRepository accountRepository, ArtworkRepository artworkRepository,
      AnalyticsRepository analyticsRepository) {
    // The three repository types differ, so the compiler rejects a reordered argument list. A null
    // return is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectedAccountsPresenter(accountRepository, artworkRepository, analyticsRepository));
  }
}
