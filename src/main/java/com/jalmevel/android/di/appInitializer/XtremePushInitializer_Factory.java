/*
 * Builds XtremePushInitializer objects for the dependency graph from two providers: one for the
 * account repository and one for the debugging analytics interactor. get() pulls a value from each
 * provider and hands both to newInstance, which calls the constructor. create() is the static way
 * to wire the factory. Nothing is cached, so each get() constructs a new initializer.
 */
package com.jalmevel.android.di.appInitializer;

import com.jalmevel.android.repositories.AccountRepositoryRefactored;
import com.jalmevel.android.utils.DebugingAnalyticsInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class XtremePushInitializer_Factory implements Factory<XtremePushInitializer> {
  private final Provider<AccountRepositoryRefactored> accountRepositoryProvider;

  private final Provider<DebugingAnalyticsInteractor> debuggingAnalyticsInteractorProvider;

  public XtremePushInitializer_Factory(
      Provider<AccountRepositoryRefactored> accountRepositoryProvider,
      Provider<DebugingAnalyticsInteractor> debuggingAnalyticsInteractorProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.debuggingAnalyticsInteractorProvider = debuggingAnalyticsInteractorProvider;
  }

  @Override
  public XtremePushInitializer get() {
    // Java evaluates arguments left to right, so the account repository provider is asked before
    // the analytics interactor provider.
    return newInstance(accountRepositoryProvider.get(), debuggingAnalyticsInteractorProvider.get());
  }

  public static XtremePushInitializer_Factory create(
      Provider<AccountRepositoryRefactored> accountRepositoryProvider,
      Provider<DebugingAnalyticsInteractor> debuggingAnalyticsInteractorProvider) {
    return new XtremePushInitializer_Factory(accountRepositoryProvider, debuggingAnalyticsInteractorProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build the initializer without going through
   * any provider.
   */
  public static XtremePushInitializer newInstance(AccountRepositoryRefactored accountRepository,
      DebugingAnalyticsInteractor debuggingAnalyticsInteractor) {
    return new XtremePushInitializer(accountRepository, debuggingAnalyticsInteractor);
  }
}
