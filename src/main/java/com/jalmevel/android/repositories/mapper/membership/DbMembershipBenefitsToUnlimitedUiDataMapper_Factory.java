/*
 * Supplies DbMembershipBenefitsToUnlimitedUiDataMapper for Dagger from a single
 * PayWallV3StringFormatter provider. The constructor or create stores the provider, and only get()
 * reads it, passing the formatter to newInstance. With empty scope metadata the mapper is
 * unscoped, so every get() builds a new one.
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
public final class DbMembershipBenefitsToUnlimitedUiDataMapper_Factory implements Factory<DbMembershipBenefitsToUnlimitedUiDataMapper> {
  private final Provider<PayWallV3StringFormatter> formatterProvider;

  public DbMembershipBenefitsToUnlimitedUiDataMapper_Factory(
      Provider<PayWallV3StringFormatter> formatterProvider) {
    this.formatterProvider = formatterProvider;
  }

  @Override
  public DbMembershipBenefitsToUnlimitedUiDataMapper get() {
    // The formatter is fetched on every call, so whether mappers share one formatter is decided by
    // the provider, not here.
    return newInstance(formatterProvider.get());
  }

  public static DbMembershipBenefitsToUnlimitedUiDataMapper_Factory create(
      Provider<PayWallV3StringFormatter> formatterProvider) {
    return new DbMembershipBenefitsToUnlimitedUiDataMapper_Factory(formatterProvider);
  }

  public static DbMembershipBenefitsToUnlimitedUiDataMapper newInstance(
      PayWallV3StringFormatter formatter) {
    return new DbMembershipBenefitsToUnlimitedUiDataMapper(formatter);
  }
}
