/*
 * Supplies a CanvasPresenter by feeding 24 collaborators into
 * PresenterModule.provideCanvasPresenter. These are legacy repositories for credits, products,
 * promotions, orders, analytics, payment, subscriptions, images and addresses; product-flow use
 * cases; the canvas repository and download manager; the canvas, POP, controls and premium buses;
 * the gift box add and remove use cases; and the refactored payment repository. Providers are
 * stored at construction and resolved only inside get(), which passes the resolved values through
 * the static provideCanvasPresenter for a null check. Unlike the Singleton factories for buses and
 * managers, this binding carries no scope, and nothing here caches the presenter.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.network.DownloadManager;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.CanvasRepository;
import com.jalmevel.android.repositories.legacy.CreditsRepository;
import com.jalmevel.android.repositories.legacy.ImageRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;
import com.jalmevel.android.ui.canvas.CanvasBus;
import com.jalmevel.android.ui.canvas.CanvasPresenter;
import com.jalmevel.android.ui.controls.ControlsBus;
import com.jalmevel.android.ui.order_proposition.POPBus;
import com.jalmevel.android.ui.paywall.premium_bus.PremiumBus;
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase;
import com.jalmevel.android.use_cases.product_flow.DeterminePromotionBundlePaymentUseCase;
import com.jalmevel.android.use_cases.product_flow.OrderConfirmationUseCase;
import com.jalmevel.android.use_cases.product_flow.RafPopDialogUseCase;
import com.jalmevel.android.use_cases.product_flow.UploadOrderImagesUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.canvas.AddCanvasGiftBoxUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.canvas.RemoveCanvasGiftBoxUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.ProductCheckoutBlocksUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * An empty ScopeMetadata marks the binding as unscoped, so nothing in this class avoids a fresh
 * module call each time get() runs. Whether that call yields a new presenter depends on
 * PresenterModule.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PresenterModule_ProvideCanvasPresenterFactory implements Factory<CanvasPresenter> {
  // The module whose provideCanvasPresenter does the actual construction; it is the only
  // non-Provider argument.
  private final PresenterModule module;

  // Legacy repository providers, from credits through addresses, occupy the first nine dependency
  // positions in every parameter list of this class.
  private final Provider<CreditsRepository> creditsRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  // AnalyticsRepository is the same type that is also injected into the how-to-videos manager
  // binding.
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  // PaymentRepository here is the legacy one. PaymentRepositoryRefactored is a separate dependency
  // near the end, and both are supplied together.
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  // Use case providers for the product flow fill positions ten to thirteen, between the legacy
  // repositories and the canvas repository.
  private final Provider<DeterminePromotionBundlePaymentUseCase> determinePromotionBundlePaymentUseCaseProvider;

  // Holds a GetUserCountryUseCase; the field name drops the Get prefix, so search by type when
  // tracing it.
  private final Provider<GetUserCountryUseCase> userCountryUseCaseProvider;

  private final Provider<OrderConfirmationUseCase> orderConfirmationUseCaseProvider;

  // Uploading order images and order confirmation are two separate use cases, resolved one after
  // the other in get().
  private final Provider<UploadOrderImagesUseCase> uploadOrderImagesUseCaseProvider;

  // CanvasRepository comes from the repositories package itself, unlike the nine legacy
  // repositories above.
  private final Provider<CanvasRepository> canvasRepositoryProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  // Three of the four bus providers sit together here; PremiumBus is supplied last of all.
  private final Provider<CanvasBus> canvasBusProvider;

  // POPBus comes from the order_proposition UI package, while CanvasBus and ControlsBus come from
  // the canvas and controls packages.
  private final Provider<POPBus> popBusProvider;

  private final Provider<ControlsBus> controlsBusProvider;

  // RafPopDialogUseCase and the checkout-blocks use case come before the two canvas gift box use
  // cases.
  private final Provider<RafPopDialogUseCase> rafPopDialogUseCaseProvider;

  private final Provider<ProductCheckoutBlocksUseCase> productCheckoutBlocksUseCaseProvider;

  // The add and remove gift box use cases arrive as distinct types, one after the other, so their
  // order matters in each parameter list.
  private final Provider<AddCanvasGiftBoxUseCase> addCanvasGiftBoxUseCaseProvider;

  private final Provider<RemoveCanvasGiftBoxUseCase> removeCanvasGiftBoxUseCaseProvider;

  // Injected alongside the legacy PaymentRepository rather than replacing it.
  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  // Last dependency; a new provider must be placed consistently wherever this one appears.
  private final Provider<PremiumBus> premiumBusProvider;

  // Stores all 24 providers and the module without calling any of them, so building the factory
  // does no dependency work and cannot fail because a dependency is unavailable.
  public PresenterModule_ProvideCanvasPresenterFactory(PresenterModule module,
      Provider<CreditsRepository> creditsRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<DeterminePromotionBundlePaymentUseCase> determinePromotionBundlePaymentUseCaseProvider,
      Provider<GetUserCountryUseCase> userCountryUseCaseProvider,
      Provider<OrderConfirmationUseCase> orderConfirmationUseCaseProvider,
      Provider<UploadOrderImagesUseCase> uploadOrderImagesUseCaseProvider,
      Provider<CanvasRepository> canvasRepositoryProvider,
      Provider<DownloadManager> downloadManagerProvider, Provider<CanvasBus> canvasBusProvider,
      Provider<POPBus> popBusProvider, Provider<ControlsBus> controlsBusProvider,
      Provider<RafPopDialogUseCase> rafPopDialogUseCaseProvider,
      Provider<ProductCheckoutBlocksUseCase> productCheckoutBlocksUseCaseProvider,
      Provider<AddCanvasGiftBoxUseCase> addCanvasGiftBoxUseCaseProvider,
      Provider<RemoveCanvasGiftBoxUseCase> removeCanvasGiftBoxUseCaseProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<PremiumBus> premiumBusProvider) {
    // Each parameter is copied to the field of the same name. A new dependency has to be added to
    // the fields, this constructor, create, get and both provideCanvasPresenter signatures at the
    // same position, because all of them match arguments by position.
    this.module = module;
    this.creditsRepositoryProvider = creditsRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.determinePromotionBundlePaymentUseCaseProvider = determinePromotionBundlePaymentUseCaseProvider;
    this.userCountryUseCaseProvider = userCountryUseCaseProvider;
    this.orderConfirmationUseCaseProvider = orderConfirmationUseCaseProvider;
    this.uploadOrderImagesUseCaseProvider = uploadOrderImagesUseCaseProvider;
    this.canvasRepositoryProvider = canvasRepositoryProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.canvasBusProvider = canvasBusProvider;
    this.popBusProvider = popBusProvider;
    this.controlsBusProvider = controlsBusProvider;
    this.rafPopDialogUseCaseProvider = rafPopDialogUseCaseProvider;
    this.productCheckoutBlocksUseCaseProvider = productCheckoutBlocksUseCaseProvider;
    this.addCanvasGiftBoxUseCaseProvider = addCanvasGiftBoxUseCaseProvider;
    this.removeCanvasGiftBoxUseCaseProvider = removeCanvasGiftBoxUseCaseProvider;
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
    this.premiumBusProvider = premiumBusProvider;
  }

  @Override
  public CanvasPresenter get() {
    // Java evaluates these provider calls left to right, so dependencies are resolved in
    // declaration order, credits repository first and premium bus last. If any provider throws,
    // the ones after it are never asked and no presenter is built. Each get() resolves all 24
    // anew, so this presenter receives whatever each provider returns on that call.
    return provideCanvasPresenter(module, creditsRepositoryProvider.get(), productRepositoryProvider.get(), promotionsRepositoryProvider.get(), orderRepositoryProvider.get(), analyticsRepositoryProvider.get(), paymentRepositoryProvider.get(), subscriptionRepositoryProvider.get(), imageRepositoryProvider.get(), addressRepositoryProvider.get(), determinePromotionBundlePaymentUseCaseProvider.get(), userCountryUseCaseProvider.get(), orderConfirmationUseCaseProvider.get(), uploadOrderImagesUseCaseProvider.get(), canvasRepositoryProvider.get(), downloadManagerProvider.get(), canvasBusProvider.get(), popBusProvider.get(), controlsBusProvider.get(), rafPopDialogUseCaseProvider.get(), productCheckoutBlocksUseCaseProvider.get(), addCanvasGiftBoxUseCaseProvider.get(), removeCanvasGiftBoxUseCaseProvider.get(), paymentRepositoryRefactoredProvider.get(), premiumBusProvider.get());
  }

  // Same result as calling the constructor with identical arguments in identical order.
  public static PresenterModule_ProvideCanvasPresenterFactory create(PresenterModule module,
      Provider<CreditsRepository> creditsRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<DeterminePromotionBundlePaymentUseCase> determinePromotionBundlePaymentUseCaseProvider,
      Provider<GetUserCountryUseCase> userCountryUseCaseProvider,
      Provider<OrderConfirmationUseCase> orderConfirmationUseCaseProvider,
      Provider<UploadOrderImagesUseCase> uploadOrderImagesUseCaseProvider,
      Provider<CanvasRepository> canvasRepositoryProvider,
      Provider<DownloadManager> downloadManagerProvider, Provider<CanvasBus> canvasBusProvider,
      Provider<POPBus> popBusProvider, Provider<ControlsBus> controlsBusProvider,
      Provider<RafPopDialogUseCase> rafPopDialogUseCaseProvider,
      Provider<ProductCheckoutBlocksUseCase> productCheckoutBlocksUseCaseProvider,
      Provider<AddCanvasGiftBoxUseCase> addCanvasGiftBoxUseCaseProvider,
      Provider<RemoveCanvasGiftBoxUseCase> removeCanvasGiftBoxUseCaseProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<PremiumBus> premiumBusProvider) {
    return new PresenterModule_ProvideCanvasPresenterFactory(module, creditsRepositoryProvider, productRepositoryProvider, promotionsRepositoryProvider, orderRepositoryProvider, analyticsRepositoryProvider, paymentRepositoryProvider, subscriptionRepositoryProvider, imageRepositoryProvider, addressRepositoryProvider, determinePromotionBundlePaymentUseCaseProvider, userCountryUseCaseProvider, orderConfirmationUseCaseProvider, uploadOrderImagesUseCaseProvider, canvasRepositoryProvider, downloadManagerProvider, canvasBusProvider, popBusProvider, controlsBusProvider, rafPopDialogUseCaseProvider, productCheckoutBlocksUseCaseProvider, addCanvasGiftBoxUseCaseProvider, removeCanvasGiftBoxUseCaseProvider, paymentRepositoryRefactoredProvider, premiumBusProvider);
  }

  // Takes already-resolved values rather than providers, so it needs no factory instance. Its
  // parameter order mirrors the fields, and the values are forwarded unchanged to the module.
  public static CanvasPresenter provideCanvasPresenter(PresenterModule instance,
      CreditsRepository creditsRepository, ProductRepository productRepository,
      PromotionsRepository promotionsRepository, OrderRepository orderRepository,
      AnalyticsRepository analyticsRepository, PaymentRepository paymentRepository,
      SubscriptionRepository subscriptionRepository, ImageRepository imageRepository,
      AddressRepository addressRepository,
      DeterminePromotionBundlePaymentUseCase determinePromotionBundlePaymentUseCase,
      GetUserCountryUseCase userCountryUseCase, OrderConfirmationUseCase orderConfirmationUseCase,
      UploadOrderImagesUseCase uploadOrderImagesUseCase, CanvasRepository canvasRepository,
      DownloadManager downloadManager, CanvasBus canvasBus, POPBus popBus,
      ControlsBus controlsBus, RafPopDialogUseCase rafPopDialogUseCase,
      ProductCheckoutBlocksUseCase productCheckoutBlocksUseCase,
      AddCanvasGiftBoxUseCase addCanvasGiftBoxUseCase,
      RemoveCanvasGiftBoxUseCase removeCanvasGiftBoxUseCase,
      PaymentRepositoryRefactored paymentRepositoryRefactored, PremiumBus premiumBus) {
    // checkNotNullFromProvides turns a null presenter from the module into a NullPointerException,
    // so get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCanvasPresenter(creditsRepository, productRepository, promotionsRepository, orderRepository, analyticsRepository, paymentRepository, subscriptionRepository, imageRepository, addressRepository, determinePromotionBundlePaymentUseCase, userCountryUseCase, orderConfirmationUseCase, uploadOrderImagesUseCase, canvasRepository, downloadManager, canvasBus, popBus, controlsBus, rafPopDialogUseCase, productCheckoutBlocksUseCase, addCanvasGiftBoxUseCase, removeCanvasGiftBoxUseCase, paymentRepositoryRefactored, premiumBus));
  }
}
