/*
 * Creates GetShipmentDetailsUseCase instances for Dagger using four providers: the postcard,
 * greeting card, country and order repositories. The providers are captured at construction and
 * resolved only inside get(). get() forwards the four results to newInstance() and from there to
 * the use case constructor. The sequence puts the postcard repository first and the order
 * repository last, and the constructor, get(), create() and newInstance() all keep that same
 * sequence.
 */
package com.jalmevel.android.use_cases.history;

import com.jalmevel.android.repositories.GreetingCardRepositoryRefactored;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.PostcardRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.CountryRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetShipmentDetailsUseCase_Factory implements Factory<GetShipmentDetailsUseCase> {
  private final Provider<PostcardRepositoryRefactored> postcardRepositoryProvider;

  private final Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryProvider;

  /**
   * The country repository comes from the legacy repositories package, unlike the other three
   * dependencies.
   */
  private final Provider<CountryRepository> countryRepositoryProvider;

  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  public GetShipmentDetailsUseCase_Factory(
      Provider<PostcardRepositoryRefactored> postcardRepositoryProvider,
      Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider) {
    this.postcardRepositoryProvider = postcardRepositoryProvider;
    this.greetingCardRepositoryProvider = greetingCardRepositoryProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
  }

  @Override
  public GetShipmentDetailsUseCase get() {
    // Resolves the four providers left to right and builds a new use case on every call. Because
    // all four types differ, a mismatch with the constructor order would fail to compile rather
    // than silently mix up dependencies.
    return newInstance(postcardRepositoryProvider.get(), greetingCardRepositoryProvider.get(), countryRepositoryProvider.get(), orderRepositoryRefactoredProvider.get());
  }

  public static GetShipmentDetailsUseCase_Factory create(
      Provider<PostcardRepositoryRefactored> postcardRepositoryProvider,
      Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider) {
    return new GetShipmentDetailsUseCase_Factory(postcardRepositoryProvider, greetingCardRepositoryProvider, countryRepositoryProvider, orderRepositoryRefactoredProvider);
  }

  /**
   * Direct construction path that bypasses providers, for callers that already hold the four
   * repositories.
   */
  public static GetShipmentDetailsUseCase newInstance(
      PostcardRepositoryRefactored postcardRepository,
      GreetingCardRepositoryRefactored greetingCardRepository,
      CountryRepository countryRepository,
      OrderRepositoryRefactored orderRepositoryRefactored) {
    return new GetShipmentDetailsUseCase(postcardRepository, greetingCardRepository, countryRepository, orderRepositoryRefactored);
  }
}
