/*
 * Implements CardBraintreeHelperFactory. An instance is built with three repository Provider
 * handles, and each create call returns a new CardBraintreeHelper built only from the options
 * passed in.
 */
package com.jalmevel.android.payment;

import com.jalmevel.android.repositories.AccountRepositoryRefactored;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.CountryRepository;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds one CardBraintreeHelper per call from the caller's options, as its constructor now takes
 * nothing else.
 */
public final class CardBraintreeHelper_AssistedFactory implements CardBraintreeHelperFactory {
  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactored;

  private final Provider<AccountRepositoryRefactored> accountRepositoryRefactored;

  private final Provider<CountryRepository> countryRepository;

  /**
   * Stores the Provider handles without calling get on any of them, so building this factory does
   * not build a repository.
   */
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
    // The options reference goes straight to the constructor with no null check in this method, so
    // a null options value is left for CardBraintreeHelper to handle.
    return new CardBraintreeHelper(options);
  }
}
