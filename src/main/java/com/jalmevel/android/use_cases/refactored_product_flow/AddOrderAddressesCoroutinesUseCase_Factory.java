/*
 * Provides AddOrderAddressesCoroutinesUseCase instances by combining five refactored repositories
 * (order, postcard, product, greeting card, address) with GcDefaultMessageUseCase. The six
 * providers arrive through the constructor or create and stay in final fields. get() resolves them
 * when a use case is requested, not when the factory is built, and forwards the values in a fixed
 * sequence to newInstance, the only caller of the use case constructor. Because resolution is
 * deferred, a dependency whose own construction fails surfaces only when a use case is requested.
 */
package com.jalmevel.android.use_cases.refactored_product_flow;

import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.GreetingCardRepositoryRefactored;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.PostcardRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.GcDefaultMessageUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * With no scope recorded, each get() ends in a new constructor call, so no use case object is
 * reused between requests.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddOrderAddressesCoroutinesUseCase_Factory implements Factory<AddOrderAddressesCoroutinesUseCase> {
  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  private final Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider;

  private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

  private final Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryRefactoredProvider;

  private final Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider;

  /**
   * Unlike the other five fields, this one provides a use case rather than a repository, and it is
   * resolved last in get().
   */
  private final Provider<GcDefaultMessageUseCase> gcDefaultMessageUseCaseProvider;

  public AddOrderAddressesCoroutinesUseCase_Factory(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryRefactoredProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<GcDefaultMessageUseCase> gcDefaultMessageUseCaseProvider) {
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.postcardRepositoryRefactoredProvider = postcardRepositoryRefactoredProvider;
    this.productRepositoryRefactoredProvider = productRepositoryRefactoredProvider;
    this.greetingCardRepositoryRefactoredProvider = greetingCardRepositoryRefactoredProvider;
    this.addressRepositoryRefactoredProvider = addressRepositoryRefactoredProvider;
    this.gcDefaultMessageUseCaseProvider = gcDefaultMessageUseCaseProvider;
  }

  @Override
  public AddOrderAddressesCoroutinesUseCase get() {
    // This makes six lookups per call, in field order. For example, if the third (product
    // repository) throws, the remaining three providers are not consulted and the exception
    // propagates to the caller.
    return newInstance(orderRepositoryRefactoredProvider.get(), postcardRepositoryRefactoredProvider.get(), productRepositoryRefactoredProvider.get(), greetingCardRepositoryRefactoredProvider.get(), addressRepositoryRefactoredProvider.get(), gcDefaultMessageUseCaseProvider.get());
  }

  public static AddOrderAddressesCoroutinesUseCase_Factory create(
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<PostcardRepositoryRefactored> postcardRepositoryRefactoredProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
      Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryRefactoredProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryRefactoredProvider,
      Provider<GcDefaultMessageUseCase> gcDefaultMessageUseCaseProvider) {
    return new AddOrderAddressesCoroutinesUseCase_Factory(orderRepositoryRefactoredProvider, postcardRepositoryRefactoredProvider, productRepositoryRefactoredProvider, greetingCardRepositoryRefactoredProvider, addressRepositoryRefactoredProvider, gcDefaultMessageUseCaseProvider);
  }

  /**
   * The parameter names drop the Refactored suffix the fields carry, but the types keep it. Every
   * type is distinct, so Java's type checking rejects any misordered call.
   */
  public static AddOrderAddressesCoroutinesUseCase newInstance(
      OrderRepositoryRefactored orderRepository,
      PostcardRepositoryRefactored postcardRepository,
      ProductRepositoryRefactored productRepository,
      GreetingCardRepositoryRefactored greetingCardRepository,
      AddressRepositoryRefactored addressRepository, GcDefaultMessageUseCase gcDefaultMessageUseCase) {
    return new AddOrderAddressesCoroutinesUseCase(orderRepository, postcardRepository, productRepository, greetingCardRepository, addressRepository, gcDefaultMessageUseCase);
  }
}
