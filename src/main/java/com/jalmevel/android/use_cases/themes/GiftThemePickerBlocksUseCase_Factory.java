/*
 * Supplies GiftThemePickerBlocksUseCase instances to Dagger from three dependencies: a blocks
 * repository, a use case for gift tag categories and a use case for the tags panel block. The
 * factory keeps one final provider for each. get() resolves all three in constructor order and
 * delegates to newInstance, which simply calls the constructor. create() builds a factory around
 * the same providers, so the factory and newInstance give two routes to the same construction, one
 * with providers and one without.
 */
package com.jalmevel.android.use_cases.themes;

import com.jalmevel.android.repositories.BlocksRepository;
import com.jalmevel.android.use_cases.blocks.GetTagsPanelBlockUseCase;
import com.jalmevel.android.use_cases.gifting.GetGiftTagCategoriesUseCase;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GiftThemePickerBlocksUseCase_Factory implements Factory<GiftThemePickerBlocksUseCase> {
  private final Provider<BlocksRepository> blocksRepositoryProvider;

  private final Provider<GetGiftTagCategoriesUseCase> getGiftTagCategoriesUseCaseProvider;

  private final Provider<GetTagsPanelBlockUseCase> getTagsPanelBlockUseCaseProvider;

  public GiftThemePickerBlocksUseCase_Factory(Provider<BlocksRepository> blocksRepositoryProvider,
      Provider<GetGiftTagCategoriesUseCase> getGiftTagCategoriesUseCaseProvider,
      Provider<GetTagsPanelBlockUseCase> getTagsPanelBlockUseCaseProvider) {
    this.blocksRepositoryProvider = blocksRepositoryProvider;
    this.getGiftTagCategoriesUseCaseProvider = getGiftTagCategoriesUseCaseProvider;
    this.getTagsPanelBlockUseCaseProvider = getTagsPanelBlockUseCaseProvider;
  }

  @Override
  public GiftThemePickerBlocksUseCase get() {
    // Each call resolves every provider again and builds a fresh use case; if a provider throws,
    // construction stops before the constructor runs.
    return newInstance(blocksRepositoryProvider.get(), getGiftTagCategoriesUseCaseProvider.get(), getTagsPanelBlockUseCaseProvider.get());
  }

  public static GiftThemePickerBlocksUseCase_Factory create(
      Provider<BlocksRepository> blocksRepositoryProvider,
      Provider<GetGiftTagCategoriesUseCase> getGiftTagCategoriesUseCaseProvider,
      Provider<GetTagsPanelBlockUseCase> getTagsPanelBlockUseCaseProvider) {
    return new GiftThemePickerBlocksUseCase_Factory(blocksRepositoryProvider, getGiftTagCategoriesUseCaseProvider, getTagsPanelBlockUseCaseProvider);
  }

  // The arguments are passed straight through in the same order the constructor declares them.
  public static GiftThemePickerBlocksUseCase newInstance(BlocksRepository blocksRepository,
      GetGiftTagCategoriesUseCase getGiftTagCategoriesUseCase,
      GetTagsPanelBlockUseCase getTagsPanelBlockUseCase) {
    return new GiftThemePickerBlocksUseCase(blocksRepository, getGiftTagCategoriesUseCase, getTagsPanelBlockUseCase);
  }
}
