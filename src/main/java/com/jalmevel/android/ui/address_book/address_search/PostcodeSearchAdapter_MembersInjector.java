/*
 * Fills the addressRepository field of an already constructed PostcodeSearchAdapter. injectMembers
 * takes a repository from the provider and hands it to the static injectAddressRepository, which
 * assigns the field directly. The field stays unset until one of these two methods runs on the
 * adapter.
 */
package com.jalmevel.android.ui.address_book.address_search;

import com.jalmevel.android.repositories.AddressRepositoryRefactored;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PostcodeSearchAdapter_MembersInjector implements MembersInjector<PostcodeSearchAdapter> {
  private final Provider<AddressRepositoryRefactored> addressRepositoryProvider;

  public PostcodeSearchAdapter_MembersInjector(
      Provider<AddressRepositoryRefactored> addressRepositoryProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  public static MembersInjector<PostcodeSearchAdapter> create(
      Provider<AddressRepositoryRefactored> addressRepositoryProvider) {
    return new PostcodeSearchAdapter_MembersInjector(addressRepositoryProvider);
  }

  @Override
  public void injectMembers(PostcodeSearchAdapter instance) {
    // A repository is fetched on every call, so injecting the same adapter twice replaces the
    // field with whatever the provider returns the second time.
    injectAddressRepository(instance, addressRepositoryProvider.get());
  }

  /**
   * Writing the field directly means it must be visible from this package.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.address_book.address_search.PostcodeSearchAdapter.addressRepository")
  public static void injectAddressRepository(PostcodeSearchAdapter instance,
      AddressRepositoryRefactored addressRepository) {
    instance.addressRepository = addressRepository;
  }
}
