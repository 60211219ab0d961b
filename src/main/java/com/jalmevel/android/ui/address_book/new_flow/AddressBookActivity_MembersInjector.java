/*
 * Wires dependencies into an AddressBookActivity after the object already exists, because Android
 * creates activities itself and they cannot take constructor arguments. A caller builds the
 * injector through create with one provider per dependency, then calls injectMembers on each
 * activity instance. That method pulls a value from each provider it uses and hands it to a static
 * setter. Setters for inherited fields live in BaseActivity_MembersInjector, while the activity's
 * own field is set by injectViewModelFactory here, which other code may also call directly.
 */
package com.jalmevel.android.ui.address_book.new_flow;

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
 * Fills the injected fields of an AddressBookActivity. Supertype fields go first: the
 * BaseActivity repositories and starter manager,
 * and last the activity's own viewModelFactory.
 */
public final class AddressBookActivity_MembersInjector implements MembersInjector<AddressBookActivity> {
  /**
   * Providers are kept instead of resolved values, so every injectMembers call asks them again;
   * whether that returns a shared object or a new one depends on how each provider is bound.
   */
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
   * Parameters are matched by position, in the same order as create; every type here is distinct,
   * so passing providers in the wrong slots fails to compile.
   */
  public AddressBookActivity_MembersInjector(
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
   * Static entry point that returns the injector as the MembersInjector interface, so callers rely
   * only on that contract and not on this class.
   */
  public static MembersInjector<AddressBookActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<ThemesRepository> themesRepositoryProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AddressBookActivity_MembersInjector(androidInjectorProvider, productRepositoryRefactoredProvider, activityStarterManagerProvider, analyticsRepositoryProvider, subscriptionRepositoryProvider, promotionsRepositoryProvider, themesRepositoryProvider, experimentsRepositoryProvider, viewModelFactoryProvider);
  }

  /**
   * Must finish before the activity reads any of these fields, or it sees whatever they held
   * before injection.
   */
  @Override
  public void injectMembers(AddressBookActivity instance) {
    // Each get() runs at injection time, so a provider that throws stops the method part way and
    // leaves the later fields, including viewModelFactory, unassigned.
    BaseActivity_MembersInjector.injectProductRepositoryRefactored(instance, productRepositoryRefactoredProvider.get());
    BaseActivity_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsRepository(instance, analyticsRepositoryProvider.get());
    BaseActivity_MembersInjector.injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
    BaseActivity_MembersInjector.injectPromotionsRepository(instance, promotionsRepositoryProvider.get());
    BaseActivity_MembersInjector.injectExperimentsRepository(instance, experimentsRepositoryProvider.get());
    // Goes through the public static setter, so this path and any direct caller assign the field
    // in the same way.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation records the fully qualified field that this setter writes. The assignment is
   * direct, so the field must stay non-private and reachable from this package.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.address_book.new_flow.AddressBookActivity.viewModelFactory")
  public static void injectViewModelFactory(AddressBookActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
