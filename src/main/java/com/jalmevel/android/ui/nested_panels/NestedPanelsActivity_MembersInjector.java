package com.jalmevel.android.ui.nested_panels;

import com.jalmevel.android.di.ViewModelFactory;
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
import com.jalmevel.android.use_cases.membership.BrightbackCancellationOfferUseCase;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Fills every injectable field of a NestedPanelsActivity, including the ones declared on its
 * superclasses. One instance can inject many activities because it holds only providers.
 */
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NestedPanelsActivity_MembersInjector implements MembersInjector<NestedPanelsActivity> {
  // Providers are kept unresolved. Every dependency is fetched afresh through get() on each
  // injectMembers call, never at construction.
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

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

  private final Provider<BrightbackCancellationOfferUseCase> brightbackCancellationOfferUseCaseProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  // Arguments are stored without null checks. A null provider surfaces as a NullPointerException
  // only during injectMembers.
  public NestedPanelsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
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
      Provider<BrightbackCancellationOfferUseCase> brightbackCancellationOfferUseCaseProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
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
    this.brightbackCancellationOfferUseCaseProvider = brightbackCancellationOfferUseCaseProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  // Same thirteen providers, same order as the constructor. This factory only wraps the
  // constructor call.
  public static MembersInjector<NestedPanelsActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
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
      Provider<BrightbackCancellationOfferUseCase> brightbackCancellationOfferUseCaseProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new NestedPanelsActivity_MembersInjector(androidInjectorProvider, productRepositoryRefactoredProvider, activityStarterManagerProvider, analyticsRepositoryProvider, subscriptionRepositoryProvider, subscriptionRepositoryRefactoredProvider, promotionsRepositoryProvider, promotionRepositoryRefactoredProvider, addressRepositoryRefactoredProvider, experimentsRepositoryProvider, creditsRepositoryRefactoredProvider, brightbackCancellationOfferUseCaseProvider, viewModelFactoryProvider);
  }

  // Assignment order follows the class hierarchy: support activity base class, then the eleven
  // BaseActivity fields, then this class's viewModelFactory. An exception from any get() leaves
  // the earlier fields assigned and the later ones unset.
  @Override
  public void injectMembers(NestedPanelsActivity instance) {
    // This field is declared on the support activity base class, so its own injector's static
    // setter is reused.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // BaseActivity fields are written through BaseActivity's injector, which keeps the knowledge
    // of those fields in one place. This class only passes the values.
    com.jalmevel.android.ui.activities.BaseActivity_MembersInjector.injectProductRepositoryRefactored(instance, productRepositoryRefactoredProvider.get());
    com.jalmevel.android.ui.activities.BaseActivity_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
    com.jalmevel.android.ui.activities.BaseActivity_MembersInjector.injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    com.jalmevel.android.ui.activities.BaseActivity_MembersInjector.injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
    com.jalmevel.android.ui.activities.BaseActivity_MembersInjector.injectSubscriptionRepositoryRefactored(instance, subscriptionRepositoryRefactoredProvider.get());
    com.jalmevel.android.ui.activities.BaseActivity_MembersInjector.injectPromotionsRepository(instance, promotionsRepositoryProvider.get());
    com.jalmevel.android.ui.activities.BaseActivity_MembersInjector.injectPromotionRepositoryRefactored(instance, promotionRepositoryRefactoredProvider.get());
    com.jalmevel.android.ui.activities.BaseActivity_MembersInjector.injectAddressRepositoryRefactored(instance, addressRepositoryRefactoredProvider.get());
    com.jalmevel.android.ui.activities.BaseActivity_MembersInjector.injectExperimentsRepository(instance, experimentsRepositoryProvider.get());
    com.jalmevel.android.ui.activities.BaseActivity_MembersInjector.injectCreditsRepositoryRefactored(instance, creditsRepositoryRefactoredProvider.get());
    com.jalmevel.android.ui.activities.BaseActivity_MembersInjector.injectBrightbackCancellationOfferUseCase(instance, brightbackCancellationOfferUseCaseProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Public and static so injectors for subclasses of NestedPanelsActivity can reuse it. The
  // annotation records the fully qualified field it writes.
  @InjectedFieldSignature("com.jalmevel.android.ui.nested_panels.NestedPanelsActivity.viewModelFactory")
  public static void injectViewModelFactory(NestedPanelsActivity instance,
      ViewModelFactory viewModelFactory) {
    // Written directly from this package, so the field must not be private. Repeated injection
    // overwrites the earlier value.
    instance.viewModelFactory = viewModelFactory;
  }
}
