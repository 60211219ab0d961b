/*
 * Turns a caller-supplied list of checkout blocks into a ProductFlowCheckoutViewModel. The
 * injector runs the constructor, which only stores providers in final fields. Then create wraps
 * the blocks in a new SavedStateHandle under the key the view model reads, and passes that handle
 * first, followed by values taken from the providers. The factory keeps no mutable state of its
 * own, so it can be reused for many create calls. Each call yields a view model with its own saved
 * state, while whether dependency instances are shared is left entirely to how each type is bound.
 */
package com.jalmevel.android.ui.productflow.checkout.viewmodel;

import androidx.lifecycle.SavedStateHandle;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalmevel.android.core.base.view.BlockUi;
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

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds ProductFlowCheckoutViewModel instances that need three values known only at the call site
 * alongside 31 injected dependencies. It holds Providers instead of instances, so no dependency is
 * resolved until create runs.
 */
public final class ProductFlowCheckoutViewModel_AssistedFactory {
  /**
   * Read first in create, and its value is the first argument after the SavedStateHandle. Fields
   * are declared in the same order as the constructor parameters and the assignments, but create
   * follows the view model's parameter order instead. A field's position here therefore does not
   * tell where its value lands in the call.
   */
  private final Provider<ProductCheckoutStringFormatter> formatter;

  private final Provider<GiftFlowFormatter> giftsformatter;

  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactored;

  private final Provider<ProductCheckoutBlocksUseCase> productCheckoutBlocksUseCase;

  private final Provider<StartAddressBookFlowUseCase> startAddressBookFlowUseCase;

  private final Provider<CheckoutPaymentDataUseCase> checkoutPaymentDataUseCase;

  private final Provider<AddOrderAddressesCoroutinesUseCase> addOrderAddressesCoroutinesUseCase;

  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactored;

  private final Provider<CheckoutPostageDateUseCase> checkoutPostageDateUseCase;

  private final Provider<GetCurrentOrderWithProductsUseCase> getCurrentOrderWithProductsUseCase;

  private final Provider<CheckoutRecipientsUseCase> checkoutRecipientsUseCase;

  private final Provider<UpdateOrderPostageDateUseCase> updateOrderPostageDateUseCase;

  private final Provider<ProductFlowAnalyticsInteractor> analyticsInteractor;

  private final Provider<CreditsAnalyticsInteractor> creditsAnalyticsInteractor;

  private final Provider<IncentiveOfferUseCase> incentiveOfferUseCase;

  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactored;

  private final Provider<SaveSelectedShipmentMethodUseCase> saveSelectedShipmentMethodUseCase;

  private final Provider<RemoveGiftUseCase> removeGiftUseCase;

  private final Provider<AddSelectedGiftUseCase> addSelectedGiftUseCase;

  private final Provider<GiftingUpSellsAnalyticsInteractor> giftsAnalyticsInteractor;

  private final Provider<GetCreditPackUpsellDataUseCase> getCreditPackUpsellDataUseCase;

  /**
   * In create its value is followed directly by subscriptionRepositoryRefactored's, because
   * accountRepository, declared between the two here, is passed further along the argument list.
   */
  private final Provider<GiftRepository> giftRepository;

  /**
   * Passed in create after getStripePaymentMethodSetupTokenUseCase's value and before
   * getUsedPremiumFeaturesUseCase's, not at its declared place. Moving it back to match field
   * order would put it in a different constructor position.
   */
  private final Provider<AccountRepositoryRefactored> accountRepository;

  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactored;

  private final Provider<CompleteOrderUseCaseV2> completeOrderUseCaseV2;

  private final Provider<AddUnlimitedEnvelopeCostUseCase> addUnlimitedEnvelopeCostUseCase;

  private final Provider<FirebaseAnalytics> firebaseAnalytics;

  /**
   * Its value is passed immediately before accountRepository's in create, one of the spots where
   * argument order departs from field order.
   */
  private final Provider<GetStripePaymentMethodSetupTokenUseCase> getStripePaymentMethodSetupTokenUseCase;

  private final Provider<GetUsedPremiumFeaturesUseCase> getUsedPremiumFeaturesUseCase;

  private final Provider<DatoCmsGraphqlRepository> datoCmsGraphqlRepository;

  /**
   * Declared last and passed last in create. A dependency appended to the end of the view model
   * constructor would go after this value in the call, and after this field and parameter here.
   */
  private final Provider<CountryRepository> countryRepository;

