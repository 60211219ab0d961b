/*
 * Fills the injected fields of an AddCreditNewActivity. Ten repository and helper fields are set
 * through BaseActivity_MembersInjector, and the activity's own addCreditsCoordinator field is set
 * directly. Each dependency is held as a Provider and fetched with get only when injectMembers
 * runs. Every injection therefore asks the providers again, and each binding's scope decides
 * whether instances are shared. create and the constructor take the eleven providers in one fixed
 * order.
 */
package com.jalmevel.android.ui.credits.new_credits_screen;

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
public final class AddCreditNewActivity_MembersInjector implements MembersInjector<AddCreditNewActivity> {
  /**
   * Each provider field is read only inside injectMembers, once per call, so nothing behind it is
   * built until an activity is injected.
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

  /**
   * This is the only provider whose value lands directly on an AddCreditNewActivity field, via
   * injectAddCreditsCoordinator. The other ten go through BaseActivity_MembersInjector.
   */
  private final Provider<AddCreditsCoordinator> addCreditsCoordinatorProvider;

  /**
   * Stores the eleven providers without calling get, so building the injector constructs no
   * dependencies.
   */
  public AddCreditNewActivity_MembersInjector(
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
      Provider<AddCreditsCoordinator> addCreditsCoordinatorProvider) {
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
   * Static entry that forwards to the constructor with the arguments in the same order. Callers
   * use it in place of new.
   */
  public static MembersInjector<AddCreditNewActivity> create(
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
      Provider<AddCreditsCoordinator> addCreditsCoordinatorProvider) {
    return new AddCreditNewActivity_MembersInjector(productRepositoryRefactoredProvider, activityStarterManagerProvider, analyticsRepositoryProvider, subscriptionRepositoryProvider, subscriptionRepositoryRefactoredProvider, promotionsRepositoryProvider, promotionRepositoryRefactoredProvider, addressRepositoryRefactoredProvider, experimentsRepositoryProvider, creditsRepositoryRefactoredProvider, addCreditsCoordinatorProvider);
  }

  /**
   * Fetches each dependency and assigns it in a fixed order: the ten base-activity fields first,
   * then addCreditsCoordinator. A provider that throws stops the sequence, so the fields already
   * assigned keep their values and the later fields stay unset.
   */
  @Override
  public void injectMembers(AddCreditNewActivity instance) {
    // Each get may build a new object or return a shared one, depending on how that binding is
    // scoped in the component.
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
    // Done last, so by the time the coordinator is assigned, every base-class field already holds
    // its value.
    injectAddCreditsCoordinator(instance, addCreditsCoordinatorProvider.get());
  }

  /**
   * Public and static, so the field can be set without an injector instance. The annotation
   * records the exact field it writes.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.credits.new_credits_screen.AddCreditNewActivity.addCreditsCoordinator")
  public static void injectAddCreditsCoordinator(AddCreditNewActivity instance,
      AddCreditsCoordinator addCreditsCoordinator) {
    // A plain field write with no null check. The field must be visible from this package.
    instance.addCreditsCoordinator = addCreditsCoordinator;
  }
}
