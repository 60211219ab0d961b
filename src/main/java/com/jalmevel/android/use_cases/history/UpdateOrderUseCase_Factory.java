/*
 * Builds UpdateOrderUseCase instances for Dagger from five providers. Three supply direct database
 * access objects for orders, postcards and greeting cards, and two supply the address and product
 * repositories. The providers are stored at construction, get() resolves all five and passes them
 * to newInstance(), and newInstance() calls the use case constructor in the same order. Orders,
 * postcards and greeting cards are reached through DAOs, while addresses and products go through
 * repositories.
 */
package com.jalmevel.android.use_cases.history;

import com.jalmevel.android.modules.database.daos.GreetingCardsDao;
import com.jalmevel.android.modules.database.daos.OrdersDao;
import com.jalmevel.android.modules.database.daos.PostcardsDao;
import com.jalmevel.android.repositories.AddressRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateOrderUseCase_Factory implements Factory<UpdateOrderUseCase> {
  /**
   * The three DAO providers come first and the two repository providers follow; every method here
   * keeps that order.
   */
  private final Provider<OrdersDao> ordersDaoProvider;

  private final Provider<PostcardsDao> postcardsDaoProvider;

  private final Provider<GreetingCardsDao> greetingCardsDaoProvider;

  private final Provider<AddressRepositoryRefactored> addressRepositoryProvider;

  private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

  public UpdateOrderUseCase_Factory(Provider<OrdersDao> ordersDaoProvider,
      Provider<PostcardsDao> postcardsDaoProvider,
      Provider<GreetingCardsDao> greetingCardsDaoProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider) {
    this.ordersDaoProvider = ordersDaoProvider;
    this.postcardsDaoProvider = postcardsDaoProvider;
    this.greetingCardsDaoProvider = greetingCardsDaoProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.productRepositoryRefactoredProvider = productRepositoryRefactoredProvider;
  }

  @Override
  public UpdateOrderUseCase get() {
    // Each call resolves the five providers left to right and constructs a new UpdateOrderUseCase;
    // the factory itself keeps no instance between calls.
    return newInstance(ordersDaoProvider.get(), postcardsDaoProvider.get(), greetingCardsDaoProvider.get(), addressRepositoryProvider.get(), productRepositoryRefactoredProvider.get());
  }

  public static UpdateOrderUseCase_Factory create(Provider<OrdersDao> ordersDaoProvider,
      Provider<PostcardsDao> postcardsDaoProvider,
      Provider<GreetingCardsDao> greetingCardsDaoProvider,
      Provider<AddressRepositoryRefactored> addressRepositoryProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider) {
    return new UpdateOrderUseCase_Factory(ordersDaoProvider, postcardsDaoProvider, greetingCardsDaoProvider, addressRepositoryProvider, productRepositoryRefactoredProvider);
  }

  /**
   * Forwards the dependencies by position to the constructor, for callers that already hold the
   * DAOs and repositories.
   */
  public static UpdateOrderUseCase newInstance(OrdersDao ordersDao, PostcardsDao postcardsDao,
      GreetingCardsDao greetingCardsDao, AddressRepositoryRefactored addressRepository,
      ProductRepositoryRefactored productRepositoryRefactored) {
    return new UpdateOrderUseCase(ordersDao, postcardsDao, greetingCardsDao, addressRepository, productRepositoryRefactored);
  }
}
