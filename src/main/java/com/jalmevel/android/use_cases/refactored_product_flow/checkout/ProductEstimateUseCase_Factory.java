/*
 * Supplies ProductEstimateUseCase objects from eight providers: order, payment and account
 * repositories, an order-to-estimate mapper, image upload, the Stripe setup-token use case and two
 * analytics interactors. The constructor and create() only store the providers, and nothing is
 * resolved until get(). get() pulls one value from each provider and passes them to newInstance(),
 * which is the one place that calls the use case constructor. The final provider fields are the
 * only state, so get() can run repeatedly and builds a fresh use case object on each call.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout;

import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.mapper.order.OrderEntityToEstimateMapper;
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor;
import com.jalmevel.android.use_cases.payments.GetStripePaymentMethodSetupTokenUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.UploadOrderImagesUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty qualifier and scope metadata mean the dependencies are matched by type alone, and the
 * factory keeps no cached instance of its own.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProductEstimateUseCase_Factory implements Factory<ProductEstimateUseCase> {
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  private final Provider<PaymentRepositoryRefactored> paymentRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<OrderEntityToEstimateMapper> orderEntityToEstimateMapperProvider;

  private final Provider<UploadOrderImagesUseCase> uploadOrderImagesUseCaseProvider;

  /**
   * The field name is shortened, while newInstance() calls the same parameter
   * getStripePaymentMethodSetupTokenUseCase. The type, not the name, links them.
   */
  private final Provider<GetStripePaymentMethodSetupTokenUseCase> getStripeTokenUseCaseProvider;

  /**
   * Holds CheckoutErrorAnalyticsInteractor, not the product-flow interactor held in the next
   * field. The two analytics types are distinct, so passing one where the other is expected would
   * not compile.
   */
  private final Provider<CheckoutErrorAnalyticsInteractor> analyticsInteractorProvider;

  private final Provider<ProductFlowAnalyticsInteractor> productFlowAnalyticsInteractorProvider;

  /**
   * Stores each provider without a null check, so a null provider only surfaces as a
   * NullPointerException when get() dereferences it.
   */
  public ProductEstimateUseCase_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<OrderEntityToEstimateMapper> orderEntityToEstimateMapperProvider,
      Provider<UploadOrderImagesUseCase> uploadOrderImagesUseCaseProvider,
      Provider<GetStripePaymentMethodSetupTokenUseCase> getStripeTokenUseCaseProvider,
      Provider<CheckoutErrorAnalyticsInteractor> analyticsInteractorProvider,
      Provider<ProductFlowAnalyticsInteractor> productFlowAnalyticsInteractorProvider) {
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.orderEntityToEstimateMapperProvider = orderEntityToEstimateMapperProvider;
    this.uploadOrderImagesUseCaseProvider = uploadOrderImagesUseCaseProvider;
    this.getStripeTokenUseCaseProvider = getStripeTokenUseCaseProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
    this.productFlowAnalyticsInteractorProvider = productFlowAnalyticsInteractorProvider;
  }

  /**
   * Static entry point equal to the constructor. The argument order must match the constructor's,
   * and the compiler checks this here because all eight parameter types differ.
   */
  public static ProductEstimateUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<OrderEntityToEstimateMapper> orderEntityToEstimateMapperProvider,
      Provider<UploadOrderImagesUseCase> uploadOrderImagesUseCaseProvider,
      Provider<GetStripePaymentMethodSetupTokenUseCase> getStripeTokenUseCaseProvider,
      Provider<CheckoutErrorAnalyticsInteractor> analyticsInteractorProvider,
      Provider<ProductFlowAnalyticsInteractor> productFlowAnalyticsInteractorProvider) {
    return new ProductEstimateUseCase_Factory(orderRepositoryRefactoredProvider, paymentRepositoryProvider, accountRepositoryProvider, orderEntityToEstimateMapperProvider, uploadOrderImagesUseCaseProvider, getStripeTokenUseCaseProvider, analyticsInteractorProvider, productFlowAnalyticsInteractorProvider);
  }

  /**
   * Constructs the use case from already resolved dependencies in the exact order of the
   * ProductEstimateUseCase constructor. Any change to that constructor's parameters must be
   * mirrored here and in get().
   */
  public static ProductEstimateUseCase newInstance(
      OrderRepositoryRefactored orderRepositoryRefactored,
      PaymentRepositoryRefactored paymentRepository, AccountRepository accountRepository,
      OrderEntityToEstimateMapper orderEntityToEstimateMapper,
      UploadOrderImagesUseCase uploadOrderImagesUseCase,
      GetStripePaymentMethodSetupTokenUseCase getStripePaymentMethodSetupTokenUseCase,
      CheckoutErrorAnalyticsInteractor analyticsInteractor,
      ProductFlowAnalyticsInteractor productFlowAnalyticsInteractor) {
    return new ProductEstimateUseCase(orderRepositoryRefactored, paymentRepository, accountRepository, orderEntityToEstimateMapper, uploadOrderImagesUseCase, getStripePaymentMethodSetupTokenUseCase, analyticsInteractor, productFlowAnalyticsInteractor);
  }

  @Override
  public ProductEstimateUseCase get() {
    // Calls each provider's get() left to right, once per call, so the use case receives whatever
    // each provider returns at that moment. With no caching here, two calls yield two different
    // ProductEstimateUseCase objects.
    return newInstance(orderRepositoryRefactoredProvider.get(), paymentRepositoryProvider.get(), accountRepositoryProvider.get(), orderEntityToEstimateMapperProvider.get(), uploadOrderImagesUseCaseProvider.get(), getStripeTokenUseCaseProvider.get(), analyticsInteractorProvider.get(), productFlowAnalyticsInteractorProvider.get());
  }
}
