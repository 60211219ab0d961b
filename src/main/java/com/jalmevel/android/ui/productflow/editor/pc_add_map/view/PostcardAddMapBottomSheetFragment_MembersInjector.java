package com.jalmevel.android.ui.productflow.editor.pc_add_map.view;

import com.jalmevel.android.ui.productflow.editor.pc_add_map.viewmodel.PostcardAddMapViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Only the Provider reference is stored. The view model is created whenever the fragment first
 * calls get(), not when the fragment is injected.
 */
@QualifierMetadata
@DaggerGenerated
public final class PostcardAddMapBottomSheetFragment_MembersInjector implements MembersInjector<PostcardAddMapBottomSheetFragment> {
  private final Provider<PostcardAddMapViewModel> viewModelProvider;

  public PostcardAddMapBottomSheetFragment_MembersInjector(
      Provider<PostcardAddMapViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PostcardAddMapBottomSheetFragment> create(
      Provider<PostcardAddMapViewModel> viewModelProvider) {
    return new PostcardAddMapBottomSheetFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(PostcardAddMapBottomSheetFragment instance) {
    injectViewModelProvider(instance, viewModelProvider);
  }

  /**
   * Assigns the field directly, so it must stay non-private and keep exactly the name given above.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.productflow.editor.pc_add_map.view.PostcardAddMapBottomSheetFragment.viewModelProvider")
  public static void injectViewModelProvider(PostcardAddMapBottomSheetFragment instance,
      Provider<PostcardAddMapViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
