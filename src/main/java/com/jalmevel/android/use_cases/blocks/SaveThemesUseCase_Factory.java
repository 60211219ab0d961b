/*
 * Hands out SaveThemesUseCase instances for dependency injection, each built around a
 * BlocksRepository pulled from the stored provider at the moment get is called.
 */
package com.jalmevel.android.use_cases.blocks;

import com.jalmevel.android.repositories.BlocksRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SaveThemesUseCase_Factory implements Factory<SaveThemesUseCase> {
  private final Provider<BlocksRepository> blocksRepositoryProvider;

  public SaveThemesUseCase_Factory(Provider<BlocksRepository> blocksRepositoryProvider) {
    this.blocksRepositoryProvider = blocksRepositoryProvider;
  }

  @Override
  public SaveThemesUseCase get() {
    // The repository is resolved on every get, so each use case receives whatever instance the
    // provider's binding yields at that time. This factory keeps no instance of its own.
    return newInstance(blocksRepositoryProvider.get());
  }

  public static SaveThemesUseCase_Factory create(
      Provider<BlocksRepository> blocksRepositoryProvider) {
    return new SaveThemesUseCase_Factory(blocksRepositoryProvider);
  }

  public static SaveThemesUseCase newInstance(BlocksRepository blocksRepository) {
    return new SaveThemesUseCase(blocksRepository);
  }
}
