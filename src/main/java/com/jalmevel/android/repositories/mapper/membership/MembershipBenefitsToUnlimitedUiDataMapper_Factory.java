/*
 * Supplies MembershipBenefitsToUnlimitedUiDataMapper for Dagger from a single
 * PayWallV3StringFormatter provider. The constructor or create keeps the provider, and get()
 * resolves it on each call before passing the formatter to newInstance. The mapper is unscoped,
 * per the empty scope metadata, so repeated get() calls give separate mappers.
 */
package com.jalmevel.android.repositories.mapper.membership;

import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.PayWallV3StringFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MembershipBenefitsToUnlimitedUiDataMapper_Factory implements Factory<MembershipBenefitsToUnlimitedUiDataMapper> {
  private final Provider<PayWallV3StringFormatter> formatterProvider;

  public MembershipBenefitsToUnlimitedUiDataMapper_Factory(
      Provider<PayWallV3StringFormatter> formatterProvider) {
    this.formatterProvider = formatterProvider;
  }

  @Override
  public MembershipBenefitsToUnlimitedUiDataMapper get() {
    return newInstance(formatterProvider.get());
  }

  public static MembershipBenefitsToUnlimitedUiDataMapper_Factory create(
      Provider<PayWallV3StringFormatter> formatterProvider) {
    return new MembershipBenefitsToUnlimitedUiDataMapper_Factory(formatterProvider);
  }

  /**
   * Builds the mapper straight from an already-resolved formatter, skipping the provider entirely.
   */
  public static MembershipBenefitsToUnlimitedUiDataMapper newInstance(
      PayWallV3StringFormatter formatter) {
    return new MembershipBenefitsToUnlimitedUiDataMapper(formatter);
  }
}
