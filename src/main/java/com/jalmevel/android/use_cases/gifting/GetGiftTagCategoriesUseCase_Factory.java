/*
 * Creates GetGiftTagCategoriesUseCase objects from a gift repository and a GetGiftTagsUseCase.
 * get() resolves both providers on every call and hands them to newInstance, which performs the
 * constructor call.
 */
package com.jalmevel.android.use_cases.gifting;

import com.jalmevel.android.repositories.GiftRepository;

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
public final class GetGiftTagCategoriesUseCase_Factory implements Factory<GetGiftTagCategoriesUseCase> {
  private final Provider<GiftRepository> giftRepositoryProvider;

  // Supplies a use case rather than a repository. When it is backed by GetGiftTagsUseCase_Factory,
  // each get() here also triggers that factory's three provider lookups.
  private final Provider<GetGiftTagsUseCase> getGiftTagsUseCaseProvider;

  public GetGiftTagCategoriesUseCase_Factory(Provider<GiftRepository> giftRepositoryProvider,
      Provider<GetGiftTagsUseCase> getGiftTagsUseCaseProvider) {
    this.giftRepositoryProvider = giftRepositoryProvider;
    this.getGiftTagsUseCaseProvider = getGiftTagsUseCaseProvider;
  }

  @Override
  public GetGiftTagCategoriesUseCase get() {
    // The repository provider is asked before the tags use case provider, so a failure there
    // leaves the second provider untouched.
    return newInstance(giftRepositoryProvider.get(), getGiftTagsUseCaseProvider.get());
  }

  public static GetGiftTagCategoriesUseCase_Factory create(
      Provider<GiftRepository> giftRepositoryProvider,
      Provider<GetGiftTagsUseCase> getGiftTagsUseCaseProvider) {
    return new GetGiftTagCategoriesUseCase_Factory(giftRepositoryProvider, getGiftTagsUseCaseProvider);
  }

  // Arguments reach the constructor unchanged and unchecked.
  public static GetGiftTagCategoriesUseCase newInstance(GiftRepository giftRepository,
      GetGiftTagsUseCase getGiftTagsUseCase) {
    return new GetGiftTagCategoriesUseCase(giftRepository, getGiftTagsUseCase);
  }
}
