/*
 * Sets the subscriptionRepository field on an UnlimitedPlanV2Adapter that already exists, without
 * involving the adapter's constructor. create builds the injector from a provider. Each
 * injectMembers call pulls one repository from that provider and hands it to the static setter,
 * which other injectors can also call directly.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.view.adapters;

import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;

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
public final class UnlimitedPlanV2Adapter_MembersInjector implements MembersInjector<UnlimitedPlanV2Adapter> {
  // Held as a Provider rather than an instance, so the repository is looked up only when
  // injectMembers runs, once per call.
  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider;

  public UnlimitedPlanV2Adapter_MembersInjector(
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  public static MembersInjector<UnlimitedPlanV2Adapter> create(
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider) {
    return new UnlimitedPlanV2Adapter_MembersInjector(subscriptionRepositoryProvider);
  }

  @Override
  public void injectMembers(UnlimitedPlanV2Adapter instance) {
    injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.paywall.free_trial_paywall_v3.unlimited.view.adapters.UnlimitedPlanV2Adapter.subscriptionRepository")
  public static void injectSubscriptionRepository(UnlimitedPlanV2Adapter instance,
      SubscriptionRepositoryRefactored subscriptionRepository) {
    // This is a direct assignment, so the field on the adapter cannot be private, and a null
    // argument is simply stored.
    instance.subscriptionRepository = subscriptionRepository;
  }
}
