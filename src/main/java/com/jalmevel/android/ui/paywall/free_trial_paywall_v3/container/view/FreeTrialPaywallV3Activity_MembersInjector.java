/*
 * Copies dependencies into a FreeTrialPaywallV3Activity's injected fields once the activity
 * exists. injectMembers resolves the coordinator to a concrete instance through get(). It hands
 * the view-model factory over still wrapped in its Provider, so the activity chooses when to
 * obtain a factory. The public static inject methods each write a single field and can be called
 * without an injector instance, while create() and the constructor only store the providers.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.container.view;

import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.container.viewmodel.PaywallV3ViewModel;
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.navigation.PaywallV3Coordinator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Fills the activity's injected fields. The coordinator is set first,
 * then then the view-model factory provider.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FreeTrialPaywallV3Activity_MembersInjector implements MembersInjector<FreeTrialPaywallV3Activity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PaywallV3Coordinator> paywallV3CoordinatorProvider;

  private final Provider<PaywallV3ViewModel.Factory> viewModelProvider;

  public FreeTrialPaywallV3Activity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PaywallV3Coordinator> paywallV3CoordinatorProvider,
      Provider<PaywallV3ViewModel.Factory> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.paywallV3CoordinatorProvider = paywallV3CoordinatorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  // Does the same as the constructor but returns the MembersInjector interface type, so callers
  // need not depend on this concrete class.
  public static MembersInjector<FreeTrialPaywallV3Activity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PaywallV3Coordinator> paywallV3CoordinatorProvider,
      Provider<PaywallV3ViewModel.Factory> viewModelProvider) {
    return new FreeTrialPaywallV3Activity_MembersInjector(androidInjectorProvider, paywallV3CoordinatorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(FreeTrialPaywallV3Activity instance) {
    // get() is called here, so the activity receives one resolved injector instance rather than a
    // provider.
    // The coordinator is resolved once per injectMembers call. The activity keeps that instance
    // for its lifetime.
    injectPaywallV3Coordinator(instance, paywallV3CoordinatorProvider.get());
    // Unlike the coordinator, this Provider is not resolved here; every get() happens later in the
    // activity, and how many instances those calls give depends on the binding behind the
    // provider.
    injectViewModelProvider(instance, viewModelProvider);
  }

  // The annotation names the target field, and the plain assignment below needs that field to be
  // visible from this package, so making it private would stop this code compiling.
  @InjectedFieldSignature("com.jalmevel.android.ui.paywall.free_trial_paywall_v3.container.view.FreeTrialPaywallV3Activity.paywallV3Coordinator")
  public static void injectPaywallV3Coordinator(FreeTrialPaywallV3Activity instance,
      PaywallV3Coordinator paywallV3Coordinator) {
    instance.paywallV3Coordinator = paywallV3Coordinator;
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.paywall.free_trial_paywall_v3.container.view.FreeTrialPaywallV3Activity.viewModelProvider")
  public static void injectViewModelProvider(FreeTrialPaywallV3Activity instance,
      Provider<PaywallV3ViewModel.Factory> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
