/*
 * Supplies DbMembershipPlanToUnlimitedUiDataMapper for Dagger from one PayWallV3StringFormatter
 * provider. The provider is stored at construction and read only in get(), which forwards the
 * formatter to newInstance. The scope metadata is empty, and nothing is cached, so each get()
 * creates a fresh mapper.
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
public final class DbMembershipPlanToUnlimitedUiDataMapper_Factory implements Factory<DbMembershipPlanToUnlimitedUiDataMapper> {
  private final Provider<PayWallV3StringFormatter> formatterProvider;

  public DbMembershipPlanToUnlimitedUiDataMapper_Factory(
      Provider<PayWallV3StringFormatter> formatterProvider) {
    this.formatterProvider = formatterProvider;
  }

  @Override
  public DbMembershipPlanToUnlimitedUiDataMapper get() {
    // A null provider would fail here with a NullPointerException, not in the constructor, which
    // only assigns the field.
    return newInstance(formatterProvider.get());
  }

  public static DbMembershipPlanToUnlimitedUiDataMapper_Factory create(
      Provider<PayWallV3StringFormatter> formatterProvider) {
    return new DbMembershipPlanToUnlimitedUiDataMapper_Factory(formatterProvider);
  }

  public static DbMembershipPlanToUnlimitedUiDataMapper newInstance(
      PayWallV3StringFormatter formatter) {
    return new DbMembershipPlanToUnlimitedUiDataMapper(formatter);
  }
}
