/*
 * Builds AllGiftsDataSource objects from five dependency providers. The constructor only stores
 * the providers, and nothing is resolved until get() runs. get() asks every provider for its
 * current value and hands the five results to newInstance, which holds the one call to the
 * AllGiftsDataSource constructor. create does the same job as the constructor in static form.
 * newInstance can also be called directly with ready-made dependencies, which skips the providers
 * entirely.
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

import kotlin.jvm.functions.Function0;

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
public final class AllGiftsDataSource_Factory implements Factory<AllGiftsDataSource> {
  private final Provider<GiftRepository> giftRepositoryProvider;

  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  private final Provider<ApiGiftToUiMapper> giftMapperProvider;

  private final Provider<OrderRepositoryRefactored> orderRepositoryProvider;

  // Supplies a Kotlin no-argument function that returns a String. The function itself is passed
  // on, and this factory never invokes it, so the string it yields is read only when the built
  // data source calls it.
  private final Provider<Function0<String>> getSelectedGiftTagProvider;

  public AllGiftsDataSource_Factory(Provider<GiftRepository> giftRepositoryProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<ApiGiftToUiMapper> giftMapperProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryProvider,
      Provider<Function0<String>> getSelectedGiftTagProvider) {
    this.giftRepositoryProvider = giftRepositoryProvider;
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
    this.giftMapperProvider = giftMapperProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.getSelectedGiftTagProvider = getSelectedGiftTagProvider;
  }

  @Override
  public AllGiftsDataSource get() {
    // Arguments are evaluated left to right, so the providers are queried in field order. If one
    // throws, the later ones are not queried and no data source is built. Each call queries every
    // provider again, and no result is null-checked or kept here.
    return newInstance(giftRepositoryProvider.get(), paymentRepositoryRefactoredProvider.get(), giftMapperProvider.get(), orderRepositoryProvider.get(), getSelectedGiftTagProvider.get());
  }

  public static AllGiftsDataSource_Factory create(
      Provider<GiftRepository> giftRepositoryProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<ApiGiftToUiMapper> giftMapperProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryProvider,
      Provider<Function0<String>> getSelectedGiftTagProvider) {
    return new AllGiftsDataSource_Factory(giftRepositoryProvider, paymentRepositoryRefactoredProvider, giftMapperProvider, orderRepositoryProvider, getSelectedGiftTagProvider);
  }

  // The parameter order must match the AllGiftsDataSource constructor called below, because that
  // call is the only place that binds each dependency to its position.
  public static AllGiftsDataSource newInstance(GiftRepository giftRepository,
      PaymentRepositoryRefactored paymentRepositoryRefactored, ApiGiftToUiMapper giftMapper,
      OrderRepositoryRefactored orderRepository, Function0<String> getSelectedGiftTag) {
    return new AllGiftsDataSource(giftRepository, paymentRepositoryRefactored, giftMapper, orderRepository, getSelectedGiftTag);
  }
}
