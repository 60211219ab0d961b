/*
 * Fills the injected fields of an AddressBookListFragment after the fragment is constructed.
 * injectMembers sets the inherited ActivityStarterManager through BaseFragment_MembersInjector,
 * then the fragment's own view model factory. Both values come from providers queried on every
 * call. The static create and the public constructor produce the same injector.
 */
package com.jalmevel.android.ui.address_book.new_flow;

import com.jalmevel.android.di.ViewModelFactory;
import com.jalmevel.android.ui.activities.ActivityStarterManager;
import com.jalmevel.android.ui.activities.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AddressBookListFragment_MembersInjector implements MembersInjector<AddressBookListFragment> {
  /**
   * Providers are held rather than values, so a fresh lookup happens for each fragment injected,
   * and the binding of each provider decides whether fragments share the result.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AddressBookListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.activityStarterManagerProvider = activityStarterManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AddressBookListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new AddressBookListFragment_MembersInjector(androidInjectorProvider, activityStarterManagerProvider, viewModelFactoryProvider);
  }

  /**
   * Call before the fragment reads either field; a provider that throws on the first get() leaves
   * viewModelFactory untouched.
   */
  @Override
  public void injectMembers(AddressBookListFragment instance) {
    BaseFragment_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Direct field write, so the field has to remain visible from this package. It takes the app's
   * ViewModelFactory type, not ViewModelProvider.Factory.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.address_book.new_flow.AddressBookListFragment.viewModelFactory")
  public static void injectViewModelFactory(AddressBookListFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
