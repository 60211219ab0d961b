/*
 * Builds GreetingCardRepository objects for the dependency graph from providers of its three
 * constructor arguments: the card DAO, the order repository and the address DAO.
 */
package com.jalmevel.android.repositories.legacy;

import com.jalmevel.android.modules.database.daos.AddressesDao;
import com.jalmevel.android.modules.database.daos.GreetingCardsDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GreetingCardRepository_Factory implements Factory<GreetingCardRepository> {
  private final Provider<GreetingCardsDao> greetingCardsDaoProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<AddressesDao> addressesDaoProvider;

  public GreetingCardRepository_Factory(Provider<GreetingCardsDao> greetingCardsDaoProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AddressesDao> addressesDaoProvider) {
    this.greetingCardsDaoProvider = greetingCardsDaoProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.addressesDaoProvider = addressesDaoProvider;
  }

  // Asks each provider for a value on every call and passes the values to newInstance, so each
  // call constructs a new repository.
  @Override
  public GreetingCardRepository get() {
    return newInstance(greetingCardsDaoProvider.get(), orderRepositoryProvider.get(), addressesDaoProvider.get());
  }

  // Only stores the providers; nothing is read from them until get() is called.
  public static GreetingCardRepository_Factory create(
      Provider<GreetingCardsDao> greetingCardsDaoProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AddressesDao> addressesDaoProvider) {
    return new GreetingCardRepository_Factory(greetingCardsDaoProvider, orderRepositoryProvider, addressesDaoProvider);
  }

  // Builds a repository straight from ready values, passed in the constructor's argument order.
  public static GreetingCardRepository newInstance(GreetingCardsDao greetingCardsDao,
      OrderRepository orderRepository, AddressesDao addressesDao) {
    return new GreetingCardRepository(greetingCardsDao, orderRepository, addressesDao);
  }
}
