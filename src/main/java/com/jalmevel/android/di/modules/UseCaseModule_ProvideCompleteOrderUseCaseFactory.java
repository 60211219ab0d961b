/*
 * Supplies CompleteOrderUseCase from fourteen dependencies: twelve repositories, an
 * AnalyticsSender and a SyncAddressesUseCase. Each dependency arrives as a Provider held in a
 * final field. get() resolves all of them and passes the values, with the module, to the static
 * provideCompleteOrderUseCase, which calls UseCaseModule.provideCompleteOrderUseCase and rejects a
 * null result. The constructor, create, get and the static method list the dependencies in one
 * fixed order. A new dependency has to be added at the same position in all four and given its own
 * field.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.modules.analytics.base.AnalyticsSender;
import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.CanvasRepository;
import com.jalmevel.android.repositories.legacy.CreditsRepository;
import com.jalmevel.android.repositories.legacy.ImageRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.PhotoFrameRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.use_cases.account.SyncAddressesUseCase;
import com.jalmevel.android.use_cases.product_flow.CompleteOrderUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class UseCaseModule_ProvideCompleteOrderUseCaseFactory implements Factory<CompleteOrderUseCase> {
  /**
   * This is the module instance that does the actual construction. It is passed in directly as the
   * receiver of the module call, not resolved through a provider.
   */
  private final UseCaseModule module;

  private final Provider<CreditsRepository> creditsRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  /**
   * AddressRepository and AddressRepositoryRefactored are separate types with separate providers.
   * Each needs its own binding in the graph, and both are handed to the module.
   */
  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<CanvasRepository> canvasRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<PhotoFrameRepository> photoFrameRepositoryProvider;

  /**
   * This dependency is a use case, not a repository. Resolving it can trigger construction of
   * SyncAddressesUseCase and its own dependencies as part of building CompleteOrderUseCase.
   */
  private final Provider<SyncAddressesUseCase> syncAddressesUseCaseProvider;

  /**
   * The constructor only stores the providers and calls none of them. Nothing is resolved until
   * get runs.
   */
  public UseCaseModule_ProvideCompleteOrderUseCaseFactory(UseCaseModule module,
      Provider<CreditsRepository> creditsRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<CanvasRepository> canvasRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<PhotoFrameRepository> photoFrameRepositoryProvider,
      Provider<SyncAddressesUseCase> syncAddressesUseCaseProvider) {
    this.module = module;
    this.creditsRepositoryProvider = creditsRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.canvasRepositoryProvider = canvasRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.photoFrameRepositoryProvider = photoFrameRepositoryProvider;
    this.syncAddressesUseCaseProvider = syncAddressesUseCaseProvider;
  }

  @Override
  public CompleteOrderUseCase get() {
    // All fourteen providers are called on every get, from credits through syncAddresses, because
    // Java evaluates arguments left to right. For example, if the fifth one
    // (AddressRepositoryRefactored) throws, the remaining nine are never asked and no use case is
    // built. No result is kept here, so two get calls make two module calls.
    return provideCompleteOrderUseCase(module, creditsRepositoryProvider.get(), orderRepositoryProvider.get(), promotionsRepositoryProvider.get(), addressRepositoryProvider.get(), addressRepositoryRefactoredProvider.get(), accountRepositoryProvider.get(), analyticsRepositoryProvider.get(), productRepositoryProvider.get(), canvasRepositoryProvider.get(), subscriptionRepositoryProvider.get(), analyticsSenderProvider.get(), imageRepositoryProvider.get(), photoFrameRepositoryProvider.get(), syncAddressesUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same fourteen providers in the same order
   * and forwarding them unchanged.
   */
  public static UseCaseModule_ProvideCompleteOrderUseCaseFactory create(UseCaseModule module,
      Provider<CreditsRepository> creditsRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<CanvasRepository> canvasRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<PhotoFrameRepository> photoFrameRepositoryProvider,
      Provider<SyncAddressesUseCase> syncAddressesUseCaseProvider) {
    return new UseCaseModule_ProvideCompleteOrderUseCaseFactory(module, creditsRepositoryProvider, orderRepositoryProvider, promotionsRepositoryProvider, addressRepositoryProvider, addressRepositoryRefactoredProvider, accountRepositoryProvider, analyticsRepositoryProvider, productRepositoryProvider, canvasRepositoryProvider, subscriptionRepositoryProvider, analyticsSenderProvider, imageRepositoryProvider, photoFrameRepositoryProvider, syncAddressesUseCaseProvider);
  }

  /**
   * This method can also be called directly with values that are already resolved, skipping the
   * providers. All fourteen parameter types are distinct, so passing arguments in the wrong order
   * fails to compile instead of miswiring a dependency.
   */
  public static CompleteOrderUseCase provideCompleteOrderUseCase(UseCaseModule instance,
      CreditsRepository creditsRepository, OrderRepository orderRepository,
      PromotionsRepository promotionsRepository, AddressRepository addressRepository,
      AddressRepositoryRefactored addressRepositoryRefactored,
      AccountRepository accountRepository, AnalyticsRepository analyticsRepository,
      ProductRepository productRepository, CanvasRepository canvasRepository,
      SubscriptionRepository subscriptionRepository, AnalyticsSender analyticsSender,
      ImageRepository imageRepository, PhotoFrameRepository photoFrameRepository,
      SyncAddressesUseCase syncAddressesUseCase) {
    // checkNotNullFromProvides turns a null return from the module into a NullPointerException, so
    // callers can rely on getting a non-null CompleteOrderUseCase.
    return Preconditions.checkNotNullFromProvides(instance.provideCompleteOrderUseCase(creditsRepository, orderRepository, promotionsRepository, addressRepository, addressRepositoryRefactored, accountRepository, analyticsRepository, productRepository, canvasRepository, subscriptionRepository, analyticsSender, imageRepository, photoFrameRepository, syncAddressesUseCase));
  }
}