  /**
   * Used by the injector to build the factory; it only copies references and calls get() on
   * nothing. Adding a dependency touches four places that must agree: a field, a parameter here,
   * an assignment below, and the matching position in the create call. The parameters follow field
   * order, unlike the argument list in create.
   */
  @Inject
  public ProductFlowCheckoutViewModel_AssistedFactory(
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
    // No null checks are made. A null provider is not caught here; if create reads it, a
    // NullPointerException is thrown there instead, before any view model exists.
    this.formatter = formatter;
    this.giftsformatter = giftsformatter;
    this.orderRepositoryRefactored = orderRepositoryRefactored;
    this.productCheckoutBlocksUseCase = productCheckoutBlocksUseCase;
    this.startAddressBookFlowUseCase = startAddressBookFlowUseCase;
    this.checkoutPaymentDataUseCase = checkoutPaymentDataUseCase;
    this.addOrderAddressesCoroutinesUseCase = addOrderAddressesCoroutinesUseCase;
    this.paymentRepositoryRefactored = paymentRepositoryRefactored;
    this.checkoutPostageDateUseCase = checkoutPostageDateUseCase;
    this.getCurrentOrderWithProductsUseCase = getCurrentOrderWithProductsUseCase;
    this.checkoutRecipientsUseCase = checkoutRecipientsUseCase;
    this.updateOrderPostageDateUseCase = updateOrderPostageDateUseCase;
    this.analyticsInteractor = analyticsInteractor;
    this.creditsAnalyticsInteractor = creditsAnalyticsInteractor;
    this.incentiveOfferUseCase = incentiveOfferUseCase;
    this.addressRepositoryRefactored = addressRepositoryRefactored;
    this.saveSelectedShipmentMethodUseCase = saveSelectedShipmentMethodUseCase;
    this.removeGiftUseCase = removeGiftUseCase;
    this.addSelectedGiftUseCase = addSelectedGiftUseCase;
    this.giftsAnalyticsInteractor = giftsAnalyticsInteractor;
    this.getCreditPackUpsellDataUseCase = getCreditPackUpsellDataUseCase;
    this.giftRepository = giftRepository;
    this.accountRepository = accountRepository;
    this.subscriptionRepositoryRefactored = subscriptionRepositoryRefactored;
    this.completeOrderUseCaseV2 = completeOrderUseCaseV2;
    this.addUnlimitedEnvelopeCostUseCase = addUnlimitedEnvelopeCostUseCase;
    this.firebaseAnalytics = firebaseAnalytics;
    this.getStripePaymentMethodSetupTokenUseCase = getStripePaymentMethodSetupTokenUseCase;
    this.getUsedPremiumFeaturesUseCase = getUsedPremiumFeaturesUseCase;
    this.datoCmsGraphqlRepository = datoCmsGraphqlRepository;
    this.countryRepository = countryRepository;
  }

  /**
   * Every call invokes get() on each provider the view model takes. Whether two view models share
   * a dependency instance therefore depends on how each type is bound, not on this class.
   */
  public ProductFlowCheckoutViewModel create(boolean giftFirstFlow, List<? extends BlockUi> initialBlocks,
      boolean legacyProductFlow) {
    // Argument order must mirror the ProductFlowCheckoutViewModel constructor. The view model reads
    // the initial blocks from its saved state and takes neither flag: it treats a flow as gift-first
    // when a selected gift is saved, which this factory is not given.
    SavedStateHandle savedStateHandle = new SavedStateHandle(Collections.singletonMap("checkout_blocks", initialBlocks));
    // Java evaluates these arguments left to right, so the get() calls run in the order written,
    // after the SavedStateHandle has been built. If any get() throws, the later providers are not
    // asked and no view model is created. The handle starts with a single entry, initialBlocks
    // under checkout_blocks. Because singletonMap accepts a null value, a null list is stored as
    // null rather than rejected. A new handle per call means two view models made here never share
    // saved state, even when they share dependency instances.
    return new ProductFlowCheckoutViewModel(savedStateHandle, formatter.get(), giftsformatter.get(), orderRepositoryRefactored.get(), productCheckoutBlocksUseCase.get(), startAddressBookFlowUseCase.get(), checkoutPaymentDataUseCase.get(), addOrderAddressesCoroutinesUseCase.get(), paymentRepositoryRefactored.get(), getCurrentOrderWithProductsUseCase.get(), checkoutRecipientsUseCase.get(), updateOrderPostageDateUseCase.get(), analyticsInteractor.get(), creditsAnalyticsInteractor.get(), addressRepositoryRefactored.get(), saveSelectedShipmentMethodUseCase.get(), removeGiftUseCase.get(), addSelectedGiftUseCase.get(), giftsAnalyticsInteractor.get(), getCreditPackUpsellDataUseCase.get(), giftRepository.get(), subscriptionRepositoryRefactored.get(), completeOrderUseCaseV2.get(), addUnlimitedEnvelopeCostUseCase.get(), getStripePaymentMethodSetupTokenUseCase.get(), accountRepository.get(), getUsedPremiumFeaturesUseCase.get(), datoCmsGraphqlRepository.get(), countryRepository.get());
  }
}
