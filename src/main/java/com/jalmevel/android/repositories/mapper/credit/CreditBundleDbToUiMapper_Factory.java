/*
 * Supplies CreditBundleDbToUiMapper instances to Dagger. get() resolves a CreditUpsellFormatter
 * from the held provider and hands it to newInstance, which calls the mapper's constructor, so
 * each get() builds a new mapper.
 */
package com.jalmevel.android.repositories.mapper.credit;

import com.jalmevel.android.ui.credits.upsell.view.CreditUpsellFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreditBundleDbToUiMapper_Factory implements Factory<CreditBundleDbToUiMapper> {
  private final Provider<CreditUpsellFormatter> formatterProvider;

  public CreditBundleDbToUiMapper_Factory(Provider<CreditUpsellFormatter> formatterProvider) {
    this.formatterProvider = formatterProvider;
  }

  @Override
  public CreditBundleDbToUiMapper get() {
    // The formatter is fetched on every get(), so whether mappers share one formatter depends on
    // how its provider is scoped.
    return newInstance(formatterProvider.get());
  }

  public static CreditBundleDbToUiMapper_Factory create(
      Provider<CreditUpsellFormatter> formatterProvider) {
    return new CreditBundleDbToUiMapper_Factory(formatterProvider);
  }

  public static CreditBundleDbToUiMapper newInstance(CreditUpsellFormatter formatter) {
    return new CreditBundleDbToUiMapper(formatter);
  }
}
