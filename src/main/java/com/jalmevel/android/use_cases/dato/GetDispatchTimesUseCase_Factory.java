/*
 * Builds GetDispatchTimesUseCase objects for Dagger from four providers: an order repository, a
 * GraphQL repository, a checkout-recipients use case and a country repository. The constructor
 * only stores the providers. Each get() call asks every provider for a value and hands the four
 * values to newInstance in that fixed order. Because newInstance uses new, every get() call
 * returns a new use case, whatever the providers return.
 */
package com.jalmevel.android.use_cases.dato;

import com.jalmevel.android.repositories.DatoCmsGraphqlRepository;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.CountryRepository;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CheckoutRecipientsUseCase;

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
public final class GetDispatchTimesUseCase_Factory implements Factory<GetDispatchTimesUseCase> {
  // The factory holds providers rather than resolved values, so creating the factory creates no
  // dependency until get() is called.
  private final Provider<OrderRepositoryRefactored> orderRepositoryProvider;

  private final Provider<DatoCmsGraphqlRepository> datoCmsGraphqlRepositoryProvider;

  private final Provider<CheckoutRecipientsUseCase> checkoutRecipientsUseCaseProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  public GetDispatchTimesUseCase_Factory(Provider<OrderRepositoryRefactored> orderRepositoryProvider,
      Provider<DatoCmsGraphqlRepository> datoCmsGraphqlRepositoryProvider,
      Provider<CheckoutRecipientsUseCase> checkoutRecipientsUseCaseProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.datoCmsGraphqlRepositoryProvider = datoCmsGraphqlRepositoryProvider;
    this.checkoutRecipientsUseCaseProvider = checkoutRecipientsUseCaseProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  @Override
  public GetDispatchTimesUseCase get() {
    // Java evaluates these arguments left to right, so the order repository provider is asked
    // first and the country repository provider last. If any provider throws, newInstance never
    // runs.
    return newInstance(orderRepositoryProvider.get(), datoCmsGraphqlRepositoryProvider.get(), checkoutRecipientsUseCaseProvider.get(), countryRepositoryProvider.get());
  }

  // Static equivalent of the constructor, taking the same four providers in the same order.
  public static GetDispatchTimesUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryProvider,
      Provider<DatoCmsGraphqlRepository> datoCmsGraphqlRepositoryProvider,
      Provider<CheckoutRecipientsUseCase> checkoutRecipientsUseCaseProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    return new GetDispatchTimesUseCase_Factory(orderRepositoryProvider, datoCmsGraphqlRepositoryProvider, checkoutRecipientsUseCaseProvider, countryRepositoryProvider);
  }

  // Builds the use case from values already in hand, bypassing providers. The parameter order must
  // match the use case constructor.
  public static GetDispatchTimesUseCase newInstance(OrderRepositoryRefactored orderRepository,
      DatoCmsGraphqlRepository datoCmsGraphqlRepository,
      CheckoutRecipientsUseCase checkoutRecipientsUseCase, CountryRepository countryRepository) {
    return new GetDispatchTimesUseCase(orderRepository, datoCmsGraphqlRepository, checkoutRecipientsUseCase, countryRepository);
  }
}
