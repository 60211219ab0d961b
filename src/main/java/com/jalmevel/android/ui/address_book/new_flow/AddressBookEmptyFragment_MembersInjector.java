/*
 * Fills the injected fields of an AddressBookEmptyFragment once the fragment object exists.
 * injectMembers first sets the inherited ActivityStarterManager through
 * BaseFragment_MembersInjector and then the fragment's own view model factory, fetching both from
 * their providers on every call. create and the public constructor build the same injector from
 * the same three providers.
 */
package com.jalmevel.android.ui.address_book.new_flow;

import com.jalmevel.android.di.ViewModelFactory;
import com.jalmevel.android.ui.activities.ActivityStarterManager;
import com.jalmevel.android.ui.activities.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AddressBookEmptyFragment_MembersInjector implements MembersInjector<AddressBookEmptyFragment> {
  /**
   * Stored as providers, not values, so each injection asks again and the bindings decide whether
   * separate fragments share one object.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AddressBookEmptyFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.activityStarterManagerProvider = activityStarterManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AddressBookEmptyFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new AddressBookEmptyFragment_MembersInjector(androidInjectorProvider, activityStarterManagerProvider, viewModelFactoryProvider);
  }

  /**
   * The fragment must not use these fields before this returns; if the first get() throws,
   * viewModelFactory keeps its previous value.
   */
  @Override
  public void injectMembers(AddressBookEmptyFragment instance) {
    BaseFragment_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, so it must stay non-private in this package. The setter takes the
   * app's own ViewModelFactory type, not the ViewModelProvider.Factory that the activity's setter
   * takes.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.address_book.new_flow.AddressBookEmptyFragment.viewModelFactory")
  public static void injectViewModelFactory(AddressBookEmptyFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
