/*
 * Fills TrialHomeScreenFragment's experimentsRepository field for Dagger. The constructor or
 * create stores a Provider. On each call, injectMembers asks that Provider for a repository and
 * passes it to the static injectExperimentsRepository. That method assigns the field directly, so
 * the field must not be private.
 */
package com.jalmevel.android.ui.onboarding;

import com.jalmevel.android.repositories.ExperimentsRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TrialHomeScreenFragment_MembersInjector implements MembersInjector<TrialHomeScreenFragment> {
  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  public TrialHomeScreenFragment_MembersInjector(
      Provider<ExperimentsRepository> experimentsRepositoryProvider) {
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
  }

  public static MembersInjector<TrialHomeScreenFragment> create(
      Provider<ExperimentsRepository> experimentsRepositoryProvider) {
    return new TrialHomeScreenFragment_MembersInjector(experimentsRepositoryProvider);
  }

  @Override
  public void injectMembers(TrialHomeScreenFragment instance) {
    // Calls get on every injection, so whether fragments share one repository depends on the
    // binding's scope, not on this class.
    injectExperimentsRepository(instance, experimentsRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.onboarding.TrialHomeScreenFragment.experimentsRepository")
  public static void injectExperimentsRepository(TrialHomeScreenFragment instance,
      ExperimentsRepository experimentsRepository) {
    instance.experimentsRepository = experimentsRepository;
  }
}
