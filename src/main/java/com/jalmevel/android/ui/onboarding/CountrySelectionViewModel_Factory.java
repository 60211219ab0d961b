/*
 * Creates CountrySelectionViewModel instances for dependency injection from eight stored
 * providers. Construction, through the constructor or create, only stores the providers. Each get
 * call asks every provider once and passes the values to newInstance, which calls the view model
 * constructor. The factory caches nothing, so each get returns a fresh view model; whether its
 * dependencies are shared depends on what the providers return.
 */
package com.jalmevel.android.ui.onboarding;

import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.CountryRepository;
import com.jalmevel.android.ui.account.SignUpConfirmCountryValidator;
import com.jalmevel.android.ui.address_book.address_form.AddressFormAnalyticsInteractor;
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase;
import com.jalmevel.android.use_cases.account.GetUserStateUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CountrySelectionViewModel_Factory implements Factory<CountrySelectionViewModel> {
  /**
   * All eight fields are providers, not resolved objects, so no dependency is fetched until get
   * runs.
   */
  private final Provider<GetUserCountryUseCase> userCountryUseCaseProvider;

  private final Provider<SignUpConfirmCountryValidator> validatorProvider;

  private final Provider<GetUserStateUseCase> userStateUseCaseProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  private final Provider<TNAccountManager> accountManagerProvider;

  private final Provider<AddressFormAnalyticsInteractor> addressFormAnalyticsInteractorProvider;

  public CountrySelectionViewModel_Factory(
      Provider<GetUserCountryUseCase> userCountryUseCaseProvider,
      Provider<SignUpConfirmCountryValidator> validatorProvider,
      Provider<GetUserStateUseCase> userStateUseCaseProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<TNAccountManager> accountManagerProvider,
      Provider<AddressFormAnalyticsInteractor> addressFormAnalyticsInteractorProvider) {
    this.userCountryUseCaseProvider = userCountryUseCaseProvider;
    this.validatorProvider = validatorProvider;
    this.userStateUseCaseProvider = userStateUseCaseProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.addressFormAnalyticsInteractorProvider = addressFormAnalyticsInteractorProvider;
  }

  @Override
  public CountrySelectionViewModel get() {
    // Arguments are evaluated left to right, so the user country use case is fetched first. A
    // provider that throws stops construction before the later providers are called.
    return newInstance(userCountryUseCaseProvider.get(), validatorProvider.get(), userStateUseCaseProvider.get(), countryRepositoryProvider.get(), analyticsRepositoryProvider.get(), experimentsRepositoryProvider.get(), accountManagerProvider.get(), addressFormAnalyticsInteractorProvider.get());
  }

  /**
   * Static equivalent of the constructor, with no null checks. A null provider is only noticed
   * when get calls it.
   */
  public static CountrySelectionViewModel_Factory create(
      Provider<GetUserCountryUseCase> userCountryUseCaseProvider,
      Provider<SignUpConfirmCountryValidator> validatorProvider,
      Provider<GetUserStateUseCase> userStateUseCaseProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<TNAccountManager> accountManagerProvider,
      Provider<AddressFormAnalyticsInteractor> addressFormAnalyticsInteractorProvider) {
    return new CountrySelectionViewModel_Factory(userCountryUseCaseProvider, validatorProvider, userStateUseCaseProvider, countryRepositoryProvider, analyticsRepositoryProvider, experimentsRepositoryProvider, accountManagerProvider, addressFormAnalyticsInteractorProvider);
  }

  /**
   * Accepts dependencies that are already resolved and forwards them in the same order to the view
   * model constructor. This is the only place that constructor is called here, so a change to its
   * parameter list must be matched here and in get.
   */
  public static CountrySelectionViewModel newInstance(GetUserCountryUseCase userCountryUseCase,
      SignUpConfirmCountryValidator validator, GetUserStateUseCase userStateUseCase,
      CountryRepository countryRepository, AnalyticsRepository analyticsRepository,
      ExperimentsRepository experimentsRepository, TNAccountManager accountManager,
      AddressFormAnalyticsInteractor addressFormAnalyticsInteractor) {
    return new CountrySelectionViewModel(userCountryUseCase, validator, userStateUseCase, countryRepository, analyticsRepository, experimentsRepository, accountManager, addressFormAnalyticsInteractor);
  }
}
