/*
 * Dagger members injector that fills CancelMembershipActivity's cancelMembershipCoordinator field:
 * injectMembers takes a coordinator from the provider and hands it to the static
 * injectCancelMembershipCoordinator, which assigns the field directly. create wraps a provider
 * into an injector.
 */
package com.jalmevel.android.ui.cancel_membership.container.view;

import com.jalmevel.android.ui.cancel_membership.navigation.CancelMembershipCoordinator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class CancelMembershipActivity_MembersInjector implements MembersInjector<CancelMembershipActivity> {
  private final Provider<CancelMembershipCoordinator> cancelMembershipCoordinatorProvider;

  public CancelMembershipActivity_MembersInjector(
      Provider<CancelMembershipCoordinator> cancelMembershipCoordinatorProvider) {
    this.cancelMembershipCoordinatorProvider = cancelMembershipCoordinatorProvider;
  }

  public static MembersInjector<CancelMembershipActivity> create(
      Provider<CancelMembershipCoordinator> cancelMembershipCoordinatorProvider) {
    return new CancelMembershipActivity_MembersInjector(cancelMembershipCoordinatorProvider);
  }

  @Override
  public void injectMembers(CancelMembershipActivity instance) {
    // A coordinator is fetched on each call, so injecting the same activity twice may replace the
    // field with another instance, depending on the provider's scope.
    injectCancelMembershipCoordinator(instance, cancelMembershipCoordinatorProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.cancel_membership.container.view.CancelMembershipActivity.cancelMembershipCoordinator")
  public static void injectCancelMembershipCoordinator(CancelMembershipActivity instance,
      CancelMembershipCoordinator cancelMembershipCoordinator) {
    // Direct assignment requires the field to be reachable from this package, so it cannot be
    // private.
    instance.cancelMembershipCoordinator = cancelMembershipCoordinator;
  }
}
