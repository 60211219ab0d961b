/*
 * Dagger factory that builds an AddressRepository from five providers, asking each provider for
 * its object on every get(). The ScopeMetadata is empty, so the repository has no scope and each
 * injection gets a new one; this is why AddressRepository keeps its flow state in static fields.
 */
package com.jalmevel.android.repositories.legacy;

import com.jalmevel.android.modules.database.daos.AddressesDao;
import com.jalmevel.android.modules.database.daos.RelationCategoriesDao;
import com.jalmevel.android.modules.database.daos.RelationsDao;
import com.jalmevel.android.network.managers.AddressHttp;
import com.jalmevel.android.prefs.AddressPrefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AddressRepository_Factory implements Factory<AddressRepository> {
  private final Provider<AddressHttp> addressHttpProvider;

  private final Provider<AddressesDao> addressesDaoProvider;

  private final Provider<AddressPrefs> addressPrefsProvider;

  private final Provider<RelationCategoriesDao> relationCategoriesDaoProvider;

  private final Provider<RelationsDao> relationsDaoProvider;

  /**
   * Only holds the providers; nothing is resolved until get() is called.
   */
  public AddressRepository_Factory(Provider<AddressHttp> addressHttpProvider,
      Provider<AddressesDao> addressesDaoProvider, Provider<AddressPrefs> addressPrefsProvider,
      Provider<RelationCategoriesDao> relationCategoriesDaoProvider,
      Provider<RelationsDao> relationsDaoProvider) {
    this.addressHttpProvider = addressHttpProvider;
    this.addressesDaoProvider = addressesDaoProvider;
    this.addressPrefsProvider = addressPrefsProvider;
    this.relationCategoriesDaoProvider = relationCategoriesDaoProvider;
    this.relationsDaoProvider = relationsDaoProvider;
  }

  @Override
  public AddressRepository get() {
    // Calls the providers in the constructor's parameter order. An unscoped binding may give a new
    // object on each call.
    return newInstance(
        addressHttpProvider.get(),
        addressesDaoProvider.get(),
        addressPrefsProvider.get(),
        relationCategoriesDaoProvider.get(),
        relationsDaoProvider.get());
  }

  /**
   * Static way to wire the factory from the component's providers; same as calling the
   * constructor.
   */
  public static AddressRepository_Factory create(Provider<AddressHttp> addressHttpProvider,
      Provider<AddressesDao> addressesDaoProvider, Provider<AddressPrefs> addressPrefsProvider,
      Provider<RelationCategoriesDao> relationCategoriesDaoProvider,
      Provider<RelationsDao> relationsDaoProvider) {
    return new AddressRepository_Factory(
        addressHttpProvider,
        addressesDaoProvider,
        addressPrefsProvider,
        relationCategoriesDaoProvider,
        relationsDaoProvider);
  }

  /** Proxies {@link AddressRepository#AddressRepository(AddressHttp, AddressesDao, AddressPrefs, RelationCategoriesDao, RelationsDao)}. */
  public static AddressRepository newInstance(AddressHttp addressHttp,
      AddressesDao addressesDao, AddressPrefs addressPrefs,
      RelationCategoriesDao relationCategoriesDao, RelationsDao relationsDao) {
    return new AddressRepository(addressHttp, addressesDao, addressPrefs, relationCategoriesDao, relationsDao);
  }
}
