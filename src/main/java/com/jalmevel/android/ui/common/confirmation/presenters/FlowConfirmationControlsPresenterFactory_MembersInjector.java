/*
 * Fills six repository fields of a FlowConfirmationControlsPresenterFactory, each from its own
 * Provider held by this injector. injectMembers asks each Provider for one value per call and
 * passes it straight to the matching static setter. Each static setter writes one field and
 * nothing else, so it can also be called alone to set a single field and leave the other five as
 * they were. Nothing here reads the fields back or checks a value for null.
 */
package com.jalmevel.android.ui.common.confirmation.presenters;

import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.CreditsRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FlowConfirmationControlsPresenterFactory_MembersInjector implements MembersInjector<FlowConfirmationControlsPresenterFactory> {
  /**
   * All six Providers are final and assigned once in the constructor; none is called until
   * injectMembers runs.
   */
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  /**
   * Supplies a PromotionsRepository, which injectPromotionRepository stores in the target's
   * promotionRepository field.
   */
  private final Provider<PromotionsRepository> promotionRepositoryProvider;

  private final Provider<CreditsRepository> creditRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  /**
   * The six parameter types are all different, so passing them in the wrong order fails to compile
   * rather than wiring the wrong repository.
   */
  public FlowConfirmationControlsPresenterFactory_MembersInjector(
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<PromotionsRepository> promotionRepositoryProvider,
      Provider<CreditsRepository> creditRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.promotionRepositoryProvider = promotionRepositoryProvider;
    this.creditRepositoryProvider = creditRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  /**
   * Only forwards its arguments, in the same order, to the constructor and returns the result
   * typed as MembersInjector.
   */
  public static MembersInjector<FlowConfirmationControlsPresenterFactory> create(
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<PromotionsRepository> promotionRepositoryProvider,
      Provider<CreditsRepository> creditRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    return new FlowConfirmationControlsPresenterFactory_MembersInjector(analyticsRepositoryProvider, promotionRepositoryProvider, creditRepositoryProvider, accountRepositoryProvider, subscriptionRepositoryProvider, productRepositoryProvider);
  }

  @Override
  public void injectMembers(FlowConfirmationControlsPresenterFactory instance) {
    // Each get() runs just before its own setter, in the order analytics, promotions, credits,
    // account, subscription, product; if a Provider throws, the fields set earlier in this run
    // keep their new values and the later ones are left untouched.
    injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    injectPromotionRepository(instance, promotionRepositoryProvider.get());
    injectCreditRepository(instance, creditRepositoryProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
    injectProductRepository(instance, productRepositoryProvider.get());
  }

  /**
   * Plain assignment with no null check; a second call simply replaces the earlier value.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.common.confirmation.presenters.FlowConfirmationControlsPresenterFactory.analyticsRepository")
  public static void injectAnalyticsRepository(FlowConfirmationControlsPresenterFactory instance,
      AnalyticsRepository analyticsRepository) {
    instance.analyticsRepository = analyticsRepository;
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.common.confirmation.presenters.FlowConfirmationControlsPresenterFactory.promotionRepository")
  public static void injectPromotionRepository(FlowConfirmationControlsPresenterFactory instance,
      PromotionsRepository promotionRepository) {
    instance.promotionRepository = promotionRepository;
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.common.confirmation.presenters.FlowConfirmationControlsPresenterFactory.creditRepository")
  public static void injectCreditRepository(FlowConfirmationControlsPresenterFactory instance,
      CreditsRepository creditRepository) {
    // Stores a CreditsRepository in the target's creditRepository field.
    instance.creditRepository = creditRepository;
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.common.confirmation.presenters.FlowConfirmationControlsPresenterFactory.accountRepository")
  public static void injectAccountRepository(FlowConfirmationControlsPresenterFactory instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.common.confirmation.presenters.FlowConfirmationControlsPresenterFactory.subscriptionRepository")
  public static void injectSubscriptionRepository(FlowConfirmationControlsPresenterFactory instance,
      SubscriptionRepository subscriptionRepository) {
    // Stores a SubscriptionRepository in the target's subscriptionRepository field.
    instance.subscriptionRepository = subscriptionRepository;
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.common.confirmation.presenters.FlowConfirmationControlsPresenterFactory.productRepository")
  public static void injectProductRepository(FlowConfirmationControlsPresenterFactory instance,
      ProductRepository productRepository) {
    // Last field set by injectMembers, so it is the one left unchanged if any earlier Provider
    // throws.
    instance.productRepository = productRepository;
  }
}
