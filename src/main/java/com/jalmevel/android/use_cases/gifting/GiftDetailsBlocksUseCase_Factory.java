/*
 * Builds a GiftDetailsBlocksUseCase for Dagger from a GiftFlowFormatter and the gift repository,
 * holding both as providers until get is called. get resolves the formatter first and then the
 * repository. newInstance passes them in that order to the constructor, producing a new use case
 * on each call.
 */
package com.jalmevel.android.use_cases.gifting;

import com.jalmevel.android.repositories.GiftRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GiftDetailsBlocksUseCase_Factory implements Factory<GiftDetailsBlocksUseCase> {
  private final Provider<GiftFlowFormatter> formatterProvider;

  private final Provider<GiftRepository> giftRepositoryProvider;

  public GiftDetailsBlocksUseCase_Factory(Provider<GiftFlowFormatter> formatterProvider,
      Provider<GiftRepository> giftRepositoryProvider) {
    this.formatterProvider = formatterProvider;
    this.giftRepositoryProvider = giftRepositoryProvider;
  }

  @Override
  public GiftDetailsBlocksUseCase get() {
    return newInstance(formatterProvider.get(), giftRepositoryProvider.get());
  }

  // Static counterpart to the constructor; it only stores the two providers.
  public static GiftDetailsBlocksUseCase_Factory create(
      Provider<GiftFlowFormatter> formatterProvider,
      Provider<GiftRepository> giftRepositoryProvider) {
    return new GiftDetailsBlocksUseCase_Factory(formatterProvider, giftRepositoryProvider);
  }

  public static GiftDetailsBlocksUseCase newInstance(GiftFlowFormatter formatter,
      GiftRepository giftRepository) {
    return new GiftDetailsBlocksUseCase(formatter, giftRepository);
  }
}
