/*
 * Sets the experimentsRepository field of a CheckoutFragmentV2 from a Provider that is stored at
 * construction. On each call, injectMembers takes one value from the provider and writes it with
 * the static injectExperimentsRepository. Callers can also use that helper directly with a
 * repository they already hold.
 */
package com.jalmevel.android.ui.payment.checkoutV2;

import com.jalmevel.android.repositories.ExperimentsRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CheckoutFragmentV2_MembersInjector implements MembersInjector<CheckoutFragmentV2> {
  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  public CheckoutFragmentV2_MembersInjector(
      Provider<ExperimentsRepository> experimentsRepositoryProvider) {
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
  }

  public static MembersInjector<CheckoutFragmentV2> create(
      Provider<ExperimentsRepository> experimentsRepositoryProvider) {
    return new CheckoutFragmentV2_MembersInjector(experimentsRepositoryProvider);
  }

  @Override
  public void injectMembers(CheckoutFragmentV2 instance) {
    // Calls get() again on every injection, so injecting the same fragment twice may assign a
    // different repository unless the binding is scoped.
    injectExperimentsRepository(instance, experimentsRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.payment.checkoutV2.CheckoutFragmentV2.experimentsRepository")
  public static void injectExperimentsRepository(CheckoutFragmentV2 instance,
      ExperimentsRepository experimentsRepository) {
    instance.experimentsRepository = experimentsRepository;
  }
}
