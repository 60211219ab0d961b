/*
 * Creates GetAllGiftsUseCase objects from a gift repository, a payment repository, a gift mapper
 * and an order repository. The four providers are held as final fields. get() resolves all four on
 * each call and then delegates to newInstance, which holds the only constructor call. create is a
 * static shorthand for the constructor.
 */
package com.jalmevel.android.use_cases.gifting;

import com.jalmevel.android.repositories.GiftRepository;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.mapper.gifts.ApiGiftToUiMapper;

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
public final class GetAllGiftsUseCase_Factory implements Factory<GetAllGiftsUseCase> {
  private final Provider<GiftRepository> giftRepositoryProvider;

  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  private final Provider<ApiGiftToUiMapper> giftMapperProvider;

  private final Provider<OrderRepositoryRefactored> orderRepositoryProvider;

  // Keeps the providers without calling them, so a dependency that cannot yet be built causes no
  // failure until get() runs.
  public GetAllGiftsUseCase_Factory(Provider<GiftRepository> giftRepositoryProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<ApiGiftToUiMapper> giftMapperProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryProvider) {
    this.giftRepositoryProvider = giftRepositoryProvider;
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
    this.giftMapperProvider = giftMapperProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public GetAllGiftsUseCase get() {
    // Evaluation runs left to right. For example, an exception from the payment repository
    // provider stops the mapper and order repository providers from being asked, and it propagates
    // to the caller with no use case built.
    return newInstance(giftRepositoryProvider.get(), paymentRepositoryRefactoredProvider.get(), giftMapperProvider.get(), orderRepositoryProvider.get());
  }

  public static GetAllGiftsUseCase_Factory create(
      Provider<GiftRepository> giftRepositoryProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<ApiGiftToUiMapper> giftMapperProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryProvider) {
    return new GetAllGiftsUseCase_Factory(giftRepositoryProvider, paymentRepositoryRefactoredProvider, giftMapperProvider, orderRepositoryProvider);
  }

  // Takes the same four dependencies as AllGiftsDataSource, in the same order, minus the
  // selected-tag function. Any change to the GetAllGiftsUseCase constructor has to be mirrored in
  // this signature and in get().
  public static GetAllGiftsUseCase newInstance(GiftRepository giftRepository,
      PaymentRepositoryRefactored paymentRepositoryRefactored, ApiGiftToUiMapper giftMapper,
      OrderRepositoryRefactored orderRepository) {
    return new GetAllGiftsUseCase(giftRepository, paymentRepositoryRefactored, giftMapper, orderRepository);
  }
}
