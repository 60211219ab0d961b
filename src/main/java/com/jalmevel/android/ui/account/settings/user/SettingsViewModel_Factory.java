/*
 * Builds SettingsViewModel for Dagger from eight dependency providers held as fields. The
 * constructor, or create, only stores the providers. Each get call asks every provider for a value
 * and passes the values to newInstance, which is the only place in this file that calls the view
 * model's constructor. Nothing is cached here, so every get returns a new view model, and its
 * dependencies are whatever each provider yields on that call.
 */
package com.jalmevel.android.ui.account.settings.user;

import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.repositories.AccountRepositoryRefactored;
import com.jalmevel.android.repositories.ArtworkRepository;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.ui.account.UserSettingsAnalyticsInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  // The legacy-package AccountRepository is written with its full name because it is the one
  // dependency type not imported. It is a separate dependency from AccountRepositoryRefactored,
  // and the view model receives both.
  private final Provider<com.jalmevel.android.repositories.legacy.AccountRepository> accountRepositoryProvider;

  private final Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider;

  private final Provider<ArtworkRepository> artworkRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  // The field is called subscriptionRepositoryProvider, but its type is
  // SubscriptionRepositoryRefactored. No legacy subscription repository is passed to this view
  // model.
  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider;

  private final Provider<TNAccountManager> accountManagerProvider;

  private final Provider<UserSettingsAnalyticsInteractor> analyticsInteractorProvider;

  // The formatter arrives through a provider like the repositories do, so the view model gets
  // whichever instance the component binds for AccountDeletionDialogFormatter.
  private final Provider<AccountDeletionDialogFormatter> accountDelFormatterProvider;

  // Stores the providers without calling them, so building this factory creates no repository,
  // manager, interactor or formatter. That work waits until get.
  public SettingsViewModel_Factory(
      Provider<com.jalmevel.android.repositories.legacy.AccountRepository> accountRepositoryProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider,
      Provider<ArtworkRepository> artworkRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider,
      Provider<TNAccountManager> accountManagerProvider,
      Provider<UserSettingsAnalyticsInteractor> analyticsInteractorProvider,
      Provider<AccountDeletionDialogFormatter> accountDelFormatterProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.accountRepositoryRefactoredProvider = accountRepositoryRefactoredProvider;
    this.artworkRepositoryProvider = artworkRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
    this.accountDelFormatterProvider = accountDelFormatterProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Calls each provider exactly once per get, in the order of newInstance's parameters. If a
    // provider throws, the providers already called have run, but no view model is built and the
    // exception reaches the caller of get.
    return newInstance(accountRepositoryProvider.get(), accountRepositoryRefactoredProvider.get(), artworkRepositoryProvider.get(), analyticsRepositoryProvider.get(), subscriptionRepositoryProvider.get(), accountManagerProvider.get(), analyticsInteractorProvider.get(), accountDelFormatterProvider.get());
  }

  // Has the same effect as the constructor. Unlike the no-argument factories in this package, it
  // returns a new factory object on every call instead of a shared holder instance.
  public static SettingsViewModel_Factory create(
      Provider<com.jalmevel.android.repositories.legacy.AccountRepository> accountRepositoryProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider,
      Provider<ArtworkRepository> artworkRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider,
      Provider<TNAccountManager> accountManagerProvider,
      Provider<UserSettingsAnalyticsInteractor> analyticsInteractorProvider,
      Provider<AccountDeletionDialogFormatter> accountDelFormatterProvider) {
    return new SettingsViewModel_Factory(accountRepositoryProvider, accountRepositoryRefactoredProvider, artworkRepositoryProvider, analyticsRepositoryProvider, subscriptionRepositoryProvider, accountManagerProvider, analyticsInteractorProvider, accountDelFormatterProvider);
  }

  // Builds the view model from values already in hand, with no providers involved. The argument
  // order must match the SettingsViewModel constructor, which takes the legacy account repository
  // first and the deletion dialog formatter last.
  public static SettingsViewModel newInstance(
      com.jalmevel.android.repositories.legacy.AccountRepository accountRepository,
      AccountRepositoryRefactored accountRepositoryRefactored,
      ArtworkRepository artworkRepository, AnalyticsRepository analyticsRepository,
      SubscriptionRepositoryRefactored subscriptionRepository, TNAccountManager accountManager,
      UserSettingsAnalyticsInteractor analyticsInteractor,
      AccountDeletionDialogFormatter accountDelFormatter) {
    return new SettingsViewModel(accountRepository, accountRepositoryRefactored, artworkRepository, analyticsRepository, subscriptionRepository, accountManager, analyticsInteractor, accountDelFormatter);
  }
}
