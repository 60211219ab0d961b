/*
 * Builds MemberTabViewModel instances from thirteen dependency providers. The constructor and
 * create only store the providers. Each get() call resolves all thirteen in one fixed order and
 * hands the results to newInstance, which calls the view model constructor by position. Nothing is
 * cached here, so every get() constructs a separate view model; whether the dependencies
 * themselves are shared depends on how each provider is bound. The view model receives the legacy
 * SubscriptionRepository and the refactored SubscriptionRepositoryRefactored side by side.
 */
package com.jalmevel.android.ui.member_tab;

import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.CreditsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;
import com.jalmevel.android.ui.credits.formatters.CreditsFormatter;
import com.jalmevel.android.ui.main.MainScreenAnalyticsInteractor;
import com.jalmevel.android.ui.paywall.MembershipFormatter;
import com.jalmevel.android.ui.paywall.premium_bus.PremiumBus;
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MemberTabViewModel_Factory implements Factory<MemberTabViewModel> {
  /**
   * There is one provider per view model constructor parameter, held in the order the constructor
   * takes them, and get() forwards the resolved values in that same order.
   */
  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  /**
   * This is the legacy PaymentRepository type, not the PaymentRepositoryRefactored that
   * MemberTabFragment_MembersInjector supplies to the fragment.
   */
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<CreditsRepository> creditsRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider;

  private final Provider<GetUserCountryUseCase> countryUseCaseProvider;

  private final Provider<MembershipFormatter> formatterProvider;

  private final Provider<CreditsFormatter> creditsFormatterProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<PremiumBus> busProvider;

  private final Provider<MemberTabAnalyticsInteractor> memberTabAnalyticsInteractorProvider;

  private final Provider<MainScreenAnalyticsInteractor> mainScreenAnalyticsInteractorProvider;

  /**
   * The constructor stores the providers without calling them, so a provider that fails only does
   * so later, when get() runs.
   */
  public MemberTabViewModel_Factory(
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<CreditsRepository> creditsRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<GetUserCountryUseCase> countryUseCaseProvider,
      Provider<MembershipFormatter> formatterProvider,
      Provider<CreditsFormatter> creditsFormatterProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider, Provider<PremiumBus> busProvider,
      Provider<MemberTabAnalyticsInteractor> memberTabAnalyticsInteractorProvider,
      Provider<MainScreenAnalyticsInteractor> mainScreenAnalyticsInteractorProvider) {
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.creditsRepositoryProvider = creditsRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.subscriptionRepositoryRefactoredProvider = subscriptionRepositoryRefactoredProvider;
    this.countryUseCaseProvider = countryUseCaseProvider;
    this.formatterProvider = formatterProvider;
    this.creditsFormatterProvider = creditsFormatterProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.busProvider = busProvider;
    this.memberTabAnalyticsInteractorProvider = memberTabAnalyticsInteractorProvider;
    this.mainScreenAnalyticsInteractorProvider = mainScreenAnalyticsInteractorProvider;
  }

  @Override
  public MemberTabViewModel get() {
    // Providers are resolved left to right as written, so any objects they build are created in
    // this order. An exception from any get() stops the call before the view model is constructed.
    return newInstance(experimentsRepositoryProvider.get(), paymentRepositoryProvider.get(), accountRepositoryProvider.get(), creditsRepositoryProvider.get(), subscriptionRepositoryProvider.get(), subscriptionRepositoryRefactoredProvider.get(), countryUseCaseProvider.get(), formatterProvider.get(), creditsFormatterProvider.get(), analyticsRepositoryProvider.get(), busProvider.get(), memberTabAnalyticsInteractorProvider.get(), mainScreenAnalyticsInteractorProvider.get());
  }

  /**
   * This is a static equivalent of the constructor and returns a new factory on each call rather
   * than a shared one.
   */
  public static MemberTabViewModel_Factory create(
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<CreditsRepository> creditsRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<GetUserCountryUseCase> countryUseCaseProvider,
      Provider<MembershipFormatter> formatterProvider,
      Provider<CreditsFormatter> creditsFormatterProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider, Provider<PremiumBus> busProvider,
      Provider<MemberTabAnalyticsInteractor> memberTabAnalyticsInteractorProvider,
      Provider<MainScreenAnalyticsInteractor> mainScreenAnalyticsInteractorProvider) {
    return new MemberTabViewModel_Factory(experimentsRepositoryProvider, paymentRepositoryProvider, accountRepositoryProvider, creditsRepositoryProvider, subscriptionRepositoryProvider, subscriptionRepositoryRefactoredProvider, countryUseCaseProvider, formatterProvider, creditsFormatterProvider, analyticsRepositoryProvider, busProvider, memberTabAnalyticsInteractorProvider, mainScreenAnalyticsInteractorProvider);
  }

  /**
   * Takes already-resolved dependencies, so a caller can build the view model without providers.
   * The parameter order must stay identical to MemberTabViewModel's constructor because every
   * value is forwarded by position.
   */
  public static MemberTabViewModel newInstance(ExperimentsRepository experimentsRepository,
      PaymentRepository paymentRepository, AccountRepository accountRepository,
      CreditsRepository creditsRepository, SubscriptionRepository subscriptionRepository,
      SubscriptionRepositoryRefactored subscriptionRepositoryRefactored,
      GetUserCountryUseCase countryUseCase, MembershipFormatter formatter,
      CreditsFormatter creditsFormatter, AnalyticsRepository analyticsRepository, PremiumBus bus,
      MemberTabAnalyticsInteractor memberTabAnalyticsInteractor,
      MainScreenAnalyticsInteractor mainScreenAnalyticsInteractor) {
    return new MemberTabViewModel(experimentsRepository, paymentRepository, accountRepository, creditsRepository, subscriptionRepository, subscriptionRepositoryRefactored, countryUseCase, formatter, creditsFormatter, analyticsRepository, bus, memberTabAnalyticsInteractor, mainScreenAnalyticsInteractor);
  }
}
