/*
 * Fills the addressRepository and subscriptionRepository fields of a ProductFlowCheckoutFragment.
 * injectMembers() resolves both providers, the address repository first, and writes each value
 * through a static helper that assigns the field directly. For that reason both fields must be
 * reachable from this package. create() wraps the two providers in a new injector.
 */
package com.jalmevel.android.ui.productflow.checkout.view;

import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ProductFlowCheckoutFragment_MembersInjector implements MembersInjector<ProductFlowCheckoutFragment> {
  /**
   * The providers are resolved on every injectMembers() call, so injecting the same fragment twice
   * requests the repositories again and overwrites both fields.
   */
  private final Provider<AddressRepositoryRefactored> addressRepositoryProvider;

  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider;

  public ProductFlowCheckoutFragment_MembersInjector(
      Provider<AddressRepositoryRefactored> addressRepositoryProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  public static MembersInjector<ProductFlowCheckoutFragment> create(
      Provider<AddressRepositoryRefactored> addressRepositoryProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider) {
    return new ProductFlowCheckoutFragment_MembersInjector(addressRepositoryProvider, subscriptionRepositoryProvider);
  }

  @Override
  public void injectMembers(ProductFlowCheckoutFragment instance) {
    // Until this runs the fields keep their earlier values, so the fragment must not rely on them
    // before injection.
    injectAddressRepository(instance, addressRepositoryProvider.get());
    injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
  }

  /**
   * The annotation records the fully qualified field that this helper writes.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.productflow.checkout.view.ProductFlowCheckoutFragment.addressRepository")
  public static void injectAddressRepository(ProductFlowCheckoutFragment instance,
      AddressRepositoryRefactored addressRepository) {
    instance.addressRepository = addressRepository;
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.productflow.checkout.view.ProductFlowCheckoutFragment.subscriptionRepository")
  public static void injectSubscriptionRepository(ProductFlowCheckoutFragment instance,
      SubscriptionRepositoryRefactored subscriptionRepository) {
    instance.subscriptionRepository = subscriptionRepository;
  }
}
