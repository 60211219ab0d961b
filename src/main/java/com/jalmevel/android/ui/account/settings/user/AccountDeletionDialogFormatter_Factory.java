/*
 * Supplies AccountDeletionDialogFormatter objects to Dagger through a factory that needs no
 * dependencies. One shared factory object sits in a holder class, but each get call still builds a
 * new formatter through newInstance.
 */
package com.jalmevel.android.ui.account.settings.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountDeletionDialogFormatter_Factory implements Factory<AccountDeletionDialogFormatter> {
  @Override
  public AccountDeletionDialogFormatter get() {
    return newInstance();
  }

  public static AccountDeletionDialogFormatter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccountDeletionDialogFormatter newInstance() {
    return new AccountDeletionDialogFormatter();
  }

  // The JVM initialises INSTANCE only when create first reads it, so the shared factory is built
  // lazily, once, with no locking.
  public static final class InstanceHolder {
    private static final AccountDeletionDialogFormatter_Factory INSTANCE = new AccountDeletionDialogFormatter_Factory();

    private InstanceHolder() {
    }
  }
}
