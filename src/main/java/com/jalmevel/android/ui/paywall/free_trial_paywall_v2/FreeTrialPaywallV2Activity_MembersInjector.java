/*
 * Fills the injectable fields of a FreeTrialPaywallV2Activity from providers held by this
 * injector. The constructor and create only store the providers; nothing is resolved until
 * injectMembers runs. That method asks each provider it uses for a value and writes it into a
 * field inherited from BaseActivity through BaseActivity_MembersInjector's static helpers. It then
 * sets the activity's own viewModelFactory through injectViewModelFactory. Because providers are
 * queried on every call, whether two activities receive the same object is decided by the bindings
 * behind the providers, not here.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v2;

import androidx.lifecycle.ViewModelProvider;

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
public final class FreeTrialPaywallV2Activity_MembersInjector implements MembersInjector<FreeTrialPaywallV2Activity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  // Like the other provider fields here, this one is kept unresolved and read once per
  // injectMembers call. A provider that builds new objects therefore gives each injected activity
  // a fresh instance.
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

  // Supplies the value stored in the activity's viewModelFactory field. This is the only field set
  // here that FreeTrialPaywallV2Activity declares itself rather than inherits from BaseActivity.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  // create forwards its arguments here in the same order. A new dependency therefore has to be
  // added at the same position in both parameter lists and in the assignments below.
  public FreeTrialPaywallV2Activity_MembersInjector(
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
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // These assignments only store the providers; no provider is invoked during construction, so
    // building the injector fetches no dependencies.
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

  // Returns a new injector on each call, typed as MembersInjector so callers rely only on
  // injectMembers.
  public static MembersInjector<FreeTrialPaywallV2Activity> create(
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
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FreeTrialPaywallV2Activity_MembersInjector(androidInjectorProvider, productRepositoryRefactoredProvider, activityStarterManagerProvider, analyticsRepositoryProvider, subscriptionRepositoryProvider, subscriptionRepositoryRefactoredProvider, promotionsRepositoryProvider, promotionRepositoryRefactoredProvider, addressRepositoryRefactoredProvider, experimentsRepositoryProvider, creditsRepositoryRefactoredProvider, brightbackCancellationOfferUseCaseProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FreeTrialPaywallV2Activity instance) {
    // These calls reuse BaseActivity's injector, so inherited fields are set the same way
    // as for every other subclass. A BaseActivity field with no line here is left unset for this
    // activity.
    BaseActivity_MembersInjector.injectProductRepositoryRefactored(instance, productRepositoryRefactoredProvider.get());
    // Each provider is resolved right before its write. If one throws, the fields set on earlier
    // lines keep their values and those on later lines stay unset.
    BaseActivity_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    // SubscriptionRepository and SubscriptionRepositoryRefactored are separate types stored in
    // separate BaseActivity fields, so each gets its own provider and its own helper call.
    BaseActivity_MembersInjector.injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptionRepositoryRefactored(instance, subscriptionRepositoryRefactoredProvider.get());
    // The same pairing holds for PromotionsRepository and PromotionRepositoryRefactored: two
    // distinct fields, each with its own provider.
    BaseActivity_MembersInjector.injectPromotionsRepository(instance, promotionsRepositoryProvider.get());
    BaseActivity_MembersInjector.injectPromotionRepositoryRefactored(instance, promotionRepositoryRefactoredProvider.get());
    BaseActivity_MembersInjector.injectAddressRepositoryRefactored(instance, addressRepositoryRefactoredProvider.get());
    BaseActivity_MembersInjector.injectExperimentsRepository(instance, experimentsRepositoryProvider.get());
    BaseActivity_MembersInjector.injectCreditsRepositoryRefactored(instance, creditsRepositoryRefactoredProvider.get());
    // The activity's own field is written after all inherited ones, matching Dagger's rule of
    // injecting supertype members before subtype members.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Writes the field directly rather than through a setter, so viewModelFactory has to stay
  // non-private and visible from this package; the annotation records the field's full name.
  @InjectedFieldSignature("com.jalmevel.android.ui.paywall.free_trial_paywall_v2.FreeTrialPaywallV2Activity.viewModelFactory")
  public static void injectViewModelFactory(FreeTrialPaywallV2Activity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The value is stored as given, with no null check here.
    instance.viewModelFactory = viewModelFactory;
  }
}
