package com.jalmevel.android.ui.productflow.editor.gc_pack_message_dialog.view;

import com.jalmevel.android.ui.productflow.editor.gc_pack_message_dialog.viewmodel.GcPackMessageSelectionViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Hands the fragment a Provider rather than a view model, so no view model is built during
 * injection. The fragment decides when to call get() and how often.
 */
@QualifierMetadata
@DaggerGenerated
public final class GcPackMessageSelectionFragment_MembersInjector implements MembersInjector<GcPackMessageSelectionFragment> {
  private final Provider<GcPackMessageSelectionViewModel> viewModelProvider;

  public GcPackMessageSelectionFragment_MembersInjector(
      Provider<GcPackMessageSelectionViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<GcPackMessageSelectionFragment> create(
      Provider<GcPackMessageSelectionViewModel> viewModelProvider) {
    return new GcPackMessageSelectionFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(GcPackMessageSelectionFragment instance) {
    injectViewModelProvider(instance, viewModelProvider);
  }

  /**
   * This is static so other injectors can set this one field. The field is assigned directly, so
   * it must stay visible to this package and keep the name given above.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.productflow.editor.gc_pack_message_dialog.view.GcPackMessageSelectionFragment.viewModelProvider")
  public static void injectViewModelProvider(GcPackMessageSelectionFragment instance,
      Provider<GcPackMessageSelectionViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
