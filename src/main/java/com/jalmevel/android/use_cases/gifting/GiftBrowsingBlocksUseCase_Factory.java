/*
 * Builds a GiftBrowsingBlocksUseCase for Dagger from the gift and payment repositories, three tag
 * and gift lookup use cases, GetRecommendedGiftsUseCase and GiftFlowFormatter. The
 * recommended-gifts use case and the formatter have their own factories in this package, so
 * resolving this use case can construct theirs in turn. Construction only records the seven
 * providers. get asks each one for a value, and newInstance passes the values to the use case
 * constructor. No scope is recorded, so every get yields a fresh use case.
 */
package com.jalmevel.android.use_cases.gifting;

import com.jalmevel.android.repositories.GiftRepository;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;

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
public final class GiftBrowsingBlocksUseCase_Factory implements Factory<GiftBrowsingBlocksUseCase> {
  // There are seven final provider fields, one per constructor parameter and in the same order;
  // keeping providers rather than instances defers resolution to get.
  private final Provider<GiftRepository> giftRepositoryProvider;

  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  private final Provider<GetGiftTagsUseCase> getGiftTagsUseCaseProvider;

  private final Provider<GetGiftTagCategoriesUseCase> getGiftTagCategoriesUseCaseProvider;

  private final Provider<GetGiftsForTagUseCase> getGiftsForTagUseCaseProvider;

  private final Provider<GetRecommendedGiftsUseCase> getRecommendedGiftsUseCaseProvider;

  private final Provider<GiftFlowFormatter> giftFlowFormatterProvider;

  public GiftBrowsingBlocksUseCase_Factory(Provider<GiftRepository> giftRepositoryProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<GetGiftTagsUseCase> getGiftTagsUseCaseProvider,
      Provider<GetGiftTagCategoriesUseCase> getGiftTagCategoriesUseCaseProvider,
      Provider<GetGiftsForTagUseCase> getGiftsForTagUseCaseProvider,
      Provider<GetRecommendedGiftsUseCase> getRecommendedGiftsUseCaseProvider,
      Provider<GiftFlowFormatter> giftFlowFormatterProvider) {
    this.giftRepositoryProvider = giftRepositoryProvider;
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
    this.getGiftTagsUseCaseProvider = getGiftTagsUseCaseProvider;
    this.getGiftTagCategoriesUseCaseProvider = getGiftTagCategoriesUseCaseProvider;
    this.getGiftsForTagUseCaseProvider = getGiftsForTagUseCaseProvider;
    this.getRecommendedGiftsUseCaseProvider = getRecommendedGiftsUseCaseProvider;
    this.giftFlowFormatterProvider = giftFlowFormatterProvider;
  }

  // Providers are called left to right, so the gift repository is resolved first and the formatter
  // last. If a provider throws, the later ones are never called and no use case is built.
  @Override
  public GiftBrowsingBlocksUseCase get() {
    return newInstance(giftRepositoryProvider.get(), paymentRepositoryRefactoredProvider.get(), getGiftTagsUseCaseProvider.get(), getGiftTagCategoriesUseCaseProvider.get(), getGiftsForTagUseCaseProvider.get(), getRecommendedGiftsUseCaseProvider.get(), giftFlowFormatterProvider.get());
  }

  // Static counterpart to the constructor with an identical parameter list. Adding a dependency
  // means changing the constructor, create, newInstance and get together so that argument
  // positions stay aligned.
  public static GiftBrowsingBlocksUseCase_Factory create(
      Provider<GiftRepository> giftRepositoryProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<GetGiftTagsUseCase> getGiftTagsUseCaseProvider,
      Provider<GetGiftTagCategoriesUseCase> getGiftTagCategoriesUseCaseProvider,
      Provider<GetGiftsForTagUseCase> getGiftsForTagUseCaseProvider,
      Provider<GetRecommendedGiftsUseCase> getRecommendedGiftsUseCaseProvider,
      Provider<GiftFlowFormatter> giftFlowFormatterProvider) {
    return new GiftBrowsingBlocksUseCase_Factory(giftRepositoryProvider, paymentRepositoryRefactoredProvider, getGiftTagsUseCaseProvider, getGiftTagCategoriesUseCaseProvider, getGiftsForTagUseCaseProvider, getRecommendedGiftsUseCaseProvider, giftFlowFormatterProvider);
  }

  // Builds the use case directly from instances, bypassing providers, so tests or hand wiring can
  // supply their own collaborators.
  public static GiftBrowsingBlocksUseCase newInstance(GiftRepository giftRepository,
      PaymentRepositoryRefactored paymentRepositoryRefactored,
      GetGiftTagsUseCase getGiftTagsUseCase,
      GetGiftTagCategoriesUseCase getGiftTagCategoriesUseCase,
      GetGiftsForTagUseCase getGiftsForTagUseCase,
      GetRecommendedGiftsUseCase getRecommendedGiftsUseCase, GiftFlowFormatter giftFlowFormatter) {
    return new GiftBrowsingBlocksUseCase(giftRepository, paymentRepositoryRefactored, getGiftTagsUseCase, getGiftTagCategoriesUseCase, getGiftsForTagUseCase, getRecommendedGiftsUseCase, giftFlowFormatter);
  }
}
