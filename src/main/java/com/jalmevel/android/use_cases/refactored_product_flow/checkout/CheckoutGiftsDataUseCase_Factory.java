/*
 * Builds CheckoutGiftsDataUseCase objects through Dagger's Factory interface by holding one
 * javax.inject Provider for each constructor dependency: a gift repository, the refactored payment
 * repository, a use case that gets gifts for a tag, and a use case that shows the gift flow. The
 * factory is built through create or the constructor, and callers then ask get for instances. get
 * pulls one value from each provider and hands them to newInstance, which calls the use case
 * constructor. The factory keeps no other state and caches nothing, so every get call constructs a
 * fresh use case.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout;

import com.jalmevel.android.repositories.GiftRepository;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.use_cases.gifting.GetGiftsForTagUseCase;
import com.jalmevel.android.use_cases.gifting.ShowGiftFlowUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutGiftsDataUseCase_Factory implements Factory<CheckoutGiftsDataUseCase> {
  /**
   * Providers are stored unresolved, and nothing is fetched from them until get runs.
   */
  private final Provider<GiftRepository> giftRepositoryProvider;

  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  private final Provider<GetGiftsForTagUseCase> getGiftsForTagUseCaseProvider;

  private final Provider<ShowGiftFlowUseCase> showGiftFlowUseCaseProvider;

  public CheckoutGiftsDataUseCase_Factory(Provider<GiftRepository> giftRepositoryProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<GetGiftsForTagUseCase> getGiftsForTagUseCaseProvider,
      Provider<ShowGiftFlowUseCase> showGiftFlowUseCaseProvider) {
    this.giftRepositoryProvider = giftRepositoryProvider;
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
    this.getGiftsForTagUseCaseProvider = getGiftsForTagUseCaseProvider;
    this.showGiftFlowUseCaseProvider = showGiftFlowUseCaseProvider;
  }

  @Override
  public CheckoutGiftsDataUseCase get() {
    // Providers are asked in argument order, left to right; if one throws, the ones before it have
    // already been called and no use case is built.
    return newInstance(giftRepositoryProvider.get(), paymentRepositoryRefactoredProvider.get(), getGiftsForTagUseCaseProvider.get(), showGiftFlowUseCaseProvider.get());
  }

  public static CheckoutGiftsDataUseCase_Factory create(
      Provider<GiftRepository> giftRepositoryProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<GetGiftsForTagUseCase> getGiftsForTagUseCaseProvider,
      Provider<ShowGiftFlowUseCase> showGiftFlowUseCaseProvider) {
    return new CheckoutGiftsDataUseCase_Factory(giftRepositoryProvider, paymentRepositoryRefactoredProvider, getGiftsForTagUseCaseProvider, showGiftFlowUseCaseProvider);
  }

  public static CheckoutGiftsDataUseCase newInstance(GiftRepository giftRepository,
      PaymentRepositoryRefactored paymentRepositoryRefactored,
      GetGiftsForTagUseCase getGiftsForTagUseCase,
      ShowGiftFlowUseCase showGiftFlowUseCase) {
    return new CheckoutGiftsDataUseCase(giftRepository, paymentRepositoryRefactored, getGiftsForTagUseCase, showGiftFlowUseCase);
  }
}
