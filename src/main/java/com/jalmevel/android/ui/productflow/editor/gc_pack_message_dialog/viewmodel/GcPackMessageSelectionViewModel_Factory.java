/*
 * Builds GcPackMessageSelectionViewModel from a single UpdateGcPackMessageOptionUseCase provider.
 * create wraps the provider. get resolves it and passes the use case to newInstance, which alone
 * calls the constructor, so each get call returns a new ViewModel.
 */
package com.jalmevel.android.ui.productflow.editor.gc_pack_message_dialog.viewmodel;

import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.UpdateGcPackMessageOptionUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GcPackMessageSelectionViewModel_Factory implements Factory<GcPackMessageSelectionViewModel> {
  private final Provider<UpdateGcPackMessageOptionUseCase> updateGcPackMessageOptionUseCaseProvider;

  public GcPackMessageSelectionViewModel_Factory(
      Provider<UpdateGcPackMessageOptionUseCase> updateGcPackMessageOptionUseCaseProvider) {
    this.updateGcPackMessageOptionUseCaseProvider = updateGcPackMessageOptionUseCaseProvider;
  }

  @Override
  public GcPackMessageSelectionViewModel get() {
    // The provider is queried on every call, so whether two ViewModels share one use case instance
    // depends on that use case's own binding.
    return newInstance(updateGcPackMessageOptionUseCaseProvider.get());
  }

  public static GcPackMessageSelectionViewModel_Factory create(
      Provider<UpdateGcPackMessageOptionUseCase> updateGcPackMessageOptionUseCaseProvider) {
    return new GcPackMessageSelectionViewModel_Factory(updateGcPackMessageOptionUseCaseProvider);
  }

  /**
   * Lets callers supply the use case directly, bypassing the provider, for example when
   * constructing the ViewModel outside the component.
   */
  public static GcPackMessageSelectionViewModel newInstance(
      UpdateGcPackMessageOptionUseCase updateGcPackMessageOptionUseCase) {
    return new GcPackMessageSelectionViewModel(updateGcPackMessageOptionUseCase);
  }
}
