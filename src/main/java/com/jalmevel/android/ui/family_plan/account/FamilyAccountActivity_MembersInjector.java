/*
 * Sets the inherited dependencies of a FamilyAccountActivity, taking one value from each stored
 * Provider and passing it to the matching static setter on BaseActivity_MembersInjector. The
 * setting logic for those fields thus lives with the base class. Providers are only stored at
 * construction and read only inside injectMembers, so nothing is obtained until an activity is
 * injected. Each injection takes whatever every provider returns at that moment. The providers
 * arrive in one fixed order, shared by the fields, the constructor, create and the inject calls.
 */
package com.jalmevel.android.ui.family_plan.account;

import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.CreditsRepositoryRefactored;
import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.repositories.PromotionRepositoryRefactored;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.ui.activities.ActivityStarterManager;
import com.jalmevel.android.ui.activities.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Fills the fields that a FamilyAccountActivity inherits from BaseActivity; the class itself declares
 * none.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FamilyAccountActivity_MembersInjector implements MembersInjector<FamilyAccountActivity> {
  // There is one provider per inherited dependency. None is invoked until injectMembers runs.
  private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  // Written with its full package path; the imports bring in no SubscriptionRepository by simple
  // name.
  private final Provider<com.jalmevel.android.repositories.legacy.SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider;

  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  private final Provider<PromotionRepositoryRefactored> promotionRepositoryRefactoredProvider;

  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  private final Provider<CreditsRepositoryRefactored> creditsRepositoryRefactoredProvider;

  // Only stores the providers and calls none of them, so building the injector creates no
  // repository.
  public FamilyAccountActivity_MembersInjector(
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<com.jalmevel.android.repositories.legacy.SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<PromotionRepositoryRefactored> promotionRepositoryRefactoredProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<CreditsRepositoryRefactored> creditsRepositoryRefactoredProvider) {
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
  }

  // Takes the same ten providers in the same order as the constructor. Every parameter has a
  // different Provider type, so passing them in the wrong order fails to compile instead of
  // injecting a wrong object.
  public static MembersInjector<FamilyAccountActivity> create(
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<com.jalmevel.android.repositories.legacy.SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<PromotionRepositoryRefactored> promotionRepositoryRefactoredProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<CreditsRepositoryRefactored> creditsRepositoryRefactoredProvider) {
    return new FamilyAccountActivity_MembersInjector(productRepositoryRefactoredProvider, activityStarterManagerProvider, analyticsRepositoryProvider, subscriptionRepositoryProvider, subscriptionRepositoryRefactoredProvider, promotionsRepositoryProvider, promotionRepositoryRefactoredProvider, addressRepositoryRefactoredProvider, experimentsRepositoryProvider, creditsRepositoryRefactoredProvider);
  }

  @Override
  public void injectMembers(FamilyAccountActivity instance) {
    // Hands each value to the base class's static setter rather than setting a field here.
    BaseActivity_MembersInjector.injectProductRepositoryRefactored(instance, productRepositoryRefactoredProvider.get());
    BaseActivity_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptionRepositoryRefactored(instance, subscriptionRepositoryRefactoredProvider.get());
    BaseActivity_MembersInjector.injectPromotionsRepository(instance, promotionsRepositoryProvider.get());
    BaseActivity_MembersInjector.injectPromotionRepositoryRefactored(instance, promotionRepositoryRefactoredProvider.get());
    BaseActivity_MembersInjector.injectAddressRepositoryRefactored(instance, addressRepositoryRefactoredProvider.get());
    BaseActivity_MembersInjector.injectExperimentsRepository(instance, experimentsRepositoryProvider.get());
    // This is the last of the ten setters. A new field on BaseActivity must be added here and in
    // the constructor and create, or it stays unset.
    BaseActivity_MembersInjector.injectCreditsRepositoryRefactored(instance, creditsRepositoryRefactoredProvider.get());
  }
}
