/*
 * Supplies InstagramLoginPresenter to the Dagger graph. It takes an AccountRepository from its
 * provider and passes it, with the module instance, to
 * PresenterModule.provideInstagramLoginPresenter. A null return is rejected. get() and the static
 * helper go through the same module call, so both routes build the presenter the same way.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.ui.instagram.login.InstagramLoginPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class PresenterModule_ProvideInstagramLoginPresenterFactory implements Factory<InstagramLoginPresenter> {
  private final PresenterModule module;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public PresenterModule_ProvideInstagramLoginPresenterFactory(PresenterModule module,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.module = module;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public InstagramLoginPresenter get() {
    // The provider is asked on every call and nothing is kept here. Whether callers share one
    // presenter depends on how the bindings are scoped, not on this factory.
    return provideInstagramLoginPresenter(module, accountRepositoryProvider.get());
  }

  public static PresenterModule_ProvideInstagramLoginPresenterFactory create(PresenterModule module,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new PresenterModule_ProvideInstagramLoginPresenterFactory(module, accountRepositoryProvider);
  }

  public static InstagramLoginPresenter provideInstagramLoginPresenter(PresenterModule instance,
      AccountRepository accountRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideInstagramLoginPresenter(accountRepository));
  }
}
