/*
 * Fills the injectable fields of a PreCheckoutSelectionActivity from a fixed set of dependency
 * providers, as a Dagger MembersInjector. The providers are handed in once, through create or the
 * constructor, and are kept for the injector's whole life. Each call to injectMembers asks each
 * provider it uses for a value and writes that value into the given activity. Inherited fields are
 * written through the static helpers of BaseActivity_MembersInjector. The activity's own field is
 * written through injectViewModelFactory, which other code can also call directly.
 */
package com.jalmevel.android.ui.paywall.pre_checkout_selection;

import androidx.lifecycle.ViewModelProvider;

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
 * One instance can inject any number of activities, because it holds only providers and never the
 * injected values, so nothing carries over from one call to the next.
 */
public final class PreCheckoutSelectionActivity_MembersInjector implements MembersInjector<PreCheckoutSelectionActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  private final Provider<ThemesRepository> themesRepositoryProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is built until
   * injectMembers runs.
   */
  public PreCheckoutSelectionActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<ThemesRepository> themesRepositoryProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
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
   * Forwards straight to the constructor, so its parameter list must stay in the same positional
   * order as the constructor's.
   */
  public static MembersInjector<PreCheckoutSelectionActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<ThemesRepository> themesRepositoryProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PreCheckoutSelectionActivity_MembersInjector(androidInjectorProvider, productRepositoryRefactoredProvider, activityStarterManagerProvider, analyticsRepositoryProvider, subscriptionRepositoryProvider, promotionsRepositoryProvider, themesRepositoryProvider, experimentsRepositoryProvider, viewModelFactoryProvider);
  }

  /**
   * Values are fetched from the providers at injection time, not at construction. Whether two
   * activities share an instance therefore depends on how each provider is scoped, not on this
   * class. If a provider throws, injection stops partway: the fields before it are already written
   * and the ones after it are not.
   */
  @Override
  public void injectMembers(PreCheckoutSelectionActivity instance) {
    // Fields are set down the class hierarchy: the BaseActivity fields first, and the activity's own viewModelFactory last. A new field
    // should go in at its class's place in this order.
    BaseActivity_MembersInjector.injectProductRepositoryRefactored(instance, productRepositoryRefactoredProvider.get());
    BaseActivity_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
    BaseActivity_MembersInjector.injectPromotionsRepository(instance, promotionsRepositoryProvider.get());
    BaseActivity_MembersInjector.injectExperimentsRepository(instance, experimentsRepositoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation string names the exact field that the assignment below writes, so renaming that
   * field in the activity means changing this string as well. The plain assignment needs the field
   * to be reachable from this package.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.paywall.pre_checkout_selection.PreCheckoutSelectionActivity.viewModelFactory")
  public static void injectViewModelFactory(PreCheckoutSelectionActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
