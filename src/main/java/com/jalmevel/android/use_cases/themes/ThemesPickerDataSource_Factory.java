/*
 * Supplies ThemesPickerDataSource instances to Dagger from an artwork repository and an account
 * repository. get() resolves both stored providers and passes them to newInstance, which calls the
 * data source constructor, so each call yields a new data source. create() wraps the two providers
 * in a new factory and resolves nothing.
 */
package com.jalmevel.android.use_cases.themes;

import com.jalmevel.android.repositories.AccountRepositoryRefactored;
import com.jalmevel.android.repositories.ArtworkRepository;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ThemesPickerDataSource_Factory implements Factory<ThemesPickerDataSource> {
  private final Provider<ArtworkRepository> artworkRepositoryProvider;

  private final Provider<AccountRepositoryRefactored> accountRepositoryProvider;

  public ThemesPickerDataSource_Factory(Provider<ArtworkRepository> artworkRepositoryProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryProvider) {
    this.artworkRepositoryProvider = artworkRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public ThemesPickerDataSource get() {
    // The artwork repository comes first and the account repository second, matching the
    // constructor's parameter order.
    return newInstance(artworkRepositoryProvider.get(), accountRepositoryProvider.get());
  }

  public static ThemesPickerDataSource_Factory create(
      Provider<ArtworkRepository> artworkRepositoryProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryProvider) {
    return new ThemesPickerDataSource_Factory(artworkRepositoryProvider, accountRepositoryProvider);
  }

  public static ThemesPickerDataSource newInstance(ArtworkRepository artworkRepository,
      AccountRepositoryRefactored accountRepository) {
    return new ThemesPickerDataSource(artworkRepository, accountRepository);
  }
}
