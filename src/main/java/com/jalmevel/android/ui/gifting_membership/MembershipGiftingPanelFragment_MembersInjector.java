/*
 * Fills a MembershipGiftingPanelFragment's injected fields. It sets the ActivityStarterManager
 * held by BaseFragment through BaseFragment_MembersInjector, then the fragment's own
 * viewModelFactory. Both providers are stored at construction and resolved again on each
 * injectMembers call.
 */
package com.jalmevel.android.ui.gifting_membership;

import androidx.lifecycle.ViewModelProvider;

import com.jalmevel.android.ui.activities.ActivityStarterManager;
import com.jalmevel.android.ui.activities.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MembershipGiftingPanelFragment_MembersInjector implements MembersInjector<MembershipGiftingPanelFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Keeps the providers unresolved, so building this injector fetches no dependency.
   */
  public MembershipGiftingPanelFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.activityStarterManagerProvider = activityStarterManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MembershipGiftingPanelFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MembershipGiftingPanelFragment_MembersInjector(androidInjectorProvider, activityStarterManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MembershipGiftingPanelFragment instance) {
    // The base-class field is set before the fragment's own; if the first get() throws,
    // viewModelFactory is never set.
    BaseFragment_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * A public static setter, so another injector can fill this field without an instance of this
   * class.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.gifting_membership.MembershipGiftingPanelFragment.viewModelFactory")
  public static void injectViewModelFactory(MembershipGiftingPanelFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A direct write, so viewModelFactory must stay non-private and visible from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
