/*
 * Dagger factory that builds a MissingNameViewModel from an AccountRepositoryRefactored. create()
 * wraps the provider, and get() resolves a repository and passes it to newInstance, so each call
 * yields a new view model.
 */
package com.jalmevel.android.ui.main.missing_name;

import com.jalmevel.android.repositories.AccountRepositoryRefactored;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MissingNameViewModel_Factory implements Factory<MissingNameViewModel> {
  private final Provider<AccountRepositoryRefactored> accountRepositoryProvider;

  public MissingNameViewModel_Factory(
      Provider<AccountRepositoryRefactored> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public MissingNameViewModel get() {
    // The provider is asked on every call, so whether the repository instance is shared depends on
    // how its binding is scoped.
    return newInstance(accountRepositoryProvider.get());
  }

  public static MissingNameViewModel_Factory create(
      Provider<AccountRepositoryRefactored> accountRepositoryProvider) {
    return new MissingNameViewModel_Factory(accountRepositoryProvider);
  }

  public static MissingNameViewModel newInstance(AccountRepositoryRefactored accountRepository) {
    return new MissingNameViewModel(accountRepository);
  }
}
