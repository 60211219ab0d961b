/*
 * Fills every injected field of a SaleActivity from twelve Providers. The constructor, or the
 * static create method, stores the Providers. injectMembers then calls get() on each one in turn
 * and assigns the results. The first ten values go into fields inherited from BaseActivity through
 * BaseActivity_MembersInjector's static setters. The last two go into SaleActivity's own
 * termsURLUtil and stripeCheckoutCoordinator fields through this class's static setters. Each
 * injectMembers call queries the Providers again. Unless a Provider is scoped, injecting two
 * activities gives them separate instances.
 */
package com.jalmevel.android.ui.sale;

import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.CreditsRepositoryRefactored;
import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.repositories.PromotionRepositoryRefactored;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.ui.activities.ActivityStarterManager;
import com.jalmevel.android.ui.activities.BaseActivity_MembersInjector;
import com.jalmevel.android.ui.payment.StripeCheckoutCoordinator;
import com.jalmevel.android.utils.TermsURLUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SaleActivity_MembersInjector implements MembersInjector<SaleActivity> {
  // The fields follow the constructor order. The first ten, ending with
  // creditsRepositoryRefactoredProvider, serve BaseActivity fields. termsURLUtilProvider and
  // stripeCheckoutCoordinatorProvider serve SaleActivity's own fields.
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

  private final Provider<TermsURLUtil> termsURLUtilProvider;

  private final Provider<StripeCheckoutCoordinator> stripeCheckoutCoordinatorProvider;

  public SaleActivity_MembersInjector(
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
      Provider<TermsURLUtil> termsURLUtilProvider,
      Provider<StripeCheckoutCoordinator> stripeCheckoutCoordinatorProvider) {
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
    this.termsURLUtilProvider = termsURLUtilProvider;
    this.stripeCheckoutCoordinatorProvider = stripeCheckoutCoordinatorProvider;
  }

  // Returned as the MembersInjector interface, so callers depend only on injectMembers and not on
  // this concrete class.
  public static MembersInjector<SaleActivity> create(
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
      Provider<TermsURLUtil> termsURLUtilProvider,
      Provider<StripeCheckoutCoordinator> stripeCheckoutCoordinatorProvider) {
    return new SaleActivity_MembersInjector(productRepositoryRefactoredProvider, activityStarterManagerProvider, analyticsRepositoryProvider, subscriptionRepositoryProvider, subscriptionRepositoryRefactoredProvider, promotionsRepositoryProvider, promotionRepositoryRefactoredProvider, addressRepositoryRefactoredProvider, experimentsRepositoryProvider, creditsRepositoryRefactoredProvider, termsURLUtilProvider, stripeCheckoutCoordinatorProvider);
  }

  @Override
  public void injectMembers(SaleActivity instance) {
    // Inherited BaseActivity fields are assigned before SaleActivity's own. Within each group,
    // assignments follow the constructor parameter order. If a Provider throws, every field
    // assigned before it keeps its value and the rest stay unset.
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
    // The two fields declared on SaleActivity itself are assigned through this class's setters,
    // after all base-class fields.
    injectTermsURLUtil(instance, termsURLUtilProvider.get());
    injectStripeCheckoutCoordinator(instance, stripeCheckoutCoordinatorProvider.get());
  }

  // Writes the field directly, so SaleActivity.termsURLUtil must be reachable from this package.
  // InjectedFieldSignature names the exact field this setter targets.
  @InjectedFieldSignature("com.jalmevel.android.ui.sale.SaleActivity.termsURLUtil")
  public static void injectTermsURLUtil(SaleActivity instance, TermsURLUtil termsURLUtil) {
    instance.termsURLUtil = termsURLUtil;
  }

  // Same direct write for stripeCheckoutCoordinator. No null check, so a null argument clears the
  // field.
  @InjectedFieldSignature("com.jalmevel.android.ui.sale.SaleActivity.stripeCheckoutCoordinator")
  public static void injectStripeCheckoutCoordinator(SaleActivity instance,
      StripeCheckoutCoordinator stripeCheckoutCoordinator) {
    instance.stripeCheckoutCoordinator = stripeCheckoutCoordinator;
  }
}
