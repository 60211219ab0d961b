/*
 * Fills the addressFormCoordinator field of an AddressFormActivity: injectMembers takes a
 * coordinator from the provider and hands it to the static injectAddressFormCoordinator, which
 * assigns the field. The static method can also be called on its own to set the field without a
 * provider.
 */
package com.jalmevel.android.ui.address_book.address_form.container.view;

import com.jalmevel.android.ui.address_book.address_form.navigation.AddressFormCoordinator;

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
public final class AddressFormActivity_MembersInjector implements MembersInjector<AddressFormActivity> {
  private final Provider<AddressFormCoordinator> addressFormCoordinatorProvider;

  public AddressFormActivity_MembersInjector(
      Provider<AddressFormCoordinator> addressFormCoordinatorProvider) {
    this.addressFormCoordinatorProvider = addressFormCoordinatorProvider;
  }

  public static MembersInjector<AddressFormActivity> create(
      Provider<AddressFormCoordinator> addressFormCoordinatorProvider) {
    return new AddressFormActivity_MembersInjector(addressFormCoordinatorProvider);
  }

  @Override
  public void injectMembers(AddressFormActivity instance) {
    // The coordinator is fetched from the provider at injection time, so the provider's scope
    // decides whether separate activities get the same coordinator.
    injectAddressFormCoordinator(instance, addressFormCoordinatorProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.address_book.address_form.container.view.AddressFormActivity.addressFormCoordinator")
  public static void injectAddressFormCoordinator(AddressFormActivity instance,
      AddressFormCoordinator addressFormCoordinator) {
    // A direct field write, so the field must not be private, and any value already there is
    // overwritten.
    instance.addressFormCoordinator = addressFormCoordinator;
  }
}
