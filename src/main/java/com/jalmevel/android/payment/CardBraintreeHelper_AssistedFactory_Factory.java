/*
 * Supplies CardBraintreeHelper_AssistedFactory objects. The constructor or the static create
 * captures three repository providers, and each get call passes those same providers to
 * newInstance, which constructs a fresh factory. No provider's get is called anywhere in this
 * class, so supplying a factory resolves no repository. The empty ScopeMetadata marks the binding
 * as unscoped.
 */
package com.jalmevel.android.payment;

import com.jalmevel.android.repositories.AccountRepositoryRefactored;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.CountryRepository;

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
public final class CardBraintreeHelper_AssistedFactory_Factory implements Factory<CardBraintreeHelper_AssistedFactory> {
  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  private final Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  public CardBraintreeHelper_AssistedFactory_Factory(
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
    this.accountRepositoryRefactoredProvider = accountRepositoryRefactoredProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  @Override
  public CardBraintreeHelper_AssistedFactory get() {
    // Hands over the Provider objects themselves rather than their values, because the factory's
    // constructor takes providers. Every call returns a new, separate factory instance.
    return newInstance(paymentRepositoryRefactoredProvider, accountRepositoryRefactoredProvider, countryRepositoryProvider);
  }

  // Static entry point equivalent to the constructor; it keeps no state of its own.
  public static CardBraintreeHelper_AssistedFactory_Factory create(
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    return new CardBraintreeHelper_AssistedFactory_Factory(paymentRepositoryRefactoredProvider, accountRepositoryRefactoredProvider, countryRepositoryProvider);
  }

  // Builds a factory directly from the given providers, without needing this Factory wrapper
  // around them.
  public static CardBraintreeHelper_AssistedFactory newInstance(
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactored,
      Provider<AccountRepositoryRefactored> accountRepositoryRefactored,
      Provider<CountryRepository> countryRepository) {
    return new CardBraintreeHelper_AssistedFactory(paymentRepositoryRefactored, accountRepositoryRefactored, countryRepository);
  }
}
