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
 * Injector for MyPermissionFragment. It holds three providers and calls each one once per
 * injectMembers call.
 */
@QualifierMetadata
@DaggerGenerated
public final class MyPermissionFragment_MembersInjector implements MembersInjector<MyPermissionFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public MyPermissionFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.activityStarterManagerProvider = activityStarterManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MyPermissionFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    // Equivalent to calling the constructor directly; the providers are stored but not called yet.
    return new MyPermissionFragment_MembersInjector(androidInjectorProvider, activityStarterManagerProvider, viewModelFactoryProvider);
  }

  /**
   * The string must match MyPermissionFragment.viewModelFactory, and renaming or moving the field
   * breaks the match.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.account.settings.user.MyPermissionFragment.viewModelFactory")
  public static void injectViewModelFactory(MyPermissionFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(MyPermissionFragment instance) {
    // Fields are filled from the top of the hierarchy downward, DaggerFragment, then BaseFragment,
    // then this fragment's viewModelFactory.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
