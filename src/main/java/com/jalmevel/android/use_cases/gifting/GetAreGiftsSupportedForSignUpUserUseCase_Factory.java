/*
 * Builds GetAreGiftsSupportedForSignUpUserUseCase from a gift repository and a
 * GetUserCountryUseCase, the same two dependency types in the same order as the address variant.
 * The providers are held until get(), which resolves them and defers to newInstance for the
 * constructor call.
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
public final class GetAreGiftsSupportedForSignUpUserUseCase_Factory implements Factory<GetAreGiftsSupportedForSignUpUserUseCase> {
  private final Provider<GiftRepository> giftRepositoryProvider;

  private final Provider<GetUserCountryUseCase> getUserCountryUseCaseProvider;

  public GetAreGiftsSupportedForSignUpUserUseCase_Factory(
      Provider<GiftRepository> giftRepositoryProvider,
      Provider<GetUserCountryUseCase> getUserCountryUseCaseProvider) {
    this.giftRepositoryProvider = giftRepositoryProvider;
    this.getUserCountryUseCaseProvider = getUserCountryUseCaseProvider;
  }

  @Override
  public GetAreGiftsSupportedForSignUpUserUseCase get() {
    // Both providers are queried anew on every call. Whether two results share a repository or
    // country use case therefore depends on how those providers hand out instances, not on this
    // factory.
    return newInstance(giftRepositoryProvider.get(), getUserCountryUseCaseProvider.get());
  }

  public static GetAreGiftsSupportedForSignUpUserUseCase_Factory create(
      Provider<GiftRepository> giftRepositoryProvider,
      Provider<GetUserCountryUseCase> getUserCountryUseCaseProvider) {
    return new GetAreGiftsSupportedForSignUpUserUseCase_Factory(giftRepositoryProvider, getUserCountryUseCaseProvider);
  }

  // Both parameter types match those of the address variant's newInstance, so only the return type
  // tells the two factories apart. Keep the order in step with this use case's constructor.
  public static GetAreGiftsSupportedForSignUpUserUseCase newInstance(GiftRepository giftRepository,
      GetUserCountryUseCase getUserCountryUseCase) {
    return new GetAreGiftsSupportedForSignUpUserUseCase(giftRepository, getUserCountryUseCase);
  }
}
