/*
 * Assembles CreateOrderCoroutineUseCase from eleven providers. Six are repositories (promotion,
 * product, address, order, payment, artwork), and five are use cases for postcard and
 * greeting-card order creation, selected gifts, credit-pack upsell data and shipment methods. The
 * constructor and create only store the providers; get() resolves all eleven on each call and
 * forwards them to newInstance, the single caller of the use case constructor. The argument
 * sequence is identical in get(), create, the constructor and newInstance, and must stay in step
 * with the use case constructor's parameter list.
 */
package com.jalmevel.android.use_cases.refactored_product_flow;

import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.ArtworkRepository;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.repositories.PromotionRepositoryRefactored;
import com.jalmevel.android.use_cases.credits.GetCreditPackUpsellDataUseCase;
import com.jalmevel.android.use_cases.product_content.FetchShipmentMethodsUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.AddSelectedGiftUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.CreateGreetingCardOrderCoroutineUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.postcard.CreatePostcardOrderCoroutineUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope metadata is empty, so every injection point that asks for this use case gets its own
 * instance, costing eleven provider lookups each time.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateOrderCoroutineUseCase_Factory implements Factory<CreateOrderCoroutineUseCase> {
  private final Provider<PromotionRepositoryRefactored> promotionRepositoryProvider;

  private final Provider<ProductRepositoryRefactored> productRepositoryProvider;

  private final Provider<AddressRepositoryRefactored> addressRepositoryProvider;

  private final Provider<OrderRepositoryRefactored> orderRepositoryProvider;

  /**
   * The field names drop Coroutine from the type names: this provider yields
   * CreatePostcardOrderCoroutineUseCase, and the next one yields its greeting-card counterpart.
   */
  private final Provider<CreatePostcardOrderCoroutineUseCase> createPostcardOrderUseCaseProvider;

  private final Provider<CreateGreetingCardOrderCoroutineUseCase> createGreetingCardOrderUseCaseProvider;

  private final Provider<AddSelectedGiftUseCase> addSelectedGiftUseCaseProvider;

  private final Provider<GetCreditPackUpsellDataUseCase> getCreditPackUpsellDataUseCaseProvider;

  /**
   * Only the payment field keeps Refactored in its name, although the promotion, product, address
   * and order fields hold Refactored types too.
   */
  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  private final Provider<ArtworkRepository> artworkRepositoryProvider;

  /**
   * FetchShipmentMethodsUseCase comes from the product_content package and
   * GetCreditPackUpsellDataUseCase from credits, so this factory ties order creation to those two
   * areas.
   */
  private final Provider<FetchShipmentMethodsUseCase> fetchShipmentMethodsUseCaseProvider;

  /**
   * Stores references only: no provider is called here, so building the factory builds no
   * repository or use case.
   */
  public CreateOrderCoroutineUseCase_Factory(
      Provider<PromotionRepositoryRefactored> promotionRepositoryProvider,
      Provider<ProductRepositoryRefactored> productRepositoryProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryProvider,
      Provider<CreatePostcardOrderCoroutineUseCase> createPostcardOrderUseCaseProvider,
      Provider<CreateGreetingCardOrderCoroutineUseCase> createGreetingCardOrderUseCaseProvider,
      Provider<AddSelectedGiftUseCase> addSelectedGiftUseCaseProvider,
      Provider<GetCreditPackUpsellDataUseCase> getCreditPackUpsellDataUseCaseProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<ArtworkRepository> artworkRepositoryProvider,
      Provider<FetchShipmentMethodsUseCase> fetchShipmentMethodsUseCaseProvider) {
    this.promotionRepositoryProvider = promotionRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.createPostcardOrderUseCaseProvider = createPostcardOrderUseCaseProvider;
    this.createGreetingCardOrderUseCaseProvider = createGreetingCardOrderUseCaseProvider;
    this.addSelectedGiftUseCaseProvider = addSelectedGiftUseCaseProvider;
    this.getCreditPackUpsellDataUseCaseProvider = getCreditPackUpsellDataUseCaseProvider;
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
    this.artworkRepositoryProvider = artworkRepositoryProvider;
    this.fetchShipmentMethodsUseCaseProvider = fetchShipmentMethodsUseCaseProvider;
  }

  @Override
  public CreateOrderCoroutineUseCase get() {
    // For example, the promotion repository is fetched first and the shipment-methods use case
    // eleventh. If the payment repository provider (ninth) throws, the artwork and shipment
    // providers are never called and the eight values already obtained are dropped.
    return newInstance(promotionRepositoryProvider.get(), productRepositoryProvider.get(), addressRepositoryProvider.get(), orderRepositoryProvider.get(), createPostcardOrderUseCaseProvider.get(), createGreetingCardOrderUseCaseProvider.get(), addSelectedGiftUseCaseProvider.get(), getCreditPackUpsellDataUseCaseProvider.get(), paymentRepositoryRefactoredProvider.get(), artworkRepositoryProvider.get(), fetchShipmentMethodsUseCaseProvider.get());
  }

  /**
   * This is the static entry point a Dagger component uses to obtain this factory, and it is
   * equivalent to calling the constructor with the same eleven providers.
   */
  public static CreateOrderCoroutineUseCase_Factory create(
      Provider<PromotionRepositoryRefactored> promotionRepositoryProvider,
      Provider<ProductRepositoryRefactored> productRepositoryProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryProvider,
      Provider<CreatePostcardOrderCoroutineUseCase> createPostcardOrderUseCaseProvider,
      Provider<CreateGreetingCardOrderCoroutineUseCase> createGreetingCardOrderUseCaseProvider,
      Provider<AddSelectedGiftUseCase> addSelectedGiftUseCaseProvider,
      Provider<GetCreditPackUpsellDataUseCase> getCreditPackUpsellDataUseCaseProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<ArtworkRepository> artworkRepositoryProvider,
      Provider<FetchShipmentMethodsUseCase> fetchShipmentMethodsUseCaseProvider) {
    return new CreateOrderCoroutineUseCase_Factory(promotionRepositoryProvider, productRepositoryProvider, addressRepositoryProvider, orderRepositoryProvider, createPostcardOrderUseCaseProvider, createGreetingCardOrderUseCaseProvider, addSelectedGiftUseCaseProvider, getCreditPackUpsellDataUseCaseProvider, paymentRepositoryRefactoredProvider, artworkRepositoryProvider, fetchShipmentMethodsUseCaseProvider);
  }

  /**
   * Usable without Dagger, for example with hand-built repositories. Every parameter type differs,
   * so a misordered argument is a type error rather than a silent swap.
   */
  public static CreateOrderCoroutineUseCase newInstance(
      PromotionRepositoryRefactored promotionRepository,
      ProductRepositoryRefactored productRepository,
      AddressRepositoryRefactored addressRepository, OrderRepositoryRefactored orderRepository,
      CreatePostcardOrderCoroutineUseCase createPostcardOrderUseCase,
      CreateGreetingCardOrderCoroutineUseCase createGreetingCardOrderUseCase,
      AddSelectedGiftUseCase addSelectedGiftUseCase,
      GetCreditPackUpsellDataUseCase getCreditPackUpsellDataUseCase,
      PaymentRepositoryRefactored paymentRepositoryRefactored,
      ArtworkRepository artworkRepository,
      FetchShipmentMethodsUseCase fetchShipmentMethodsUseCase) {
    return new CreateOrderCoroutineUseCase(promotionRepository, productRepository, addressRepository, orderRepository, createPostcardOrderUseCase, createGreetingCardOrderUseCase, addSelectedGiftUseCase, getCreditPackUpsellDataUseCase, paymentRepositoryRefactored, artworkRepository, fetchShipmentMethodsUseCase);
  }
}
