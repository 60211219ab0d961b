/*
 * Fills the injectable fields of a HistoryFragment from Dagger providers. injectMembers sets the
 * activity starter manager through the BaseFragment_MembersInjector helper, then the fragment's
 * own view-model factory through injectViewModelFactory. Each call reads the providers anew, so
 * one injector can serve many fragments.
 */
package com.jalmevel.android.ui.history.orders;

import com.jalmevel.android.di.ViewModelFactory;
import com.jalmevel.android.ui.activities.ActivityStarterManager;
import com.jalmevel.android.ui.activities.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class HistoryFragment_MembersInjector implements MembersInjector<HistoryFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Stores the three providers, including a dispatching Android injector, without resolving any of
   * them.
   */
  public HistoryFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.activityStarterManagerProvider = activityStarterManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<HistoryFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new HistoryFragment_MembersInjector(androidInjectorProvider, activityStarterManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HistoryFragment instance) {
    // The base fragment's field is set before the fragment's own field, superclass first.
    BaseFragment_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes HistoryFragment.viewModelFactory directly, so that field must be reachable from this
   * package; its type is the app's own ViewModelFactory, not the ViewModelProvider.Factory used by
   * the address book activity.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.history.orders.HistoryFragment.viewModelFactory")
  public static void injectViewModelFactory(HistoryFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
