package com.jalmevel.android.ui.themes;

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
 * MembersInjector for ThemesFragment. It sets three fields: one from DaggerFragment, one from
 * BaseFragment, and viewModelFactory on the fragment itself.
 */
@QualifierMetadata
@DaggerGenerated
public final class ThemesFragment_MembersInjector implements MembersInjector<ThemesFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ThemesFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.activityStarterManagerProvider = activityStarterManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ThemesFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ThemesFragment_MembersInjector(androidInjectorProvider, activityStarterManagerProvider, viewModelFactoryProvider);
  }

  /**
   * Assigns the field directly, so ThemesFragment.viewModelFactory must not be private.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.themes.ThemesFragment.viewModelFactory")
  public static void injectViewModelFactory(ThemesFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(ThemesFragment instance) {
    // The same order as the activity: superclass fields first, then the fragment's own field. Each
    // call fetches from every Provider again.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
