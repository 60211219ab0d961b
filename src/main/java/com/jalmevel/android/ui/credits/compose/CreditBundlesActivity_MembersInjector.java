/*
 * Fills the injectable fields of a CreditBundlesActivity. Eleven providers are stored at
 * construction. injectMembers takes a value from each in a fixed order and passes the first ten to
 * BaseActivity_MembersInjector's static setters, which fill the fields the activity inherits. It
 * then sets the activity's own addCreditsCoordinator field last. Values are read from the
 * providers at injection time, and each call to injectMembers calls every provider again.
 */
package com.jalmevel.android.ui.credits.compose;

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

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CreditBundlesActivity_MembersInjector implements MembersInjector<CreditBundlesActivity> {
  /**
   * The first ten providers fill fields declared on the base activity. Their order here matches
   * the order of the setter calls in injectMembers.
   */
  private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  /**
   * The legacy and refactored subscription repositories are both injected, each with its own
   * provider and its own base-class setter.
   */
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider;

  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  private final Provider<PromotionRepositoryRefactored> promotionRepositoryRefactoredProvider;

  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  private final Provider<CreditsRepositoryRefactored> creditsRepositoryRefactoredProvider;

  /**
   * Supplies the CreditBundlesCoordinator that goes into the activity's addCreditsCoordinator
   * field.
   */
  private final Provider<CreditBundlesCoordinator> addCreditsCoordinatorProvider;

  /**
   * The constructor only stores the providers and resolves nothing. No repository is obtained
   * until injectMembers runs on an activity.
   */
  public CreditBundlesActivity_MembersInjector(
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
      Provider<CreditBundlesCoordinator> addCreditsCoordinatorProvider) {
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
    this.addCreditsCoordinatorProvider = addCreditsCoordinatorProvider;
  }

  /**
   * Static entry point that wraps the constructor and returns the MembersInjector interface type,
   * not this class.
   */
  public static MembersInjector<CreditBundlesActivity> create(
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
      Provider<CreditBundlesCoordinator> addCreditsCoordinatorProvider) {
    return new CreditBundlesActivity_MembersInjector(productRepositoryRefactoredProvider, activityStarterManagerProvider, analyticsRepositoryProvider, subscriptionRepositoryProvider, subscriptionRepositoryRefactoredProvider, promotionsRepositoryProvider, promotionRepositoryRefactoredProvider, addressRepositoryRefactoredProvider, experimentsRepositoryProvider, creditsRepositoryRefactoredProvider, addCreditsCoordinatorProvider);
  }

  @Override
  public void injectMembers(CreditBundlesActivity instance) {
    // Base-class fields are set first, one dependency at a time. Every inherited dependency is
    // therefore in place before the activity's own field is assigned. If any provider throws, the
    // fields after it stay unset.
    BaseActivity_MembersInjector.injectProductRepositoryRefactored(instance, productRepositoryRefactoredProvider.get());
    // The ActivityStarterManager goes through the same base setters as the repositories, so it is
    // also set before the coordinator.
    BaseActivity_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptionRepositoryRefactored(instance, subscriptionRepositoryRefactoredProvider.get());
    BaseActivity_MembersInjector.injectPromotionsRepository(instance, promotionsRepositoryProvider.get());
    BaseActivity_MembersInjector.injectPromotionRepositoryRefactored(instance, promotionRepositoryRefactoredProvider.get());
    BaseActivity_MembersInjector.injectAddressRepositoryRefactored(instance, addressRepositoryRefactoredProvider.get());
    BaseActivity_MembersInjector.injectExperimentsRepository(instance, experimentsRepositoryProvider.get());
    BaseActivity_MembersInjector.injectCreditsRepositoryRefactored(instance, creditsRepositoryRefactoredProvider.get());
    // The subclass field is set last, through this class's own setter instead of the base
    // injector.
    injectAddCreditsCoordinator(instance, addCreditsCoordinatorProvider.get());
  }

  /**
   * The annotation records the fully qualified field that this setter writes. The method assigns
   * the field directly from another class, so addCreditsCoordinator cannot be private in
   * CreditBundlesActivity. Because it is static and takes the target as a parameter, any caller
   * can set the field without a provider.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.credits.compose.CreditBundlesActivity.addCreditsCoordinator")
  public static void injectAddCreditsCoordinator(CreditBundlesActivity instance,
      CreditBundlesCoordinator addCreditsCoordinator) {
    // Plain assignment: a later call replaces the earlier coordinator, and passing null stores
    // null.
    instance.addCreditsCoordinator = addCreditsCoordinator;
  }
}
