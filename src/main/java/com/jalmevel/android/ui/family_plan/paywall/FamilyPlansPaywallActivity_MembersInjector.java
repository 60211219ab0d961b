/*
 * Sets the injectable fields of an already constructed FamilyPlansPaywallActivity for Dagger. The
 * constructor, usually reached through create, stores one Provider per dependency in final fields.
 * Later, injectMembers asks those providers for values: ten values go to
 * BaseActivity_MembersInjector's static setters for the inherited fields, and the view-model
 * factory goes to injectViewModelFactory for the activity's own field. The injector keeps no
 * per-activity state, so one instance can inject any number of activities, and nothing is fetched
 * from a provider until injectMembers runs.
 */
package com.jalmevel.android.ui.family_plan.paywall;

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

/**
 * The empty QualifierMetadata records that none of the injected fields carries a qualifier
 * annotation, so each dependency is matched on its type alone.
 */
@QualifierMetadata
@DaggerGenerated
public final class FamilyPlansPaywallActivity_MembersInjector implements MembersInjector<FamilyPlansPaywallActivity> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    /**
     * Each Provider field is resolved lazily: holding it creates nothing until injectMembers calls
     * get() on it.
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

    private final Provider<BrightbackCancellationOfferUseCase> brightbackCancellationOfferUseCaseProvider;

    /**
     * This is the only provider whose value lands on a field that FamilyPlansPaywallActivity
     * declares itself rather than inherits from BaseActivity.
     */
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    /**
     * The arguments are stored without null checks, so a null provider only shows up later, as a
     * NullPointerException when injectMembers calls get() on it.
     */
    public FamilyPlansPaywallActivity_MembersInjector(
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

    /**
     * Static entry point for generated component code. It takes the same thirteen providers in the
     * same order as the constructor and returns the MembersInjector interface, so callers depend
     * only on that interface.
     */
    public static MembersInjector<FamilyPlansPaywallActivity> create(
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
        return new FamilyPlansPaywallActivity_MembersInjector(androidInjectorProvider, productRepositoryRefactoredProvider, activityStarterManagerProvider, analyticsRepositoryProvider, subscriptionRepositoryProvider, subscriptionRepositoryRefactoredProvider, promotionsRepositoryProvider, promotionRepositoryRefactoredProvider, addressRepositoryRefactoredProvider, experimentsRepositoryProvider, creditsRepositoryRefactoredProvider, brightbackCancellationOfferUseCaseProvider, viewModelFactoryProvider);
    }

    /**
     * Injection runs from the top of the class hierarchy down: first the BaseActivity fields, and
     * the activity's own viewModelFactory last. Every get() is called once per injection, so each injected activity
     * gets its own instance from any binding whose provider does not cache.
     */
    @Override
    public void injectMembers(FamilyPlansPaywallActivity instance) {
        // Providers are asked in the order written here, so a binding that is built on its first
        // request is built in this sequence. If a provider throws, the fields set above it keep
        // their values and the fields below it stay unset.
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
        // Set last, after all inherited fields, through the static setter below rather than by
        // direct assignment, which keeps a single place that writes this field.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Public and static so that other generated code can set just this field without building an
     * injector, the same way this class calls BaseActivity_MembersInjector's setters. The
     * annotation records the field's fully qualified name for Dagger's own checks.
     */
    @InjectedFieldSignature("com.jalmevel.android.ui.family_plan.paywall.FamilyPlansPaywallActivity.viewModelFactory")
    public static void injectViewModelFactory(FamilyPlansPaywallActivity instance,
        ViewModelProvider.Factory viewModelFactory) {
        // Direct assignment requires viewModelFactory to be non-private and visible from this
        // package. It overwrites any value already there, so injecting the same activity twice
        // replaces the factory.
        instance.viewModelFactory = viewModelFactory;
    }
}
