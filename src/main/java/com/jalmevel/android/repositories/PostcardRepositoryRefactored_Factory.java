/*
 * Builds PostcardRepositoryRefactored objects from a postcards DAO, postcard prefs and an
 * addresses DAO. The constructor stores the three providers untouched. They are called only from
 * get(), which resolves them in that order and passes the values on to newInstance. Scope metadata
 * marks singleton use, yet the factory keeps no instance, so each get() returns a freshly built
 * repository.
 */
package com.jalmevel.android.repositories;

import com.jalmevel.android.modules.database.daos.AddressesDao;
import com.jalmevel.android.modules.database.daos.PostcardsDao;
import com.jalmevel.android.prefs.PostcardPrefs;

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
public final class PostcardRepositoryRefactored_Factory implements Factory<PostcardRepositoryRefactored> {
  private final Provider<PostcardsDao> postcardsDaoProvider;

  private final Provider<PostcardPrefs> postcardPrefsProvider;

  private final Provider<AddressesDao> addressDaoProvider;

  public PostcardRepositoryRefactored_Factory(Provider<PostcardsDao> postcardsDaoProvider,
      Provider<PostcardPrefs> postcardPrefsProvider, Provider<AddressesDao> addressDaoProvider) {
    this.postcardsDaoProvider = postcardsDaoProvider;
    this.postcardPrefsProvider = postcardPrefsProvider;
    this.addressDaoProvider = addressDaoProvider;
  }

  @Override
  public PostcardRepositoryRefactored get() {
    // If the postcards DAO provider throws, the prefs and address providers are never called,
    // because arguments are evaluated left to right.
    return newInstance(postcardsDaoProvider.get(), postcardPrefsProvider.get(), addressDaoProvider.get());
  }

  public static PostcardRepositoryRefactored_Factory create(
      Provider<PostcardsDao> postcardsDaoProvider, Provider<PostcardPrefs> postcardPrefsProvider,
      Provider<AddressesDao> addressDaoProvider) {
    return new PostcardRepositoryRefactored_Factory(postcardsDaoProvider, postcardPrefsProvider, addressDaoProvider);
  }

  public static PostcardRepositoryRefactored newInstance(PostcardsDao postcardsDao,
      PostcardPrefs postcardPrefs, AddressesDao addressDao) {
    return new PostcardRepositoryRefactored(postcardsDao, postcardPrefs, addressDao);
  }
}
