/*
 * Sets PermissionsActivity's injected account repository field. injectMembers pulls a repository
 * from the provider and hands it to the static setter, which the injector entry point uses when
 * the activity is injected.
 */
package com.jalmevel.android.ui.permissions;

import com.jalmevel.android.repositories.legacy.AccountRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PermissionsActivity_MembersInjector implements MembersInjector<PermissionsActivity> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  public PermissionsActivity_MembersInjector(Provider<AccountRepository> accountRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  public static MembersInjector<PermissionsActivity> create(
      Provider<AccountRepository> accountRepositoryProvider) {
    return new PermissionsActivity_MembersInjector(accountRepositoryProvider);
  }

  @Override
  public void injectMembers(PermissionsActivity instance) {
    // A fresh get() is made on each call, so the scope bound to the provider decides whether
    // activities share one repository.
    injectAccountRepository(instance, accountRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.permissions.PermissionsActivity.accountRepository")
  public static void injectAccountRepository(PermissionsActivity instance,
      AccountRepository accountRepository) {
    // Writes the field directly, so accountRepository must stay non-private in PermissionsActivity
    // for this assignment to compile.
    instance.accountRepository = accountRepository;
  }
}
