/*
 * Builds CheckoutViewModelV2 instances from eighteen Providers. They cover saved state, product,
 * analytics, payment, subscription and promotion repositories, several use cases, two formatters,
 * analytics interactors and payment prefs. The providers are stored once, by the constructor or by
 * create(). Each get() resolves all of them in a fixed order and hands the results to newInstance,
 * which calls the view model's constructor, so every get() returns a new view model. Whether the
 * dependencies themselves are shared depends on how each provider is bound. Because newInstance is
 * public and static, it can build a view model from dependencies already in hand.
 */
package com.jalmevel.android.ui.payment.checkoutV2;

import androidx.lifecycle.SavedStateHandle;

import com.jalmevel.android.prefs.PaymentPrefs;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;
import com.jalmevel.android.ui.family_plan.FamilyPlanFormatter;
import com.jalmevel.android.ui.payment.expired_payment.ExpiredPaymentAnalyticsInteractor;
import com.jalmevel.android.ui.paywall.MembershipFormatter;
import com.jalmevel.android.ui.paywall.membership.FreeTrialPayWallV3AnalyticsInteractor;
import com.jalmevel.android.ui.productflow.PurchaseAnalyticsInteractor;
import com.jalmevel.android.use_cases.membership.MembershipCheckoutUseCase;
import com.jalmevel.android.use_cases.payments.GetStripePaymentMethodSetupTokenUseCase;
import com.jalmevel.android.use_cases.product_flow.CompletePaymentUseCase;
import com.jalmevel.android.use_cases.product_flow.DeterminePaymentUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutViewModelV2_Factory implements Factory<CheckoutViewModelV2> {
  /**
   * Supplies the SavedStateHandle, the first argument; get() resolves it before any repository or
   * use case.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  /**
   * The field name is shorter than the newInstance parameter it feeds,
   * freeTrialV3AnalyticsInteractor. Both refer to the FreeTrialPayWallV3AnalyticsInteractor in
   * fourth place.
   */
  private final Provider<FreeTrialPayWallV3AnalyticsInteractor> freeTrialV3AnalyticsProvider;

  /**
   * The legacy PaymentRepository and PaymentRepositoryRefactored are fifth and sixth, and the view
   * model receives both. Their types differ, so swapping them in get() or newInstance would fail
   * to compile, not silently pass the wrong object.
   */
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  /**
   * The same pairing applies to subscriptions: the legacy SubscriptionRepository is seventh and
   * SubscriptionRepositoryRefactored is eighth, and the constructor receives both.
   */
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider;

  /**
   * The determine, membership-checkout and complete-payment use cases are the ninth, tenth and
   * eleventh arguments, in that order.
   */
  private final Provider<DeterminePaymentUseCase> determinePaymentUseCaseProvider;

  private final Provider<MembershipCheckoutUseCase> membershipCheckoutUseCaseProvider;

  private final Provider<CompletePaymentUseCase> completePaymentUseCaseProvider;

  /**
   * MembershipFormatter is twelfth; FamilyPlanFormatter follows as thirteenth, under the field and
   * parameter name familyFormatter.
   */
  private final Provider<MembershipFormatter> membershipFormatterProvider;

  private final Provider<FamilyPlanFormatter> familyFormatterProvider;

  /**
   * PromotionsRepository is fourteenth, placed between the formatters and the two analytics
   * interactors.
   */
  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  /**
   * ExpiredPaymentAnalyticsInteractor and PurchaseAnalyticsInteractor are the fifteenth and
   * sixteenth arguments.
   */
  private final Provider<ExpiredPaymentAnalyticsInteractor> expiredPaymentAnalyticsInteractorProvider;

  private final Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider;

  /**
   * Seventeenth argument: the use case that obtains a Stripe payment-method setup token.
   */
  private final Provider<GetStripePaymentMethodSetupTokenUseCase> getStripePaymentMethodSetupTokenUseCaseProvider;

  /**
   * PaymentPrefs is the eighteenth and last argument to every constructor and factory method here.
   */
  private final Provider<PaymentPrefs> paymentPrefsProvider;

  /**
   * Only stores the providers, and nothing is resolved here. A null provider is not rejected at
   * this point; it fails with NullPointerException once get() calls it.
   */
  public CheckoutViewModelV2_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<FreeTrialPayWallV3AnalyticsInteractor> freeTrialV3AnalyticsProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<DeterminePaymentUseCase> determinePaymentUseCaseProvider,
      Provider<MembershipCheckoutUseCase> membershipCheckoutUseCaseProvider,
      Provider<CompletePaymentUseCase> completePaymentUseCaseProvider,
      Provider<MembershipFormatter> membershipFormatterProvider,
      Provider<FamilyPlanFormatter> familyFormatterProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<ExpiredPaymentAnalyticsInteractor> expiredPaymentAnalyticsInteractorProvider,
      Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider,
      Provider<GetStripePaymentMethodSetupTokenUseCase> getStripePaymentMethodSetupTokenUseCaseProvider,
      Provider<PaymentPrefs> paymentPrefsProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.freeTrialV3AnalyticsProvider = freeTrialV3AnalyticsProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.subscriptionRepositoryRefactoredProvider = subscriptionRepositoryRefactoredProvider;
    this.determinePaymentUseCaseProvider = determinePaymentUseCaseProvider;
    this.membershipCheckoutUseCaseProvider = membershipCheckoutUseCaseProvider;
    this.completePaymentUseCaseProvider = completePaymentUseCaseProvider;
    this.membershipFormatterProvider = membershipFormatterProvider;
    this.familyFormatterProvider = familyFormatterProvider;
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
    this.expiredPaymentAnalyticsInteractorProvider = expiredPaymentAnalyticsInteractorProvider;
    this.purchaseAnalyticsInteractorProvider = purchaseAnalyticsInteractorProvider;
    this.getStripePaymentMethodSetupTokenUseCaseProvider = getStripePaymentMethodSetupTokenUseCaseProvider;
    this.paymentPrefsProvider = paymentPrefsProvider;
  }

  @Override
  public CheckoutViewModelV2 get() {
    // Resolves all eighteen providers, evaluated left to right as Java evaluates arguments, in the
    // exact order of newInstance's parameters. If any get() throws, the later providers are not
    // queried and no view model is constructed. Adding a dependency means updating the field list,
    // both constructors' parameter lists, this call, and newInstance together.
    return newInstance(savedStateHandleProvider.get(), productRepositoryProvider.get(), analyticsRepositoryProvider.get(), freeTrialV3AnalyticsProvider.get(), paymentRepositoryProvider.get(), paymentRepositoryRefactoredProvider.get(), subscriptionRepositoryProvider.get(), subscriptionRepositoryRefactoredProvider.get(), determinePaymentUseCaseProvider.get(), membershipCheckoutUseCaseProvider.get(), completePaymentUseCaseProvider.get(), membershipFormatterProvider.get(), familyFormatterProvider.get(), promotionsRepositoryProvider.get(), expiredPaymentAnalyticsInteractorProvider.get(), purchaseAnalyticsInteractorProvider.get(), getStripePaymentMethodSetupTokenUseCaseProvider.get(), paymentPrefsProvider.get());
  }

  /**
   * Gives the same result as the public constructor, taking the providers in the same order. Each
   * call builds a new factory, unlike create() on the key factories, which hand back one shared
   * instance.
   */
  public static CheckoutViewModelV2_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<FreeTrialPayWallV3AnalyticsInteractor> freeTrialV3AnalyticsProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<DeterminePaymentUseCase> determinePaymentUseCaseProvider,
      Provider<MembershipCheckoutUseCase> membershipCheckoutUseCaseProvider,
      Provider<CompletePaymentUseCase> completePaymentUseCaseProvider,
      Provider<MembershipFormatter> membershipFormatterProvider,
      Provider<FamilyPlanFormatter> familyFormatterProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<ExpiredPaymentAnalyticsInteractor> expiredPaymentAnalyticsInteractorProvider,
      Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider,
      Provider<GetStripePaymentMethodSetupTokenUseCase> getStripePaymentMethodSetupTokenUseCaseProvider,
      Provider<PaymentPrefs> paymentPrefsProvider) {
    return new CheckoutViewModelV2_Factory(savedStateHandleProvider, productRepositoryProvider, analyticsRepositoryProvider, freeTrialV3AnalyticsProvider, paymentRepositoryProvider, paymentRepositoryRefactoredProvider, subscriptionRepositoryProvider, subscriptionRepositoryRefactoredProvider, determinePaymentUseCaseProvider, membershipCheckoutUseCaseProvider, completePaymentUseCaseProvider, membershipFormatterProvider, familyFormatterProvider, promotionsRepositoryProvider, expiredPaymentAnalyticsInteractorProvider, purchaseAnalyticsInteractorProvider, getStripePaymentMethodSetupTokenUseCaseProvider, paymentPrefsProvider);
  }

  /**
   * Passes its arguments to the CheckoutViewModelV2 constructor unchanged and in the same order,
   * with no checks of its own. Callers using it outside get() must supply every dependency
   * themselves, including a SavedStateHandle.
   */
  public static CheckoutViewModelV2 newInstance(SavedStateHandle savedStateHandle,
      ProductRepository productRepository, AnalyticsRepository analyticsRepository,
      FreeTrialPayWallV3AnalyticsInteractor freeTrialV3AnalyticsInteractor,
      PaymentRepository paymentRepository, PaymentRepositoryRefactored paymentRepositoryRefactored,
      SubscriptionRepository subscriptionRepository,
      SubscriptionRepositoryRefactored subscriptionRepositoryRefactored,
      DeterminePaymentUseCase determinePaymentUseCase,
      MembershipCheckoutUseCase membershipCheckoutUseCase,
      CompletePaymentUseCase completePaymentUseCase, MembershipFormatter membershipFormatter,
      FamilyPlanFormatter familyFormatter, PromotionsRepository promotionsRepository,
      ExpiredPaymentAnalyticsInteractor expiredPaymentAnalyticsInteractor,
      PurchaseAnalyticsInteractor purchaseAnalyticsInteractor,
      GetStripePaymentMethodSetupTokenUseCase getStripePaymentMethodSetupTokenUseCase,
      PaymentPrefs paymentPrefs) {
    return new CheckoutViewModelV2(savedStateHandle, productRepository, analyticsRepository, freeTrialV3AnalyticsInteractor, paymentRepository, paymentRepositoryRefactored, subscriptionRepository, subscriptionRepositoryRefactored, determinePaymentUseCase, membershipCheckoutUseCase, completePaymentUseCase, membershipFormatter, familyFormatter, promotionsRepository, expiredPaymentAnalyticsInteractor, purchaseAnalyticsInteractor, getStripePaymentMethodSetupTokenUseCase, paymentPrefs);
  }
}
