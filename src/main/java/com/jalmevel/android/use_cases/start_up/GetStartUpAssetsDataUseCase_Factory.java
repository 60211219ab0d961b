/*
 * Builds GetStartUpAssetsDataUseCase from four providers: panel downloads, the device repository,
 * block saving and product content. These four types are a subset of the fourteen that
 * GetSignInDataUseCase_Factory takes, with no account, payment or referral dependency. get()
 * resolves the four in field order and hands them to newInstance, producing a new use case on
 * every call.
 */
package com.jalmevel.android.use_cases.start_up;

import com.jalmevel.android.repositories.DeviceRepository;
import com.jalmevel.android.use_cases.blocks.SaveBlocksUseCase;
import com.jalmevel.android.use_cases.home.DownloadPanelsUseCase;
import com.jalmevel.android.use_cases.product_content.GetProductContentUseCase;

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
public final class GetStartUpAssetsDataUseCase_Factory implements Factory<GetStartUpAssetsDataUseCase> {
  private final Provider<DownloadPanelsUseCase> downloadPanelsUseCaseProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  // Holds a SaveBlocksUseCase provider; newInstance receives its value as getBlocksUseCase.
  private final Provider<SaveBlocksUseCase> getBlocksUseCaseProvider;

  private final Provider<GetProductContentUseCase> getProductContentUseCaseProvider;

  // Only stores the providers; nothing is resolved until get() runs.
  public GetStartUpAssetsDataUseCase_Factory(
      Provider<DownloadPanelsUseCase> downloadPanelsUseCaseProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<SaveBlocksUseCase> getBlocksUseCaseProvider,
      Provider<GetProductContentUseCase> getProductContentUseCaseProvider) {
    this.downloadPanelsUseCaseProvider = downloadPanelsUseCaseProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.getBlocksUseCaseProvider = getBlocksUseCaseProvider;
    this.getProductContentUseCaseProvider = getProductContentUseCaseProvider;
  }

  @Override
  public GetStartUpAssetsDataUseCase get() {
    // Providers are called left to right. For example, if the device provider fails, the block and
    // product content providers are never reached.
    return newInstance(downloadPanelsUseCaseProvider.get(), deviceRepositoryProvider.get(), getBlocksUseCaseProvider.get(), getProductContentUseCaseProvider.get());
  }

  public static GetStartUpAssetsDataUseCase_Factory create(
      Provider<DownloadPanelsUseCase> downloadPanelsUseCaseProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<SaveBlocksUseCase> getBlocksUseCaseProvider,
      Provider<GetProductContentUseCase> getProductContentUseCaseProvider) {
    return new GetStartUpAssetsDataUseCase_Factory(downloadPanelsUseCaseProvider, deviceRepositoryProvider, getBlocksUseCaseProvider, getProductContentUseCaseProvider);
  }

  // Passes the four values by position, so their order must follow the GetStartUpAssetsDataUseCase
  // constructor.
  public static GetStartUpAssetsDataUseCase newInstance(DownloadPanelsUseCase getPanelsUseCase,
      DeviceRepository deviceRepository, SaveBlocksUseCase getBlocksUseCase,
      GetProductContentUseCase getProductContentUseCase) {
    return new GetStartUpAssetsDataUseCase(getPanelsUseCase, deviceRepository, getBlocksUseCase, getProductContentUseCase);
  }
}
