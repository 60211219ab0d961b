/*
 * Sets the presenter field of a GreetingCardInsideScreen from a Provider. injectMembers calls
 * get() on the provider each time it runs and passes the result to injectPresenter.
 * injectPresenter assigns the field directly, so that field must be reachable from this package.
 */
package com.jalmevel.android.ui.greetingcard.inside;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class GreetingCardInsideScreen_MembersInjector implements MembersInjector<GreetingCardInsideScreen> {
  private final Provider<GreetingCardInsidePresenter> presenterProvider;

  public GreetingCardInsideScreen_MembersInjector(
      Provider<GreetingCardInsidePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GreetingCardInsideScreen> create(
      Provider<GreetingCardInsidePresenter> presenterProvider) {
    return new GreetingCardInsideScreen_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GreetingCardInsideScreen instance) {
    // A new get() per call means each injected screen receives whatever the provider's scope
    // yields.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.greetingcard.inside.GreetingCardInsideScreen.presenter")
  public static void injectPresenter(GreetingCardInsideScreen instance,
      GreetingCardInsidePresenter presenter) {
    instance.presenter = presenter;
  }
}
