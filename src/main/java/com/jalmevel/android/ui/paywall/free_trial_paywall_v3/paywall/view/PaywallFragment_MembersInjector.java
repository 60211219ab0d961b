/*
 * Sets the injectable fields of a PaywallFragment from providers handed in at construction. The
 * constructor or the static create captures the providers. injectMembers then writes the
 * PaywallViewModel.Factory provider into the fragment's mProvider field, so the fragment holds a
 * provider and obtains the factory only when it calls get().
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.view;

import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.viewmodel.PaywallViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PaywallFragment_MembersInjector implements MembersInjector<PaywallFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PaywallViewModel.Factory> mProvider;

  public PaywallFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PaywallViewModel.Factory> mProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mProvider = mProvider;
  }

  public static MembersInjector<PaywallFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PaywallViewModel.Factory> mProvider) {
    return new PaywallFragment_MembersInjector(androidInjectorProvider, mProvider);
  }

  /**
   * Ties this setter to the named fragment field. The field is assigned directly, so it must stay
   * visible to this package.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.paywall.free_trial_paywall_v3.paywall.view.PaywallFragment.mProvider")
  public static void injectMProvider(PaywallFragment instance,
      Provider<PaywallViewModel.Factory> mProvider) {
    instance.mProvider = mProvider;
  }

  @Override
  public void injectMembers(PaywallFragment instance) {
    // Passes the provider itself rather than its value, so no factory is built during injection.
    injectMProvider(instance, mProvider);
  }
}
