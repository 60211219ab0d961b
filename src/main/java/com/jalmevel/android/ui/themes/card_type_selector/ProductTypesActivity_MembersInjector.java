/*
 * Dagger MembersInjector that writes dependencies into an already constructed
 * ProductTypesActivity. It holds nine Providers, given through the constructor or the static
 * create, and resolves none of them until injectMembers runs. injectMembers then pulls one value
 * for each field it fills and hands it to a static setter. Inherited fields go through
 * BaseActivity_MembersInjector's setters, and the activity's own field goes through
 * injectViewModelFactory, which is public and static so it can be called without an injector
 * instance.
 */
package com.jalmevel.android.ui.themes.card_type_selector;

import com.jalmevel.android.di.ViewModelFactory;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.repositories.PromotionsRepository;
import com.jalmevel.android.repositories.SubscriptionRepository;
import com.jalmevel.android.repositories.ThemesRepository;
import com.jalmevel.android.ui.activities.ActivityStarterManager;
import com.jalmevel.android.ui.activities.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Dagger members injector for ProductTypesActivity. It fills the fields the activity inherits from
 * BaseActivity, then the activity's own viewModelFactory.
 */
public final class ProductTypesActivity_MembersInjector implements MembersInjector<ProductTypesActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  private final Provider<ThemesRepository> themesRepositoryProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Only stores the Providers, so building the injector resolves nothing. Each dependency is
   * looked up per injectMembers call, and whether activities share an instance depends on how each
   * Provider is scoped.
   */
  public ProductTypesActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<ThemesRepository> themesRepositoryProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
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
   * Static equivalent of the constructor, taking the Providers in the same order. All nine
   * Provider types differ, so a swapped argument fails to compile instead of injecting the wrong
   * object.
   */
  public static MembersInjector<ProductTypesActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<ThemesRepository> themesRepositoryProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ProductTypesActivity_MembersInjector(androidInjectorProvider, productRepositoryRefactoredProvider, activityStarterManagerProvider, analyticsRepositoryProvider, subscriptionRepositoryProvider, promotionsRepositoryProvider, themesRepositoryProvider, experimentsRepositoryProvider, viewModelFactoryProvider);
  }

  /**
   * The annotation records the fully qualified field this setter fills. The direct assignment
   * needs viewModelFactory to be visible from this class, which sits in the same package, so
   * making the field private would break injection.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.themes.card_type_selector.ProductTypesActivity.viewModelFactory")
  public static void injectViewModelFactory(ProductTypesActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Calls get() once per filled field on every injection, so each activity instance receives
   * whatever those Providers hand out at that moment. The fields it sets hold their injected
   * values only after this method returns; code that runs before it cannot rely on them.
   */
  @Override
  public void injectMembers(ProductTypesActivity instance) {
    BaseActivity_MembersInjector.injectProductRepositoryRefactored(instance, productRepositoryRefactoredProvider.get());
    BaseActivity_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
    BaseActivity_MembersInjector.injectPromotionsRepository(instance, promotionsRepositoryProvider.get());
    BaseActivity_MembersInjector.injectExperimentsRepository(instance, experimentsRepositoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
