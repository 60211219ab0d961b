/*
 * Supplies GetAreGiftsSupportedForAddressUseCase built from a gift repository and a
 * GetUserCountryUseCase. get() resolves both providers on each call and passes them to
 * newInstance, which calls the constructor.
 */
package com.jalmevel.android.use_cases.gifting;

import com.jalmevel.android.repositories.GiftRepository;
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class GetAreGiftsSupportedForAddressUseCase_Factory implements Factory<GetAreGiftsSupportedForAddressUseCase> {
  private final Provider<GiftRepository> giftRepositoryProvider;

  // Provides a use case from the account package, so building this gifting use case needs that
  // account dependency to be obtainable when get() runs.
  private final Provider<GetUserCountryUseCase> getUserCountryUseCaseProvider;

  public GetAreGiftsSupportedForAddressUseCase_Factory(
      Provider<GiftRepository> giftRepositoryProvider,
      Provider<GetUserCountryUseCase> getUserCountryUseCaseProvider) {
    this.giftRepositoryProvider = giftRepositoryProvider;
    this.getUserCountryUseCaseProvider = getUserCountryUseCaseProvider;
  }

  @Override
  public GetAreGiftsSupportedForAddressUseCase get() {
    // The gift repository provider is queried first. If it throws, the country use case provider
    // is never asked.
    return newInstance(giftRepositoryProvider.get(), getUserCountryUseCaseProvider.get());
  }

  public static GetAreGiftsSupportedForAddressUseCase_Factory create(
      Provider<GiftRepository> giftRepositoryProvider,
      Provider<GetUserCountryUseCase> getUserCountryUseCaseProvider) {
    return new GetAreGiftsSupportedForAddressUseCase_Factory(giftRepositoryProvider, getUserCountryUseCaseProvider);
  }

  // This is a direct construction path with no providers involved. Arguments pass through exactly
  // as given, with no checks.
  public static GetAreGiftsSupportedForAddressUseCase newInstance(GiftRepository giftRepository,
      GetUserCountryUseCase getUserCountryUseCase) {
    return new GetAreGiftsSupportedForAddressUseCase(giftRepository, getUserCountryUseCase);
  }
}
