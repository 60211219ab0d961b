/*
 * Sets the presenter field of a GCPostDateConfirmationFragment from a Provider. injectMembers
 * calls get() once per call and forwards the result to injectPresenter. injectPresenter writes the
 * field without checks, so the field must be visible from this package and must not be final.
 */
package com.jalmevel.android.ui.greetingcard.postdate_confirmation;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class GCPostDateConfirmationFragment_MembersInjector implements MembersInjector<GCPostDateConfirmationFragment> {
  private final Provider<GCPostDateConfirmationPresenter> presenterProvider;

  public GCPostDateConfirmationFragment_MembersInjector(
      Provider<GCPostDateConfirmationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GCPostDateConfirmationFragment> create(
      Provider<GCPostDateConfirmationPresenter> presenterProvider) {
    return new GCPostDateConfirmationFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GCPostDateConfirmationFragment instance) {
    // The fragment has to exist before this runs. Until then its presenter stays unset.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.greetingcard.postdate_confirmation.GCPostDateConfirmationFragment.presenter")
  public static void injectPresenter(GCPostDateConfirmationFragment instance,
      GCPostDateConfirmationPresenter presenter) {
    instance.presenter = presenter;
  }
}
