/*
 * Fills the presenter field of a ControlsFragment from a Dagger Provider: the constructor or
 * create stores the provider, and each injectMembers call takes one presenter from it and passes
 * it to the static injectPresenter, which does the assignment.
 */
package com.jalmevel.android.ui.controls;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ControlsFragment_MembersInjector implements MembersInjector<ControlsFragment> {
  private final Provider<ControlsPresenter> presenterProvider;

  public ControlsFragment_MembersInjector(Provider<ControlsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ControlsFragment> create(
      Provider<ControlsPresenter> presenterProvider) {
    return new ControlsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ControlsFragment instance) {
    // Calls get() again on every injection, so whether fragments share a presenter depends on how
    // the provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.controls.ControlsFragment.presenter")
  public static void injectPresenter(ControlsFragment instance, ControlsPresenter presenter) {
    // Plain field write from another class in the same package, so presenter must not be private.
    instance.presenter = presenter;
  }
}
