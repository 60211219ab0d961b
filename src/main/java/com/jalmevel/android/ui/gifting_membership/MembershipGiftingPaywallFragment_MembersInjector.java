/*
 * Fills a MembershipGiftingPaywallFragment's injected fields. It sets the ActivityStarterManager
 * held by BaseFragment through BaseFragment_MembersInjector, then the fragment's own
 * viewModelFactory. Both providers are captured at construction and resolved again on each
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
public final class MembershipGiftingPaywallFragment_MembersInjector implements MembersInjector<MembershipGiftingPaywallFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Only stores the providers, so constructing the injector resolves nothing.
   */
  public MembershipGiftingPaywallFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.activityStarterManagerProvider = activityStarterManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MembershipGiftingPaywallFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MembershipGiftingPaywallFragment_MembersInjector(androidInjectorProvider, activityStarterManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MembershipGiftingPaywallFragment instance) {
    // The base-class field is written first; if its provider throws, viewModelFactory stays unset.
    BaseFragment_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * A public static setter, so another injector can write this field without building this one.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.gifting_membership.MembershipGiftingPaywallFragment.viewModelFactory")
  public static void injectViewModelFactory(MembershipGiftingPaywallFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Assigns the field directly, so viewModelFactory must be at least package-visible; a rename
    // must also update the annotation string.
    instance.viewModelFactory = viewModelFactory;
  }
}
