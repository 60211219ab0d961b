/*
 * Fills a MembershipExplanationActivity's dependency fields after the activity object exists,
 * reading values from Providers held since construction. The constructor or the static create
 * method stores the providers, and injectMembers later asks them for values. Inherited fields are
 * written through BaseActivity_MembersInjector's static setters, and the activity's own
 * viewModelFactory field is written through injectViewModelFactory. Until injection runs, these
 * fields hold no injected values, so it has to happen before the activity reads them.
 */
package com.jalmevel.android.ui.member_tab.membership_explanation;

import com.jalmevel.android.di.ViewModelFactory;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.repositories.ThemesRepository;
import com.jalmevel.android.ui.activities.ActivityStarterManager;
import com.jalmevel.android.ui.activities.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Stores Providers rather than ready values, so building this injector creates no dependency;
 * objects are only requested inside injectMembers.
 */
public final class MembershipExplanationActivity_MembersInjector implements MembersInjector<MembershipExplanationActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  private final Provider<ThemesRepository> themesRepositoryProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public MembershipExplanationActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<ThemesRepository> themesRepositoryProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    // The constructor only keeps references and calls no provider, so it cannot fail on how a
    // dependency is built.
    this.androidInjectorProvider = androidInjectorProvider;
    this.productRepositoryRefactoredProvider = productRepositoryRefactoredProvider;
    this.activityStarterManagerProvider = activityStarterManagerProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
    this.themesRepositoryProvider = themesRepositoryProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static entry point that forwards its arguments unchanged to the constructor; the compiler
   * holds the order in place because each parameter has a distinct type.
   */
  public static MembersInjector<MembershipExplanationActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<ThemesRepository> themesRepositoryProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new MembershipExplanationActivity_MembersInjector(androidInjectorProvider, productRepositoryRefactoredProvider, activityStarterManagerProvider, analyticsRepositoryProvider, subscriptionRepositoryProvider, promotionsRepositoryProvider, themesRepositoryProvider, experimentsRepositoryProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MembershipExplanationActivity instance) {
    // Inherited fields are set first: BaseActivity's fields,
    // then this class's own field. Each provider is asked once per call, and whether it returns a
    // fresh or a shared object depends on that provider.
    BaseActivity_MembersInjector.injectProductRepositoryRefactored(instance, productRepositoryRefactoredProvider.get());
    // Each setter receives a value fetched just for this call, so a provider that returns new
    // objects gives this activity its own instance.
    BaseActivity_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
    BaseActivity_MembersInjector.injectPromotionsRepository(instance, promotionsRepositoryProvider.get());
    BaseActivity_MembersInjector.injectExperimentsRepository(instance, experimentsRepositoryProvider.get());
    // The activity's own field is set last, after all the BaseActivity fields listed above.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Injects the viewModelFactory field
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.member_tab.membership_explanation.MembershipExplanationActivity.viewModelFactory")
  public static void injectViewModelFactory(MembershipExplanationActivity instance,
      ViewModelFactory viewModelFactory) {
    // The value is assigned straight to the field, so viewModelFactory must not be private to
    // MembershipExplanationActivity or this line will not compile.
    instance.viewModelFactory = viewModelFactory;
  }
}
