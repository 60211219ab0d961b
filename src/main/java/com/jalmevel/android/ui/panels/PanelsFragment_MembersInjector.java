/*
 * Dagger members injector that fills a PanelsFragment's injected fields from providers held since
 * construction. injectMembers asks each provider it uses for a value and writes it into the given
 * fragment. The inherited field goes through BaseFragment_MembersInjector's static helper, and the
 * fragment's own field through injectViewModelFactory, which can also be called on its own.
 */
package com.jalmevel.android.ui.panels;

import com.jalmevel.android.di.ViewModelFactory;
import com.jalmevel.android.ui.activities.ActivityStarterManager;
import com.jalmevel.android.ui.activities.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PanelsFragment_MembersInjector implements MembersInjector<PanelsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public PanelsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.activityStarterManagerProvider = activityStarterManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PanelsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    // Static factory that gives the same result as the constructor and takes the providers in the
    // same order.
    return new PanelsFragment_MembersInjector(androidInjectorProvider, activityStarterManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PanelsFragment instance) {
    // Inherited fields are set first, from BaseFragment, and the
    // fragment's own field last.
    BaseFragment_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.panels.PanelsFragment.viewModelFactory")
  public static void injectViewModelFactory(PanelsFragment instance,
      ViewModelFactory viewModelFactory) {
    // The field is assigned directly, so it must stay reachable from this package; making it
    // private would break this assignment.
    instance.viewModelFactory = viewModelFactory;
  }
}
