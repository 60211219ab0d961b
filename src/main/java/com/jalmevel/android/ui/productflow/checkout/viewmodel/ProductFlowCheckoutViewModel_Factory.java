/*
 * Builds a ProductFlowCheckoutViewModel from 29 dependencies, each reached through a javax.inject
 * Provider, so that a new view model can be made on demand. The factory comes from create() or its
 * constructor, and both only store the providers: nothing is resolved until get() is called. Each
 * get() asks every provider for one object, in a fixed order, and hands them to the static
 * newInstance(). newInstance() is the single place that calls the view model's constructor. The
 * factory keeps no state beyond its final provider references, so repeated get() calls share only
 * what the providers themselves share.
 */
package com.jalmevel.android.ui.productflow.checkout.viewmodel;

import androidx.lifecycle.SavedStateHandle;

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
import com.jalmevel.android.use_cases.payments.GetStripePaymentMethodSetupTokenUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.AddOrderAddressesCoroutinesUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.GetCurrentOrderWithProductsUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.StartAddressBookFlowUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderPostageDateUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.AddSelectedGiftUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.CheckoutPaymentDataUseCase;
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
 * The empty scope and qualifier metadata record that this binding carries no scope annotation and
 * that its inputs are unqualified. Because dagger.internal.Factory extends Provider, this factory
 * can be passed anywhere a Provider of the view model is expected.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductFlowCheckoutViewModel_Factory implements Factory<ProductFlowCheckoutViewModel> {
  /**
   * Each provider field is final, assigned once in the constructor and read only in get(). The
   * fields are declared in the same order as the parameters of the constructor, create() and
   * newInstance(), which keeps the four lists easy to check against one another. This provider
   * comes first in every list, so the saved-state handle is the first dependency resolved on each
   * get().
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ProductCheckoutStringFormatter> formatterProvider;

  private final Provider<GiftFlowFormatter> giftsformatterProvider;

  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  private final Provider<ProductCheckoutBlocksUseCase> productCheckoutBlocksUseCaseProvider;

  private final Provider<StartAddressBookFlowUseCase> startAddressBookFlowUseCaseProvider;

  private final Provider<CheckoutPaymentDataUseCase> checkoutPaymentDataUseCaseProvider;

  private final Provider<AddOrderAddressesCoroutinesUseCase> addOrderAddressesCoroutinesUseCaseProvider;

  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  private final Provider<GetCurrentOrderWithProductsUseCase> getCurrentOrderWithProductsUseCaseProvider;

  private final Provider<CheckoutRecipientsUseCase> checkoutRecipientsUseCaseProvider;

  private final Provider<UpdateOrderPostageDateUseCase> updateOrderPostageDateUseCaseProvider;

  private final Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider;

  private final Provider<CreditsAnalyticsInteractor> creditsAnalyticsInteractorProvider;

  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  private final Provider<SaveSelectedShipmentMethodUseCase> saveSelectedShipmentMethodUseCaseProvider;

  private final Provider<RemoveGiftUseCase> removeGiftUseCaseProvider;

  private final Provider<AddSelectedGiftUseCase> addSelectedGiftUseCaseProvider;

  private final Provider<GiftingUpSellsAnalyticsInteractor> giftsAnalyticsInteractorProvider;

  private final Provider<GetCreditPackUpsellDataUseCase> getCreditPackUpsellDataUseCaseProvider;

  private final Provider<GiftRepository> giftRepositoryProvider;

  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider;

  /**
   * Like every other field here, this provider is read once per get() call, so each view model
   * receives whatever this provider returns at that moment.
   */
  private final Provider<CompleteOrderUseCaseV2> completeOrderUseCaseV2Provider;

  private final Provider<AddUnlimitedEnvelopeCostUseCase> addUnlimitedEnvelopeCostUseCaseProvider;

  private final Provider<GetStripePaymentMethodSetupTokenUseCase> getStripePaymentMethodSetupTokenUseCaseProvider;

  private final Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider;

  private final Provider<GetUsedPremiumFeaturesUseCase> getUsedPremiumFeaturesUseCaseProvider;

  private final Provider<DatoCmsGraphqlRepository> datoCmsGraphqlRepositoryProvider;

  /**
   * This is the last of the providers and the last one asked in get(). It resolves only after
   * every earlier dependency has been obtained without error.
   */
  private final Provider<CountryRepository> countryRepositoryProvider;

  /**
   * Takes one provider per view model dependency, in the same order as the fields. create() wraps
   * this constructor one-to-one, so changing the parameter list means changing both.
   */
  public ProductFlowCheckoutViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProductCheckoutStringFormatter> formatterProvider,
      Provider<GiftFlowFormatter> giftsformatterProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<ProductCheckoutBlocksUseCase> productCheckoutBlocksUseCaseProvider,
      Provider<StartAddressBookFlowUseCase> startAddressBookFlowUseCaseProvider,
      Provider<CheckoutPaymentDataUseCase> checkoutPaymentDataUseCaseProvider,
      Provider<AddOrderAddressesCoroutinesUseCase> addOrderAddressesCoroutinesUseCaseProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<GetCurrentOrderWithProductsUseCase> getCurrentOrderWithProductsUseCaseProvider,
      Provider<CheckoutRecipientsUseCase> checkoutRecipientsUseCaseProvider,
      Provider<UpdateOrderPostageDateUseCase> updateOrderPostageDateUseCaseProvider,
      Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider,
      Provider<CreditsAnalyticsInteractor> creditsAnalyticsInteractorProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<SaveSelectedShipmentMethodUseCase> saveSelectedShipmentMethodUseCaseProvider,
      Provider<RemoveGiftUseCase> removeGiftUseCaseProvider,
      Provider<AddSelectedGiftUseCase> addSelectedGiftUseCaseProvider,
      Provider<GiftingUpSellsAnalyticsInteractor> giftsAnalyticsInteractorProvider,
      Provider<GetCreditPackUpsellDataUseCase> getCreditPackUpsellDataUseCaseProvider,
      Provider<GiftRepository> giftRepositoryProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<CompleteOrderUseCaseV2> completeOrderUseCaseV2Provider,
      Provider<AddUnlimitedEnvelopeCostUseCase> addUnlimitedEnvelopeCostUseCaseProvider,
      Provider<GetStripePaymentMethodSetupTokenUseCase> getStripePaymentMethodSetupTokenUseCaseProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider,
      Provider<GetUsedPremiumFeaturesUseCase> getUsedPremiumFeaturesUseCaseProvider,
      Provider<DatoCmsGraphqlRepository> datoCmsGraphqlRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    // Only references are stored here. No provider's get() runs during construction, so building
    // the factory does not touch any dependency. Any cost or failure in resolving a dependency is
    // deferred to the first get().
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.formatterProvider = formatterProvider;
    this.giftsformatterProvider = giftsformatterProvider;
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.productCheckoutBlocksUseCaseProvider = productCheckoutBlocksUseCaseProvider;
    this.startAddressBookFlowUseCaseProvider = startAddressBookFlowUseCaseProvider;
    this.checkoutPaymentDataUseCaseProvider = checkoutPaymentDataUseCaseProvider;
    this.addOrderAddressesCoroutinesUseCaseProvider = addOrderAddressesCoroutinesUseCaseProvider;
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
    this.getCurrentOrderWithProductsUseCaseProvider = getCurrentOrderWithProductsUseCaseProvider;
    this.checkoutRecipientsUseCaseProvider = checkoutRecipientsUseCaseProvider;
    this.updateOrderPostageDateUseCaseProvider = updateOrderPostageDateUseCaseProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
    this.creditsAnalyticsInteractorProvider = creditsAnalyticsInteractorProvider;
    this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
    this.saveSelectedShipmentMethodUseCaseProvider = saveSelectedShipmentMethodUseCaseProvider;
    this.removeGiftUseCaseProvider = removeGiftUseCaseProvider;
    this.addSelectedGiftUseCaseProvider = addSelectedGiftUseCaseProvider;
    this.giftsAnalyticsInteractorProvider = giftsAnalyticsInteractorProvider;
    this.getCreditPackUpsellDataUseCaseProvider = getCreditPackUpsellDataUseCaseProvider;
    this.giftRepositoryProvider = giftRepositoryProvider;
    this.subscriptionRepositoryRefactoredProvider = subscriptionRepositoryRefactoredProvider;
    this.completeOrderUseCaseV2Provider = completeOrderUseCaseV2Provider;
    this.addUnlimitedEnvelopeCostUseCaseProvider = addUnlimitedEnvelopeCostUseCaseProvider;
    this.getStripePaymentMethodSetupTokenUseCaseProvider = getStripePaymentMethodSetupTokenUseCaseProvider;
    this.accountRepositoryRefactoredProvider = accountRepositoryRefactoredProvider;
    this.getUsedPremiumFeaturesUseCaseProvider = getUsedPremiumFeaturesUseCaseProvider;
    this.datoCmsGraphqlRepositoryProvider = datoCmsGraphqlRepositoryProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  /**
   * Each call builds a new view model. Whether the objects inside it are new or shared with
   * earlier view models depends on how each provider was bound, not on this factory.
   */
  @Override
  public ProductFlowCheckoutViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in declaration order,
    // from savedStateHandleProvider to countryRepositoryProvider. That is 29 provider calls per
    // get(). If, for example, the tenth provider (getCurrentOrderWithProductsUseCaseProvider)
    // throws, the eleventh to twenty-ninth are never asked, no view model is created, and the
    // exception propagates to the caller of get().
    return newInstance(savedStateHandleProvider.get(), formatterProvider.get(), giftsformatterProvider.get(), orderRepositoryRefactoredProvider.get(), productCheckoutBlocksUseCaseProvider.get(), startAddressBookFlowUseCaseProvider.get(), checkoutPaymentDataUseCaseProvider.get(), addOrderAddressesCoroutinesUseCaseProvider.get(), paymentRepositoryRefactoredProvider.get(), getCurrentOrderWithProductsUseCaseProvider.get(), checkoutRecipientsUseCaseProvider.get(), updateOrderPostageDateUseCaseProvider.get(), analyticsInteractorProvider.get(), creditsAnalyticsInteractorProvider.get(), addressRepositoryRefactoredProvider.get(), saveSelectedShipmentMethodUseCaseProvider.get(), removeGiftUseCaseProvider.get(), addSelectedGiftUseCaseProvider.get(), giftsAnalyticsInteractorProvider.get(), getCreditPackUpsellDataUseCaseProvider.get(), giftRepositoryProvider.get(), subscriptionRepositoryRefactoredProvider.get(), completeOrderUseCaseV2Provider.get(), addUnlimitedEnvelopeCostUseCaseProvider.get(), getStripePaymentMethodSetupTokenUseCaseProvider.get(), accountRepositoryRefactoredProvider.get(), getUsedPremiumFeaturesUseCaseProvider.get(), datoCmsGraphqlRepositoryProvider.get(), countryRepositoryProvider.get());
  }

  /**
   * Static entry point with the same parameters as the constructor. Each call allocates a separate
   * factory, unlike the key factory's create(), which always returns one shared instance.
   */
  public static ProductFlowCheckoutViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProductCheckoutStringFormatter> formatterProvider,
      Provider<GiftFlowFormatter> giftsformatterProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<ProductCheckoutBlocksUseCase> productCheckoutBlocksUseCaseProvider,
      Provider<StartAddressBookFlowUseCase> startAddressBookFlowUseCaseProvider,
      Provider<CheckoutPaymentDataUseCase> checkoutPaymentDataUseCaseProvider,
      Provider<AddOrderAddressesCoroutinesUseCase> addOrderAddressesCoroutinesUseCaseProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<GetCurrentOrderWithProductsUseCase> getCurrentOrderWithProductsUseCaseProvider,
      Provider<CheckoutRecipientsUseCase> checkoutRecipientsUseCaseProvider,
      Provider<UpdateOrderPostageDateUseCase> updateOrderPostageDateUseCaseProvider,
      Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider,
      Provider<CreditsAnalyticsInteractor> creditsAnalyticsInteractorProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<SaveSelectedShipmentMethodUseCase> saveSelectedShipmentMethodUseCaseProvider,
      Provider<RemoveGiftUseCase> removeGiftUseCaseProvider,
      Provider<AddSelectedGiftUseCase> addSelectedGiftUseCaseProvider,
      Provider<GiftingUpSellsAnalyticsInteractor> giftsAnalyticsInteractorProvider,
      Provider<GetCreditPackUpsellDataUseCase> getCreditPackUpsellDataUseCaseProvider,
      Provider<GiftRepository> giftRepositoryProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<CompleteOrderUseCaseV2> completeOrderUseCaseV2Provider,
      Provider<AddUnlimitedEnvelopeCostUseCase> addUnlimitedEnvelopeCostUseCaseProvider,
      Provider<GetStripePaymentMethodSetupTokenUseCase> getStripePaymentMethodSetupTokenUseCaseProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider,
      Provider<GetUsedPremiumFeaturesUseCase> getUsedPremiumFeaturesUseCaseProvider,
      Provider<DatoCmsGraphqlRepository> datoCmsGraphqlRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    // Forwards every provider unchanged and in the same position. A swap between two providers of
    // the same type would not be caught here, although the current list has no two parameters of
    // the same type.
    return new ProductFlowCheckoutViewModel_Factory(savedStateHandleProvider, formatterProvider, giftsformatterProvider, orderRepositoryRefactoredProvider, productCheckoutBlocksUseCaseProvider, startAddressBookFlowUseCaseProvider, checkoutPaymentDataUseCaseProvider, addOrderAddressesCoroutinesUseCaseProvider, paymentRepositoryRefactoredProvider, getCurrentOrderWithProductsUseCaseProvider, checkoutRecipientsUseCaseProvider, updateOrderPostageDateUseCaseProvider, analyticsInteractorProvider, creditsAnalyticsInteractorProvider, addressRepositoryRefactoredProvider, saveSelectedShipmentMethodUseCaseProvider, removeGiftUseCaseProvider, addSelectedGiftUseCaseProvider, giftsAnalyticsInteractorProvider, getCreditPackUpsellDataUseCaseProvider, giftRepositoryProvider, subscriptionRepositoryRefactoredProvider, completeOrderUseCaseV2Provider, addUnlimitedEnvelopeCostUseCaseProvider, getStripePaymentMethodSetupTokenUseCaseProvider, accountRepositoryRefactoredProvider, getUsedPremiumFeaturesUseCaseProvider, datoCmsGraphqlRepositoryProvider, countryRepositoryProvider);
  }

  /**
   * Takes already-resolved objects instead of providers, so a caller that holds the dependencies
   * can build the view model without the provider step. get() also goes through here, which keeps
   * construction in this one method.
   */
  public static ProductFlowCheckoutViewModel newInstance(SavedStateHandle savedStateHandle,
      ProductCheckoutStringFormatter formatter, GiftFlowFormatter giftsformatter,
      OrderRepositoryRefactored orderRepositoryRefactored,
      ProductCheckoutBlocksUseCase productCheckoutBlocksUseCase,
      StartAddressBookFlowUseCase startAddressBookFlowUseCase,
      CheckoutPaymentDataUseCase checkoutPaymentDataUseCase,
      AddOrderAddressesCoroutinesUseCase addOrderAddressesCoroutinesUseCase,
      PaymentRepositoryRefactored paymentRepositoryRefactored,
      GetCurrentOrderWithProductsUseCase getCurrentOrderWithProductsUseCase,
      CheckoutRecipientsUseCase checkoutRecipientsUseCase,
      UpdateOrderPostageDateUseCase updateOrderPostageDateUseCase,
      ProductFlowAnalyticsInteractor analyticsInteractor,
      CreditsAnalyticsInteractor creditsAnalyticsInteractor,
      AddressRepositoryRefactored addressRepositoryRefactored,
      SaveSelectedShipmentMethodUseCase saveSelectedShipmentMethodUseCase,
      RemoveGiftUseCase removeGiftUseCase, AddSelectedGiftUseCase addSelectedGiftUseCase,
      GiftingUpSellsAnalyticsInteractor giftsAnalyticsInteractor,
      GetCreditPackUpsellDataUseCase getCreditPackUpsellDataUseCase, GiftRepository giftRepository,
      SubscriptionRepositoryRefactored subscriptionRepositoryRefactored,
      CompleteOrderUseCaseV2 completeOrderUseCaseV2,
      AddUnlimitedEnvelopeCostUseCase addUnlimitedEnvelopeCostUseCase,
      GetStripePaymentMethodSetupTokenUseCase getStripePaymentMethodSetupTokenUseCase,
      AccountRepositoryRefactored accountRepositoryRefactored,
      GetUsedPremiumFeaturesUseCase getUsedPremiumFeaturesUseCase,
      DatoCmsGraphqlRepository datoCmsGraphqlRepository, CountryRepository countryRepository) {
    // Passes the arguments straight to the view model constructor in declaration order. Adding,
    // removing or reordering a view model constructor parameter needs matching changes to the
    // fields, the constructor, create(), get() and this method.
    return new ProductFlowCheckoutViewModel(savedStateHandle, formatter, giftsformatter, orderRepositoryRefactored, productCheckoutBlocksUseCase, startAddressBookFlowUseCase, checkoutPaymentDataUseCase, addOrderAddressesCoroutinesUseCase, paymentRepositoryRefactored, getCurrentOrderWithProductsUseCase, checkoutRecipientsUseCase, updateOrderPostageDateUseCase, analyticsInteractor, creditsAnalyticsInteractor, addressRepositoryRefactored, saveSelectedShipmentMethodUseCase, removeGiftUseCase, addSelectedGiftUseCase, giftsAnalyticsInteractor, getCreditPackUpsellDataUseCase, giftRepository, subscriptionRepositoryRefactored, completeOrderUseCaseV2, addUnlimitedEnvelopeCostUseCase, getStripePaymentMethodSetupTokenUseCase, accountRepositoryRefactored, getUsedPremiumFeaturesUseCase, datoCmsGraphqlRepository, countryRepository);
  }
}
