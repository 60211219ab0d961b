/*
 * Builds GreetingCardRepositoryRefactored objects for Dagger. get() takes a GreetingCardsDao and
 * an AddressesDao from their providers, and newInstance passes them in that order to the
 * constructor.
 */
package com.jalmevel.android.repositories;

import com.jalmevel.android.modules.database.daos.AddressesDao;
import com.jalmevel.android.modules.database.daos.GreetingCardsDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GreetingCardRepositoryRefactored_Factory implements Factory<GreetingCardRepositoryRefactored> {
  private final Provider<GreetingCardsDao> greetingCardsDaoProvider;

  // The field and parameter are named addressDao while the type is AddressesDao. Only the type
  // decides which binding is injected.
  private final Provider<AddressesDao> addressDaoProvider;

  public GreetingCardRepositoryRefactored_Factory(
      Provider<GreetingCardsDao> greetingCardsDaoProvider,
      Provider<AddressesDao> addressDaoProvider) {
    this.greetingCardsDaoProvider = greetingCardsDaoProvider;
    this.addressDaoProvider = addressDaoProvider;
  }

  @Override
  public GreetingCardRepositoryRefactored get() {
    // No instance is cached, so the Singleton scope on the class holds only if the caller reuses
    // the result.
    return newInstance(greetingCardsDaoProvider.get(), addressDaoProvider.get());
  }

  public static GreetingCardRepositoryRefactored_Factory create(
      Provider<GreetingCardsDao> greetingCardsDaoProvider,
      Provider<AddressesDao> addressDaoProvider) {
    return new GreetingCardRepositoryRefactored_Factory(greetingCardsDaoProvider, addressDaoProvider);
  }

  // Usable directly with two DAO instances.
  public static GreetingCardRepositoryRefactored newInstance(GreetingCardsDao greetingCardsDao,
      AddressesDao addressDao) {
    return new GreetingCardRepositoryRefactored(greetingCardsDao, addressDao);
  }
}
