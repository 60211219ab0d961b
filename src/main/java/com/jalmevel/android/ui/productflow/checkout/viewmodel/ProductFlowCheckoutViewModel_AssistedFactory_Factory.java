/*
 * Supplies the dependency graph with a ProductFlowCheckoutViewModel_AssistedFactory by holding 31
 * providers and forwarding them, unresolved, to that class's constructor. The constructor and the
 * static create method only store the providers. get() delegates to the static newInstance, so
 * both entry points end in the same constructor call. No provider is ever asked for a value here,
 * so building this factory or calling get() creates none of the checkout dependencies. The only
 * state is the set of final provider fields, fixed at construction and read on every get().
 */
package com.jalmevel.android.ui.productflow.checkout.viewmodel;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalmevel.android.repositories.AccountRepositoryRefactored;
import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.DatoCmsGraphqlRepository;
import com.jalmevel.android.repositories.GiftRepository;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.CountryRepository;
import com.jalmevel.android.ui.credits.CreditsAnalyticsInteractor;
import com.jalmevel.android.ui.gifting.analytics.GiftingUpSellsAnalyticsInteractor;
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor;
import com.jalmevel.android.use_cases.credits.GetCreditPackUpsellDataUseCase;
import com.jalmevel.android.use_cases.gifting.GiftFlowFormatter;
import com.jalmevel.android.use_cases.membership.GetUsedPremiumFeaturesUseCase;
import com.jalmevel.android.use_cases.membership.IncentiveOfferUseCase;
import com.jalmevel.android.use_cases.payments.GetStripePaymentMethodSetupTokenUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.AddOrderAddressesCoroutinesUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.GetCurrentOrderWithProductsUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.StartAddressBookFlowUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderPostageDateUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.AddSelectedGiftUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CheckoutPaymentDataUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CheckoutPostageDateUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CheckoutRecipientsUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CompleteOrderUseCaseV2;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.ProductCheckoutBlocksUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.ProductCheckoutStringFormatter;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.RemoveGiftUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.SaveSelectedShipmentMethodUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.AddUnlimitedEnvelopeCostUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Builds ProductFlowCheckoutViewModel_AssistedFactory from 31 providers. The scope and qualifier
 * metadata are empty, meaning the binding carries no scope and none of the dependencies is
 * qualified. Nothing here caches the result.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductFlowCheckoutViewModel_AssistedFactory_Factory implements Factory<ProductFlowCheckoutViewModel_AssistedFactory> {
  /**
   * The fields, the constructor parameters, the create parameters, the arguments passed in get()
   * and the parameters of newInstance all follow one sequence of 31 types. Adding or removing a
   * dependency means changing every one of those lists at the same position.
   */
  private final Provider<ProductCheckoutStringFormatter> formatterProvider;

  /**
   * This holds a different formatter type from formatterProvider above. The two are told apart
   * only by their type argument, not by a consistent naming pattern.
   */
  private final Provider<GiftFlowFormatter> giftsformatterProvider;

  /**
   * Every field is final and assigned once in the constructor. A given factory instance therefore
   * forwards the same provider objects on every call to get().
   */
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  private final Provider<ProductCheckoutBlocksUseCase> productCheckoutBlocksUseCaseProvider;

  private final Provider<StartAddressBookFlowUseCase> startAddressBookFlowUseCaseProvider;

  private final Provider<CheckoutPaymentDataUseCase> checkoutPaymentDataUseCaseProvider;

  private final Provider<AddOrderAddressesCoroutinesUseCase> addOrderAddressesCoroutinesUseCaseProvider;

  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  /**
   * This is one of two postage-date providers; UpdateOrderPostageDateUseCase is the other. They
   * are separate types in slots 9 and 12, and neither is derived from the other here.
   */
  private final Provider<CheckoutPostageDateUseCase> checkoutPostageDateUseCaseProvider;

  private final Provider<GetCurrentOrderWithProductsUseCase> getCurrentOrderWithProductsUseCaseProvider;

  private final Provider<CheckoutRecipientsUseCase> checkoutRecipientsUseCaseProvider;

  private final Provider<UpdateOrderPostageDateUseCase> updateOrderPostageDateUseCaseProvider;

  /**
   * The name drops the type's prefix: this field carries ProductFlowAnalyticsInteractor. It is
   * distinct from creditsAnalyticsInteractorProvider and giftsAnalyticsInteractorProvider, which
   * hold their own interactor types.
   */
  private final Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider;

  private final Provider<CreditsAnalyticsInteractor> creditsAnalyticsInteractorProvider;

  private final Provider<IncentiveOfferUseCase> incentiveOfferUseCaseProvider;

  /**
   * AddressRepositoryRefactored fills slot 16, apart from AddOrderAddressesCoroutinesUseCase in
   * slot 7 and StartAddressBookFlowUseCase in slot 5. Each is supplied by its own provider.
   */
  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  private final Provider<SaveSelectedShipmentMethodUseCase> saveSelectedShipmentMethodUseCaseProvider;

  private final Provider<RemoveGiftUseCase> removeGiftUseCaseProvider;

  private final Provider<AddSelectedGiftUseCase> addSelectedGiftUseCaseProvider;

  /**
   * This field is typed GiftingUpSellsAnalyticsInteractor, although its name speaks only of gifts
   * analytics. When matching a field to a constructor slot, go by the type argument rather than
   * the name.
   */
  private final Provider<GiftingUpSellsAnalyticsInteractor> giftsAnalyticsInteractorProvider;

  private final Provider<GetCreditPackUpsellDataUseCase> getCreditPackUpsellDataUseCaseProvider;

  private final Provider<GiftRepository> giftRepositoryProvider;

  /**
   * The name is accountRepositoryProvider, but the type is AccountRepositoryRefactored. The
   * neighbouring order, payment, address and subscription repository fields keep the Refactored
   * suffix in their names.
   */
  private final Provider<AccountRepositoryRefactored> accountRepositoryProvider;

  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider;

  private final Provider<CompleteOrderUseCaseV2> completeOrderUseCaseV2Provider;

  private final Provider<AddUnlimitedEnvelopeCostUseCase> addUnlimitedEnvelopeCostUseCaseProvider;

  /**
   * FirebaseAnalytics is the only dependency type here that comes from outside the application's
   * own packages. It sits 27th in every argument list.
   */
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<GetStripePaymentMethodSetupTokenUseCase> getStripePaymentMethodSetupTokenUseCaseProvider;

  private final Provider<GetUsedPremiumFeaturesUseCase> getUsedPremiumFeaturesUseCaseProvider;

  private final Provider<DatoCmsGraphqlRepository> datoCmsGraphqlRepositoryProvider;

  /**
   * This is the last of the 31 providers. It must stay last in every list, because arguments are
   * matched purely by position.
   */
  private final Provider<CountryRepository> countryRepositoryProvider;

  /**
   * Stores each provider without checking it. A null argument is accepted here and passed on
   * unchanged by get(), so nothing at this point detects it.
   */
  public ProductFlowCheckoutViewModel_AssistedFactory_Factory(
      Provider<ProductCheckoutStringFormatter> formatterProvider,
      Provider<GiftFlowFormatter> giftsformatterProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<ProductCheckoutBlocksUseCase> productCheckoutBlocksUseCaseProvider,
      Provider<StartAddressBookFlowUseCase> startAddressBookFlowUseCaseProvider,
      Provider<CheckoutPaymentDataUseCase> checkoutPaymentDataUseCaseProvider,
      Provider<AddOrderAddressesCoroutinesUseCase> addOrderAddressesCoroutinesUseCaseProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<CheckoutPostageDateUseCase> checkoutPostageDateUseCaseProvider,
      Provider<GetCurrentOrderWithProductsUseCase> getCurrentOrderWithProductsUseCaseProvider,
      Provider<CheckoutRecipientsUseCase> checkoutRecipientsUseCaseProvider,
      Provider<UpdateOrderPostageDateUseCase> updateOrderPostageDateUseCaseProvider,
      Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider,
      Provider<CreditsAnalyticsInteractor> creditsAnalyticsInteractorProvider,
      Provider<IncentiveOfferUseCase> incentiveOfferUseCaseProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<SaveSelectedShipmentMethodUseCase> saveSelectedShipmentMethodUseCaseProvider,
      Provider<RemoveGiftUseCase> removeGiftUseCaseProvider,
      Provider<AddSelectedGiftUseCase> addSelectedGiftUseCaseProvider,
      Provider<GiftingUpSellsAnalyticsInteractor> giftsAnalyticsInteractorProvider,
      Provider<GetCreditPackUpsellDataUseCase> getCreditPackUpsellDataUseCaseProvider,
      Provider<GiftRepository> giftRepositoryProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<CompleteOrderUseCaseV2> completeOrderUseCaseV2Provider,
      Provider<AddUnlimitedEnvelopeCostUseCase> addUnlimitedEnvelopeCostUseCaseProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<GetStripePaymentMethodSetupTokenUseCase> getStripePaymentMethodSetupTokenUseCaseProvider,
      Provider<GetUsedPremiumFeaturesUseCase> getUsedPremiumFeaturesUseCaseProvider,
      Provider<DatoCmsGraphqlRepository> datoCmsGraphqlRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    // Only references are copied, and no provider's get() is invoked. Constructing this factory
    // therefore builds none of the 31 dependencies and cannot fail because one of them cannot be
    // built.
    this.formatterProvider = formatterProvider;
    this.giftsformatterProvider = giftsformatterProvider;
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.productCheckoutBlocksUseCaseProvider = productCheckoutBlocksUseCaseProvider;
    this.startAddressBookFlowUseCaseProvider = startAddressBookFlowUseCaseProvider;
    this.checkoutPaymentDataUseCaseProvider = checkoutPaymentDataUseCaseProvider;
    this.addOrderAddressesCoroutinesUseCaseProvider = addOrderAddressesCoroutinesUseCaseProvider;
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
    this.checkoutPostageDateUseCaseProvider = checkoutPostageDateUseCaseProvider;
    this.getCurrentOrderWithProductsUseCaseProvider = getCurrentOrderWithProductsUseCaseProvider;
    this.checkoutRecipientsUseCaseProvider = checkoutRecipientsUseCaseProvider;
    this.updateOrderPostageDateUseCaseProvider = updateOrderPostageDateUseCaseProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
    this.creditsAnalyticsInteractorProvider = creditsAnalyticsInteractorProvider;
    this.incentiveOfferUseCaseProvider = incentiveOfferUseCaseProvider;
    this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
    this.saveSelectedShipmentMethodUseCaseProvider = saveSelectedShipmentMethodUseCaseProvider;
    this.removeGiftUseCaseProvider = removeGiftUseCaseProvider;
    this.addSelectedGiftUseCaseProvider = addSelectedGiftUseCaseProvider;
    this.giftsAnalyticsInteractorProvider = giftsAnalyticsInteractorProvider;
    this.getCreditPackUpsellDataUseCaseProvider = getCreditPackUpsellDataUseCaseProvider;
    this.giftRepositoryProvider = giftRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.subscriptionRepositoryRefactoredProvider = subscriptionRepositoryRefactoredProvider;
    this.completeOrderUseCaseV2Provider = completeOrderUseCaseV2Provider;
    this.addUnlimitedEnvelopeCostUseCaseProvider = addUnlimitedEnvelopeCostUseCaseProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.getStripePaymentMethodSetupTokenUseCaseProvider = getStripePaymentMethodSetupTokenUseCaseProvider;
    this.getUsedPremiumFeaturesUseCaseProvider = getUsedPremiumFeaturesUseCaseProvider;
    this.datoCmsGraphqlRepositoryProvider = datoCmsGraphqlRepositoryProvider;
    // Once this last assignment runs, every field is set. get() reads these fields without
    // changing them, and the object holds no other state.
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  /**
   * Factory is Dagger's subtype of Provider, so this get() is the method through which Dagger
   * obtains the assisted factory. Each call goes through newInstance and allocates a new
   * ProductFlowCheckoutViewModel_AssistedFactory. For example, three calls give three distinct
   * objects, all wrapping the same 31 provider instances.
   */
  @Override
  public ProductFlowCheckoutViewModel_AssistedFactory get() {
    // The argument sequence mirrors the constructor of
    // ProductFlowCheckoutViewModel_AssistedFactory. Each of the 31 providers has a distinct type
    // argument, so swapping two of them fails to compile rather than silently wiring the wrong
    // dependency.
    return newInstance(formatterProvider, giftsformatterProvider, orderRepositoryRefactoredProvider, productCheckoutBlocksUseCaseProvider, startAddressBookFlowUseCaseProvider, checkoutPaymentDataUseCaseProvider, addOrderAddressesCoroutinesUseCaseProvider, paymentRepositoryRefactoredProvider, checkoutPostageDateUseCaseProvider, getCurrentOrderWithProductsUseCaseProvider, checkoutRecipientsUseCaseProvider, updateOrderPostageDateUseCaseProvider, analyticsInteractorProvider, creditsAnalyticsInteractorProvider, incentiveOfferUseCaseProvider, addressRepositoryRefactoredProvider, saveSelectedShipmentMethodUseCaseProvider, removeGiftUseCaseProvider, addSelectedGiftUseCaseProvider, giftsAnalyticsInteractorProvider, getCreditPackUpsellDataUseCaseProvider, giftRepositoryProvider, accountRepositoryProvider, subscriptionRepositoryRefactoredProvider, completeOrderUseCaseV2Provider, addUnlimitedEnvelopeCostUseCaseProvider, firebaseAnalyticsProvider, getStripePaymentMethodSetupTokenUseCaseProvider, getUsedPremiumFeaturesUseCaseProvider, datoCmsGraphqlRepositoryProvider, countryRepositoryProvider);
  }

  /**
   * Equivalent to calling the constructor with the same 31 providers. No validation, caching or
   * reordering is added.
   */
  public static ProductFlowCheckoutViewModel_AssistedFactory_Factory create(
      Provider<ProductCheckoutStringFormatter> formatterProvider,
      Provider<GiftFlowFormatter> giftsformatterProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<ProductCheckoutBlocksUseCase> productCheckoutBlocksUseCaseProvider,
      Provider<StartAddressBookFlowUseCase> startAddressBookFlowUseCaseProvider,
      Provider<CheckoutPaymentDataUseCase> checkoutPaymentDataUseCaseProvider,
      Provider<AddOrderAddressesCoroutinesUseCase> addOrderAddressesCoroutinesUseCaseProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<CheckoutPostageDateUseCase> checkoutPostageDateUseCaseProvider,
      Provider<GetCurrentOrderWithProductsUseCase> getCurrentOrderWithProductsUseCaseProvider,
      Provider<CheckoutRecipientsUseCase> checkoutRecipientsUseCaseProvider,
      Provider<UpdateOrderPostageDateUseCase> updateOrderPostageDateUseCaseProvider,
      Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider,
      Provider<CreditsAnalyticsInteractor> creditsAnalyticsInteractorProvider,
      Provider<IncentiveOfferUseCase> incentiveOfferUseCaseProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<SaveSelectedShipmentMethodUseCase> saveSelectedShipmentMethodUseCaseProvider,
      Provider<RemoveGiftUseCase> removeGiftUseCaseProvider,
      Provider<AddSelectedGiftUseCase> addSelectedGiftUseCaseProvider,
      Provider<GiftingUpSellsAnalyticsInteractor> giftsAnalyticsInteractorProvider,
      Provider<GetCreditPackUpsellDataUseCase> getCreditPackUpsellDataUseCaseProvider,
      Provider<GiftRepository> giftRepositoryProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<CompleteOrderUseCaseV2> completeOrderUseCaseV2Provider,
      Provider<AddUnlimitedEnvelopeCostUseCase> addUnlimitedEnvelopeCostUseCaseProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<GetStripePaymentMethodSetupTokenUseCase> getStripePaymentMethodSetupTokenUseCaseProvider,
      Provider<GetUsedPremiumFeaturesUseCase> getUsedPremiumFeaturesUseCaseProvider,
      Provider<DatoCmsGraphqlRepository> datoCmsGraphqlRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    // Because this is a plain new expression, each call to create yields a separate factory
    // object. Two calls with identical providers give two factories that forward the same provider
    // instances.
    return new ProductFlowCheckoutViewModel_AssistedFactory_Factory(formatterProvider, giftsformatterProvider, orderRepositoryRefactoredProvider, productCheckoutBlocksUseCaseProvider, startAddressBookFlowUseCaseProvider, checkoutPaymentDataUseCaseProvider, addOrderAddressesCoroutinesUseCaseProvider, paymentRepositoryRefactoredProvider, checkoutPostageDateUseCaseProvider, getCurrentOrderWithProductsUseCaseProvider, checkoutRecipientsUseCaseProvider, updateOrderPostageDateUseCaseProvider, analyticsInteractorProvider, creditsAnalyticsInteractorProvider, incentiveOfferUseCaseProvider, addressRepositoryRefactoredProvider, saveSelectedShipmentMethodUseCaseProvider, removeGiftUseCaseProvider, addSelectedGiftUseCaseProvider, giftsAnalyticsInteractorProvider, getCreditPackUpsellDataUseCaseProvider, giftRepositoryProvider, accountRepositoryProvider, subscriptionRepositoryRefactoredProvider, completeOrderUseCaseV2Provider, addUnlimitedEnvelopeCostUseCaseProvider, firebaseAnalyticsProvider, getStripePaymentMethodSetupTokenUseCaseProvider, getUsedPremiumFeaturesUseCaseProvider, datoCmsGraphqlRepositoryProvider, countryRepositoryProvider);
  }

  /**
   * Being static, this lets a caller that already holds the 31 providers build the assisted
   * factory without first creating this Factory. get() uses it too, which keeps a single place
   * that calls the constructor. The parameters drop the Provider suffix from their names but are
   * still providers, not resolved values.
   */
  public static ProductFlowCheckoutViewModel_AssistedFactory newInstance(
      Provider<ProductCheckoutStringFormatter> formatter,
      Provider<GiftFlowFormatter> giftsformatter,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactored,
      Provider<ProductCheckoutBlocksUseCase> productCheckoutBlocksUseCase,
      Provider<StartAddressBookFlowUseCase> startAddressBookFlowUseCase,
      Provider<CheckoutPaymentDataUseCase> checkoutPaymentDataUseCase,
      Provider<AddOrderAddressesCoroutinesUseCase> addOrderAddressesCoroutinesUseCase,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactored,
      Provider<CheckoutPostageDateUseCase> checkoutPostageDateUseCase,
      Provider<GetCurrentOrderWithProductsUseCase> getCurrentOrderWithProductsUseCase,
      Provider<CheckoutRecipientsUseCase> checkoutRecipientsUseCase,
      Provider<UpdateOrderPostageDateUseCase> updateOrderPostageDateUseCase,
      Provider<ProductFlowAnalyticsInteractor> analyticsInteractor,
      Provider<CreditsAnalyticsInteractor> creditsAnalyticsInteractor,
      Provider<IncentiveOfferUseCase> incentiveOfferUseCase,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactored,
      Provider<SaveSelectedShipmentMethodUseCase> saveSelectedShipmentMethodUseCase,
      Provider<RemoveGiftUseCase> removeGiftUseCase,
      Provider<AddSelectedGiftUseCase> addSelectedGiftUseCase,
      Provider<GiftingUpSellsAnalyticsInteractor> giftsAnalyticsInteractor,
      Provider<GetCreditPackUpsellDataUseCase> getCreditPackUpsellDataUseCase,
      Provider<GiftRepository> giftRepository,
      Provider<AccountRepositoryRefactored> accountRepository,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactored,
      Provider<CompleteOrderUseCaseV2> completeOrderUseCaseV2,
      Provider<AddUnlimitedEnvelopeCostUseCase> addUnlimitedEnvelopeCostUseCase,
      Provider<FirebaseAnalytics> firebaseAnalytics,
      Provider<GetStripePaymentMethodSetupTokenUseCase> getStripePaymentMethodSetupTokenUseCase,
      Provider<GetUsedPremiumFeaturesUseCase> getUsedPremiumFeaturesUseCase,
      Provider<DatoCmsGraphqlRepository> datoCmsGraphqlRepository,
      Provider<CountryRepository> countryRepository) {
    // Hands over the Provider objects themselves rather than the results of their get() methods.
    // Whether, when and how often each dependency is resolved is therefore decided by
    // ProductFlowCheckoutViewModel_AssistedFactory, not here. For example, the 31st argument,
    // countryRepository, arrives as a Provider<CountryRepository>, and this line itself creates no
    // CountryRepository.
    return new ProductFlowCheckoutViewModel_AssistedFactory(formatter, giftsformatter, orderRepositoryRefactored, productCheckoutBlocksUseCase, startAddressBookFlowUseCase, checkoutPaymentDataUseCase, addOrderAddressesCoroutinesUseCase, paymentRepositoryRefactored, checkoutPostageDateUseCase, getCurrentOrderWithProductsUseCase, checkoutRecipientsUseCase, updateOrderPostageDateUseCase, analyticsInteractor, creditsAnalyticsInteractor, incentiveOfferUseCase, addressRepositoryRefactored, saveSelectedShipmentMethodUseCase, removeGiftUseCase, addSelectedGiftUseCase, giftsAnalyticsInteractor, getCreditPackUpsellDataUseCase, giftRepository, accountRepository, subscriptionRepositoryRefactored, completeOrderUseCaseV2, addUnlimitedEnvelopeCostUseCase, firebaseAnalytics, getStripePaymentMethodSetupTokenUseCase, getUsedPremiumFeaturesUseCase, datoCmsGraphqlRepository, countryRepository);
  }
}
