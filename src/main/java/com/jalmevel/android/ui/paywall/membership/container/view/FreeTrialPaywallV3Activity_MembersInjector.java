/*
 * Fills the activity's paywallV3Coordinator field: injectMembers takes a coordinator from the
 * provider and passes it to the static injectPaywallV3Coordinator, which assigns the field
 * directly.
 */
package com.jalmevel.android.ui.paywall.membership.container.view;

import com.jalmevel.android.ui.paywall.membership.navigation.PaywallV3Coordinator;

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
public final class FreeTrialPaywallV3Activity_MembersInjector implements MembersInjector<FreeTrialPaywallV3Activity> {
  private final Provider<PaywallV3Coordinator> paywallV3CoordinatorProvider;

  public FreeTrialPaywallV3Activity_MembersInjector(
      Provider<PaywallV3Coordinator> paywallV3CoordinatorProvider) {
    this.paywallV3CoordinatorProvider = paywallV3CoordinatorProvider;
  }

  public static MembersInjector<FreeTrialPaywallV3Activity> create(
      Provider<PaywallV3Coordinator> paywallV3CoordinatorProvider) {
    return new FreeTrialPaywallV3Activity_MembersInjector(paywallV3CoordinatorProvider);
  }

  // Fetches a coordinator from the provider on every call, so injecting the same activity twice
  // may replace the field with a different instance, depending on the provider's binding.
  @Override
  public void injectMembers(FreeTrialPaywallV3Activity instance) {
    injectPaywallV3Coordinator(instance, paywallV3CoordinatorProvider.get());
  }

  // Writes the field by direct assignment, so the activity field must be visible from this package
  // and not private; the annotation records which field this setter targets.
  @InjectedFieldSignature("com.jalmevel.android.ui.paywall.membership.container.view.FreeTrialPaywallV3Activity.paywallV3Coordinator")
  public static void injectPaywallV3Coordinator(FreeTrialPaywallV3Activity instance,
      PaywallV3Coordinator paywallV3Coordinator) {
    instance.paywallV3Coordinator = paywallV3Coordinator;
  }
}
