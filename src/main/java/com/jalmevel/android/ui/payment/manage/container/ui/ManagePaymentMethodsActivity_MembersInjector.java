/*
 * Fills the managePaymentMethodsCoordinator field of ManagePaymentMethodsActivity. injectMembers
 * asks the provider for a coordinator and passes it to the static setter, which callers holding a
 * ready coordinator can also use directly.
 */
package com.jalmevel.android.ui.payment.manage.container.ui;

import com.jalmevel.android.ui.payment.manage.navigation.ManagePaymentMethodsCoordinator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ManagePaymentMethodsActivity_MembersInjector implements MembersInjector<ManagePaymentMethodsActivity> {
  private final Provider<ManagePaymentMethodsCoordinator> managePaymentMethodsCoordinatorProvider;

  public ManagePaymentMethodsActivity_MembersInjector(
      Provider<ManagePaymentMethodsCoordinator> managePaymentMethodsCoordinatorProvider) {
    this.managePaymentMethodsCoordinatorProvider = managePaymentMethodsCoordinatorProvider;
  }

  public static MembersInjector<ManagePaymentMethodsActivity> create(
      Provider<ManagePaymentMethodsCoordinator> managePaymentMethodsCoordinatorProvider) {
    return new ManagePaymentMethodsActivity_MembersInjector(managePaymentMethodsCoordinatorProvider);
  }

  /**
   * Each call fetches from the provider again, so injecting the same activity twice may replace
   * its coordinator with a different object unless the binding is scoped.
   */
  @Override
  public void injectMembers(ManagePaymentMethodsActivity instance) {
    injectManagePaymentMethodsCoordinator(instance, managePaymentMethodsCoordinatorProvider.get());
  }

  /**
   * Assigns the field directly, so that field must not be private. The annotation records which
   * field this method fills.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.payment.manage.container.ui.ManagePaymentMethodsActivity.managePaymentMethodsCoordinator")
  public static void injectManagePaymentMethodsCoordinator(ManagePaymentMethodsActivity instance,
      ManagePaymentMethodsCoordinator managePaymentMethodsCoordinator) {
    instance.managePaymentMethodsCoordinator = managePaymentMethodsCoordinator;
  }
}
