package com.jalmevel.android.payment;

import com.jalmevel.android.repositories.AccountRepositoryRefactored;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.CountryRepository;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds one CardBraintreeHelper per call. The options come from the caller, and the three
 * repositories are looked up through their providers at that moment.
 */
public final class CardBraintreeHelper_AssistedFactory implements CardBraintreeHelper.Factory {
  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactored;

  private final Provider<AccountRepositoryRefactored> accountRepositoryRefactored;

  private final Provider<CountryRepository> countryRepository;

  @Inject
  public CardBraintreeHelper_AssistedFactory(Provider<PaymentRepositoryRefactored> paymentRepositoryRefactored,
      Provider<AccountRepositoryRefactored> accountRepositoryRefactored,
      Provider<CountryRepository> countryRepository) {
    this.paymentRepositoryRefactored = paymentRepositoryRefactored;
    this.accountRepositoryRefactored = accountRepositoryRefactored;
    this.countryRepository = countryRepository;
  }

  @Override
  public CardBraintreeHelper create(CardBraintreeHelper.Companion.CardHelperOptions options) {
    // Providers are resolved here on each call, not in the constructor, so each helper gets
    // whatever its bindings yield when create runs. The argument order follows the
    // CardBraintreeHelper constructor.
    return new CardBraintreeHelper(options, paymentRepositoryRefactored.get(), accountRepositoryRefactored.get(), countryRepository.get());
  }
}
