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
 * Fills a SettingsOptionsFragment's injected fields from three providers kept since construction;
 * each injection asks them again.
 */
@QualifierMetadata
@DaggerGenerated
public final class SettingsOptionsFragment_MembersInjector implements MembersInjector<SettingsOptionsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public SettingsOptionsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.activityStarterManagerProvider = activityStarterManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static factory with the constructor's argument order; the providers are stored here and not
   * called.
   */
  public static MembersInjector<SettingsOptionsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new SettingsOptionsFragment_MembersInjector(androidInjectorProvider, activityStarterManagerProvider, viewModelFactoryProvider);
  }

  /**
   * The string has to match SettingsOptionsFragment.viewModelFactory, so a rename must change
   * both.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.account.settings.user.SettingsOptionsFragment.viewModelFactory")
  public static void injectViewModelFactory(SettingsOptionsFragment instance,
      ViewModelFactory viewModelFactory) {
    // Writes the field directly, so it must not be private, and any earlier value is replaced.
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(SettingsOptionsFragment instance) {
    // DaggerFragment's field is set first, then BaseFragment's, then this fragment's
    // viewModelFactory.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
