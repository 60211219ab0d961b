/*
 * Gives a PaywallFaqFragment the Provider of its PaywallFaqViewModel. create wraps the provider in
 * an injector, and injectMembers passes it to the static injectViewModelProvider. That method
 * writes the provider to the fragment's field as is. No view model is built here, so the fragment
 * decides when to call get().
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.faq.view;

import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.faq.viewmodel.PaywallFaqViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaywallFaqFragment_MembersInjector implements MembersInjector<PaywallFaqFragment> {
  // Held for the injector's lifetime and reused for every fragment passed to injectMembers.
  private final Provider<PaywallFaqViewModel> viewModelProvider;

  public PaywallFaqFragment_MembersInjector(Provider<PaywallFaqViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PaywallFaqFragment> create(
      Provider<PaywallFaqViewModel> viewModelProvider) {
    return new PaywallFaqFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(PaywallFaqFragment instance) {
    injectViewModelProvider(instance, viewModelProvider);
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.paywall.free_trial_paywall_v3.faq.view.PaywallFaqFragment.viewModelProvider")
  public static void injectViewModelProvider(PaywallFaqFragment instance,
      Provider<PaywallFaqViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
