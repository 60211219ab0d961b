/*
 * Creates GetEditorFlowDataUseCase from three providers, each of which yields another use case
 * from this same package, so no extra imports are needed. Resolving a provider may build that use
 * case and its own dependencies; for example, the cutout background use case comes from the
 * factory above. get() resolves the three providers in order: fonts, picker options, cutout
 * background. It then passes them to newInstance, which calls the constructor.
 */
package com.jalmevel.android.use_cases.refactored_product_flow;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty metadata: the use case is unscoped, and none of its three dependencies is qualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetEditorFlowDataUseCase_Factory implements Factory<GetEditorFlowDataUseCase> {
  // Providers for other use cases rather than repositories; they are stored unresolved until
  // get().
  private final Provider<GetMessageFontsUseCase> getMessageFontsUseCaseProvider;

  private final Provider<GetPickerProductOptionsUseCase> getPickerProductOptionsUseCaseProvider;

  private final Provider<GetCutoutBackgroundDataUseCase> getCutoutBackgroundDataUseCaseProvider;

  public GetEditorFlowDataUseCase_Factory(
      Provider<GetMessageFontsUseCase> getMessageFontsUseCaseProvider,
      Provider<GetPickerProductOptionsUseCase> getPickerProductOptionsUseCaseProvider,
      Provider<GetCutoutBackgroundDataUseCase> getCutoutBackgroundDataUseCaseProvider) {
    this.getMessageFontsUseCaseProvider = getMessageFontsUseCaseProvider;
    this.getPickerProductOptionsUseCaseProvider = getPickerProductOptionsUseCaseProvider;
    this.getCutoutBackgroundDataUseCaseProvider = getCutoutBackgroundDataUseCaseProvider;
  }

  @Override
  public GetEditorFlowDataUseCase get() {
    // Arguments are evaluated left to right, so the font use case is resolved first and the cutout
    // background use case last.
    return newInstance(getMessageFontsUseCaseProvider.get(), getPickerProductOptionsUseCaseProvider.get(), getCutoutBackgroundDataUseCaseProvider.get());
  }

  public static GetEditorFlowDataUseCase_Factory create(
      Provider<GetMessageFontsUseCase> getMessageFontsUseCaseProvider,
      Provider<GetPickerProductOptionsUseCase> getPickerProductOptionsUseCaseProvider,
      Provider<GetCutoutBackgroundDataUseCase> getCutoutBackgroundDataUseCaseProvider) {
    return new GetEditorFlowDataUseCase_Factory(getMessageFontsUseCaseProvider, getPickerProductOptionsUseCaseProvider, getCutoutBackgroundDataUseCaseProvider);
  }

  // Assembles the editor use case from already-built use cases, passing them to the constructor
  // unchanged and in the same order.
  public static GetEditorFlowDataUseCase newInstance(
      GetMessageFontsUseCase getMessageFontsUseCase,
      GetPickerProductOptionsUseCase getPickerProductOptionsUseCase,
      GetCutoutBackgroundDataUseCase getCutoutBackgroundDataUseCase) {
    return new GetEditorFlowDataUseCase(getMessageFontsUseCase, getPickerProductOptionsUseCase, getCutoutBackgroundDataUseCase);
  }
}
