package com.jalmevel.android.ui.account.settings.user;

import com.jalmevel.android.di.ViewModelFactory;
import com.jalmevel.android.ui.activities.ActivityStarterManager;
import com.jalmevel.android.ui.activities.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets the android injector, the activity starter manager and viewModelFactory on a
 * ConnectedAccountsFragment, using providers fixed at construction.
 */
@QualifierMetadata
@DaggerGenerated
public final class ConnectedAccountsFragment_MembersInjector implements MembersInjector<ConnectedAccountsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ConnectedAccountsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.activityStarterManagerProvider = activityStarterManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ConnectedAccountsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ConnectedAccountsFragment_MembersInjector(androidInjectorProvider, activityStarterManagerProvider, viewModelFactoryProvider);
  }

  /**
   * Static so that other code can set this one field without a full injector; the signature string
   * has to match the field's full name.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.account.settings.user.ConnectedAccountsFragment.viewModelFactory")
  public static void injectViewModelFactory(ConnectedAccountsFragment instance,
      ViewModelFactory viewModelFactory) {
    // Plain field write: the field must not be private, and any previous value is overwritten.
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(ConnectedAccountsFragment instance) {
    // Order matters for readers of the fields: inherited DaggerFragment and BaseFragment fields
    // are filled before this class's viewModelFactory.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
