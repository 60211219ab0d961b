/*
 * Fills the orderRepositoryRefactored field of a ShipmentOrderPreviewFragment. The component
 * builds this injector through create with a repository provider. injectMembers then pulls one
 * repository from that provider and hands it to the static injectOrderRepositoryRefactored, which
 * writes the field directly.
 */
package com.jalmevel.android.ui.history.compose.details.views;

import com.jalmevel.android.repositories.OrderRepositoryRefactored;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ShipmentOrderPreviewFragment_MembersInjector implements MembersInjector<ShipmentOrderPreviewFragment> {
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  public ShipmentOrderPreviewFragment_MembersInjector(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider) {
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
  }

  public static MembersInjector<ShipmentOrderPreviewFragment> create(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider) {
    return new ShipmentOrderPreviewFragment_MembersInjector(orderRepositoryRefactoredProvider);
  }

  @Override
  public void injectMembers(ShipmentOrderPreviewFragment instance) {
    // A value is fetched on every call, so each fragment receives whatever the provider returns at
    // that moment.
    injectOrderRepositoryRefactored(instance, orderRepositoryRefactoredProvider.get());
  }

  // The annotation records the target field's fully qualified name. The direct assignment needs
  // that field to be visible from this package.
  @InjectedFieldSignature("com.jalmevel.android.ui.history.compose.details.views.ShipmentOrderPreviewFragment.orderRepositoryRefactored")
  public static void injectOrderRepositoryRefactored(ShipmentOrderPreviewFragment instance,
      OrderRepositoryRefactored orderRepositoryRefactored) {
    instance.orderRepositoryRefactored = orderRepositoryRefactored;
  }
}
