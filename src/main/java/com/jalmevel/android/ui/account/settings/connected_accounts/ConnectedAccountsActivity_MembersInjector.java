/*
 * Sets the one injected field of ConnectedAccountsActivity, its presenter, from a provider held
 * since construction. injectMembers delegates to the static injectPresenter, which writes the
 * field directly.
 */
package com.jalmevel.android.ui.account.settings.connected_accounts;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ConnectedAccountsActivity_MembersInjector implements MembersInjector<ConnectedAccountsActivity> {
  private final Provider<ConnectedAccountsPresenter> presenterProvider;

  public ConnectedAccountsActivity_MembersInjector(Provider<ConnectedAccountsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConnectedAccountsActivity> create(Provider<ConnectedAccountsPresenter> presenterProvider) {
    return new ConnectedAccountsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ConnectedAccountsActivity instance) {
    // Each call fetches the provider again; whether that gives a new object depends on its scope.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The annotation names the field this helper writes. The value is assigned without checks, so
   * calling it again replaces the earlier presenter.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.account.settings.connected_accounts.ConnectedAccountsActivity.presenter")
  public static void injectPresenter(ConnectedAccountsActivity instance,
      ConnectedAccountsPresenter presenter) {
    instance.presenter = presenter;
  }
}
