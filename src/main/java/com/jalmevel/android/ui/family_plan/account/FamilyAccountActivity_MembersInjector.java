package com.jalmevel.android.ui.family_plan.account;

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
import com.jalmevel.android.ui.activities.BaseActivity_MembersInjector;
import com.jalmevel.android.use_cases.membership.BrightbackCancellationOfferUseCase;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Fills FamilyAccountActivity's injected fields, including those declared by its base classes,
 * with one provider per field.
 */
@QualifierMetadata
@DaggerGenerated
public final class FamilyAccountActivity_MembersInjector implements MembersInjector<FamilyAccountActivity> {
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

  /**
   * The thirteen providers arrive in the same order as in create() and as injectMembers() uses
   * them; reordering one parameter list without the others would hand a provider to the wrong
   * field.
   */
  public FamilyAccountActivity_MembersInjector(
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

  public static MembersInjector<FamilyAccountActivity> create(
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
    return new FamilyAccountActivity_MembersInjector(androidInjectorProvider, productRepositoryRefactoredProvider, activityStarterManagerProvider, analyticsRepositoryProvider, subscriptionRepositoryProvider, subscriptionRepositoryRefactoredProvider, promotionsRepositoryProvider, promotionRepositoryRefactoredProvider, addressRepositoryRefactoredProvider, experimentsRepositoryProvider, creditsRepositoryRefactoredProvider, brightbackCancellationOfferUseCaseProvider, viewModelFactoryProvider);
  }

  /**
   * Public and static, so other injectors can set this one field without an instance of this
   * class. The signature string names the field written here, so that field must keep this name
   * and stay non-private for the direct assignment below.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.family_plan.account.FamilyAccountActivity.viewModelFactory")
  public static void injectViewModelFactory(FamilyAccountActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Every call fetches from all thirteen providers again and overwrites the fields, including
   * those already set.
   */
  @Override
  public void injectMembers(FamilyAccountActivity instance) {
    // The DaggerAppCompatActivity field is set first, then the BaseActivity fields, and this
    // class's own field last. Each get() runs once per call; whether it returns a shared or a new
    // instance depends on the binding behind that provider.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The BaseActivity fields are written through that class's own injector methods, so their
    // names and types must match what BaseActivity declares.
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
    BaseActivity_MembersInjector.injectBrightbackCancellationOfferUseCase(instance, brightbackCancellationOfferUseCaseProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
