/*
 * Fills the presenter field of a CTAButtonsLayout. injectMembers takes one CTAButtonsPresenter
 * from the stored provider and writes it straight into the field, so that field must stay visible
 * to this package.
 */
package com.jalmevel.android.ui.history.order_summary.cta_buttons;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CTAButtonsLayout_MembersInjector implements MembersInjector<CTAButtonsLayout> {
  private final Provider<CTAButtonsPresenter> presenterProvider;

  public CTAButtonsLayout_MembersInjector(Provider<CTAButtonsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CTAButtonsLayout> create(
      Provider<CTAButtonsPresenter> presenterProvider) {
    return new CTAButtonsLayout_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CTAButtonsLayout instance) {
    // The provider is queried on every injection, so whether layouts share a presenter depends on
    // how the provider is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so it can be called with any layout and presenter without an injector instance; the
   * annotation records the field it writes.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.history.order_summary.cta_buttons.CTAButtonsLayout.presenter")
  public static void injectPresenter(CTAButtonsLayout instance, CTAButtonsPresenter presenter) {
    instance.presenter = presenter;
  }
}
