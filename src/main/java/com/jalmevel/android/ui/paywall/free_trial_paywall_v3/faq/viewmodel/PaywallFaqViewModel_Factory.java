/*
 * Builds a PaywallFaqViewModel from a user-country use case and a string formatter. get() resolves
 * both providers, country use case first, and passes the results to newInstance, which calls the
 * constructor. create only wraps the two providers.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.faq.viewmodel;

import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.PayWallV3StringFormatter;
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase;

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
public final class PaywallFaqViewModel_Factory implements Factory<PaywallFaqViewModel> {
  private final Provider<GetUserCountryUseCase> userCountryUseCaseProvider;

  private final Provider<PayWallV3StringFormatter> formatterProvider;

  public PaywallFaqViewModel_Factory(Provider<GetUserCountryUseCase> userCountryUseCaseProvider,
      Provider<PayWallV3StringFormatter> formatterProvider) {
    this.userCountryUseCaseProvider = userCountryUseCaseProvider;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public PaywallFaqViewModel get() {
    // Nothing is cached here: each get() call resolves both providers again and returns a new view
    // model.
    return newInstance(userCountryUseCaseProvider.get(), formatterProvider.get());
  }

  public static PaywallFaqViewModel_Factory create(
      Provider<GetUserCountryUseCase> userCountryUseCaseProvider,
      Provider<PayWallV3StringFormatter> formatterProvider) {
    return new PaywallFaqViewModel_Factory(userCountryUseCaseProvider, formatterProvider);
  }

  // Takes dependencies that are already resolved, so code holding them can build a view model
  // without going through providers.
  public static PaywallFaqViewModel newInstance(GetUserCountryUseCase userCountryUseCase,
      PayWallV3StringFormatter formatter) {
    return new PaywallFaqViewModel(userCountryUseCase, formatter);
  }
}
