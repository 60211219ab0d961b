/*
 * Supplies ContactUsViewModel instances to Dagger from five providers captured at construction.
 * Three give the account, subscription and help-centre repositories, and two give analytics
 * interactors, one from the help-centre package and one from history. Each get() asks every
 * provider for a value and hands them to newInstance in constructor order. create builds the same
 * factory statically, and newInstance builds the view model straight from ready-made dependencies.
 */
package com.jalmevel.android.ui.help_centre.contact;

import com.jalmevel.android.repositories.HelpCentreRepository;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.ui.help_centre.HelpCentreAnalyticsInteractor;
import com.jalmevel.android.ui.history.HistoryAnalyticsInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContactUsViewModel_Factory implements Factory<ContactUsViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider;

  private final Provider<HelpCentreRepository> helpCentreRepositoryProvider;

  private final Provider<HelpCentreAnalyticsInteractor> analyticsInteractorProvider;

  /**
   * A second analytics dependency, taken from the history package. It is resolved independently of
   * analyticsInteractorProvider on every get().
   */
  private final Provider<HistoryAnalyticsInteractor> historyAnalyticsInteractorProvider;

  public ContactUsViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider,
      Provider<HelpCentreRepository> helpCentreRepositoryProvider,
      Provider<HelpCentreAnalyticsInteractor> analyticsInteractorProvider,
      Provider<HistoryAnalyticsInteractor> historyAnalyticsInteractorProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.helpCentreRepositoryProvider = helpCentreRepositoryProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
    this.historyAnalyticsInteractorProvider = historyAnalyticsInteractorProvider;
  }

  @Override
  public ContactUsViewModel get() {
    // Every provider is queried anew per call, so an unscoped dependency yields a fresh object for
    // each view model while a scoped one is shared. All five types differ, so swapping two
    // arguments would not compile.
    return newInstance(accountRepositoryProvider.get(), subscriptionRepositoryProvider.get(), helpCentreRepositoryProvider.get(), analyticsInteractorProvider.get(), historyAnalyticsInteractorProvider.get());
  }

  public static ContactUsViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider,
      Provider<HelpCentreRepository> helpCentreRepositoryProvider,
      Provider<HelpCentreAnalyticsInteractor> analyticsInteractorProvider,
      Provider<HistoryAnalyticsInteractor> historyAnalyticsInteractorProvider) {
    return new ContactUsViewModel_Factory(accountRepositoryProvider, subscriptionRepositoryProvider, helpCentreRepositoryProvider, analyticsInteractorProvider, historyAnalyticsInteractorProvider);
  }

  /**
   * The parameter order mirrors the ContactUsViewModel constructor and must change together with
   * it, since get() routes through this method.
   */
  public static ContactUsViewModel newInstance(AccountRepository accountRepository,
      SubscriptionRepositoryRefactored subscriptionRepository,
      HelpCentreRepository helpCentreRepository, HelpCentreAnalyticsInteractor analyticsInteractor,
      HistoryAnalyticsInteractor historyAnalyticsInteractor) {
    return new ContactUsViewModel(accountRepository, subscriptionRepository, helpCentreRepository, analyticsInteractor, historyAnalyticsInteractor);
  }
}
