/*
 * Fills the injectable fields of an ExpiredPaymentActivity from twelve providers that are fixed at
 * construction. injectMembers first passes ten values to BaseActivity_MembersInjector for the
 * fields the activity inherits. It then sets the activity's own two fields through the static
 * helpers at the end of the class. Each call to injectMembers asks every provider again, so the
 * objects handed over depend on how each binding is scoped elsewhere, and this class keeps no
 * instances of its own.
 */
package com.jalmevel.android.ui.payment.expired_payment;

import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.CreditsRepositoryRefactored;
import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.repositories.PromotionRepositoryRefactored;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.ui.activities.ActivityStarterManager;
import com.jalmevel.android.ui.activities.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ExpiredPaymentActivity_MembersInjector implements MembersInjector<ExpiredPaymentActivity> {
  /**
   * Each provider field is final and set once in the constructor. It is read only when
   * injectMembers runs, so a provider can stay unresolved until an activity is injected.
   */
  private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider;

  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  private final Provider<PromotionRepositoryRefactored> promotionRepositoryRefactoredProvider;

  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  private final Provider<CreditsRepositoryRefactored> creditsRepositoryRefactoredProvider;

  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  private final Provider<ExpiredPaymentCoordinator> expiredPaymentCoordinatorProvider;

  /**
   * The parameter order must match both create and the order in which the component passes
   * providers, because all twelve share no type-based lookup here and are bound by position.
   */
  public ExpiredPaymentActivity_MembersInjector(
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<PromotionRepositoryRefactored> promotionRepositoryRefactoredProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<CreditsRepositoryRefactored> creditsRepositoryRefactoredProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<ExpiredPaymentCoordinator> expiredPaymentCoordinatorProvider) {
    this.productRepositoryRefactoredProvider = productRepositoryRefactoredProvider;
    this.activityStarterManagerProvider = activityStarterManagerProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.subscriptionRepositoryRefactoredProvider = subscriptionRepositoryRefactoredProvider;
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
    this.promotionRepositoryRefactoredProvider = promotionRepositoryRefactoredProvider;
    this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.creditsRepositoryRefactoredProvider = creditsRepositoryRefactoredProvider;
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
    this.expiredPaymentCoordinatorProvider = expiredPaymentCoordinatorProvider;
  }

  /**
   * Static factory the component uses instead of the constructor; it forwards the twelve providers
   * unchanged and in the same order.
   */
  public static MembersInjector<ExpiredPaymentActivity> create(
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<PromotionRepositoryRefactored> promotionRepositoryRefactoredProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<CreditsRepositoryRefactored> creditsRepositoryRefactoredProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<ExpiredPaymentCoordinator> expiredPaymentCoordinatorProvider) {
    return new ExpiredPaymentActivity_MembersInjector(productRepositoryRefactoredProvider, activityStarterManagerProvider, analyticsRepositoryProvider, subscriptionRepositoryProvider, subscriptionRepositoryRefactoredProvider, promotionsRepositoryProvider, promotionRepositoryRefactoredProvider, addressRepositoryRefactoredProvider, experimentsRepositoryProvider, creditsRepositoryRefactoredProvider, paymentRepositoryRefactoredProvider, expiredPaymentCoordinatorProvider);
  }

  /**
   * Every provider's get() runs in sequence, so if one throws, the fields set by earlier lines
   * stay set and the later ones stay unset.
   */
  @Override
  public void injectMembers(ExpiredPaymentActivity instance) {
    // The inherited BaseActivity fields are written before the subclass's own, so by the time
    // paymentRepositoryRefactored and expiredPaymentCoordinator are assigned, the base state is
    // already in place.
    BaseActivity_MembersInjector.injectProductRepositoryRefactored(instance, productRepositoryRefactoredProvider.get());
    BaseActivity_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptionRepositoryRefactored(instance, subscriptionRepositoryRefactoredProvider.get());
    BaseActivity_MembersInjector.injectPromotionsRepository(instance, promotionsRepositoryProvider.get());
    BaseActivity_MembersInjector.injectPromotionRepositoryRefactored(instance, promotionRepositoryRefactoredProvider.get());
    BaseActivity_MembersInjector.injectAddressRepositoryRefactored(instance, addressRepositoryRefactoredProvider.get());
    BaseActivity_MembersInjector.injectExperimentsRepository(instance, experimentsRepositoryProvider.get());
    BaseActivity_MembersInjector.injectCreditsRepositoryRefactored(instance, creditsRepositoryRefactoredProvider.get());
    // These two calls cover the only fields that ExpiredPaymentActivity adds beyond BaseActivity.
    // A new injectable field on the activity needs its own provider, constructor parameter and
    // call here.
    injectPaymentRepositoryRefactored(instance, paymentRepositoryRefactoredProvider.get());
    injectExpiredPaymentCoordinator(instance, expiredPaymentCoordinatorProvider.get());
  }

  /**
   * The annotation records the fully qualified field name that this helper writes. The direct
   * assignment below only compiles while that field is not private.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.payment.expired_payment.ExpiredPaymentActivity.paymentRepositoryRefactored")
  public static void injectPaymentRepositoryRefactored(ExpiredPaymentActivity instance,
      PaymentRepositoryRefactored paymentRepositoryRefactored) {
    instance.paymentRepositoryRefactored = paymentRepositoryRefactored;
  }

  /**
   * Works the same way as the helper above: it writes the argument straight into the field, with
   * no null check, so whatever the provider returned is stored as is.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.payment.expired_payment.ExpiredPaymentActivity.expiredPaymentCoordinator")
  public static void injectExpiredPaymentCoordinator(ExpiredPaymentActivity instance,
      ExpiredPaymentCoordinator expiredPaymentCoordinator) {
    instance.expiredPaymentCoordinator = expiredPaymentCoordinator;
  }
}
