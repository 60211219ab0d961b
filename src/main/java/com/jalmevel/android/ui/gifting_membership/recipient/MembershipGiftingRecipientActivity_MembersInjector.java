/*
 * Fills the injectable fields of a MembershipGiftingRecipientActivity from eleven providers that
 * are held from construction onward. injectMembers first passes ten values to the static setters
 * of BaseActivity_MembersInjector, and then sets the activity's own StripeCheckoutCoordinator
 * field through injectStripeCheckoutCoordinator. The providers are asked for values only inside
 * injectMembers, so building the injector resolves nothing, and every injectMembers call asks each
 * provider again.
 */
package com.jalmevel.android.ui.gifting_membership.recipient;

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

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * The empty QualifierMetadata means none of the injected dependencies carries a qualifier, so each
 * one is matched by its type alone.
 */
@QualifierMetadata
@DaggerGenerated
public final class MembershipGiftingRecipientActivity_MembersInjector implements MembersInjector<MembershipGiftingRecipientActivity> {
  /**
   * Ten of the eleven providers, from productRepositoryRefactoredProvider through
   * creditsRepositoryRefactoredProvider, are handed to BaseActivity_MembersInjector setters rather
   * than assigned here.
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
   * This is the only provider whose value is written by this class itself, through
   * injectStripeCheckoutCoordinator.
   */
  private final Provider<StripeCheckoutCoordinator> stripeCheckoutCoordinatorProvider;

  /**
   * Stores the providers without calling them. All eleven type arguments differ, so passing two
   * providers in the wrong order fails to compile instead of mixing up dependencies.
   */
  public MembershipGiftingRecipientActivity_MembersInjector(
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
    this.stripeCheckoutCoordinatorProvider = stripeCheckoutCoordinatorProvider;
  }

  /**
   * Takes the same eleven providers in the same order as the constructor, returns a new injector
   * on each call and exposes it only as a MembersInjector.
   */
  public static MembersInjector<MembershipGiftingRecipientActivity> create(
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
      Provider<StripeCheckoutCoordinator> stripeCheckoutCoordinatorProvider) {
    return new MembershipGiftingRecipientActivity_MembersInjector(productRepositoryRefactoredProvider, activityStarterManagerProvider, analyticsRepositoryProvider, subscriptionRepositoryProvider, subscriptionRepositoryRefactoredProvider, promotionsRepositoryProvider, promotionRepositoryRefactoredProvider, addressRepositoryRefactoredProvider, experimentsRepositoryProvider, creditsRepositoryRefactoredProvider, stripeCheckoutCoordinatorProvider);
  }

  /**
   * Sets the fields in a fixed order: the ten base-class values first, then
   * stripeCheckoutCoordinator. Each provider's get() runs at this moment, so the provider decides
   * whether the activity receives a shared object or a fresh one. A provider that throws stops the
   * remaining assignments and leaves the later fields unset.
   */
  @Override
  public void injectMembers(
      MembershipGiftingRecipientActivity instance) {
    // The base activity's fields are set through BaseActivity_MembersInjector's static methods, so
    // this class never touches those fields itself.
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
    // Uses the same public static setter that other code can call directly with a value it already
    // holds.
    injectStripeCheckoutCoordinator(instance, stripeCheckoutCoordinatorProvider.get());
  }

  /**
   * InjectedFieldSignature records the fully qualified name of the field this setter writes.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.gifting_membership.recipient.MembershipGiftingRecipientActivity.stripeCheckoutCoordinator")
  public static void injectStripeCheckoutCoordinator(
      MembershipGiftingRecipientActivity instance,
      StripeCheckoutCoordinator stripeCheckoutCoordinator) {
    // This is a direct assignment, so stripeCheckoutCoordinator must be a non-private field of
    // MembershipGiftingRecipientActivity that this package can reach. No null check is made, so a
    // null value is stored as it is.
    instance.stripeCheckoutCoordinator = stripeCheckoutCoordinator;
  }
}
