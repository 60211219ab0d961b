/*
 * Builds a PhotoFramePresenter for Dagger from a PresenterModule and eighteen Providers, one for
 * each parameter of the module's providePhotoFramePresenter method. Wiring goes through create,
 * which only forwards to the constructor. Every get() then resolves all eighteen providers in a
 * fixed order and passes the values, with the module, to the static providePhotoFramePresenter.
 * That method delegates to the module and throws if the module returns null. Fields are final and
 * assigned once, so repeated get() calls share no changing state inside this class.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.PhotoFrameRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;
import com.jalmevel.android.ui.controls.ControlsBus;
import com.jalmevel.android.ui.order_proposition.POPBus;
import com.jalmevel.android.ui.paywall.premium_bus.PremiumBus;
import com.jalmevel.android.ui.photoframe.PhotoFrameBus;
import com.jalmevel.android.ui.photoframe.PhotoFramePresenter;
import com.jalmevel.android.use_cases.product_flow.DeterminePromotionBundlePaymentUseCase;
import com.jalmevel.android.use_cases.product_flow.OrderConfirmationUseCase;
import com.jalmevel.android.use_cases.product_flow.RafPopDialogUseCase;
import com.jalmevel.android.use_cases.product_flow.UploadOrderImagesUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.ProductCheckoutBlocksUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * As a Factory this class is also a Provider of PhotoFramePresenter, so other factories in the
 * graph can take it directly as a dependency source.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PresenterModule_ProvidePhotoFramePresenterFactory implements Factory<PhotoFramePresenter> {
  // Module instance that performs the actual construction; it is never used in the constructor,
  // only passed along inside get().
  private final PresenterModule module;

  // Each field holds a Provider rather than a resolved value, which delays creating that
  // dependency until a presenter is requested through get().
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<UploadOrderImagesUseCase> uploadOrderImagesUseCaseProvider;

  private final Provider<DeterminePromotionBundlePaymentUseCase> determinePromotionBundlePaymentUseCaseProvider;

  private final Provider<OrderConfirmationUseCase> orderConfirmationUseCaseProvider;

  private final Provider<PhotoFrameBus> photoFrameBusProvider;

  private final Provider<ControlsBus> controlsBusProvider;

  private final Provider<PhotoFrameRepository> photoFrameRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<RafPopDialogUseCase> rafPopDialogUseCaseProvider;

  private final Provider<ProductCheckoutBlocksUseCase> productCheckoutBlocksUseCaseProvider;

  // Kept apart from paymentRepositoryProvider: PaymentRepository and PaymentRepositoryRefactored
  // are different types, and the module receives both.
  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  private final Provider<POPBus> popBusProvider;

  // Last of the eighteen providers; its position here, in the constructor, in create and in the
  // get() call must line up with the module method's final parameter.
  private final Provider<PremiumBus> premiumBusProvider;

  public PresenterModule_ProvidePhotoFramePresenterFactory(PresenterModule module,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<UploadOrderImagesUseCase> uploadOrderImagesUseCaseProvider,
      Provider<DeterminePromotionBundlePaymentUseCase> determinePromotionBundlePaymentUseCaseProvider,
      Provider<OrderConfirmationUseCase> orderConfirmationUseCaseProvider,
      Provider<PhotoFrameBus> photoFrameBusProvider, Provider<ControlsBus> controlsBusProvider,
      Provider<PhotoFrameRepository> photoFrameRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<RafPopDialogUseCase> rafPopDialogUseCaseProvider,
      Provider<ProductCheckoutBlocksUseCase> productCheckoutBlocksUseCaseProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<POPBus> popBusProvider, Provider<PremiumBus> premiumBusProvider) {
    // No argument is checked for null here; a null provider fails with NullPointerException only
    // when get() first dereferences it, and a null module fails inside the static helper.
    this.module = module;
    this.productRepositoryProvider = productRepositoryProvider;
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.uploadOrderImagesUseCaseProvider = uploadOrderImagesUseCaseProvider;
    this.determinePromotionBundlePaymentUseCaseProvider = determinePromotionBundlePaymentUseCaseProvider;
    this.orderConfirmationUseCaseProvider = orderConfirmationUseCaseProvider;
    this.photoFrameBusProvider = photoFrameBusProvider;
    this.controlsBusProvider = controlsBusProvider;
    this.photoFrameRepositoryProvider = photoFrameRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.rafPopDialogUseCaseProvider = rafPopDialogUseCaseProvider;
    this.productCheckoutBlocksUseCaseProvider = productCheckoutBlocksUseCaseProvider;
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
    this.popBusProvider = popBusProvider;
    this.premiumBusProvider = premiumBusProvider;
  }

  @Override
  public PhotoFramePresenter get() {
    // Evaluates the eighteen provider.get() calls left to right before any presenter is built, so
    // if one provider throws, the ones already called have run and the module method is never
    // reached. Each call repeats on every get(); whether that produces fresh dependencies or
    // shared ones depends on how each Provider was bound, not on this class.
    return providePhotoFramePresenter(module, productRepositoryProvider.get(), promotionsRepositoryProvider.get(), orderRepositoryProvider.get(), analyticsRepositoryProvider.get(), paymentRepositoryProvider.get(), subscriptionRepositoryProvider.get(), uploadOrderImagesUseCaseProvider.get(), determinePromotionBundlePaymentUseCaseProvider.get(), orderConfirmationUseCaseProvider.get(), photoFrameBusProvider.get(), controlsBusProvider.get(), photoFrameRepositoryProvider.get(), addressRepositoryProvider.get(), rafPopDialogUseCaseProvider.get(), productCheckoutBlocksUseCaseProvider.get(), paymentRepositoryRefactoredProvider.get(), popBusProvider.get(), premiumBusProvider.get());
  }

  // Static wiring entry point; it adds no logic and simply passes the module and all eighteen
  // providers to the constructor in the same order.
  public static PresenterModule_ProvidePhotoFramePresenterFactory create(PresenterModule module,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<UploadOrderImagesUseCase> uploadOrderImagesUseCaseProvider,
      Provider<DeterminePromotionBundlePaymentUseCase> determinePromotionBundlePaymentUseCaseProvider,
      Provider<OrderConfirmationUseCase> orderConfirmationUseCaseProvider,
      Provider<PhotoFrameBus> photoFrameBusProvider, Provider<ControlsBus> controlsBusProvider,
      Provider<PhotoFrameRepository> photoFrameRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<RafPopDialogUseCase> rafPopDialogUseCaseProvider,
      Provider<ProductCheckoutBlocksUseCase> productCheckoutBlocksUseCaseProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<POPBus> popBusProvider, Provider<PremiumBus> premiumBusProvider) {
    // The argument order here must mirror the constructor signature one for one; the three
    // payment-related and four bus-related providers all have distinct types, so a misordering
    // would fail to compile.
    return new PresenterModule_ProvidePhotoFramePresenterFactory(module, productRepositoryProvider, promotionsRepositoryProvider, orderRepositoryProvider, analyticsRepositoryProvider, paymentRepositoryProvider, subscriptionRepositoryProvider, uploadOrderImagesUseCaseProvider, determinePromotionBundlePaymentUseCaseProvider, orderConfirmationUseCaseProvider, photoFrameBusProvider, controlsBusProvider, photoFrameRepositoryProvider, addressRepositoryProvider, rafPopDialogUseCaseProvider, productCheckoutBlocksUseCaseProvider, paymentRepositoryRefactoredProvider, popBusProvider, premiumBusProvider);
  }

  // Static so the presenter can be built from dependencies already in hand without creating a
  // factory. Because every parameter type differs, the compiler rejects any reordering in the
  // delegate call below instead of letting two dependencies trade places.
  public static PhotoFramePresenter providePhotoFramePresenter(PresenterModule instance,
      ProductRepository productRepository, PromotionsRepository promotionsRepository,
      OrderRepository orderRepository, AnalyticsRepository analyticsRepository,
      PaymentRepository paymentRepository, SubscriptionRepository subscriptionRepository,
      UploadOrderImagesUseCase uploadOrderImagesUseCase,
      DeterminePromotionBundlePaymentUseCase determinePromotionBundlePaymentUseCase,
      OrderConfirmationUseCase orderConfirmationUseCase, PhotoFrameBus photoFrameBus,
      ControlsBus controlsBus, PhotoFrameRepository photoFrameRepository,
      AddressRepository addressRepository, RafPopDialogUseCase rafPopDialogUseCase,
      ProductCheckoutBlocksUseCase productCheckoutBlocksUseCase,
      PaymentRepositoryRefactored paymentRepositoryRefactored, POPBus popBus,
      PremiumBus premiumBus) {
    // checkNotNullFromProvides returns the module's result unchanged when it is non-null and
    // throws NullPointerException otherwise, so get() can never hand a null presenter to the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.providePhotoFramePresenter(productRepository, promotionsRepository, orderRepository, analyticsRepository, paymentRepository, subscriptionRepository, uploadOrderImagesUseCase, determinePromotionBundlePaymentUseCase, orderConfirmationUseCase, photoFrameBus, controlsBus, photoFrameRepository, addressRepository, rafPopDialogUseCase, productCheckoutBlocksUseCase, paymentRepositoryRefactored, popBus, premiumBus));
  }
}
