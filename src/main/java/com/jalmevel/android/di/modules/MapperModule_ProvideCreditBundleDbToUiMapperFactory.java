/*
 * Supplies a CreditBundleDbToUiMapper by giving a CreditUpsellFormatter to
 * MapperModule.provideCreditBundleDbToUiMapper. The formatter is fetched from its provider on each
 * get(). Since no scope is recorded and nothing is cached, each call can produce a new mapper
 * around whatever formatter that provider returns.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.mapper.credit.CreditBundleDbToUiMapper;
import com.jalmevel.android.ui.credits.upsell.view.CreditUpsellFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MapperModule_ProvideCreditBundleDbToUiMapperFactory implements Factory<CreditBundleDbToUiMapper> {
  private final MapperModule module;

  /**
   * Holding a Provider rather than a formatter means the formatter is not created until the first
   * get().
   */
  private final Provider<CreditUpsellFormatter> formatterProvider;

  public MapperModule_ProvideCreditBundleDbToUiMapperFactory(MapperModule module,
      Provider<CreditUpsellFormatter> formatterProvider) {
    this.module = module;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public CreditBundleDbToUiMapper get() {
    return provideCreditBundleDbToUiMapper(module, formatterProvider.get());
  }

  public static MapperModule_ProvideCreditBundleDbToUiMapperFactory create(MapperModule module,
      Provider<CreditUpsellFormatter> formatterProvider) {
    return new MapperModule_ProvideCreditBundleDbToUiMapperFactory(module, formatterProvider);
  }

  /**
   * Lets a caller that already has a formatter build the mapper directly. A null mapper from the
   * module raises a NullPointerException here, exactly as through get().
   */
  public static CreditBundleDbToUiMapper provideCreditBundleDbToUiMapper(MapperModule instance,
      CreditUpsellFormatter formatter) {
    return Preconditions.checkNotNullFromProvides(instance.provideCreditBundleDbToUiMapper(formatter));
  }
}
