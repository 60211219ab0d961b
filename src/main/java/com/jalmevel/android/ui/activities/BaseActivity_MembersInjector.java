/*
 * Fills ten injectable fields of a BaseActivity with values from Dagger providers. The providers
 * are stored at construction. injectMembers asks each provider once and writes the value through a
 * matching static injectX method, which assigns one field directly. Because of those direct
 * writes, the target fields must not be private. The writes happen in a fixed order, and a
 * provider that throws stops injection partway, with the earlier fields already set.
 */
package com.jalmevel.android.ui.activities;

import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.CreditsRepositoryRefactored;
import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.repositories.PromotionRepositoryRefactored;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  // Each field holds a provider, not a value, so nothing is fetched until injectMembers runs, and
  // every run fetches again.
  private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  // The legacy SubscriptionRepository is named by its full path because it is not imported. It
  // fills a different BaseActivity field from subscriptionRepositoryRefactored, and both are set.
  private final Provider<com.jalmevel.android.repositories.legacy.SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider;

  // PromotionsRepository, from the legacy package, and PromotionRepositoryRefactored differ in
  // package and by one letter. Each has its own provider and its own target field.
  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  private final Provider<PromotionRepositoryRefactored> promotionRepositoryRefactoredProvider;

  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  private final Provider<CreditsRepositoryRefactored> creditsRepositoryRefactoredProvider;

  // Only keeps the ten providers. No dependency is built here.
  public BaseActivity_MembersInjector(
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

  // Returns a new injector on each call, typed as MembersInjector<BaseActivity>, so callers see
  // only injectMembers.
  public static MembersInjector<BaseActivity> create(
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
    return new BaseActivity_MembersInjector(productRepositoryRefactoredProvider, activityStarterManagerProvider, analyticsRepositoryProvider, subscriptionRepositoryProvider, subscriptionRepositoryRefactoredProvider, promotionsRepositoryProvider, promotionRepositoryRefactoredProvider, addressRepositoryRefactoredProvider, experimentsRepositoryProvider, creditsRepositoryRefactoredProvider);
  }

  // Every call fetches fresh values from all ten providers. Calling it twice on one activity
  // overwrites every field with whatever the providers return the second time.
  @Override
  public void injectMembers(BaseActivity instance) {
    // The order follows the field declarations. If a provider throws here or below, the fields
    // after it keep their previous values, which are null on a first injection.
    injectProductRepositoryRefactored(instance, productRepositoryRefactoredProvider.get());
    injectActivityStarterManager(instance, activityStarterManagerProvider.get());
    injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
    injectSubscriptionRepositoryRefactored(instance, subscriptionRepositoryRefactoredProvider.get());
    injectPromotionsRepository(instance, promotionsRepositoryProvider.get());
    injectPromotionRepositoryRefactored(instance, promotionRepositoryRefactoredProvider.get());
    injectAddressRepositoryRefactored(instance, addressRepositoryRefactoredProvider.get());
    injectExperimentsRepository(instance, experimentsRepositoryProvider.get());
    injectCreditsRepositoryRefactored(instance, creditsRepositoryRefactoredProvider.get());
  }

  // InjectedFieldSignature records the full name of the target field. The body writes that field
  // directly with no null check, so whatever the provider returned, including null, is stored as
  // is.
  @InjectedFieldSignature("com.jalmevel.android.ui.activities.BaseActivity.productRepositoryRefactored")
  public static void injectProductRepositoryRefactored(BaseActivity instance,
      ProductRepositoryRefactored productRepositoryRefactored) {
    instance.productRepositoryRefactored = productRepositoryRefactored;
  }

  // The value comes from the ActivityStarterManager provider passed to create. This is the only
  // field here whose type is not a repository.
  @InjectedFieldSignature("com.jalmevel.android.ui.activities.BaseActivity.activityStarterManager")
  public static void injectActivityStarterManager(BaseActivity instance,
      ActivityStarterManager activityStarterManager) {
    instance.activityStarterManager = activityStarterManager;
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.activities.BaseActivity.analyticsRepository")
  public static void injectAnalyticsRepository(BaseActivity instance,
      AnalyticsRepository analyticsRepository) {
    instance.analyticsRepository = analyticsRepository;
  }

  // This writes the legacy-typed subscriptionRepository field and leaves
  // subscriptionRepositoryRefactored alone, which is set separately below.
  @InjectedFieldSignature("com.jalmevel.android.ui.activities.BaseActivity.subscriptionRepository")
  public static void injectSubscriptionRepository(BaseActivity instance,
      com.jalmevel.android.repositories.legacy.SubscriptionRepository subscriptionRepository) {
    instance.subscriptionRepository = subscriptionRepository;
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.activities.BaseActivity.subscriptionRepositoryRefactored")
  public static void injectSubscriptionRepositoryRefactored(BaseActivity instance,
      SubscriptionRepositoryRefactored subscriptionRepositoryRefactored) {
    instance.subscriptionRepositoryRefactored = subscriptionRepositoryRefactored;
  }

  // This sets only the legacy promotionsRepository field. promotionRepositoryRefactored has its
  // own injector after this one.
  @InjectedFieldSignature("com.jalmevel.android.ui.activities.BaseActivity.promotionsRepository")
  public static void injectPromotionsRepository(BaseActivity instance,
      PromotionsRepository promotionsRepository) {
    instance.promotionsRepository = promotionsRepository;
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.activities.BaseActivity.promotionRepositoryRefactored")
  public static void injectPromotionRepositoryRefactored(BaseActivity instance,
      PromotionRepositoryRefactored promotionRepositoryRefactored) {
    instance.promotionRepositoryRefactored = promotionRepositoryRefactored;
  }

  // This is a single direct assignment, with no copy made and no validation of the address
  // repository.
  @InjectedFieldSignature("com.jalmevel.android.ui.activities.BaseActivity.addressRepositoryRefactored")
  public static void injectAddressRepositoryRefactored(BaseActivity instance,
      AddressRepositoryRefactored addressRepositoryRefactored) {
    instance.addressRepositoryRefactored = addressRepositoryRefactored;
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.activities.BaseActivity.experimentsRepository")
  public static void injectExperimentsRepository(BaseActivity instance,
      ExperimentsRepository experimentsRepository) {
    instance.experimentsRepository = experimentsRepository;
  }

  // This is the last write in injectMembers. Once it returns, all ten fields hold the provider
  // values from this run.
  @InjectedFieldSignature("com.jalmevel.android.ui.activities.BaseActivity.creditsRepositoryRefactored")
  public static void injectCreditsRepositoryRefactored(BaseActivity instance,
      CreditsRepositoryRefactored creditsRepositoryRefactored) {
    instance.creditsRepositoryRefactored = creditsRepositoryRefactored;
  }
}
