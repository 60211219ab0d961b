/*
 * Implements Dagger's MembersInjector for SwitchPaymentMethodFragment. create hands back a new
 * injector on each call, and injectMembers returns without touching the instance it is given.
 */
package com.jalmevel.android.ui.payment.change;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A SwitchPaymentMethodFragment has no injected fields, so there is nothing to fill.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SwitchPaymentMethodFragment_MembersInjector implements MembersInjector<SwitchPaymentMethodFragment> {
  public SwitchPaymentMethodFragment_MembersInjector() {
  }

  public static MembersInjector<SwitchPaymentMethodFragment> create() {
    return new SwitchPaymentMethodFragment_MembersInjector();
  }

  @Override
  public void injectMembers(SwitchPaymentMethodFragment instance) {
  }
}
